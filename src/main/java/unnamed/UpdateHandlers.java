package unnamed;

/**
 * The shared clan settings record (Task.sharedCache) the CLAN_SETTINGS_UPDATE packet replaces.
 */
public class UpdateHandlers {
	static final UpdateHandlers clanSettings = new UpdateHandlers();

	/** An empty payload clears the record; any other is decoded as ClanSettingsData. */
	void decode(Buffer buffer, int length, int dummy) {
		Task.sharedCache = length == 0 ? null : new ClanSettingsData(buffer);
	}
}
