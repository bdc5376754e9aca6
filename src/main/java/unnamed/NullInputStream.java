package unnamed;

import java.io.InputStream;

/**
 * An input stream with nothing in it: every read reports the end. ThreadedStreamBuffer swaps it in
 * for its source when closed, so its reading thread ends. Also holds global state that the
 * callers read and write as NullInputStream.x.
 */
public class NullInputStream extends InputStream {
	public static int revision;

	@Override
	public int read() {
		return -1;
	}
}
