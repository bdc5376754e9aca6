package unnamed;

/** The walk over the world map's elements: FlagSet.nextTargetable under the name firstTargetable uses. */
public class TargetSearch {

	/** The next targetable, visible element after the cursor, or null. */
	static SceneEntity findNext(int dummy) {
		return FlagSet.nextTargetable();
	}
}
