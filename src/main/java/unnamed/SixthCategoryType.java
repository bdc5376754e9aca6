package unnamed;

/**
 * Loading-screen element showing one sprite of the loading sprites archive, placed by an anchor on
 * each axis and shifted by offsetX and offsetY. SixthCategoryWidget draws it.
 */
public class SixthCategoryType implements WidgetType {

	public final WidgetKind horizontalAnchor;
	public final ValueType verticalAnchor;
	public final int offsetX;
	public final int offsetY;
	public final int spriteId;

	SixthCategoryType(WidgetKind horizontalAnchor, ValueType verticalAnchor, int offsetX, int offsetY, int spriteId) {
		this.horizontalAnchor = horizontalAnchor;
		this.verticalAnchor = verticalAnchor;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.spriteId = spriteId;
	}

	@Override
	public ScriptCategory getCategory(byte dummy) {
		return ScriptCategory.SIXTH;
	}
}
