/*
 * CharIndex reads a record stream of opcode-tagged fields until a zero opcode, filling a label and
 * two parallel char-to-int tables, a primary and an alternate one. In each table entry, an int
 * value is followed by a byte key, which CharCodec decodes unless it is 0, which is stored as char
 * 0. The lookups scan a table in order and return the value of the first matching key, or -1 when
 * the table was never read or has no match. The high-bit methods OR 0x8000 into every value of
 * both tables once parsing is done.
 */
package unnamed;

public class CharIndex extends Resource {

	public int[] values;
	public String label;
	public char[] keys;
	public int[] altValues;
	public char[] altKeys;

	void setHighBits() {
		if (null != this.altValues) {
			for (int i = 0; i < this.altValues.length; i++) {
				this.altValues[i] |= 0x8000;
			}
		}

		if (null != this.values) {
			for (int i = 0; i < this.values.length; i++) {
				this.values[i] |= 0x8000;
			}
		}

	}
	/**
	 * Stops on opcode 0. Each other opcode is handed to readField, which consumes nothing for an
	 * opcode other than 1, 2 or 3, so the next byte is then read as an opcode.
	 */
	void readRecords(final Buffer buf, final int terminator) {
		try {
			while (true) {
				int opcode = buf.readUByte(275397242);
				if (opcode == 0) {
					break;
				}
				this.readField(buf, opcode, (byte) 3);
			}

		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.y(" + ')'));
		}
	}
	void readField(final Buffer buf, final int opcode, final byte padding) {
		try {
			if (1 == opcode) {
				this.label = buf.readString(-1377205580);
			}
			else if (2 == opcode) {
				int count = buf.readUByte(275397242);
				// A repeated opcode 2 replaces both arrays, so only the last table read survives;
				// count 0 gives empty arrays, so lookups find nothing but do not take the null
				// path.
				this.values = new int[count];
				this.keys = new char[count];

				for (int i = 0; i < count; i++) {
					this.values[i] = buf.readInt(1188020687);
					byte b = buf.readByte((byte) 8);
					// A zero byte skips decoding and stores char 0, so a lookup for char 0 matches
					// such entries.
					this.keys[i] = b == 0 ? 0 : CharCodec.decodeChar(b, -2116644950);
				}
			}
			else if (opcode == 3) {
				int count = buf.readUByte(275397242);
				this.altValues = new int[count];
				this.altKeys = new char[count];

				for (int i = 0; i < count; i++) {
					this.altValues[i] = buf.readInt(245049237);
					byte b = buf.readByte((byte) 8);
					this.altKeys[i] = 0 == b ? 0 : CharCodec.decodeChar(b, -2074207753);
				}
			}

		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.s(" + ')'));
		}
	}
	public int mapChar(final char key, final byte padding) {
		try {
			// A null table gives -1, the same answer as a missing key, so callers cannot tell the
			// two apart.
			if (this.values == null) {
				return -1;
			}
			else {
				// Linear scan in stored order; with duplicate keys, the first entry wins.
				for (int i = 0; i < this.values.length; i++) {
					if (key == this.keys[i]) {
						return this.values[i];
					}
				}

				return -1;
			}
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.h(" + ')'));
		}
	}
	void readFieldUnchecked(final Buffer buf, final int opcode) {
		if (1 == opcode) {
			this.label = buf.readString(-1377205580);
		}
		else if (2 == opcode) {
			int count = buf.readUByte(275397242);
			this.values = new int[count];
			this.keys = new char[count];
			for (int i = 0; i < count; i++) {
				this.values[i] = buf.readInt(623690610);
				byte b = buf.readByte((byte) 8);
				this.keys[i] = b == 0 ? 0 : CharCodec.decodeChar(b, -2132444547);
			}
		}
		else if (opcode == 3) {
			int count = buf.readUByte(275397242);
			this.altValues = new int[count];
			this.altKeys = new char[count];
			for (int i = 0; i < count; i++) {
				this.altValues[i] = buf.readInt(1677701234);
				byte b = buf.readByte((byte) 8);
				this.altKeys[i] = 0 == b ? 0 : CharCodec.decodeChar(b, -2089977441);
			}
		}
	}
	/**
	 * ORing is idempotent, so repeated calls are harmless. For example, 5 becomes 0x8005 = 32773
	 * and stays so. A null table is skipped.
	 */
	void applyHighBits(final int padding) {
		try {
			if (null != this.altValues) {
				for (int i = 0; i < this.altValues.length; i++) {
					this.altValues[i] |= 0x8000;
				}
			}
			if (null != this.values) {
				for (int i = 0; i < this.values.length; i++) {
					this.values[i] |= 0x8000;
				}
			}
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.d(" + ')'));
		}
	}
	void readAllRecords(final Buffer buf) {
		while (true) {
			int opcode = buf.readUByte(275397242);
			if (opcode == 0) {
				break;
			}
			this.readField(buf, opcode, (byte) 3);
		}
	}
	/**
	 * Same scan as mapChar, run over the alternate arrays.
	 */
	public int findAltValue(final char a) {
		if (this.altValues == null) {
			return -1;
		}
		for (int i = 0; i < this.altValues.length; i++) {
			if (a == this.altKeys[i]) {
				return this.altValues[i];
			}
		}
		return -1;
	}
	void readAltField(final Buffer buf, final int opcode) {
		if (1 == opcode) {
			this.label = buf.readString(-1377205580);
		}
		else if (2 == opcode) {
			int count = buf.readUByte(275397242);
			this.values = new int[count];
			this.keys = new char[count];
			for (int i = 0; i < count; i++) {
				this.values[i] = buf.readInt(1987155607);
				byte b = buf.readByte((byte) 8);
				this.keys[i] = b == 0 ? 0 : CharCodec.decodeChar(b, -2136572097);
			}
		}
		else if (opcode == 3) {
			int count = buf.readUByte(275397242);
			this.altValues = new int[count];
			this.altKeys = new char[count];
			for (int i = 0; i < count; i++) {
				this.altValues[i] = buf.readInt(-486012545);
				byte b = buf.readByte((byte) 8);
				this.altKeys[i] = 0 == b ? 0 : CharCodec.decodeChar(b, -2111306556);
			}
		}
	}
	public int lookupPrimary(final char a) {
		if (this.values == null) {
			return -1;
		}
		for (int i = 0; i < this.values.length; i++) {
			if (a == this.keys[i]) {
				return this.values[i];
			}
		}
		return -1;
	}
	public int lookupSecondary(final char a) {
		if (this.values == null) {
			return -1;
		}
		for (int i = 0; i < this.values.length; i++) {
			if (a == this.keys[i]) {
				return this.values[i];
			}
		}
		return -1;
	}
	public int lookupTertiary(final char a) {
		if (this.values == null) {
			return -1;
		}
		for (int i = 0; i < this.values.length; i++) {
			if (a == this.keys[i]) {
				return this.values[i];
			}
		}
		return -1;
	}
	public int lookupQuaternary(final char a) {
		if (this.values == null) {
			return -1;
		}
		for (int i = 0; i < this.values.length; i++) {
			if (a == this.keys[i]) {
				return this.values[i];
			}
		}
		return -1;
	}
	public int findAltValueChecked(final char a, final byte padding) {
		try {
			if (this.altValues == null) {
				return -1;
			}
			for (int i = 0; i < this.altValues.length; i++) {
				if (a == this.altKeys[i]) {
					return this.altValues[i];
				}
			}
			return -1;
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.k(" + ')'));
		}
	}
	public int findAltIndex(final char a) {
		if (this.altValues == null) {
			return -1;
		}
		for (int i = 0; i < this.altValues.length; i++) {
			if (a == this.altKeys[i]) {
				return this.altValues[i];
			}
		}
		return -1;
	}
	void markHighBits() {
		if (null != this.altValues) {
			for (int i = 0; i < this.altValues.length; i++) {
				this.altValues[i] |= 0x8000;
			}
		}
		if (null != this.values) {
			for (int i = 0; i < this.values.length; i++) {
				this.values[i] |= 0x8000;
			}
		}
	}
	CharIndex() {
		try {
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.<init>(" + ')'));
		}
	}
	public int lookupRaw(final char a) {
		if (this.values == null) {
			return -1;
		}
		for (int i = 0; i < this.values.length; i++) {
			if (a == this.keys[i]) {
				return this.values[i];
			}
		}
		return -1;
	}
	/**
	 * Pops one int off the script stack into the component's colour and then refreshes the
	 * component. An event is dispatched for the component's id only when shapeKey reads -1 and
	 * spec is not marked copied.
	 */
	static final void popStackTask(final Component parent, final ComponentSpec spec, final ScriptStack s, final byte padding) {
		try {
			parent.color = -1193037289 * s.intStack[(s.stackPtr -= 213589497) * -638249911];
			NetworkWriter.refresh(parent, -2134839968);
			if (413723477 * parent.shapeKey == -1 && !spec.copied) {
				PooledAgr.dispatchEvent(987248831 * parent.componentId, 96);
			}
		}
		catch (RuntimeException ex) {
			throw ExceptionWrapper.wrap(ex, ("ano.cn(" + ')'));
		}
	}
}
