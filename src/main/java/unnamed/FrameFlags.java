package unnamed;

/**
 * The optional fields of an environment record: each has one bit in the record's flag word, in
 * the order the fields follow it. The bit is kept encoded; read it as mask * -696866217.
 */
public class FrameFlags {

	static final FrameFlags tint = new FrameFlags(0x1);
	static final FrameFlags scaleX = new FrameFlags(0x2);
	static final FrameFlags scaleY = new FrameFlags(0x4);
	static final FrameFlags scaleZ = new FrameFlags(0x8);
	static final FrameFlags translation = new FrameFlags(0x10);
	static final FrameFlags brightness = new FrameFlags(0x20);
	static final FrameFlags mode = new FrameFlags(0x40);
	static final FrameFlags material = new FrameFlags(0x80);

	final int mask;

	FrameFlags(int bit) {
		this.mask = bit * 149807463;
	}

	/** Runs the console's input line: NumberFlag.submitInput under the names the console code uses. */
	static void submitInput(boolean keepText, int unused) {
		NumberFlag.submitInput(keepText, unused);
	}

	static void update(boolean keepText, int unused) {
		NumberFlag.submitInput(keepText, unused);
	}

	/**
	 * value as text, for the script op that formats a popped value as its twin pushFormatted does
	 * (ResultProvider.format): in radix when it is 2 to 36, else decimal; grouped as that
	 * formatter does. language is not read: digits are the same in every language.
	 */
	static String formatValue(int value, int radix, boolean grouped, ConfigSource language, int dummy) {
		if (radix >= 2 && radix <= 36) {
			return DisplayMode.toRadixString(value, radix, grouped, (byte) 0);
		}
		return ResultProvider.format(value, grouped, dummy);
	}
}
