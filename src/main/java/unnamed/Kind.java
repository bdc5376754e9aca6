package unnamed;

/**
 * Twelve kinds, listed in order by ScriptOps2.defaultKinds. Their ids are their places in that
 * order (0 to 11).
 */
public class Kind {
	public static final Kind FIRST = new Kind(0);
	public static final Kind SECOND = new Kind(1);
	public static final Kind THIRD = new Kind(2);
	public static final Kind FOURTH = new Kind(3);
	public static final Kind FIFTH = new Kind(4);
	public static final Kind SIXTH = new Kind(5);
	public static final Kind SEVENTH = new Kind(6);
	public static final Kind EIGHTH = new Kind(7);
	public static final Kind NINTH = new Kind(8);
	public static final Kind TENTH = new Kind(9);
	public static final Kind ELEVENTH = new Kind(10);
	public static final Kind TWELFTH = new Kind(11);
	final int id;

	Kind(int id) {
		this.id = id;
	}
}
