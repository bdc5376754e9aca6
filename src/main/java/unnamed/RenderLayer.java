package unnamed;

/**
 * A shader layer drawn over the fixed-function pipeline (sky, water): it loads its effect, keeps
 * track of which uniforms are out of date and uploads them from the toolkit's state.
 */
public abstract class RenderLayer {

   final RenderContext renderState;

   RenderLayer(RenderContext context) {
      this.renderState = context;
   }

   abstract void applyDefaultMatrices();

   abstract void applyDefaultMatricesNow();

   abstract void onFrameEnd();

   abstract void resetState();

   abstract void clearDirtyFlags();

   abstract void releaseResources();

   abstract void invalidateAll();

   abstract void onAttach();

   abstract void onDetach();

   abstract void onPause();

   abstract void shutdownShader();

   abstract void releaseShaderState();

   abstract boolean applyTextureMatrixAlt() throws ShaderException;

   abstract void uploadAmbientLighting(boolean bool);

   abstract void uploadLightingState(boolean bool);
}
