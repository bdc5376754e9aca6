package unnamed;

/**
 * Global state read all over the client: the local player.
 */
public class Globals {
	/**
	 * The player this client controls; the player update packets move it like the others.
	 */
	public static PlayerEntity localPlayer;
}
