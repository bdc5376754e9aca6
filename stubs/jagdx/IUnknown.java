package jagdx;

/**
 * Stand-in for the outside library jagdx (the DirectX binding), for this client: the base COM
 * interface, with only the call the client makes. No DirectX is present, so no object is ever
 * made (see IDirect3DDevice) and there is nothing to release.
 */
public class IUnknown {

	/** Releases one reference to the object behind the handle; returns the references left. */
	public static int Release(long handle) {
		return 0;
	}
}
