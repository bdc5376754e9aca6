package unnamed;

/**
 * ConfigStore.settingOption: the status script op's view of the brightness option (the setting
 * IntParser, where the op stands, draws with): resolve gives its status for a value (readStatus).
 */
final class SettingStatus {

	private final ConfigStore store;

	SettingStatus(ConfigStore store) {
		this.store = store;
	}

	int resolve(int value, int dummy) {
		return this.store.brightnessOption.readStatus(value, (byte) dummy);
	}
}
