package unnamed;

/** The scene's default environment map, set by IntParser when its static id is not -1. */
public class SceneDefaults {

	/** The environment map used when no tile gives one (IntParser.drawBackground). */
	static LocDefinition defaultEnvironment;
}
