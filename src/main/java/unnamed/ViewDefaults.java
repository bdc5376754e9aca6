package unnamed;

/** The vertical scale of the view saved before a change, to put it back. */
public class ViewDefaults {

	static int savedVerticalScale;
}
