package unnamed;

/** A named range of bits inside a packed int variable: reads the range out of, and writes it into, the packed value. */
public interface BitRange extends Decodable {

	/** The range's value in a packed variable. */
	int decodeValue(int value);

	/** Same as decodeValue. */
	int decodeEmissive(int value);

	/** Same as decodeValue. */
	int encodeValue(int value);

	/** The packed variable with the range set to value; RangeException if value does not fit. */
	int setValue(int packed, int value) throws RangeException;

	/** Same as setValue. */
	int setBrightness(int packed, int value) throws RangeException;
}
