/*
 * Adds native-handle getters and four handle-freeing methods to Resettable's refresh and dispose.
 */
package unnamed;

public interface SurfaceResource extends Resettable {

	long getNativeHandle();

	long getSurfaceHandle();

	@Override
	void refresh();

	@Override
	void dispose();

	void freeHandle();

	void freeHandleNow();

	void deleteHandle();

	void deleteHandleNow();

	long getDeviceHandle();
}
