package unnamed;

/** A RenderSurface of the software toolkit: width by height values, row by row. */
public class PixelSurface extends RenderSurface {

	/** The values: ARGB colours, or depths for a depth buffer. */
	final int[] pixels;
	final int width;
	final int height;

	PixelSurface(int[] pixels, int width, int height) {
		this.pixels = pixels;
		this.width = width;
		this.height = height;
	}

	@Override
	int getWidth() {
		return this.width;
	}

	@Override
	int getHeight() {
		return this.height;
	}
}
