package unnamed;

/**
 * Marks that a component's animation changed, as the set-animation script ops do once they have
 * set it (Effect.play: the component's change of kind 4 is queued to be reported).
 */
public class InputDispatch {

	static void dispatchKey(int componentId, int dummy) {
		Effect.play(componentId, dummy);
	}
}
