package unnamed;

/**
 * One way of drawing the scene's textured surfaces with the GL toolkit: each pass sets up and
 * restores the texture stages around the draws it is used for.
 */
public abstract class RenderPass {

    final GraphicsContext2 renderState;

    RenderPass(GraphicsContext2 context) {
       this.renderState = context;
    }

    abstract boolean isMultipass();

    abstract void restoreTextureState();

    abstract void applyDefaultBlend(boolean enabled);

    abstract void restoreTextureStateAfterDraw();

    abstract boolean isAlphaBlended();

    abstract void queueSprite(RenderContext context, int index);

    abstract void updateTexCoords(int flags, int unused);

    abstract boolean isDoubleSided();

    abstract boolean usesTextureMatrix();

    abstract boolean isReflective();

    abstract void setAlphaTestOff(boolean enabled);

    abstract void beginLightmapPass(boolean enabled);

    abstract void beginOverlayPass(boolean enabled);

    abstract void restoreTextureStateAfterBlend();

    abstract void restoreTextureStateAfterFog();

    abstract void queueOverlaySprite(RenderContext context, int index);

    abstract void restoreTextureStateAfterLight();

    abstract void restoreTextureStateAfterShadow();

    abstract void advanceTexCoords(int flags, int unused);

    abstract void beginShadowPass(boolean enabled);
}
