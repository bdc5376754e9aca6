package unnamed;

/**
 * Thrown when a typed entry is read as a kind it does not hold (a level read from an entry that
 * is not an integer): carries the entry, and the kind it holds as the message.
 */
public class EntryKindException extends RuntimeException {
	final TypedEntry entry;

	EntryKindException(TypedEntry entry, String kind) {
		super(kind);
		this.entry = entry;
	}
}
