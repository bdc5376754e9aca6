package unnamed;

/** A registered-model key under the name SceneObject2 uses; see PlacedObject. */
public class SceneEffect extends AnimHandle {
}
