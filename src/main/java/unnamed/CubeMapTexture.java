/*
 * Builds a cube-map texture from six square faces of packed int pixels. It swaps two color
 * channels of every pixel in place, registers the texture with the renderer, and then uploads each
 * face. Mipmapped textures go through the base class's uploadFace; the others are sent directly
 * with glTexImage2Di at level 0. Every cube-interface method forwards to the base class's
 * uploadCube, prepareCube or uploadCubeWith.
 */
package unnamed;

import jaggl.OpenGL;

public class CubeMapTexture extends GlTexture implements CubeHandle {

	/**
	 * Faces are addressed as FACE_TARGET_BASE plus the face index 0 to 5, so the six targets must
	 * be consecutive.
	 */
	static final int FACE_TARGET_BASE = 34069;

	@Override
	public void refreshCube() {
		super.uploadCube();
	}

	@Override
	public void uploadCube() {
		super.uploadCube();
	}

	@Override
	public void uploadCubeWith(TexturePayload payload) {
		super.uploadCubeWith(payload);
	}

	@Override
	public void prepareCube() {
		super.prepareCube();
	}

	@Override
	public void prepareCubeLazy() {
		// Goes to the same prepareCube call as prepareCube itself, with no separate deferred path.
		super.prepareCube();
	}

	@Override
	public void syncCube() {
		super.uploadCube();
	}

	@Override
	public void rebindCube() {
		super.uploadCube();
	}

	@Override
	public void rebuildCube() {
		super.uploadCube();
	}

	/**
	 * faces must hold six arrays, and each is rewritten in place, so the caller's pixel data
	 * changes. The base is given size*size*6, the texel count of all six faces.
	 */
	CubeMapTexture(GraphicsContext2 device, int size, boolean mipmapped, int[][] faces) {
		super(device, 34067, CombatStance.SMALL, CameraMode.LOCKED, size * size
				* 6, mipmapped);

		// swap the red and blue channels of every pixel
		for (int face = 0; face < 6; ++face) {
			for (int index = 0; index < faces[face].length; ++index) {
				int color = faces[face][index];
				// Example: 0x00112233 keeps 0x00002200 through the mask, moves 0x33 up to 0x330000
				// and 0x11 down to 0x11, giving 0x00332211. The top byte is also kept by the mask.
				color = ~0xff00ff & color | (color & 255) << 16
						| color >> 16 & 255;
				faces[face][index] = color;
			}
		}

		// Registration happens before any face is uploaded, so the renderer already knows the
		// texture when its faces are sent.
		this.renderer.register(this);
		if (mipmapped) {
			for (int face = 0; face < 6; ++face) {
				this.uploadFace(FACE_TARGET_BASE + face, size, size,
						faces[face]);
			}
		} else {
			for (int face = 0; face < 6; ++face) {
				OpenGL.glTexImage2Di(FACE_TARGET_BASE + face, 0,
						GraphicsContext2.getInternalFormat(this.format, this.type),
						size, size, 0,
						GraphicsContext2.getPixelFormat(this.format),
						this.renderer.pixelType, faces[face], 0);
			}
		}

	}

	@Override
	public void uploadCubeFrom(TexturePayload payload) {
		super.uploadCubeWith(payload);
	}

	@Override
	public void applyCubeState(TexturePayload payload) {
		super.uploadCubeWith(payload);
	}

	@Override
	public void setCubeState(TexturePayload payload) {
		super.uploadCubeWith(payload);
	}
}
