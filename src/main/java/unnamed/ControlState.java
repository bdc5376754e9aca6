package unnamed;

/**
 * Who drives the camera: PRIMARY (value 0) leaves it to the client, SECONDARY (value 1) lets the
 * server's camera updates create controllers. The constants are compared by identity.
 */
public class ControlState {

	static final ControlState PRIMARY = new ControlState(0);
	static final ControlState SECONDARY = new ControlState(1);

	final int value;

	ControlState(int value) {
		this.value = value;
	}

	/** The state for the given value, or null when no state has it. The second argument is unused. */
	static ControlState forValue(int value, int dummy) {
		if (PRIMARY.value == value) {
			return PRIMARY;
		}
		return SECONDARY.value == value ? SECONDARY : null;
	}
}
