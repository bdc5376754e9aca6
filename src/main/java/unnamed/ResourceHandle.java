package unnamed;

/**
 * A resource bound to the renderer in use, which must be closed when the renderer is switched
 * (AnimationArchive.releaseCache closes the open one).
 */
public interface ResourceHandle {

	/** Lets go of the resource. */
	void close(int dummy);
}
