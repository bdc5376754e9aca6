package unnamed;

/**
 * Statics that callers reach through this name.
 */
public class Archive {

	/** The records findByOpcodeId scans: the client modes in their order (TextUtil.getValueTypes). */
	static ScriptRecord[] allRecords(int dummy) {
		return TextUtil.getValueTypes(dummy);
	}


	/**
	 * The bytes Buffer.writeString takes for text (one per character, plus the terminating zero):
	 * the same as ResourceCache2.textLength.
	 */
	static int encodedLength(String text, int dummy) {
		return ResourceCache2.textLength(text, (short) 0);
	}
}
