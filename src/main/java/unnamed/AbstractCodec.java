package unnamed;

/**
 * Holds the pending flag, which is volatile so that other threads see its writes. Subclasses
 * supply the data, length and chunk access.
 */
public abstract class AbstractCodec extends Resource {
    volatile boolean pending;
    boolean locked;
    /**
     * Set on a request the client waits for (an urgent file server request, a read done at once);
     * clear on a prefetch or a queued read, which an urgent request may replace.
     */
    boolean dirty;

    AbstractCodec() {
        try {
            pending = true;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrap(ex, ("anq.<init>(" + ')'));
        }
    }

    abstract int readPart(int x);

    abstract byte[] getData(int x);

    abstract int getLength();

    abstract int computeSize();

    abstract byte[] getChunk(int x);

}
