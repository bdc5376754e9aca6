package unnamed;

/**
 * The clan settings delta packet (CLAN_SETTINGS_DELTA) on the full settings record
 * Task.sharedCache: the records of ClanSettingsChange plus tag 7, a parameter, decoded with the
 * clan variable types the record's own parameters use (Widget's constructor).
 */
public class ClanSettingsDelta extends ClanSettingsChange {

	final DefinitionSource varTypes;

	ClanSettingsDelta(Buffer buffer, DefinitionSource varTypes) {
		this.varTypes = varTypes;
		this.decode(buffer);
	}

	@Override
	Object decodeRecord(int tag, Buffer buffer) {
		if (tag == 7)
			return this.varTypes.openArchive((byte) 68).decodeParam(buffer, 817934876);
		return super.decodeRecord(tag, buffer);
	}
}
