package unnamed;

/** How many worlds the decoded world list holds, kept encoded (written times -1639207753). */
public class WorldTotals {

	static int count;
}
