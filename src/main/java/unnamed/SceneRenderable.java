/*
 * Gives every SceneRenderable default bodies that only forward: within a group each default passes
 * its arguments unchanged to the next name, so whatever one override returns comes back from every
 * name of its group. An implementing class must override at least one method in each group it may
 * call; if none is overridden, any call in that group goes round the ring until the stack
 * overflows.
 */
package unnamed;

/**
 * A loc as the scene holds it, for loc classes that name the Loadable methods differently: each
 * group below is one Loadable method under the names those classes use. Each name calls the next
 * and the last calls the first, so a class overrides any one of them and every name reaches it.
 */
public interface SceneRenderable extends Loadable {

	/**
	 * Example: a class that overrides only getOffsetY gets getIndex through getX to getOffsetY,
	 * two forwarding hops, and getX through one; the dummy byte reaches the override unchanged.
	 */
	default int getIndex(byte dummy) {
		return getX(dummy);
	}

	default int getX(byte dummy) {
		return getOffsetY(dummy);
	}

	default int getOffsetY(byte dummy) {
		return getIndex(dummy);
	}


	/**
	 * A ring of two: overriding either setter is enough, and the index reaches it unchanged.
	 */
	default void setIndex(int index) {
		setLevel(index);
	}

	default void setLevel(int index) {
		setIndex(index);
	}


	default void decode(GraphicsContext context, int flags) {
		renderTo(context, flags);
	}

	default void renderTo(GraphicsContext context, int flags) {
		decode(context, flags);
	}


	default void load(GraphicsContext context, byte dummy) {
		renderOverlay(context, dummy);
	}

	default void renderOverlay(GraphicsContext context, byte dummy) {
		load(context, dummy);
	}


	default int lookup(int key) {
		return getFrame(key);
	}

	default int getFrame(int key) {
		return getWidth(key);
	}

	default int getWidth(int key) {
		return lookup(key);
	}


	default int getSize(byte dummy) {
		return getConfigId(dummy);
	}

	default int getConfigId(byte dummy) {
		return getOffsetX(dummy);
	}

	default int getOffsetX(byte dummy) {
		return getSize(dummy);
	}


	/**
	 * A two-name boolean ring, like the setter pair: one override of isEnabled or isLocked answers
	 * both.
	 */
	default boolean isEnabled(byte dummy) {
		return isLocked(dummy);
	}

	default boolean isLocked(byte dummy) {
		return isEnabled(dummy);
	}


	default boolean isOpen(byte dummy) {
		return isSolid(dummy);
	}

	default boolean isSolid(byte dummy) {
		return isOpen(dummy);
	}


	default int getOffset() {
		return getTileSpanAlt();
	}

	default int getTileSpanAlt() {
		return getHeight();
	}

	default int getHeight() {
		return getOffset();
	}


	/**
	 * The longest int ring, eight getters; overriding getLocId alone serves getCount after five
	 * calls (getX, getWidth, getTypeId, getObjectId, then getLocId).
	 */
	default int getCount() {
		return getX();
	}

	default int getX() {
		return getWidth();
	}

	default int getWidth() {
		return getTypeId();
	}

	default int getTypeId() {
		return getObjectId();
	}

	default int getObjectId() {
		return getLocId();
	}

	default int getLocId() {
		return getDepth();
	}

	default int getDepth() {
		return getMaxX();
	}

	default int getMaxX() {
		return getCount();
	}


	default int getPosition() {
		return getLength();
	}

	default int getLength() {
		return widthValue();
	}

	default int widthValue() {
		return shapeWidth();
	}

	default int shapeWidth() {
		return getRotation();
	}

	default int getRotation() {
		return getAlpha();
	}

	default int getAlpha() {
		return getPosition();
	}


	default boolean isReady() {
		return isDirty();
	}

	default boolean isDirty() {
		return isBusy();
	}

	default boolean isBusy() {
		return isReady();
	}


	default boolean isValid() {
		return isEmpty();
	}

	default boolean isEmpty() {
		return isDynamic();
	}

	default boolean isDynamic() {
		return isInteractive();
	}

	default boolean isInteractive() {
		return isValid();
	}


	/**
	 * Each of the four passes the same context object on; none reads or changes it.
	 */
	default void readFrom(GraphicsContext context) {
		writeTo(context);
	}

	default void writeTo(GraphicsContext context) {
		prepare(context);
	}

	default void prepare(GraphicsContext context) {
		finish(context);
	}

	default void finish(GraphicsContext context) {
		readFrom(context);
	}


	default void encode(GraphicsContext context) {
		draw(context);
	}

	default void draw(GraphicsContext context) {
		encode(context);
	}


	/**
	 * Nine names; with dispose overridden, close reaches it after six calls through reset, clear,
	 * release, unload and free.
	 */
	default void close() {
		reset();
	}

	default void reset() {
		clear();
	}

	default void clear() {
		release();
	}

	default void release() {
		unload();
	}

	default void unload() {
		free();
	}

	default void free() {
		dispose();
	}

	default void dispose() {
		update();
	}

	default void update() {
		tick();
	}

	default void tick() {
		close();
	}
}
