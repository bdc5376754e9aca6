package unnamed;

/**
 * A camera controller held by a scene ({@link OpHandler}): it is updated each frame, reports
 * when it is ready and the points the camera uses, applies itself to the view and is decoded
 * from the scene's update stream.
 */
public abstract class CameraController {

	final OpHandler owner;

	CameraController(OpHandler owner) {
		this.owner = owner;
	}

	public abstract boolean hasPosition();

	public abstract void update(float tempo, int ignored);

	public abstract boolean isReady(byte ignored);

	public abstract void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored);

	public abstract Bounds transformAt(int ignored);

	/** The point the camera looks at, as a new copy the caller releases. */
	public Bounds getPoint(int ignored) {
		return transformAt(ignored);
	}

	public abstract Bounds getWorldPointTransform(int ignored);

	public abstract boolean hasPositionSafe();

	public abstract void updateFrameB(float tempo);

	public abstract Bounds getPointWorld();

	public abstract void updateFrameC(float tempo);

	public abstract Bounds getBaseWorld();

	public abstract Bounds getBaseWorldB();

	public abstract void drawShadowBase(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale);

	public abstract Bounds getBaseWorldC();

	public abstract Bounds getBaseWorldD();

	public abstract Bounds getPointWorldB();

	public abstract Bounds getPointWorldC();

	public abstract void decode(Buffer source, int ignored);

	public abstract void readFrom(Buffer input);
}
