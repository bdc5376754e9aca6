/*
 * Generates 3D gradient noise one z slice at a time into a float array, seeded through
 * java.util.Random. The constructor builds the shuffled permutation table, and every sampler
 * hashes lattice corners through it. Each of the six overridden draw and fill methods runs the
 * same algorithm. It places the slice and each x,y sample on a lattice using per-axis step sizes,
 * and hashes the eight surrounding corners to one of eight diagonal gradients. It dots each
 * gradient with the sample's offsets, blends the eight results with a quintic fade curve and
 * writes the value scaled by amplitude.
 */
package unnamed;

import java.util.Random;

public class PerlinNoise extends PrimitiveRenderer {
    
    // Permutation table, stored twice so that index sums up to 511 need no wrapping.
    int[] permutation = new int[512];
    /**
     * Eight diagonal directions, one per cube corner, with each component at plus or minus one
     * third; hashes are masked with & 7 to pick a row, so the table must keep exactly eight rows.
     */
    static final float[][] gradients = {
        {-0.333333F, -0.333333F, -0.333333F},
        {0.333333F, -0.333333F, -0.333333F},
        {-0.333333F, 0.333333F, -0.333333F},
        {0.333333F, 0.333333F, -0.333333F},
        {-0.333333F, -0.333333F, 0.333333F},
        {0.333333F, -0.333333F, 0.333333F},
        {-0.333333F, 0.333333F, 0.333333F},
        {0.333333F, 0.333333F, 0.333333F}
    };

    /**
     * With every dot product inside -1..1 and each blend a weighted mean, each written value lies
     * between -amplitude and amplitude.
     */
    @Override
    void drawQuad(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        // Lattice cell count along x minus one, cut to 0..255: width 64 with xStep 0.0625 spans 4
        // cells, giving mask 3, so corner indices run 0..3 and cell 3's far corner wraps back to
        // 0; this makes the noise tile when the cell count is a power of two.
        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        // The slice's lattice position: z 5 with zStep 0.25 gives zPos 1.25, zInt 1, zFrac 0.25,
        // zInv 0.75 and zFade about 0.1035; the int cast floors only for non-negative positions.
        float zPos = z*zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        float zFade = smootherstep(zFrac);
        // Both z corners are wrapped by the mask before hashing, so they index the first half of
        // the table.
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        // The z hashes depend only on the slice, so they are computed once and reused for every
        // row and column.
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];

        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            // Each sum is at most 255 + 255 = 510, inside the doubled table; the four hashes pair
            // the two y corners with the two z corners and are shared by every x in the row.
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];

            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                // The near corner on each axis is weighted by 1 - frac and the far corner by frac,
                // and the corner's gradient comes from a three-step hash chain masked to 0..7.
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                // Trilinear blend: along x for each y,z edge, then along y, then along z, each
                // weighted by the faded fraction so values join smoothly across cell borders.
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                // Output is row-major with x fastest, filling width * height values from offset,
                // so out must hold at least offset + width * height floats.
                out[offset++] = amplitude * lerpStep(y0, y1, zFade);
            }
        }

    }

    /**
     * Linear interpolation: a 2, b 6 and t 0.25 give 2 + 0.25 * 4 = 3; a t outside 0..1
     * extrapolates.
     */
    static final float lerp(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * Computes the same values as drawQuad for the same arguments.
     */
    @Override
    void fillQuad(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        // A z of 0 gives zFrac 0 and zFade 0, so the slice takes only the near z corners' values.
        float zPos = (float)z * zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        float zFade = smootherstep(zFrac);
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];
        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            // Sums stay at or below 510, so they never read past the table.
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];
            // Each column starts from its own lattice position instead of stepping, so rounding
            // does not build up across the row.
            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                // The z blend comes last, after both y results are ready.
                float value = lerpStep(y0, y1, zFade);
                out[offset++] = amplitude * value;
            }
        }

    }

    /**
     * The same seed always gives the same table, and so the same noise, because java.util.Random
     * yields a fixed sequence for a given seed.
     */
    public PerlinNoise(int seed) {
        Random random = new Random((long)seed);

        int i;
        // Identity fill of both halves before shuffling.
        for(i = 0; i < 256; ++i) {
            this.permutation[i + 256] = i;
            this.permutation[i] = i;
        }

        // Shuffle the table, keeping both halves identical.
        for(i = 0; i < 256; ++i) {
            // Masking with 255 keeps the swap target in 0..255 even when nextInt returns a
            // negative value.
            int swapIndex = random.nextInt() & 255;
            int swapped = this.permutation[swapIndex];
            // Each swap writes both copies of both slots, so permutation[k] and permutation[k +
            // 256] stay equal and the table stays a permutation of 0..255.
            this.permutation[swapIndex + 256] = this.permutation[swapIndex] = this.permutation[i];
            this.permutation[i + 256] = this.permutation[i] = swapped;
        }

    }

    /**
     * Uses the same slice sampler as drawQuad.
     */
    @Override
    void drawTexturedTriangle(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        // A span of one cell or less, such as width 16 with xStep 0.0625, gives mask 0, so every x
        // corner hashes as index 0.
        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        float zPos = (float)z * zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        // The fade is computed once per slice, and yFade and xFade once per row and per column.
        float zFade = smootherstep(zFrac);
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];

        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            // A yFrac of 0.25 fades to about 0.1035, pulling the row toward the near y corners.
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];

            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                // The hash chain adds the x index to a row hash that already mixes y and z, so
                // each of the eight corners gets its own gradient.
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                float value = lerpStep(y0, y1, zFade);
                // An amplitude of 0 fills the range with zeros.
                out[offset++] = amplitude * value;
            }
        }

    }

    /**
     * The interpolation that all six samplers call.
     */
    static final float lerpStep(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * Computes the same quintic as smootherstep, 6t^5 - 15t^4 + 10t^3.
     */
    static final float fade(float t) {
        return t * t * t * (t * (t * 6.0F - 15.0F) + 10.0F);
    }

    /**
     * lerpFloat, lerpValue, lerpBlend and lerpMix compute the same a + t * (b - a) as lerpStep.
     */
    static final float lerpFloat(float a, float b, float t) {
        return a + t * (b - a);
    }

    static final float lerpValue(float a, float b, float t) {
        return a + t * (b - a);
    }

    static final float lerpBlend(float a, float b, float t) {
        return a + t * (b - a);
    }

    static final float lerpMix(float a, float b, float t) {
        return a + t * (b - a);
    }

    /**
     * Computes the same dot product as gradientDotCore; an index outside 0..7 throws
     * ArrayIndexOutOfBoundsException.
     */
    static final float gradientDot(int index, float x, float y, float z) {
        float[] gradient = gradients[index];
        return gradient[0] * x + gradient[1] * y + gradient[2] * z;
    }

    /**
     * Identical to gradientDot.
     */
    static final float gradientDotAlt(int index, float x, float y, float z) {
        float[] gradient = gradients[index];
        return gradient[0] * x + gradient[1] * y + gradient[2] * z;
    }

    /**
     * Maps 0 to 0, 0.25 to about 0.1035, 0.5 to 0.5 and 1 to 1; its slope and curvature are zero
     * at both ends, so the blended noise has no creases at cell borders.
     */
    static final float smootherstep(float t) {
        return t * t * t * (t * (t * 6.0F - 15.0F) + 10.0F);
    }

    /**
     * Uses the same slice sampler as drawQuad.
     */
    @Override
    void fillTriangle(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        // The three masks are worked out per call from the sizes and steps, so each call may use a
        // different tiling period.
        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        float zPos = (float)z * zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        float zFade = smootherstep(zFrac);
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];
        // Rows run from 0 to height - 1, and a height of 0 writes nothing.
        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];
            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                // Corner gradients are looked up fresh for every sample, with no caching across
                // columns.
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                // When all fractions are 0, only g000 survives the blends, so lattice points give
                // amplitude times the near corner's dot product.
                float value = lerpStep(y0, y1, zFade);
                out[offset++] = amplitude * value;
            }
        }

    }

    /**
     * Uses the same slice sampler as drawQuad.
     */
    @Override
    void drawTriangle(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        // The mask keeps the lattice indices inside the first table half whatever the width and
        // step.
        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        float zPos = (float)z * zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        float zFade = smootherstep(zFrac);
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];

        // The row loop shares zFade and the z hashes set up above.
        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];

            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                // For index 7, whose components are all +1/3, and offsets of 0.5 on every axis,
                // the dot product is about 0.5.
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                float value = lerpStep(y0, y1, zFade);
                // offset is advanced only locally; the caller's index is unchanged.
                out[offset++] = amplitude * value;
            }
        }
    }

    /**
     * Uses the same slice sampler as drawQuad.
     */
    @Override
    void fillTexturedTriangle(int z, int width, int height, int depth, float xStep, float yStep, float zStep, float amplitude, float[] out, int offset) {

        // The product of size and step, minus one, truncated and cut to eight bits, sets the x
        // period.
        int xMask = (int)((float)width * xStep - 1.0F) & 0xFF;
        int yMask = (int)((float)height * yStep - 1.0F) & 0xFF;
        int zMask = (int)((float)depth * zStep - 1.0F) & 0xFF;
        float zPos = z*zStep;
        int zInt = (int)zPos;
        int zNext = zInt + 1;
        float zFrac = zPos - (float)zInt;
        float zInv = 1.0F - zFrac;
        float zFade = smootherstep(zFrac);
        int zIndex0 = zInt & zMask;
        int zIndex1 = zNext & zMask;
        int zHash0 = this.permutation[zIndex0];
        int zHash1 = this.permutation[zIndex1];
        // Sampling covers height rows of width columns.
        for(int y = 0; y < height; ++y) {
            float yPos = (float)y*yStep;
            int yInt = (int)yPos;
            int yNext = yInt + 1;
            float yFrac = yPos - (float)yInt;
            float yInv = 1.0F - yFrac;
            float yFade = smootherstep(yFrac);
            int yIndex0 = yInt & yMask;
            int yIndex1 = yNext & yMask;
            int hash00 = this.permutation[yIndex0 + zHash0];
            int hash10 = this.permutation[yIndex1 + zHash0];
            int hash01 = this.permutation[yIndex0 + zHash1];
            int hash11 = this.permutation[yIndex1 + zHash1];
            // Columns step by xStep along the lattice, so xStep 0.0625 crosses one cell every 16
            // columns.
            for(int x = 0; x < width; ++x) {
                float xPos = (float)x*xStep;
                int xInt = (int)xPos;
                int xNext = xInt + 1;
                float xFrac = xPos - (float)xInt;
                float xInv = 1.0F - xFrac;
                float xFade = smootherstep(xFrac);
                int xIndex0 = xInt & xMask;
                int xIndex1 = xNext & xMask;
                float g000 = gradientDotCore(this.permutation[xIndex0 + hash00] & 7, xInv, yInv, zInv);
                float g100 = gradientDotCore(this.permutation[xIndex1 + hash00] & 7, xFrac, yInv, zInv);
                float g010 = gradientDotCore(this.permutation[xIndex0 + hash10] & 7, xInv, yFrac, zInv);
                float g110 = gradientDotCore(this.permutation[xIndex1 + hash10] & 7, xFrac, yFrac, zInv);
                float g001 = gradientDotCore(this.permutation[xIndex0 + hash01] & 7, xInv, yInv, zFrac);
                float g101 = gradientDotCore(this.permutation[xIndex1 + hash01] & 7, xFrac, yInv, zFrac);
                float g011 = gradientDotCore(this.permutation[xIndex0 + hash11] & 7, xInv, yFrac, zFrac);
                float g111 = gradientDotCore(this.permutation[xIndex1 + hash11] & 7, xFrac, yFrac, zFrac);
                float x00 = lerpStep(g000, g100, xFade);
                float x10 = lerpStep(g010, g110, xFade);
                float y0 = lerpStep(x00, x10, yFade);
                float x01 = lerpStep(g001, g101, xFade);
                float x11 = lerpStep(g011, g111, xFade);
                float y1 = lerpStep(x01, x11, yFade);
                float value = lerpStep(y0, y1, zFade);
                // Writes the scaled value at offset, then advances to the next column.
                out[offset++] = amplitude * value;
            }
        }
    }

    /**
     * Dots the chosen gradient with the offset vector: index 0, whose components are all -1/3,
     * with offsets of 0.5 gives about -0.5.
     */
    static final float gradientDotCore(int index, float x, float y, float z) {
        float[] gradient = gradients[index];
        return gradient[0] * x + gradient[1] * y + gradient[2] * z;
    }
}
