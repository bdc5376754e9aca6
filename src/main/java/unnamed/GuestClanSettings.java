package unnamed;

/** Settings of the clan the player is a guest in; null while there are none. */
public class GuestClanSettings {
	public static ClanSettingsData current;
}
