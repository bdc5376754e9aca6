package unnamed;

/**
 * Where sequences are looked up by id.
 */
public interface SoundBackend {

	/**
	 * Returns the sequence with this id.
	 */
	SoundData lookup(int id, int dummy);
}
