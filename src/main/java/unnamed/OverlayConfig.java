package unnamed;

/**
 * Layout of a loading-screen overlay box: its size, its offsets from the anchored position, the
 * font group of its text and the text colour. The int fields are kept encoded; read them with the
 * multipliers the overlays use (width * 1292495785, height * 721905473, fontId * 1384867637).
 */
public class OverlayConfig {

	int fontId;
	int width;
	int height;
	int offsetX;
	int offsetY;
	int textOffsetY;
	int textColor;
	/** Where the box sits across the canvas. */
	WidgetKind horizontalAnchor;
}
