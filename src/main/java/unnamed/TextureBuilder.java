package unnamed;

import java.util.Random;

/**
 * One-dimensional gradient noise summed over octaves, in 4.12 fixed point (4096 is 1.0). The int
 * fields are kept encoded, as LocationSpawn.buildTexturePixels writes them: width is the seed,
 * height the number of octaves, stride the frequency factor between octaves in quarters (8 doubles
 * it), pitch the number of lattice cells the first octave spans over the table, scale the amplitude
 * factor between octaves (4.12). With wrap set the table repeats seamlessly.
 */
public class TextureBuilder {

	int width;
	int height;
	int stride;
	int pitch;
	int scale;
	boolean wrap;

	/** 256 gradients in 4.12, from -4096 to 4096, shuffled by the seed. */
	private int[] gradients;
	/** Permutation of 0..255, repeated once so index + 1 never leaves it. */
	private int[] permutation;

	/** Builds the gradient and permutation tables from the seed. */
	void init(int dummy) {
		Random random = new Random(width * 1796513875);
		gradients = new int[256];
		permutation = new int[512];
		for (int i = 0; i < 256; i++) {
			gradients[i] = random.nextInt(8193) - 4096;
			permutation[i] = i;
		}
		for (int i = 255; i > 0; i--) {
			int j = random.nextInt(i + 1);
			int swap = permutation[i];
			permutation[i] = permutation[j];
			permutation[j] = swap;
		}
		System.arraycopy(permutation, 0, permutation, 256, 256);
	}

	/**
	 * Fills out from offset to its end; the whole range counts as one period of the first octave.
	 */
	void fill(int offset, int[] out, int dummy) {
		int count = out.length - offset;
		if (count <= 0) {
			return;
		}
		int octaves = height * -1641064485;
		int factor = stride * 448728301;
		int persistence = scale * -1549864757;
		for (int i = 0; i < count; i++) {
			int sum = 0;
			int amplitude = 4096;
			long cells = pitch * -1075754719;
			for (int octave = 0; octave < octaves && cells > 0; octave++) {
				// Position in 16.12 lattice units.
				long position = (long) i * cells * 4096L / count;
				int cell = (int) (position >> 12);
				int frac = (int) (position & 0xfff);
				int next = cell + 1;
				if (wrap) {
					cell %= cells;
					next %= cells;
				}
				int g0 = gradients[permutation[cell & 0xff]];
				int g1 = gradients[permutation[next & 0xff]];
				int v0 = g0 * frac >> 12;
				int v1 = g1 * (frac - 4096) >> 12;
				// Smoothstep fade 3t^2 - 2t^3.
				int fade = frac * frac >> 12;
				fade = fade * (12288 - 2 * frac) >> 12;
				int value = v0 + ((v1 - v0) * fade >> 12);
				sum += value * amplitude >> 12;
				amplitude = amplitude * persistence >> 12;
				cells = cells * factor / 4;
			}
			out[offset + i] = sum;
		}
	}
}
