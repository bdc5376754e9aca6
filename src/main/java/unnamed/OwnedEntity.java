package unnamed;

/**
 * A scene entity that belongs to a player other than a player or graphic itself (the sound code asks
 * it, after PlayerEntity and AnimatedEntity, for the index of the player whose volume applies).
 */
public interface OwnedEntity {

	/** The index of the owning player, as AnimatedEntity.getOwnerIndex gives it. */
	int getOwnerIndex(int dummy);
}
