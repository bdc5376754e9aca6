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
}
