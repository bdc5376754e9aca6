package unnamed;

/**
 * A sound resource with no fragment store: its data is only ever loaded whole from the archive,
 * so the fragment readers find nothing and playback never streams it.
 */
public class SimplePath extends OverlayHandler {

	public SimplePath(ResourceCache2 loader, int id, World context, LoadListener listener) {
		super(loader, id, context, listener, null);
	}

	/** Marks the kind without a store (the secondary kind). */
	@Override
	public boolean isPending(int ignored) {
		return true;
	}
}
