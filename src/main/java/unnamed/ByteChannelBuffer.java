/*
 * Fills a byte buffer with two bytes per sample. Both allocate methods size the array for xSize *
 * ySize * bufferCapacity samples before calling generate. Each sample callback maps its byte into
 * the upper half of the unsigned range and writes it into both slots.
 */
package unnamed;

public class ByteChannelBuffer extends RasterGenerator {
	ByteChannelBuffer() {
		super(12, 5, 16, 2, 2, 0.45F);
	}
	byte[] allocateBuffer(int xSize, int ySize, int bufferCapacity) {
		buffer = new byte[xSize * ySize * bufferCapacity * 2];
		generate(xSize, ySize, bufferCapacity);
		return buffer;
	}

	@Override
	void writeSample(int i, byte b) {
		i *= 2;
		// The byte is read unsigned, halved and offset by 127, giving 127..254: b = 0 yields 127,
		// and b = 0xFF yields 254, which is stored as (byte) -2.
		byte value = (byte) (127 + ((b & 0xff) >> 1));
		buffer[i++] = value;
		buffer[i] = value;
	}

	byte[] allocateScaledBuffer(int xSize, int ySize, int bufferCapacity) {
		buffer = new byte[xSize * ySize * bufferCapacity * 2];
		generate(xSize, ySize, bufferCapacity);
		return buffer;
	}

	@Override
	void writeSampleAlt(int i, byte b) {
		i *= 2;
		byte value = (byte) (127 + ((b & 0xff) >> 1));
		buffer[i++] = value;
		buffer[i] = value;
	}

	@Override
	void writeSampleBase(int i, byte b) {
		i *= 2;
		byte value = (byte) (127 + ((b & 0xff) >> 1));
		buffer[i++] = value;
		buffer[i] = value;
	}
	byte[] buffer;
}
