/*
 * Draws a water or sea surface with an environment-mapped shader. The constructor allocates
 * reusable matrices and vectors and, when vertex and fragment shaders are both supported, loads
 * the EnvMappedWater program. Several overridden setup hooks share one routine: once the
 * normal-map source is ready, it looks up every uniform handle and selects the EnvMappedSea or
 * EnvMappedWater technique. render then refreshes the water constants from the shared render
 * state, binds samplers, matrices and vectors to those handles, and issues an indexed triangle
 * draw. Lighting and texture-matrix hooks adjust the inherited values before passing them on.
 */
package unnamed;

public class WaterRenderer extends AtmosphereRenderer {

	/**
	 * Returns false without touching any handle while config is not ready, so a caller can try
	 * again later; otherwise it fetches all twelve uniform handles and makes the chosen technique
	 * current.
	 */
	@Override
	boolean prepareSampler() throws ShaderException {
		if (!config.isReady()) {
			return false;
		}
		normalSampler = shader.getUniform("NormalSampler", (byte) 64);
		envMapSampler = shader.getUniform("EnvMapSampler", (byte) 65);
		wvpMatrix = shader.getUniform("WVPMatrix", (byte) 27);
		texCoordMatrix = shader.getUniform("TexCoordMatrix", (byte) 78);
		eyePosAndTime = shader.getUniform("EyePosAndTime", (byte) 107);
		sunDirectionAndExponent = shader.getUniform("SunDirectionAndExponent", (byte) 26);
		sunColourAndWaveExponent = shader.getUniform("SunColourAndWaveExponent", (byte) 83);
		waveIntensityAndBreakWaterDepthOffset = shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", (byte) 35);
		heightFogPlane = shader.getUniform("HeightFogPlane", (byte) 115);
		heightFogColour = shader.getUniform("HeightFogColour", (byte) 114);
		distanceFogPlane = shader.getUniform("DistanceFogPlane", (byte) 70);
		distanceFogColour = shader.getUniform("DistanceFogColour", (byte) 104);
		// Both techniques are read through the same twelve handles, so this name is the only
		// difference between sea and non-sea instances.
		waterShader = shader.getTechnique(isSea ? "EnvMappedSea" : "EnvMappedWater",
				422600926);
		shader.setTechnique(waterShader);
		return true;
	}

	/**
	 * Same ready check and handle lookup as prepareSampler; runtime failures are rethrown wrapped
	 * with a method label.
	 */
	@Override
	boolean validateProgram() throws ShaderException {
		try {
			if (!config.isReady()) {
				return false;
			}
			normalSampler = shader.getUniform("NormalSampler", (byte) 44);
			envMapSampler = shader.getUniform("EnvMapSampler", (byte) 74);
			wvpMatrix = shader.getUniform("WVPMatrix", (byte) 78);
			texCoordMatrix = shader.getUniform("TexCoordMatrix", (byte) 108);
			eyePosAndTime = shader.getUniform("EyePosAndTime", (byte) 27);
			sunDirectionAndExponent = shader.getUniform("SunDirectionAndExponent", (byte) 40);
			sunColourAndWaveExponent = shader.getUniform("SunColourAndWaveExponent", (byte) 79);
			waveIntensityAndBreakWaterDepthOffset = shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", (byte) 32);
			heightFogPlane = shader.getUniform("HeightFogPlane", (byte) 96);
			heightFogColour = shader.getUniform("HeightFogColour", (byte) 63);
			distanceFogPlane = shader.getUniform("DistanceFogPlane", (byte) 42);
			distanceFogColour = shader.getUniform("DistanceFogColour", (byte) 4);
			waterShader = shader.getTechnique(isSea ? "EnvMappedSea" : "EnvMappedWater",
					422600926);
			shader.setTechnique(waterShader);
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.g(" + ')');
		}
	}

	/**
	 * Reports the flag fixed in the constructor, which is false whenever the toolkit lacks vertex
	 * or fragment shader support.
	 */
	public boolean isEnvMapped(int i) {
		try {
			return envMappedWater;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.bn(" + ')');
		}
	}
	/**
	 * Puts texelScale on x and y while leaving z and w at 1, combines that with the incoming
	 * matrix and hands the result to the inherited upload; the scale alone maps an x of 4096 to
	 * 1.0 when texelScale is 1/4096.
	 */
	@Override
	void uploadTextureMatrix(Matrix matrix2) {
		try {
			Matrix scaled = new Matrix();
			scaled.setScale(texelScale, texelScale, 1.0F, 1.0F);
			scaled.multiply(matrix2, scaled);
			super.uploadTextureMatrix(scaled);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.ap(" + ')');
		}
	}

	/**
	 * Worked values for the boost factor f: a sun direction y of 1 or -1 gives f = 1, y = 0.5
	 * gives 2, and y = 0 gives 3.
	 */
	@Override
	void uploadLightingParams(boolean bool) {
		try {
			// Brighten the sun the lower it stands
			float f = 1.0F
					+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
			// The intensity is saved and restored around the parent call, so the boost reaches
			// only this upload and does not compound across calls.
			float savedIntensity = this.renderState.sunIntensity;
			this.renderState.sunIntensity *= f;
			super.uploadLightingParams(bool);
			this.renderState.sunIntensity = savedIntensity;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.av(" + ')');
		}
	}

	/**
	 * Uses waterShader and the handles stored by a successful setup hook. It calls
	 * setupWaterConstants first, so the sun and wave vectors match the current render state.
	 */
	public void render(int i) {
		try {
			setupWaterConstants((short) -6052);
			shader.setTechnique(waterShader);
			shader.bind();
			// The normal map goes to texture unit 0 and the environment map to unit 1.
			shader.setSampler(normalSampler, 0, config.texture, (byte) -30);
			shader.setSampler(envMapSampler, 1, RenderState.getEnvironmentMap(), (byte) -6);
			shader.setUniformMatrix(wvpMatrix, worldMatrix,
					-1374765363);
			shader.setUniformMatrixTex(texCoordMatrix, texMatrix, (byte) -35);
			// Masking with 3 limits the shift to 0 through 3, so timeScale is 1, 2, 4 or 8.
			int timeScale = 1 << (waveFrameIndex * 928788911 & 3);
			// The w component wraps scaled time into one 40000-unit cycle: timeScale 2 and time
			// 25000 give 50000 % 40000 = 10000, which becomes 0.25.
			shader.setVector4(eyePosAndTime, eyePosition2.x,
					eyePosition2.y, eyePosition2.z,
					(timeScale * this.renderState.time % 40000) / 40000.0F,
					549007098);
			shader.setVector4(sunDirectionAndExponent, sunDirection2,
					887245007);
			shader.setVector4(sunColourAndWaveExponent, sunColour2,
					887245007);
			shader.setVector4(waveIntensityAndBreakWaterDepthOffset, waveParams,
					887245007);
			shader.setVector4(heightFogPlane, heightFogParams,
					887245007);
			shader.setVector3(heightFogColour, heightFogColour2,
					206387448);
			shader.setVector4(distanceFogPlane, distanceFogParams,
					887245007);
			shader.setVector3(distanceFogColour, distanceFogColour2,
					-1753249938);
			this.renderState.drawIndexed(PrimitiveType.TRIANGLES,
					viewportX * 1958272375, viewportY * 1596917987,
					viewportWidth * -1715223697, viewportHeight * 813693791);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.bg(" + ')');
		}
	}

	/**
	 * Another hook with the same ready check, twelve handle lookups and technique selection as
	 * prepareSampler.
	 */
	@Override
	boolean prepareVertexData() throws ShaderException {
		if (!config.isReady()) {
			return false;
		}
		normalSampler = shader.getUniform("NormalSampler", (byte) 16);
		envMapSampler = shader.getUniform("EnvMapSampler", (byte) 60);
		wvpMatrix = shader.getUniform("WVPMatrix", (byte) 18);
		texCoordMatrix = shader.getUniform("TexCoordMatrix", (byte) 50);
		eyePosAndTime = shader.getUniform("EyePosAndTime", (byte) 27);
		sunDirectionAndExponent = shader.getUniform("SunDirectionAndExponent", (byte) 81);
		sunColourAndWaveExponent = shader.getUniform("SunColourAndWaveExponent", (byte) 126);
		waveIntensityAndBreakWaterDepthOffset = shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", (byte) 38);
		heightFogPlane = shader.getUniform("HeightFogPlane", (byte) 91);
		heightFogColour = shader.getUniform("HeightFogColour", (byte) 91);
		distanceFogPlane = shader.getUniform("DistanceFogPlane", (byte) 76);
		distanceFogColour = shader.getUniform("DistanceFogColour", (byte) 28);
		waterShader = shader.getTechnique(isSea ? "EnvMappedSea" : "EnvMappedWater",
				422600926);
		shader.setTechnique(waterShader);
		return true;
	}

	/**
	 * Same scale-and-combine as uploadTextureMatrix, without the exception wrapping.
	 */
	@Override
	void pushTextureMatrix(Matrix matrix2) {
		Matrix scaled = new Matrix();
		scaled.setScale(texelScale, texelScale, 1.0F, 1.0F);
		scaled.multiply(matrix2, scaled);
		super.uploadTextureMatrix(scaled);
	}

	/**
	 * Rewrites texelScale, the texture matrix and the sun and wave vectors on every call, so each
	 * render sends the current sun direction and colour.
	 */
	void setupWaterConstants(short i) {
		try {
			// 0.00024414062 is 1/4096. The texture matrix below scales all four axes by it, unlike
			// the texture-matrix hooks, which scale only x and y.
			texelScale = 0.00024414062F;
			int waveSize = 256;
			float wavelength = 0.3F;
			float waveheight = 0.4F;
			float waterFogDepth = 0.1F;
			int waveExponent = 5;
			texMatrix.setScale(texelScale, texelScale, texelScale,
					texelScale);
			// The sun direction is negated before upload, and its w slot carries the fixed value
			// 32.
			sunDirection2.set(-this.renderState.sunDirectionVec[0],
					-this.renderState.sunDirectionVec[1], -this.renderState.sunDirectionVec[2], 32.0F);
			sunColour2.set(this.renderState.sunRed, this.renderState.sunGreen,
					this.renderState.sunBlue, waveExponent);
			// The four wave locals are packed in this order (0.1, 0.4, 256, 0.3) into the single
			// vector sent through waveIntensityAndBreakWaterDepthOffset.
			waveParams.set(waterFogDepth, waveheight, waveSize, wavelength);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.br(" + ')');
		}
	}

	/** The same uniform and technique lookup, under the name AtmosphereRenderer declares. */
	@Override
	boolean prepareTextures() throws ShaderException {
		return applyTextureMatrixAlt();
	}

	/**
	 * Backs prepareTextures; returns false before any lookup while config is not ready, and
	 * otherwise repeats the twelve lookups and technique choice.
	 */
	@Override
	boolean applyTextureMatrixAlt() throws ShaderException {
		if (!config.isReady()) {
			return false;
		}
		normalSampler = shader.getUniform("NormalSampler", (byte) 84);
		envMapSampler = shader.getUniform("EnvMapSampler", (byte) 9);
		wvpMatrix = shader.getUniform("WVPMatrix", (byte) 45);
		texCoordMatrix = shader.getUniform("TexCoordMatrix", (byte) 64);
		eyePosAndTime = shader.getUniform("EyePosAndTime", (byte) 126);
		sunDirectionAndExponent = shader.getUniform("SunDirectionAndExponent", (byte) 33);
		sunColourAndWaveExponent = shader.getUniform("SunColourAndWaveExponent", (byte) 107);
		waveIntensityAndBreakWaterDepthOffset = shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", (byte) 99);
		heightFogPlane = shader.getUniform("HeightFogPlane", (byte) 95);
		heightFogColour = shader.getUniform("HeightFogColour", (byte) 123);
		distanceFogPlane = shader.getUniform("DistanceFogPlane", (byte) 35);
		distanceFogColour = shader.getUniform("DistanceFogColour", (byte) 46);
		waterShader = shader.getTechnique(isSea ? "EnvMappedSea" : "EnvMappedWater",
				422600926);
		shader.setTechnique(waterShader);
		return true;
	}

	/**
	 * One more copy of the ready check, handle lookup and technique selection, so any of these
	 * hooks leaves the same handles set.
	 */
	@Override
	boolean prepareDraw() throws ShaderException {
		if (!config.isReady()) {
			return false;
		}
		normalSampler = shader.getUniform("NormalSampler", (byte) 73);
		envMapSampler = shader.getUniform("EnvMapSampler", (byte) 61);
		wvpMatrix = shader.getUniform("WVPMatrix", (byte) 4);
		texCoordMatrix = shader.getUniform("TexCoordMatrix", (byte) 124);
		eyePosAndTime = shader.getUniform("EyePosAndTime", (byte) 30);
		sunDirectionAndExponent = shader.getUniform("SunDirectionAndExponent", (byte) 19);
		sunColourAndWaveExponent = shader.getUniform("SunColourAndWaveExponent", (byte) 23);
		waveIntensityAndBreakWaterDepthOffset = shader.getUniform("WaveIntensityAndBreakWaterDepthAndOffset", (byte) 98);
		heightFogPlane = shader.getUniform("HeightFogPlane", (byte) 5);
		heightFogColour = shader.getUniform("HeightFogColour", (byte) 22);
		distanceFogPlane = shader.getUniform("DistanceFogPlane", (byte) 97);
		distanceFogColour = shader.getUniform("DistanceFogColour", (byte) 2);
		waterShader = shader.getTechnique(isSea ? "EnvMappedSea" : "EnvMappedWater",
				422600926);
		shader.setTechnique(waterShader);
		return true;
	}

	/**
	 * Same scale-and-combine as uploadTextureMatrix, passed on to the parent's
	 * uploadTextureMatrix.
	 */
	@Override
	void applyTextureMatrix(Matrix matrix2) {
		Matrix scaled = new Matrix();
		scaled.setScale(texelScale, texelScale, 1.0F, 1.0F);
		scaled.multiply(matrix2, scaled);
		super.uploadTextureMatrix(scaled);
	}

	/**
	 * All vector and matrix fields are final and allocated here, so callers fill worldMatrix,
	 * eyePosition2 and the fog fields in place before render rather than replacing them.
	 */
	public WaterRenderer(RenderContext toolkit, NormalMapSource config, boolean sea) throws ShaderException {
		super(toolkit);
		try {
			worldMatrix = new Matrix();
			texMatrix = new Matrix();
			eyePosition2 = new Bounds();
			sunDirection2 = new TransformState();
			sunColour2 = new TransformState();
			waveParams = new TransformState();
			heightFogParams = new TransformState();
			heightFogColour2 = new Bounds();
			distanceFogParams = new TransformState();
			distanceFogColour2 = new Bounds();
			// texelScale stays 0 until setupWaterConstants or resetWaterDefaults sets it, so
			// texture-matrix hooks called earlier scale x and y by zero.
			texelScale = 0.0F;
			new Matrix();
			this.config = config;
			isSea = sea;
			// envMappedWater is set once here; without both shader stages it is false and no
			// program is loaded.
			if (toolkit.supportsVertexShaders() && toolkit.supportsFragmentShaders()) {
				// The EnvMappedWater program is loaded even when sea is true; the sea technique is
				// picked later by the handle lookup.
				envMappedWater = hasProgram("EnvMappedWater");
			} else {
				envMappedWater = false;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception,
					"alu.<init>(" + ')');
		}
	}

	/** Loads the named program with its handles; true when validateProgram accepts it. */
	boolean hasProgram(String programName) throws ShaderException {
		return loadShaderProgram(programName);
	}

	/**
	 * Same horizon boost and restore as uploadLightingParams; this override and the four after it
	 * all end in the parent's uploadLightingParams.
	 */
	@Override
	void uploadSunLighting(boolean bool) {
		float f = 1.0F
				+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
		float savedIntensity = this.renderState.sunIntensity;
		this.renderState.sunIntensity *= f;
		super.uploadLightingParams(bool);
		this.renderState.sunIntensity = savedIntensity;
	}

	@Override
	void uploadLighting(boolean bool) {
		float f = 1.0F
				+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
		float savedIntensity = this.renderState.sunIntensity;
		this.renderState.sunIntensity *= f;
		super.uploadLightingParams(bool);
		this.renderState.sunIntensity = savedIntensity;
	}

	@Override
	void uploadSkyLighting(boolean bool) {
		float f = 1.0F
				+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
		float savedIntensity = this.renderState.sunIntensity;
		this.renderState.sunIntensity *= f;
		super.uploadLightingParams(bool);
		this.renderState.sunIntensity = savedIntensity;
	}

	@Override
	void uploadAmbientLighting(boolean bool) {
		float f = 1.0F
				+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
		float savedIntensity = this.renderState.sunIntensity;
		this.renderState.sunIntensity *= f;
		super.uploadLightingParams(bool);
		this.renderState.sunIntensity = savedIntensity;
	}

	/**
	 * Last of the identical lighting overrides; sunIntensity is back to its saved value once the
	 * parent call returns.
	 */
	@Override
	void uploadLightingState(boolean bool) {
		float f = 1.0F
				+ (1.0F - Math.abs(this.renderState.sunDirectionVec[1])) * 2.0F;
		float savedIntensity = this.renderState.sunIntensity;
		this.renderState.sunIntensity *= f;
		super.uploadLightingParams(bool);
		this.renderState.sunIntensity = savedIntensity;
	}

	/**
	 * Another accessor for the flag fixed at construction.
	 */
	public boolean isEnvMappedWater() {
		return envMappedWater;
	}

	public boolean hasEnvMap() {
		return envMappedWater;
	}

	/**
	 * Repeats setupWaterConstants without the exception wrapping; either call leaves texelScale at
	 * 1/4096 and refreshes the sun and wave vectors.
	 */
	void resetWaterDefaults() {
		texelScale = 0.00024414062F;
		int waveSize = 256;
		float wavelength = 0.3F;
		float waveheight = 0.4F;
		float waterFogDepth = 0.1F;
		int i = 5;
		texMatrix.setScale(texelScale, texelScale, texelScale,
				texelScale);
		sunDirection2.set(-this.renderState.sunDirectionVec[0],
				-this.renderState.sunDirectionVec[1], -this.renderState.sunDirectionVec[2], 32.0F);
		sunColour2.set(this.renderState.sunRed, this.renderState.sunGreen,
				this.renderState.sunBlue, i);
		waveParams.set(waterFogDepth, waveheight, waveSize, wavelength);
	}

	final NormalMapSource config;
	boolean isSea;
	/**
	 * Fixed at construction from shader support and the program load.
	 */
	final boolean envMappedWater;
	/**
	 * Technique from the last successful handle lookup; render makes it current again before
	 * binding.
	 */
	AbstractRenderer waterShader;
	TypedEntry normalSampler;
	TypedEntry envMapSampler;
	TypedEntry wvpMatrix;
	TypedEntry texCoordMatrix;
	TypedEntry eyePosAndTime;
	TypedEntry sunDirectionAndExponent;
	public final Matrix worldMatrix;
	public final Matrix texMatrix;
	public final Bounds eyePosition2;
	/**
	 * Only its low two bits affect render's time scale.
	 */
	public int waveFrameIndex;
	final TransformState sunDirection2;
	final TransformState sunColour2;
	final TransformState waveParams;
	public final TransformState heightFogParams;
	public final Bounds heightFogColour2;
	public final TransformState distanceFogParams;
	public final Bounds distanceFogColour2;
	/**
	 * Read by render, each multiplied by its own fixed factor, as the arguments of drawIndexed.
	 */
	public int viewportX;
	public int viewportY;
	public int viewportWidth;
	public int viewportHeight;
	TypedEntry sunColourAndWaveExponent;
	TypedEntry waveIntensityAndBreakWaterDepthOffset;
	TypedEntry heightFogPlane;
	TypedEntry heightFogColour;
	TypedEntry distanceFogPlane;
	TypedEntry distanceFogColour;
	/**
	 * Scale used by the texture-matrix hooks; 0 until the water constants are set.
	 */
	float texelScale;
}
