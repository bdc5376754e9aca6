/*
 * Declares only abstract operations plus three concrete forwarders, and holds no fields. Its
 * constructor is package-private, so it can be subclassed only within its package. The forwarders
 * give extra names to the flip operations: flipHorizontally and mirror call flipHorizontal, and
 * flipVertically calls flipVertical, so overriding the abstract flips changes all three. Apart
 * from the documented frame accessors, no contract is set here, so each subclass defines its own
 * behaviour at end of data, when empty or when closed.
 */
package unnamed;

public abstract class StreamReader {
    public abstract int bytesAvailable();

    public abstract boolean atEnd();

    public abstract int readInt();

    public abstract int readRange(int start, int length);

    public abstract int readByte();

    public abstract int readUnsignedByte();

    public abstract void skipBlock();

    public abstract int readVarInt();

    public abstract int readShort();

    public abstract void rewind();

    public abstract void seekTo(int offset);

    public abstract int position();

    public abstract void setMarker(int marker);

    public abstract void writeFlag(int flag);

    public abstract void writeByte(int value);

    public abstract void flush();

    public abstract void close();

    public abstract void mark();

    public abstract void resetToMark();

    public abstract void clearBuffer();

    public abstract int readTag();

    public abstract boolean isClosed();

    public abstract boolean isMarked();

    public abstract boolean hasPending();

    public abstract boolean isReady();

    public abstract boolean isActive();

    public abstract boolean isDirty();

    public abstract boolean isEmpty();

    public abstract int[] takeSnapshot(boolean flag);

    public abstract boolean isSeekable();

    public abstract int capacity();

    public abstract int remaining();

    public abstract void commit();

    public abstract int countPending();

    public abstract int lengthLeft();

    public abstract void discard();

    /**
     * Package-private, so only classes in package unnamed can extend it; it does nothing because
     * the class holds no fields.
     */
    StreamReader() {
    }

    public abstract int pendingCount();

    public abstract int bufferSize();

    public abstract void writeRange(int start, int end, int value);

    public abstract int tailIndex();

    public abstract int[] toIntArray(boolean flag);

    public abstract int peek();

    public abstract void rollback();

    public abstract int maxSize();

    public abstract int sizeHint();

    public abstract void setLimit(int limit);

    public abstract void setOffset(int offset);

    public abstract void sync();

    public abstract int remainingBytes();

    public abstract void prefetch();

    public abstract void recycle();

    public abstract int checksum();

    public abstract int[] toArray(boolean flag);

    public abstract int[] copyOut(boolean flag);

    public abstract int lastIndex();

    public abstract int compareRange(int start, int end);

    public abstract int[] drainInts(boolean flag);

    public abstract void writeBlock(int start, int end, int value);

    public abstract void copyBlock(int source, int target, int length);

    public abstract int mixRange(int start, int end);

    public abstract int scanRange(int start, int end);

    public abstract int generation();

    public abstract void skipBytes(int count);

    /** The frame's full width, padding included. */
    public abstract int getWidth();

    /** The frame's full height, padding included. */
    public abstract int getHeight();

    /** The frame as ARGB pixels, row-major over getWidth() by getHeight(); true keeps alpha. */
    public abstract int[] getPixels(boolean withAlpha);

    /** Turns the sprite a quarter turn; four turns give it back as it was. */
    public abstract void rotate();

    /** Mirrors the sprite left to right, padding included. */
    public abstract void flipHorizontal();

    /** Mirrors the sprite top to bottom, padding included. */
    public abstract void flipVertical();

    /**
     * Forwards to the abstract flipHorizontal, so its behaviour comes entirely from the subclass
     * override.
     */
    public void flipHorizontally() {
        flipHorizontal();
    }

    /**
     * Another forwarder to flipHorizontal, with the same effect as flipHorizontally.
     */
    public void mirror() {
        flipHorizontal();
    }

    /**
     * Forwards to the abstract flipVertical; mirror has no vertical counterpart.
     */
    public void flipVertically() {
        flipVertical();
    }
}
