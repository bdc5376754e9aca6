package unnamed;

/**
 * Client option table: the ground item name colours and the checks that switch detail,
 * effects and overlay caching, the key and button bindings, and a scratch int buffer.
 * {@link #settings} and {@link #current} name the one table in use. Also carries the
 * interface group loading of Component under its old name.
 */
public class StatTable {
	/** Colour of an item name with no colour of its own and no priority (white). */
	static final int DEFAULT_COLOR = 0xffffff;
	/** Colour of a priority item name with no colour of its own (yellow). */
	static final int HIGHLIGHT_COLOR = 0xffff00;

	/** The table in use; {@link #current} is the same object. */
	static StatTable settings = new StatTable();
	static StatTable current = settings;
	/** Checks bound to the scene actions (walk, ground, inventory, item). */
	static Bindings bindings = new Bindings();
	/** Checks bound to the menu buttons. */
	static Buttons buttons = new Buttons();
	/** Check of the world list entry. */
	static WorldTable worldTable = new WorldTable();
	/** Scratch ints sized by {@link #ensureCapacity}; dropped by {@link #reset}. */
	static int[] scratch;

	/** Entry whose presence in the definition cache is checked. */
	CacheKey entryId;
	/** Read as highlightColor * 1913959113. */
	int highlightColor = HIGHLIGHT_COLOR * 1588856697;
	/** Read as defaultColor * 1043106723. */
	int defaultColor = DEFAULT_COLOR * -1661861877;
	/** Checks that switch detail, the effects (shadows, fog, water) and overlay caching. */
	CacheKey detailFlag;
	CacheKey effectsFlag;
	CacheKey cacheFlag;

	/** Checks of the scene actions; enabled turns the bound checks on. */
	static class Bindings {
		InteractionChecker keyA;
		InteractionChecker keyB;
		InteractionChecker keyC;
		InteractionChecker keyD;
		boolean enabled;
	}

	/** Checks of the menu buttons. */
	static class Buttons {
		InteractionChecker menuSelect;
		InteractionChecker primaryAction;
		InteractionChecker secondaryAction;
		InteractionChecker openMenu;
	}

	/** Holds the world list entry checked by GcMonitor.isWorldFlagged. */
	static class WorldTable {
		CacheKey entry;
	}

	/** Makes the scratch buffer hold at least count entries of stride ints each. */
	static void ensureCapacity(int count, int stride, int dummy) {
		int size = count * stride;
		if (scratch == null || scratch.length < size) {
			scratch = new int[size];
		}
	}

	/** Drops the scratch buffer and puts a fresh table in use. */
	static void reset(int dummy) {
		scratch = null;
		settings = new StatTable();
		current = settings;
	}

	/** The same as Component.decodeGroup: group's components, decoded into existing when given. */
	static ComponentSpec load(int group, int[] keys, ComponentSpec existing, boolean copied, int dummy) {
		return Component.decodeGroup(group, keys, existing, copied);
	}
}
