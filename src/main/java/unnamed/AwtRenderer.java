package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * The keyboard of the game's canvas (InputHandler3.create). Its listener turns each key press into
 * a game key code (KEY_CODES), the character typed and the modifier bits, and queues it; flush
 * hands the queued presses to the tick, which reads them with getNext. The keys held down are
 * kept by game key code for isHeld. Losing the focus lets go of every key.
 */
final class AwtRenderer extends InputHandler3 implements KeyListener, FocusListener {

	/** Modifier bits of a key event: shift, alt and ctrl (ctrl+C copies, ctrl+V pastes). */
	static final int SHIFT = 1, ALT = 2, CTRL = 4;

	/**
	 * The game key code of each AWT key code (KeyEvent.VK_*), -1 for a key the game has no code
	 * for: F1 to F12 1-12, escape 13; the digit row 1 to 0, minus, equals and back quote 16-28;
	 * Q to P and the brackets 32-43; A to L, semicolon, quote and number sign 48-59; Z to M, comma,
	 * period, slash and back slash 64-74; tab 80, shift 81, ctrl 82, space 83, enter 84,
	 * backspace 85, alt 86; the arrows left, right, up, down 96-99, insert 100, delete 101,
	 * home 102, end 103, page up 104, page down 105.
	 */
	static final int[] KEY_CODES = new int[1024];
	static {
		java.util.Arrays.fill(KEY_CODES, -1);
		for (int i = 0; i < 12; i++) {
			KEY_CODES[KeyEvent.VK_F1 + i] = 1 + i;
		}
		KEY_CODES[KeyEvent.VK_ESCAPE] = 13;
		int[][] rows = {
				{ 16, KeyEvent.VK_1, KeyEvent.VK_2, KeyEvent.VK_3, KeyEvent.VK_4, KeyEvent.VK_5, KeyEvent.VK_6, KeyEvent.VK_7,
						KeyEvent.VK_8, KeyEvent.VK_9, KeyEvent.VK_0, KeyEvent.VK_MINUS, KeyEvent.VK_EQUALS, KeyEvent.VK_BACK_QUOTE },
				{ 32, KeyEvent.VK_Q, KeyEvent.VK_W, KeyEvent.VK_E, KeyEvent.VK_R, KeyEvent.VK_T, KeyEvent.VK_Y, KeyEvent.VK_U,
						KeyEvent.VK_I, KeyEvent.VK_O, KeyEvent.VK_P, KeyEvent.VK_OPEN_BRACKET, KeyEvent.VK_CLOSE_BRACKET },
				{ 48, KeyEvent.VK_A, KeyEvent.VK_S, KeyEvent.VK_D, KeyEvent.VK_F, KeyEvent.VK_G, KeyEvent.VK_H, KeyEvent.VK_J,
						KeyEvent.VK_K, KeyEvent.VK_L, KeyEvent.VK_SEMICOLON, KeyEvent.VK_QUOTE, KeyEvent.VK_NUMBER_SIGN },
				{ 64, KeyEvent.VK_Z, KeyEvent.VK_X, KeyEvent.VK_C, KeyEvent.VK_V, KeyEvent.VK_B, KeyEvent.VK_N, KeyEvent.VK_M,
						KeyEvent.VK_COMMA, KeyEvent.VK_PERIOD, KeyEvent.VK_SLASH, KeyEvent.VK_BACK_SLASH },
				{ 80, KeyEvent.VK_TAB, KeyEvent.VK_SHIFT, KeyEvent.VK_CONTROL, KeyEvent.VK_SPACE, KeyEvent.VK_ENTER,
						KeyEvent.VK_BACK_SPACE, KeyEvent.VK_ALT },
				{ 96, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_INSERT,
						KeyEvent.VK_DELETE, KeyEvent.VK_HOME, KeyEvent.VK_END, KeyEvent.VK_PAGE_UP, KeyEvent.VK_PAGE_DOWN } };
		for (int[] row : rows) {
			for (int i = 1; i < row.length; i++) {
				KEY_CODES[row[i]] = row[0] + i - 1;
			}
		}
	}

	/** The game key code of an AWT key code, -1 when it has none. */
	static int toGameCode(int awtCode) {
		return awtCode >= 0 && awtCode < KEY_CODES.length ? KEY_CODES[awtCode] : -1;
	}

	/** One key press: game key code, character (0 when none), modifier bits and time (ms). */
	static final class Key implements DataReader {
		final int code;
		final char ch;
		final int modifiers;
		final long time;

		Key(int code, char ch, int modifiers, long time) {
			this.code = code;
			this.ch = ch;
			this.modifiers = modifiers;
			this.time = time;
		}

		/** The game key code; readIntAt, readIntNext, readIntX and readIntE give it too. */
		public int readIntAlt(int value) {
			return code;
		}

		public int readIntAt(int value) {
			return code;
		}

		public int readIntNext() {
			return code;
		}

		public int readIntX() {
			return code;
		}

		public int readIntE() {
			return code;
		}

		/** The modifier bits; readIntW, readIntR and readIntZ give them too. */
		public int readIntSkip(int value) {
			return modifiers;
		}

		public int readIntW() {
			return modifiers;
		}

		public int readIntR() {
			return modifiers;
		}

		public int readIntZ() {
			return modifiers;
		}

		/** The character typed; readCharNext, readCharA and readCharB give it too. */
		public char readCharAt(int value) {
			return ch;
		}

		public char readCharNext() {
			return ch;
		}

		public char readCharA() {
			return ch;
		}

		public char readCharB() {
			return ch;
		}

		/** When the key was pressed (ms); readLongT, readLongL and readLongI give it too. */
		public long readLongShort(short value) {
			return time;
		}

		public long readLongT() {
			return time;
		}

		public long readLongL() {
			return time;
		}

		public long readLongI() {
			return time;
		}
	}

	final java.awt.Component component;
	/** The presses the listener queued since the last flush; guarded by this. */
	java.util.ArrayList<Key> pending = new java.util.ArrayList<Key>();
	/** The presses the tick reads, from the last flush; read[cursor] is the next. */
	java.util.ArrayList<Key> current = new java.util.ArrayList<Key>();
	int cursor;
	/** The press getNext returned last, or null. */
	Key last;
	/** The keys held down, by game key code. */
	final boolean[] held = new boolean[256];
	boolean listening;

	AwtRenderer(java.awt.Component component) {
		this.component = component;
		begin();
	}

	/** Starts listening to the component's keys and focus. */
	public void begin() {
		if (!listening) {
			component.addKeyListener(this);
			component.addFocusListener(this);
			listening = true;
		}
	}

	/** Stops listening and lets go of everything. */
	public void end() {
		if (listening) {
			component.removeKeyListener(this);
			component.removeFocusListener(this);
			listening = false;
		}
		clearAll();
	}

	/** Lets go of every key held (as when the focus is lost); queued presses stay. */
	public synchronized void pause() {
		java.util.Arrays.fill(held, false);
	}

	/** Drops every press queued or not yet read and lets go of every key. */
	public synchronized void clearAll() {
		pending.clear();
		current.clear();
		cursor = 0;
		last = null;
		java.util.Arrays.fill(held, false);
	}

	/** Hands the presses queued since the last flush to the reader (getNext); unread ones are dropped. */
	public synchronized void flush() {
		java.util.ArrayList<Key> read = current;
		current = pending;
		pending = read;
		pending.clear();
		cursor = 0;
		last = null;
	}

	/** flush, under the name with a dummy. */
	public void setMode(short stub) {
		flush();
	}

	/** Moves the reading back (or on) to the press at stateIndex of those flushed. */
	public synchronized void setState(int stateIndex) {
		cursor = Math.max(0, Math.min(stateIndex, current.size()));
	}

	public synchronized boolean isHeld(int charCode) {
		return charCode >= 0 && charCode < held.length && held[charCode];
	}

	public boolean isActiveKey(int charCode) {
		return isHeld(charCode);
	}

	/** Whether key op_code is held; length is a dummy. */
	public boolean isBound(int length, int op_code) {
		return isHeld(op_code);
	}

	/** The next press of those flushed, or null when all are read. */
	public synchronized DataReader getNext() {
		last = cursor < current.size() ? current.get(cursor++) : null;
		return last;
	}

	public DataReader getAlt() {
		return getNext();
	}

	/** The press getNext returned last. */
	public synchronized DataReader getCurrent() {
		return last;
	}

	public DataReader getLast() {
		return getCurrent();
	}

	/** The press at index of those flushed, or null. */
	public synchronized DataReader getSecondary(int index) {
		return index >= 0 && index < current.size() ? current.get(index) : null;
	}

	/** The first press of those flushed, or null. */
	public DataReader getFirst() {
		return getSecondary(0);
	}

	public DataReader getPrimary() {
		return getFirst();
	}

	static int modifiers(KeyEvent event) {
		int bits = 0;
		if (event.isShiftDown()) {
			bits |= SHIFT;
		}
		if (event.isAltDown()) {
			bits |= ALT;
		}
		if (event.isControlDown()) {
			bits |= CTRL;
		}
		return bits;
	}

	public synchronized void keyPressed(KeyEvent event) {
		int code = toGameCode(event.getKeyCode());
		if (code >= 0) {
			held[code] = true;
		}
		char ch = event.getKeyChar();
		if (ch == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(ch)) {
			ch = 0;
		}
		if (code >= 0 || ch != 0) {
			pending.add(new Key(code, ch, modifiers(event), System.currentTimeMillis()));
		}
		// tab and the arrows must not move the focus or scroll
		event.consume();
	}

	public synchronized void keyReleased(KeyEvent event) {
		int code = toGameCode(event.getKeyCode());
		if (code >= 0) {
			held[code] = false;
		}
		event.consume();
	}

	public void keyTyped(KeyEvent event) {
		event.consume();
	}

	public void focusGained(FocusEvent event) {
	}

	public void focusLost(FocusEvent event) {
		pause();
	}
}
