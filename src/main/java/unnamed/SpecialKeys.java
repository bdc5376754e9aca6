package unnamed;

/** FlagTestC (the scene object action codes) under the name Constants.getMessageType2 uses. */
public class SpecialKeys {

	static boolean isSpecialKey(int code, int dummy) {
		return FlagTestC.isCheckedAction(code, dummy);
	}
}
