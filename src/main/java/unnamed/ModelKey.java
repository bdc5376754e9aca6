package unnamed;

/** A registered-model key under the name the scene's add and remove methods use; see PlacedObject. */
public class ModelKey extends PlacedObject {
}
