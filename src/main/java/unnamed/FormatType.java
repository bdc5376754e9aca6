/*
 * Defines a fixed set of format types, each holding a code, two size values and a flag value, each
 * stored multiplied by its own constant. The fromCode lookups scan an array and compare each
 * type's code, multiplied by a read constant, against the argument. They return the first match or
 * null. The aliases give some types a second name for value formatting, and the static
 * script-stack operations rethrow any RuntimeException through ErrorWrapper with a method label.
 */
package unnamed;

public class FormatType
{
	static final FormatType TYPE_14;

	public static final FormatType TYPE_1;

	static final FormatType TYPE_2;

	static final FormatType TYPE_4;

	public static final FormatType TYPE_6;

	public static final FormatType TYPE_7;

	static final FormatType TYPE_8;

	static final FormatType TYPE_9;

	static final FormatType TYPE_13;

	public static final FormatType TYPE_11;

	public static final FormatType TYPE_10;

	/**
	 * The ID of the format type.
	 */
	public int code;

	public int sizeFirst;
	public int sizeSecond;
	public int flagBits;

	/**
	 * TYPE_0 is initialized here, in declaration order, before the static block below assigns the
	 * other types.
	 */
	public static final FormatType TYPE_0 = new FormatType(0, 2, 2, 1);

	static final FormatType TYPE_15;

	static final FormatType TYPE_12;

	/**
	 * Every other TYPE_ constant gets its value here; e.g. TYPE_6 takes code 6, sizeFirst 0,
	 * sizeSecond 4 and flagBits 2 before multiplying.
	 */
	static
	{
		TYPE_1 = new FormatType(1, 2, 2, 0);
		TYPE_2 = new FormatType(2, 4, 4, 0);
		TYPE_4 = new FormatType(4, 1, 1, 1);
		TYPE_6 = new FormatType(6, 0, 4, 2);
		TYPE_7 = new FormatType(7, 0, 1, 1);
		TYPE_8 = new FormatType(8, 0, 4, 1);
		TYPE_9 = new FormatType(9, 0, 4, 1);
		TYPE_10 = new FormatType(10, 2, 2, 0);
		TYPE_11 = new FormatType(11, 0, 1, 2);
		TYPE_12 = new FormatType(12, 0, 1, 0);
		TYPE_13 = new FormatType(13, 0, 1, 0);
		TYPE_14 = new FormatType(14, 0, 4, 1);
		TYPE_15 = new FormatType(15, 0, 1, 0);
	}

	/*
	 * Which codes the value formatters treat as lookups and as item definitions is this client's
	 * own (no decoder shows it): the lookups are codes with one parameter (the lookup table id in
	 * params[0]), the definitions codes with none.
	 */
	/** The value is a key in the lookup table params[0] names. */
	public static final FormatType LOOKUP = TYPE_8;
	/**
	 * These aliases read TYPE_ fields, so they must stay below the static block; placed above it,
	 * they would read fields not yet assigned.
	 */
	public static final FormatType LOOKUP_SECOND = TYPE_9;
	public static final FormatType LOOKUP_THIRD = TYPE_14;
	public static final FormatType LOOKUP_FOURTH = TYPE_7;
	/** The value is an item id; it formats as the item's name. */
	public static final FormatType DEFINITION = TYPE_12;
	public static final FormatType DEFINITION_SECOND = TYPE_13;

	/**
	 * Only finds types present in the array ExperienceTable.getSkills returns; with no match, or
	 * an empty array, it returns null.
	 */
	public static FormatType fromCode(int code) {
		FormatType[] types = ExperienceTable.getSkills(1441829215);
		for (int idx = 0; idx < types.length; idx++)
			if (-70477081 * types[idx].code == code)
				return types[idx];
		return null;
	}

	/**
	 * Each argument is multiplied by its own constant before it is stored, so the fields do not
	 * hold the raw arguments; fromCode multiplies code by a constant before comparing.
	 */
	FormatType(int code, int sizeFirst, int sizeSecond, int flagBits)
	{
		try {
			this.code = 1207032023 * code;
			this.sizeFirst = sizeFirst * -1753360347;
			this.sizeSecond = -1658118043 * sizeSecond;
			this.flagBits = -971150587 * flagBits;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vq.<init>(" + ')'));
		}
	}

	/**
	 * Builds a fresh 14-element array on each call, so a caller may reorder or overwrite it
	 * without affecting other callers; copyTypes, listTypes, sortedTypes and typeArray build the
	 * same array in the same order.
	 */
	static FormatType[] allTypes() {
		return new FormatType[] { TYPE_8, TYPE_14, TYPE_10, TYPE_7, TYPE_0,
				TYPE_6, TYPE_13, TYPE_15, TYPE_11, TYPE_4, TYPE_2, TYPE_12,
				TYPE_9, TYPE_1 };
	}

	static FormatType[] copyTypes() {
		return new FormatType[] { TYPE_8, TYPE_14, TYPE_10, TYPE_7, TYPE_0,
				TYPE_6, TYPE_13, TYPE_15, TYPE_11, TYPE_4, TYPE_2, TYPE_12,
				TYPE_9, TYPE_1 };
	}

	static FormatType[] listTypes() {
		return new FormatType[] { TYPE_8, TYPE_14, TYPE_10, TYPE_7, TYPE_0,
				TYPE_6, TYPE_13, TYPE_15, TYPE_11, TYPE_4, TYPE_2, TYPE_12,
				TYPE_9, TYPE_1 };
	}

	static FormatType[] sortedTypes() {
		return new FormatType[] { TYPE_8, TYPE_14, TYPE_10, TYPE_7, TYPE_0,
				TYPE_6, TYPE_13, TYPE_15, TYPE_11, TYPE_4, TYPE_2, TYPE_12,
				TYPE_9, TYPE_1 };
	}

	public static FormatType fromCodeOne(int code) {
		FormatType[] types = ExperienceTable.getSkills(1441829215);
		for (int idx = 0; idx < types.length; idx++)
			if (-70477081 * types[idx].code == code)
				return types[idx];
		return null;
	}

	public static FormatType fromCodeTwo(int code) {
		FormatType[] types = ExperienceTable.getSkills(1441829215);
		for (int idx = 0; idx < types.length; idx++)
			if (-70477081 * types[idx].code == code)
				return types[idx];
		return null;
	}

	public static FormatType fromCodeThree(int code) {
		FormatType[] types = ExperienceTable.getSkills(1441829215);
		for (int idx = 0; idx < types.length; idx++)
			if (-70477081 * types[idx].code == code)
				return types[idx];
		return null;
	}

	static FormatType[] typeArray() {
		return new FormatType[] { TYPE_8, TYPE_14, TYPE_10, TYPE_7, TYPE_0,
				TYPE_6, TYPE_13, TYPE_15, TYPE_11, TYPE_4, TYPE_2, TYPE_12,
				TYPE_9, TYPE_1 };
	}

	/**
	 * Pops one int: its upper 16 bits (index >> 16) pick the Component.groupCache entry, and the
	 * whole value goes to Bits.findPlayer. Both results go with the stack to
	 * GameSettings.applyPlugin.
	 */
	static final void runPlugin(ScriptStack state, short mode) {
		try {
			int index = state.intStack[(state.stackPtr -= 213589497)
					* -638249911];
			GameSettings.applyPlugin(Bits.findPlayer(index, -2055107089),
					Component.groupCache[index >> 16], state, 2024955517);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vq.mg(" + ')'));
		}
	}

	/**
	 * Returns a new array of the same length holding every byte of source, or null when source is
	 * null; later changes to the copy do not reach source.
	 */
	public static byte[] copyBytes(byte[] source, int offset) {
		try {
			if (source == null)
				return null;
			byte[] copy = new byte[source.length];
			System.arraycopy(source, 0, copy, 0, source.length);
			return copy;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vq.y(" + ')'));
		}
	}

	/**
	 * Reads the secondary tab's index before popping. A popped 1 sets the primary tab to 0, any
	 * other value sets it to that index, and a request is sent afterwards.
	 */
	static final void setSoundState(ScriptStack state, int dummy) {
		try {
			int fallbackTab = PlayerData.interfaceManager.secondaryTab
					.getTabIndex((byte) 0);
			PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.primaryTab,
					(state.intStack[(state.stackPtr -= 213589497)
							* -638249911] == 1 ? 0 : fallbackTab),
					-2057529184);
			ClientUtil.sendRequest((byte) 22);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception,
					("vq.aot(" + ')'));
		}
	}
}
