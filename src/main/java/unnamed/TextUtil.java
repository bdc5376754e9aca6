/*
 * Escapes text for a tag-based markup by turning each '<' into "<lt>" and each '>' into "<gt>",
 * and adds two script-stack operations plus sorting and enum-array helpers. Four of the static
 * string methods have the same two-pass body. The first pass counts brackets to size the builder,
 * and the second pass copies the text. The script operations work on a shared ScriptStack's
 * intStack and stackPtr. Each try block rethrows a RuntimeException through
 * ErrorWrapper.wrapException, tagged with a "cv." label for the method.
 */
package unnamed;

public class TextUtil {
	public static int i;
	/** The menu font's id (b12_full), set by WorldObject.loadConfig; read as sharedCount * -70558467. */
	static int sharedCount;

/**
 * For example, "a<b>" has length 4 and two brackets, so the builder gets capacity 4 + 6 = 10,
 * exactly the length of the result "a<lt>b<gt>". An empty string gives an empty string.
 */
public static String escapeAngleBrackets(String string) {
		int length = string.length();
		int i = 0;
		// each bracket grows from one character to four
		for (int i_39_ = 0; i_39_ < length; i_39_++) {
			char c = string.charAt(i_39_);
			if ('<' == c || '>' == c) {
				i += 3;
			}
		}
		// The capacity is exact, so the builder never has to grow while appending.
		StringBuilder stringBuilder
		    = new StringBuilder(length + i);
		for (int i_40_ = 0; i_40_ < length; i_40_++) {
			char c = string.charAt(i_40_);
			if (c == '<')
				stringBuilder.append("<lt>");
			else if ('>' == c)
				stringBuilder.append("<gt>");
			else
				stringBuilder.append(c);
		}
		return stringBuilder.toString();
	}

/**
 * Gives the same output as escapeAngleBrackets for every input.
 */
public static String escapeTagBrackets(String string) {
		int length = string.length();
		int i = 0;
		for (int i_41_ = 0; i_41_ < length; i_41_++) {
			char c = string.charAt(i_41_);
			if ('<' == c || '>' == c)
				i += 3;
		}
		StringBuilder stringBuilder
		    = new StringBuilder(length + i);
		for (int i_42_ = 0; i_42_ < length; i_42_++) {
			char c = string.charAt(i_42_);
			if (c == '<')
				stringBuilder.append("<lt>");
			else if ('>' == c)
				stringBuilder.append("<gt>");
			else
				stringBuilder.append(c);
		}
		return stringBuilder.toString();
	}

TextUtil() throws Throwable {
	try  {
		// An Error is not a RuntimeException, so the catch below never runs and every constructor
		// call fails with that Error.
		throw new Error();
	} catch   (RuntimeException runtimeexception) {
		throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("cv.<init>(").append(')').toString());
	}
}

/**
 * Despite the name, this escapes brackets in the same way as the methods above and does not remove
 * tags.
 */
public static String stripTags(String string) {
		int length = string.length();
		int i = 0;
		for (int i_16_ = 0; i_16_ < length; i_16_++) {
			char c = string.charAt(i_16_);
			if ('<' == c || '>' == c)
				i += 3;
		}
		StringBuilder stringBuilder
		    = new StringBuilder(length + i);
		for (int i_17_ = 0; i_17_ < length; i_17_++) {
			char c = string.charAt(i_17_);
			if (c == '<')
				stringBuilder.append("<lt>");
			else if ('>' == c)
				stringBuilder.append("<gt>");
			else
				stringBuilder.append(c);
		}
		return stringBuilder.toString();
	}

	static final void pushRecordValue(ScriptStack state, byte b) {
		try {
			// Moves stackPtr back and reads an int, which then indexes client.objectRecords. A bad
			// index throws, and that exception is wrapped below.
			int i = state.intStack[(state.stackPtr -= 213589497) * -638249911];
			// Moves stackPtr forward again and stores the scaled maxY of the record in the slot
			// just before the pointer.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1]
			    = client.objectRecords[i].maxY * -2096467779;
			return;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("cv.abh(").append(')').toString());
		}
	}

	static final void pushMembershipFlag(ScriptStack state, int i) {
		try {
			// Pushes 1 when the membership status is 2 and 0 for any other status, so scripts get
			// a boolean flag.
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1]
			    = (PlayerData.interfaceManager.magicTable.getMembershipStatus(-1114169844)
			       == 2) ? 1 : 0;
			return;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("cv.apd(").append(')').toString());
		}
	}

public static String encodeAngleBrackets(String string) {
		int length = string.length();
		int i = 0;
		for (int i_0_ = 0; i_0_ < length; i_0_++) {
			char c = string.charAt(i_0_);
			if ('<' == c || '>' == c)
				i += 3;
		}
		StringBuilder stringBuilder
		    = new StringBuilder(length + i);
		for (int i_1_ = 0; i_1_ < length; i_1_++) {
			char c = string.charAt(i_1_);
			if (c == '<')
				stringBuilder.append("<lt>");
			else if ('>' == c)
				stringBuilder.append("<gt>");
			else
				stringBuilder.append(c);
		}
		return stringBuilder.toString();
	}

public static ValueType3[] getValueTypes(int i) {
		try {
			// Builds a new array on each call, so a caller can change its copy without affecting
			// other callers.
			return (new ValueType3[]
				{ValueType3.FIRST, ValueType3.SECOND,
				 ValueType3.THIRD, ValueType3.FOURTH,
				 ValueType3.FIFTH, ValueType3.SIXTH,
				 ValueType3.SEVENTH, ValueType3.EIGHTH,
				 ValueType3.NINTH});
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("cv.y(").append(')').toString());
		}
	}

public static void sortByKey(String[] strings, short[] values, int i) {
		try {
			// Hands both arrays and the full index range 0 to length - 1 to ArraySorter2.storage.
			// For an empty array the upper bound is -1.
			ArraySorter2.storage
			    (strings, values, 0, strings.length - 1,
			     (byte) -82);
			return;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrapException(runtimeexception, new StringBuilder().append("cv.y(").append(')').toString());
		}
	}
}
