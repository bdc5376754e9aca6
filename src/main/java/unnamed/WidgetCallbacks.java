package unnamed;

/**
 * The limits the bounded preference (BoundedIntCounter, ConfigStore.friendTable) keeps its value
 * between: the range one preference byte holds, 0 to 255, with the minimum as the default.
 */
public class WidgetCallbacks {

	/** One limit; count is kept encoded, read as count * -892842089. */
	static final class Limit {
		int count;

		Limit(int value) {
			this.count = value * -874569689;
		}
	}

	/** The lowest value, also the default. */
	static final Limit minCounter = new Limit(0);

	/** The highest value a preference byte can hold. */
	static final Limit maxCounter = new Limit(255);

	/** A set-hook op's setter (both forms pass 1): ComponentHooks.setSeventeenth. */
	static void invoke(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSeventeenth(component, stack);
	}

	/**
	 * Whether the interface states 12 and 1 open (SlotSynchronizer.sharedHook.rotationSpeed, -1 for
	 * none) is loaded, with the sprite of each of its textured category-5 components, as the
	 * loader's interface stage checks the frameSpeed one.
	 */
	static boolean isLoaded(int dummy) {
		int id = -1551148437 * SlotSynchronizer.sharedHook.rotationSpeed;
		if (id == -1) {
			return true;
		}
		if (!InterfaceRenderer.loadInterface(id, null, (byte) 89)) {
			return false;
		}
		boolean ready = true;
		for (Component component : Component.groupCache[id].items) {
			if (-1959794305 * component.category == 5 && -1 != -1563503003 * component.textureId
					&& !Platform.spriteArchive.isLoaded(component.textureId * -1563503003, 0, (byte) 107)) {
				ready = false;
			}
		}
		return ready;
	}
}
