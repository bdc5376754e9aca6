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
}
