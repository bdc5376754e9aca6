/*
 * Extends Resettable2 with getters for native, device and surface handles and several methods to
 * delete or free a handle.
 */
package unnamed;

public interface TimedTask extends Resettable2 {
    @Override
    void dispose();

    @Override
    void refresh();

    long getNativeHandle();

    void deleteHandle();

    long getDeviceHandle();

    long getSurfaceHandle();

    void deleteHandleNow();

    void freeHandle();

    void freeHandleNow();
}
