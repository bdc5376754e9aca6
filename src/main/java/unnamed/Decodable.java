package unnamed;

/** A record decoded from cache data (a definition or a part of one); a marker type. */
public interface Decodable {

	/*
	 * decode and decodeFrom read the record's opcode stream from a buffer; an implementer that
	 * decodes overrides one of them and the other reaches it (the index of decodeFrom is unused).
	 */

	/** Reads the record from buffer, up to and including its end marker. */
	default void decode(Buffer buffer) {
		decodeFrom(buffer, 0);
	}

	/** Same as decode. */
	default void decodeFrom(Buffer buffer, int index) {
		decode(buffer);
	}
}
