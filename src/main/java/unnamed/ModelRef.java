package unnamed;

/**
 * The kinds of sound (SpriteRenderer) that the scene scripts, the sound script op and the area
 * sound packet play with, under the names they use. The sound system tells only music tracks and
 * jingles apart by kind; these play as sound effects.
 */
public class ModelRef {

	/** A sound effect, the kind the server's sound effect packets play (SpriteRenderer.mixer). */
	static final SpriteRenderer DEFAULT = SpriteRenderer.mixer;
	/** The same kind, under the name the scene's sound action uses. */
	static final SpriteRenderer defaultModel = DEFAULT;
	/** The same kind, under the name the sound script op uses. */
	static final SpriteRenderer primary = DEFAULT;
	/** A sound placed in the world, the kind actors' positioned sounds play (SpriteRenderer.POSITIONAL). */
	static final SpriteRenderer WORLD = SpriteRenderer.POSITIONAL;
}
