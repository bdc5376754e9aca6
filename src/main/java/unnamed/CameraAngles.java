package unnamed;

/** The camera's pitch, 14-bit; read it as pitch * 375889507. Set with the rest of the camera. */
public class CameraAngles {

	static int pitch;
}
