package unnamed;

/**
 * The loader of the gzipped block InputHandler3.payload holds (Mode.canOpenBrowser): of the
 * client's whole-block decoders, the one nothing else calls, EntityCache.decode (version 2, an
 * optional bitmask section, then the slot table).
 */
public class SettingHolderK {

	/** Decodes the unpacked block; false when its version is not 2. */
	static boolean load(byte[] data, int dummy) {
		return EntityCache.decode(data, (byte) dummy);
	}
}
