package unnamed;

/**
 * The archive of the REQUESTS entity type, once GameFlow has opened it.
 */
public class RequestArchive {
	public static ResourceCache2 store;
}
