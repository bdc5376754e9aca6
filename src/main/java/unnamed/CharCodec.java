package unnamed;

/**
 * Turns one byte of the client's Windows-1252 text into a char, by the table Buffer reads strings
 * with: bytes 128 to 159 take the table's char, or '?' where the table has none.
 */
public class CharCodec {

	static char decodeChar(byte b, int unused) {
		int value = b & 0xff;
		if (value >= 128 && value < 160) {
			char c = Buffer.CP1252_HIGH[value - 128];
			return c == 0 ? '?' : c;
		}
		return (char) value;
	}

	static char toChar(int b, int unused) {
		return decodeChar((byte) b, unused);
	}

	/** A set-hook op's setter: ComponentHooks.setTwentieth. */
	static void handle(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setTwentieth(component, stack);
	}
}
