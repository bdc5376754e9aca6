package unnamed;

/**
 * One read or write of a file in a Position store, queued on a CacheLocation worker. type is 2 for
 * a write and 3 for a read (read as type * -1710911577); pending stays set until the worker is
 * done with it, and data then holds what was read.
 */
public class CompressedEntry extends AbstractCodec {

	int type;
	/** The file id; read as key * -8013638103220417291L. */
	long key;
	byte[] data;
	Position store;

	@Override
	int readPart(int x) {
		return this.pending ? 0 : 100;
	}

	@Override
	byte[] getData(int x) {
		return this.pending ? null : this.data;
	}

	@Override
	int getLength() {
		return this.pending ? 0 : 100;
	}

	@Override
	int computeSize() {
		return this.pending ? 0 : 100;
	}

	@Override
	byte[] getChunk(int x) {
		return this.pending ? null : this.data;
	}
}
