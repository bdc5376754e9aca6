package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * A mouse event taken from the window system in screen coordinates. Before it is queued for the
 * game, translate makes its position relative to the canvas; the UPDATE packet then sends its
 * position (getEntryId, getPlane), kind (getActionCode) and modifiers.
 */
public class Task2 extends MouseEventRecord {
	/**
	 * The window system's event; a consumed one was already handled by another component.
	 */
	MouseEvent source;

	Task2(MouseEvent source, int code) {
		this.source = source;
		this.x = 229994827 * source.getXOnScreen();
		this.y = -1528725573 * source.getYOnScreen();
		this.button = -501510781 * code;
		this.timestamp = source.getWhen() * 3299338400077620289L;
		this.modifiers = -270740357 * source.getModifiersEx();
	}

	/**
	 * Makes the position relative to origin, the canvas's place on the screen.
	 */
	void translate(Point origin, int dummy) {
		this.x = 229994827 * (getX(dummy) - origin.x);
		this.y = -1528725573 * (getY((byte) 0) - origin.y);
	}

	boolean isConsumed(int dummy) {
		return source.isConsumed();
	}

	int getEntryId(int dummy) {
		return getX(dummy);
	}

	int getPlane(byte dummy) {
		return getY(dummy);
	}

	int getActionCode(int dummy) {
		return getCode(dummy);
	}

	/**
	 * Called once the event's packet has been handed to the connection: the event is done with.
	 */
	void complete(byte dummy) {
		release(dummy);
	}
}
