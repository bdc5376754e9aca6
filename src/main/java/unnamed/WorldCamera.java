package unnamed;

/**
 * The scripted camera (camera type 5), as the minimap and the camera script ops reach it; the
 * same object as {@link SceneSetup#loader}, set and cleared with it.
 */
public class WorldCamera {

	static UpdatingEntity instance;
}
