/*
 * Keeps a byte ring buffer that callers fill two bytes at a time through three copy methods that
 * share one write cursor and one running count, so calls may be interleaved and each one continues
 * where the last stopped. The class also holds static script operations that pop arguments from a
 * ScriptStack and push results onto it, plus one drawing dispatch chosen by a global flag.
 */
package unnamed;

public class PacketWriter3 {
	int mark;
	
	byte[] buffer;
	
	byte[] bitBuffer;
	
	int writeIndex;
	
	final float scale;
	
	int bitCount;
	
	int state;
	
	Codec codec;
	
	final int capacity;
	
	final int limit;
	
	final SoundMixer mixer;

	public static boolean legacyMode;

	/**
	 * Sizes the ring buffer in bytes and the bit buffer in whole bytes from a bit count, so 64
	 * bits give 8 bytes and 12 bits give 1. Cursor and state start at zero, and any runtime
	 * failure is rethrown wrapped with this class's tag.
	 */
	PacketWriter3(SoundMixer mixer, Codec codec, int bufferSize, float scale, int bitBufferBits, int limit, boolean firstFlag, boolean secondFlag) {
		try {
			this.mixer = mixer;
			this.codec = codec;
			this.buffer = new byte[bufferSize];
			this.bitBuffer = new byte[bitBufferBits / 8];
			this.bitCount = buffer.length * -1958194463;
			this.scale = scale;
			this.capacity = -830103361 * bitBufferBits;
			this.limit = 941073741 * limit;
			this.writeIndex = 0;
			this.mark = 0;
			this.state = 0;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.<init>(" + ')');
		}
	}

	// copies byte pairs into the ring buffer, wrapping at its end
	void writeBytes(byte[] data, int offset, int length) {
		// Steps two bytes per pass, writing data[pos] and data[pos + 1] into adjacent slots before
		// it advances and wraps the cursor and updates bitCount.
		for (int pos = offset; pos < length + offset; pos += 2) {
			buffer[-1667479043 * writeIndex] = data[pos];
			buffer[1 + writeIndex * -1667479043] = data[pos + 1];
			writeIndex -= 501107030;
			writeIndex = writeIndex * -1667479043 % buffer.length * 1896930133;
			bitCount -= 378578370;
		}

	}

	/**
	 * Runs the same copy loop as writeBytes, but wraps any runtime failure with a tag, such as an
	 * index past the end of data.
	 */
	void writeBytesChecked(byte[] data, int offset, int length, byte dummy) {
		try {
			for (int pos = offset; pos < length + offset; pos += 2) {
				buffer[-1667479043 * writeIndex] = data[pos];
				buffer[1 + writeIndex * -1667479043] = data[pos + 1];
				writeIndex -= 501107030;
				writeIndex = writeIndex * -1667479043 % buffer.length * 1896930133;
				bitCount -= 378578370;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.y(" + ')');
		}
	}

	/**
	 * Returns the value kept in bitCount, not writeIndex. The constructor seeds that count from
	 * the buffer length and each copied pair changes it.
	 */
	int getWriteIndex() {
		return bitCount * -1709674207;
	}

	void writeBytesRaw(byte[] data, int offset, int length) {
		for (int pos = offset; pos < length + offset; pos += 2) {
			buffer[-1667479043 * writeIndex] = data[pos];
			buffer[1 + writeIndex * -1667479043] = data[pos + 1];
			writeIndex -= 501107030;
			writeIndex = writeIndex * -1667479043 % buffer.length * 1896930133;
			bitCount -= 378578370;
		}

	}

	int getBitCount(int dummy) {
		try {
			return bitCount * -1709674207;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.s(" + ')');
		}
	}

	static final void lookupWidget(ScriptStack stack, int dummy) {
		try {
			// Pops the widget id. Its upper 16 bits select the group cache, so id 196613 reads
			// group 3.
			int widgetId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			WidgetLoader.loadWidget(Bits.lookup(widgetId, -1852766517), Component.groupCache[widgetId >> 16], stack, 2072904342);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.lg(" + ')');
		}
	}

	static final void pushClientFlag(ScriptStack stack, int dummy) {
		try {
			// Pushes 1 when client.flagEnabled is set, otherwise 0.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.flagEnabled ? 1 : 0;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.vj(" + ')');
		}
	}

	static void dispatchUi(GraphicsContext context, int dummy) {
		try {
			// When compact mode is off the item list is drawn; when it is on the minimap overlay
			// is drawn instead.
			if (!Constants.compactMode) {
				ScriptHelper.drawItemList(context, (byte) 1);
			} else {
				LinkedNode2.drawMinimapOverlay(context, 513155973);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.ay(" + ')');
		}
	}

	static void pushArrayElement(ScriptStack stack, int dummy) {
		try {
			// The second slot from the top holds the entry id and the top slot holds the row. The
			// result overwrites the id slot and the pointer drops by one, so two inputs become one
			// output.
			stack.intStack[-638249911 * stack.stackPtr - 2] = IndexRange.entryTable.get(stack.intStack[-638249911 * stack.stackPtr - 2], (byte) 2).statRequirements[stack.intStack[stack.stackPtr * -638249911 - 1]][0];
			stack.stackPtr -= 213589497;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "rn.l(" + ')');
		}
	}
}
