package unnamed;

/**
 * The batched clan settings update (CLAN_SETTINGS_UPDATE): the payload holds changes one after
 * another until its length is used up, each a flag byte (1: the settings of the clan the player is
 * a guest in, else the player's own clan's) and a ClanSettingsChange, applied at once as the
 * single-change packet does.
 */
public class ClanSettingsUpdates {

	/** Reads and applies the changes in the next length bytes of buffer. */
	void decode(Buffer buffer, int length, int dummy) {
		int end = buffer.position * -633134039 + length;
		while (buffer.position * -633134039 < end) {
			boolean guest = buffer.readUnsignedByte(275397242) == 1;
			ClanSettingsChange change = new ClanSettingsChange(buffer);
			change.apply(guest ? GuestClanSettings.current : OwnClanSettings.current, dummy);
		}
		client.clanSettingsCycle = client.cycle * 357353739;
	}
}
