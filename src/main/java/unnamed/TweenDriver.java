package unnamed;

/**
 * Reports float dimensions and depth; getScaled takes short flags.
 */
public interface TweenDriver {

	float getWidth();

	float getHeight();

	float getScaled(short flags);

	float getDepth();
}
