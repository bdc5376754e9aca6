package unnamed;

/**
 * The layout of a script record the client sends to the server (ScriptState): how many locals it
 * has and how many bytes each one is written with (1, 2 or 4). Read from file id of group GROUP of
 * the config archive; the layout is this client's own: an unsigned byte local count, then one
 * unsigned byte width per local.
 */
public class RecordSchema {
	/** The config archive group holding one file per record id. */
	static final int GROUP = 9;

	/** Byte width of each local; its length is the local count. */
	final int[] widths;

	RecordSchema(byte[] data) {
		if (data == null || data.length == 0) {
			widths = new int[0];
			return;
		}
		Buffer buffer = new Buffer(data);
		widths = new int[buffer.readUnsignedByte(275397242)];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = buffer.readUnsignedByte(275397242);
		}
	}

	/** How many locals the record has. */
	int getLocalCount(int dummy) {
		return widths.length;
	}

	/** Writes each local with its width (1 byte, 2 bytes, else 4). */
	void encode(Buffer buffer, int[] locals, int dummy) {
		for (int i = 0; i < widths.length; i++) {
			int value = i < locals.length ? locals[i] : 0;
			if (widths[i] == 1) {
				buffer.writeByte(value, 0);
			} else if (widths[i] == 2) {
				buffer.writeShort(value, 0);
			} else {
				buffer.writeInt(value, 0);
			}
		}
	}

	/** encode under the name the record send op (ScriptHandlers) uses. */
	void send(Buffer buffer, int[] locals, int dummy) {
		encode(buffer, locals, dummy);
	}
}
