package unnamed;

/** Follow-up of a camera jump to a tile: the event the other camera-jump packets trigger. */
public class TextureType {

	/** LruIntCache.triggerEvent, as the twin camera-jump code calls after clearing smoothing. */
	static void refresh(int dummy) {
		LruIntCache.triggerEvent(dummy);
	}
}
