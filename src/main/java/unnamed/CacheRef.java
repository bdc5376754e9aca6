package unnamed;

/**
 * What a scene tile's script field (TileData.script) refers to. No code reads or writes that field
 * yet, so the class holds nothing.
 */
final class CacheRef {
}
