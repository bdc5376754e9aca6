package unnamed;

/**
 * A location report queued for the game server (EventDispatcher3.postLocation): tile x, y and
 * level, with the state of the client at posting time (cycle, the update timer's fail count,
 * state, current and previous ticks, and the hook state). Run once the game has a session, it
 * sends the location the way the main loop does (POSITION_UPDATE: level in bits 28 and up, x in
 * bits 14 to 27, y in the low 14 bits).
 */
public class LocationEvent implements CommandAction {

	final int x;
	final int y;
	final int level;
	/** The client state when the event was posted. */
	final int cycle;
	final int failCount;
	final int timerState;
	final int currentTick;
	final int previousTick;
	final int hookState;

	LocationEvent(int x, int y, int level, int cycle, int failCount, int timerState, int currentTick, int previousTick,
			int hookState) {
		this.x = x;
		this.y = y;
		this.level = level;
		this.cycle = cycle;
		this.failCount = failCount;
		this.timerState = timerState;
		this.currentTick = currentTick;
		this.previousTick = previousTick;
		this.hookState = hookState;
	}

	@Override
	public void send() {
		if (client.connection == null)
			return;
		OutgoingPacket packet = PacketBuilder.create(ActionType.POSITION_UPDATE, client.connection.cipher, (byte) 0);
		packet.buffer.writeInt(this.level << 28 | (this.x & 16383) << 14 | this.y & 16383, 0);
		client.connection.send(packet, -1903733573);
	}

	@Override
	public void sendGuarded(int check) {
		send();
	}
}
