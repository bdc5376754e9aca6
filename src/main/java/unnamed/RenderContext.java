package unnamed;

/**
 * A hardware toolkit's fixed-function state: texture stages and their combiners, culling,
 * blending, the transform matrices and the vertex streams. The GL and DirectX toolkits implement
 * it.
 */
public abstract class RenderContext {

	/** The setter of the set-hook op ArchiveCache.fetchTask runs on the active component: the eleventh spare hook, as LocationOffset's op; nothing in the code tells the two apart. */
	static void dispatchFrame(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		SpareHooks.setEleventh(component, stack);
	}


	/** Whether shader effects may be used. */
	boolean shadersEnabled;
	/** Number of texture units. */
	int textureUnitCount;
	boolean lightingEnabled;
	/** Direction toward the sun (x, y, z). */
	float[] sunDirectionVec;
	float sunIntensity;
	/** The sun's colour, each channel 0 to 1. */
	float sunRed;
	float sunGreen;
	float sunBlue;
	/** Intensity of the light from the side away from the sun. */
	float antiSunIntensity;
	float ambientR;
	float ambientG;
	float ambientB;
	float ambientIntensity;
	/** Milliseconds of the toolkit's animation clock. */
	int time;
	/** Where layered textures get their image layers (TextureLoader, ModelLoader). */
	ImageStore images;
	/** The texture definitions layered textures and models are built from (TextureLoader, ModelLoader). */
	TextureDefinitionTable definitions = new TextureDefinitionTable();
	/** Scratch matrix for the object-to-world transform of the object being drawn. */
	Matrix worldMatrix;
	/** Size in pixels of the surface drawn into. */
	int bufferWidth;
	int bufferHeight;

	/** The icon drawn beside menu entries that have one. */
	static WidgetComponent icon;

	/**
	 * Group ids of the standard fonts p11, p12 and b12 (plain 11, plain 12, bold 12) in the
	 * loading archives; read as p11FullId * -1485723011, p12FullId * -1568241979 and
	 * b12FullId * 1213535199.
	 */
	static int p11FullId;
	static int p12FullId;
	static int b12FullId;

	/**
	 * Draws primitiveCount primitives from the bound index buffer, starting at firstIndex, over
	 * vertexCount vertices of the bound streams starting at firstVertex.
	 */
	abstract void drawIndexed(PrimitiveType type, int firstVertex, int vertexCount, int firstIndex, int primitiveCount);

	/** Draws count primitives from the bound vertex streams, without indices, from vertex first. */
	abstract void drawPrimitives(PrimitiveType type, int first, int count);

	/** Binds the given frame of the current animated texture to texture unit 0. */
	abstract void bindFrame(int frame);

	/** Ends a pass begun by bindFrame, putting the texture units back as they were. */
	abstract void endPass();

	/** Sets the transform for drawing into a surface of width by height pixels. */
	abstract void setTransform(Matrix transform, int width, int height);

	/** Binds a vertex buffer to the given stream. */
	abstract void setVertexStream(int stream, SoundPlayer buffer);

	/** Binds the layout the vertices of the bound streams are read with. */
	abstract void setVertexDeclaration(Tooltip declaration);

	/** 0 while drawing the scene, other values for other kinds of drawing. */
	abstract int sceneMode();

	abstract Matrix modelMatrixValue();

	abstract Matrix viewMatrixValue();

	abstract Matrix projectionMatrixValue();

	abstract Matrix modelViewValue();

	abstract Matrix modelViewProjectionValue();

	/** The inverse transpose of the model-view matrix, for normals. */
	abstract Matrix normalMatrixValue();

	abstract Matrix textureMatrixValue();

	/** The transform from world space into the light's space. */
	abstract Matrix lightTransform();

	/** The loaded effect of the given name, or null when there is none. */
	abstract Effect getEffect(String name);

	abstract boolean supportsRenderTargets();

	/** The render buffer that the scene is drawn into. */
	abstract RenderBuffer getRenderTarget(int unused);

	/** Ratio of the scene's render size to the screen size. */
	abstract float getZoom();

	abstract void setViewport(int x, int y, int width, int height);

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

	/**
	 * A cube-map texture of size by size faces made from six layers of ARGB pixels, with mipmaps
	 * when mipmapped is set.
	 */
	abstract LayeredTexture createLayeredTexture(int size, boolean mipmapped, int[][] layers);

	/** The same as setTextureUnit, under the name some callers use. */
	void setActiveUnit(int unit) {
		this.setTextureUnit(unit);
	}

	/** The same as getTextureTransform, under the name some callers use. */
	Matrix getMatrixStack() {
		return this.getTextureTransform();
	}

	/** The same as setTexture, under the name some callers use. */
	void bindScene(SceneNode2 texture) {
		this.setTexture(texture);
	}

	/** The same as setColorOp, under the name some callers use. */
	void setColorArg(int stage, TextureArg op) {
		this.setColorOp(stage, op);
	}

	/** The same as setAlphaOp, under the name some callers use. */
	void setAlphaArg(int stage, TextureArg op) {
		this.setAlphaOp(stage, op);
	}

	/** The same as setBlendFactors, under the name some callers use. */
	void setBlendFunc(BlendFactor source, BlendFactor destination) {
		this.setBlendFactors(source, destination);
	}
}
