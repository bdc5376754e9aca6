package unnamed;

/** The middle tile of the title bar of boxes, repeated between the caps; built on first use. */
public class SpriteArray {

	static WidgetComponent cachedTable;
}
