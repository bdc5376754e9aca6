package jaggl;

import java.awt.Canvas;

/**
 * Stand-in for the outside library jaggl (the OpenGL binding), for this client. It holds only the
 * members the client calls. There is no native GL here: the gl* calls do nothing, init reports
 * that no context could be made (a zero peer, which the client turns into an exception and so
 * falls back to another renderer), and surfaces get plain increasing handles.
 */
public class OpenGL {

	/** The last surface handle given out by prepareSurface. */
	private long lastSurface;

	/**
	 * Would make a GL context on the canvas with the given colour, depth and stencil bits and
	 * sample count. No GL is present, so this returns 0, the peer that means failure.
	 */
	public long init(Canvas canvas, int redBits, int greenBits, int blueBits, int depthBits,
			int stencilBits, int samples) {
		return 0L;
	}

	/** Returns a new, non-zero handle for a surface on the canvas. */
	public synchronized long prepareSurface(Canvas canvas) {
		return ++lastSurface;
	}

	public void setSurface(long surface) {
	}

	public void surfaceResized(long surface) {
	}

	public void swapBuffers(long surface) {
	}

	public void releaseSurface(Canvas canvas, long surface) {
	}

	public static void glEnable(int capability) {
	}

	public static void glDisable(int capability) {
	}

	public static void glMatrixMode(int mode) {
	}

	public static void glPushMatrix() {
	}

	public static void glPopMatrix() {
	}

	public static void glLoadIdentity() {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTexEnvf(int target, int name, float value) {
	}

	public static void glTexGeni(int coord, int name, int value) {
	}

	public static void glTexGenfv(int coord, int name, float[] values, int offset) {
	}

	public static void glPixelStorei(int name, int value) {
	}

	public static void glUseProgram(int program) {
	}

	public static void glTexImage2Di(int target, int level, int internalFormat, int width,
			int height, int border, int format, int type, int[] pixels, int offset) {
	}

	public static void glTexImage3Dub(int target, int level, int internalFormat, int width,
			int height, int depth, int border, int format, int type, byte[] pixels, int offset) {
	}
}
