package unnamed;

/**
 * The packets the client sends for its actions. They are PacketType's: this class only lets the
 * action code reach them under this name, and is never made itself.
 */
public class ActionType extends PacketType {

	private ActionType() {
		super(-1, 0);
	}

	/** The widget-button packets, by option number (1 to 10). */
	static final PacketType[] BUTTONS = { null, IF_BUTTON1, IF_BUTTON2, IF_BUTTON3, IF_BUTTON4,
			IF_BUTTON5, IF_BUTTON6, IF_BUTTON7, IF_BUTTON8, IF_BUTTON9, IF_BUTTON10 };

	/**
	 * Sends option {@code option} (1 to 10) of the component {@code hash} (interface id in the
	 * high 16 bits, child in the low 16), at {@code slot}: the packed id, the slot and the item
	 * id the component shows. The text (the option's menu title, or empty) is not sent.
	 */
	static void performWidgetAction(int option, int hash, int slot, String text, int dummy) {
		Component component = Component.getChild(hash, slot);
		if (component == null || option < 1 || option >= BUTTONS.length) {
			return;
		}
		OutgoingPacket packet = PacketBuilder.create(BUTTONS[option], client.connection.cipher, 0);
		packet.buffer.writeInt(hash, 0);
		packet.buffer.writeShort(slot, 0);
		packet.buffer.writeShort(component.id * 1195253761, 0);
		client.connection.send(packet, -1903733573);
	}

	static void dispatch(int option, int hash, int slot, String text, int dummy) {
		performWidgetAction(option, hash, slot, text, dummy);
	}

	static void queueAction(int option, int hash, int slot, String text, int dummy) {
		performWidgetAction(option, hash, slot, text, dummy);
	}

	static void perform(int option, int hash, int slot, String text, int dummy) {
		performWidgetAction(option, hash, slot, text, dummy);
	}

	static void run(int option, int hash, int slot, String text, int dummy) {
		performWidgetAction(option, hash, slot, text, dummy);
	}
}
