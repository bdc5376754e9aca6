package unnamed;

/**
 * The normal map a WaterRenderer samples on texture unit 0 (NormalSampler): the texture, once it
 * has been made. The water pass draws nothing until it is ready.
 */
public class NormalMapSource {

	/** The normal map texture; null until made. */
	SceneNode2 texture;

	public NormalMapSource(SceneNode2 texture) {
		this.texture = texture;
	}

	/** Whether the normal map exists, so that the water shader can sample it. */
	public boolean isReady() {
		return this.texture != null;
	}
}
