package unnamed;

import java.awt.Image;

/**
 * The offscreen image the loading bar is drawn into before it is copied to the canvas; made the
 * size of the canvas on first use.
 */
public class OffscreenBuffer {

	static Image image;
}
