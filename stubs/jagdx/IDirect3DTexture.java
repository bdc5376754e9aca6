package jagdx;

/**
 * Stand-in for the outside library jagdx (the DirectX binding), for this client: a Direct3D
 * texture, with only the call the client makes. No DirectX is present, so there is no surface to
 * hand out and the zero handle (none) is returned.
 */
public class IDirect3DTexture {

	public static long GetSurfaceLevel(long texture, int level) {
		return 0L;
	}
}
