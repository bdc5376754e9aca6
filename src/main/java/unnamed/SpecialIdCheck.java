package unnamed;

/** The game-state test of DefaultDefinitionSource.isSpecialId under the name IntParser uses. */
public class SpecialIdCheck {

	/** True in the loading and login states (5, 9, 12, 13, 14, 18 and 19): DefaultDefinitionSource.isSpecialId. */
	static boolean isSpecialState(int state, int dummy) {
		return DefaultDefinitionSource.isSpecialId(state, dummy);
	}
}
