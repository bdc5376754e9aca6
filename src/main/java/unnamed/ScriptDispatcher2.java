package unnamed;

/**
 * Sprite lists loaded for chat and the entry list.
 */
public class ScriptDispatcher2 {

	/** The tile x of the fixed camera (camera type 2), read * 2108484685; its tile z is WorldTile.totalCount. */
	static int tileBaseX;

	/** Icon sprites drawn in chat and names: the loaded ones followed by ten free slots. */
	static WidgetComponent[] iconSprites;
	/** Sprites of the entry list: the loaded ones followed by ten free slots. */
	static WidgetComponent[] sprites;

	/**
	 * The component item op: pops an item id and its quantity and shows that item on the
	 * component (its sprite, or its model on a model component, as EngineFacade draws them). wear
	 * draws it with the local player's appearance (modelUsesPlayerLook and boxVisible, the two names the
	 * drawing code reads); countMode is how the quantity is written on the sprite (boxLayer,
	 * ComponentDef.renderIcon's countMode: 0 never, 1 always, 2 when not 1).
	 */
	static void dispatch(Component component, ComponentSpec spec, boolean wear, int countMode, ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int itemId = stack.intStack[stack.stackPtr * -638249911];
		int quantity = stack.intStack[stack.stackPtr * -638249911 + 1];
		component.id = itemId * 1019338753;
		component.itemQuantity = quantity * -1132148459;
		component.boxLayer = countMode * -1972192523;
		component.modelUsesPlayerLook = component.boxVisible = wear;
		NetworkWriter.refresh(component, dummy);
	}

	/** The same as dispatch, under the name the op with quantity mode 0 and wear set uses. */
	static void runComponentHook(Component component, ComponentSpec spec, boolean wear, int countMode, ScriptStack stack, int dummy) {
		dispatch(component, spec, wear, countMode, stack, dummy);
	}

	/** The same as dispatch, under the name the plain op (quantity mode 0) uses. */
	static void invokeScript(Component component, ComponentSpec spec, boolean wear, int countMode, ScriptStack stack, int dummy) {
		dispatch(component, spec, wear, countMode, stack, dummy);
	}

	/** The same as dispatch, under the name the popped-id form (wear set, quantity mode 0) uses. */
	static void runHandler(Component component, ComponentSpec spec, boolean wear, int countMode, ScriptStack stack, int dummy) {
		dispatch(component, spec, wear, countMode, stack, dummy);
	}
}
