package unnamed;

/** Reads a player variable's current value given its ConfigEntry (ObjectNodePool.values). */
public class ConfigValues {

	/** The value of entry's variable, as the definitions read varps (CacheReference.resolveVarp). */
	public int read(Object entry, int dummy) {
		return ObjectNodePool.cacheRef.resolveVarp(((ConfigEntry) entry).variable, (byte) dummy);
	}
}
