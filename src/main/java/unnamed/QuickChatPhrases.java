package unnamed;

/**
 * The quick-chat phrases by id, loaded through the phrase manager StackFrame.archiveManager (its
 * loaders and its formatter) and kept once decoded. A phrase whose file is missing is empty.
 */
public class QuickChatPhrases {

	private final HashCache cache = new HashCache(64);

	/** The phrase with this id. */
	public QuickChatPhrase get(int id, int dummy) {
		QuickChatPhrase phrase = (QuickChatPhrase) this.cache.take(id);
		if (phrase != null)
			return phrase;
		ArchiveManager manager = StackFrame.archiveManager;
		byte[] data = null;
		if (manager != null) {
			if (id >= ArchiveManager.GROUP_FLAG)
				data = manager.remoteLoader == null ? null : manager.remoteLoader.getFileDataFor(1, id & 32767, (byte) 32);
			else
				data = manager.localLoader == null ? null : manager.localLoader.getFileDataFor(1, id, (byte) -46);
		}
		phrase = new QuickChatPhrase();
		phrase.manager = manager;
		if (data != null)
			phrase.decodeDefinition(new Buffer(data));
		this.cache.add(phrase, id);
		return phrase;
	}
}
