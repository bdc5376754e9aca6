package unnamed;

/** Interface layout under the name SessionManager uses: PacketWriter4.queueSequenceSound. */
public class ComponentActions {

	/** Lays out the components under parentId in width by height (PacketWriter4.queueSequenceSound). */
	static void invoke(Component[] components, int parentId, int width, int height, boolean notify, int dummy) {
		PacketWriter4.queueSequenceSound(components, parentId, width, height, notify, dummy);
	}
}
