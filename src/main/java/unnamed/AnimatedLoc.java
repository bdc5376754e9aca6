package unnamed;

/**
 * The Loadable side of an animated loc (ModelDataAlt, SceneObjectAlt): its id, level, size, state
 * and model all come from its EntityMover, under each of the names Loadable gives them (the
 * names of one value as SceneRenderable groups them).
 */
public interface AnimatedLoc extends Loadable {

	/** The loc's EntityMover. */
	EntityMover mover();

	@Override
	default int getSize(byte dummy) {
		return mover().packedId * 761370493;
	}

	@Override
	default int getCount() {
		return mover().packedId * 761370493;
	}

	@Override
	default int getWidth() {
		return mover().packedId * 761370493;
	}

	@Override
	default int getX() {
		return mover().packedId * 761370493;
	}

	@Override
	default int getIndex(byte dummy) {
		return mover().level * -928787819;
	}

	@Override
	default int getOffset() {
		return mover().level * -928787819;
	}

	@Override
	default int lookup(int key) {
		return mover().size * -1230526843;
	}

	@Override
	default int getPosition() {
		return mover().size * -1230526843;
	}

	@Override
	default int getLength() {
		return mover().size * -1230526843;
	}

	@Override
	default boolean isEnabled(byte dummy) {
		return mover().isEnabled(0);
	}

	@Override
	default boolean isReady() {
		return mover().isEnabled(0);
	}

	@Override
	default boolean isDirty() {
		return mover().isEnabled(0);
	}

	@Override
	default boolean isOpen(byte dummy) {
		return true;
	}

	@Override
	default boolean isValid() {
		return true;
	}

	@Override
	default boolean isEmpty() {
		return true;
	}

	@Override
	default void setIndex(int index) {
	}

	/** Nothing is held to let go of: the close names (close, reset, clear, release) do nothing. */
	@Override
	default void close() {
	}

	@Override
	default void reset() {
	}

	@Override
	default void clear() {
	}

	@Override
	default void release() {
	}

	@Override
	default void load(GraphicsContext context, byte dummy) {
		mover().loadModel(context, 0);
	}

	@Override
	default void readFrom(GraphicsContext context) {
		mover().loadModel(context, 0);
	}

	@Override
	default void writeTo(GraphicsContext context) {
		mover().loadModel(context, 0);
	}

	@Override
	default void decode(GraphicsContext context, int flags) {
		mover().releaseModel(context, (byte) 0);
	}

	@Override
	default void encode(GraphicsContext context) {
		mover().releaseModel(context, (byte) 0);
	}

	/** Gives the loc a spawn's custom look; the next build makes its model with it. */
	default void applyAction(Interface callback, int unused) {
		mover().setCallback(callback, (short) 0);
	}
}
