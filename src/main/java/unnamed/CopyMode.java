package unnamed;

/**
 * How ComponentDef.applyTransform builds a definition from a model definition and an info
 * definition. The constants are compared by identity.
 */
public class CopyMode {

	static final CopyMode BASE = new CopyMode();
	static final CopyMode OVERLAY = new CopyMode();
	static final CopyMode SHADED = new CopyMode();
	static final CopyMode FULL = new CopyMode();
}
