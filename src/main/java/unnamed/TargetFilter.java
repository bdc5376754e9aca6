package unnamed;

/** The world map's element filter: FlagSet.isTargetable under the name the map drawing uses. */
public class TargetFilter {

	/** Whether an element of this definition is shown on the map now. */
	static boolean accepts(ObjectDefinition6 def, int dummy) {
		return FlagSet.isTargetable(def);
	}
}
