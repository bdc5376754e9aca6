package unnamed;

/** Applies the display settings just set to every subsystem. */
public class GraphicsSettings {

	/** ThreadedStreamBuffer.applyInputModifiers, as the twin settings reset (StreamFlusher) calls it. */
	static void apply(int dummy) {
		ThreadedStreamBuffer.applyInputModifiers(dummy);
	}
}
