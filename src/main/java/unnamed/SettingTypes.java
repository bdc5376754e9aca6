package unnamed;

/** The server setting kinds (Globals) the setting packet looks its id up in. */
public class SettingTypes {
	/** All six kinds, FIRST to SIXTH, in id order. */
	static Globals[] values(int dummy) {
		return new Globals[] { Globals.FIRST, Globals.SECOND, Globals.THIRD, Globals.FOURTH, Globals.FIFTH, Globals.SIXTH };
	}
}
