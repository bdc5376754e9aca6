package unnamed;

/** Vertical offset of the debug console's text lines, worked out from the active font's metrics. */
public class ConsoleMetrics {
	public static int lineOffset;
}
