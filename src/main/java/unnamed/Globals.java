package unnamed;

/**
 * Global state read all over the client: the local player. An instance is one of six kinds of a
 * server setting, known by its id (FIRST is 0 to SIXTH 5); DEFAULT stands for an unknown id.
 */
public class Globals implements Identifiable {
	public static final Globals FIRST = new Globals(0), SECOND = new Globals(1), THIRD = new Globals(2),
			FOURTH = new Globals(3), FIFTH = new Globals(4), SIXTH = new Globals(5), DEFAULT = FIRST;
	final int id;

	Globals(int id) {
		this.id = id;
	}

	public int getId(int dummy) {
		return this.id;
	}

	/**
	 * The player this client controls; the player update packets move it like the others.
	 */
	public static PlayerEntity localPlayer;

	/** The projection the scene was last drawn with, for what is placed on screen after the scene. */
	static Matrix sceneProjection;

	/** Keeps a copy of the scene's projection (sceneProjection). */
	static void applyProjection(Matrix projection, int dummy) {
		if (sceneProjection == null) {
			sceneProjection = new Matrix(projection);
		} else {
			sceneProjection.copy(projection);
		}
	}
}
