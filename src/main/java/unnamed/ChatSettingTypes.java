package unnamed;

/** The chat settings SET_CHAT_SETTING can name (ClientSetting). */
final class ChatSettingTypes {
	private ChatSettingTypes() {
	}

	static ClientSetting[] values(int dummy) {
		return ClientSetting.values(dummy);
	}
}
