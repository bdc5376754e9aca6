package unnamed;

/** Base of the holders of a native heap (NativeHeapHolder, NativeHeapHolder2). */
public abstract class ActionSender {

	/** FontCache.clearCache under the name the startup cache reset (ModeKind) calls. */
	static void reset(int dummy) {
		FontCache.clearCache(dummy);
	}
}
