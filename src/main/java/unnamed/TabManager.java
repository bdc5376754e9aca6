package unnamed;

import java.io.File;

/**
 * Answers the scripts' question whether a file is on this machine (GcMonitor's file-exists op).
 */
public class TabManager {

	static final TabManager owner = new TabManager();

	/** True when the file exists; false also when the security manager does not let it be read. */
	boolean exists(File file, int dummy) {
		try {
			return file.exists();
		} catch (SecurityException e) {
			return false;
		}
	}
}
