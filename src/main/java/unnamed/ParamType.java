package unnamed;

/**
 * A param's type: the value a holder of the param has when it does not set it. The layout is
 * this client's own: opcode 1 default text (string), 2 default int, 0 ends.
 */
public class ParamType {
	public String defaultText = "null";
	public int defaultInt;

	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				defaultText = buffer.readString(-1);
			} else if (opcode == 2) {
				defaultInt = buffer.readInt(0);
			}
		}
	}
}
