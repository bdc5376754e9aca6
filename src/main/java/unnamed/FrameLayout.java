package unnamed;

/**
 * Layout of the loading-screen message frame that OpDispatcher.initLayout sets.
 */
public class FrameLayout {

	/** Vertical offset of the frame from its aligned position; read as offsetY * 344150125. */
	public static int offsetY;
}
