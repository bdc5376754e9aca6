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
	 * The component flag packet (int hash, one byte): what the hide-flag script op
	 * (ScriptRunner2.setHiddenFlag) does, a value of exactly 1 sets the hidden flag (clipFlag).
	 */
	static void setComponentIndex(int hash, int value, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.clipFlag = value == 1;
		NetworkWriter.invalidate(component, dummy);
	}
}
