package unnamed;

/**
 * A native surface of a fixed size, asked for its width and height under the names its callers
 * use.
 */
public interface DepthTarget extends SurfaceResource {

	int getWidth();

	int getDisplayWidth();

	int getSurfaceWidth();

	int getBufferWidth();

	int getTextureWidth();

	int getHeight();

	int getDisplayHeight();

	int getSurfaceHeight();

	int getSurfaceHeightAlt();

	int getBufferHeight();

	int getTextureHeight();
}
