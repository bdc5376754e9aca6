package unnamed;

/**
 * Where a view sits on screen: a sprite id, an anchor on each axis and a fixed offset on each
 * axis. The offsets are added to what the anchor gives for the view's size against the client
 * size. ViewportTracker reads the anchors as scaler and sizer and the offsets as posX and posY;
 * SpellEffect reads the same values as positioner, verticalPositioner, baseX and baseY, so each
 * pair is set from one argument. Ints are kept encoded: id * -304102003, posX * 160278393 and
 * posY * -421356579.
 */
public class LayoutConfig {

	final int id;
	final WidgetKind scaler;
	final ValueType sizer;
	final int posX;
	final int posY;
	final WidgetKind positioner;
	final ValueType verticalPositioner;
	final int baseX;
	final int baseY;

	LayoutConfig(int id, WidgetKind horizontal, ValueType vertical, int x, int y) {
		this.id = id * -1406925499;
		this.scaler = horizontal;
		this.positioner = horizontal;
		this.sizer = vertical;
		this.verticalPositioner = vertical;
		this.posX = x * 1825116873;
		this.baseX = this.posX;
		this.posY = y * -101739403;
		this.baseY = this.posY;
	}
}
