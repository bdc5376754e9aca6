package unnamed;

/** Starts the audio engine with the given settings unless one is running already. */
public class LoaderTask implements Runnable {

	final PlayerSettings settings;

	LoaderTask(PlayerSettings settings) {
		this.settings = settings;
	}

	@Override
	public void run() {
		synchronized (EngineFacade.class) {
			if (EngineFacade.engine == null)
				EngineFacade.setupEngine(this.settings);
		}
	}
}
