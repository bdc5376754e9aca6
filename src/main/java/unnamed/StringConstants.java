package unnamed;

/**
 * Fixed pieces of menu and chat text.
 */
public class StringConstants {
	/** Between the used item and its target in a menu entry. */
	public static final String separator = "->";
	public static final String targetSeparator = separator;
	public static final String nameSeparator = separator;
	/** Around a combat level shown after a name. */
	public static final String levelOpen = " (";
	public static final String levelClose = ")";
	public static final String openTag = levelOpen;
	public static final String closeTag = levelClose;
	/** Ends a colour tag. */
	public static final String colorEnd = "</col>";
	/** Put between each group of three digits of an amount. */
	public static final String thousandsSeparator = ",";

    /** The strings the last CLAN_DATA packet carried, in order. */
    static String[] received = new String[0];

    /** Reads strings from buffer until length bytes (from the read position) are used up. */
    static void decode(Buffer buffer, int length, int dummy) {
        int end = buffer.position * -633134039 + length;
        java.util.ArrayList<String> strings = new java.util.ArrayList<String>();
        while (buffer.position * -633134039 < end)
            strings.add(buffer.readString(-1377205580));
        received = strings.toArray(new String[0]);
    }
}
