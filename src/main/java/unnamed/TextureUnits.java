package unnamed;

import jaggl.OpenGL;

/**
 * A set of recorded texture-stage setups (GL display lists): selectUnit starts recording setup
 * number n, flush ends it, and setStageEnabled replays setup number n.
 */
public class TextureUnits {

	final GraphicsContext2 context;
	/** The name of the first list; the setups are base to base + count - 1. */
	final int base;
	final int count;

	TextureUnits(GraphicsContext2 context, int count) {
		this.context = context;
		this.count = count;
		this.base = OpenGL.glGenLists(count);
	}

	/** Starts recording setup n (GL_COMPILE: recorded, not run). */
	void selectUnit(int n) {
		OpenGL.glNewList(this.base + n, 4864);
	}

	/** Ends the setup being recorded. */
	void flush() {
		OpenGL.glEndList();
	}

	/** Runs recorded setup n. */
	void setStageEnabled(char n) {
		OpenGL.glCallList(this.base + n);
	}

	/** Deletes the recorded setups. */
	void release() {
		OpenGL.glDeleteLists(this.base, this.count);
	}
}
