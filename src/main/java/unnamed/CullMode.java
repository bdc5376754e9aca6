package unnamed;

/**
 * Which faces are culled when drawing.
 */
public class CullMode {

	/** Both sides are drawn. */
	public static final CullMode NONE = new CullMode(false, 1029);
	/** Back faces are culled. */
	public static final CullMode DEFAULT = new CullMode(true, 1029);

	public final boolean enabled;
	/** GL enum of the culled face. */
	public final int face;

	CullMode(boolean enabled, int face) {
		this.enabled = enabled;
		this.face = face;
	}
}
