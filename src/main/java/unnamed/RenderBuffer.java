package unnamed;

/**
 * An off-screen render target of the toolkit: the scene or a filter pass draws into it instead
 * of the screen.
 */
public abstract class RenderBuffer {

	/** Width in pixels. */
	abstract int getWidth();

	/** Height in pixels. */
	abstract int getHeight();

	/** The same as getWidth, under the name some callers use. */
	int width() {
		return getWidth();
	}

	/** The same as getHeight, under the name some callers use. */
	int height() {
		return getHeight();
	}
}
