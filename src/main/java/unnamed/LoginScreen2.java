package unnamed;

/**
 * Scratch space for the map lookups that script operations make.
 */
public class LoginScreen2 {
	/** Filled by SceneNode.applyAtWithDepth: level, x and y. */
	static int[] outPair = new int[3];
}
