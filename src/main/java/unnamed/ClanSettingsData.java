package unnamed;

/**
 * The full settings of a clan (the player's own or the one they are a guest in), decoded as the
 * same record Widget reads, with the clan variable types for its parameters.
 */
public class ClanSettingsData extends Widget {

	ClanSettingsData(Buffer buffer) {
		super(0L, buffer, true, client.clanVarTypes);
	}
}
