package unnamed;

/** The "use on" targeting, under the name the tile menu uses to end it. */
public class Selection {

	/** TargetMode.cancel: leaves target mode. */
	static void clear(int dummy) {
		TargetMode.cancel(dummy);
	}
}
