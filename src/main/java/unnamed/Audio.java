package unnamed;

/**
 * The debug console's handle on the sound engine that EngineFacade keeps.
 */
public class Audio {
	static final Audio mixer = new Audio();

	/** Stops every sound the engine plays (debug command 3); nothing happens while no engine exists. */
	void reset(int dummy) {
		if (EngineFacade.engine != null) {
			EngineFacade.engine.stopAll();
		}
	}
}
