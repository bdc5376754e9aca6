package unnamed;

/**
 * Statics kept under this name: decoding base64 text into bytes (ValueKind.decodeBase64 sizes the
 * output, this fills it).
 */
public class TextureKind {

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
