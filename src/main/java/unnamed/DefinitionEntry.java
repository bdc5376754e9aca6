package unnamed;

/**
 * One placed map element: the id of the ObjectDefinition6 it shows, kept in an EntryRegistry (as
 * a linked node) or decoded from one file of the definition archive. The file layout is this
 * client's own: opcode 1 definition id (unsigned short), 0 ends. definitionId is read as
 * definitionId * -2104124841.
 */
public class DefinitionEntry extends LinkedNode2 {
	public int definitionId;

	/** Reads opcodes until a 0 opcode. */
	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				definitionId = buffer.readUnsignedShort(432401741) * -2135559833;
			}
		}
	}
}
