package unnamed;

/**
 * The extra data of the last region rebuild packet (REBUILD_REGION), copied out of the packet
 * buffer before the next packet overwrites it.
 */
public final class RegionData {

	/** The copied bytes; null until the first rebuild. */
	static Buffer buffer;

	private RegionData() {
	}
}
