package unnamed;

import jaggl.OpenGL;

/**
 * A one-dimensional GL texture (GL_TEXTURE_1D) filled from bytes, such as the two-texel ramp the
 * lightmap pass samples.
 */
public class DataBuffer2 extends GlTexture {

	final int width;

	/**
	 * Uploads width texels of data in the given format. internalFormat names the layout the GL
	 * stores the texels in, which may differ from the layout of data.
	 */
	DataBuffer2(GraphicsContext2 device, CombatStance format, CameraMode type, int width, byte[] data, CombatStance internalFormat) {
		super(device, 3552, format, type, width, false);
		this.width = width;
		device.setTexture(this);
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glTexImage1Dub(this.target, 0, GraphicsContext2.getInternalFormat(internalFormat, type), width, 0, GraphicsContext2.getPixelFormat(format), 5121, data, 0);
		OpenGL.glPixelStorei(3317, 4);
	}

	/**
	 * Sets linear filtering, with coordinates repeating when repeat is true and clamped to the
	 * end texels when it is false.
	 */
	void setActive(boolean repeat) {
		this.applyState(repeat ? TextureState.LINEAR_REPEAT : TextureState.LINEAR_CLAMP);
	}
}
