package unnamed;

/**
 * The opcodes a ScriptCommand stream decodes itself (priority, a skipped byte, a mode, the owner,
 * a no-op, turning off); any other opcode goes to the subclass's readPayload. Each has its id in
 * the stream and the case ({@code opcode}) the decode loop takes for it. The stream ids are this
 * client's own: the seven are declared in the order of their cases, from 1 (0 ends a stream).
 */
public class Opcode implements Identifiable {
	public static final Opcode FIRST = new Opcode(1, 0);
	public static final Opcode SECOND = new Opcode(2, 1);
	public static final Opcode THIRD = new Opcode(3, 2);
	public static final Opcode FOURTH = new Opcode(4, 3);
	public static final Opcode FIFTH = new Opcode(5, 4);
	public static final Opcode SIXTH = new Opcode(6, 5);
	public static final Opcode SEVENTH = new Opcode(7, 6);

	/** The id in the stream. */
	final int id;
	/** The case in the decode loop, read as {@code -671041437 * opcode}. */
	final int opcode;

	Opcode(int id, int index) {
		this.id = id;
		this.opcode = index * 1954515275;
	}

	@Override
	public int getId(int dummy) {
		return id;
	}

	/** The slot kinds a definition's vertical alignment is looked up in, a new array each call. */
	static SlotKind[] getSlotKinds(int dummy) {
		return new SlotKind[] {SlotKind.FIRST, SlotKind.THIRD, SlotKind.NONE};
	}
}
