package unnamed;

/**
 * The frames of one group of an AnimationArchive; a shuffled group hands its frames out in a
 * random order.
 */
public class FrameGroup {
	final boolean shuffled;
	final AnimationFrame[] frames;

	FrameGroup(boolean shuffled, AnimationFrame[] frames) {
		this.shuffled = shuffled;
		this.frames = frames;
	}
}
