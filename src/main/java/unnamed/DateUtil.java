package unnamed;

/** The option check DefinitionCache.checkEntry, under the name the world list check uses. */
public class DateUtil {

	/** DefinitionCache.checkEntry: whether the key's check passes for this tick's key records. */
	static boolean checkEntry(CacheKey key, int dummy) {
		return DefinitionCache.checkEntry(key, dummy);
	}
}
