package unnamed;

/**
 * A counter type for ScaledCounter: ZERO is the type whose counts are capped at the source's
 * next-experience value. applyBoundsCount is another name for
 * WidgetEventDispatcher.applyBoundsCount.
 */
public class IntConstant {
	static final IntConstant ZERO = new IntConstant();

	static void applyBoundsCount(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		WidgetEventDispatcher.applyBoundsCount(component, spec, stack, dummy);
	}

	/** MenuEntry2.flushPending under the name the lobby login reply calls it by. */
	static void flushPending(int dummy) {
		MenuEntry2.flushPending((byte) dummy);
	}
}
