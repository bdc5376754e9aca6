package unnamed;

/**
 * The standard base64 alphabet used by the encoder and decoder: chars maps a 6-bit value to its
 * character, and indexTable maps a character below 128 back to its value, or -1 when it is not
 * in the alphabet. The class also holds the loading animations and the interface archive.
 */
public class Base64Alphabet {
	public static AnimationArchive loadingAnimations;
	public static char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	public static ResourceCache2 interfaceArchive;
	public static int[] indexTable = new int[128];
	/** A sprite dropped, like the other cached sprites, when the cached state is reset. */
	public static WidgetComponent sharedAlphabet;

	static {
		java.util.Arrays.fill(indexTable, -1);
		for (int i = 0; i < chars.length; ++i) {
			indexTable[chars[i]] = i;
		}
	}
}
