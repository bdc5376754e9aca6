/*
 * A RuntimeException subclass whose no-argument constructor always passes an empty message.
 */
package unnamed;

public class DefaultRuntimeException extends RuntimeException {
	public DefaultRuntimeException() {
		super("");
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aob.<init>(" + ')');
		}
	}
}
