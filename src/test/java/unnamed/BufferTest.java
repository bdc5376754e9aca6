package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

/** The byte encodings the packet builders write and the decoders read back. */
class BufferTest {

	static BitBuffer reread(Buffer written) {
		BitBuffer in = new BitBuffer(written.position * -633134039);
		System.arraycopy(written.data, 0, in.data, 0, in.data.length);
		return in;
	}

	/** Each outgoing encoding comes back through the reader the incoming packet decoders use. */
	@Test
	void packetEncodingsReadBackByTheirReaders() {
		Buffer out = new Buffer(100);
		out.writeByteAdd(200, 0);
		out.writeByteNeg(7, 0);
		out.writeByteSub(9, 0);
		out.writeShortAdd(0xabcd, 0);
		out.writeShortLE(0x1234, 0);
		out.writeShortLEAdd(0xfe01, 0);
		out.writeIntLE(0x89abcdef, 0);
		out.writeIntMiddleEndian(0x01234567, 0);
		out.writeIntAlt(0xfedcba98, 0);
		out.writeShort(-2, 0);
		out.writeMedium(0x123456, 0);
		out.writeLong(-1234567890123L);
		out.writeString("a\u20ac\u0160\u00ff\u0178z", 0);
		BitBuffer in = reread(out);
		assertEquals(200, in.readAddedUnsignedByte(0));
		assertEquals(7, in.readNegatedUnsignedByte(0));
		assertEquals(9, in.readSubtractedUnsignedByte(0));
		assertEquals(0xabcd, in.readAddedShort(0));
		assertEquals(0x1234, in.readLittleShort(0));
		assertEquals(0xfe01, in.readLittleAddedShort(0));
		assertEquals(0x89abcdef, in.readLittleInt(0));
		assertEquals(0x01234567, in.readMiddleInt(0));
		assertEquals(0xfedcba98, in.readInvertedInt(0));
		assertEquals(-2, in.readShort(0));
		assertEquals(0x123456, in.readMedium(0));
		assertEquals(-1234567890123L, in.readLong(0));
		assertEquals("a\u20ac\u0160\u00ff\u0178z", in.readString(0));
		assertEquals(in.data.length, in.position * -633134039);
	}

	/** Bytes written with one end's cipher are read back by the other end's, seeded the same. */
	@Test
	void cipheredBytesReadBackWithTheSameSeed() {
		int[] seed = {1, 2, 3, 4};
		BitBuffer out = new BitBuffer(10);
		out.setCipher(new StreamCipher(seed));
		out.writeEncryptedByte(200, 0);
		out.writeEncryptedByte(0x80 + 1, 0);
		out.writeEncryptedByte(2, 0);
		BitBuffer in = reread(out);
		in.setCipher(new StreamCipher(seed));
		assertEquals(200, in.readUnsignedByte((byte) 0));
		assertEquals(258, in.readSmart((byte) 0));
	}

	/** Smarts laid out byte by byte as the definition decoders find them. */
	@Test
	void smartsDecodeAsLaidOut() {
		Buffer in = new Buffer(new byte[] {5, (byte) 0x80, (byte) 0x80, 0, (byte) 0xc0, 0, 0x7f, (byte) 0xff,
				(byte) 0x80, 0, (byte) 0x80, 0, (byte) 0xff, (byte) 0xff, 3, (byte) 0x81, 0x01});
		assertEquals(5, in.readSmart(0));
		assertEquals(128, in.readSmart(0));
		assertEquals(-64, in.readShortSmart(0));
		assertEquals(0, in.readShortSmart(0));
		assertEquals(-1, in.readBigSmart(0));
		assertEquals(32768, in.readBigSmart(0));
		assertEquals(32767 + 3, in.readLargeSmart(0));
		assertEquals(129, in.readVarInt(0));
	}

	/** XTEA decryption (map data) undoes encryption over whole blocks and leaves the tail. */
	@Test
	void xteaDecryptUndoesEncrypt() {
		int[] keys = {0x01234567, 0x89abcdef, 0x0f1e2d3c, 0x4b5a6978};
		byte[] plain = new byte[21];
		for (int i = 0; i < plain.length; i++) {
			plain[i] = (byte) (i * 13);
		}
		Buffer buffer = new Buffer(plain.clone());
		buffer.encryptXtea(keys, 2, 21, 0);
		assertFalse(java.util.Arrays.equals(plain, buffer.data));
		assertEquals(plain[0], buffer.data[0]);
		assertEquals(plain[20], buffer.data[20]);
		buffer.decryptXtea(keys, 2, 21, 0);
		assertArrayEquals(plain, buffer.data);
	}

	/** The checksum archives are checked with is the standard CRC-32. */
	@Test
	void archiveChecksumIsCrc32() {
		byte[] data = "checksum of an archive".getBytes();
		CRC32 crc = new CRC32();
		crc.update(data, 3, 10);
		assertEquals((int) crc.getValue(), ComponentOwnerAdapter.computeCrc32(data, 3, 13, 0));
	}
}
