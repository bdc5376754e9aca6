package unnamed;

/**
 * Loadable object driven through a graphics context, with index, size and state queries.
 */
public interface Loadable {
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
}
