package unnamed;

/**
 * One world of the world list: its id, the index of its location in WorldList.locations, its
 * flags, an optional extra flag and text, its activity text and its host. The int fields are kept
 * encoded as the list decoder writes them.
 */
public class WorldEntry {

	int id;
	int locationIndex;
	int flags;
	int extraFlag;
	String extraText;
	String activity;
	String host;
}
