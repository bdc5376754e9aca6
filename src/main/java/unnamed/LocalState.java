package unnamed;

/** The local player under the name the plane-switch and menu code use: Globals.localPlayer. */
public class LocalState extends Globals {

	private LocalState() {
		super(-1);
	}
}
