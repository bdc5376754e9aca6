package unnamed;

/**
 * Server packets that set a client string variable by a 16-bit id, under the name they use.
 */
public class NpcConfigHolder {

	/** ConfigDecoder.setWidgetText (the kind-2 change record's label; the same short dummy). */
	static void setComponentText(int id, String text, short dummy) {
		ConfigDecoder.setWidgetText(id, text, dummy);
	}

	/**
	 * The server's set-index packet: the component's linked index (linkedIndex, -1 for none, the
	 * field resetDynamic clears to -1), then the component is refreshed.
	 */
	static void setComponentIndex(int packedId, int index, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.linkedIndex = index * 778493523;
		NetworkWriter.invalidate(component, dummy);
	}
}
