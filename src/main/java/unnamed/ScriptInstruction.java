package unnamed;

/**
 * An interface's component list (ComponentSpec) under the name that some component ops give the
 * type. copied marks an interface that is a copy: ops that change one of its top-level components
 * report the change only when it is not.
 */
public class ScriptInstruction {

	public boolean copied;
}
