package unnamed;

/** Base of the holders of a native heap (NativeHeapHolder, NativeHeapHolder2). */
public abstract class ActionSender {
}
