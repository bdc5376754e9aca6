package jagdx;

/**
 * Stand-in for the outside library jagdx (the DirectX binding), for this client: the Direct3D
 * device, with only the call the client makes. No DirectX is present, so creation reports failure
 * with a zero handle, which the client reads as "no surface held".
 */
public class IDirect3DDevice {

	public static long CreateDepthStencilSurface(long device, int width, int height, int format,
			int multisample, int multisampleQuality, boolean discard) {
		return 0L;
	}
}
