package unnamed;

/**
 * Top edge, in screen pixels, of the open sub-menu.
 */
public class SubMenuBounds {

	static int top;
}
