package unnamed;

/** Where the login reply's optional value goes (LruIntCache.readPacket): kept with the session id it came under. */
final class Channel {

	/** The values kept by session id, read from preferences file "3" when first used; each one sent is saved there. */
	static final LruIntCache target = LruIntCache.load();
}
