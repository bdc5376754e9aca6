package unnamed;

/**
 * Binds a Mixer to the Action that feeds it: when the mixer has used up its input, the action is
 * paused, which lets its next feed queue another chunk.
 */
public class MixerCallback {

	final Action action;

	MixerCallback(Action action) {
		this.action = action;
	}

	/** Called by the mixer when its input queue runs empty before the end of the input. */
	void inputNeeded() {
		action.setPaused(true, (byte) 0);
	}
}
