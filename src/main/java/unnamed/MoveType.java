package unnamed;

/**
 * How an entity update moves an entity. The 3-bit type sent for a move is a MoveType id: TELEPORT
 * places the entity at once, any other type moves it with stance type - 1, which is code. DEFAULT
 * gives the stance every entity starts with. The ids are this client's own, in declaration order.
 */
public class MoveType {
	public static final MoveType DEFAULT = new MoveType(0);
	public static final MoveType TELEPORT = new MoveType(1);
	/** Read as id * 1669185313. */
	final int id;
	final byte code;

	MoveType(int id) {
		this.id = id * 1613661409;
		this.code = (byte) (id - 1);
	}
}
