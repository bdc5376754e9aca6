/*
 * Abstract base for renderers of six kinds of primitive: filled and outlined triangles and quads,
 * and filled and outlined textured triangles. Each takes a screen rectangle, two float coordinate
 * pairs, a value array and flags.
 */
package unnamed;

public abstract class PrimitiveRenderer {
	PrimitiveRenderer() {
		try {
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qq.<init>(" + ')');
		}
	}

	/**
	 * Subclasses supply every drawing method; the base holds no state.
	 */
	abstract void fillTriangle(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);

	abstract void drawTriangle(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);

	abstract void fillQuad(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);

	abstract void drawQuad(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);

	abstract void fillTexturedTriangle(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);

	abstract void drawTexturedTriangle(int x, int y, int width, int height, float u0, float v0, float u1, float v1, float[] values, int flags);
}
