package unnamed;

/**
 * The definition of a model's effect command (ScriptCommands): the kind of particle effector it
 * makes. An effector of type 1 is also kept in the shared effect queue and is stopped when its
 * model is reset. The layout is this client's own: opcode 1 type (unsigned byte), 0 ends. type
 * is read as type * -2053664771.
 */
public class Definition {
	public int type;

	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				type = buffer.readUnsignedByte(275397242) * 834028885;
			}
		}
	}
}
