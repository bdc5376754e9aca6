package unnamed;

/**
 * The header of a scripted scene file (ArchiveLoader.loadArchive), which the client passes over.
 * The scene files are this client's own format, served by this project's file server stand-in;
 * the header is the plainest that lets a file carry data the client does not read (a name, a
 * version): an unsigned byte length, then that many bytes.
 */
public class ArchiveHeader {

	/** Moves buffer past the header. */
	static void skip(Buffer buffer, int dummy) {
		int length = buffer.readUnsignedByte(0);
		buffer.position += length * 273987609;
	}
}
