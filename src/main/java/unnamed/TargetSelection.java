package unnamed;

/** The "use on" targeting, under the name the hover menu uses to end it. */
public class TargetSelection {

	/** TargetMode.cancel: leaves target mode. */
	static void reset(int dummy) {
		TargetMode.cancel(dummy);
	}
}
