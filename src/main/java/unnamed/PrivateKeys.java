package unnamed;

/** ArchiveLoader.matches (the player action codes) under the name Constants.getMessageType2 uses. */
public class PrivateKeys {

	static boolean isPrivateKey(int code, int dummy) {
		return ArchiveLoader.matches(code, dummy);
	}
}
