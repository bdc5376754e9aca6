package unnamed;

/** The sprite archive's (Platform.spriteArchive) entry of the login checksum list. */
public class WorldMapStore {

	/** The sprite archive's checksum, 0 while it is not open. */
	static int computeChecksum(int dummy) {
		return Platform.spriteArchive == null ? 0 : Platform.spriteArchive.getChecksum(dummy);
	}
}
