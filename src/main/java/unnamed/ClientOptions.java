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
		/** Picking a row of the open menu, a left or right press; then the left, middle and right press. */
		InteractionChecker keyA = new ButtonPress(0, 2);
		InteractionChecker keyB = new ButtonPress(0);
		InteractionChecker keyC = new ButtonPress(1);
		InteractionChecker keyD = new ButtonPress(2);
		/** The check that ends a scripted scene on the player's input (the client loop's skip). */
		InteractionChecker skipScene;
		boolean enabled;
	}

	/** Checks of the menu buttons. */
	static class Buttons {
		/** A left or right press picks a row of the open menu (or closes it). */
		InteractionChecker menuSelect = new ButtonPress(0, 2);
		/** A left press runs the default entry, a middle press the second, a right press opens the menu. */
		InteractionChecker primaryAction = new ButtonPress(0);
		InteractionChecker secondaryAction = new ButtonPress(1);
		InteractionChecker openMenu = new ButtonPress(2);
	}

	/** Holds the world list entry checked by GcMonitor.isWorldFlagged. */
	static class WorldTable {
		CacheKey entry;
	}
}
