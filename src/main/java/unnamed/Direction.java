package unnamed;

/**
 * The two WidgetRenderer values a script picks between, under the names its callers use.
 */
public class Direction {
	public static final WidgetRenderer BETA = WidgetRenderer.BETA;
	public static final WidgetRenderer GAMMA = WidgetRenderer.GAMMA;
}
