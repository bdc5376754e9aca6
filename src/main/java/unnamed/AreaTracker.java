package unnamed;

/**
 * The map area last seen under the local player, so that FlagSet reselects the area only when
 * it changes. Null after a level reset.
 */
public class AreaTracker {

	static SceneNode lastArea;
}
