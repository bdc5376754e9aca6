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

	/** No textures exist here; every name given out is 0. */
	public static void glGenTextures(int count, int[] names, int offset) {
	}

	public static void glDeleteTextures(int count, int[] names, int offset) {
	}

	public static void glBindTexture(int target, int texture) {
	}

	public static void glActiveTexture(int unit) {
	}

	public static void glTexParameteri(int target, int name, int value) {
	}

	public static void glGenerateMipmapEXT(int target) {
	}

	public static void glTexImage1Dub(int target, int level, int internalFormat, int width,
			int border, int format, int type, byte[] pixels, int offset) {
	}

	/** No programs exist here: returns 0, the name of no program. */
	public static int glCreateProgram() {
		return 0;
	}

	public static void glDeleteProgram(int program) {
	}

	/** No shaders exist here: returns 0, the name of no shader. */
	public static int glCreateShader(int type) {
		return 0;
	}

	public static void glShaderSource(int shader, String source) {
	}

	public static void glCompileShader(int shader) {
	}

	public static void glAttachShader(int program, int shader) {
	}

	public static void glDeleteShader(int shader) {
	}

	public static void glLinkProgram(int program) {
	}

	/** Writes 0 (false, none) for any queried program parameter. */
	public static void glGetProgramiv(int program, int name, int[] values, int offset) {
		values[offset] = 0;
	}

	/** Returns -1, the location of a uniform that does not exist. */
	public static int glGetUniformLocation(int program, String name) {
		return -1;
	}

	public static void glUniform1i(int location, int value) {
	}

	public static void glUniform1f(int location, float x) {
	}

	public static void glUniform2f(int location, float x, float y) {
	}

	public static void glUniform3f(int location, float x, float y, float z) {
	}

	public static void glUniform4f(int location, float x, float y, float z, float w) {
	}

	public static void glUniform4fv(int location, int count, float[] values, int offset) {
	}

	public static void glUniformMatrix4fv(int location, int count, boolean transpose,
			float[] values, int offset) {
	}

	/** No display lists exist here: returns 0, which names no list. */
	public static int glGenLists(int range) {
		return 0;
	}

	public static void glNewList(int list, int mode) {
	}

	public static void glEndList() {
	}

	public static void glCallList(int list) {
	}

	public static void glDeleteLists(int list, int range) {
	}

	public static void glViewport(int x, int y, int width, int height) {
	}

	public static void glBegin(int mode) {
	}

	public static void glEnd() {
	}

	public static void glTexCoord2f(float s, float t) {
	}

	public static void glVertex2f(float x, float y) {
	}
}
