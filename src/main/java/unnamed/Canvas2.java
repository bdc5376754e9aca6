package unnamed;

/** The font the right-click menu's title and entries are drawn with. */
public class Canvas2 {

	static FontRenderer renderer;
}
