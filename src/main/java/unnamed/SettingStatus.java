package unnamed;

import java.util.function.Function;

/**
 * A status script op's view of one ConfigStore setting: resolve gives the setting's status for a
 * value (readStatus). ConfigStore.settingOption is brightnessOption (the setting IntParser, where
 * its op stands, draws with); mappedOption is visibilityOption (the one ActorRef, where its op
 * stands, reads).
 */
final class SettingStatus {

	private final ConfigStore store;
	private final Function<ConfigStore, ScriptOperand> setting;

	SettingStatus(ConfigStore store, Function<ConfigStore, ScriptOperand> setting) {
		this.store = store;
		this.setting = setting;
	}

	int resolve(int value, int dummy) {
		return this.setting.apply(this.store).readStatus(value, (byte) dummy);
	}
}
