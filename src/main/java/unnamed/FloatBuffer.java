/*
 * Writes a float into the inherited data array as the four bytes of the int that
 * Stream.floatToRawIntBits returns, either low byte first or high byte first. Each write advances
 * position before storing, so consecutive calls append one float after another. Methods with
 * LittleEndian in the name write the low byte first, those with BigEndian the high byte first.
 * Within each group the bodies are identical.
 */
package unnamed;

import jaclib.memory.Stream;

public class FloatBuffer extends Buffer {

	/**
	 * Each (byte) cast keeps only the low 8 bits of its shift. Example: floatInt 0x3F800000 is
	 * written as 00, 00, 80, 3F.
	 */
	void writeFloatLittleEndian(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		// There is no space check. Writing past the end of data throws
		// ArrayIndexOutOfBoundsException after any earlier bytes of the float are already stored.
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
	}
	/**
	 * Example: floatInt 0x3F800000 is written as 3F, 80, 00, 00.
	 */
	void writeFloatBigEndian(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
	}
	/**
	 * Same byte order and result as writeFloatBigEndian.
	 */
	void writeFloatBigEndianOrdered(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
	}
	void writeFloatBigEndianPacked(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) floatInt;
	}
	/**
	 * Same byte order and result as writeFloatLittleEndian.
	 */
	void writeFloatLittleEndianOrdered(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
	}
	/**
	 * capacity passes straight to Buffer's constructor.
	 */
	FloatBuffer(int capacity) {
		super(capacity);
	}
	void writeFloatLittleEndianPacked(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
	}
	void writeFloatLittleEndianStaged(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
	}
	void writeFloatLittleEndianChecked(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
	}
	/**
	 * Same as writeFloatBigEndian; the last cast without brackets still keeps only the low byte.
	 */
	void writeFloatBigEndianStaged(float value) {
		int floatInt = Stream.floatToRawIntBits(value);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte)(floatInt >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) floatInt;
	}
}
