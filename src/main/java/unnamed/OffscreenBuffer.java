package unnamed;

import java.awt.Image;

/**
 * The offscreen image the loading bar is drawn into before it is copied to the canvas; made the
 * size of the canvas on first use. Also the build type of the run mode.
 */
public class OffscreenBuffer {

	static Image image;

	/**
	 * The build type of the run mode (RuntimeMode.buildType: 33 for BETA, 34 for LOCAL), which
	 * picks the suffix of the legacy preferences file; kept encoded (read as buildType * 729814025).
	 */
	static int buildType = RuntimeMode.current.buildType * -540689863;
}
