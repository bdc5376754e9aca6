package unnamed;

/**
 * Countdown state of one FlagSet highlight timer. Both counters are kept encoded by FlagSet.
 */
public class TimerEntry {
	public int pulsesLeft;
	public int ticksLeft;
}
