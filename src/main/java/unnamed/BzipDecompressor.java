package unnamed;

/**
 * Unpacks bzip2 data stored without its four-byte "BZh" header: the blocks follow one another
 * from the given offset until the end-of-stream mark. Block checksums are not checked.
 */
public class BzipDecompressor {

	static final int MAX_GROUPS = 6;
	static final int MAX_CODE_LENGTH = 20;

	/** Shared block state; decompress holds the class lock while it uses it. */
	static int[] tt = new int[900000];

	byte[] input;
	int inputPosition;
	int bitBuffer;
	int bitCount;

	/**
	 * Writes the unpacked bytes of input[offset..inputLength) into output, at most outputLength
	 * of them, and returns how many were written.
	 */
	public static synchronized int decompress(byte[] output, int outputLength, byte[] input, int inputLength,
			int offset) {
		BzipDecompressor reader = new BzipDecompressor();
		reader.input = input;
		reader.inputPosition = offset;
		int written = 0;
		while (true) {
			int magic1 = reader.readBits(24);
			int magic2 = reader.readBits(24);
			if (magic1 == 0x177245 && magic2 == 0x385090) {
				return written;
			}
			if (magic1 != 0x314159 || magic2 != 0x265359) {
				throw new RuntimeException();
			}
			reader.readBits(16); // block checksum, in two halves
			reader.readBits(16);
			written = reader.readBlock(output, written, outputLength);
		}
	}

	int readBits(int count) {
		while (this.bitCount < count) {
			this.bitBuffer = this.bitBuffer << 8 | this.input[this.inputPosition++] & 0xff;
			this.bitCount += 8;
		}
		this.bitCount -= count;
		return this.bitBuffer >> this.bitCount & (1 << count) - 1;
	}

	int readBlock(byte[] output, int written, int outputLength) {
		if (readBits(1) != 0) {
			// randomised blocks are not written by any current compressor
			throw new RuntimeException();
		}
		int origin = readBits(24);

		boolean[] inUse = new boolean[256];
		int used = readBits(16);
		for (int i = 0; i < 16; i++) {
			if ((used & 0x8000 >> i) != 0) {
				int bits = readBits(16);
				for (int j = 0; j < 16; j++) {
					if ((bits & 0x8000 >> j) != 0) {
						inUse[i * 16 + j] = true;
					}
				}
			}
		}
		byte[] symbols = new byte[256];
		int symbolCount = 0;
		for (int i = 0; i < 256; i++) {
			if (inUse[i]) {
				symbols[symbolCount++] = (byte) i;
			}
		}
		int alphabetSize = symbolCount + 2;

		int groupCount = readBits(3);
		int selectorCount = readBits(15);
		if (groupCount < 2 || groupCount > MAX_GROUPS || selectorCount < 1) {
			throw new RuntimeException();
		}
		byte[] order = new byte[MAX_GROUPS];
		for (int i = 0; i < groupCount; i++) {
			order[i] = (byte) i;
		}
		byte[] selectors = new byte[selectorCount];
		for (int i = 0; i < selectorCount; i++) {
			int rank = 0;
			while (readBits(1) != 0) {
				rank++;
			}
			if (rank >= groupCount) {
				throw new RuntimeException();
			}
			byte group = order[rank];
			for (; rank > 0; rank--) {
				order[rank] = order[rank - 1];
			}
			order[0] = group;
			selectors[i] = group;
		}

		int[][] limits = new int[groupCount][MAX_CODE_LENGTH + 2];
		int[][] bases = new int[groupCount][MAX_CODE_LENGTH + 2];
		int[][] perms = new int[groupCount][alphabetSize];
		int[] minLengths = new int[groupCount];
		for (int g = 0; g < groupCount; g++) {
			int[] lengths = new int[alphabetSize];
			int length = readBits(5);
			for (int i = 0; i < alphabetSize; i++) {
				while (true) {
					if (length < 1 || length > MAX_CODE_LENGTH) {
						throw new RuntimeException();
					}
					if (readBits(1) == 0) {
						break;
					}
					length += readBits(1) == 0 ? 1 : -1;
				}
				lengths[i] = length;
			}
			int minLength = MAX_CODE_LENGTH;
			int maxLength = 0;
			for (int i = 0; i < alphabetSize; i++) {
				minLength = Math.min(minLength, lengths[i]);
				maxLength = Math.max(maxLength, lengths[i]);
			}
			minLengths[g] = minLength;
			// canonical codes: symbols in order of length, then of value
			int[] count = new int[MAX_CODE_LENGTH + 2];
			int p = 0;
			for (int len = minLength; len <= maxLength; len++) {
				for (int i = 0; i < alphabetSize; i++) {
					if (lengths[i] == len) {
						perms[g][p++] = i;
					}
				}
			}
			for (int i = 0; i < alphabetSize; i++) {
				count[lengths[i]]++;
			}
			int code = 0;
			int index = 0;
			for (int len = 1; len <= MAX_CODE_LENGTH; len++) {
				// bases[len]: index into perms of the first code of this length, less that code
				bases[g][len] = index - code;
				code += count[len];
				index += count[len];
				limits[g][len] = code - 1;
				code <<= 1;
			}
		}

		byte[] mtf = new byte[256];
		for (int i = 0; i < 256; i++) {
			mtf[i] = (byte) i;
		}
		int[] counts = new int[256];
		int end = symbolCount + 1;
		int blockLength = 0;
		int selector = 0;
		int groupLeft = 0;
		int group = 0;
		int run = 0;
		int runWeight = 1;
		while (true) {
			if (groupLeft == 0) {
				if (selector >= selectorCount) {
					throw new RuntimeException();
				}
				group = selectors[selector++];
				groupLeft = 50;
			}
			groupLeft--;
			int len = minLengths[group];
			int code = readBits(len);
			while (len <= MAX_CODE_LENGTH && code > limits[group][len]) {
				len++;
				code = code << 1 | readBits(1);
			}
			if (len > MAX_CODE_LENGTH) {
				throw new RuntimeException();
			}
			int symbol = perms[group][code + bases[group][len]];
			if (symbol <= 1) {
				// RUNA and RUNB: a run of the byte at the front of the list, counted in base 2
				run += (symbol + 1) * runWeight;
				runWeight <<= 1;
				continue;
			}
			if (run > 0) {
				int value = symbols[mtf[0] & 0xff] & 0xff;
				if (blockLength + run > tt.length) {
					throw new RuntimeException();
				}
				counts[value] += run;
				while (run-- > 0) {
					tt[blockLength++] = value;
				}
				run = 0;
				runWeight = 1;
			}
			if (symbol == end) {
				break;
			}
			int position = symbol - 1;
			byte front = mtf[position];
			System.arraycopy(mtf, 0, mtf, 1, position);
			mtf[0] = front;
			int value = symbols[front & 0xff] & 0xff;
			if (blockLength >= tt.length) {
				throw new RuntimeException();
			}
			counts[value]++;
			tt[blockLength++] = value;
		}
		if (origin < 0 || origin >= blockLength) {
			throw new RuntimeException();
		}

		// inverse transform: tt[i] gets, above its own byte, the index of the byte that follows
		int[] starts = new int[256];
		for (int i = 0, sum = 0; i < 256; i++) {
			starts[i] = sum;
			sum += counts[i];
		}
		for (int i = 0; i < blockLength; i++) {
			int value = tt[i] & 0xff;
			tt[starts[value]++] |= i << 8;
		}

		// undo the first run-length step: four equal bytes are followed by a count of more
		int next = tt[origin] >> 8;
		int last = -1;
		int same = 0;
		for (int i = 0; i < blockLength; i++) {
			int entry = tt[next];
			int value = entry & 0xff;
			next = entry >> 8;
			if (same == 4) {
				for (int k = 0; k < value; k++) {
					if (written >= outputLength) {
						throw new RuntimeException();
					}
					output[written++] = (byte) last;
				}
				same = 0;
				last = -1;
				continue;
			}
			if (value == last) {
				same++;
			} else {
				same = 1;
				last = value;
			}
			if (written >= outputLength) {
				throw new RuntimeException();
			}
			output[written++] = (byte) value;
		}
		// the next block starts after this one's end-of-block code
		return written;
	}
}
