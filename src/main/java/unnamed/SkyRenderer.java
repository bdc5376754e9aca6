/*
 * Draws through state calls on the render state inherited from CameraBase. Every transform hook
 * hands its matrix to renderState.setTransform with the current buffer width and height. Frame
 * hooks bind frameIndex, give unit 1 textured combine args, apply the shared unit-0 sky state and
 * end the pass. Quad hooks give unit 1 untextured args, apply the same state and issue an indexed
 * triangle draw sized from the quad count.
 */
package unnamed;

public final class SkyRenderer extends CameraBase {
   @Override
   public void applyTransform(Matrix mat) {
      // Buffer size is read at call time, so the next transform after a resize uses the new
      // dimensions; the other three transform hooks do the same.
      this.renderState.setTransform(mat, this.renderState.bufferWidth, this.renderState.bufferHeight);
   }

   @Override
   public void applyDelta(Matrix mat) {
      this.renderState.setTransform(mat, this.renderState.bufferWidth, this.renderState.bufferHeight);
   }

   @Override
   public void computeTransform(Matrix mat) {
      this.renderState.setTransform(mat, this.renderState.bufferWidth, this.renderState.bufferHeight);
   }

   @Override
   public void applyMatrix(Matrix mat) {
      this.renderState.setTransform(mat, this.renderState.bufferWidth, this.renderState.bufferHeight);
   }

   /**
    * Selects unit 0 first, then binds sceneRoot and gives unit 0 BASE colour and alpha args. It
    * loads velocityVector onto the matrix stack and returns blend and cull to their defaults;
    * callers set unit 1's args before calling this.
    */
   void applySkyState() {
      this.renderState.setActiveUnit(0);
      this.renderState.bindScene(this.sceneRoot);
      this.renderState.setColorArg(0, TextureArg.BASE);
      this.renderState.setAlphaArg(0, TextureArg.BASE);
      this.renderState.setBlendFunc(BlendFactor.DEFAULT, BlendFactor.DEFAULT);
      this.renderState.getMatrixStack().load(this.velocityVector);
      this.renderState.setCullMode(CullMode.DEFAULT);
   }

   @Override
   public void applyScissorRect(boolean flag) {
      // Binds the frame before the shared setup and ends the pass after it; no draw is issued on
      // this path.
      this.renderState.bindFrame(this.frameIndex);
      this.renderState.setColorArg(1, TextureArg.TEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.TEXTURED);
      this.applySkyState();
      this.renderState.endPass();
   }

   @Override
   public void applyViewport(boolean flag) {
      this.renderState.bindFrame(this.frameIndex);
      this.renderState.setColorArg(1, TextureArg.TEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.TEXTURED);
      this.applySkyState();
      this.renderState.endPass();
   }

   @Override
   public void applyCamera(int quadCount, boolean flag) {
      // Unit 1's untextured args are set before applySkyState moves the active unit to 0.
      this.renderState.setColorArg(1, TextureArg.UNTEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.UNTEXTURED);
      this.applySkyState();
      // Four vertices and two triangles per quad
      this.renderState.drawIndexed(PrimitiveType.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
   }

   @Override
   public void drawQuads(int quadCount, boolean flag) {
      this.renderState.setColorArg(1, TextureArg.UNTEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.UNTEXTURED);
      this.applySkyState();
      // For quadCount 3 this draws 12 vertices as 6 triangles from offset 0; quadCount * 4
      // overflows int above 536870911 quads.
      this.renderState.drawIndexed(PrimitiveType.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
   }

   /**
    * Same state as applySkyState.
    */
   void configureSkyState() {
      this.renderState.setActiveUnit(0);
      this.renderState.bindScene(this.sceneRoot);
      this.renderState.setColorArg(0, TextureArg.BASE);
      this.renderState.setAlphaArg(0, TextureArg.BASE);
      this.renderState.setBlendFunc(BlendFactor.DEFAULT, BlendFactor.DEFAULT);
      this.renderState.getMatrixStack().load(this.velocityVector);
      this.renderState.setCullMode(CullMode.DEFAULT);
   }

   /**
    * Same state as applySkyState.
    */
   void setupSkyState() {
      this.renderState.setActiveUnit(0);
      this.renderState.bindScene(this.sceneRoot);
      this.renderState.setColorArg(0, TextureArg.BASE);
      this.renderState.setAlphaArg(0, TextureArg.BASE);
      this.renderState.setBlendFunc(BlendFactor.DEFAULT, BlendFactor.DEFAULT);
      this.renderState.getMatrixStack().load(this.velocityVector);
      this.renderState.setCullMode(CullMode.DEFAULT);
   }

   @Override
   public void applyScissor(boolean flag) {
      // Same frame-bind, setup and end-pass sequence as applyScissorRect.
      this.renderState.bindFrame(this.frameIndex);
      this.renderState.setColorArg(1, TextureArg.TEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.TEXTURED);
      this.applySkyState();
      this.renderState.endPass();
   }

   @Override
   public void drawFrameTextured(boolean flag) {
      // Same frame-bind, setup and end-pass sequence as applyScissorRect.
      this.renderState.bindFrame(this.frameIndex);
      this.renderState.setColorArg(1, TextureArg.TEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.TEXTURED);
      this.applySkyState();
      this.renderState.endPass();
   }

   @Override
   public void applyScaleRot(int quadCount, boolean flag) {
      // Same untextured quad draw as applyCamera.
      this.renderState.setColorArg(1, TextureArg.UNTEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.UNTEXTURED);
      this.applySkyState();
      this.renderState.drawIndexed(PrimitiveType.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
   }

   @Override
   public void applyClip(int quadCount, boolean flag) {
      // Same untextured quad draw as applyCamera.
      this.renderState.setColorArg(1, TextureArg.UNTEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.UNTEXTURED);
      this.applySkyState();
      this.renderState.drawIndexed(PrimitiveType.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
   }

   @Override
   public void updateCameraMatrix(int quadCount, boolean flag) {
      // Same untextured quad draw as applyCamera.
      this.renderState.setColorArg(1, TextureArg.UNTEXTURED);
      this.renderState.setAlphaArg(1, TextureArg.UNTEXTURED);
      this.applySkyState();
      this.renderState.drawIndexed(PrimitiveType.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
   }

   public SkyRenderer(RenderContext renderContext) {
      // renderState, sceneRoot, frameIndex and velocityVector are all inherited from CameraBase;
      // nothing else is set up here.
      super(renderContext);
   }
}
