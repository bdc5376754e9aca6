package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * The 24 random bytes that tell this machine's client apart, sent in every login request. They
 * are made once and kept in the file uid.dat in the cache folder (SpriteCache2.directory), so the
 * same bytes go with every login from this machine; without a cache folder, or when the file
 * can't be read or written, bytes made for this run are used.
 */
public class HardwareInfo {

	static final int SIZE = 24;
	static byte[] uid;

	static synchronized byte[] uid() {
		if (uid != null) {
			return uid;
		}
		File file = SpriteCache2.directory != null ? new File(SpriteCache2.directory, "uid.dat") : null;
		byte[] bytes = new byte[SIZE];
		if (file != null && file.length() == SIZE) {
			try (FileInputStream in = new FileInputStream(file)) {
				int read = 0;
				while (read < SIZE) {
					int n = in.read(bytes, read, SIZE - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
				if (read == SIZE) {
					return uid = bytes;
				}
			} catch (IOException ex) {
				// made anew below
			}
		}
		new SecureRandom().nextBytes(bytes);
		if (file != null) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(bytes);
			} catch (IOException ex) {
				// kept for this run only
			}
		}
		return uid = bytes;
	}

	/** Writes the 24 bytes to out. */
	static void write(Buffer out, int dummy) {
		byte[] bytes = uid();
		out.writeBytes(bytes, 0, bytes.length, 0);
	}
}
