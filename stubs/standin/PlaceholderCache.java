package standin;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

import unnamed.AbstractTimerOverlay;
import unnamed.Buffer;
import unnamed.NameHash;
import unnamed.RsaKeys;

/**
 * Stand-in: the placeholder cache the file server stand-in serves, built in memory. It holds, for
 * each of the 34 indexes, the groups put in it (each of one or more files), and writes what the
 * client asks for in the form the client's own decoders read: a group as a packed container
 * (compression byte 0, length, data), group 255 of an index as its reference table (format 6),
 * and 255/255 as the master table (a count, then per index its table's CRC, revision, group
 * count, length and Whirlpool digest, then the signature block that CacheIndex decrypts with the
 * client's RSA key pair). What the jobs need goes in through put and putFile (see
 * PlaceholderContent).
 */
public class PlaceholderCache {

	/** The number of indexes the master table lists (EntityType's archives, 0 to 33). */
	public static final int INDEXES = 34;

	/** One group: its name hash (0 when unnamed) and its files by id, each with a name hash. */
	static class Group {
		int nameHash;
		boolean named;
		final TreeMap<Integer, byte[]> files = new TreeMap<Integer, byte[]>();
		final TreeMap<Integer, Integer> fileNames = new TreeMap<Integer, Integer>();
	}

	/** The groups of each index, by group id. */
	final TreeMap<Integer, Group>[] indexes;

	@SuppressWarnings("unchecked")
	public PlaceholderCache() {
		indexes = new TreeMap[INDEXES];
		for (int i = 0; i < INDEXES; i++) {
			indexes[i] = new TreeMap<Integer, Group>();
		}
	}

	/** Puts a group of one file (file 0) under a group id. */
	public void put(int index, int group, byte[] data) {
		putFile(index, group, 0, data);
	}

	/** Puts file fileId into group (by id) of an index. */
	public void putFile(int index, int group, int fileId, byte[] data) {
		Group g = indexes[index].get(group);
		if (g == null) {
			indexes[index].put(group, g = new Group());
		}
		g.files.put(fileId, data);
	}

	/** Puts a group of one file (file 0) under a group id and a name hash (one the client works out, not a name's). */
	public void putNamed(int index, int group, int nameHash, byte[] data) {
		put(index, group, data);
		Group g = indexes[index].get(group);
		g.named = true;
		g.nameHash = nameHash;
	}

	/** Puts a named group of one file (file 0, named "") at the next free id; returns the group id. */
	public int put(int index, String name, byte[] data) {
		return putFile(index, name, "", data);
	}

	/**
	 * Puts a named file into a named group of an index (the group gets the next free id when it is
	 * new, the file the next free id in it); returns the group id. The client finds both by
	 * NameHash of the lower-cased names.
	 */
	public int putFile(int index, String groupName, String fileName, byte[] data) {
		int hash = NameHash.compute(groupName.toLowerCase(), 0);
		int id = -1;
		for (Map.Entry<Integer, Group> e : indexes[index].entrySet()) {
			if (e.getValue().named && e.getValue().nameHash == hash) {
				id = e.getKey();
			}
		}
		if (id < 0) {
			id = indexes[index].isEmpty() ? 0 : indexes[index].lastKey() + 1;
		}
		Group g = indexes[index].get(id);
		if (g == null) {
			indexes[index].put(id, g = new Group());
		}
		g.named = true;
		g.nameHash = hash;
		int fileId = g.files.isEmpty() ? 0 : g.files.lastKey() + 1;
		g.files.put(fileId, data);
		g.fileNames.put(fileId, NameHash.compute(fileName.toLowerCase(), 0));
		return id;
	}

	/** Whether an index holds any named group, so its reference table carries names. */
	boolean named(int index) {
		for (Group g : indexes[index].values()) {
			if (g.named) {
				return true;
			}
		}
		return false;
	}

	/** What the file server sends for index/group: a packed container, or null when there is none. */
	public byte[] get(int index, int group) {
		if (index == 255) {
			return group == 255 ? masterTable() : group < INDEXES ? referenceTable(group) : null;
		}
		if (index < 0 || index >= INDEXES || !indexes[index].containsKey(group)) {
			return null;
		}
		return container(groupData(indexes[index].get(group)));
	}

	/**
	 * A group's unpacked data: its one file as it is, or its files one after another, then their
	 * sizes (each as the change from the one before) and a chunk count of 1.
	 */
	static byte[] groupData(Group g) {
		if (g.files.size() == 1) {
			return g.files.firstEntry().getValue();
		}
		int length = 1 + 4 * g.files.size();
		for (byte[] file : g.files.values()) {
			length += file.length;
		}
		Buffer buffer = new Buffer(length);
		for (byte[] file : g.files.values()) {
			buffer.writeBytes(file, 0, file.length, 0);
		}
		int previous = 0;
		for (byte[] file : g.files.values()) {
			buffer.writeInt(file.length - previous, 0);
			previous = file.length;
		}
		buffer.writeByte(1, 0);
		return buffer.data;
	}

	/** Packs data uncompressed: compression byte 0, the length, the data. */
	static byte[] container(byte[] data) {
		Buffer buffer = new Buffer(5 + data.length);
		buffer.writeByte(0, 0);
		buffer.writeInt(data.length, 0);
		buffer.writeBytes(data, 0, data.length, 0);
		return buffer.data;
	}

	/** The bytes written to a buffer so far. */
	public static byte[] written(Buffer buffer) {
		return Arrays.copyOf(buffer.data, buffer.position * -633134039);
	}

	/**
	 * The reference table of an index (ReferenceTable, format 6): revision 1, the names flag when
	 * a group is named, the group ids, their name hashes, CRCs and versions (1), then each group's
	 * file ids and name hashes.
	 */
	byte[] referenceTable(int index) {
		TreeMap<Integer, Group> groups = indexes[index];
		boolean named = named(index);
		Buffer buffer = new Buffer(64 + groups.size() * 16 + 64 * 1024);
		buffer.writeByte(6, 0);
		buffer.writeInt(1, 0);
		buffer.writeByte(named ? 1 : 0, 0);
		buffer.writeShort(groups.size(), 0);
		int last = 0;
		for (int id : groups.keySet()) {
			buffer.writeShort(id - last, 0);
			last = id;
		}
		if (named) {
			for (Group g : groups.values()) {
				buffer.writeInt(g.nameHash, 0);
			}
		}
		CRC32 crc = new CRC32();
		for (Group g : groups.values()) {
			byte[] packed = container(groupData(g));
			crc.reset();
			crc.update(packed, 0, packed.length);
			buffer.writeInt((int) crc.getValue(), 0);
		}
		for (int i = 0; i < groups.size(); i++) {
			buffer.writeInt(1, 0);
		}
		for (Group g : groups.values()) {
			buffer.writeShort(g.files.size(), 0);
		}
		for (Group g : groups.values()) {
			int lastFile = 0;
			for (int id : g.files.keySet()) {
				buffer.writeShort(id - lastFile, 0);
				lastFile = id;
			}
		}
		if (named) {
			for (Group g : groups.values()) {
				for (int id : g.files.keySet()) {
					Integer hash = g.fileNames.get(id);
					buffer.writeInt(hash == null ? 0 : hash, 0);
				}
			}
		}
		return container(written(buffer));
	}

	/**
	 * The master table (255/255) as CacheIndex reads it: the index count, then per index the CRC
	 * and revision of its reference table, its group count and length, and the table's Whirlpool
	 * digest; then the signature: a block of a byte and the Whirlpool digest of all before it,
	 * raised to the private exponent (stubs/server-key.txt) of the key pair the client checks it
	 * with (LaunchConfig).
	 */
	byte[] masterTable() {
		Buffer buffer = new Buffer(1 + INDEXES * 80);
		buffer.writeByte(INDEXES, 0);
		CRC32 crc = new CRC32();
		for (int index = 0; index < INDEXES; index++) {
			byte[] table = referenceTable(index);
			crc.reset();
			crc.update(table, 0, table.length);
			buffer.writeInt((int) crc.getValue(), 0);
			buffer.writeInt(1, 0);
			buffer.writeInt(indexes[index].size(), 0);
			buffer.writeInt(table.length, 0);
			buffer.writeBytes(AbstractTimerOverlay.computeDigest(table, 0, table.length, 0), 0, 64, 0);
		}
		byte[] block = new byte[65];
		block[0] = 10;
		System.arraycopy(AbstractTimerOverlay.computeDigest(buffer.data, 0, buffer.data.length, 0), 0, block, 1, 64);
		byte[] signature = new BigInteger(block).modPow(privateExponent(), RsaKeys.modulus).toByteArray();
		Buffer out = new Buffer(buffer.data.length + signature.length);
		out.writeBytes(buffer.data, 0, buffer.data.length, 0);
		out.writeBytes(signature, 0, signature.length, 0);
		return container(out.data);
	}

	/** The private exponent that pairs with RsaKeys.modulus: the stand-ins' key, as the game server reads it. */
	static BigInteger privateExponent() {
		try {
			return GameServer.privateExponent();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
