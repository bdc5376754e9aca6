package unnamed;

/**
 * Archives opened while the game starts.
 */
public class LaunchConfig {

	/** The particle archive, opened by GameFlow and read by the particle definitions. */
	static ResourceCache2 particleArchive;

	/**
	 * The RSA modulus (hostName) and exponent (port) the cache index's signature block is
	 * decrypted with; CameraState passes them on to CacheIndex. None is set, so the block is taken
	 * as it comes: the file server stand-in sends unsigned index digests.
	 */
	static java.math.BigInteger hostName;
	static java.math.BigInteger port;
}
