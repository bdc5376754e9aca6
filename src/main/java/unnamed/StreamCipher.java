package unnamed;

/**
 * The ISAAC key stream that both ends of a game connection run from the same seed: each packet
 * opcode byte is sent plus the next key and read minus it.
 */
public final class StreamCipher {
	private final int[] results = new int[256];
	private final int[] memory = new int[256];
	private int count;
	private int accumulator;
	private int last;
	private int counter;

	/** Seeds the stream with the given keys (the session's four login keys). */
	public StreamCipher(int[] seed) {
		for (int i = 0; i < seed.length && i < 256; i++) {
			results[i] = seed[i];
		}
		init();
	}

	/** Returns the next key and moves on. */
	public int nextKey(int dummy) {
		if (count == 0) {
			generate();
			count = 256;
		}
		return results[--count];
	}

	/** Returns the key that the next call to nextKey will return, without using it. */
	public int peekKey(int dummy) {
		if (count == 0) {
			generate();
			count = 256;
		}
		return results[count - 1];
	}

	private void generate() {
		last += ++counter;
		for (int i = 0; i < 256; i++) {
			int x = memory[i];
			switch (i & 3) {
			case 0:
				accumulator ^= accumulator << 13;
				break;
			case 1:
				accumulator ^= accumulator >>> 6;
				break;
			case 2:
				accumulator ^= accumulator << 2;
				break;
			default:
				accumulator ^= accumulator >>> 16;
				break;
			}
			accumulator += memory[(i + 128) & 255];
			int y = memory[(x >>> 2) & 255] + accumulator + last;
			memory[i] = y;
			last = memory[(y >>> 10) & 255] + x;
			results[i] = last;
		}
	}

	private void init() {
		int a = 0x9e3779b9, b = a, c = a, d = a, e = a, f = a, g = a, h = a;
		for (int i = 0; i < 4; i++) {
			a ^= b << 11; d += a; b += c;
			b ^= c >>> 2; e += b; c += d;
			c ^= d << 8; f += c; d += e;
			d ^= e >>> 16; g += d; e += f;
			e ^= f << 10; h += e; f += g;
			f ^= g >>> 4; a += f; g += h;
			g ^= h << 8; b += g; h += a;
			h ^= a >>> 9; c += h; a += b;
		}
		for (int pass = 0; pass < 2; pass++) {
			int[] source = pass == 0 ? results : memory;
			for (int i = 0; i < 256; i += 8) {
				a += source[i]; b += source[i + 1]; c += source[i + 2]; d += source[i + 3];
				e += source[i + 4]; f += source[i + 5]; g += source[i + 6]; h += source[i + 7];
				a ^= b << 11; d += a; b += c;
				b ^= c >>> 2; e += b; c += d;
				c ^= d << 8; f += c; d += e;
				d ^= e >>> 16; g += d; e += f;
				e ^= f << 10; h += e; f += g;
				f ^= g >>> 4; a += f; g += h;
				g ^= h << 8; b += g; h += a;
				h ^= a >>> 9; c += h; a += b;
				memory[i] = a; memory[i + 1] = b; memory[i + 2] = c; memory[i + 3] = d;
				memory[i + 4] = e; memory[i + 5] = f; memory[i + 6] = g; memory[i + 7] = h;
			}
		}
		generate();
		count = 256;
	}
}
