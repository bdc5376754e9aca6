package unnamed;

import jaggl.OpenGL;

/**
 * A GL texture object of one target (1D, 2D, 3D or cube map) owned by a GL context: its name,
 * pixel format and data type, and the bookkeeping of binding it, giving it a sampling state and
 * deleting it. Subclasses upload the pixels.
 */
public class GlTexture implements Bindable, CubeHandle, RenderHook {

	/** GL_TEXTURE_MIN_FILTER, GL_TEXTURE_MAG_FILTER and the three wrap parameters. */
	static final int MIN_FILTER = 10241;
	static final int MAG_FILTER = 10240;
	static final int WRAP_S = 10242;
	static final int WRAP_T = 10243;
	static final int WRAP_R = 32882;

	/** The context that owns the texture; renderer is the same object under the other name. */
	final GraphicsContext2 device;
	final GraphicsContext2 renderer;
	/** The GL target, e.g. 3553 (2D), 32879 (3D) or 34067 (cube map). */
	final int target;
	/** Layout of a texel; format is the same value. */
	final CombatStance pixelFormat;
	final CombatStance format;
	/** Type of each texel component; type is the same value. */
	final CameraMode dataType;
	final CameraMode type;
	/** Number of texels over all faces and slices. */
	final int size;
	final boolean mipmaps;
	/** The GL texture name; 0 once released. */
	int id;

	GlTexture(GraphicsContext2 device, int target, CombatStance format, CameraMode type, int size, boolean mipmaps) {
		this.device = device;
		this.renderer = device;
		this.target = target;
		this.pixelFormat = format;
		this.format = format;
		this.dataType = type;
		this.type = type;
		this.size = size;
		this.mipmaps = mipmaps;
		int[] names = new int[1];
		OpenGL.glGenTextures(1, names, 0);
		this.id = names[0];
	}

	/** Memory the texels take, in bytes (a third more with mipmaps). */
	int byteSize() {
		int bytes = this.size * (this.format.speedScale * -866284237) * (this.type.yawIndex * -1057626319);
		return this.mipmaps ? bytes * 4 / 3 : bytes;
	}

	/** Builds the mipmap levels from level 0 of the bound texture. */
	void generateMipmaps() {
		this.device.setTexture(this);
		OpenGL.glGenerateMipmapEXT(this.target);
	}

	/**
	 * Uploads pixels as level 0 of the given face target, then every smaller level down to 1 by 1,
	 * each texel the average of the four it covers.
	 */
	void uploadFace(int faceTarget, int width, int height, int[] pixels) {
		this.uploadFace(faceTarget, width, height, pixels, GraphicsContext2.getPixelFormat(this.format));
	}

	/** The same as uploadFace, with the pixels given in the external GL format. */
	void uploadFace(int faceTarget, int width, int height, int[] pixels, int external) {
		int internal = GraphicsContext2.getInternalFormat(this.format, this.type);
		int level = 0;
		OpenGL.glTexImage2Di(faceTarget, level, internal, width, height, 0, external, this.device.pixelType, pixels, 0);
		while (width > 1 || height > 1) {
			int halfWidth = Math.max(1, width >> 1);
			int halfHeight = Math.max(1, height >> 1);
			int[] half = new int[halfWidth * halfHeight];
			for (int y = 0; y < halfHeight; y++) {
				int y0 = Math.min(y * 2, height - 1);
				int y1 = Math.min(y * 2 + 1, height - 1);
				for (int x = 0; x < halfWidth; x++) {
					int x0 = Math.min(x * 2, width - 1);
					int x1 = Math.min(x * 2 + 1, width - 1);
					int a = pixels[y0 * width + x0];
					int b = pixels[y0 * width + x1];
					int c = pixels[y1 * width + x0];
					int d = pixels[y1 * width + x1];
					int out = 0;
					for (int shift = 0; shift < 32; shift += 8) {
						int sum = (a >>> shift & 255) + (b >>> shift & 255) + (c >>> shift & 255) + (d >>> shift & 255);
						out |= (sum >> 2) << shift;
					}
					half[y * halfWidth + x] = out;
				}
			}
			pixels = half;
			width = halfWidth;
			height = halfHeight;
			OpenGL.glTexImage2Di(faceTarget, ++level, internal, width, height, 0, external, this.device.pixelType, pixels, 0);
		}
	}

	@Override
	public void bind() {
		this.device.setTexture(this);
	}

	@Override
	public void bindForSampling() {
		this.bind();
	}

	@Override
	public void activate() {
		this.bind();
	}

	@Override
	public void select() {
		this.bind();
	}

	@Override
	public void use() {
		this.bind();
	}

	/** Deletes the GL texture and forgets it in the context. Later calls do nothing. */
	@Override
	public void release() {
		if (this.id != 0) {
			this.device.unregister(this);
			OpenGL.glDeleteTextures(1, new int[] { this.id }, 0);
			this.id = 0;
		}
	}

	@Override
	public void dispose() {
		this.release();
	}

	/** Binds the texture and sets its filters and wrap mode; a mipmapped one filters between levels. */
	@Override
	public void applyState(TextureState state) {
		this.bind();
		int minFilter = state.minFilter;
		if (this.mipmaps) {
			// GL_NEAREST_MIPMAP_NEAREST or GL_LINEAR_MIPMAP_LINEAR
			minFilter = minFilter == 9728 ? 9984 : 9987;
		}
		OpenGL.glTexParameteri(this.target, MIN_FILTER, minFilter);
		OpenGL.glTexParameteri(this.target, MAG_FILTER, state.magFilter);
		OpenGL.glTexParameteri(this.target, WRAP_S, state.wrap);
		OpenGL.glTexParameteri(this.target, WRAP_T, state.wrap);
		if (this.target == 32879 || this.target == 34067) {
			OpenGL.glTexParameteri(this.target, WRAP_R, state.wrap);
		}
	}

	@Override
	public void setState(TextureState state) {
		this.applyState(state);
	}

	@Override
	public void updateState(TextureState state) {
		this.applyState(state);
	}

	@Override
	public void configure(TextureState state) {
		this.applyState(state);
	}

	@Override
	public void uploadCube() {
		this.bind();
	}

	@Override
	public void refreshCube() {
		this.bind();
	}

	@Override
	public void syncCube() {
		this.bind();
	}

	@Override
	public void rebindCube() {
		this.bind();
	}

	@Override
	public void rebuildCube() {
		this.bind();
	}

	/** Binds the texture with linear filtering clamped at the edges, the state a cube map is sampled with. */
	@Override
	public void prepareCube() {
		this.applyState(TextureState.LINEAR_CLAMP);
	}

	@Override
	public void prepareCubeLazy() {
		this.prepareCube();
	}

	@Override
	public void uploadCubeWith(TexturePayload payload) {
		this.applyState(payload);
	}

	@Override
	public void uploadCubeFrom(TexturePayload payload) {
		this.applyState(payload);
	}

	@Override
	public void applyCubeState(TexturePayload payload) {
		this.applyState(payload);
	}

	@Override
	public void setCubeState(TexturePayload payload) {
		this.applyState(payload);
	}
}
