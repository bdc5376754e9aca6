package unnamed;

/**
 * What the player sync keeps of a player that left view, so that the player can be rebuilt in the
 * same slot when it comes back: position (plane << 28 | region x << 14 | region y), facing,
 * sequence and the flag.
 */
public class SpawnState {

	public int packedPosition;
	public int orientation;
	public int sequence;
	public boolean flagged;
	/** The player's status when it left view. */
	public StatusKind status;

	/** The quick-chat phrase a public chat message names: its id (an unsigned short) and the phrase. */
	static QuickChatMessage read(Buffer buffer, int dummy) {
		int id = buffer.readUnsignedShort(0);
		return new QuickChatMessage(id, SequenceState.phrases.get(id, dummy));
	}
}
