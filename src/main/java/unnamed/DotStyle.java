package unnamed;

/**
 * How a player's minimap dot is marked besides the usual friend, clan and team tests: not at all,
 * with the special dot, or with a team-mate's dot.
 */
public final class DotStyle {

	static final DotStyle NONE = new DotStyle(0);
	static final DotStyle SPECIAL = new DotStyle(1);
	static final DotStyle TEAM = new DotStyle(2);

	/** The style's id. */
	final int id;

	private DotStyle(int id) {
		this.id = id;
	}
}
