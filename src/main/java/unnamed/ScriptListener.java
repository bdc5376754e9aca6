package unnamed;

/**
 * One frame of a paletted sprite as decoded from the sprite archive: its size, its padding to
 * the frame edges, the shared palette, one palette index per pixel (row-major) and an optional
 * alpha plane.
 */
public class ScriptListener {

	int left;
	int top;
	int right;
	int bottom;
	int width;
	int height;
	int[] palette;
	byte[] pixels;
	byte[] alpha;
}
