/*
 * Reads a definition record from a Buffer in a fixed order: three strings, two counts, then that
 * many ItemPair entries for each array. The three read methods read the same layout and differ
 * only in the byte tags they pass and in whether exceptions are wrapped. The class also holds a
 * cosine-weighted interpolation helper and several script handlers working on ScriptStack.
 */
package unnamed;

public class ParamDefinition {

	public static int counter = 0;

	public ItemPair[] entries;
	public String label;
	public String tag;
	public String title;

	public ItemPair[] extraEntries;

	void readDefinition(Buffer reader) {
		this.title = reader.readString((byte) -64);
		this.label = reader.readString((byte) -21);
		this.tag = reader.readString((byte) -1);

		// Both counts are read before any entries, matching the stream order. A count of 0 leaves
		// the array null rather than empty, so callers must check for null.
		int count = reader.readCount((byte) -128);
		int sz2 = reader.readCount((byte) -128);

		this.entries = 0 == count ? null : new ItemPair[count];
		this.extraEntries = sz2 == 0 ? null : new ItemPair[sz2];

		// All primary entries are read before any extra entries; swapping the loops would misread
		// the stream.
		for (int i = 0; i < count; i++) {
			this.entries[i] = new ItemPair();
			this.entries[i].readLabelAndTitleSafe(reader, (byte) -102);
		}

		for (int i = 0; i < sz2; i++) {
			this.extraEntries[i] = new ItemPair();
			this.extraEntries[i].readLabelAndTitleSafe(reader, (byte) -114);
		}

	}

	ParamDefinition() {
	}

	/**
	 * Reads the same layout as readDefinition but wraps any RuntimeException with this method's
	 * tag.
	 */
	void readDefinitionWithFlags(Buffer reader, int unused) {
		try {
			this.title = reader.readString((byte) -33);
			this.label = reader.readString((byte) -2);
			this.tag = reader.readString((byte) 54);

			int count = reader.readCount((byte) -128);
			int sz2 = reader.readCount((byte) -128);

			this.entries = 0 == count ? null : new ItemPair[count];
			this.extraEntries = sz2 == 0 ? null : new ItemPair[sz2];

			for (int i = 0; i < count; i++) {
				this.entries[i] = new ItemPair();
				this.entries[i].readLabelAndTitleSafe(reader, (byte) -64);
			}

			for (int i = 0; i < sz2; i++) {
				this.extraEntries[i] = new ItemPair();
				this.extraEntries[i].readLabelAndTitleSafe(reader, (byte) -53);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.y(" + ')');
		}
	}

	/**
	 * Reads the same field order again, with no exception wrapping.
	 */
	void readLegacyDefinition(Buffer reader) {
		this.title = reader.readString((byte) 92);
		this.label = reader.readString((byte) -4);
		this.tag = reader.readString((byte) -30);

		int count = reader.readCount((byte) -128);
		int sz2 = reader.readCount((byte) -128);

		this.entries = 0 == count ? null : new ItemPair[count];
		this.extraEntries = sz2 == 0 ? null : new ItemPair[sz2];

		for (int i = 0; i < count; i++) {
			this.entries[i] = new ItemPair();
			this.entries[i].readLabelAndTitleSafe(reader, (byte) -39);
		}

		for (int i = 0; i < sz2; i++) {
			this.extraEntries[i] = new ItemPair();
			this.extraEntries[i].readLabelAndTitleSafe(reader, (byte) -31);
		}

	}

	/**
	 * The weight runs from 0 to 65536 in 16.16 fixed point: weight 0 returns from and weight 65536
	 * returns to. Example: from 100, to 300 and weight 32768 give 50 + 150 = 200. steps 0 throws
	 * ArithmeticException, which is wrapped, and 8192 * step overflows once step exceeds 262143.
	 */
	static final int interpolate(int from, int to, int step, int steps, byte unused) {
		try {
			int weight = (65536 - TrigTables.cosine[8192 * step / steps]) >> 1;
			return ((65536 - weight) * from >> 16) + (weight * to >> 16);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.b(" + ')');
		}
	}

	static final void pushSelectedWidget(ScriptStack script, int unused) {
		try {
			// Without a guest clan channel this pushes 0 and leaves handlerData unchanged.
			if (ClanChannels.guestChannel != null) {
				script.intStack[-638249911 * (script.stackPtr += 213589497) - 1] = 1;
				script.handlerData = ClanChannels.guestChannel;
			} else {
				script.intStack[-638249911 * (script.stackPtr += 213589497) - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.aax(" + ')');
		}
	}

	/**
	 * secondaryData is used when flagBool is set, otherwise primaryData.
	 */
	static final void dispatchWidgetAction(ScriptStack script, int unused) {
		try {
			StackFrame frame = script.flagBool ? script.secondaryData : script.primaryData;
			ScriptDispatcher2.dispatch(frame.component, frame.spec, true, 2, script, (byte) 55);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.gc(" + ')');
		}
	}

	/**
	 * Moves back by twice the step and then advances twice, so the pointer ends where it started
	 * and the top two entries are overwritten with -1.
	 */
	static final void pushTwoNulls(ScriptStack script, int unused) {
		try {
			script.stackPtr -= 427178994;
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = -1;
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = -1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.agz(" + ')');
		}
	}

	static void noOpShort(short unused) {
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "ga.e(" + ')');
		}
	}

}
