package unnamed;

/**
 * Global state that the callers read and write as NullInputStream.x.
 */
public class NullInputStream {
	public static int revision;
}
