package unnamed;

/**
 * The filter ArchiveLoader keeps for its entries.
 */
public interface CacheFilterPlaceholder {
}
