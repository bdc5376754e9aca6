package unnamed;

/**
 * The fifteen opcodes of a field description, each a mode with an id from 0 to 14. The id is
 * stored encoded; callers read it as -1509928411 * id.
 */
public class PlatformMode implements Identifiable {
	public static final PlatformMode FIRST = new PlatformMode(0);
	public static final PlatformMode SECOND = new PlatformMode(1);
	public static final PlatformMode THIRD = new PlatformMode(2);
	public static final PlatformMode FOURTH = new PlatformMode(3);
	public static final PlatformMode FIFTH = new PlatformMode(4);
	public static final PlatformMode SIXTH = new PlatformMode(5);
	public static final PlatformMode SEVENTH = new PlatformMode(6);
	public static final PlatformMode EIGHTH = new PlatformMode(7);
	public static final PlatformMode NINTH = new PlatformMode(8);
	public static final PlatformMode TENTH = new PlatformMode(9);
	public static final PlatformMode ELEVENTH = new PlatformMode(10);
	public static final PlatformMode TWELFTH = new PlatformMode(11);
	public static final PlatformMode THIRTEENTH = new PlatformMode(12);
	public static final PlatformMode FOURTEENTH = new PlatformMode(13);
	public static final PlatformMode FIFTEENTH = new PlatformMode(14);
	final int id;

	PlatformMode(int id) {
		this.id = id * 1418820013;
	}

	@Override
	public int getId(int dummy) {
		return -1509928411 * this.id;
	}
}
