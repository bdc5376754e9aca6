/*
 * Generates tileable fixed-point 3D gradient noise over a grid and hands the results to subclasses
 * through abstract callbacks. The constructor stores the seed, the periods and the octave count,
 * builds the per-octave frequency multipliers and shuffles a seeded permutation table.
 * sampleVolume and fillVolume then call reset once and walk the grid with x fastest. At each point
 * they evaluate every octave, calling emitOctave for each octave and emitRow after the last one.
 * All arithmetic uses 12 fractional bits, with ONE standing for 1.0, and fade weights come from
 * curveTable, which the static block fills once.
 */
package unnamed;

import java.util.Random;

public abstract class OctaveNoise3D {


	abstract void emitRow();


	abstract void beginSample();
/**
 * Holds fadeOf(t) for every 12-bit fraction t from 0 to ONE - 1, so the sampling loops look up
 * fade weights instead of evaluating the polynomial.
 */
public static final int[] curveTable;
	static final int flushRow;

	/**
	 * Shuffled entries are copied into the upper half, so a hash plus a lattice index of up to 255
	 * stays inside the 512 slots without wrapping.
	 */
	short[] permutation = new short[512];
	static final int FRAC_BITS = 12;

	static final int ONE = 1 << FRAC_BITS;

	int seed = 0;
	/**
	 * amplitudes[i] is 2^i and scales both the sample position and the wrap period of octave i.
	 */
	short[] amplitudes;
	int periodZ;

	abstract void setSampleAt(int sampleIndex, int value);


	abstract void finishSample();

	/**
	 * fadeTable is used as the Y-axis period, in the same role periodX and periodZ play for X and
	 * Z.
	 */
	int fadeTable;
	int octaves;

	static final int fadeValue(int t) {
		// Improved Perlin fade curve: 6t^5 - 15t^4 + 10t^3
		// in 12-bit fixed point. A multiplication of two 12-bit
		// values produces a 24-bit product which we arithmetic-
		// shift back down to 12 bits before the next multiply so
		// the intermediate terms stay within int range and the
		// final curve value ends up in [0, ONE].
		return (ONE * 10 + ((t * 6 - ONE * 15) * t >> FRAC_BITS))
				* (t * (t * t >> FRAC_BITS) >> FRAC_BITS) >> FRAC_BITS;
	}

	/**
	 * Smooth-step fade curve in 12-bit fixed point:
	 * fadeCurve(0) == 0, fadeCurve(4096) == 4096.
	 */
	static final int fadeCurve(int t) {
		return (ONE * 10 + ((t * 6 - ONE * 15) * t >> FRAC_BITS))
				* (t * (t * t >> FRAC_BITS) >> FRAC_BITS) >> FRAC_BITS;
	}

	int periodX;

	/**
	 * Precompute amplitudes[i] = 2^i for use as the per-octave
	 * frequency multipliers of the volume samplers.
	 */
	void initAmplitudes() {
		amplitudes = new short[octaves];
		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	static {
		flushRow = ONE - 1;
		// curveTable has ONE entries because tx, ty and tz are masked with ONE - 1 and so always
		// fall in 0 to 4095.
		curveTable = new int[ONE];
		for (int i = 0; i < ONE; i++) {
			curveTable[i] = fadeOf(i);
		}
	}

	void shufflePermutation() {
		// Random is seeded with seed, so equal seeds always yield the same permutation table.
		final Random random = new Random(seed);

		for (int i = 0; i < 255; i++) {
			permutation[i] = (short) i;
		}

		// Walks k down from 255 to 1, swapping entry k with an entry picked by
		// RandomUtil.nextIndex, and copies the value placed at k into slot 256 + k.
		for (int i = 0; i < 255; i++) {
			final int k = 255 - i;
			final int pickIndex = RandomUtil.nextIndex(random, k, -198710709);

			final short temp = permutation[pickIndex];
			permutation[pickIndex] = permutation[k];
			permutation[256 + k] = permutation[k] = temp;
		}
	}


	OctaveNoise3D(final int seed, final int octaves, final int periodX, final int fadeTable, final int periodZ) {
		this.fadeTable = 4;
		this.periodZ = 4;
		this.periodX = 4;
		this.octaves = 4;
		this.seed = seed;
		this.periodX = periodX;
		this.fadeTable = fadeTable;
		this.periodZ = periodZ;
		this.octaves = octaves;
		// octaves must be set before initOctaveWeights, which sizes amplitudes from it;
		// shufflePermutation reads seed, which is set above.
		initOctaveWeights();
		shufflePermutation();
	}

	abstract void setSample(int sampleIndex, int value);


	/**
	 * Parent-class gradient function used by the octave evaluation
	 * pipeline.
	 */
	static int gradientB(final int hash, final int x, final int y, final int z) {
		// The low four bits choose which two of x, y and z are summed and with which signs; for
		// hash 5, u = x and v = z, bit 0 negates u and bit 1 is clear, giving z - x.
		final int h = hash & 15;
		final int u = h < 8 ? x : y;
		final int v = h < 4 ? y : h != 12 && h != 14 ? z : x;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	/**
	 * Samples a sizeX by sizeY by sizeZ grid spread evenly over one unit; a zero size gives no
	 * emitOctave or emitRow calls, though reset still runs.
	 */
	void sampleVolume(final int sizeX, final int sizeY, final int sizeZ) {
		int xs[] = new int[sizeX];
		int ys[] = new int[sizeY];
		int zs[] = new int[sizeZ];

		for (int i = 0; i < xs.length; i++) {
			// Positions are fractions of ONE; sizeX 4 gives 0, 1024, 2048 and 3072, never reaching
			// ONE itself.
			xs[i] = ONE * i / xs.length;
		}

		for (int i = 0; i < ys.length; i++) {
			ys[i] = ONE * i / ys.length;
		}

		for (int i = 0; i < zs.length; i++) {
			zs[i] = ONE * i / zs.length;
		}

		reset();

		for (int zi = 0; zi < zs.length; zi++) {
			for (int yi = 0; yi < ys.length; yi++) {
				for (int xi = 0; xi < xs.length; xi++) {
					for (int octave = 0; octave < octaves; octave++) {
						// Fixed-point octave scaling. `amplitudes[i]` is
						// an integer (2^i) so `amplitude * ONE` lifts it
						// into the Perlin fixed-point domain. The
						// subsequent `X * amplitude >> 12` are integer
						// multiplies by the octave factor.
						final int octave_mul = amplitudes[octave] * ONE;
						final int octave_wx = periodX * octave_mul >> FRAC_BITS;
						final int octave_wy = fadeTable * octave_mul >> FRAC_BITS;
						final int octave_wz = periodZ * octave_mul >> FRAC_BITS;
						// Worked case: sizeX 8, periodX 4 and octave 1 give octave_mul 8192 and
						// octave_wx 8; xs[7] = 3584 becomes octave_x 7168 and fx 28672, so ix is 7
						// and tx is 0.
						final int octave_x = xs[xi] * octave_mul >> FRAC_BITS;
						final int octave_y = ys[yi] * octave_mul >> FRAC_BITS;
						final int octave_z = zs[zi] * octave_mul >> FRAC_BITS;
						final int fx = octave_x * periodX;
						final int fy = octave_y * fadeTable;
						final int fz = octave_z * periodZ;
						final int ix = fx >> FRAC_BITS;
						// Continuing that case, ix + 1 = 8 reaches octave_wx, so ix1 wraps to 0
						// and the noise repeats every periodX * 2^octave cells along X; Y and Z
						// wrap the same way.
						final int ix1 = ix + 1 >= octave_wx ? 0 : ix + 1 & 255;
						final int iy = fy >> FRAC_BITS;
						final int iy1 = iy + 1 >= octave_wy ? 0 : iy + 1 & 255;
						final int iz = fz >> FRAC_BITS;
						final int iz1 = iz + 1 >= octave_wz ? 0 : iz + 1 & 255;
						// The low 12 bits are the offset inside the cell, and tx1 to tz1 below are
						// that offset measured from the far corner, which is always negative.
						final int tx = fx & ONE - 1;
						final int ty = fy & ONE - 1;
						final int tz = fz & ONE - 1;
						final int fadeX = curveTable[tx];
						final int fadeY = curveTable[ty];
						final int fadeZ = curveTable[tz];
						final int tx1 = tx - ONE;
						final int ty1 = ty - ONE;
						final int tz1 = tz - ONE;
						// Hashes chain through permutation by z first, then y, then x, giving each
						// of the eight cell corners its own gradient selector.
						final int hz0 = permutation[iz & 255];
						final int hz1 = permutation[iz1];
						final int hyz00 = permutation[hz0 + (iy & 255)];
						final int hyz01 = permutation[hz0 + iy1];
						final int hyz10 = permutation[hz1 + (iy & 255)];
						final int hyz11 = permutation[hz1 + iy1];
						final int gx0y0z0 = gradientB(permutation[hyz00 + (ix & 255)], tx, ty, tz);
						final int gx1y0z0 = gradientB(permutation[hyz00 + ix1], tx1, ty, tz);
						// Each blend is a + (fade * (b - a) >> 12); the four X blends feed two Y
						// blends, which the Z blend combines into the octave's value.
						final int lerpX0 = gx0y0z0 + (fadeX * (gx1y0z0 - gx0y0z0) >> FRAC_BITS);
						final int gx0y1z0 = gradientB(permutation[hyz01 + (ix & 255)], tx, ty1, tz);
						final int gx1y1z0 = gradientB(permutation[hyz01 + ix1], tx1, ty1, tz);
						final int lerpX1 = gx0y1z0 + (fadeX * (gx1y1z0 - gx0y1z0) >> FRAC_BITS);
						final int lerpY0 = lerpX0 + (fadeY * (lerpX1 - lerpX0) >> FRAC_BITS);
						final int gx0y0z1 = gradientB(permutation[hyz10 + (ix & 255)], tx, ty, tz1);
						final int gx1y0z1 = gradientB(permutation[hyz10 + ix1], tx1, ty, tz1);
						final int lerpX2 = gx0y0z1 + (fadeX * (gx1y0z1 - gx0y0z1) >> FRAC_BITS);
						final int gx0y1z1 = gradientB(permutation[hyz11 + (ix & 255)], tx, ty1, tz1);
						final int gx1y1z1 = gradientB(permutation[hyz11 + ix1], tx1, ty1, tz1);
						final int lerpX3 = gx0y1z1 + (fadeX * (gx1y1z1 - gx0y1z1) >> FRAC_BITS);
						final int lerpY1 = lerpX2 + (fadeY * (lerpX3 - lerpX2) >> FRAC_BITS);
						final int finalValue = lerpY0 + (fadeZ * (lerpY1 - lerpY0) >> FRAC_BITS);
						// emitOctave runs once per octave at every grid point, and emitRow follows
						// after the last octave of that point.
						emitOctave(octave, finalValue);
					}

					emitRow();
				}
			}
		}
	}

	abstract void emitOctave(int octave, int value);

	// Called once before the sample loops of a volume start.
	abstract void reset();

	/**
	 * Same polynomial as fadeValue and fadeCurve; the static block uses this one to fill
	 * curveTable.
	 */
	final static int fadeOf(int t) {
		return (ONE * 10 + ((t * 6 - ONE * 15) * t >> FRAC_BITS))
				* (t * (t * t >> FRAC_BITS) >> FRAC_BITS) >> FRAC_BITS;
	}

	/**
	 * Parent-class gradient function used by the octave evaluation
	 * pipeline.
	 */
	static int gradientA(final int hash, final int x, final int y, final int z) {
		// Same selection as gradientB; the sampling loops call gradientB.
		final int h = hash & 15;
		final int u = h < 8 ? x : y;
		final int v = h < 4 ? y : h != 12 && h != 14 ? z : x;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	/**
	 * Builds a fresh amplitudes array of length octaves; initAmplitudes, resetAmplitudes,
	 * fillAmplitudes, computeAmplitudes and buildAmplitudes do the same.
	 */
	void initOctaveWeights() {
		amplitudes = new short[octaves];

		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	void resetAmplitudes() {
		amplitudes = new short[octaves];

		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	void fillAmplitudes() {
		amplitudes = new short[octaves];

		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	void computeAmplitudes() {
		amplitudes = new short[octaves];

		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	void buildAmplitudes() {
		amplitudes = new short[octaves];

		for (int i = 0; i < octaves; i++) {
			amplitudes[i] = (short) Math.pow(2, i);
		}
	}

	/**
	 * Runs the same grid walk and octave evaluation as sampleVolume, with the same callbacks in
	 * the same order.
	 */
	void fillVolume(final int sizeX, final int sizeY, final int sizeZ) {
		int xs[] = new int[sizeX];
		int ys[] = new int[sizeY];
		int zs[] = new int[sizeZ];

		for (int i = 0; i < xs.length; i++) {
			xs[i] = ONE * i / xs.length;
		}

		for (int i = 0; i < ys.length; i++) {
			ys[i] = ONE * i / ys.length;
		}

		for (int i = 0; i < zs.length; i++) {
			zs[i] = ONE * i / zs.length;
		}

		reset();

		for (int zi = 0; zi < zs.length; zi++) {
			for (int yi = 0; yi < ys.length; yi++) {
				for (int xi = 0; xi < xs.length; xi++) {
					for (int octave = 0; octave < octaves; octave++) {
						final int octave_mul = amplitudes[octave] * ONE;
						final int octave_wx = periodX * octave_mul >> FRAC_BITS;
						final int octave_wy = fadeTable * octave_mul >> FRAC_BITS;
						final int octave_wz = periodZ * octave_mul >> FRAC_BITS;
						final int octave_x = xs[xi] * octave_mul >> FRAC_BITS;
						final int octave_y = ys[yi] * octave_mul >> FRAC_BITS;
						final int octave_z = zs[zi] * octave_mul >> FRAC_BITS;
						final int fx = octave_x * periodX;
						final int fy = octave_y * fadeTable;
						final int fz = octave_z * periodZ;
						final int ix = fx >> FRAC_BITS;
						final int ix1 = ix + 1 >= octave_wx ? 0 : ix + 1 & 255;
						final int iy = fy >> FRAC_BITS;
						final int iy1 = iy + 1 >= octave_wy ? 0 : iy + 1 & 255;
						final int iz = fz >> FRAC_BITS;
						final int iz1 = iz + 1 >= octave_wz ? 0 : iz + 1 & 255;
						final int tx = fx & ONE - 1;
						final int ty = fy & ONE - 1;
						final int tz = fz & ONE - 1;
						final int fadeX = curveTable[tx];
						final int fadeY = curveTable[ty];
						final int fadeZ = curveTable[tz];
						final int tx1 = tx - ONE;
						final int ty1 = ty - ONE;
						final int tz1 = tz - ONE;
						final int hz0 = permutation[iz & 255];
						final int hz1 = permutation[iz1];
						final int hyz00 = permutation[hz0 + (iy & 255)];
						final int hyz01 = permutation[hz0 + iy1];
						final int hyz10 = permutation[hz1 + (iy & 255)];
						final int hyz11 = permutation[hz1 + iy1];
						final int gx0y0z0 = gradientB(permutation[hyz00 + (ix & 255)], tx, ty, tz);
						final int gx1y0z0 = gradientB(permutation[hyz00 + ix1], tx1, ty, tz);
						final int lerpX0 = gx0y0z0 + (fadeX * (gx1y0z0 - gx0y0z0) >> FRAC_BITS);
						final int gx0y1z0 = gradientB(permutation[hyz01 + (ix & 255)], tx, ty1, tz);
						final int gx1y1z0 = gradientB(permutation[hyz01 + ix1], tx1, ty1, tz);
						final int lerpX1 = gx0y1z0 + (fadeX * (gx1y1z0 - gx0y1z0) >> FRAC_BITS);
						final int lerpY0 = lerpX0 + (fadeY * (lerpX1 - lerpX0) >> FRAC_BITS);
						final int gx0y0z1 = gradientB(permutation[hyz10 + (ix & 255)], tx, ty, tz1);
						final int gx1y0z1 = gradientB(permutation[hyz10 + ix1], tx1, ty, tz1);
						final int lerpX2 = gx0y0z1 + (fadeX * (gx1y0z1 - gx0y0z1) >> FRAC_BITS);
						final int gx0y1z1 = gradientB(permutation[hyz11 + (ix & 255)], tx, ty1, tz1);
						final int gx1y1z1 = gradientB(permutation[hyz11 + ix1], tx1, ty1, tz1);
						final int lerpX3 = gx0y1z1 + (fadeX * (gx1y1z1 - gx0y1z1) >> FRAC_BITS);
						final int lerpY1 = lerpX2 + (fadeY * (lerpX3 - lerpX2) >> FRAC_BITS);
						final int finalValue = lerpY0 + (fadeZ * (lerpY1 - lerpY0) >> FRAC_BITS);
						emitOctave(octave, finalValue);
					}

					emitRow();
				}
			}
		}
	}

	abstract void endSample();
}
