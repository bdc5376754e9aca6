package unnamed;

/**
 * A texture that can be bound for drawing and sampling, given a sampling state and released.
 * The many names are the ones the callers use for the same few operations.
 */
public interface Bindable {

	void bind();

	void bindForSampling();

	void activate();

	void select();

	void use();

	void release();

	void dispose();

	void applyState(TextureState state);

	void setState(TextureState state);

	void updateState(TextureState state);

	void configure(TextureState state);
}
