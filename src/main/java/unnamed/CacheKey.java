<<<<<<< HEAD
package unnamed;

/**
 * The option checks (entryId, detailFlag, effectsFlag, cacheFlag, the world list entry), read by
 * DefinitionCache.checkEntry in the same way as OrdinalValue.canInteract reads InteractionChecker.
 */
public interface CacheKey extends InteractionChecker {
}
||||||| 50c7bd7
=======
package unnamed;

/**
 * One of the option checks in ClientOptions (detail, effects, overlay caching, the cached entry):
 * an InteractionChecker that DefinitionCache.checkEntry runs through OrdinalValue.canInteract.
 */
public interface CacheKey extends InteractionChecker {
}
>>>>>>> cache
