/*
 * Sets fixed-function state for drawing `listener` additively. It loads identity matrices, stage 0
 * replaces with the texture, stage 1 modulates, and ONE/ONE blending adds the result to the
 * target. onUpdate and onRender apply exactly the same state.
 */
package unnamed;

public class TextureStateBinder extends UiComponent {
    public TextureStateBinder(RenderContext context) {
        super(context);
    }

    @Override
    public void onUpdate() {
        context.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, Matrix.IDENTITY);
        context.setTextureUnit(0);
        context.setTexture(listener);
        context.setColorOp(0, TextureArg.REPLACE);
        context.setAlphaOp(0, TextureArg.REPLACE);
        context.setColorOp(1, TextureArg.MODULATE);
        context.setAlphaOp(1, TextureArg.MODULATE);
        // ONE/ONE ignores alpha, so only colour values add into the target.
        context.setBlendFactors(BlendFactor.ONE, BlendFactor.ONE);
    }

    @Override
    public void onRender() {
        context.setMatrices(Matrix.IDENTITY, Matrix.IDENTITY, Matrix.IDENTITY);
        context.setTextureUnit(0);
        context.setTexture(listener);
        context.setColorOp(0, TextureArg.REPLACE);
        context.setAlphaOp(0, TextureArg.REPLACE);
        context.setColorOp(1, TextureArg.MODULATE);
        context.setAlphaOp(1, TextureArg.MODULATE);
        context.setBlendFactors(BlendFactor.ONE, BlendFactor.ONE);
    }
}
