package unnamed;

/** The registered-model key (ModelKey) as AnimSequence.createKey makes it; see ModelKey. */
public class GroundShadow extends SceneEffect {
}
