package unnamed;

/**
 * A wall on a tile, as the scene holds it (TileData.sprite and texture): the static kind
 * ({@link SceneLocation}) or the animated kind ({@link WorldObject}).
 */
public interface AnimationRef {
}
