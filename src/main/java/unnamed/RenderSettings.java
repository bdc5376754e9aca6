package unnamed;

/**
 * The water-caustics textures of the GL lightmap pass: with sphere mapping one 3D texture whose
 * slice is chosen by a generated coordinate, otherwise sixteen 2D frames shown in turn over four
 * seconds.
 */
public class RenderSettings {

	/**
	 * The caustics NPC models are built with (EntityConfig.getModel); none (null) until the GL
	 * lightmap pass sets its own.
	 */
	static RenderSettings defaults;

	/** Whether the 3D texture and generated coordinates are used instead of the frames. */
	final boolean sphereMapping;
	/** The 3D texture used with sphere mapping, or null. */
	final GlTexture texGenPlane;
	/** The sixteen animation frames used without sphere mapping, or null. */
	final GlTexture[] lightmaps;

	RenderSettings(GlTexture texGenPlane) {
		this.sphereMapping = true;
		this.texGenPlane = texGenPlane;
		this.lightmaps = null;
	}

	RenderSettings(GlTexture[] lightmaps) {
		this.sphereMapping = false;
		this.texGenPlane = null;
		this.lightmaps = lightmaps;
	}
}
