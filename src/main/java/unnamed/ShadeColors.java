package unnamed;

/** The RGB colour of the body of boxes under their title bar; stored as rgb * -765576917 (read * 1790754179). */
public class ShadeColors {

	static int baseRgb;
}
