package unnamed;

/**
 * Client-wide flags. The three renderer flags keep a toolkit out of the start-up benchmark
 * (BufferMode.buildRenderFlags) when set; modeOneFlag and modeThreeFlag record that a script ran
 * while ModeState.mode was 1 or 3, and are never cleared.
 */
public class ModeFlags {
	/** The stats the config archive lists (GameFlow reads it with the other config tables). */
	static SkillConfig configTable;

	public static boolean defaultRendererDisabled;
	public static boolean windowsRendererDisabled;
	public static boolean alternateRendererDisabled;
	public static boolean modeOneFlag;
	public static boolean modeThreeFlag;

	/** The hook op's setter under this name: Priority.setDisplayName (ox.no, beside or.nj). */
	static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		Priority.setDisplayName(component, spec, stack, dummy);
	}
}
