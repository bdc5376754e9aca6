package unnamed;

/**
 * The scene's light: its direction, intensity and colours, set by interface components and put
 * back to the defaults by reset.
 */
public class SceneLighting {

	public static final SceneLighting DEFAULT = new SceneLighting();

	public float directionX = -50.0F;
	public float directionY = -60.0F;
	public float directionZ = -50.0F;
	public int intensity = 256;
	public int ambientColour;
	public int lightColour = 0xffffff;
	public int fogColour;
	public int fogDepth;

	public void configure(float directionX, float directionY, float directionZ, int intensity, int ambientColour,
			int lightColour, int fogColour, int fogDepth, int dummy) {
		this.directionX = directionX;
		this.directionY = directionY;
		this.directionZ = directionZ;
		this.intensity = intensity;
		this.ambientColour = ambientColour;
		this.lightColour = lightColour;
		this.fogColour = fogColour;
		this.fogDepth = fogDepth;
	}

	public void reset(int dummy) {
		configure(DEFAULT.directionX, DEFAULT.directionY, DEFAULT.directionZ, DEFAULT.intensity, DEFAULT.ambientColour,
				DEFAULT.lightColour, DEFAULT.fogColour, DEFAULT.fogDepth, dummy);
	}

	/**
	 * Lights the toolkit with this light before a component draws the scene: the sun's colour,
	 * intensity (256 is full) and direction, and, with a fog depth set, fog of the fog colour
	 * reaching that depth.
	 */
	public void apply(SceneHost scene, int dummy) {
		GraphicsContext gfx = MapTile.graphicsContext;
		float strength = intensity / 256.0F;
		gfx.setLight(lightColour, strength, strength, directionX, directionY, directionZ);
		if (fogDepth > 0)
			gfx.setFog(fogColour, 0, fogDepth);
	}
}
