package unnamed;

/**
 * The name rules player names are sanitised with, the number of archive ids, and (as an
 * instance) the texts a fifth-category loading element shows: one StringTriple (name, value,
 * type) per id, readable once the whole set has been stored.
 */
public class Charsets {

	/** Player names are 1 to 12 characters long. */
	static final NameRules defaultFormat = new NameRules(12);

	/** How many archive ids there are: ids run from 0 to EntityType.SHARED_CACHE's, the highest. */
	static int getCount(int dummy) {
		return EntityType.SHARED_CACHE.getArchiveId(0) + 1;
	}

	StringTriple[] entries;

	/** Stores the texts by id; from now on isLoaded is true. */
	void set(StringTriple[] entries) {
		this.entries = entries;
	}

	/** True once the texts have been stored. */
	boolean isLoaded(int dummy) {
		return entries != null;
	}

	/** The texts of id, or null when they are not loaded or id has none. */
	StringTriple lookup(int id, int dummy) {
		if (entries == null || id < 0 || id >= entries.length) {
			return null;
		}
		return entries[id];
	}
}
