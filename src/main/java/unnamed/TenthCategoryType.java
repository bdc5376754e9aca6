package unnamed;

/**
 * Descriptor of a loading-screen progress bar whose filled part changes colour with the progress,
 * from startColor at 0% to endColor at 100% (0xRRGGBB); the outline is drawn in endColor.
 * TenthCategoryWidget draws it.
 */
public class TenthCategoryType extends Descriptor {

	public final int startColor;
	public final int endColor;

	TenthCategoryType(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int width,
			int height, int textOffsetY, int fontId, int textColor, int startColor, int endColor) {
		super(horizontalAnchor, verticalAnchor, offsetX, offsetY, width, height, textOffsetY, fontId, textColor);
		this.startColor = startColor;
		this.endColor = endColor;
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.TENTH;
	}

	@Override
	public ScriptCategory getSecondaryType() {
		return ScriptCategory.TENTH;
	}

	@Override
	public ScriptCategory getTertiaryType(byte dummy) {
		return ScriptCategory.TENTH;
	}
}
