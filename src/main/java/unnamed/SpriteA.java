package unnamed;

/** The left cap of the title bar of boxes; the bar code builds it on first use. */
public class SpriteA {

	static WidgetComponent defaultSprite;
}
