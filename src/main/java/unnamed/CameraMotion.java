package unnamed;

/**
 * The two server camera packets (move the camera to a tile, turn it to look at a tile). Both take
 * the camera off the player-following types (3, 4, 5, 6 are redrawn by GameFlow each frame) to type
 * 0, which keeps the position and angles written here (MenuOps.cameraX, ConstantsHolder.cameraY,
 * Position.cameraZ, CameraAngles.pitch, CameraState.yaw, with their callers' multipliers). The
 * speed and acceleration are kept (speed, acceleration); the camera is placed at once.
 */
public class CameraMotion {
	/** The last speed and acceleration the server sent (a speed of 0 means placed at once). */
	static int speed;
	static int acceleration;

	/** Fine x and z (512 a tile, the tile centre) of a local tile. */
	static int fine(int tile) {
		return (tile << 9) + 256;
	}

	/** Places the camera above local tile (x, y), height units above the ground there. */
	static void moveTo(int x, int y, int height, int speed, int acceleration) {
		CameraMotion.speed = speed;
		CameraMotion.acceleration = acceleration;
		int fineX = fine(x);
		int fineZ = fine(y);
		int ground = ComponentFactory.getTileHeight(fineX, fineZ, ModeKind.nextId * -1675388377, (byte) 0);
		CameraSettings.cameraType = 0;
		MenuOps.cameraX = fineX * -2052408683;
		ConstantsHolder.cameraY = (ground - height) * -1308264601;
		Position.cameraZ = fineZ * 1339454713;
	}

	/**
	 * Turns the camera at its place to look at local tile (x, y), height units above the ground:
	 * yaw and pitch in 14-bit angle units (16384 a turn), as the camera fields hold them.
	 */
	static void lookAt(int x, int y, int height, int speed, int acceleration) {
		CameraMotion.speed = speed;
		CameraMotion.acceleration = acceleration;
		int fineX = fine(x);
		int fineZ = fine(y);
		int targetY = ComponentFactory.getTileHeight(fineX, fineZ, ModeKind.nextId * -1675388377, (byte) 0) - height;
		int dx = fineX - MenuOps.cameraX * -1806483267;
		int dy = targetY - ConstantsHolder.cameraY * -397364137;
		int dz = fineZ - Position.cameraZ * -651686583;
		double flat = Math.sqrt((double) dx * dx + (double) dz * dz);
		int pitch = (int) (Math.atan2(dy, flat) * 8192.0 / Math.PI) & 0x3fff;
		int yaw = (int) (Math.atan2(-dx, -dz) * 8192.0 / Math.PI) & 0x3fff;
		CameraSettings.cameraType = 0;
		CameraAngles.pitch = pitch * -95169717;
		CameraState.yaw = yaw * 101686925;
	}

	/** A world tile coordinate made local to the scene's base. */
	static int localX(int worldX) {
		return worldX - client.scene.getBase(1483129142).tileX * 1782707565;
	}

	static int localY(int worldY) {
		return worldY - 195346945 * client.scene.getBase(1483129142).tileY;
	}
}
