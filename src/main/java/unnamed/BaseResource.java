/*
 * An abstract Resource subclass whose constructor adds no state or work.
 */
package unnamed;

public abstract class BaseResource extends Resource {
	BaseResource() {
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "any.<init>(" + ')');
		}
	}
}
