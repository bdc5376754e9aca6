package unnamed;

import java.awt.Point;
import java.awt.event.InputEvent;

/**
 * One recorded input event: its position, kind (0-2 a press, 3-5 a release, 6 a click, -1 a
 * move), time and modifiers. Records sit in the input queues (NodeList or EntryRegistry) until
 * read; the movement and click packets send them, and each is given back with release once done.
 */
public abstract class Task2 extends Resource {
	int x;
	int y;
	int button;
	long timestamp;
	int modifiers;
	/**
	 * The window system's event when the record was taken from one in screen coordinates, else
	 * null; a consumed one was already handled by another component.
	 */
	InputEvent source;

	/**
	 * Gives the record back once it has been read.
	 */
	abstract void release(byte dummy);

	int getX(int dummy) {
		return x * 1131516003;
	}

	int getY(byte dummy) {
		return y * 845376883;
	}

	int getCode(int dummy) {
		return button * 1588717867;
	}

	long readTimestamp(int dummy) {
		return timestamp * -8930348591215580223L;
	}

	int getModifier(int dummy) {
		return modifiers * 40757939;
	}

	/**
	 * Makes the position relative to origin, the canvas's place on the screen.
	 */
	void translate(Point origin, int dummy) {
		this.x = 229994827 * (getX(dummy) - origin.x);
		this.y = -1528725573 * (getY((byte) 0) - origin.y);
	}

	boolean isConsumed(int dummy) {
		return source != null && source.isConsumed();
	}

	int getEntryId(int dummy) {
		return getX(dummy);
	}

	int getLowValue(int dummy) {
		return getX(dummy);
	}

	int readDeltaY(int dummy) {
		return getX(dummy);
	}

	int getPlayerX(int dummy) {
		return getX(dummy);
	}

	int getPlane(byte dummy) {
		return getY(dummy);
	}

	int getHighValue(byte dummy) {
		return getY(dummy);
	}

	int readDeltaX(byte dummy) {
		return getY(dummy);
	}

	int getPlayerY(byte dummy) {
		return getY(dummy);
	}

	int getActionCode(int dummy) {
		return getCode(dummy);
	}

	int getMode(int dummy) {
		return getCode(dummy);
	}

	/**
	 * Takes the record out of the queue it is read from.
	 */
	void skipHeader(byte dummy) {
		unlinkIfLinked(dummy);
		unlink(dummy);
	}

	/**
	 * Called once the record has been sent or skipped: it is done with.
	 */
	void advance(byte dummy) {
		release(dummy);
	}

	void complete(byte dummy) {
		release(dummy);
	}

	void flush(byte dummy) {
		release(dummy);
	}

	void process(byte dummy) {
		release(dummy);
	}
}
