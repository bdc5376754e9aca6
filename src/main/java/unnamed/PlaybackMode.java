package unnamed;

/**
 * Whether an output stream plays its data once or loops it.
 */
public class PlaybackMode {

	public static final PlaybackMode ONE_SHOT = new PlaybackMode();
	public static final PlaybackMode LOOPING = new PlaybackMode();
}
