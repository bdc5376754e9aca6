package unnamed;

import jagdx.IUnknown;

/**
 * The native surfaces made on one Direct3D device. Surfaces register when made and unregister
 * when released at once; a surface dropped by a finalizer hands its handle to releaseLater, and
 * the handles are released on the device's thread by releasePending.
 */
public class SurfacePool {

	/** The Direct3D device handle the surfaces are made on. */
	final long device;
	/** The live surfaces. */
	final java.util.List<SurfaceResource> surfaces = new java.util.ArrayList<SurfaceResource>();
	/** Handles waiting to be released. */
	private long[] pending = new long[16];
	private int pendingCount;

	SurfacePool(long device) {
		this.device = device;
	}

	/** The D3DFORMAT of a depth-stencil surface with components of the given type. */
	static int formatOf(CameraMode type) {
		switch (type.yawIndex * -1057626319) {
		case 3:
			return 77; // D3DFMT_D24X8
		case 4:
			return 75; // D3DFMT_D24S8
		default:
			return 80; // D3DFMT_D16
		}
	}

	synchronized void register(SurfaceResource surface) {
		this.surfaces.add(surface);
	}

	synchronized void unregister(SurfaceResource surface) {
		this.surfaces.remove(surface);
	}

	/** Queues a handle to be released by releasePending; safe from any thread. */
	synchronized void releaseLater(long handle) {
		if (this.pendingCount == this.pending.length) {
			this.pending = java.util.Arrays.copyOf(this.pending, this.pendingCount * 2);
		}
		this.pending[this.pendingCount++] = handle;
	}

	/** The same as releaseLater, under the name the texture surfaces use. */
	void releaseHandle(long handle) {
		this.releaseLater(handle);
	}

	/** Releases every queued handle. */
	synchronized void releasePending() {
		for (int i = 0; i < this.pendingCount; i++) {
			IUnknown.Release(this.pending[i]);
		}
		this.pendingCount = 0;
	}

	/** Releases every live surface and queued handle, as when the device goes away. */
	void releaseAll() {
		SurfaceResource[] live;
		synchronized (this) {
			live = this.surfaces.toArray(new SurfaceResource[0]);
		}
		for (SurfaceResource surface : live) {
			surface.dispose();
		}
		this.releasePending();
	}
}
