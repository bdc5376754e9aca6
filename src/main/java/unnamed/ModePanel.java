package unnamed;

/** A camera view refreshed after the npc table changed (ItemRemover.resetClientState, DisplayMode.ON's view). */
public interface ModePanel {

	/** Brings what the view holds up to date with the npc table. */
	void refresh(int dummy);
}
