package unnamed;

public class TypeTag implements WidgetType {

	public final int id;
	static int pendingCount;
	public static CacheHandle cacheHandle;
	/** The type table of the config archive, opened by GameFlow. */
	static TypeTable ubCache;
	static SpriteDrawer spriteDrawer;
	/**
	 * The font that map labels are drawn with at the current zoom; null until one is chosen.
	 */
	static FontRenderer activeFont;

	TypeTag(int value) {
		try {
			this.id = value * 593432461;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ll.<init>(" + ')');
		}
	}

	/**
	 * Every category getter returns NINTH, whatever flag argument is passed.
	 */
	@Override
	public ScriptCategory getTypeForFlag(byte dummy) {
		try {
			return ScriptCategory.NINTH;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ll.s(" + ')');
		}
	}

	@Override
	public ScriptCategory getPrimaryType() {
		return ScriptCategory.NINTH;
	}

	@Override
	public ScriptCategory getType() {
		return ScriptCategory.NINTH;
	}

	/**
	 * Pops one string and pushes its lowercase form using the default locale, so the stack depth
	 * is unchanged.
	 */
	static final void toLowerCaseOp(ScriptStack state, int dummy) {
		try {
			String text = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
			state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = text.toLowerCase();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ll.ack(" + ')');
		}
	}
}
