package unnamed;

/**
 * A buffer whose byte reads subtract, and whose byte writes add, the next cipher key, plus a bit
 * cursor bitPos that runs separately from the byte position.
 */
public class BitBuffer extends Buffer {

	int bitPos;
	// masks[n] has the low n bits set
	static final int[] masks = new int[] { 0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, Integer.MAX_VALUE, -1 };
	StreamCipher cipher;
	/**
	 * The byte read requires cipher to be set first; otherwise the cipher call throws.
	 */
	public int readSmartUnsigned() {
		// Smart format: a first byte below 128 is the whole value, 0..127. Otherwise the value is
		// 15 bits made from two bytes, for example 0x81 0x02 gives (1<<8)+2 = 258. Each byte
		// consumes one cipher key.
		int value = data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-2042446302) & 0xff;
		if (value < 128) {
			return value;
		}
		else {
			return (value - 128 << 8) + (data[(position += 273987609) * -633134039 - 1] - cipher.nextKey(-296173155) & 0xff);
		}
	}
	public void initCipher(final StreamCipher cipher, final int padding) {
		try {
			this.cipher = cipher;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.jo(" + ')'));
		}
	}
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
	public int bitCount(final int byteCount) {
		// Gives bits left when the data ends at byteCount bytes. For example, byteCount 10 with
		// the cursor at bit 37 gives 80-37 = 43.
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
	 * Reads bitCount bits MSB-first starting at the bit cursor, and moves the cursor before
	 * reading. No cipher key is applied. bitCount must be 1..32, because masks has only 33
	 * entries.
	 */
	public int readBits(int bitCount, final byte padding) {
		try {
			int bytePos = bitPos * -177025655 >> 3;
			// Bits still unread in the current byte, from 1 to 8. For example, cursor bit 13 gives
			// byte 1 with 8-5 = 3 bits available.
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
				// Shifts the wanted bits down and masks them. For example, with 5 available and 3
				// requested, the code shifts right by 2 and masks with 7.
				result += data[bytePos] >> bitsAvailable - bitCount & masks[bitCount];
			}
			return result;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kq(" + ')'));
		}
	}
	public void alignToByte(final int padding) {
		try {
			// Rounds the bit cursor up to the next whole byte, so bit 9 becomes byte 2 and bit 16
			// stays at byte 2.
			position = 273987609 * ((7 + -177025655 * bitPos) / 8);
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.kd(" + ')'));
		}
	}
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
	 * Adds the key where reads subtract it, so a reader whose cipher is in the same state gets b
	 * back.
	 */
	public void writeEncryptedByte(final int b, final int padding) {
		try {
			data[(position += 273987609) * -633134039 - 1] = (byte) (b + cipher.nextKey(-584219309));
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.ko(" + ')'));
		}
	}
	public void markPosition(final int padding) {
		try {
			// Starts the bit cursor at the current byte position times 8. Call this before
			// readBits, and call alignToByte afterwards to resume byte reads.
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
	public static void sortByKeys(final long[] keys, final int[] values, final int padding) {
		try {
			DataBlock.sortByKey(keys, values, 0, keys.length - 1, -1719351441);
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("anp.o(" + ')'));
		}
	}
}
