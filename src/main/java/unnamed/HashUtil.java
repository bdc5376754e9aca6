package unnamed;

/** Integer mixing for hashed tables. */
public class HashUtil {

	/**
	 * A bijective mix of value's low 16 bits (xor-shift then multiply by an odd constant, modulo
	 * 65536), so distinct 16-bit values land on distinct slots of a 65536-entry table.
	 */
	static int mix(int value, int dummy) {
		int v = value & 0xffff;
		v ^= v >>> 7;
		v = v * 0x9e3b & 0xffff;
		v ^= v >>> 9;
		return v;
	}
}
