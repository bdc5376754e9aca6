package unnamed;

/**
 * Component lookups by packed id (group << 16 | file), under the names the script ops use. Each
 * is Component.getDef: a cached component is returned directly, otherwise its group is loaded
 * first, and the result is null when loading fails. The trailing int is unused.
 */
public class Bits {

	/**
	 * The game a client runs, as client.game: its name prefixes the preference and cache file
	 * names. DEFAULT is the only one; the definition stores give it its preset options.
	 */
	public static final Bits DEFAULT = new Bits("game", 0);
	/** The attack-option modes client.gameMode and client.attackOptionMode hold (0 unless set). */
	public static int combatDependentMode = 0, levelLabelMode = 1;
	public final String name;
	public final int id;

	Bits(String name, int id) {
		this.name = name;
		this.id = id;
	}

	static Component getComponent(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component lookup(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component lookupComponent(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component findPlayer(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component fromId(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component getBits(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component extract(int id, int dummy) {
		return Component.getDef(id);
	}

	static Component extractLow(int id, int dummy) {
		return Component.getDef(id);
	}

	/** The flag op's setter under its other form's name: DisplayMode.opSetFlag (hu.cd, byte dummies, beside ps.cq). */
	static void apply(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		DisplayMode.opSetFlag(component, spec, stack, (byte) dummy);
	}
}
