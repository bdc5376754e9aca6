package unnamed;

/** The volume-tree test the sound fades use (EngineFacade.isConnected). */
public class CategoryMatcher {

	/** Whether category is the node key or lies below it in the volume tree. */
	static boolean matches(int category, int key, int dummy) {
		return EngineFacade.isConnected(category, key);
	}
}
