package unnamed;

/**
 * Vertical offset of the debug console's text lines, worked out from the active font's metrics:
 * ascent + descent + 2, read as lineOffset * -1398635179 (the multipliers its writers use, given
 * TextMetrics' base and extra encodings). It is not ObjectNodePool.idleFrameOffset, which an
 * actor's idle animation reads with another multiplier.
 */
public class ConsoleMetrics {
	public static int lineOffset;
}
