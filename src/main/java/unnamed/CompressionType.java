package unnamed;

/**
 * How a packed file is stored: the first byte of its container header.
 */
public class CompressionType {

	public static final CompressionType NONE = new CompressionType(0);
	public static final CompressionType BZIP2 = new CompressionType(1);
	public static final CompressionType GZIP = new CompressionType(2);

	final int id;

	CompressionType(int id) {
		this.id = id;
	}

	public int getId(int dummy) {
		return this.id;
	}

	/** The type with this id; throws for an id that no type has. */
	static CompressionType forId(int id) {
		CompressionType[] types = { NONE, BZIP2, GZIP };
		if (id < 0 || id >= types.length) {
			throw new RuntimeException();
		}
		return types[id];
	}
}
