package unnamed;

/** The horizontal scale of the view saved before a change, to put it back. */
public class ViewSettings {

	static int savedHorizontalScale;
}
