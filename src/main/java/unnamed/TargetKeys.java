package unnamed;

/** FlagTestB (the ground item action codes) under the name Constants.getMessageType2 uses. */
public class TargetKeys {

	static boolean isTargetKey(int code, int dummy) {
		return FlagTestB.matches(code, dummy);
	}
}
