package unnamed;

import java.io.OutputStream;

/**
 * An output stream that discards everything written to it.
 */
public class NullOutputStream extends OutputStream {
	@Override
	public void write(int b) {
		// Discarded: AsyncCircularOutput falls back to this when no real output can be opened.
	}

	@Override
	public void write(byte[] data, int offset, int length) {
		// Discarded, as above.
	}
}
