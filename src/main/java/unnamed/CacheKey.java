package unnamed;

/**
 * One of the option checks in ClientOptions (detail, effects, overlay caching, the cached entry):
 * an InteractionChecker that DefinitionCache.checkEntry runs through OrdinalValue.canInteract.
 */
public interface CacheKey extends InteractionChecker {
}
