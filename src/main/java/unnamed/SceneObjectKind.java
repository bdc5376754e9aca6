package unnamed;

/** MapUpdater.pushTilePoint under the name the component script ops use. */
public class SceneObjectKind {

	static void pushTilePoint(Component component, ScriptStack state, int flag) {
		MapUpdater.pushTilePoint(component, state, (byte) flag);
	}
}
