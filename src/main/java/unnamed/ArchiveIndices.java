package unnamed;

/**
 * The named files of the config archive (ConfigArchive.store), each a group holding one file:
 * the startup data GameFlow waits for, the defaults header it parses, the record LocationDefinition
 * decodes (flags) and the world map settings ConfigDecoder decodes (config). The numbering is this
 * client's own, the one its file server stand-in serves (Registry2's file is 6). Callers read the
 * id under three names (id, fileId, index), each as x * 1168737199.
 */
public class ArchiveIndices {

	public static final ArchiveIndices startupData = new ArchiveIndices(1);
	public static final ArchiveIndices defaults = new ArchiveIndices(2);
	public static final ArchiveIndices flags = new ArchiveIndices(3);
	public static final ArchiveIndices config = new ArchiveIndices(4);

	/**
	 * The IPv4 address the account last logged in from, as the lobby login reply sends it
	 * (ProgressElement, which looks up its host name with SlotY); read as pingInterval * 1137752505.
	 */
	public static int pingInterval;

	/** The group id, read as x * 1168737199. */
	public final int id;
	public final int fileId;
	public final int index;

	ArchiveIndices(int id) {
		this.id = this.fileId = this.index = id * -831278257;
	}
}
