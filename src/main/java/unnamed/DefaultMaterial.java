package unnamed;

/**
 * Shared statics kept under this name: the cache of each open archive, by archive id
 * (ScriptHandlers.openArchive makes the array once and fills a slot per archive it opens).
 */
public class DefaultMaterial {

	/**
	 * The environment map a frame takes when it names none of its own: the scene's default
	 * (SceneDefaults.defaultEnvironment), set with it by IntParser.
	 */
	static LocDefinition instance;

	/** The open archives' caches, by archive id; null until the first archive is opened. */
	static ArchiveCache[] archiveCaches;

	/** archiveCaches under the name the preload progress op (RingIterator.writePercent) reads. */
	static ArchiveCache[] entries;

	/** The counter definitions a record's counters take, by slot (SceneObject3); none until set. */
	ExperienceTable[] counterTables = new ExperienceTable[0];

	/** The number of counter slots a record has. */
	int size(int dummy) {
		return counterTables.length;
	}

	/** The counter definition of slot index. */
	ExperienceTable get(int index, int dummy) {
		return counterTables[index];
	}

	/** Chat text from the server with < and > escaped as <lt> and <gt> (TextUtil.escapeAngleBrackets). */
	static String format(String text, int dummy) {
		return TextUtil.escapeAngleBrackets(text);
	}
}
