package unnamed;

/**
 * Holds the sprite drawn at the right end of a bar; the bar drawing code builds it on first use
 * and clears it when the sprites are reloaded.
 */
public class SpriteB {

	static WidgetComponent rightCap;

	/** A set-hook op's setter (popped-id form; AnimationFrame2.runComponentOp is the active component's): SpareHooks.setEleventh. */
	static void applyCommand(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setEleventh(component, stack);
	}

	/** A sprite of the other (tiled) frame style, dropped with the rest of its set on reload. */
	static WidgetComponent cachedSprite;
}
