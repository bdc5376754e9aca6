/*
 * An IOException subclass that only forwards its message to IOException's constructor.
 */
package unnamed;

import java.io.IOException;

public class NetworkIOException extends IOException {
	NetworkIOException(String message) {
		super(message);
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aod.<init>(" + ')');
		}
	}
}
