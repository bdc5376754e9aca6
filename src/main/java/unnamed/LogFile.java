package unnamed;

import java.io.FileOutputStream;

/**
 * The file the debug console copies its lines to, or null when there is none.
 */
public class LogFile {
	static FileOutputStream stream;
}
