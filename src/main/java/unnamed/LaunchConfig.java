package unnamed;

/**
 * Archives opened while the game starts.
 */
public class LaunchConfig {

	/** The particle archive, opened by GameFlow and read by the particle definitions. */
	static ResourceCache2 particleArchive;

	/**
	 * The RSA key pair the master index's signature block is checked with: CameraState hands
	 * them on to CacheIndex, which raises the block to hostName modulo port. They are the file
	 * server's public key, the pair in RsaKeys.
	 */
	static java.math.BigInteger hostName = RsaKeys.exponent;
	static java.math.BigInteger port = RsaKeys.modulus;
}
