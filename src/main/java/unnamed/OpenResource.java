package unnamed;

/**
 * The renderer-bound resource open now and its data buffer; both are dropped together when the
 * renderer is switched (AnimationArchive.releaseCache).
 */
final class OpenResource {

	private OpenResource() {
	}

	/** The open resource, null when none is. */
	static ResourceHandle handle;

	/** The data the open resource was made from. */
	static Object buffer;
}
