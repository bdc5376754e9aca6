package unnamed;

/** Settings of the player's own clan; null while there are none. */
public class OwnClanSettings {
	public static ClanSettingsData current;
}
