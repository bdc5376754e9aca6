package unnamed;

/**
 * A two-valued flag sent with an error report (EventDispatcher3.postError): ONE marks a fault
 * the client reports on its own, ZERO the others. id is the byte the report carries.
 */
public class BinaryFlag {
	public static final BinaryFlag ZERO = new BinaryFlag(0);
	public static final BinaryFlag ONE = new BinaryFlag(1);

	final int id;

	BinaryFlag(int id) {
		this.id = id;
	}
}
