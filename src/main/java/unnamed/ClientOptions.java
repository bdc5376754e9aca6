package unnamed;

/**
 * The option table behind StatTable.settings and StatTable.current: the ground item name colours
 * and the checks that switch detail, effects and overlay caching; with the holders of the action
 * and button checks and of the world list check.
 */
public class ClientOptions {
	/** Colour of an item name with no colour of its own and no priority (white). */
	static final int DEFAULT_COLOR = 0xffffff;
	/** Colour of a priority item name with no colour of its own (yellow). */
	static final int HIGHLIGHT_COLOR = 0xffff00;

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
		/** The check that ends a scripted scene on the player's input (the client loop's skip). */
		InteractionChecker skipScene;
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
}
