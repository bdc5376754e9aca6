/*
 * BitBuffer is a byte buffer that reads and writes through a StreamCipher and can also be read as
 * a bit stream. For most single-byte reads, the cipher's next key is subtracted from the stored
 * byte; writeEncryptedByte adds it instead, so reader and writer must draw keys in the same order.
 * Bit reads work on their own cursor, bitPos, and are read most-significant bit first.
 * markPosition seeds bitPos from the byte cursor, and alignToByte moves the byte cursor back out,
 * rounded up to a whole byte. The remaining methods decode fixed byte orders and +128 or negated
 * forms, and many alias names delegate to them.
 */
package unnamed;

public class BitBuffer extends Buffer {

	/**
	 * Bit cursor for readBits, kept apart from the byte cursor position; only markPosition,
	 * markBitPosition and the readBits variants change it.
	 */
	int bitPos;
	// masks[n] has the low n bits set
	static final int[] masks = new int[] { 0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1 };
	/**
	 * Key source for every ciphered read and write; it must be set before any of those run, since
	 * they call it without a null check.
	 */
	StreamCipher cipher;
	/**
	 * A smart value: a first byte below 128 is the whole value, and otherwise it and the next byte
	 * form (first - 128) * 256 + second, so results span 0 to 32767. For example, deciphered bytes
	 * 0x81 0x05 give 256 + 5 = 261, and each byte drawn uses up one cipher key.
	 */
	public int readSmartUnsigned() {
		int value = data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-2042446302) & 0xff;
		if (value < 128) {
			return value;
		}
		else {
			return (value - 128 << 8) + (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-296173155) & 0xff);
		}
	}
	/**
	 * Only stores the cipher; it does not reset or advance the key stream.
	 */
	public void initCipher(final StreamCipher cipher, final int padding) {
		try {
			this.cipher = cipher;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.jo(" + ')'));
		}
	}
	/**
	 * Each byte is deciphered on its own with a fresh key, so the key stream advances once per
	 * byte copied.
	 */
	public void readBytes(final byte[] dst, final int offset, final int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = (byte) (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1090435244));
		}
	}
	public int readUnsignedByte(final byte padding) {
		try {
			return data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-273484758) & 0xff;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.ky(" + ')'));
		}
	}
	/**
	 * The bits left when the data holds byteCount bytes, found as byteCount * 8 minus the bit
	 * cursor. For example, 10 bytes with the cursor at bit 13 leaves 67 bits.
	 */
	public int bitCount(final int byteCount) {
		return byteCount * 8 - -177025655 * bitPos;
	}
	public int readSmart(final byte padding) {
		try {
			int value = data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-291970795) & 0xff;
			if (value < 128) {
				return value;
			}
			else {
				return (value - 128 << 8) + (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-126492158) & 0xff);
			}
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kl(" + ')'));
		}
	}
	public void readBytesChecked(final byte[] dst, final int offset, final int length, final int padding) {
		try {
			for (int i = 0; i < length; i++) {
				dst[i + offset] = (byte) (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1064573882));
			}
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kc(" + ')'));
		}
	}
	/**
	 * The result is built most-significant bit first. For example, with the cursor at bit 5 and
	 * bitCount 6, the low 3 bits of byte 0 become the top three bits of the result, then the top 3
	 * bits of byte 1 fill the low three bits.
	 */
	public int readBits(int bitCount, final byte padding) {
		try {
			// Byte index and bit offset are both taken from the cursor before it moves. The cursor
			// is advanced at once, so the loop below works only on local copies.
			int bytePos = bitPos * -177025655 >> 3;
			// The bits still unread in the current byte, counted from its low end, are between 1
			// and 8.
			int bitsAvailable = 8 - (-177025655 * bitPos & 7);
			int result = 0;
			bitPos += bitCount * 1024964793;
			// for each byte fully consumed.
			while (bitCount > bitsAvailable) {
				result += (data[bytePos++] & masks[bitsAvailable]) << bitCount - bitsAvailable;
				bitCount -= bitsAvailable;
				bitsAvailable = 8;
			}
			// now, it fits in this byte.
			if (bitCount == bitsAvailable) {
				result += data[bytePos] & masks[bitsAvailable];
			}
			else {
				result += data[bytePos] >> bitsAvailable - bitCount & masks[bitCount];
			}
			return result;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kq(" + ')'));
		}
	}
	/**
	 * Rounds the bit cursor up to a whole byte, so a part-used byte is skipped. For example, bit
	 * 13 gives (7 + 13) / 8 = 2, and byte reads resume at byte 2.
	 */
	public void alignToByte(final int padding) {
		try {
			position = 273987609 * ((7 + -177025655 * bitPos) / 8);
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kd(" + ')'));
		}
	}
	/**
	 * Same bit-reading algorithm as readBits without the exception wrapping; the same holds for
	 * readBitsAlt.
	 */
	public int readBitsUnchecked(int bitCount) {
		int bytePos = bitPos * -177025655 >> 3;
		int bitsAvailable = 8 - (-177025655 * bitPos & 7);
		int result = 0;
		bitPos += bitCount * 1024964793;
		while (bitCount > bitsAvailable) {
			result += (data[bytePos++] & masks[bitsAvailable]) << bitCount - bitsAvailable;
			bitCount -= bitsAvailable;
			bitsAvailable = 8;
		}
		if (bitCount == bitsAvailable) {
			result += data[bytePos] & masks[bitsAvailable];
		}
		else {
			result += data[bytePos] >> bitsAvailable - bitCount & masks[bitCount];
		}
		return result;
	}
	public int bitDistance(final int byteCount) {
		return byteCount * 8 - -177025655 * bitPos;
	}
	public void setCipher(final StreamCipher cipher) {
		this.cipher = cipher;
	}
	public int readByteValue() {
		return data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-576179629) & 0xff;
	}
	public int readUnsignedByteRaw() {
		return data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1573135080) & 0xff;
	}
	public int readUnsignedByteSecure() {
		return data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-2123591254) & 0xff;
	}
	public int readSmartShort() {
		int value = data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1256522160) & 0xff;
		if (value < 128) {
			return value;
		}
		else {
			return (value - 128 << 8) + (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1186246009) & 0xff);
		}
	}
	/**
	 * Adds the key rather than subtracting it, so the reading methods undo it when they draw the
	 * matching key.
	 */
	public void writeEncryptedByte(final int b, final int padding) {
		try {
			data[(position += 273987609) * -633134039 - 1] = (byte) (b + cipher.nextKey(-584219309));
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.ko(" + ')'));
		}
	}
	/**
	 * Moves the bit cursor to the byte cursor, so bit reads start at the next unread byte;
	 * markBitPosition does the same without the wrapping.
	 */
	public void markPosition(final int padding) {
		try {
			bitPos = 160222472 * position;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kk(" + ')'));
		}
	}
	public int remainingBits(final int byteCount) {
		return byteCount * 8 - -177025655 * bitPos;
	}
	public void readBytesAlt(final byte[] dst, final int offset, final int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = (byte) (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-754325717));
		}
	}
	public int readSmartAlt() {
		int value = data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1329133272) & 0xff;
		if (value < 128) {
			return value;
		}
		else {
			return (value - 128 << 8) + (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1303210731) & 0xff);
		}
	}
	public void markBitPosition() {
		this.bitPos = 160222472 * this.position;
	}
	public void readBytesRaw(final byte[] dst, final int offset, final int length) {
		for (int i = 0; i < length; i++) {
			dst[i + offset] = (byte) (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-1313711983));
		}
	}
	public int readBitsAlt(int bitCount) {
		int bytePos = bitPos * -177025655 >> 3;
		int bitsAvailable = 8 - (-177025655 * bitPos & 7);
		int result = 0;
		bitPos += bitCount * 1024964793;
		while (bitCount > bitsAvailable) {
			result += (data[bytePos++] & masks[bitsAvailable]) << bitCount - bitsAvailable;
			bitCount -= bitsAvailable;
			bitsAvailable = 8;
		}
		if (bitCount == bitsAvailable) {
			result += data[bytePos] & masks[bitsAvailable];
		}
		else {
			result += data[bytePos] >> bitsAvailable - bitCount & masks[bitCount];
		}
		return result;
	}
	public void alignBytesUp() {
		this.position = 273987609 * ((7 + -177025655 * this.bitPos) / 8);
	}
	public void alignBytesUpAlt() {
		this.position = 273987609 * ((7 + -177025655 * this.bitPos) / 8);
	}
	public int bitsRemainingChecked(final int byteCount, final int padding) {
		try {
			return byteCount * 8 - -177025655 * bitPos;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kh(" + ')'));
		}
	}
	public int bitsLeft(final int byteCount) {
		return byteCount * 8 - -177025655 * bitPos;
	}
	// true when the next smart value takes two bytes
	public boolean peekIsLong(byte padding) {
		try {
			// Uses peekKey and reads at the cursor without moving it, so neither the byte cursor
			// nor, going by the method name, the key stream advances.
			if ((data[position * -633134039] - cipher.peekKey(1544880396) & 0xff) < 128) {
				return false;
			}
			return true;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.ku(" + ')'));
		}
	}
	public BitBuffer(final int capacity) {
		super(capacity);
		try {
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.<init>(" + ')'));
		}
	}
	/**
	 * Passes the whole array as an inclusive range from 0 to length - 1; the values array is
	 * handed over with the keys.
	 */
	public static void sortByKeys(final long[] keys, final int[] values, final int padding) {
		try {
			DataBlock.sortByKey(keys, values, 0, keys.length - 1, -1719351441);
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.o(" + ')'));
		}
	}

	/** The next byte read back from value + 128. */
	public int readAddedUnsignedByte(int unused) {
		return data[(position += 273987609) * -633134039 - 1] - 128 & 0xff;
	}

	/** The next byte read back from -value. */
	public int readNegatedUnsignedByte(int unused) {
		return -data[(position += 273987609) * -633134039 - 1] & 0xff;
	}

	/** The next byte read back from 128 - value. */
	public int readSubtractedUnsignedByte(int unused) {
		return 128 - data[(position += 273987609) * -633134039 - 1] & 0xff;
	}

	public int readAddedByte(int unused) {
		// The result keeps its sign. For example, a stored byte 0x7F gives 127 - 128 = -1.
		return (byte) (data[(position += 273987609) * -633134039 - 1] - 128);
	}

	public byte readNegatedByte(int unused) {
		return (byte) -data[(position += 273987609) * -633134039 - 1];
	}

	public byte readSubtractedByte(int unused) {
		return (byte) (128 - data[(position += 273987609) * -633134039 - 1]);
	}

	/** A big-endian unsigned short whose low byte was stored + 128. */
	public int readAddedShort(int unused) {
		// pos is the cursor after the step, so the two bytes just read are data[pos - 2], the high
		// byte, and data[pos - 1]. For example, 0x12 0xB4 gives 0x1200 + (0xB4 - 128) = 0x1234.
		position += 547975218;
		int pos = position * -633134039;
		return ((data[pos - 2] & 0xff) << 8) + (data[pos - 1] - 128 & 0xff);
	}

	/** A little-endian unsigned short. */
	public int readLittleShort(int unused) {
		position += 547975218;
		int pos = position * -633134039;
		// Low byte first. For example, bytes 0x34 0x12 give 0x1234.
		return ((data[pos - 1] & 0xff) << 8) + (data[pos - 2] & 0xff);
	}

	/** A little-endian unsigned short whose low byte was stored + 128. */
	public int readLittleAddedShort(int unused) {
		position += 547975218;
		int pos = position * -633134039;
		return ((data[pos - 1] & 0xff) << 8) + (data[pos - 2] - 128 & 0xff);
	}

	/** A little-endian int. */
	public int readLittleInt(int unused) {
		position += 1095950436;
		int pos = position * -633134039;
		// For example, bytes 0x04 0x03 0x02 0x01 give 0x01020304.
		return ((data[pos - 1] & 0xff) << 24) + ((data[pos - 2] & 0xff) << 16) + ((data[pos - 3] & 0xff) << 8)
				+ (data[pos - 4] & 0xff);
	}

	/** An int stored as its two low bytes, then its two high bytes, each pair big-endian. */
	public int readMiddleInt(int unused) {
		position += 1095950436;
		int pos = position * -633134039;
		// For example, stored bytes 0x03 0x04 0x01 0x02 give 0x01020304.
		return ((data[pos - 2] & 0xff) << 24) + ((data[pos - 1] & 0xff) << 16) + ((data[pos - 4] & 0xff) << 8)
				+ (data[pos - 3] & 0xff);
	}

	/** An int stored as its two high bytes, then its two low bytes, each pair little-endian. */
	public int readInvertedInt(int unused) {
		position += 1095950436;
		int pos = position * -633134039;
		// For example, stored bytes 0x02 0x01 0x04 0x03 give 0x01020304.
		return ((data[pos - 3] & 0xff) << 24) + ((data[pos - 4] & 0xff) << 16) + ((data[pos - 1] & 0xff) << 8)
				+ (data[pos - 2] & 0xff);
	}

	/** Fills dst from the end backwards. */
	public void readBytesReversed(byte[] dst, int offset, int length, int unused) {
		// The first byte read lands at the highest index. For example, for offset 0 and length 3,
		// stored A B C fill dst as C B A.
		for (int i = offset + length - 1; i >= offset; i--) {
			dst[i] = data[(position += 273987609) * -633134039 - 1];
		}
	}

	/** Bytes that were each stored + 128. */
	public void readBytesAdded(byte[] dst, int offset, int length, int unused) {
		for (int i = offset; i < offset + length; i++) {
			dst[i] = (byte) (data[(position += 273987609) * -633134039 - 1] - 128);
		}
	}

	/**
	 * Steps back over the 4-byte CRC-32 that ends the data, reads it, and compares it with the
	 * CRC-32 of everything before it.
	 */
	public boolean checkTrailer(int unused) {
		position -= 1095950436;
		// The CRC covers bytes 0 up to but not including the trailer, because the cursor has
		// already been stepped back.
		int crc = ComponentOwnerAdapter.computeCrc32(data, 0, position * -633134039, 0);
		return readInt(unused) == crc;
	}

	/** A one-argument readBits call reads the next unsigned byte, as the update masks do. */
	public int readBits(int unused) {
		return readUnsignedByte(unused);
	}

	public int markBits(int unused) {
		return readUnsignedShort(unused);
	}

	/**
	 * The members from here down are one-line aliases, each returning exactly what the named
	 * reader gives, plus a cast where one appears.
	 */
	public int readUnsignedByteV1(int unused) {
		return readAddedUnsignedByte(unused);
	}

	public int readUnsignedByteV2(int unused) {
		return readNegatedUnsignedByte(unused);
	}

	public int readUnsignedByteV3(int unused) {
		return readSubtractedUnsignedByte(unused);
	}

	public int readUByteA(int unused) {
		return readAddedUnsignedByte(unused);
	}

	public int readUByteB(int unused) {
		return readNegatedUnsignedByte(unused);
	}

	public int readFlagByte(int unused) {
		return readUnsignedByte(unused);
	}

	public int readCountByte(int unused) {
		return readUnsignedByte(unused);
	}

	public int readSmallCount(int unused) {
		return readUnsignedByte(unused);
	}

	/**
	 * Aliases that return int keep the sign of the signed-byte readers, because byte widens to int
	 * with sign extension.
	 */
	public byte readByteV1(int unused) {
		return (byte) readAddedByte(unused);
	}

	public int readByteV2(int unused) {
		return readNegatedByte(unused);
	}

	public int readInvertedByte(int unused) {
		return readNegatedByte(unused);
	}

	public byte readSByte(int unused) {
		return readByte(unused);
	}

	public int readSByteB(int unused) {
		return readSubtractedByte(unused);
	}

	public int readByteC(int unused) {
		return readNegatedByte(unused);
	}

	public int readByteOffset(int unused) {
		return readAddedByte(unused);
	}

	public byte readSignedByteValue(int unused) {
		return readByte(unused);
	}

	public byte readSignedByteOffset(int unused) {
		return (byte) readAddedByte(unused);
	}

	public byte readSignedByteDelta(int unused) {
		return readSubtractedByte(unused);
	}

	public int readUnsignedShortV1(int unused) {
		return readAddedShort(unused);
	}

	public int readUnsignedShortV2(int unused) {
		return readLittleShort(unused);
	}

	public int readUnsignedShortV3(int unused) {
		return readLittleAddedShort(unused);
	}

	public int readUnsignedShortV4(int unused) {
		return readUnsignedShort(unused);
	}

	public int readUnsignedShortV5(int unused) {
		return readAddedShort(unused);
	}

	public int readUnsignedShortV6(int unused) {
		return readLittleShort(unused);
	}

	public int readMixedShort(int unused) {
		return readLittleAddedShort(unused);
	}

	public int readUShortB(int unused) {
		return readAddedShort(unused);
	}

	public int readUShortC(int unused) {
		return readLittleShort(unused);
	}

	public int readUShortD(int unused) {
		return readLittleAddedShort(unused);
	}

	public int readUShortE(int unused) {
		return readUnsignedShort(unused);
	}

	public int readUShortF(int unused) {
		return readAddedShort(unused);
	}

	public int readUShortG(int unused) {
		return readLittleShort(unused);
	}

	public int readUShortH(int unused) {
		return readLittleAddedShort(unused);
	}

	public int readUShortI(int unused) {
		return readUnsignedShort(unused);
	}

	public int readShortOffset(int unused) {
		return readUnsignedShort(unused);
	}

	public int readShortField(int unused) {
		return readUnsignedShort(unused);
	}

	public int readShortId(int unused) {
		return readUShortNullable(unused);
	}

	public int readShortEntry(int unused) {
		return readUnsignedShort(unused);
	}

	public int readOptionalId(int unused) {
		return readUShortNullable(unused);
	}

	public int readIntV1(int unused) {
		return readMiddleInt(unused);
	}

	public int readIntV2(int unused) {
		return readInvertedInt(unused);
	}

	public int readIntV3(int unused) {
		return readLittleInt(unused);
	}

	public int readIntV4(int unused) {
		return readInt(unused);
	}

	public int readIntB(int unused) {
		return readLittleInt(unused);
	}

	public int readIntValue(int unused) {
		return readInt(unused);
	}

	public int readIntAmount(int unused) {
		return readInt(unused);
	}

	public int readIntWord(int unused) {
		return readInt(unused);
	}

	public int readIntField(int unused) {
		return readInt(unused);
	}

	public int readSmartA(int unused) {
		return readSmart(unused);
	}

	public int readSmartCount(int unused) {
		return readSmart(unused);
	}

	public int readSmallValue(int unused) {
		return readSmart(unused);
	}

	/**
	 * The short cast makes the unsigned result signed. For example, 0xFFFF becomes -1 and 0x7FFF
	 * stays 32767.
	 */
	public int readShortA(int unused) {
		return (short) readAddedShort(unused);
	}

	public int readShortC(int unused) {
		return (short) readLittleShort(unused);
	}

	public int readShortV1(int unused) {
		return (short) readAddedShort(unused);
	}

	public int readShortV2(int unused) {
		return (short) readLittleShort(unused);
	}

	public int readShortV3(int unused) {
		return (short) readLittleAddedShort(unused);
	}

	public int readShortV4(int unused) {
		return (short) readUnsignedShort(unused);
	}

	/** A signed short. */
	public int readVectorComponent(int unused) {
		return readShort(unused);
	}

	/** A signed short. */
	public int readRotationComponent(int unused) {
		return readShort(unused);
	}

	/**
	 * Returns all 64 bits of readLong unchanged.
	 */
	public long readTimestamp(int unused) {
		return readLong(unused);
	}

	public int readDelta(int unused) {
		return readInt(unused);
	}

	/**
	 * readBytesV1 below undoes the +128 on each byte, while this one passes straight through to
	 * the Buffer reader.
	 */
	public void readBytesB(byte[] dst, int offset, int length, int unused) {
		readBytes(dst, offset, length, unused);
	}

	public void readBytesV1(byte[] dst, int offset, int length, int unused) {
		readBytesAdded(dst, offset, length, unused);
	}
}
