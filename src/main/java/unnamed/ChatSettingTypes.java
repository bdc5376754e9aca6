package unnamed;

/** The public chat settings (ClientSetting) SET_CHAT_SETTING can name. */
public class ChatSettingTypes {

	static ClientSetting[] values(int dummy) {
		return new ClientSetting[] { ClientSetting.ON, ClientSetting.FRIENDS, ClientSetting.OFF };
	}
}
