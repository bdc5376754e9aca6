/*
 * Wraps one mip level of a Direct3D texture as a lazily fetched surface pointer. The pointer comes
 * from IDirect3DTexture.GetSurfaceLevel on first request and is cached in surfaceHandle, where
 * zero means none is held. dispose and refresh call IUnknown.Release directly and unregister from
 * the owner's handleRegistry. The deleteHandle and freeHandle family instead pass the pointer to
 * the registry's releaseHandle and stay registered, so the surface can be fetched again. Size
 * queries forward to the owner's row count or pitch.
 */
package unnamed;

import jagdx.IDirect3DTexture;
import jagdx.IUnknown;

public class SurfaceHandle implements TimedTask, SurfaceResource {

	final TextureOwner owner;
	long surfaceHandle;
	/**
	 * The mip level passed to GetSurfaceLevel, fixed for the handle's lifetime.
	 */
	final int level;

	SurfaceHandle(TextureOwner owner, int level) {
		this.level = level;
		this.owner = owner;
		// Registers itself during construction, so the registry holds it from the start until
		// dispose or refresh removes it.
		this.owner.handleRegistry.register(this);
	}

	@Override
	public void dispose() {
		if(this.surfaceHandle != 0L) {
			// Releases the COM reference directly and zeroes the field, so a second dispose or a
			// later finalize does not release it again.
			IUnknown.Release(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

		this.owner.handleRegistry.unregister(this);
	}

	@Override
	protected void finalize() {
		// Runs when the object is collected. It goes through the registry rather than releasing
		// directly, and does nothing if the pointer is already cleared.
		this.deleteHandleNow();
	}

	@Override
	public long getSurfaceHandle() {
		// The surface is fetched lazily from the owning texture
		if(this.surfaceHandle == 0L) {
			this.surfaceHandle = IDirect3DTexture.GetSurfaceLevel(this.owner.texture, this.level);
		}

		return this.surfaceHandle;
	}

	@Override
	public long getDeviceHandle() {
		// getDeviceHandle and getNativeHandle fetch and cache the same surface as
		// getSurfaceHandle, so all three return one pointer until it is released.
		if(this.surfaceHandle == 0L) {
			this.surfaceHandle = IDirect3DTexture.GetSurfaceLevel(this.owner.texture, this.level);
		}

		return this.surfaceHandle;
	}

	@Override
	public void deleteHandleNow() {
		if(this.surfaceHandle != 0L) {
			// Hands the pointer to the registry instead of releasing it here, then clears the
			// field so the next get fetches a fresh surface. The object stays registered.
			this.owner.handleRegistry.releaseHandle(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

	}

	@Override
	public void freeHandleNow() {
		if(this.surfaceHandle != 0L) {
			this.owner.handleRegistry.releaseHandle(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

	}

	@Override
	public void refresh() {
		// Identical to dispose: a direct release followed by unregistration.
		if(this.surfaceHandle != 0L) {
			IUnknown.Release(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

		this.owner.handleRegistry.unregister(this);
	}

	void releaseDeferred() {
		this.deleteHandleNow();
	}

	void releaseDeferred2() {
		this.deleteHandleNow();
	}

	@Override
	public void deleteHandle() {
		if(this.surfaceHandle != 0L) {
			this.owner.handleRegistry.releaseHandle(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

	}

	@Override
	public void freeHandle() {
		if(this.surfaceHandle != 0L) {
			this.owner.handleRegistry.releaseHandle(this.surfaceHandle);
			this.surfaceHandle = 0L;
		}

	}

	@Override
	public long getNativeHandle() {
		if(this.surfaceHandle == 0L) {
			this.surfaceHandle = IDirect3DTexture.GetSurfaceLevel(this.owner.texture, this.level);
		}

		return this.surfaceHandle;
	}

	@Override
	public int getWeight() {
		// getWeight, getHeightPx, getExtent, getLength, getTotal, getMass and getScale all report
		// owner.getRows(). getStride, getWidthPx, getDepth and getPadding report owner.getPitch().
		return this.owner.getRows();
	}
	@Override
	public int getStride() {
		return this.owner.getPitch();
	}

	@Override
	public int getWidthPx() {
		return this.owner.getPitch();
	}

	@Override
	public int getDepth() {
		return this.owner.getPitch();
	}

	@Override
	public int getHeightPx() {
		return this.owner.getRows();
	}

	@Override
	public int getExtent() {
		return this.owner.getRows();
	}
	@Override
	public int getPadding() {
		return this.owner.getPitch();
	}
	@Override
	public int getLength() {
		return this.owner.getRows();
	}

	@Override
	public int getTotal() {
		return this.owner.getRows();
	}

	@Override
	public int getMass() {
		return this.owner.getRows();
	}

	@Override
	public int getScale() {
		return this.owner.getRows();
	}

	/** Fetches the level's surface now rather than on first use. */
	@Override
	public void start() {
		this.getSurfaceHandle();
	}

	/** Hands the surface back to the registry; it is fetched again when next asked for. */
	@Override
	public void stop() {
		this.deleteHandleNow();
	}
}
