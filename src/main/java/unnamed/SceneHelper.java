package unnamed;

/**
 * NetworkWriter's redraw requests (markDirty) under the class name some callers use, with the
 * names only they use.
 */
public class SceneHelper extends NetworkWriter {

	private SceneHelper() {
		super(-1);
	}

	/** A component that shows a player was changed: its area is drawn again. */
	public static void refreshPlayer(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void flushPlayer(Component component, int dummy) {
		markDirty(component, dummy);
	}

	/**
	 * The players' movement and animation step of a game tick
	 * (LocationDefinition.refreshLinkedWidgets: LoadPhase.updateViewport for every player in
	 * EntitySyncManager.activeIndices).
	 */
	static void tick(int dummy) {
		LocationDefinition.refreshLinkedWidgets(dummy);
	}
}
