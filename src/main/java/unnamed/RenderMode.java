package unnamed;

/**
 * The status a player's update block (mask 512) names, as the second copy of the player update
 * reader (RenderBuilder.readUpdateBlocks) stores it: the same ids as StatusKind, and an unknown id
 * falls back to ZERO.
 */
public class RenderMode extends StatusKind {
	public static final RenderMode ZERO = new RenderMode(0);

	RenderMode(int id) {
		super(id);
	}

	/** A fresh array of every mode, for LoginScreen.resolveEnum to look ids up in. */
	static RenderMode[] cloneValues(int dummy) {
		return new RenderMode[] { ZERO };
	}
}
