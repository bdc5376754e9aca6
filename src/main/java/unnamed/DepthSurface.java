/*
 * Holds one native depth-stencil surface. The constructor creates it through the owning pool's
 * Direct3D device and registers it with that pool. A zero handle means released, and every release
 * path zeroes it, so a repeat call does nothing. refresh and dispose call IUnknown.Release at once
 * and then unregister. The other release methods, and finalize, pass the handle to
 * owner.releaseLater and keep the registration.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IUnknown;

public class DepthSurface implements DepthTarget {


	long handle;
final CameraMode format;
final SurfacePool owner;

final int width;

final int height;

	@Override
	public void refresh() {
		if (handle != 0) {
			IUnknown.Release(handle);
			handle = 0;
		}

		// Runs even when the handle is already zero, so the pool drops this surface even after a
		// deferred release.
		owner.unregister(this);
	}

	@Override
	public void deleteHandleNow() {
		if (handle != 0) {
			owner.releaseLater(handle);
			handle = 0;
		}
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getDisplayWidth() {
		return width;
	}

	@Override
	public int getSurfaceWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getDisplayHeight() {
		return height;
	}

	@Override
	public int getSurfaceHeight() {
		return height;
	}

	DepthSurface(final SurfacePool owner, final CameraMode format, final int width, final int height, final int multisample) {
		this.owner = owner;
		this.width = width;
		this.height = height;
		this.format = format;
		// The format goes through SurfacePool.formatOf; multisample is passed as the sample
		// argument, with quality 0 and discard false.
		this.handle = IDirect3DDevice.CreateDepthStencilSurface(this.owner.device, width, height, SurfacePool.formatOf(this.format), 0 + multisample, 0, false);
		this.owner.register(this);
	}

	@Override
	public long getDeviceHandle() {
		return handle;
	}

	@Override
	public int getBufferHeight() {
		return height;
	}

	@Override
	public int getSurfaceHeightAlt() {
		return height;
	}

	@Override
	public void dispose() {
		if (handle != 0) {
			IUnknown.Release(handle);
			handle = 0;
		}

		owner.unregister(this);
	}
void discard() {
		this.deleteHandleNow();
	}

	void discardAll() {
		this.deleteHandleNow();
	}

	@Override
	public void freeHandleNow() {
		if (handle != 0) {
			owner.releaseLater(handle);
			handle = 0;
		}
	}

	@Override
	public void finalize() {
		// Takes the deferred path, so a surface collected without dispose still hands its handle
		// to the pool.
		deleteHandleNow();
	}

	@Override
	public long getNativeHandle() {
		return handle;
	}

	@Override
	public int getBufferWidth() {
		return width;
	}

	@Override
	public long getSurfaceHandle() {
		return handle;
	}

	@Override
	public int getTextureWidth() {
		return width;
	}

	@Override
	public int getTextureHeight() {
		return height;
	}

	@Override
	public void freeHandle() {
		if (handle != 0) {
			owner.releaseLater(handle);
			handle = 0;
		}
	}

	@Override
	public void deleteHandle() {
		if (handle != 0) {
			owner.releaseLater(handle);
			handle = 0;
		}
	}
}
