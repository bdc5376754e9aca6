package unnamed;

/**
 * An off-screen render target of the toolkit: the scene or a filter pass draws into it instead
 * of the screen.
 */
public abstract class RenderBuffer {

	/** The colour buffers drawing goes into, by index; null where none is attached. */
	RenderSurface[] colors = new RenderSurface[4];
	/** The depth buffer, or null. */
	RenderSurface depth;

	/** Makes surface colour buffer index of this target. */
	void attachColor(int index, RenderSurface surface) {
		if (index >= this.colors.length) {
			this.colors = java.util.Arrays.copyOf(this.colors, index + 1);
		}
		this.colors[index] = surface;
	}

	/** The same as attachColor, under the name the screen cross-fade uses. */
	void attach(int index, RenderSurface surface) {
		this.attachColor(index, surface);
	}

	/** Makes surface the depth buffer of this target. */
	void attachDepth(RenderSurface surface) {
		this.depth = surface;
	}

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
