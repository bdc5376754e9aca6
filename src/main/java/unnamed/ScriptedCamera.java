package unnamed;

/**
 * Camera type 6, the camera the scripts aim: it looks at the tile the camera-target op marked
 * (CameraState.targetX, CameraStateB.targetY, fine units; the local player while none is marked)
 * from the user's pitch and yaw, at the distance and with the pitch limits of the follow cameras
 * (types 3 and 4).
 */
public class ScriptedCamera {

	static void update(int viewHeight, int dummy) {
		int pitch = (int) client.cameraPitch;
		if (42430027 * client.minPitch >> 8 > pitch)
			pitch = client.minPitch * 42430027 >> 8;
		if (client.shakeEnabled[4] && 128 + client.shakeAmplitude[4] > pitch)
			pitch = 128 + client.shakeAmplitude[4];
		int yaw = client.cameraYaw & 0x3fff;
		int x = CameraState.targetX * -1370109559;
		int z = CameraStateB.targetY * 943195699;
		if (x == -1 || z == -1) {
			if (Globals.localPlayer == null)
				return;
			Bounds position = Globals.localPlayer.getTransform().position;
			x = (int) position.x;
			z = (int) position.y;
		}
		int height = ComponentFactory.getTileHeight(x, z, ModeKind.nextId * -1675388377, (byte) 0)
				- client.cameraHeightOffset * 1435438329;
		CameraControl.updateCamera(x, height, z, pitch, yaw, 3 * (pitch >> 3) + 600 << 2, viewHeight, 0);
	}
}
