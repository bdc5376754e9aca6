package unnamed;

/**
 * An angle (14 bits, 0 to 16383 for a full turn) that turns toward a target at a speed that
 * builds up and eases off. current is read as current * -777273159.
 */
public class Interpolator {
	public int current;
	/** Units turned per step, signed. */
	int speed;

	/** Puts the angle at value and stops any turn in progress. */
	public void setTarget(int value, int unused) {
		current = value * 1195656585;
		speed = 0;
	}

	/**
	 * Turns one step toward target, speeding up by acceleration up to maxSpeed and slowing so as
	 * to stop on it. Returns true when the angle moved.
	 */
	public boolean stepTowards(int target, int acceleration, int maxSpeed, int unused) {
		int angle = current * -777273159;
		int diff = (target - angle) & 0x3fff;
		if (diff > 8192) {
			diff -= 16384;
		}
		if (diff == 0) {
			speed = 0;
			return false;
		}
		int direction = diff > 0 ? 1 : -1;
		int distance = diff * direction;
		int towards = speed * direction;
		if (acceleration <= 0) {
			acceleration = maxSpeed;
		}
		// Slow down once the distance left is no more than it takes to stop at this speed.
		int stopping = towards > 0 ? towards * towards / (2 * Math.max(1, acceleration)) : 0;
		if (distance <= stopping) {
			towards = Math.max(acceleration, towards - acceleration);
		} else {
			towards = Math.min(maxSpeed, towards + acceleration);
		}
		if (towards <= 0) {
			towards = 1;
		}
		if (towards >= distance) {
			current = target * 1195656585;
			speed = 0;
		} else {
			current = (angle + towards * direction & 0x3fff) * 1195656585;
			speed = towards * direction;
		}
		return true;
	}

	/** Brings the angle back into 0 to 16383. */
	public void tick(int unused) {
		current = (current * -777273159 & 0x3fff) * 1195656585;
	}

	public int getCurrent(int unused) {
		return current * -777273159;
	}

	public int getYaw(int unused) {
		return getCurrent(unused);
	}

	public int getAngle(int unused) {
		return getCurrent(unused);
	}
}
