package unnamed;

/**
 * The font the debug overlay's figures (frame rate, memory) are drawn in. Set with the fonts.
 */
public class OverlayText {

	static SpriteDrawer font;
}
