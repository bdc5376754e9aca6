package unnamed;

/**
 * The server the next login connects to, kept in step with the game server the server names.
 */
public class LoginTarget {

	/**
	 * Makes the server named last (ItemListManager.tooltip: its number and address) the one the next
	 * connection goes to, with its ports (TooltipRenderer.draw).
	 */
	void refresh(int dummy) {
		TooltipData named = ItemListManager.tooltip;
		if (named == null || named.text == null)
			return;
		TooltipRenderer.draw(named.index * -1511273299, named.text, dummy);
	}
}
