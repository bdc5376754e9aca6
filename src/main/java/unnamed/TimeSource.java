package unnamed;

/**
 * The clock script ops read: the shared instance's clock gives the current time in whole
 * seconds, taken from the monotonic client clock.
 */
public class TimeSource {
	public static TimeSource instance = new TimeSource();

	final TimeSource clock = this;

	/** Current time in seconds. The argument is ignored. */
	public int currentTime(int dummy) {
		return (int) (Clock.currentTime((byte) 0) / 1000L);
	}
}
