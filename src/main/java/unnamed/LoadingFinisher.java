package unnamed;

/**
 * What is left to release once the loading thread has ended and its archives and screens are
 * dropped.
 */
public class LoadingFinisher {

	/** Releases the offscreen buffer the loading screen drew into (Scheduler.process). */
	static void finish(int dummy) {
		Scheduler.process(dummy);
	}
}
