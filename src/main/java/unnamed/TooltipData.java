package unnamed;

/**
 * A text with a numbered slot. index is kept encoded (set as -1513916635 * (n + 1099)), and
 * hashA and hashB are worked out from it whenever it is set.
 */
public class TooltipData {

	String text;
	int index;
	int hashA;
	int hashB;
}
