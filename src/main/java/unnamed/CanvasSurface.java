/*
 * Wraps a native OpenGL surface tied to an AWT Canvas for its owning GraphicsContext2. The
 * constructor caches the canvas size, and the width and height getters return that cache. Each
 * resize variant tells OpenGL the surface changed, rereads the canvas size and refreshes the
 * owner's viewport when this surface is the owner's current one. Binding, presenting, resizing and
 * releasing check the released flag and throw IllegalStateException once it is set, so release,
 * dispose, destroy and close can succeed only once between them.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;
import java.awt.Dimension;

public class CanvasSurface extends GraphicsSurface {
	@Override
	public int swapBuffers() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.swapBuffers(surface);
		return 0;
	}
	@Override
	public int getHeight() {
		return height;
	}
	CanvasSurface(GraphicsContext2 context, Canvas canvas) {
		// Asks the context's OpenGL binding to prepare the canvas and passes the returned handle
		// to the three-argument constructor.
		this(context, canvas, context.gl.prepareSurface(canvas));
	}
	@Override
	public int reconfigure(int i, int i1) {
		return 0;
	}
	void updateSizeFromCanvas() {
		Dimension dimension = canvas.getSize();
		height = dimension.height;
		width = dimension.width;
	}
	@Override
	public int getSurfaceHeight() {
		return height;
	}
	@Override
	void resize(int i, int i1) {
		if (released) {
			throw new IllegalStateException();
		}
		gl.surfaceResized(surface);
		updateSize();
		// Only the surface currently bound on the owner drives the viewport; resizing any other
		// surface just updates its cached size.
		if (this == owner.getCurrentSurface(674689318)) {
			owner.updateViewport();
		}
	}
	@Override
	void onResize(int i, int i1) {
		if (released) {
			throw new IllegalStateException();
		}
		gl.surfaceResized(surface);
		updateSize();
		if (this == owner.getCurrentSurface(422186365)) {
			owner.updateViewport();
		}
	}
	void updateSize() {
		Dimension dimension = canvas.getSize();
		height = dimension.height;
		width = dimension.width;
	}
	@Override
	public int configure(int i, int i1) {
		return 0;
	}
	@Override
	boolean makeCurrent() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.setSurface(surface);
		// Runs after setSurface, so the owner's callback sees this surface already set.
		owner.onSurfaceBound();
		return true;
	}
	@Override
	boolean isReady() {
		return true;
	}
	@Override
	public void release() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.releaseSurface(canvas, surface);
		// Set only after the native release returns; if releaseSurface throws, the flag stays
		// false and the call can be made again.
		released = true;
	}
	@Override
	public int getCanvasHeight() {
		return height;
	}
	@Override
	public int getWidth() {
		return width;
	}
	@Override
	void handleResize(int i, int i1) {
		if (released) {
			throw new IllegalStateException();
		}
		gl.surfaceResized(surface);
		updateSize();
		if (this == owner.getCurrentSurface(279849300)) {
			owner.updateViewport();
		}
	}
	@Override
	public int getViewportHeight() {
		return height;
	}
	@Override
	public int presentFrame() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.swapBuffers(surface);
		return 0;
	}
	@Override
	boolean bind() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.setSurface(surface);
		owner.onSurfaceBound();
		return true;
	}
	@Override
	boolean isValid() {
		return true;
	}
	@Override
	boolean isAvailable() {
		return true;
	}
	@Override
	public void dispose() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.releaseSurface(canvas, surface);
		released = true;
	}
	@Override
	public void destroy() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.releaseSurface(canvas, surface);
		released = true;
	}
	@Override
	public void close() {
		if (released) {
			throw new IllegalStateException();
		}
		gl.releaseSurface(canvas, surface);
		released = true;
	}
	@Override
	void resizeSurface(int i, int i1) {
		if (released) {
			throw new IllegalStateException();
		}
		gl.surfaceResized(surface);
		updateSize();
		if (this == owner.getCurrentSurface(-1274059527)) {
			owner.updateViewport();
		}
	}
	@Override
	void applyResize(int i, int i1) {
		if (released) {
			throw new IllegalStateException();
		}
		gl.surfaceResized(surface);
		updateSize();
		if (this == owner.getCurrentSurface(1026280401)) {
			owner.updateViewport();
		}
	}
	@Override
	public int getSurfaceWidth() {
		return width;
	}
	@Override
	public int getCanvasWidth() {
		return width;
	}
	CanvasSurface(GraphicsContext2 context, Canvas canvas, long handle) {
		owner = context;
		this.canvas = canvas;
		gl = context.gl;
		surface = handle;
		// Fills width and height so the getters return real values before any resize arrives.
		updateSize();
	}
	final GraphicsContext2 owner;
	final Canvas canvas;
	final OpenGL gl;
	final long surface;
	int width;
	int height;
	/**
	 * Once true, every method that touches the native surface throws; the size getters keep
	 * returning the last cached values.
	 */
	boolean released = false;
}
