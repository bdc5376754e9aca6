/*
 * A ShaderException built from a name. The one-argument constructor delegates with flag false, and
 * the two-argument constructor never reads that flag.
 */
package unnamed;

public class NamedNode extends ShaderException {
	NamedNode(String name) {
		this(name, false);
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aoa.<init>(" + ')');
		}
	}

	NamedNode(String name, boolean flag) {
		super(name);
		try {
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, "aoa.<init>(" + ')');
		}
	}
}
