package unnamed;

/** Sprites of the frame drawn around panels: the right cap and the bottom right corner. */
public class SpriteG {

	static WidgetComponent rightCap;

	static WidgetComponent bottomRightCorner;

	/** A sprite of the menu frame, dropped with the other cached menu assets; null until made. */
	static WidgetComponent sharedSprite;
}
