package unnamed;

/** The change log entries by kind and id, under the name CombatStance uses (CacheLocation.getCached). */
final class LookupTableCache {

	private LookupTableCache() {
	}

	/** The entry of kind and id, made when there is none yet. */
	static CachedObject getCached(int kind, int id) {
		return CacheLocation.getCached(kind, id);
	}
}
