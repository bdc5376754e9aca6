/*
 * Computes a 512-bit hash. update buffers input bytes into a 64-byte block and runs processBlock
 * on each full one, and digest pads the tail with a 0x80 byte, zeros and the 64-bit bit count
 * before a final block. The chaining value lives in hash, while the static tables C and RC are
 * built once and then only read. digest does not reset, so an instance needs reset before it is
 * used again.
 */
package unnamed;

/**
 * The Whirlpool hash (512-bit digest). Call reset, then update with the data (its length given in
 * bits, a multiple of 8), then digest to take the 64-byte result.
 */
public class HashFunction {
	static final int ROUNDS = 10;
	/**
	 * Each row is the previous one rotated right by 8 bits, so one lookup folds the substitution
	 * and the column mixing for a byte at position t.
	 */
	static final long[][] C = new long[8][256];
	/**
	 * RC[0] stays 0 and is never read; round r takes byte j from C[j] at entry 8(r - 1) + j.
	 */
	static final long[] RC = new long[ROUNDS + 1];

	static {
		// The S-box is built from the 4-bit mini-boxes E, its inverse and R.
		int[] e = { 0x1, 0xb, 0x9, 0xc, 0xd, 0x6, 0xf, 0x3, 0xe, 0x8, 0x7, 0x4, 0xa, 0x2, 0x5, 0x0 };
		int[] r = { 0x7, 0xc, 0xb, 0xd, 0xe, 0x4, 0x9, 0xf, 0x6, 0x3, 0x8, 0xa, 0x2, 0x5, 0x1, 0x0 };
		int[] eInverse = new int[16];
		for (int i = 0; i < 16; i++) {
			eInverse[e[i]] = i;
		}
		for (int x = 0; x < 256; x++) {
			int left = e[x >> 4];
			int right = eInverse[x & 0xf];
			int mixed = r[left ^ right];
			// v1 is the substituted byte for x; v2, v4 and v8 are it times 2, 4 and 8, and v5 and
			// v9 are times 5 and 9 by XOR.
			long v1 = e[left ^ mixed] << 4 | eInverse[right ^ mixed];
			long v2 = double8(v1);
			long v4 = double8(v2);
			long v5 = v4 ^ v1;
			long v8 = double8(v4);
			long v9 = v8 ^ v1;
			C[0][x] = v1 << 56 | v1 << 48 | v4 << 40 | v1 << 32 | v8 << 24 | v5 << 16 | v2 << 8 | v9;
			for (int t = 1; t < 8; t++) {
				C[t][x] = C[t - 1][x] >>> 8 | C[t - 1][x] << 56;
			}
		}
		for (int round = 1; round <= ROUNDS; round++) {
			int i = 8 * (round - 1);
			RC[round] = C[0][i] & 0xff00000000000000L ^ C[1][i + 1] & 0x00ff000000000000L
					^ C[2][i + 2] & 0x0000ff0000000000L ^ C[3][i + 3] & 0x000000ff00000000L
					^ C[4][i + 4] & 0x00000000ff000000L ^ C[5][i + 5] & 0x0000000000ff0000L
					^ C[6][i + 6] & 0x000000000000ff00L ^ C[7][i + 7] & 0x00000000000000ffL;
		}
	}

	/** Multiplies by 2 in GF(2^8) modulo x^8 + x^4 + x^3 + x^2 + 1. */
	static long double8(long value) {
		value <<= 1;
		// One reduction is enough because inputs stay below 0x100; for example, 0x80 shifts to
		// 0x100, and XOR with 0x11d gives 0x1d.
		return value >= 0x100L ? value ^ 0x11dL : value;
	}

	final long[] hash = new long[8];
	final byte[] block = new byte[64];
	int blockLength;
	long byteCount;

	public void reset(int unused) {
		for (int i = 0; i < 8; i++) {
			hash[i] = 0L;
		}
		blockLength = 0;
		byteCount = 0L;
	}

	/** Adds bits / 8 bytes of data to the hash. */
	public void update(byte[] data, long bits) {
		// Only whole bytes are taken, so 20 bits adds 2 bytes and the last 4 bits are dropped.
		int length = (int) (bits >>> 3);
		for (int i = 0; i < length; i++) {
			block[blockLength++] = data[i];
			if (blockLength == 64) {
				processBlock();
				blockLength = 0;
			}
		}
		byteCount += length;
	}

	/** Pads, finishes, and writes the 64-byte digest into out at offset. */
	public void digest(byte[] out, int offset, int unused) {
		long bitCount = byteCount << 3;
		block[blockLength++] = (byte) 0x80;
		// Past 32 bytes the zero run and length field no longer fit, so this block is zero-filled
		// and processed first; 40 input bytes become 41 and need an extra block.
		if (blockLength > 32) {
			while (blockLength < 64) {
				block[blockLength++] = 0;
			}
			processBlock();
			blockLength = 0;
		}
		while (blockLength < 56) {
			block[blockLength++] = 0;
		}
		for (int i = 7; i >= 0; i--) {
			block[blockLength++] = (byte) (bitCount >>> 8 * i);
		}
		processBlock();
		for (int i = 0; i < 8; i++) {
			for (int b = 0; b < 8; b++) {
				out[offset + i * 8 + b] = (byte) (hash[i] >>> 56 - 8 * b);
			}
		}
	}

	/**
	 * The key schedule runs on k starting from hash, the state starts as data XOR hash, and the
	 * result is folded back into hash with both.
	 */
	void processBlock() {
		long[] k = new long[8];
		long[] state = new long[8];
		long[] data = new long[8];
		long[] l = new long[8];
		for (int i = 0; i < 8; i++) {
			long value = 0L;
			for (int b = 0; b < 8; b++) {
				value = value << 8 | block[i * 8 + b] & 0xffL;
			}
			data[i] = value;
			k[i] = hash[i];
			state[i] = value ^ k[i];
		}
		for (int round = 1; round <= ROUNDS; round++) {
			for (int i = 0; i < 8; i++) {
				l[i] = 0L;
				for (int t = 0, s = 56; t < 8; t++, s -= 8) {
					// Byte t, counted from the top, comes from word i - t mod 8, which folds the
					// column shift into the lookup.
					l[i] ^= C[t][(int) (k[i - t & 7] >>> s) & 0xff];
				}
			}
			for (int i = 0; i < 8; i++) {
				k[i] = l[i];
			}
			// Only the first key word receives the round constant.
			k[0] ^= RC[round];
			for (int i = 0; i < 8; i++) {
				l[i] = k[i];
				for (int t = 0, s = 56; t < 8; t++, s -= 8) {
					l[i] ^= C[t][(int) (state[i - t & 7] >>> s) & 0xff];
				}
			}
			for (int i = 0; i < 8; i++) {
				state[i] = l[i];
			}
		}
		for (int i = 0; i < 8; i++) {
			hash[i] ^= state[i] ^ data[i];
		}
	}
}
