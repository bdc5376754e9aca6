package unnamed;

/**
 * The archive the map's label fonts take their metrics from (FlagSet requests and loads them by
 * name). Set when the archives are opened.
 */
public class InterfaceSelection {

	static ResourceCache2 metricsArchive;
}
