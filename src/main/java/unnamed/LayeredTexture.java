package unnamed;

/**
 * A cube-map texture a hardware toolkit makes from six square image layers (see
 * RenderContext.createLayeredTexture), e.g. for a sky box or an environment map.
 */
public interface LayeredTexture extends CubeHandle {
}
