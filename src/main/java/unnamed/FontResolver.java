package unnamed;

/** Loads font metrics from the font metrics archive. */
public class FontResolver {

	/** The metrics of font id (the single file of group id), or null while its data is not there. */
	static ResultProvider load(ResourceCache2 archive, int id, int unused) {
		byte[] data = archive.getSingleFileData(id, (short) 0);
		return data == null ? null : new ResultProvider(data);
	}
}
