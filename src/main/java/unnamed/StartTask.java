package unnamed;

/** Scene step kind 0: starts the scene's playback (ScenePlayback.start: the scene is ready and input is locked); it reads no fields. */
public class StartTask extends InitTasks {

	StartTask(Buffer buffer) {
		super(buffer);
	}

	@Override
	void execute(int dummy) {
		ArchiveLoader.current.start(dummy);
	}
}
