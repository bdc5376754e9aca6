package unnamed;

/** The colour menu rows are drawn in over their own colour, 0 for none (then the row's colour stands). */
public class ColorSet {

	static int highlight;
}
