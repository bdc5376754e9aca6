package unnamed;

/** The environment map waiting to be shown; a new IntParser clears it. */
public class EnvironmentState {

	/** The environment map to show next, or null when none waits. */
	static LocDefinition pending;
}
