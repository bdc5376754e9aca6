package unnamed;

/**
 * Descriptor of a loading-screen progress bar made of equal blocks: segments blocks with gap pixels
 * between them, the reached ones in fillColor and the others in emptyColor (0xRRGGBB).
 * EighthCategoryWidget draws it.
 */
public class EighthCategoryType extends Descriptor {

	public final int segments;
	public final int gap;
	public final int fillColor;
	public final int emptyColor;

	EighthCategoryType(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int width,
			int height, int textOffsetY, int fontId, int textColor, int segments, int gap, int fillColor,
			int emptyColor) {
		super(horizontalAnchor, verticalAnchor, offsetX, offsetY, width, height, textOffsetY, fontId, textColor);
		this.segments = segments;
		this.gap = gap;
		this.fillColor = fillColor;
		this.emptyColor = emptyColor;
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.EIGHTH;
	}

	@Override
	public ScriptCategory getSecondaryType() {
		return ScriptCategory.EIGHTH;
	}

	@Override
	public ScriptCategory getTertiaryType(byte dummy) {
		return ScriptCategory.EIGHTH;
	}
}
