package unnamed;

/**
 * The client loop's pointer step: ArraySorter4.runDeferred, which has the recorded pointer events
 * translated to the canvas and queued for the input record packets (when recording is on).
 */
public class InputPoller {

	static void poll(int dummy) {
		ArraySorter4.runDeferred();
	}
}
