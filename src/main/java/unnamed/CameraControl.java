package unnamed;

/**
 * Places the orbiting game camera: it looks at a focus point from a distance, at a pitch and
 * yaw, and writes the camera globals (MenuOps.cameraX, ConstantsHolder.cameraY for the height,
 * Position.cameraZ, CameraAngles.pitch, CameraState.yaw) that the frame's view matrix is built
 * from. Angles are 14-bit (16384 a full turn); heights grow downward, so a positive pitch looks
 * down.
 */
public class CameraControl {
	/** The icon definitions GameFlow opens with the other definition stores. */
	static IconDefinitions iconDefinitions;


	/** The scripted camera's clip distances, as the model widgets' projection takes them. */
	static final ScriptedClip camera = new ScriptedClip();

	/** Reads the near (getX) and far (getY) clip of the scripted camera, CameraScript.active. */
	static final class ScriptedClip {

		/** The near clip distance, whole units. */
		int getX(int dummy) {
			return (int) CameraScript.active.getMinRange(dummy);
		}

		/** The far clip distance, whole units. */
		int getY(int dummy) {
			return (int) CameraScript.active.getMaxRange(dummy);
		}
	}

	/**
	 * Puts the camera distance units back from the focus (focusX, focusHeight, focusZ) along the
	 * view direction. The view direction for pitch p and yaw y is (-sin y cos p, sin p, cos y cos
	 * p), matching the view matrix's yaw-then-pitch rotation. viewHeight, the viewport height,
	 * does not move the camera.
	 */
	static void updateCamera(int focusX, int focusHeight, int focusZ, int pitch, int yaw, int distance, int viewHeight,
			int ignored) {
		pitch &= 0x3fff;
		yaw &= 0x3fff;
		int horizontal = distance * TrigTables.cosine[pitch] >> 14;
		int x = focusX + (horizontal * TrigTables.sine[yaw] >> 14);
		int height = focusHeight - (distance * TrigTables.sine[pitch] >> 14);
		int z = focusZ - (horizontal * TrigTables.cosine[yaw] >> 14);
		MenuOps.cameraX = x * -2052408683;
		ConstantsHolder.cameraY = height * -1308264601;
		Position.cameraZ = z * 1339454713;
		CameraAngles.pitch = pitch * -95169717;
		CameraState.yaw = yaw * 101686925;
	}
}
