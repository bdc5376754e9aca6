package unnamed;

/** The local player under the name the player update code uses: Globals.localPlayer. */
public class LocalPlayerHolder extends Globals {

	private LocalPlayerHolder() {
		super(-1);
	}
}
