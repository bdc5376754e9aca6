package unnamed;

/**
 * Holds the model archive that model creation reads; SceneNode2.setProviders sets it.
 */
public class ModelRegistry {

	static ResourceCache2 cache;
}
