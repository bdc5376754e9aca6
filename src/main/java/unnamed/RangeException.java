package unnamed;

/**
 * Thrown when a value does not fit the bits a named field has for it.
 */
public class RangeException extends Exception {
	public RangeException(String name, int value, int mask) {
		super(name + ": " + value + " does not fit mask " + Integer.toHexString(mask));
	}
}
