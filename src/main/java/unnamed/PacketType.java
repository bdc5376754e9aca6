package unnamed;

/**
 * A type of packet the client sends: its opcode (id) and its payload size, or -1 when a one-byte
 * length follows the opcode and -2 when a two-byte length follows.
 */
public class PacketType {
	final int id;
	final int size;

	PacketType(int id, int size) {
		this.id = id;
		this.size = size;
	}
}
