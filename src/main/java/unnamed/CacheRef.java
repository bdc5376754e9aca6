package unnamed;

/**
 * A ground-item pile in the scene (GroundItemPile), under the type a scene tile holds it by
 * (TileData.script), apart from the tile's ground decoration, which is a loc.
 */
interface CacheRef {
}
