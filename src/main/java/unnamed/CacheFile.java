package unnamed;

/**
 * One file asked of the file server through a ClientSession. key holds the archive in the high
 * word and the file in the low word (read as key * -8013638103220417291L); kind is the number of
 * spare bytes kept at the end of the data for the version trailer; dirty (set when it was asked
 * for urgently) tells which of the session's queues the request went to. The session fills
 * buffer and clears pending when the whole file is in.
 */
public class CacheFile extends AbstractCodec {

	long key;
	byte kind;
	/** The packed file as it arrives: header, body, then kind spare bytes. */
	Buffer buffer;

	@Override
	int readPart(int x) {
		if (this.buffer == null) {
			return 0;
		}
		return this.buffer.position * -633134039 * 100 / (this.buffer.data.length - this.kind);
	}

	@Override
	byte[] getData(int x) {
		return this.pending || this.buffer == null ? null : this.buffer.data;
	}

	@Override
	int getLength() {
		return readPart(0);
	}

	@Override
	int computeSize() {
		return readPart(0);
	}

	@Override
	byte[] getChunk(int x) {
		return getData(x);
	}
}
