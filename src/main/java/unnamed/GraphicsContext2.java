package unnamed;

import jaggl.OpenGL;

/**
 * The GL toolkit's state shared with its passes and surfaces: the GL binding, the texture unit
 * and combiner setters, the lightmap parameters and the animation clock of the water and
 * lightmap effects.
 */
public abstract class GraphicsContext2 extends RenderContext {

	/** The GL binding the toolkit draws with. */
	OpenGL gl;
	/** Size of one lightmap step in world units; 0 when lightmaps are off. */
	int lightmapScale;
	/** Offset of the lightmap from the world origin, in world units. */
	int lightmapOffset;
	/** Milliseconds of the texture animation clock. */
	int animTime;
	/** The program glUseProgram last bound, or null. */
	GlProgram activeProgram;
	/** GL type of int pixels handed to the texture uploads (GL_UNSIGNED_INT_8_8_8_8_REV). */
	int pixelType = GlContextImpl.INT_ARGB;
	/** The texture unit the texture calls apply to. */
	int activeUnit;
	/** The texture bound to each unit, or null. */
	GlTexture[] boundTextures = new GlTexture[8];
	/** Every live texture of this context. */
	final java.util.List<GlTexture> textures = new java.util.ArrayList<GlTexture>();
	/** Bytes the live textures take. */
	long textureMemory;

	@Override
	void setActiveUnit(int unit) {
		this.activeUnit = unit;
		super.setActiveUnit(unit);
	}

	/**
	 * Binds texture to the active unit, or unbinds the unit's texture when it is null. The unit's
	 * target is enabled for the new texture and disabled when nothing is bound.
	 */
	void bindTexture(GlTexture texture) {
		if (this.activeUnit >= this.boundTextures.length) {
			this.boundTextures = java.util.Arrays.copyOf(this.boundTextures, this.activeUnit + 1);
		}
		GlTexture current = this.boundTextures[this.activeUnit];
		if (current == texture) {
			return;
		}
		if (current != null && (texture == null || current.target != texture.target)) {
			OpenGL.glDisable(current.target);
		}
		if (texture != null) {
			if (current == null || current.target != texture.target) {
				OpenGL.glEnable(texture.target);
			}
			OpenGL.glBindTexture(texture.target, texture.id);
		}
		this.boundTextures[this.activeUnit] = texture;
	}

	/** The cube map of the GL toolkit, RGB texels of bytes. */
	@Override
	LayeredTexture createLayeredTexture(int size, boolean mipmapped, int[][] layers) {
		return new LayeredModel(this, CombatStance.DEFAULT, CameraMode.LOCKED, size, mipmapped, layers);
	}

	/** The same as bindTexture, under the name the textures use. */
	void setTexture(GlTexture texture) {
		this.bindTexture(texture);
	}

	/** Records a new texture and binds it, so that the upload that follows fills it. */
	void register(GlTexture texture) {
		this.textures.add(texture);
		this.textureMemory += texture.byteSize();
		this.bindTexture(texture);
	}

	/** Forgets a released texture, unbinding it from every unit that holds it. */
	void unregister(GlTexture texture) {
		if (this.textures.remove(texture)) {
			this.textureMemory -= texture.byteSize();
		}
		for (int unit = 0; unit < this.boundTextures.length; unit++) {
			if (this.boundTextures[unit] == texture) {
				this.boundTextures[unit] = null;
			}
		}
	}

	/** The GL pixel format (GL_RGBA, GL_LUMINANCE, ...) of texels in the given layout. */
	static int getPixelFormat(CombatStance format) {
		switch (format.speedScale * -866284237) {
		case 1:
			if (format == CombatStance.KEEN) {
				return 6406; // GL_ALPHA
			}
			if (format == CombatStance.WIDE) {
				return 6402; // GL_DEPTH_COMPONENT
			}
			return 6409; // GL_LUMINANCE
		case 2:
			return 6410; // GL_LUMINANCE_ALPHA
		case 3:
			return 6407; // GL_RGB
		default:
			return 6408; // GL_RGBA
		}
	}

	/**
	 * The GL internal format for texels of the given layout and component type: the pixel format
	 * itself for bytes, the 16-bit or 32-bit float format for wider components.
	 */
	static int getInternalFormat(CombatStance format, CameraMode type) {
		int pixelFormat = getPixelFormat(format);
		int bytes = type.yawIndex * -1057626319;
		if (bytes == 1 || pixelFormat == 6402) {
			return pixelFormat;
		}
		boolean half = bytes == 2;
		switch (pixelFormat) {
		case 6406:
			return half ? 34844 : 34838; // GL_ALPHA16F / GL_ALPHA32F
		case 6409:
			return half ? 34846 : 34840; // GL_LUMINANCE16F / GL_LUMINANCE32F
		case 6410:
			return half ? 34847 : 34841; // GL_LUMINANCE_ALPHA16F / 32F
		case 6407:
			return half ? 34843 : 34837; // GL_RGB16F / GL_RGB32F
		default:
			return half ? 34842 : 34836; // GL_RGBA16F / GL_RGBA32F
		}
	}


	/** The combine functions of the active unit's colour and alpha (GL enums). */
	abstract void setTexEnv(int colorFunction, int alphaFunction);

	/** Source and operand (GL enums) of the active unit's colour input number index. */
	abstract void setCombineSource(int index, int source, int operand);

	/** Scale and offset of the active unit's texture coordinates. */
	abstract void setTexScale(float scale, float offset);

	/** The surface that drawing currently goes to. */
	abstract GraphicsSurface getCurrentSurface(int unused);

	/** Fits the viewport to the current surface's size. */
	abstract void updateViewport();

	/** Called after a surface became the current one. */
	abstract void onSurfaceBound();
}
