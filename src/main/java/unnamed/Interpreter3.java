package unnamed;

public class Interpreter3 {
	/** The text of the loading stage now shown, in the current language. */
	public static String stageText;
}
