package unnamed;

/**
 * The file data packet (FILE_DATA): the block of bytes it carries, kept as the last one received.
 */
public class FileHandleHelper {
	/** The last block received. */
	static byte[] lastData = new byte[0];

	/** Copies length bytes from the read position and moves past them. */
	static void decode(Buffer buffer, int length, int dummy) {
		byte[] data = new byte[length];
		System.arraycopy(buffer.data, buffer.position * -633134039, data, 0, length);
		buffer.position += 273987609 * length;
		lastData = data;
	}
}
