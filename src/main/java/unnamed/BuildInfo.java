package unnamed;

/**
 * The client's revision, as the error reports send it (NullInputStream.revision).
 */
public class BuildInfo {

	static int getRevision(int dummy) {
		return NullInputStream.revision * 384403085;
	}
}
