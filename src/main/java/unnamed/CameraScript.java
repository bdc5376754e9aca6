package unnamed;

/**
 * The scripted camera while it runs, as the frame loop reaches it; the same object as
 * {@link SceneSetup#loader}, set and cleared with it.
 */
public class CameraScript {

	static UpdatingEntity active;
}
