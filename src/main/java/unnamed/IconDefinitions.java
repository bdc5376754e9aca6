package unnamed;

/**
 * The icon definitions (CameraControl.iconDefinitions), read from the definition archive with their models from the model archive.
 */
public class IconDefinitions extends ObjectCache {

	/** The definition archive the entries are read from. */
	final ResourceCache2 archive;
	/** The model archive the icons' models come from. */
	final ResourceCache2 modelArchive;
	final ConfigSource language;

	public IconDefinitions(Bits game, ConfigSource language, ResourceCache2 archive, ResourceCache2 modelArchive) {
		this.archive = archive;
		this.modelArchive = modelArchive;
		this.language = language;
	}

	/** Empties the cache (clear), under the name the session reset uses. */
	void reset(int dummy) {
		clear(dummy);
	}
}
