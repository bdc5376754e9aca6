package unnamed;

/** The fonts of the scene overlay: overhead texts and hit marks, and other scene labels. */
public class Renderer {

	/** The font of scene labels. */
	static FontRenderer font;

	/** The font of overhead texts. */
	static FontRenderer overheadFont;

	/** The large font of map labels. */
	static FontRenderer largeFont;

	/** The font of the loading bar's text. */
	static FontRenderer loadingFont;
}
