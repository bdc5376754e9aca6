/*
 * Wraps a 3D GL texture built from one byte array. The constructor allocates it through GlTexture
 * with target 32879, uploads level 0 and can build mipmaps. Every bind-style override delegates to
 * super.bind, every state override delegates to super.applyState, and release and dispose both
 * call super.release.
 */
package unnamed;

import jaggl.OpenGL;

public class Texture3D extends GlTexture implements Bindable {
    final int width;
    final int height;
    final int depth;

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void bind() {
        super.bind();
    }

    @Override
    public void bindForSampling() {
        super.bind();
    }

    @Override
    public void dispose() {
        super.release();
    }

    @Override
    public void applyState(TextureState state) {
        super.applyState(state);
    }

    @Override
    public void activate() {
        super.bind();
    }

    Texture3D(GraphicsContext2 glDevice, CombatStance format, int width, int height, int depth, boolean mipmaps, byte[] data) {
        // Passes width*height*depth as the size, for example 64 for a 4x4x4 texture.
        super(glDevice, 32879, format, CameraMode.LOCKED, width * height * depth, mipmaps);
        this.width = width;
        this.height = height;
        this.depth = depth;
        // Selected before the upload because glTexImage3D writes to the texture currently bound on
        // the target.
        device.setTexture(this);
        // Upload with byte-aligned rows, then restore the default alignment
        OpenGL.glPixelStorei(3317, 1);
        OpenGL.glTexImage3Dub(target, 0, GraphicsContext2.getInternalFormat(pixelFormat, dataType), this.width, this.height, this.depth, 0, GraphicsContext2.getPixelFormat(pixelFormat), 5121, data, 0);
        OpenGL.glPixelStorei(3317, 4);
        // Runs after level 0 is filled, since the mipmaps are derived from it.
        if (mipmaps) {
            generateMipmaps();
        }
    }

    @Override
    public void select() {
        super.bind();
    }

    @Override
    public void use() {
        super.bind();
    }

    @Override
    public void setState(TextureState state) {
        super.applyState(state);
    }

    @Override
    public void updateState(TextureState state) {
        super.applyState(state);
    }

    @Override
    public void configure(TextureState state) {
        super.applyState(state);
    }
}
