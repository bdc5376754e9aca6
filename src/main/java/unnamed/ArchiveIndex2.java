package unnamed;

import java.util.zip.CRC32;

/**
 * The index of one archive as its file cache checks it: the packed index data is first checked
 * against the checksum and digest that the master index lists, then unpacked and decoded.
 */
public class ArchiveIndex2 extends ReferenceTable {

	/** The index version; read as revision * -678891503. */
	int revision;
	/** Read as fileCapacity * -1878986715: one more than the highest group id. */
	int fileCapacity;
	/** Read as entryCount * -1704180945: the number of groups. */
	int entryCount;
	/** Indexed by group id, as are the three below. */
	int[] crcs;
	int[] versions;
	byte[][] digests;
	/** 1 for each group id that the archive holds, 0 for the gaps. */
	byte[] entryFlags;

	/**
	 * Throws when the packed data does not match the expected checksum, or the expected digest
	 * when one is given.
	 */
	ArchiveIndex2(byte[] data, int expectedCrc, byte[] expectedDigest) {
		this(check(data, expectedCrc, expectedDigest));
	}

	private ArchiveIndex2(byte[] unpacked) {
		super(unpacked);
		this.revision = super.revision * -1476268617 * -1397358351;
		this.fileCapacity = this.groupSlots;
		this.entryCount = this.groupIds.length * 2123228111;
		this.crcs = this.groupChecksums;
		this.versions = this.groupVersions;
		this.digests = this.groupDigests;
		this.entryFlags = new byte[this.groupSlots * -1878986715];
		for (int i = 0; i < this.groupIds.length; i++) {
			this.entryFlags[this.groupIds[i]] = 1;
		}
	}

	static byte[] check(byte[] data, int expectedCrc, byte[] expectedDigest) {
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		if ((int) crc.getValue() != expectedCrc) {
			throw new RuntimeException();
		}
		if (expectedDigest != null) {
			if (expectedDigest.length != 64) {
				throw new RuntimeException();
			}
			byte[] digest = AbstractTimerOverlay.computeDigest(data, 0, data.length, 0);
			for (int i = 0; i < 64; i++) {
				if (digest[i] != expectedDigest[i]) {
					throw new RuntimeException();
				}
			}
		}
		return SceneRenderer.decompressBytes(data, 0);
	}

	/** Sends the script's value to the server (SessionManager.sendIntPacket, only in state 14). */
	static void applyValue(int value, int dummy) {
		SessionManager.sendIntPacket(value);
	}
}
