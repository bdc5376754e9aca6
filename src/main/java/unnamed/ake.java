package unnamed;

/**
 * Thrown by Definitions when its data starts with a version other than the one it reads.
 */
public class ake extends Exception {
	public ake(Definitions owner, int version, int expected) {
		super("version " + version + ", expected " + expected);
	}
}
