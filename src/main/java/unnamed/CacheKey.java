package unnamed;

/**
 * The option checks (entryId, detailFlag, effectsFlag, cacheFlag, the world list entry), read by
 * DefinitionCache.checkEntry in the same way as OrdinalValue.canInteract reads InteractionChecker.
 */
public interface CacheKey extends InteractionChecker {
}
