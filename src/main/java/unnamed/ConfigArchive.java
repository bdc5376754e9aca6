package unnamed;

/**
 * The config archive that GameFlow opens; the definition tables read from it.
 */
public class ConfigArchive {
	static ResourceCache2 store;
}
