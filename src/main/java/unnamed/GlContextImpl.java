package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

/**
 * The GL toolkit as this client has it: everything is drawn by the software rasterizer it
 * extends, and each frame is shown through GL, its pixels uploaded as one texture that a quad
 * covering the surface draws. The surface is the GL binding's, made for the canvas by initialize.
 */
public class GlContextImpl extends CanvasGraphicsContext {

	/** GL_TEXTURE_2D, GL_BGRA and GL_UNSIGNED_INT_8_8_8_8_REV: the frame's ARGB ints as they are. */
	static final int TEXTURE_2D = 3553;
	static final int BGRA = 32993;
	static final int INT_ARGB = 33639;

	/** The GL binding, with a context made for the canvas (peer is its handle). */
	final OpenGL gl;
	final long peer;
	/** Multisample count the context was made with. */
	final int samples;
	/** The GL surface of the canvas; 0 while there is none. */
	long surface;
	/** The texture the frame is uploaded into; 0 before initialize. */
	int frameTexture;

	/**
	 * The toolkit for the canvas, whose GL context gl made with handle peer. cache, textures and
	 * resources are the resources the hardware renderer takes; the software rasterizer needs none.
	 */
	GlContextImpl(OpenGL gl, Canvas canvas, long peer, Object cache, Object textures, Object resources, int samples) {
		super(canvas, canvas == null ? 0 : canvas.getWidth(), canvas == null ? 0 : canvas.getHeight());
		this.gl = gl;
		this.peer = peer;
		this.samples = samples;
	}

	/** Makes the canvas's surface current and the texture the frames go into. */
	void initialize() {
		this.attach(this.canvas, 0);
		int[] names = new int[1];
		OpenGL.glGenTextures(1, names, 0);
		this.frameTexture = names[0];
		OpenGL.glBindTexture(TEXTURE_2D, this.frameTexture);
		// GL_TEXTURE_MIN_FILTER and GL_TEXTURE_MAG_FILTER: GL_NEAREST, one texel per pixel
		OpenGL.glTexParameteri(TEXTURE_2D, GlTexture.MIN_FILTER, 9728);
		OpenGL.glTexParameteri(TEXTURE_2D, GlTexture.MAG_FILTER, 9728);
		OpenGL.glEnable(TEXTURE_2D);
	}

	@Override
	void attach(Canvas canvas, int unused) {
		super.attach(canvas, unused);
		if (canvas != null && this.surface == 0L) {
			this.surface = this.gl.prepareSurface(canvas);
			this.gl.setSurface(this.surface);
		}
	}

	@Override
	void detach(Canvas canvas, int unused) {
		if (canvas != null && canvas == this.canvas && this.surface != 0L) {
			this.gl.releaseSurface(canvas, this.surface);
			this.surface = 0L;
		}
	}

	@Override
	void resize(Canvas canvas, int width, int height, int unused) {
		super.resize(canvas, width, height, unused);
		if (canvas == this.canvas && this.surface != 0L) {
			this.gl.surfaceResized(this.surface);
		}
	}

	/** Uploads the frame and draws it over the whole surface, texel (0, 0) at the top left. */
	@Override
	void flush() {
		if (this.surface == 0L) {
			return;
		}
		OpenGL.glViewport(0, 0, this.width, this.height);
		// GL_PROJECTION then GL_MODELVIEW: both identity, so the quad spans -1..1
		OpenGL.glMatrixMode(5889);
		OpenGL.glLoadIdentity();
		OpenGL.glMatrixMode(5888);
		OpenGL.glLoadIdentity();
		OpenGL.glBindTexture(TEXTURE_2D, this.frameTexture);
		// GL_RGB: the frame's pixels carry no alpha
		OpenGL.glTexImage2Di(TEXTURE_2D, 0, 6407, this.width, this.height, 0, BGRA, INT_ARGB, this.pixels, 0);
		// GL_QUADS
		OpenGL.glBegin(7);
		OpenGL.glTexCoord2f(0.0F, 0.0F);
		OpenGL.glVertex2f(-1.0F, 1.0F);
		OpenGL.glTexCoord2f(1.0F, 0.0F);
		OpenGL.glVertex2f(1.0F, 1.0F);
		OpenGL.glTexCoord2f(1.0F, 1.0F);
		OpenGL.glVertex2f(1.0F, -1.0F);
		OpenGL.glTexCoord2f(0.0F, 1.0F);
		OpenGL.glVertex2f(-1.0F, -1.0F);
		OpenGL.glEnd();
	}

	/** Shows the frame flush drew. */
	@Override
	void present(int unused) {
		if (this.surface != 0L) {
			this.gl.swapBuffers(this.surface);
		}
	}

	/** Lets go of the frame texture and the surface. */
	@Override
	void release(int unused) {
		if (this.frameTexture != 0) {
			OpenGL.glDeleteTextures(1, new int[] { this.frameTexture }, 0);
			this.frameTexture = 0;
		}
		this.detach(this.canvas, unused);
		super.release(unused);
	}
}
