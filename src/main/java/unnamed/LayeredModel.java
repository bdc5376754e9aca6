package unnamed;

import jaggl.OpenGL;

/**
 * The GL toolkit's cube-map texture made from six square layers of ARGB pixels, one per face in
 * the order +x, -x, +y, -y, +z, -z.
 */
public class LayeredModel extends GlTexture implements LayeredTexture {

	/** GL_BGRA: the int pixels are ARGB, read through the context's packed pixel type. */
	static final int ARGB_FORMAT = 32993;

	final int size;

	LayeredModel(GraphicsContext2 context, CombatStance format, CameraMode type, int size, boolean mipmapped, int[][] layers) {
		// 34067 is GL_TEXTURE_CUBE_MAP; the texel count covers all six faces.
		super(context, 34067, format, type, size * size * 6, mipmapped);
		this.size = size;
		context.register(this);
		for (int face = 0; face < 6; face++) {
			if (mipmapped) {
				this.uploadFace(CubeMapTexture.FACE_TARGET_BASE + face, size, size, layers[face], ARGB_FORMAT);
			} else {
				OpenGL.glTexImage2Di(CubeMapTexture.FACE_TARGET_BASE + face, 0, GraphicsContext2.getInternalFormat(format, type), size, size, 0, ARGB_FORMAT, context.pixelType, layers[face], 0);
			}
		}
	}
}
