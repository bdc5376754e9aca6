package unnamed;

/**
 * The last update-block data each player slot carried, kept per player index (0 to 2047, as
 * client.players): RenderBuilder.readUpdateBlocks stores the 0x1000 block in rawBlobs and the
 * appearance block (0x1) in rawBlobsB before decoding them, replacing the earlier ones.
 */
public class CacheArrays {

	/** The 0x1000 block of each player slot. */
	static final Buffer[] rawBlobs = new Buffer[2048];
	/** The appearance block (0x1) of each player slot. */
	static final Buffer[] rawBlobsB = new Buffer[2048];
}
