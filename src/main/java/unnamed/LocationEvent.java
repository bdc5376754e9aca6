package unnamed;

/**
 * A report of a location (x, y, level) with the client's state when it was made: the cycle,
 * the update timer's fail count, state, current and previous values and the hook state. Sent,
 * when EventDispatcher3 drains its queue, on PacketType.locationReport (nine ints).
 */
public class LocationEvent implements CommandAction {
	final int x;
	final int y;
	final int level;
	final int cycle;
	final int failCount;
	final int state;
	final int current;
	final int previous;
	final int hookState;

	LocationEvent(int x, int y, int level, int cycle, int failCount, int state, int current, int previous, int hookState) {
		this.x = x;
		this.y = y;
		this.level = level;
		this.cycle = cycle;
		this.failCount = failCount;
		this.state = state;
		this.current = current;
		this.previous = previous;
		this.hookState = hookState;
	}

	@Override
	public void send() {
		OutgoingPacket packet = PacketBuilder.create(PacketType.locationReport, client.gameConnection.cipher, (byte) 0);
		packet.buffer.putInt(x, 0);
		packet.buffer.putInt(y, 0);
		packet.buffer.putInt(level, 0);
		packet.buffer.putInt(cycle, 0);
		packet.buffer.putInt(failCount, 0);
		packet.buffer.putInt(state, 0);
		packet.buffer.putInt(current, 0);
		packet.buffer.putInt(previous, 0);
		packet.buffer.putInt(hookState, 0);
		client.gameConnection.queuePacket(packet, -1903733573);
	}

	@Override
	public void sendGuarded(int check) {
		send();
	}
}
