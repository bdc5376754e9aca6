package unnamed;

import java.math.BigInteger;

/**
 * A byte array with a read/write position, big-endian unless a method says otherwise. The
 * position is kept encoded: read it as position * -633134039, step it with position +=
 * 273987609. Reads and writes past the end of data throw ArrayIndexOutOfBoundsException.
 */
public class Buffer {
	public byte[] data;
	public int position;

	/** CRC-64 (ECMA-182, reflected) lookup table. */
	public static long[] crcTable = new long[256];

	/** The characters that the bytes 0x80 to 0x9f stand for in Windows-1252; 0 where none. */
	static final char[] CP1252_HIGH = { '\u20ac', '\0', '\u201a', '\u0192', '\u201e', '\u2026', '\u2020',
			'\u2021', '\u02c6', '\u2030', '\u0160', '\u2039', '\u0152', '\0', '\u017d', '\0', '\0', '\u2018',
			'\u2019', '\u201c', '\u201d', '\u2022', '\u2013', '\u2014', '\u02dc', '\u2122', '\u0161', '\u203a',
			'\u0153', '\0', '\u017e', '\u0178' };

	static {
		for (int i = 0; i < 256; i++) {
			long crc = i;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 1L) == 1L) {
					crc = crc >>> 1 ^ 0xc96c5795d7870f42L;
				} else {
					crc >>>= 1;
				}
			}
			crcTable[i] = crc;
		}
	}

	public Buffer(byte[] data) {
		this.data = data;
		this.position = 0;
	}

	public Buffer(int capacity) {
		this.data = new byte[capacity];
		this.position = 0;
	}

	/** A buffer whose array comes from the shared pool; give it back with release. */
	public Buffer(int capacity, boolean pooled) {
		this.data = ByteArrayUtil.grow(capacity, pooled, 0);
		this.position = 0;
	}

	/** Returns the array to the shared pool; the buffer must not be used afterwards. */
	public void release(int unused) {
		if (data != null) {
			ByteArrayUtil.clear(data, (short) 0);
		}
		data = null;
	}

	/** Empties the shared array pool. */
	public static void clearPool(int unused) {
		ByteArrayUtil.clearPool();
	}

	public int readUnsignedByte(int unused) {
		return data[(position += 273987609) * -633134039 - 1] & 0xff;
	}

	/** The next byte, signed. */
	public byte readByte(int unused) {
		return data[(position += 273987609) * -633134039 - 1];
	}

	/** The same read, as a byte, for callers that pass a byte dummy and keep a byte. */
	public byte readByte(byte unused) {
		return data[(position += 273987609) * -633134039 - 1];
	}

	public int readUnsignedShort(int unused) {
		position += 547975218;
		int pos = position * -633134039;
		return ((data[pos - 2] & 0xff) << 8) + (data[pos - 1] & 0xff);
	}

	/** A signed 16-bit value. */
	public int readShort(int unused) {
		int value = readUnsignedShort(unused);
		return value > 32767 ? value - 65536 : value;
	}

	/** An unsigned 24-bit value. */
	public int readMedium(int unused) {
		position += 821962827;
		int pos = position * -633134039;
		return ((data[pos - 3] & 0xff) << 16) + ((data[pos - 2] & 0xff) << 8) + (data[pos - 1] & 0xff);
	}

	public int readInt(int unused) {
		position += 1095950436;
		int pos = position * -633134039;
		return ((data[pos - 4] & 0xff) << 24) + ((data[pos - 3] & 0xff) << 16) + ((data[pos - 2] & 0xff) << 8)
				+ (data[pos - 1] & 0xff);
	}

	public long readLong(int unused) {
		long high = readInt(unused) & 0xffffffffL;
		long low = readInt(unused) & 0xffffffffL;
		return (high << 32) + low;
	}

	public float readFloat(int unused) {
		return Float.intBitsToFloat(readInt(unused));
	}

	/** One byte for 0 to 127, else two bytes holding 32768 more than the value. */
	public int readSmart(int unused) {
		int peek = data[position * -633134039] & 0xff;
		if (peek < 128) {
			return readUnsignedByte(unused);
		}
		return readUnsignedShort(unused) - 32768;
	}

	/** A signed smart: one byte for -64 to 63, else two bytes for -16384 to 16383. */
	public int readShortSmart(int unused) {
		int peek = data[position * -633134039] & 0xff;
		if (peek < 128) {
			return readUnsignedByte(unused) - 64;
		}
		return readUnsignedShort(unused) - 49152;
	}

	/** Two bytes for 0 to 32766 (32767 gives -1), else four bytes with the top bit cleared. */
	public int readBigSmart(int unused) {
		if (data[position * -633134039] < 0) {
			return readInt(unused) & 0x7fffffff;
		}
		int value = readUnsignedShort(unused);
		return value == 32767 ? -1 : value;
	}

	/** Smarts added up while each one is 32767, so any size of value fits. */
	public int readLargeSmart(int unused) {
		int total = 0;
		int value;
		while ((value = readSmart(unused)) == 32767) {
			total += 32767;
		}
		return total + value;
	}

	/** Seven bits a byte, high groups first; a set top bit means another byte follows. */
	public int readVarInt(int unused) {
		int b = data[(position += 273987609) * -633134039 - 1];
		int value = 0;
		while (b < 0) {
			value = (value | b & 0x7f) << 7;
			b = data[(position += 273987609) * -633134039 - 1];
		}
		return value | b;
	}

	/** An unsigned short where 65535 stands for -1. */
	public int readUShortNullable(int unused) {
		int value = readUnsignedShort(unused);
		return value == 65535 ? -1 : value;
	}

	/** Windows-1252 text ended by a zero byte, which is consumed. */
	public String readString(int unused) {
		int start = position * -633134039;
		while (data[(position += 273987609) * -633134039 - 1] != 0) {
		}
		int length = position * -633134039 - start - 1;
		return length == 0 ? "" : decodeCp1252(data, start, length);
	}

	/** Like readString, but a string that is empty (a lone zero byte) gives null. */
	public String readNullableString(int unused) {
		if (data[position * -633134039] == 0) {
			position += 273987609;
			return null;
		}
		return readString(unused);
	}

	static String decodeCp1252(byte[] src, int offset, int length) {
		char[] chars = new char[length];
		int count = 0;
		for (int i = 0; i < length; i++) {
			int b = src[offset + i] & 0xff;
			if (b == 0) {
				continue;
			}
			if (b >= 128 && b < 160) {
				char c = CP1252_HIGH[b - 128];
				chars[count++] = c == 0 ? '?' : c;
			} else {
				chars[count++] = (char) b;
			}
		}
		return new String(chars, 0, count);
	}

	public void readBytes(byte[] dst, int offset, int length, int unused) {
		for (int i = offset; i < offset + length; i++) {
			dst[i] = data[(position += 273987609) * -633134039 - 1];
		}
	}

	/** Moves the position on by count bytes. */
	public void skipBytes(int count) {
		position += count * 273987609;
	}

	public void writeByte(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
	}

	public void writeShort(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
	}

	public void writeInt(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
	}

	public void writeLong(long value) {
		writeInt((int) (value >> 32), 0);
		writeInt((int) value, 0);
	}

	public void writeBytes(byte[] src, int offset, int length, int unused) {
		for (int i = offset; i < offset + length; i++) {
			data[(position += 273987609) * -633134039 - 1] = src[i];
		}
	}

	/** Appends the bytes from 0 up to the other buffer's position. */
	public void writeBuffer(Buffer other, int unused) {
		writeBytes(other.data, 0, other.position * -633134039, unused);
	}

	public int readUByte(int unused) {
		return readUnsignedByte(unused);
	}

	public int readByteValue(int unused) {
		return readUnsignedByte(unused);
	}

	public int readTag(int unused) {
		return readUnsignedByte(unused);
	}

	public int readFlags(int unused) {
		return readUnsignedByte(unused);
	}

	public int readFlag(int unused) {
		return readUnsignedByte(unused);
	}

	public int readType(int unused) {
		return readUnsignedByte(unused);
	}

	public int readNext(int unused) {
		return readUnsignedByte(unused);
	}

	public int readOpcode(int unused) {
		return readUnsignedByte(unused);
	}

	public int readChannelValue(int unused) {
		return readUnsignedByte(unused);
	}

	public int readUByteDefault(int unused) {
		return readUnsignedByte(unused);
	}

	public int readUByteMasked(int unused) {
		return readUnsignedByte(unused);
	}

	public int readUByteWide(int unused) {
		return readUnsignedByte(unused);
	}

	public int readAttributes(int unused) {
		return readUnsignedByte(unused);
	}

	public int readIndex(int unused) {
		return readUnsignedByte(unused);
	}

	/**
	 * A signed short, despite the name: the component decoder reads a component's x and y with
	 * it beside the unsigned shorts of its width and height, and a model's scale with it where
	 * the other layout reads an unsigned short.
	 */
	public int readSignedByte(int unused) {
		return readShort(unused);
	}

	public int readUShort(int unused) {
		return readUnsignedShort(unused);
	}

	public int readUShortA(int unused) {
		return readUnsignedShort(unused);
	}

	public int readSizeValue(int unused) {
		return readUnsignedShort(unused);
	}

	public int readCount(int unused) {
		return readUnsignedByte(unused);
	}

	public int readBaseCoord(int unused) {
		return readUnsignedShort(unused);
	}

	public int readOffset(int unused) {
		return readUnsignedShort(unused);
	}

	public int readCoordinate(int unused) {
		return readUnsignedShort(unused);
	}

	public int readUnsignedValue(int unused) {
		return readUnsignedShort(unused);
	}

	public int readId(int unused) {
		return readUnsignedShort(unused);
	}

	/** A static element's key: its packed tile (plane in bits 28-29, x in 14-27, y in 0-13), an int. */
	public int readKey(int unused) {
		return readInt(unused);
	}

	public int readSignedShort(int unused) {
		return readShort(unused);
	}

	public int readShortValue(int unused) {
		return readShort(unused);
	}

	public int readOffsetValue(int unused) {
		return readShort(unused);
	}

	public int readMediumInt(int unused) {
		return readMedium(unused);
	}

	public int readRgb(int unused) {
		return readMedium(unused);
	}

	public int readSmartInt(int unused) {
		return readMedium(unused);
	}

	public int readIntBig(int unused) {
		return readInt(unused);
	}

	public int readSignedInt(int unused) {
		return readInt(unused);
	}

	public int readIntSigned(int unused) {
		return readInt(unused);
	}

	public int readIntMasked(int unused) {
		return readInt(unused);
	}

	public int readIntA(int unused) {
		return readInt(unused);
	}

	public int readValue(int unused) {
		return readInt(unused);
	}

	public Object readObjectValue(int unused) {
		return Long.valueOf(readLong(unused));
	}

	public int readSmall(int unused) {
		return readSmart(unused);
	}

	public int readUnsignedSmart(int unused) {
		return readSmart(unused);
	}

	public int readPositionDelta(int unused) {
		return readSmart(unused);
	}

	public int readTransformValue(int unused) {
		return readShortSmart(unused);
	}

	public int readSmartId(int unused) {
		return readBigSmart(unused);
	}

	public int readIdDelta(int unused) {
		return readLargeSmart(unused);
	}

	public int readNullableId(int unused) {
		return readUShortNullable(unused);
	}

	public String readCString(int unused) {
		return readString(unused);
	}

	public String readNullString(int unused) {
		return readString(unused);
	}

	public String readStringValue(int unused) {
		return readString(unused);
	}

	/** Passes over one byte (the zero that follows a string field). */
	public void skipTerminator(int unused) {
		position += 273987609;
	}

	public void skip(int count) {
		skipBytes(count);
	}

	/** A string after a version byte, which must be 0. */
	public String readVersionedString(int unused) {
		int version = data[(position += 273987609) * -633134039 - 1];
		if (version != 0) {
			throw new IllegalStateException("Bad version number in string: " + version);
		}
		return readString(unused);
	}

	public int readUnsignedMedium(int unused) {
		return readMedium(unused);
	}

	public int readExtendedCount(int unused) {
		return readVarInt(unused);
	}

	public int readCompactInt(int unused) {
		return readBigSmart(unused);
	}

	/** XTEA-decrypts the bytes from 0 up to the position, in place. */
	public void decryptXtea(int[] keys, int unused) {
		decryptXtea(keys, 0, position * -633134039, unused);
	}

	/** XTEA-decrypts the whole 8-byte blocks between start and end, in place. */
	public void decryptXtea(int[] keys, int start, int end, int unused) {
		int saved = position;
		position = start * 273987609;
		int blocks = (end - start) / 8;
		for (int block = 0; block < blocks; block++) {
			int v0 = readInt(unused);
			int v1 = readInt(unused);
			int sum = 0xc6ef3720;
			for (int round = 0; round < 32; round++) {
				v1 -= (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3];
				sum -= 0x9e3779b9;
				v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3];
			}
			position -= 8 * 273987609;
			writeInt(v0, unused);
			writeInt(v1, unused);
		}
		position = saved;
	}

	/** XTEA-encrypts the whole 8-byte blocks between start and end, in place. */
	public void encryptXtea(int[] keys, int start, int end, int unused) {
		int saved = position;
		position = start * 273987609;
		int blocks = (end - start) / 8;
		for (int block = 0; block < blocks; block++) {
			int v0 = readInt(unused);
			int v1 = readInt(unused);
			int sum = 0;
			for (int round = 0; round < 32; round++) {
				v0 += (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3];
				sum += 0x9e3779b9;
				v1 += (v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3];
			}
			position -= 8 * 273987609;
			writeInt(v0, unused);
			writeInt(v1, unused);
		}
		position = saved;
	}

	public void writeMedium(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
	}

	/** Writes the text in Windows-1252 followed by a zero byte. */
	public void writeString(String text, int unused) {
		byte[] bytes = GameWindow.encodeCp1252(text, 0);
		writeBytes(bytes, 0, bytes.length, unused);
		writeByte(0, unused);
	}

	/** Stores length in the byte just before the last length bytes written. */
	public void writeLengthByte(int length, int unused) {
		data[position * -633134039 - length - 1] = (byte) length;
	}

	/** Stores length in the two bytes just before the last length bytes written. */
	public void writeLengthShort(int length, int unused) {
		data[position * -633134039 - length - 2] = (byte) (length >> 8);
		data[position * -633134039 - length - 1] = (byte) length;
	}

	/** Writes value + 128 as one byte. */
	public void writeByteAdd(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value + 128);
	}

	/** Writes 128 - value as one byte. */
	public void writeByteSub(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (128 - value);
	}

	/** Writes -value as one byte. */
	public void writeByteNeg(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) -value;
	}

	/** A big-endian short whose low byte is stored + 128. */
	public void writeShortAdd(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value + 128);
	}

	/** A little-endian short. */
	public void writeShortLE(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
	}

	/** A little-endian short whose low byte is stored + 128. */
	public void writeShortLEAdd(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value + 128);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
	}

	/** A little-endian int. */
	public void writeIntLE(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 24);
	}

	/** The int that BitBuffer.readMiddleInt reads back. */
	public void writeIntMiddleEndian(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 16);
	}

	/** The int that BitBuffer.readInvertedInt reads back. */
	public void writeIntAlt(int value, int unused) {
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 16);
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 24);
		data[(position += 273987609) * -633134039 - 1] = (byte) value;
		data[(position += 273987609) * -633134039 - 1] = (byte) (value >> 8);
	}

	public void writeByteAdded(int value, int unused) {
		writeByteAdd(value, unused);
	}

	public void writeByteSubtracted(int value, int unused) {
		writeByteSub(value, unused);
	}

	public void writeShortAdded(int value, int unused) {
		writeShortAdd(value, unused);
	}

	public void writeShortLittleEndian(int value, int unused) {
		writeShortLE(value, unused);
	}

	public void writeShortLittleEndianAdded(int value, int unused) {
		writeShortLEAdd(value, unused);
	}

	public void writeIntLittleEndian(int value, int unused) {
		writeIntLE(value, unused);
	}

	public void writeIntV1(int value, int unused) {
		writeIntMiddleEndian(value, unused);
	}

	public void writeIntMiddle(int value, int unused) {
		writeIntMiddleEndian(value, unused);
	}

	public void putInt(int value, int unused) {
		writeInt(value, unused);
	}

	public void putShort(int value, int unused) {
		writeShort(value, unused);
	}

	public void writeLength(int value, int unused) {
		writeLengthByte(value, unused);
	}

	public void writeByteLength(int value, int unused) {
		writeLengthByte(value, unused);
	}

	public void writeSizePrefix(int value, int unused) {
		writeLengthByte(value, unused);
	}

	public void writeShortLength(int value, int unused) {
		writeLengthShort(value, unused);
	}

	/** XTEA-enciphers the bytes from start to end, as encryptXtea. */
	public void encipher(int[] keys, int start, int end, int unused) {
		encryptXtea(keys, start, end, unused);
	}

	/** An int stored as its two low bytes, then its two high bytes, each pair big-endian (BitBuffer.readMiddleInt). */
	public int readIntV1(int unused) {
		position += 1095950436;
		int pos = position * -633134039;
		return ((data[pos - 2] & 0xff) << 24) + ((data[pos - 1] & 0xff) << 16) + ((data[pos - 4] & 0xff) << 8)
				+ (data[pos - 3] & 0xff);
	}

	public void encrypt(int[] keys, int start, int end, int unused) {
		encryptXtea(keys, start, end, unused);
	}

	/** Writes value as a 4-byte int, as writeInt does. */
	public void put(int value, int unused) {
		writeInt(value, unused);
	}

	public void putValue(int value, int unused) {
		writeInt(value, unused);
	}

	public void writeByteValue(int value, int unused) {
		writeByte(value, unused);
	}

	public void writeValue(int value, int unused) {
		writeByte(value, unused);
	}

	public void writeBoolean(int value, int unused) {
		writeByte(value, unused);
	}

	public void writeLengthPrefix(int value, int unused) {
		writeLengthByte(value, unused);
	}

	public void writeSizeByte(int value, int unused) {
		writeLengthByte(value, unused);
	}

	public void writeSizeShort(int value, int unused) {
		writeLengthShort(value, unused);
	}

	public void writeByteNegated(int value, int unused) {
		writeByteNeg(value, unused);
	}

	public void writeByteC(int value, int unused) {
		writeByteNeg(value, unused);
	}

	public void writeShortV1(int value, int unused) {
		writeShortAdd(value, unused);
	}

	public void writeShortAlt(int value, int unused) {
		writeShortLE(value, unused);
	}

	public void putShortAlt(int value, int unused) {
		writeShortLE(value, unused);
	}

	public void putShortMixed(int value, int unused) {
		writeShortLEAdd(value, unused);
	}

	/** putShortMixed under the name the walk packet builder uses. */
	public void writeShortA(int value, int unused) {
		writeShortLEAdd(value, unused);
	}

	/** A byte stored + 128, as the low byte of putShortMixed. */
	public void putByteMixed(int value, int unused) {
		writeByteAdd(value, unused);
	}

	/** writeIntAlt: the bytes of writeIntMiddleEndian with the two halves swapped. */
	public void writeIntInverseMiddleEndian(int value, int unused) {
		writeIntAlt(value, unused);
	}

	public void encryptRange(int[] keys, int start, int end, int unused) {
		encryptXtea(keys, start, end, unused);
	}

	/** Moves the position back to the start so the buffer can be filled again. */
	public void reset(int unused) {
		position = 0;
	}

	/**
	 * RSA-encrypts the bytes from 0 up to the position and puts the result back at the start,
	 * after its length as a short.
	 */
	public void encryptRsa(BigInteger exponent, BigInteger modulus, int unused) {
		int length = position * -633134039;
		position = 0;
		byte[] plain = new byte[length];
		readBytes(plain, 0, length, unused);
		byte[] encrypted = new BigInteger(plain).modPow(exponent, modulus).toByteArray();
		position = 0;
		writeShort(encrypted.length, unused);
		writeBytes(encrypted, 0, encrypted.length, unused);
	}

	/** The popped-id form of the set-hook op of IndexEntry.dispatch (ComponentHooks.setSeventeenth). */
	static void handleComponent(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ComponentHooks.setSeventeenth(component, stack);
	}
}
