package unnamed;

/**
 * A change to the own or guest clan's settings (CLAN_SETTINGS_CHANGE): the same record as
 * ClanSettingsDelta, its parameters read with the clan variable types.
 */
public class ClanSettingsChange extends ClanSettingsDelta {

	ClanSettingsChange(Buffer buffer) {
		super(buffer, client.clanVarTypes);
	}
}
