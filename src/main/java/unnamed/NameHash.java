package unnamed;

/**
 * The hash that archive group and file names are looked up by.
 */
public class NameHash {
	/** Same as CacheFileProvider.hashString: hash * 31 + c over the chars. */
	public static int compute(String name, int unused) {
		return CacheFileProvider.hashString(name, unused);
	}
}
