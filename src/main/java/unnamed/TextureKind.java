package unnamed;

/**
 * A texture kind (primary, secondary or tertiary, by id); also statics kept under this name:
 * decoding base64 text into bytes (ValueKind.decodeBase64 sizes the output, this fills it).
 */
public class TextureKind {

	/** The three kinds, in id order (ShadeParams.typesForKind lists them; ItemUtils finds one by id). */
	static final TextureKind PRIMARY = new TextureKind(0);
	static final TextureKind SECONDARY = new TextureKind(1);
	static final TextureKind TERTIARY = new TextureKind(2);

	/** The kind's id, stored encoded: callers read id * -1932856787. */
	final int id;

	TextureKind(int id) {
		this.id = id * -350212699;
	}

	/**
	 * Decodes the base64 text into output from offset: every four characters give three bytes;
	 * a character outside the alphabet (padding '=' or the end of the text) ends the data, with the
	 * bytes of a short last group written as far as they go, and never past the end of output. Returns the offset after the last
	 * byte written.
	 */
	static int decodeInto(String text, byte[] output, int offset, int dummy) {
		int length = text.length();
		for (int i = 0; i < length; i += 4) {
			int a = i < length ? MiscUtil.charToIndex(text.charAt(i), (byte) 0) : -1;
			int b = i + 1 < length ? MiscUtil.charToIndex(text.charAt(i + 1), (byte) 0) : -1;
			int c = i + 2 < length ? MiscUtil.charToIndex(text.charAt(i + 2), (byte) 0) : -1;
			int d = i + 3 < length ? MiscUtil.charToIndex(text.charAt(i + 3), (byte) 0) : -1;
			if (a < 0 || b < 0 || offset >= output.length) {
				break;
			}
			output[offset++] = (byte) (a << 2 | b >>> 4);
			if (c < 0 || offset >= output.length) {
				break;
			}
			output[offset++] = (byte) ((b & 15) << 4 | c >>> 2);
			if (d < 0 || offset >= output.length) {
				break;
			}
			output[offset++] = (byte) ((c & 3) << 6 | d);
		}
		return offset;
	}
}
