package unnamed;

/**
 * The filter ArchiveLoader starts with.
 */
public class DefaultCacheFilter implements CacheFilterPlaceholder {
}
