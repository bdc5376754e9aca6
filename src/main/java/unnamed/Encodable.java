package unnamed;

/**
 * A value that can be written to and read back from a Buffer, with a type id telling readers
 * what it is. Implementations offer each operation under several names.
 */
public interface Encodable {

	/** The type id written ahead of the value. The argument is unused. */
	int getTypeId(byte unused);

	/** Same as getTypeId. */
	int getClassId();

	/** Same as getTypeId. */
	int getSlotCount();

	/** Writes the value. The second argument is unused. */
	void writeTo(Buffer buffer, int unused);

	/** Same as writeTo. */
	void writeOut(Buffer buffer);

	/** Same as writeTo. */
	void writeBody(Buffer buffer);

	/** Reads the value back from the buffer. The second argument is unused. */
	void readHeader(Buffer buffer, byte unused);

	/** Reads the value back from the buffer. */
	void readFields(Buffer buffer);
}
