package unnamed;

/**
 * What a primary click does where the menu has no default action, when the client's option for it
 * is on (client.emptyClickEnabled, clickedFlag or showHint, by the caller): the menu opens at the
 * mouse, as a menu click would, so the player sees that nothing can be done there.
 */
public class ClickHandler {

	static void handleEmptyClick(int dummy) {
		ContextMenu.open(TileSprite.sharedCache.getX((byte) 0), TileSprite.sharedCache.getY(0), dummy);
	}
}
