package jaclib.memory;

/**
 * Stand-in for the outside library jaclib (its memory stream), for this client, with only the
 * call the client makes: the raw IEEE-754 bits of a float, done with java.lang.Float.
 */
public class Stream {

	public static int floatToRawIntBits(float value) {
		return Float.floatToRawIntBits(value);
	}
}
