package unnamed;

/** The fonts of the scene overlay: overhead texts and hit marks, and other scene labels. */
public class Renderer {

	/** The font of scene labels. */
	static FontRenderer font;

	/** The font of overhead texts. */
	static FontRenderer overheadFont;
}
