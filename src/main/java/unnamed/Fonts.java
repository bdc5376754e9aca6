package unnamed;

/** Fonts the loading screen and the spell book draw with. */
public class Fonts {

	/** The loading screen's message font. */
	static FontRenderer loadingFont;

	/** The default font of boxed texts. */
	static FontRenderer defaultFont;
}
