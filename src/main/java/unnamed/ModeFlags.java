package unnamed;

/**
 * Client-wide flags. The three renderer flags keep a toolkit out of the start-up benchmark
 * (BufferMode.buildRenderFlags) when set; modeOneFlag and modeThreeFlag record that a script ran
 * while ModeState.mode was 1 or 3, and are never cleared.
 */
public class ModeFlags {
	/** The stats the config archive lists (GameFlow reads it with the other config tables). */
	static SkillConfig configTable;
	/** configTable under the name the logout reset rebuilds the stats from (set with it in GameFlow). */
	static SkillConfig source;
	/** The shared material table every DefaultDefinitionSource material accessor returns. */
	public static final DefaultMaterial DEFAULT_MATERIAL = new DefaultMaterial();

	public static boolean defaultRendererDisabled;
	public static boolean windowsRendererDisabled;
	public static boolean alternateRendererDisabled;
	public static boolean modeOneFlag;
	public static boolean modeThreeFlag;

	/**
	 * The component op whose body is Priority.setDisplayName (the uncalled (component, spec,
	 * stack) setter whose tag sits by this op's, among the other hook setters): pops a hook's
	 * argument string into the component's cachedZ.
	 */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		Priority.setDisplayName(component, spec, stack, dummy);
	}
}
