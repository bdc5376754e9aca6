package unnamed;

/**
 * The CRC-32 table that ComponentOwnerAdapter.computeCrc32 uses, and the local log of error
 * reports.
 */
public class ByteBuffer2 {
	/** CRC-32 (reflected, polynomial 0xedb88320) lookup table. */
	public static int[] crcTable = new int[256];

	static {
		for (int i = 0; i < 256; i++) {
			int crc = i;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 1) == 1) {
					crc = crc >>> 1 ^ 0xedb88320;
				} else {
					crc >>>= 1;
				}
			}
			crcTable[i] = crc;
		}
	}

	/** Writes an error report to standard error before it is sent. */
	public static void log(String report, int unused) {
		System.err.println("Error: " + report);
	}
}
