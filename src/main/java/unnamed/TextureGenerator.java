/*
 * Builds a byte volume of width × height × depth by summing noise octaves that a PrimitiveRenderer
 * produces one depth slice at a time. generate allocates the array, fillRows walks the slices and
 * moves the write offset forward one slice per step, and fillOctave adds each octave into its
 * slice and then adds 127. The class cannot be instantiated; its constructor always throws.
 */
package unnamed;

public class TextureGenerator {
	TextureGenerator() throws Throwable {
		throw new Error();
	}

	public static byte[] generate(int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence) {
		// If depth is 0 the slice loop never runs, and if width or height is 0 each slice has no
		// bytes to fill.
		byte[] data = new byte[width * height * depth];
		int offset = 0;
		fillRows(width, height, depth, octaves, renderer, frequencyX, frequencyY, frequencyZ, amplitude, persistence, data, offset);
		return data;
	}

	public static byte[] generateAlt(int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence) {
		byte[] data = new byte[width * height * depth];
		int offset = 0;
		fillRows(width, height, depth, octaves, renderer, frequencyX, frequencyY, frequencyZ, amplitude, persistence, data, offset);
		return data;
	}

	static void fillRows(int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence, byte[] arr, int offset) {
		for (int i = 0; i < depth; i++) {
			// offset is a local copy starting at the caller's value, so slice i is written from
			// offset + i × width × height.
			fillOctave(i, width, height, depth, octaves, renderer, frequencyX, frequencyY, frequencyZ, amplitude, persistence, arr, offset);
			offset += width * height;
		}
	}

	static void fillRowsAlt(int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence, byte[] arr, int offset) {
		for (int i = 0; i < depth; i++) {
			fillOctave(i, width, height, depth, octaves, renderer, frequencyX, frequencyY, frequencyZ, amplitude, persistence, arr, offset);
			offset += width * height;
		}
	}

	// Sums all octaves into slice j, doubling the frequencies and scaling the amplitude each step, then shifts by 127.
	static void fillOctave(int j, int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence, byte[] arr, int offset) {
		final int size = width * height;
		final float[] floats = new float[size];
		// Each octave doubles all three frequencies and multiplies the amplitude by persistence.
		// For example, frequencyX 4, amplitude 1 and persistence 0.5 give the renderer 4/width
		// with amplitude 127, then 8/width with 63.5.
		for (int i = 0; i < octaves; i++) {
			int position = offset;
			renderer.drawTexturedTriangle(j, width, height, depth, frequencyX / width, frequencyY / height, frequencyZ / depth, amplitude * 127.0F, floats, 0);
			for (int index = 0; index < size; index++) {
				// The sum is a float; casting it to byte truncates to int and keeps the low 8
				// bits, so totals outside -128..127 wrap.
				arr[position] = (byte) (arr[position] + floats[index]);
				position++;
			}
			frequencyX *= 2.0F;
			frequencyY *= 2.0F;
			frequencyZ *= 2.0F;
			amplitude *= persistence;
		}
		int position = offset;
		for (int index = 0; index < size; index++) {
			// The final +127 also wraps within the byte; for example, a sum of 10 becomes 137,
			// which is stored as -119.
			arr[position] = (byte) (arr[position] + 127);
			position++;
		}
	}

	/**
	 * Same accumulation as fillOctave; the explicit int cast and the compound += produce the same
	 * byte results as the casts there.
	 */
	static void applyOctaves(int j, int width, int height, int depth, int octaves, PrimitiveRenderer renderer, float frequencyX, float frequencyY, float frequencyZ, float amplitude, float persistence, byte[] arr, int offset) {
		final int size = width * height;
		final float[] floats = new float[size];
		for (int i = 0; i < octaves; i++) {
			int position = offset;
			renderer.drawTexturedTriangle(j, width, height, depth, frequencyX / width, frequencyY / height, frequencyZ / depth, amplitude * 127.0F, floats, 0);
			for (int index = 0; index < size; index++) {
				arr[position] = (byte) (int) (arr[position] + floats[index]);
				position++;
			}
			frequencyX *= 2.0F;
			frequencyY *= 2.0F;
			frequencyZ *= 2.0F;
			amplitude *= persistence;
		}
		int position = offset;
		for (int index = 0; index < size; index++) {
			arr[position] += 127;
			position++;
		}
	}
}
