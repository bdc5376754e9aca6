package unnamed;

/**
 * Loading-screen element that repeats one sprite of the loading sprites archive over the whole
 * canvas, as a patterned background. SeventhCategoryWidget draws it.
 */
public class SeventhCategoryType implements WidgetType {

	public final int spriteId;

	SeventhCategoryType(int spriteId) {
		this.spriteId = spriteId;
	}

	@Override
	public ScriptCategory getCategory(byte dummy) {
		return ScriptCategory.SEVENTH;
	}
}
