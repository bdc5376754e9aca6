package unnamed;

/**
 * Bloom post effect with four passes. Passes 0 to 2 render into a TEXTURE_SIZE square target and
 * pass 3 renders at full buffer size. render, renderFallback and renderSecondary follow the same
 * pass layout.
 */
public class BloomFilter extends PostEffect {
    /**
     * Side length in pixels of the bloom target that passes 0 to 2 draw into. It is also sent to
     * the shader as TEXTURE_SIZE / buffer size, e.g. 256 / 1024 = 0.25.
     */
    static final int TEXTURE_SIZE = 256;
    /**
     * These static tuning values are shared by every instance and are sent to the shader on every
     * pass through paramsParam.
     */
    public static float bloomScale = 0.25f;
    AbstractRenderer fullscreenTech;
    public static float exposure = 1;
    public static float blurScale = 1;
    Effect effect;
    public static float bloomBrightness = 1;
    TypedEntry posTexCoordsParam;
    AbstractRenderer brightpassTech;
    AbstractRenderer blurTech;
    AbstractRenderer compositeTech;
    AbstractRenderer defaultTech;
    TypedEntry sceneTexParam;
    TypedEntry bloomTexParam;
    TypedEntry paramsParam;
    TypedEntry sampleSizeParam;
    TypedEntry pixelOffsetParam;
    /**
     * Set to true only after load, loadFallback or reload has found all five techniques visible.
     * The methods here never set it back to false.
     */
    boolean ready;

    @Override
    void triggerEvent(int event) {
        // Ends the effect whatever the event value is, which closes the begin() made in the render
        // methods.
        effect.end();
    }

    /**
     * Every load path needs this: without shaders or render-target support it returns false before
     * the effect is looked up.
     */
    boolean isBloomSupported() {
        return context.shadersEnabled && context.supportsRenderTargets();
    }

    @Override
    boolean isReady() {
        return ready;
    }

    @Override
    boolean isAvailable() {
        return ready;
    }

    @Override
    void onResize(int param1, int param2) {
    }

    @Override
    int getPassCount() {
        return 1;
    }

    @Override
    void render(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput) {
        // Sets the technique and parameters for one pass, then sets the viewport. For a pass
        // outside 0 to 3, no technique is set and begin() is not called, but the parameters are
        // still sent and the viewport is set to the buffer size.
        float zoom = context.getZoom();
        float bufferWidth = buffer.getWidth();
        float bufferHeight = buffer.getHeight();
        SceneNode2 texture = input;

        // Normalize zoom to buffer dimensions
        float zoomWidthRatio = zoom * 2.0F / bufferWidth;
        float zoomHeightRatio = -zoom * 2.0F / bufferHeight;

        // Calculate vertex coordinates for fullscreen triangle with zoom applied
        // Vertex format: x, y, u, v (position and texture coordinates)
        float[] vertexData = {
            -1.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 0.0F, 0.0F,      // Top-left
            -1.0F + zoomWidthRatio, -3.0F + zoomHeightRatio, 0.0F, 2.0F,     // Bottom-left
            3.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 2.0F, 0.0F        // Top-right
        };

        // Default texture sizes - use buffer dimensions by default
        int textureWidth = (int) bufferWidth;
        int textureHeight = (int) bufferHeight;
        // With copyOutput the sampled size comes from render targets instead of the buffer. Width
        // and height come from two separate getRenderTarget calls.
        int effectTextureWidth = copyOutput ? context.getRenderTarget((byte) 63).getWidth() : textureWidth;
        int effectTextureHeight = copyOutput ? context.getRenderTarget((byte) 108).getHeight() : textureHeight;

        // Configure render parameters based on pass index
        if (pass == 0) {
            // Pass 0: Brightpass - Extract bright areas
            // Initial downsample from screen buffer to bloom buffer
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effect.setTechnique(brightpassTech);
            effect.begin();
        } else if (pass == 1) {
            // Pass 1: Horizontal blur (first half of a two-pass blur)
            // Blurs horizontally to spread bright areas
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            // The blur passes read the small bloom target, so UVs are scaled by TEXTURE_SIZE and
            // not by the scene size.
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            // The step is along x only and is divided by the buffer width, not by TEXTURE_SIZE.
            // For example, blurScale 1 with width 1024 gives ≈ 0.00098.
            effect.setVector2(sampleSizeParam, blurScale / bufferWidth, 0.0F, -983985169);
        } else if (pass == 2) {
            // Pass 2: Vertical blur (second half of a two-pass blur)
            // Blurs vertically to complete the blur effect
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            // Same as pass 1 but along y, using the buffer height.
            effect.setVector2(sampleSizeParam, 0.0F, blurScale / bufferHeight, -983985169);
        } else if (pass == 3) {
            // Pass 3: Composite - Blend blurred bloom with original frame
            effect.setTechnique(compositeTech);
            // The roles swap here: sceneTex gets output and bloomTex1 gets input. The texture size
            // stays at the buffer size, so this pass covers the full viewport.
            texture = output;
            effect.setTexture(bloomTexParam, 1, input, (byte) -54);
            effect.begin();
        }

        // Calculate texture coordinate scaling based on render target dimensions
        float uScale = textureWidth / bufferWidth;
        float vScale = textureHeight / bufferHeight;
        float texScaleX = effectTextureWidth / bufferWidth;
        float texScaleY = effectTextureHeight / bufferHeight;

        // Transform vertex positions and texture coordinates to match render target
        vertexData[8] = (vertexData[8] + 1.0F) * uScale - 1.0F;  // Third vertex X position
        vertexData[5] = (vertexData[5] - 1.0F) * vScale + 1.0F;  // Second vertex Y position
        // Only the UV values of 2 are scaled, so u and v at 0 stay put. For example, 2 * 0.25 =
        // 0.5 in the blur passes with a 1024 buffer.
        vertexData[10] *= texScaleX;  // Third vertex U
        vertexData[7] *= texScaleY;   // Second vertex V

        // Upload shader parameters
        effect.setFloatArray(posTexCoordsParam, vertexData, (byte) 16);
        effect.setTexture(sceneTexParam, 0, texture, (byte) -103);
        effect.setVector4(paramsParam, exposure, bloomScale, bloomBrightness, 0.0F, 1353690979);
        // The offset stays 0 and only the ratio varies with the buffer size. The same value is
        // sent on every pass.
        effect.setVector4(pixelOffsetParam, 0.0F, 0.0F, TEXTURE_SIZE / bufferWidth, TEXTURE_SIZE / bufferHeight, 665181415);

        // Set viewport to match texture dimensions
        context.setViewport(0, 0, textureWidth, textureHeight);
    }

    @Override
    void onViewportChange(int param1, int param2) {
    }

    @Override
    void onEvent(int event) {
        // Ends the effect for any event, the same as triggerEvent.
        effect.end();
    }

    @Override
    void onReset() {
    }

    @Override
    int getPriority() {
        return 0;
    }

    @Override
    boolean isRequired() {
        return false;
    }

    @Override
    void onSizeHint(int param1, int param2) {
    }

    @Override
    boolean load() {
        // Returns false without setting ready if support is missing, the effect is not found, a
        // lookup throws, or a technique is not visible. Fields assigned before a failure keep
        // their values.
        if (!isBloomSupported()) {
            return false;
        } else {
            effect = context.getEffect("FilterBloom");
            if (effect == null) {
                return false;
            } else {
                try {
                    sceneTexParam = effect.getParameter("sceneTex", (byte) 13);
                    bloomTexParam = effect.getParameter("bloomTex1", (byte) 127);
                    paramsParam = effect.getParameter("params", (byte) 74);
                    sampleSizeParam = effect.getParameter("sampleSize", (byte) 7);
                    pixelOffsetParam = effect.getParameter("pixelOffsetAndBloomScale", (byte) 127);
                    posTexCoordsParam = effect.getParameter("PosAndTexCoords", (byte) 11);
                    // The result is not kept. Only the five techniques below are checked for
                    // visibility.
                    effect.getTechnique("test", 422600926);
                    fullscreenTech = effect.getTechnique("techFullscreenTri", 422600926);
                    brightpassTech = effect.getTechnique("brightpass", 422600926);
                    blurTech = effect.getTechnique("blur", 422600926);
                    compositeTech = effect.getTechnique("composite", 422600926);
                    defaultTech = effect.getTechnique("techDefault", 422600926);
                } catch (NamedNode e) {
                    return false;
                } catch (ShaderException e) {
                    return false;
                }

                // All five techniques must be visible. The first one that is not ends loading with
                // ready unchanged.
                if (!fullscreenTech.isVisible()) {
                    return false;
                } else if (!brightpassTech.isVisible()) {
                    return false;
                } else if (!blurTech.isVisible()) {
                    return false;
                } else if (!compositeTech.isVisible()) {
                    return false;
                } else if (!defaultTech.isVisible()) {
                    return false;
                } else {
                    ready = true;
                    return true;
                }
            }
        }
    }

    /**
     * Matches the four pass indices, 0 to 3, that the render methods handle.
     */
    @Override
    int getPassCountAlt() {
        return 4;
    }

    @Override
    boolean isPrepared() {
        return ready;
    }

    @Override
    boolean loadFallback() {
        if (!isBloomSupported()) {
            return false;
        } else {
            effect = context.getEffect("FilterBloom");
            if (effect == null) {
                return false;
            } else {
                try {
                    sceneTexParam = effect.getParameter("sceneTex", (byte) 100);
                    bloomTexParam = effect.getParameter("bloomTex1", (byte) 127);
                    paramsParam = effect.getParameter("params", (byte) 77);
                    sampleSizeParam = effect.getParameter("sampleSize", (byte) 87);
                    pixelOffsetParam = effect.getParameter("pixelOffsetAndBloomScale", (byte) 73);
                    posTexCoordsParam = effect.getParameter("PosAndTexCoords", (byte) 59);
                    effect.getTechnique("test", 422600926);
                    fullscreenTech = effect.getTechnique("techFullscreenTri", 422600926);
                    brightpassTech = effect.getTechnique("brightpass", 422600926);
                    blurTech = effect.getTechnique("blur", 422600926);
                    compositeTech = effect.getTechnique("composite", 422600926);
                    defaultTech = effect.getTechnique("techDefault", 422600926);
                } catch (NamedNode e) {
                    return false;
                } catch (ShaderException e) {
                    return false;
                }

                if (!fullscreenTech.isVisible()) {
                    return false;
                } else if (!brightpassTech.isVisible()) {
                    return false;
                } else if (!blurTech.isVisible()) {
                    return false;
                } else if (!compositeTech.isVisible()) {
                    return false;
                } else if (!defaultTech.isVisible()) {
                    return false;
                } else {
                    ready = true;
                    return true;
                }
            }
        }
    }

    @Override
    boolean reload() {
        if (!isBloomSupported()) {
            return false;
        } else {
            effect = context.getEffect("FilterBloom");
            if (effect == null) {
                return false;
            } else {
                try {
                    sceneTexParam = effect.getParameter("sceneTex", (byte) 45);
                    bloomTexParam = effect.getParameter("bloomTex1", (byte) 123);
                    paramsParam = effect.getParameter("params", (byte) 103);
                    sampleSizeParam = effect.getParameter("sampleSize", (byte) 28);
                    pixelOffsetParam = effect.getParameter("pixelOffsetAndBloomScale", (byte) 92);
                    posTexCoordsParam = effect.getParameter("PosAndTexCoords", (byte) 126);
                    effect.getTechnique("test", 422600926);
                    fullscreenTech = effect.getTechnique("techFullscreenTri", 422600926);
                    brightpassTech = effect.getTechnique("brightpass", 422600926);
                    blurTech = effect.getTechnique("blur", 422600926);
                    compositeTech = effect.getTechnique("composite", 422600926);
                    defaultTech = effect.getTechnique("techDefault", 422600926);
                } catch (NamedNode e) {
                    return false;
                } catch (ShaderException e) {
                    return false;
                }

                if (!fullscreenTech.isVisible()) {
                    return false;
                } else if (!brightpassTech.isVisible()) {
                    return false;
                } else if (!blurTech.isVisible()) {
                    return false;
                } else if (!compositeTech.isVisible()) {
                    return false;
                } else if (!defaultTech.isVisible()) {
                    return false;
                } else {
                    ready = true;
                    return true;
                }
            }
        }
    }

    @Override
    void renderFallback(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput) {
        float zoom = context.getZoom();
        float bufferWidth = buffer.getWidth();
        float bufferHeight = buffer.getHeight();
        SceneNode2 texture = input;

        // Normalize zoom to buffer dimensions
        float zoomWidthRatio = zoom * 2.0F / bufferWidth;
        float zoomHeightRatio = -zoom * 2.0F / bufferHeight;

        // Calculate vertex coordinates for fullscreen triangle with zoom applied
        // Vertex format: x, y, u, v (position and texture coordinates)
        float[] vertexData = {
            -1.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 0.0F, 0.0F,      // Top-left
            -1.0F + zoomWidthRatio, -3.0F + zoomHeightRatio, 0.0F, 2.0F,     // Bottom-left
            3.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 2.0F, 0.0F        // Top-right
        };

        // Default texture sizes - use buffer dimensions by default
        int textureWidth = (int) bufferWidth;
        int textureHeight = (int) bufferHeight;
        int effectTextureWidth = copyOutput ? context.getRenderTarget((byte) 39).getWidth() : textureWidth;
        int effectTextureHeight = copyOutput ? context.getRenderTarget((byte) 25).getHeight() : textureHeight;

        // Configure render parameters based on pass index
        if (pass == 0) {
            // Pass 0: Brightpass - Extract bright areas
            // Initial downsample from screen buffer to bloom buffer
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effect.setTechnique(brightpassTech);
            effect.begin();
        } else if (pass == 1) {
            // Pass 1: Horizontal blur (first half of a two-pass blur)
            // Blurs horizontally to spread bright areas
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            effect.setVector2(sampleSizeParam, blurScale / bufferWidth, 0.0F, -983985169);
        } else if (pass == 2) {
            // Pass 2: Vertical blur (second half of a two-pass blur)
            // Blurs vertically to complete the blur effect
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            effect.setVector2(sampleSizeParam, 0.0F, blurScale / bufferHeight, -983985169);
        } else if (pass == 3) {
            // Pass 3: Composite - Blend blurred bloom with original frame
            effect.setTechnique(compositeTech);
            texture = output;
            effect.setTexture(bloomTexParam, 1, input, (byte) -18);
            effect.begin();
        }

        // Calculate texture coordinate scaling based on render target dimensions
        float uScale = textureWidth / bufferWidth;
        float vScale = textureHeight / bufferHeight;
        float texScaleX = effectTextureWidth / bufferWidth;
        float texScaleY = effectTextureHeight / bufferHeight;

        // Transform vertex positions and texture coordinates to match render target
        vertexData[8] = (vertexData[8] + 1.0F) * uScale - 1.0F;  // Third vertex X position
        vertexData[5] = (vertexData[5] - 1.0F) * vScale + 1.0F;  // Second vertex Y position
        vertexData[10] *= texScaleX;  // Third vertex U
        vertexData[7] *= texScaleY;   // Second vertex V

        // Upload shader parameters
        effect.setFloatArray(posTexCoordsParam, vertexData, (byte) 16);
        effect.setTexture(sceneTexParam, 0, texture, (byte) -104);
        effect.setVector4(paramsParam, exposure, bloomScale, bloomBrightness, 0.0F, 596931703);
        effect.setVector4(pixelOffsetParam, 0.0F, 0.0F, TEXTURE_SIZE / bufferWidth, TEXTURE_SIZE / bufferHeight, -1138212707);

        // Set viewport to match texture dimensions
        context.setViewport(0, 0, textureWidth, textureHeight);
    }

    @Override
    void onPrepare() {
    }

    @Override
    void onPointer(int param1, int param2) {
    }

    @Override
    void onInit() {
    }

    @Override
    boolean isActive() {
        return ready;
    }

    @Override
    void renderSecondary(int pass, RenderBuffer buffer, SceneNode2 input, Resettable capture, SceneNode2 output, boolean copyOutput) {
        float zoom = context.getZoom();
        float bufferWidth = buffer.getWidth();
        float bufferHeight = buffer.getHeight();
        SceneNode2 texture = input;

        // Normalize zoom to buffer dimensions
        float zoomWidthRatio = zoom * 2.0F / bufferWidth;
        float zoomHeightRatio = -zoom * 2.0F / bufferHeight;

        // Calculate vertex coordinates for fullscreen triangle with zoom applied
        // Vertex format: x, y, u, v (position and texture coordinates)
        float[] vertexData = {
            -1.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 0.0F, 0.0F,      // Top-left
            -1.0F + zoomWidthRatio, -3.0F + zoomHeightRatio, 0.0F, 2.0F,     // Bottom-left
            3.0F + zoomWidthRatio, 1.0F + zoomHeightRatio, 2.0F, 0.0F        // Top-right
        };

        // Default texture sizes - use buffer dimensions by default
        int textureWidth = (int) bufferWidth;
        int textureHeight = (int) bufferHeight;
        int effectTextureWidth = copyOutput ? context.getRenderTarget((byte) 95).getWidth() : textureWidth;
        int effectTextureHeight = copyOutput ? context.getRenderTarget((byte) 15).getHeight() : textureHeight;

        // Configure render parameters based on pass index
        if (pass == 0) {
            // Pass 0: Brightpass - Extract bright areas
            // Initial downsample from screen buffer to bloom buffer
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effect.setTechnique(brightpassTech);
            effect.begin();
        } else if (pass == 1) {
            // Pass 1: Horizontal blur (first half of a two-pass blur)
            // Blurs horizontally to spread bright areas
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            effect.setVector2(sampleSizeParam, blurScale / bufferWidth, 0.0F, -983985169);
        } else if (pass == 2) {
            // Pass 2: Vertical blur (second half of a two-pass blur)
            // Blurs vertically to complete the blur effect
            textureWidth = TEXTURE_SIZE;
            textureHeight = TEXTURE_SIZE;
            effectTextureWidth = textureWidth;
            effectTextureHeight = textureHeight;
            effect.setTechnique(blurTech);
            effect.begin();
            effect.setVector2(sampleSizeParam, 0.0F, blurScale / bufferHeight, -983985169);
        } else if (pass == 3) {
            // Pass 3: Composite - Blend blurred bloom with original frame
            effect.setTechnique(compositeTech);
            texture = output;
            effect.setTexture(bloomTexParam, 1, input, (byte) 25);
            effect.begin();
        }

        // Calculate texture coordinate scaling based on render target dimensions
        float uScale = textureWidth / bufferWidth;
        float vScale = textureHeight / bufferHeight;
        float texScaleX = effectTextureWidth / bufferWidth;
        float texScaleY = effectTextureHeight / bufferHeight;

        // Transform vertex positions and texture coordinates to match render target
        vertexData[8] = (vertexData[8] + 1.0F) * uScale - 1.0F;  // Third vertex X position
        vertexData[5] = (vertexData[5] - 1.0F) * vScale + 1.0F;  // Second vertex Y position
        vertexData[10] *= texScaleX;  // Third vertex U
        vertexData[7] *= texScaleY;   // Second vertex V

        // Upload shader parameters
        effect.setFloatArray(posTexCoordsParam, vertexData, (byte) 16);
        effect.setTexture(sceneTexParam, 0, texture, (byte) -13);
        effect.setVector4(paramsParam, exposure, bloomScale, bloomBrightness, 0.0F, 1530424902);
        effect.setVector4(pixelOffsetParam, 0.0F, 0.0F, TEXTURE_SIZE / bufferWidth, TEXTURE_SIZE / bufferHeight, 525624889);

        // Set viewport to match texture dimensions
        context.setViewport(0, 0, textureWidth, textureHeight);
    }

    /**
     * Same condition as isBloomSupported().
     */
    boolean hasBloomSupport() {
        return context.shadersEnabled && context.supportsRenderTargets();
    }

    @Override
    int getInputCount() {
        return 4;
    }

    @Override
    int getOutputCount() {
        return 4;
    }

    @Override
    int getStageIndex() {
        return 0;
    }

    @Override
    int getChannelCount() {
        return 1;
    }

    @Override
    boolean isTransient() {
        return false;
    }

    public BloomFilter(RenderContext context) {
        super(context);
    }
}
