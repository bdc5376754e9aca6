package unnamed;

/**
 * The NanoClock fallback where System.nanoTime is unusable: the same counting on
 * Clock.currentTimeAdjusted, which has millisecond steps.
 */
public class MilliClock extends NanoClock {

	MilliClock() {
	}

	@Override
	long getTime() {
		return Clock.currentTimeAdjusted((byte) 0) * 1000000L;
	}
}
