package unnamed;

/**
 * Camera controller that circles a point: the eye stays radius away from it at a fixed pitch and
 * turns around it at speed radians per unit of tempo. The point is the look-at point.
 */
public class OrbitController extends OrbitCamera {

	float radius;
	float speed;

	public OrbitController(OpHandler owner) {
		super(owner);
	}

	/** Turns the eye on around the point. */
	@Override
	public void update(float tempo, int ignored) {
		yaw += speed * tempo;
		yaw %= (float) (Math.PI * 2.0D);
	}

	/** The eye position for the current angle, as a new copy the caller releases. */
	Bounds eyePosition() {
		float across = (float) Math.cos(pitch) * radius;
		return Bounds.of(point.x + (float) Math.cos(yaw) * across, point.y + (float) Math.sin(yaw) * across,
				point.z - (float) Math.sin(pitch) * radius);
	}

	/** Points matrix from the orbiting eye at the point, in camera space as StaticController does. */
	@Override
	public void apply(MiscUtils mis, Matrix matrix, int cameraX, int cameraY, float projectionScale, byte ignored) {
		Bounds target = transformAt(0);
		Bounds eye = eyePosition();
		eye.x -= (float) cameraX;
		eye.y -= (float) cameraY;
		eye.z *= -1.0F;
		target.x -= (float) cameraX;
		target.y -= (float) cameraY;
		target.z *= -1.0F;
		matrix.lookAt(eye.x, eye.z, eye.y, target.x, target.z, target.y, 0.0F, 1.0F, 0.0F);
		eye.release();
		target.release();
	}

	/** Reads the point (three floats), then radius, pitch, start angle and speed (floats). */
	@Override
	public void decode(Buffer source, int ignored) {
		super.decode(source, ignored);
		radius = source.readFloat(0);
		pitch = source.readFloat(0);
		yaw = source.readFloat(0);
		speed = source.readFloat(0);
	}
}
