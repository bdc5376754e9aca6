package unnamed;

/**
 * The client loop's step for the scripted scene camera (SceneSetup.loader, there while
 * ModelPart.isBusy): the free camera's per-frame move.
 */
public class FrameHelper {

	/** CacheFileProvider.updateCamera: moves SceneSetup.loader by the held keys and advances it. */
	static void render(int dummy) {
		CacheFileProvider.updateCamera((byte) dummy);
	}
}
