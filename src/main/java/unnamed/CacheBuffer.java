package unnamed;

import java.util.concurrent.Future;

/**
 * One file asked of the file server over HTTP by MapTileFetcher. The future yields the
 * StreamBuffer that read it; padding zero bytes are added after the data for the version
 * trailer (read as padding * -307630727).
 */
public class CacheBuffer extends AbstractCodec {

	int padding;
	boolean urgent;
	Future future;

	CacheBuffer(int padding) {
		this.padding = padding * 2125589705;
	}

	void setFuture(Future future, int dummy) {
		this.future = future;
	}

	@Override
	int readPart(int x) {
		return this.pending ? 0 : 100;
	}

	/** The data once the read is done, null before, and null when the read failed. */
	@Override
	byte[] getData(int x) {
		if (this.pending || this.future == null) {
			return null;
		}
		try {
			return ((StreamBuffer) this.future.get()).getData(0);
		} catch (Exception e) {
			return null;
		}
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
