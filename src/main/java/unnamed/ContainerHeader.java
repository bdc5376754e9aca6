package unnamed;

/**
 * The header of a packed file: the compression type, the packed length and, for a compressed
 * file, the unpacked length. Reading it leaves the buffer at the packed data.
 */
public class ContainerHeader {

	CompressionType compression;
	int compressedLength;
	int decompressedLength;

	ContainerHeader(Buffer buffer) {
		this.compression = CompressionType.forId(buffer.readUnsignedByte(0));
		this.compressedLength = buffer.readInt(0);
		this.decompressedLength = this.compression == CompressionType.NONE ? this.compressedLength : buffer.readInt(0);
	}

	CompressionType getCompressionType(int dummy) {
		return this.compression;
	}

	int getCompressedLength(int dummy) {
		return this.compressedLength;
	}

	int getDecompressedLength(int dummy) {
		return this.decompressedLength;
	}
}
