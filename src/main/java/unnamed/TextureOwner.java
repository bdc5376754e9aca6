package unnamed;

/**
 * A Direct3D texture whose level surfaces are handed out as SurfaceHandles: its handle, size,
 * and the pool its surfaces register with.
 */
public class TextureOwner {

	final SurfacePool handleRegistry;
	/** The native texture handle. */
	final long texture;
	final int width;
	final int height;

	TextureOwner(SurfacePool handleRegistry, long texture, int width, int height) {
		this.handleRegistry = handleRegistry;
		this.texture = texture;
		this.width = width;
		this.height = height;
	}

	/** The number of pixel rows of the top level. */
	int getRows() {
		return this.height;
	}

	/** The number of pixels in a row of the top level. */
	int getPitch() {
		return this.width;
	}

	/** The surface of the given mipmap level. */
	SurfaceHandle getSurface(int level) {
		return new SurfaceHandle(this, level);
	}
}
