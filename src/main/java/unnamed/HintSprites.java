package unnamed;

/** The sprites of hint markers, by the index a marker names. */
public class HintSprites {

	static WidgetComponent[] sprites;
}
