package unnamed;

/** A registered-model key under the name Tile uses; see ModelKey. */
public class PlacedObject extends ModelKey {
}
