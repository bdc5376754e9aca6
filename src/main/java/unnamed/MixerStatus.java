package unnamed;

/**
 * Where a Mixer stands: IDLE while it takes input, CLOSED once the input has ended but output is
 * still waiting, and END_OF_STREAM once all of it has been taken.
 */
public class MixerStatus {

	public static final MixerStatus IDLE = new MixerStatus();
	public static final MixerStatus CLOSED = new MixerStatus();
	public static final MixerStatus END_OF_STREAM = new MixerStatus();
}
