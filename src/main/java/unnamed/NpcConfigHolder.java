package unnamed;

/**
 * Server packets that set a client string variable by a 16-bit id, under the name they use.
 */
public class NpcConfigHolder {

	/** ConfigDecoder.setWidgetText (the kind-2 change record's label; the same short dummy). */
	static void setComponentText(int id, String text, short dummy) {
		ConfigDecoder.setWidgetText(id, text, dummy);
	}
}
