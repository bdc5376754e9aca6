package unnamed;

/**
 * A server to connect to: its address (text) and number (index). index is kept encoded (set as
 * -1513916635 * (n + 1099)), and the two ports hashA and hashB are worked out from it whenever it
 * is set: hashA reads back as 40000 plus the number.
 */
public class TooltipData {

	String text;
	int index;
	int hashA;
	int hashB;

	/** The main port, 40000 plus the server number. The argument is unused. */
	int getPort(int dummy) {
		return this.hashA * 1695972333;
	}
}
