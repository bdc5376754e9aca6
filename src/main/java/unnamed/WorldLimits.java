package unnamed;

/** The highest world id of the decoded world list, kept encoded (written times 2102230329). */
public class WorldLimits {

	static int maxId;
}
