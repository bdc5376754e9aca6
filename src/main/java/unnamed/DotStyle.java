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
package unnamed;

/**
 * How a player's dot is drawn on the minimap when no NPC look or team decides it: NORMAL, SPECIAL
 * (the highlighted-player sprite) or TEAM (the team sprite). The player update's extra block sets
 * it (PlayerEntity.decodeExtra, flag bits 16 and 32).
 */
public enum DotStyle {
	NORMAL, SPECIAL, TEAM;
}
