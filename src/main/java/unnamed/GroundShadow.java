package unnamed;

/** The registered-model key (ModelKey) as AnimSequence.createKey makes it; see PlacedObject. */
public class GroundShadow extends SceneEffect {
}
