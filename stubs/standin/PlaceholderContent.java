package standin;

/**
 * Stand-in: what the placeholder cache holds for the jobs, each item in the plainest form the
 * client's own decoder reads; missing art is blank.
 */
public class PlaceholderContent {

	/** The placeholder cache with all the jobs' content put in. */
	public static PlaceholderCache build() {
		PlaceholderCache cache = new PlaceholderCache();
		AudioContent.put(cache);
		return cache;
	}
}
