package unnamed;

/**
 * A hardware toolkit's fixed-function state: texture stages and their combiners, culling,
 * blending, the transform matrices and the vertex streams. The GL and DirectX toolkits implement
 * it.
 */
public abstract class RenderContext {

	/** Makes unit the stage that the texture calls below apply to. */
	abstract void setTextureUnit(int unit);

	abstract void setTexture(SceneNode2 texture);

	/** Unbinds the current stage's texture. */
	abstract void clearTexture();

	/** The current stage's texture matrix; changes to it apply to later draws. */
	abstract Matrix getTextureTransform();

	abstract void setTextureFactor(Matrix factor);

	abstract void setColorOp(int stage, TextureArg op);

	abstract void setAlphaOp(int stage, TextureArg op);

	abstract void setColorMode(int mode);

	abstract void setAlphaMode(int mode);

	abstract void setCullMode(CullMode mode);

	abstract void setBlendFactors(BlendFactor source, BlendFactor destination);

	abstract void setMatrices(Matrix world, Matrix view, Matrix projection);

	abstract void resetVertexStreams();

	abstract boolean supportsVertexShaders();

	abstract boolean supportsFragmentShaders();
}
