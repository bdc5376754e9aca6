package unnamed;

/**
 * The loading-sprites archive's entry of the login checksum list: the legacy or the normal one,
 * whichever GameFlow opened (GameFlow.indexFile).
 */
public class LoadingStore {

	/** The opened loading-sprites archive's checksum, 0 while none is open. */
	static int computeChecksum(int dummy) {
		return GameFlow.indexFile == null ? 0 : GameFlow.indexFile.getChecksum(dummy);
	}
}
