package unnamed;

/**
 * The 3D model drawn for an entity, placed in the world and lit; it reports its world points and
 * draws its shadow.
 */
public abstract class CameraController {

	final OpHandler owner;

	CameraController(OpHandler owner) {
		this.owner = owner;
	}

	public abstract boolean hasPosition();

	public abstract void updateFrame(float tempo, int ignored);

	public abstract boolean hasPositionChecked(byte ignored);

	public abstract void drawShadow(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored);

	public abstract Bounds transformAt(int ignored);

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

	public abstract void readFromStream(Buffer source, int ignored);

	public abstract void readFrom(Buffer input);
}
