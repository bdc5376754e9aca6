package unnamed;

/** The "use on" targeting, under the name the action handler uses to end it after an action. */
public class MenuState {

	/** TargetMode.cancel: leaves target mode. */
	static void close(int dummy) {
		TargetMode.cancel(dummy);
	}
}
