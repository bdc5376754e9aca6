package unnamed;

/** Sprites of the frame drawn around panels: the right cap and the bottom right corner. */
public class SpriteG {

	/**
	 * The archive whose loading the PANEL step follows (ScriptHelper): the extra archive
	 * (EntityType.EXTRA), opened after the ANCHOR step's. Set with it.
	 */
	static ResourceCache2 archive;

	static WidgetComponent rightCap;

	static WidgetComponent bottomRightCorner;

	/** A sprite of the menu frame, dropped with the other cached menu assets; null until made. */
	static WidgetComponent sharedSprite;
}
