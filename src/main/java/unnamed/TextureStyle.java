package unnamed;

/**
 * The texel layouts SceneNode2 asks a TextureSource for: DEFAULT as decoded (the layout the
 * layered-texture loaders ask for too), ALTERNATE with the alpha that generateAlternate makes.
 */
final class TextureStyle {

	static final CombatStance DEFAULT = CombatStance.DEFAULT;
	/** Four components (GL_RGBA), as the see-through pixels of generateAlternate carry alpha. */
	static final CombatStance ALTERNATE = CombatStance.SMALL;

	private TextureStyle() {
	}
}
