package unnamed;

/**
 * One mode a display device offers: its size, bit depth and refresh rate.
 */
public class ScreenMode {
	int width;
	int height;
	int bitDepth;
	int refreshRate;
}
