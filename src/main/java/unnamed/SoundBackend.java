package unnamed;

/**
 * Where sequences are looked up by id, and the animation frames they name.
 */
public interface SoundBackend {

	/**
	 * Returns the sequence with this id.
	 */
	SoundData lookup(int id, int dummy);

	/**
	 * Returns the animation frames of this archive group, or null while they are not loaded yet.
	 */
	FrameSet getFrames(int groupId, int dummy);
}
