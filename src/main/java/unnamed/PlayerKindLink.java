package unnamed;

/**
 * The local player's kind as the scripts compare against it (sharedCache): read as the team the
 * player wears, the kind the client itself compares players by (the same-team test of the menus);
 * 0 without a player or a team.
 */
public class PlayerKindLink {

	static final PlayerKindLink sharedCache = new PlayerKindLink();

	int getValue(int dummy) {
		PlayerEntity player = Globals.localPlayer;
		return player == null ? 0 : player.team * 430022023;
	}
}
