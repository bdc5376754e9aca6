package unnamed;

/**
 * Holds the keyboard: the key input of the game's canvas.
 */
public class KeyHandler {
	public static InputHandler3 keyboard;
}
