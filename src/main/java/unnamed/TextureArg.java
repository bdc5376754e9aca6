package unnamed;

/**
 * A texture-stage setting for the fixed-function combiner: an operation (REPLACE, MODULATE, ADD,
 * INTERPOLATE) or a source (BASE, TEXTURED, UNTEXTURED). glValue is the matching GL enum.
 */
public class TextureArg {

	/** The stage passes its first source on unchanged. */
	public static final TextureArg REPLACE = new TextureArg(7681);
	/** The sources are multiplied. */
	public static final TextureArg MODULATE = new TextureArg(8448);
	/** The sources are added. */
	public static final TextureArg ADD = new TextureArg(260);
	/** The sources are blended by the third source. */
	public static final TextureArg INTERPOLATE = new TextureArg(34165);
	/** Source: the vertex colour. */
	public static final TextureArg BASE = new TextureArg(34167);
	/** Source: the stage's texture. */
	public static final TextureArg TEXTURED = new TextureArg(5890);
	/** Source: the result of the stage before, without this stage's texture. */
	public static final TextureArg UNTEXTURED = new TextureArg(34168);

	public final int glValue;

	TextureArg(int glValue) {
		this.glValue = glValue;
	}
}
