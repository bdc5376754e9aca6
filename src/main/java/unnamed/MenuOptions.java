package unnamed;

/**
 * Menu building for the options of scene entities (locs, npcs, objects): adds one entry to the menu being built.
 */
public class MenuOptions {

	/** Adds a menu entry; same as Constants.queueMenuAction. The trailing parameter is unused. */
	static void add(String text, String target, int typeId, int param1, int param2, long key, int x, int y, boolean flag1, boolean flag2, long key2, boolean flag3, int unused) {
		Constants.queueMenuAction(text, target, typeId, param1, param2, key, x, y, flag1, flag2, key2, flag3);
	}
}
