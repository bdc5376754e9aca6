package unnamed;

/**
 * One key event queued for the console: the key code, the character typed and the modifier
 * bits.
 */
public class KeyInput {
	int keyCode;
	char keyChar;
	int modifiers;

	KeyInput(int keyCode, char keyChar, int modifiers) {
		this.keyCode = keyCode;
		this.keyChar = keyChar;
		this.modifiers = modifiers;
	}

	public int readIntAlt(int dummy) {
		return this.keyCode;
	}

	public char readCharAt(int dummy) {
		return this.keyChar;
	}

	public int readIntSkip(int dummy) {
		return this.modifiers;
	}
}
