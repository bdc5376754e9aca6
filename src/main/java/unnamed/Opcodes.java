package unnamed;

/**
 * Looks up the packet types the server sends.
 */
public class Opcodes {

	/** Every incoming packet type, indexed by its opcode. */
	static Container[] values(int dummy) {
		return Container.byId.clone();
	}
}
