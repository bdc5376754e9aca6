package unnamed;

/** Checks on values decoded from the cache before they are used. */
final class Validator {

	private Validator() {
	}

	/**
	 * Checks that value is an unsigned byte (0 to 255), as a world map area's last byte is decoded;
	 * anything else means the record was misread, and is rejected.
	 */
	static void requireValid(int value, int dummy) {
		if (value < 0 || value > 255) {
			throw new IllegalArgumentException("value " + value);
		}
	}
}
