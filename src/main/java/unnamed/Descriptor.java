package unnamed;

/**
 * Base of the widget descriptors placed by an anchor on each axis: offsets from the anchored
 * position, a size, a text offset, a font group and a text colour. The int fields are kept
 * encoded; read them with offsetX * 816788195, offsetY * -1217897733, width * 1292495785,
 * height * 721905473, textOffsetY * -1016784909, fontId * 1384867637 and textColor * 652304249.
 */
public abstract class Descriptor implements WidgetType {

	/** The keyboard the bound checks are given (KeyHandler.keyboard, set with it). */
	static InputHandler3 defaultDescriptor;

	public final WidgetKind horizontalAnchor;

	public final ValueType verticalAnchor;

	public final int offsetX;

	public final int offsetY;

	public final int width;

	public final int height;

	public final int textOffsetY;

	public final int fontId;

	public final int textColor;

	Descriptor(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int width,
			int height, int textOffsetY, int fontId, int textColor) {
		this.horizontalAnchor = horizontalAnchor;
		this.verticalAnchor = verticalAnchor;
		this.offsetX = offsetX * 282436299;
		this.offsetY = offsetY * -658792397;
		this.width = width * -736499559;
		this.height = height * 1175005377;
		this.textOffsetY = textOffsetY * -601859781;
		this.fontId = fontId * 1208415005;
		this.textColor = textColor * -252192055;
	}

	/**
	 * The category is the one getPrimaryType gives; the other WidgetType names lead here.
	 */
	@Override
	public ScriptCategory getCategory(byte dummy) {
		return getPrimaryType();
	}

	@Override
	public abstract ScriptCategory getPrimaryType();

	public abstract ScriptCategory getSecondaryType();

	public abstract ScriptCategory getTertiaryType(byte dummy);

	/**
	 * Whether the loc may be placed now: true unless its map scene has a sprite that is not
	 * loaded yet. ObjectArrayIterator.isLocationAllowed does the check.
	 */
	static boolean checkLocation(Loadable loc, int dummy) {
		return ObjectArrayIterator.isLocationAllowed(loc, dummy);
	}

   /**
    * The loop mode the client runs in: primaryInstance inside a browser that can take script
    * calls (Mode.canOpenBrowser), else defaultInstance (a plain window, where browser cookies are
    * not written).
    */
   static ClientLoop getMode(int dummy) {
      return Mode.canOpenBrowser((byte) 0) ? ClientLoop.primaryInstance : ClientLoop.defaultInstance;
   }
}
