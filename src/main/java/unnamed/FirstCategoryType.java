package unnamed;

/**
 * Loading-screen element that needs no files: the whole canvas filled with one colour (0xRRGGBB),
 * drawn behind the other elements. FirstCategoryWidget draws it.
 */
public class FirstCategoryType implements WidgetType {

	public final int color;

	FirstCategoryType(int color) {
		this.color = color;
	}

	@Override
	public ScriptCategory getCategory(byte dummy) {
		return ScriptCategory.FIRST;
	}
}
