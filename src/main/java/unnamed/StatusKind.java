package unnamed;

/**
 * The status an entity's update block (mask 512) names by id. An id no status has falls back to
 * DEFAULT, so an entity's status is never null.
 */
public class StatusKind implements Identifiable {
	public static final StatusKind DEFAULT = new StatusKind(0);
	final int id;

	StatusKind(int id) {
		this.id = id;
	}

	/** Every status, for LoginScreen.forId to look ids up in. */
	static StatusKind[] values(int dummy) {
		return new StatusKind[] { DEFAULT };
	}

	@Override
	public int getId(int dummy) {
		return id;
	}
}
