/*
 * Allocates a byte array holding two bytes per sample for the requested dimensions, keeps it in
 * the buffer field, runs the inherited generate step and returns that array. The three sample
 * writers share one encoding and write into whichever array the field currently holds.
 */
package unnamed;

public class ByteRasterBuffer extends RasterGenerator {

    byte[] buffer;

    byte[] createBuffer(int width, int height, int depth) {
        // Each create call replaces the field, so later writes reach only the newest array.
        buffer = new byte[width * height * depth * 2];
        generate(width, height, depth);
        return buffer;
    }

    byte[] createScratchBuffer(int width, int height, int depth) {
        buffer = new byte[width * height * depth * 2];
        generate(width, height, depth);
        return buffer;
    }

    // Two bytes per sample: an opaque marker followed by the scaled sample value.
    @Override
    void writeSample(int index, byte sample) {
        // Sample i occupies bytes 2i and 2i+1; index 5 writes bytes 10 and 11.
        index <<= 1;
        // Masking first makes the sample unsigned; then (3 * value) >> 5 maps 255 to 765 >> 5 = 23
        // and 128 to 12, so the second byte holds 0 to 23.
        int value = sample & 0xff;
        buffer[index++] = (byte) -1;
        buffer[index] = (byte) (3 * value >> 5);
    }

    @Override
    void writeSampleAlt(int index, byte sample) {
        index <<= 1;
        int value = sample & 0xff;
        buffer[index++] = (byte) -1;
        buffer[index] = (byte) (3 * value >> 5);
    }

    @Override
    void writeSampleBase(int index, byte sample) {
        index <<= 1;
        int value = sample & 0xff;
        buffer[index++] = (byte) -1;
        buffer[index] = (byte) (3 * value >> 5);
    }

    byte[] createTempBuffer(int index, int width, int height) {
        buffer = new byte[index * width * height * 2];
        generate(index, width, height);
        return buffer;
    }

    byte[] createCacheBuffer(int index, int width, int height) {
        buffer = new byte[index * width * height * 2];
        generate(index, width, height);
        return buffer;
    }

    ByteRasterBuffer() {
        super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
    }
}
