package unnamed;

/**
 * An event that the client reports through EventQueue2: flag bits, a result for each toolkit
 * tried (its frames per second, or -1) and the value that processing the event gives back.
 */
public class ClientEvent implements CommandAction {
	int flags;
	/**
	 * Indexed by toolkit id (1, 3, 5).
	 */
	int[] results = { -1, -1, -1, -1, -1, -1 };
	int value;

	void addFlag(int bit, int dummy) {
		this.flags |= bit;
	}

	void setResult(int toolkit, int fps, int dummy) {
		this.results[toolkit] = fps;
	}

	/** Sends the flags, the six toolkit results and the value on PacketType.toolkitReport. */
	@Override
	public void send() {
		OutgoingPacket packet = PacketBuilder.create(PacketType.toolkitReport, client.gameConnection.cipher, (byte) 0);
		packet.buffer.putInt(this.flags, 0);
		for (int result : this.results) {
			packet.buffer.putInt(result, 0);
		}
		packet.buffer.putInt(this.value, 0);
		client.gameConnection.queuePacket(packet, -1903733573);
	}

	@Override
	public void sendGuarded(int check) {
		send();
	}

	int getValue(int dummy) {
		return this.value;
	}

	/**
	 * Whether the control key (code 82) is held; packets that move or act send it as one byte.
	 */
	static boolean isModifierDown(byte dummy) {
		return KeyHandler.keyboard.isKeyDown(82, -1);
	}
}
