package unnamed;

/**
 * How a player's dot is drawn on the minimap when no NPC look or team decides it: NORMAL, SPECIAL
 * (the highlighted-player sprite) or TEAM (the team sprite). The player update's extra block sets
 * it (PlayerEntity.decodeExtra, flag bits 16 and 32).
 */
public enum DotStyle {
	NORMAL, SPECIAL, TEAM;
}
