package unnamed;

/**
 * Another name for IntParser.parse: a decimal int from text.
 */
public class NumberParser {

	public static int parse(String text, int dummy) {
		return IntParser.parse(text, (byte) dummy);
	}
}
