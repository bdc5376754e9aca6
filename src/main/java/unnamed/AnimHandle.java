package unnamed;

/** A registered-model key under the name LocationObject uses; see ModelKey. */
public class AnimHandle extends PlacedObject {
}
