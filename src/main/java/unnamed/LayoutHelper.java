package unnamed;

/** Interface layout under the name the container resize uses: PacketWriter4.queueSequenceSound. */
public class LayoutHelper {

	/** Lays out the components under parentId in width by height (PacketWriter4.queueSequenceSound). */
	static void resizeChildren(Component[] components, int parentId, int width, int height, boolean notify, int dummy) {
		PacketWriter4.queueSequenceSound(components, parentId, width, height, notify, dummy);
	}
}
