package unnamed;

/**
 * The texture source that sky and procedural-texture nodes (SceneNode2) generate their pixels
 * from; set with the model and cache providers by SceneNode2.setProviders.
 */
public class TextureRegistry {

	static TextureSource device;
}
