package unnamed;

/** PlayMode.isPlayAction (the NPC action codes) under the name Constants.getMessageType2 uses. */
public class MessageKinds {

	static boolean isMessageType(int code, int dummy) {
		return PlayMode.isPlayAction(code, dummy);
	}
}
