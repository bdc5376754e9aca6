package unnamed;

/**
 * The index of one archive: which groups it holds, their checksums and versions, and which files
 * each group holds, with the name hashes of both when the archive is named. Decoded from the
 * unpacked index data (format 5 to 7).
 */
public class ReferenceTable {

	/** Read as revision * -1476268617. */
	int revision;
	/** One more than the highest group id; read as groupSlots * -1878986715. */
	int groupSlots;
	int[] groupIds;
	int[] groupNameHashes;
	NameTable groupNames;
	int[] groupChecksums;
	int[] groupVersions;
	byte[][] groupDigests;
	/** Indexed by group id. */
	int[] fileCounts;
	/** Indexed by group id: the file ids of the group, or null when they are 0 up to the count. */
	int[][] fileIds;
	/** Indexed by group id: one more than the highest file id of the group. */
	int[] fileCapacities;
	int[][] fileNameHashes;
	NameTable[] fileNames;

	ReferenceTable(byte[] data) {
		Buffer buffer = new Buffer(data);
		int format = buffer.readUnsignedByte(0);
		if (format < 5 || format > 7) {
			throw new RuntimeException();
		}
		int version = format >= 6 ? buffer.readInt(0) : 0;
		this.revision = version * -1751023609;
		int flags = buffer.readUnsignedByte(0);
		boolean named = (flags & 1) != 0;
		boolean digested = (flags & 2) != 0;
		int count = readCount(buffer, format);
		this.groupIds = new int[count];
		int last = 0;
		for (int i = 0; i < count; i++) {
			this.groupIds[i] = last += readCount(buffer, format);
		}
		int slots = count == 0 ? 0 : last + 1;
		this.groupSlots = slots * -1030640723;
		this.groupChecksums = new int[slots];
		this.groupVersions = new int[slots];
		this.fileCounts = new int[slots];
		this.fileIds = new int[slots][];
		this.fileCapacities = new int[slots];
		if (named) {
			this.groupNameHashes = new int[slots];
			for (int i = 0; i < count; i++) {
				this.groupNameHashes[this.groupIds[i]] = buffer.readInt(0);
			}
			this.groupNames = new NameTable(this.groupNameHashes);
		}
		for (int i = 0; i < count; i++) {
			this.groupChecksums[this.groupIds[i]] = buffer.readInt(0);
		}
		if (digested) {
			this.groupDigests = new byte[slots][];
			for (int i = 0; i < count; i++) {
				byte[] digest = new byte[64];
				buffer.readBytes(digest, 0, 64, 0);
				this.groupDigests[this.groupIds[i]] = digest;
			}
		}
		if ((flags & 4) != 0) {
			// packed and unpacked lengths of each group, which the client does not keep
			buffer.skip(count * 8);
		}
		if ((flags & 8) != 0) {
			// a checksum of each unpacked group, which the client does not keep
			buffer.skip(count * 4);
		}
		for (int i = 0; i < count; i++) {
			this.groupVersions[this.groupIds[i]] = buffer.readInt(0);
		}
		for (int i = 0; i < count; i++) {
			this.fileCounts[this.groupIds[i]] = readCount(buffer, format);
		}
		for (int i = 0; i < count; i++) {
			int group = this.groupIds[i];
			int files = this.fileCounts[group];
			int[] ids = new int[files];
			int id = 0;
			int highest = -1;
			for (int j = 0; j < files; j++) {
				ids[j] = id += readCount(buffer, format);
				if (id > highest) {
					highest = id;
				}
			}
			this.fileCapacities[group] = highest + 1;
			this.fileIds[group] = highest + 1 == files ? null : ids;
		}
		if (named) {
			this.fileNameHashes = new int[slots][];
			this.fileNames = new NameTable[slots];
			for (int i = 0; i < count; i++) {
				int group = this.groupIds[i];
				int[] hashes = new int[this.fileCapacities[group]];
				for (int j = 0; j < this.fileCounts[group]; j++) {
					hashes[this.fileIds[group] == null ? j : this.fileIds[group][j]] = buffer.readInt(0);
				}
				this.fileNameHashes[group] = hashes;
				this.fileNames[group] = new NameTable(hashes);
			}
		}
	}

	/** Counts and id deltas: two bytes up to format 6, a two- or four-byte smart from 7. */
	static int readCount(Buffer buffer, int format) {
		if (format >= 7 && buffer.data[buffer.position * -633134039] < 0) {
			return buffer.readInt(0) & 0x7fffffff;
		}
		return buffer.readUnsignedShort(0);
	}
}
