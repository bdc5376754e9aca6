package unnamed;

/** A registered-model key under the name SceneObject2 uses; see ModelKey. */
public class SceneEffect extends AnimHandle {
}
