/*
 * Draws a full-screen additive pass through the host's fixed-function pipeline. onOpen and onDraw
 * bind `right` on texture unit 1 with SRC_ALPHA/ONE blending, then call bindFullscreenPass, which
 * sets unit 0 to `left` through setupBloomState and draws from vertex stream `sound`. onUpdate and
 * onClose issue only that draw, so they reuse whatever blend and unit-1 state is already set. All
 * state lives on the shared `host`, so the texture unit each call leaves selected carries into the
 * next call.
 */
package unnamed;

public final class PostProcessPass extends ViewBase {
    @Override
    public void onOpen() {
        host.setTextureUnit(1);
        host.setTexture(right);
        host.getTextureTransform().copy(pendingB);
        host.setCullMode(CullMode.NONE);
        // Weights the drawn colour by its alpha and adds it to what is already in the target.
        host.setBlendFactors(BlendFactor.SRC_ALPHA, BlendFactor.ONE);
        host.setColorOp(0, TextureArg.INTERPOLATE);
        // setupBloomState inside this call switches to unit 0 and binds `left`, so both units are
        // textured when the strip is drawn.
        bindFullscreenPass();
        // Unit 1 is reselected because the draw left unit 0 active; without this, clearTexture
        // would unbind `left` instead of `right`.
        host.setTextureUnit(1);
        host.clearTexture();
    }

    /**
     * Resets vertex streams, applies setupBloomState, then draws 2 triangle-strip primitives,
     * which a strip forms from 4 vertices, making one quad. It leaves texture unit 0 selected, and
     * onOpen and onDraw rely on that.
     */
    void bindFullscreenPass() {
        host.resetVertexStreams();
        setupBloomState();
        host.setVertexStream(0, sound);
        host.setVertexDeclaration(tooltip);
        host.drawPrimitives(PrimitiveType.TRIANGLE_STRIP, flags, 2);
    }

    public PostProcessPass(RenderContext context) {
        super(context);
    }

    /**
     * Applies exactly the same state as setupBloomState, step for step.
     */
    void setupCompositeState() {
        host.setTextureFactor(queue);
        host.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, queue);
        host.setTextureUnit(0);
        host.setTexture(left);
        host.setColorOp(0, TextureArg.REPLACE);
        host.setAlphaOp(0, TextureArg.REPLACE);
        host.setColorOp(1, TextureArg.ADD);
        host.setAlphaOp(1, TextureArg.ADD);
        host.getTextureTransform().copy(pendingA);
        host.setCullMode(CullMode.NONE);
    }

    @Override
    public void onUpdate() {
        bindFullscreenPass();
    }

    /**
     * Same steps as onOpen, so the unit-1 texture and the blend are re-applied on every draw.
     */
    @Override
    public void onDraw() {
        host.setTextureUnit(1);
        host.setTexture(right);
        host.getTextureTransform().copy(pendingB);
        host.setCullMode(CullMode.NONE);
        host.setBlendFactors(BlendFactor.SRC_ALPHA, BlendFactor.ONE);
        host.setColorOp(0, TextureArg.INTERPOLATE);
        bindFullscreenPass();
        host.setTextureUnit(1);
        host.clearTexture();
    }

    /**
     * Passes the two ints unchanged to the host as colour mode and alpha mode; onResize does the
     * same.
     */
    @Override
    public void onClick(int param1, int param2) {
        host.setColorMode(param1);
        host.setAlphaMode(param2);
    }

    /**
     * Same steps as bindFullscreenPass; bindFullscreenTriangle below also draws this same
     * 2-primitive strip.
     */
    void bindFullscreenQuad() {
        host.resetVertexStreams();
        setupBloomState();
        host.setVertexStream(0, sound);
        host.setVertexDeclaration(tooltip);
        host.drawPrimitives(PrimitiveType.TRIANGLE_STRIP, flags, 2);
    }

    void bindFullscreenTriangle() {
        host.resetVertexStreams();
        setupBloomState();
        host.setVertexStream(0, sound);
        host.setVertexDeclaration(tooltip);
        host.drawPrimitives(PrimitiveType.TRIANGLE_STRIP, flags, 2);
    }

    /**
     * Sets identity matrices and binds `left` on unit 0. Stage 0 replaces colour and alpha, and
     * stage 1 adds to them. Culling is off, so the winding order of the quad does not matter.
     */
    void setupBloomState() {
        host.setTextureFactor(queue);
        host.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, queue);
        host.setTextureUnit(0);
        host.setTexture(left);
        host.setColorOp(0, TextureArg.REPLACE);
        host.setAlphaOp(0, TextureArg.REPLACE);
        host.setColorOp(1, TextureArg.ADD);
        host.setAlphaOp(1, TextureArg.ADD);
        host.getTextureTransform().copy(pendingA);
        host.setCullMode(CullMode.NONE);
    }

    /**
     * Identical to setupBloomState.
     */
    void setupFilterState() {
        host.setTextureFactor(queue);
        host.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, queue);
        host.setTextureUnit(0);
        host.setTexture(left);
        host.setColorOp(0, TextureArg.REPLACE);
        host.setAlphaOp(0, TextureArg.REPLACE);
        host.setColorOp(1, TextureArg.ADD);
        host.setAlphaOp(1, TextureArg.ADD);
        host.getTextureTransform().copy(pendingA);
        host.setCullMode(CullMode.NONE);
    }

    /**
     * Identical to setupBloomState.
     */
    void setupSampleState() {
        host.setTextureFactor(queue);
        host.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, queue);
        host.setTextureUnit(0);
        host.setTexture(left);
        host.setColorOp(0, TextureArg.REPLACE);
        host.setAlphaOp(0, TextureArg.REPLACE);
        host.setColorOp(1, TextureArg.ADD);
        host.setAlphaOp(1, TextureArg.ADD);
        host.getTextureTransform().copy(pendingA);
        host.setCullMode(CullMode.NONE);
    }

    @Override
    public void onResize(int param1, int param2) {
        host.setColorMode(param1);
        host.setAlphaMode(param2);
    }

    /**
     * Identical to setupBloomState.
     */
    void setupDefaultState() {
        host.setTextureFactor(queue);
        host.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, queue);
        host.setTextureUnit(0);
        host.setTexture(left);
        host.setColorOp(0, TextureArg.REPLACE);
        host.setAlphaOp(0, TextureArg.REPLACE);
        host.setColorOp(1, TextureArg.ADD);
        host.setAlphaOp(1, TextureArg.ADD);
        host.getTextureTransform().copy(pendingA);
        host.setCullMode(CullMode.NONE);
    }

    /**
     * Draw only; blend and unit-1 state come from earlier calls.
     */
    @Override
    public void onClose() {
        bindFullscreenPass();
    }
}
