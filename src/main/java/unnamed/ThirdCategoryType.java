package unnamed;

/**
 * Descriptor of a loading-screen progress bar without a frame: the filled part in fillColor on a
 * background of backColor (both 0xRRGGBB). ThirdCategoryWidget draws it.
 */
public class ThirdCategoryType extends Descriptor {

	public final int fillColor;
	public final int backColor;

	ThirdCategoryType(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int width,
			int height, int textOffsetY, int fontId, int textColor, int fillColor, int backColor) {
		super(horizontalAnchor, verticalAnchor, offsetX, offsetY, width, height, textOffsetY, fontId, textColor);
		this.fillColor = fillColor;
		this.backColor = backColor;
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.THIRD;
	}

	@Override
	public ScriptCategory getSecondaryType() {
		return ScriptCategory.THIRD;
	}

	@Override
	public ScriptCategory getTertiaryType(byte dummy) {
		return ScriptCategory.THIRD;
	}
}
