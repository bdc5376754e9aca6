package unnamed;

/** A registered-model key under the name LocationObject uses; see PlacedObject. */
public class AnimHandle extends ModelKey {
}
