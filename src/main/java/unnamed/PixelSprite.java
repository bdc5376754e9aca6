package unnamed;

/**
 * One frame of a direct-colour sprite as decoded from the sprite archive: its size and one ARGB
 * value per pixel, row by row.
 */
public class PixelSprite {
	int width;
	int height;
	int[] pixels;

	PixelSprite(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}
}
