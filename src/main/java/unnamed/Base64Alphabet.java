package unnamed;

/**
 * Global state that the callers read and write as Base64Alphabet.x.
 */
public class Base64Alphabet {
	public static AnimationArchive loadingAnimations;
	public static char[] chars;
	public static ResourceCache2 interfaceArchive;
	public static int[] indexTable;
}
