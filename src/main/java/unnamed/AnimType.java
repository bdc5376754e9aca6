package unnamed;

/**
 * A camera value a script can animate (SortOrder.createSpotAnimation): the three angles, given in
 * the scripts' 0 to 16383 units and turned into radians, and the orbit distance, height and zoom,
 * taken as given. forId maps the script's type id (its place in ALL) to the type.
 */
public class AnimType {

	/** The yaw angle (OpHandler.yawAngle). */
	static final AnimType FIRST_SCALED = new AnimType(0);
	/** The pitch angle (OpHandler.pitchAngle). */
	static final AnimType SECOND_SCALED = new AnimType(1);
	/** The orbit tilt (OpHandler.tilt). */
	static final AnimType THIRD_SCALED = new AnimType(2);
	/** The orbit distance (OpHandler.distance). */
	static final AnimType DISTANCE = new AnimType(3);
	/** The orbit height (OpHandler.height). */
	static final AnimType HEIGHT = new AnimType(4);
	/** The zoom scale (OpHandler.zoomScale). */
	static final AnimType ZOOM = new AnimType(5);

	static final AnimType[] ALL = { FIRST_SCALED, SECOND_SCALED, THIRD_SCALED, DISTANCE, HEIGHT, ZOOM };

	final int id;

	AnimType(int id) {
		this.id = id;
	}

	/** The type with this id, or null for an unknown id. */
	static AnimType forId(int id) {
		return id >= 0 && id < ALL.length ? ALL[id] : null;
	}

	/** The value of this type the camera holds now. */
	float read(OpHandler camera) {
		switch (this.id) {
		case 0:
			return camera.yawAngle;
		case 1:
			return camera.pitchAngle;
		case 2:
			return camera.tilt;
		case 3:
			return camera.distance;
		case 4:
			return camera.height;
		default:
			return camera.zoomScale;
		}
	}

	/** Puts value into the camera as this type. */
	void write(OpHandler camera, float value) {
		switch (this.id) {
		case 0:
			camera.yawAngle = value;
			break;
		case 1:
			camera.pitchAngle = value;
			break;
		case 2:
			camera.tilt = value;
			break;
		case 3:
			camera.distance = value;
			break;
		case 4:
			camera.height = value;
			break;
		default:
			camera.zoomScale = value;
			break;
		}
	}
}
