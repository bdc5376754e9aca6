package unnamed;

/** The setter of the render-hook script op (EntityCache.runRenderHook, active component's form). */
final class CacheEntry4 {

	private CacheEntry4() {
	}

	/** Stores the popped listener in the component's ninth spare hook, as MenuAction's op does; nothing in the code tells the two hooks apart. */
	static void runHook(Component component, ScriptStack stack, int dummy) {
		SpareHooks.setNinth(component, stack);
	}
}
