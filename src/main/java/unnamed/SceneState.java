package unnamed;

/**
 * The layout of a view that turns as it is drawn (SpellEffect): where it sits, as LayoutConfig,
 * and the angle it advances by on each update (read offset * 1335114541).
 */
public class SceneState extends LayoutConfig {

	final int offset;

	SceneState(int id, WidgetKind horizontal, ValueType vertical, int x, int y, int offset) {
		super(id, horizontal, vertical, x, y);
		this.offset = offset * 138857637;
	}

	/** A set-hook op's setter: ComponentHooks.setEighth. */
	static void handleFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setEighth(component, stack);
	}
}
