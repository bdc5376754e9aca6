package unnamed;

/** Hands out the level the spawned graphics are placed in each frame (SceneNode2.flushPending). */
public class SceneTracker {

	/** The level of the scene the client shows (Scene.level), or null before one is built. */
	LevelContext getTracker(int dummy) {
		return Scene.level();
	}
}
