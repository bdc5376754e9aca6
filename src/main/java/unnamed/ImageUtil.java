package unnamed;

import java.awt.image.BufferedImage;

/**
 * Conversions of decoded images.
 */
public class ImageUtil {

	/**
	 * The image's pixels as ARGB, row by row from the top left.
	 */
	public static int[] toPixels(BufferedImage image, int unused) {
		int width = image.getWidth();
		int height = image.getHeight();
		return image.getRGB(0, 0, width, height, null, 0, width);
	}
}
