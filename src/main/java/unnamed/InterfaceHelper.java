package unnamed;

/**
 * Steps the client loop runs once a tick after the actors' own updates.
 */
public class InterfaceHelper {

	/** The display mode last put on the camera by refresh. */
	static DisplayMode applied = DisplayMode.DEFAULT;

	/**
	 * Moves and animates an actor of the scripted scene for this tick
	 * (LoadPhase.updateViewport, active as given).
	 */
	static void open(Actor actor, boolean active, int dummy) {
		LoadPhase.updateViewport(actor, active, dummy);
	}

	/**
	 * Brings the drawing context up to date with changed settings when it is up (the manager's
	 * check, as the settings reset does), and when the server has set a new display mode
	 * (DisplayMode.current) puts the camera's view on that kind once; a view a script chose since
	 * is left alone until the server's mode changes again.
	 */
	static void refresh(WidgetManager manager, DisplayMode mode, int dummy) {
		if (manager != null && manager.isReady() && manager.needsRefresh()) {
			manager.refresh();
		}
		if (mode != null && mode != applied && GameContext.camera != null) {
			applied = mode;
			try {
				GameContext.camera.createView(mode, true, (byte) dummy);
			} catch (LogoutException ignored) {
			}
		}
	}
}
