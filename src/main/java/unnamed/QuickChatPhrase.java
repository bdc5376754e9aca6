package unnamed;

/**
 * A quick-chat phrase definition, decoded from the text data archive ArchiveManager reads (file id
 * = phrase id, ids of 32768 and more from its remote loader), with opcodes like the other
 * definitions (0 ends the list):
 * <ul>
 * <li>1: the text, a string whose parts are split at each '<' (a dynamic value goes between two parts)</li>
 * <li>2: the response phrase ids: a count byte, then an unsigned short each</li>
 * <li>3: the dynamic values: a count byte, then for each its FormatType code (unsigned short) and
 * as many unsigned short parameters as the type's flagBits say</li>
 * <li>4: not searchable</li>
 * </ul>
 * decode(Buffer, int) builds a message's text from the values the message carries; encode writes
 * the values of a message the client sends.
 */
public class QuickChatPhrase {

	/** The manager whose formatter turns the dynamic values into text. */
	ArchiveManager manager;
	/** The text around the dynamic values: one more part than there are values. */
	String[] parts = { "" };
	/** The response phrase ids, null for none. */
	int[] responses;
	/** The type of each dynamic value. */
	FormatType[] types = new FormatType[0];
	/** The parameters of each dynamic value (a lookup type's table id is params[i][0]). */
	int[][] params = new int[0][];
	public boolean searchable = true;

	/** Reads the definition opcodes until 0. */
	void decodeDefinition(Buffer buffer) {
		for (int opcode = buffer.readUnsignedByte(275397242); opcode != 0; opcode = buffer.readUnsignedByte(275397242)) {
			if (opcode == 1) {
				this.parts = buffer.readString(0).split("<", -1);
			} else if (opcode == 2) {
				int count = buffer.readUnsignedByte(275397242);
				this.responses = new int[count];
				for (int i = 0; i < count; i++)
					this.responses[i] = buffer.readUnsignedShort(0);
			} else if (opcode == 3) {
				int count = buffer.readUnsignedByte(275397242);
				this.types = new FormatType[count];
				this.params = new int[count][];
				for (int i = 0; i < count; i++) {
					this.types[i] = FormatType.fromCode(buffer.readUnsignedShort(0));
					int paramCount = this.types[i] == null ? 0 : this.types[i].flagBits * 999270861;
					this.params[i] = new int[paramCount];
					for (int p = 0; p < paramCount; p++)
						this.params[i][p] = buffer.readUnsignedShort(0);
				}
			} else if (opcode == 4) {
				this.searchable = false;
			} else {
				throw new IllegalStateException("phrase opcode " + opcode);
			}
		}
	}

	/**
	 * The text of a message of this phrase: its parts with, between each two, the next dynamic
	 * value read from buffer (as many bytes as the type's sizeSecond, most significant first) and
	 * formatted by the manager (ArchiveManager.formatValue, the plain number when nothing formats it).
	 */
	public String decode(Buffer buffer, int dummy) {
		StringBuilder text = new StringBuilder(80);
		for (int i = 0; i < this.parts.length; i++) {
			text.append(this.parts[i]);
			if (i < this.types.length && i < this.parts.length - 1) {
				FormatType type = this.types[i];
				int size = type == null ? 0 : type.sizeSecond * 612536685;
				long value = 0L;
				for (int b = 0; b < size; b++)
					value = value << 8 | buffer.readUnsignedByte(275397242);
				text.append(this.manager != null ? this.manager.formatValue(type, this.params[i], value) : Long.toString(value));
			}
		}
		return text.toString();
	}

	/** How many dynamic values the phrase has. */
	int getLocalCount(int dummy) {
		return this.types.length;
	}

	/** Writes values as decode reads them: each with its type's sizeSecond bytes, most significant first. */
	void encode(Buffer buffer, int[] values, int dummy) {
		for (int i = 0; i < this.types.length; i++) {
			int size = this.types[i] == null ? 0 : this.types[i].sizeSecond * 612536685;
			for (int b = size - 1; b >= 0; b--)
				buffer.writeByte(b < 4 ? values[i] >> 8 * b : 0, 0);
		}
	}
}
