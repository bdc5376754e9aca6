package unnamed;

/**
 * Loadable object driven through a graphics context, with index, size and state queries.
 */
public interface Loadable extends Loc {
	void readFrom(GraphicsContext context);

	boolean isEnabled(byte ignored);

	int getIndex(byte ignored);

	void setIndex(int index);

	int getLength();

	boolean isOpen(byte ignored);

	void writeTo(GraphicsContext context);

	void decode(GraphicsContext context, int flags);

	int getCount();

	int getWidth();

	int getX();

	void encode(GraphicsContext context);

	void close();

	void reset();

	void clear();

	void release();

	boolean isValid();

	boolean isEmpty();

	void load(GraphicsContext context, byte ignored);

	int getOffset();

	int lookup(int key);

	int getSize(byte ignored);

	int getPosition();

	boolean isReady();

	boolean isDirty();

	/** The type id: the same as getSize. */
	@Override
	default int getId(int dummy) {
		return getSize((byte) dummy);
	}

	/** The orientation: the same as getIndex. */
	@Override
	default int getOrientation(int dummy) {
		return getIndex((byte) dummy);
	}

	/** The shape id: the same as lookup. */
	@Override
	default int getShape(int dummy) {
		return lookup(dummy);
	}

	/** The type id, kept when the location is replaced: the same as getSize. */
	default int getAnimId(byte dummy) {
		return getSize(dummy);
	}

	/** The shape, kept when the location is replaced: the same as lookup. */
	default int getFrame(int dummy) {
		return lookup(dummy);
	}

	/** The orientation, kept when the location is replaced: the same as getIndex. */
	default int getOffset(byte dummy) {
		return getIndex(dummy);
	}

	/** True when register has something to add to the scene: the same as isOpen. */
	default boolean needsRegistration(byte dummy) {
		return isOpen(dummy);
	}

	/** Adds what the object puts into the scene (its ground shadow or effect): the same as load. */
	default void register(GraphicsContext context, byte dummy) {
		load(context, dummy);
	}

	/** Takes it out of the scene again: the same as decode. */
	default void unregister(GraphicsContext context, int dummy) {
		decode(context, dummy);
	}
}
