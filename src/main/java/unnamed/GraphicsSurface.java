/*
 * Declares what a drawing surface must provide: width and height queries for the surface, canvas
 * and viewport, two-int resize and configure calls, binding and making current with boolean
 * results, buffer swap and presentation returning ints, and release, dispose, destroy and close.
 * Every member is abstract, so subclasses supply all behaviour and any call order.
 */
package unnamed;

/**
 * A surface the toolkit draws on (a canvas or an off-screen buffer): it is made current, resized
 * and presented.
 */
public abstract class GraphicsSurface {

	public abstract int swapBuffers();

	public abstract int getHeight();

	public abstract int reconfigure(int i, int i1);

	public abstract int getSurfaceHeight();

	abstract void resize(int i, int i1);

	abstract void onResize(int i, int i1);

	public abstract int configure(int i, int i1);

	abstract boolean makeCurrent();

	abstract boolean isReady();

	public abstract void release();

	public abstract int getCanvasHeight();

	public abstract int getWidth();

	abstract void handleResize(int i, int i1);

	public abstract int getViewportHeight();

	public abstract int presentFrame();

	abstract boolean bind();

	abstract boolean isValid();

	abstract boolean isAvailable();

	public abstract void dispose();

	public abstract void destroy();

	public abstract void close();

	abstract void resizeSurface(int i, int i1);

	abstract void applyResize(int i, int i1);

	public abstract int getSurfaceWidth();

	public abstract int getCanvasWidth();
}
