package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * The files of one archive in the cache on disk. The data file is shared by all archives and is
 * cut into sectors of 520 bytes: a header (file id, part number, next sector, archive id) and
 * the data. The index file holds six bytes a file: its length and its first sector.
 */
public class Position {

	static final int SECTOR_SIZE = 520;

	int archiveId;
	FileHandle dataFile;
	FileHandle indexFile;
	/** No file longer than this is read. */
	int maxSize;
	static byte[] scratch = new byte[SECTOR_SIZE];
	/** The camera height; read as cameraZ * -651686583, written times 1339454713. */
	static int cameraZ;

	public Position(int archiveId, FileHandle dataFile, FileHandle indexFile, int maxSize) {
		this.archiveId = archiveId;
		this.dataFile = dataFile;
		this.indexFile = indexFile;
		this.maxSize = maxSize;
	}

	/**
	 * Returns the stored file, or null when it is absent or its sectors do not chain up.
	 */
	public byte[] read(int id, int dummy) {
		synchronized (this.dataFile) {
			try {
				if (this.indexFile.size() < (long) (id * 6 + 6)) {
					return null;
				}
				this.indexFile.seekTo((long) (id * 6));
				readFully(this.indexFile, scratch, 6);
				int length = ((scratch[0] & 0xff) << 16) + ((scratch[1] & 0xff) << 8) + (scratch[2] & 0xff);
				int sector = ((scratch[3] & 0xff) << 16) + ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
				if (length < 0 || length > this.maxSize) {
					return null;
				}
				if (sector <= 0 || (long) sector > this.dataFile.size() / SECTOR_SIZE) {
					return null;
				}
				byte[] data = new byte[length];
				int done = 0;
				for (int part = 0; done < length; part++) {
					if (sector == 0) {
						return null;
					}
					this.dataFile.seekTo((long) sector * SECTOR_SIZE);
					boolean large = id > 0xffff;
					int headerSize = large ? 10 : 8;
					int chunk = Math.min(length - done, SECTOR_SIZE - headerSize);
					readFully(this.dataFile, scratch, headerSize + chunk);
					int storedId;
					int offset;
					if (large) {
						storedId = ((scratch[0] & 0xff) << 24) + ((scratch[1] & 0xff) << 16) + ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff);
						offset = 4;
					} else {
						storedId = ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
						offset = 2;
					}
					int storedPart = ((scratch[offset] & 0xff) << 8) + (scratch[offset + 1] & 0xff);
					int next = ((scratch[offset + 2] & 0xff) << 16) + ((scratch[offset + 3] & 0xff) << 8) + (scratch[offset + 4] & 0xff);
					int storedArchive = scratch[offset + 5] & 0xff;
					if (storedId != id || storedPart != part || storedArchive != this.archiveId) {
						return null;
					}
					if (next < 0 || (long) next > this.dataFile.size() / SECTOR_SIZE) {
						return null;
					}
					System.arraycopy(scratch, headerSize, data, done, chunk);
					done += chunk;
					sector = next;
				}
				return data;
			} catch (IOException e) {
				return null;
			}
		}
	}

	/**
	 * Stores the first length bytes of data as file id, over its old sectors where it has them.
	 * Returns false when the file could not be written.
	 */
	public boolean write(int id, byte[] data, int length, int dummy) {
		synchronized (this.dataFile) {
			if (length < 0 || length > this.maxSize) {
				throw new IllegalArgumentException(this.archiveId + " " + id + " " + length);
			}
			return write(id, data, length, true) || write(id, data, length, false);
		}
	}

	boolean write(int id, byte[] data, int length, boolean overwrite) {
		try {
			int sector;
			if (overwrite) {
				if (this.indexFile.size() < (long) (id * 6 + 6)) {
					return false;
				}
				this.indexFile.seekTo((long) (id * 6));
				readFully(this.indexFile, scratch, 6);
				sector = ((scratch[3] & 0xff) << 16) + ((scratch[4] & 0xff) << 8) + (scratch[5] & 0xff);
				if (sector <= 0 || (long) sector > this.dataFile.size() / SECTOR_SIZE) {
					return false;
				}
			} else {
				sector = (int) ((this.dataFile.size() + SECTOR_SIZE - 1) / SECTOR_SIZE);
				if (sector == 0) {
					sector = 1;
				}
			}
			scratch[0] = (byte) (length >> 16);
			scratch[1] = (byte) (length >> 8);
			scratch[2] = (byte) length;
			scratch[3] = (byte) (sector >> 16);
			scratch[4] = (byte) (sector >> 8);
			scratch[5] = (byte) sector;
			this.indexFile.seekTo((long) (id * 6));
			this.indexFile.writeGuarded(scratch, 0, 6);

			boolean large = id > 0xffff;
			int headerSize = large ? 10 : 8;
			int done = 0;
			for (int part = 0; done < length; part++) {
				int next = 0;
				if (overwrite) {
					this.dataFile.seekTo((long) sector * SECTOR_SIZE);
					int read = this.dataFile.readBytes(scratch, 0, headerSize);
					if (read == headerSize) {
						int offset = large ? 4 : 2;
						int storedId = large
								? ((scratch[0] & 0xff) << 24) + ((scratch[1] & 0xff) << 16) + ((scratch[2] & 0xff) << 8) + (scratch[3] & 0xff)
								: ((scratch[0] & 0xff) << 8) + (scratch[1] & 0xff);
						int storedPart = ((scratch[offset] & 0xff) << 8) + (scratch[offset + 1] & 0xff);
						next = ((scratch[offset + 2] & 0xff) << 16) + ((scratch[offset + 3] & 0xff) << 8) + (scratch[offset + 4] & 0xff);
						int storedArchive = scratch[offset + 5] & 0xff;
						if (storedId != id || storedPart != part || storedArchive != this.archiveId) {
							return false;
						}
						if (next < 0 || (long) next > this.dataFile.size() / SECTOR_SIZE) {
							return false;
						}
					}
				}
				if (next == 0) {
					// the old chain ends here: go on at the end of the file
					overwrite = false;
					next = (int) ((this.dataFile.size() + SECTOR_SIZE - 1) / SECTOR_SIZE);
					if (next == 0) {
						next++;
					}
					if (next == sector) {
						next++;
					}
				}
				if (length - done <= SECTOR_SIZE - headerSize) {
					next = 0;
				}
				int offset = 0;
				if (large) {
					scratch[offset++] = (byte) (id >> 24);
					scratch[offset++] = (byte) (id >> 16);
				}
				scratch[offset++] = (byte) (id >> 8);
				scratch[offset++] = (byte) id;
				scratch[offset++] = (byte) (part >> 8);
				scratch[offset++] = (byte) part;
				scratch[offset++] = (byte) (next >> 16);
				scratch[offset++] = (byte) (next >> 8);
				scratch[offset++] = (byte) next;
				scratch[offset++] = (byte) this.archiveId;
				this.dataFile.seekTo((long) sector * SECTOR_SIZE);
				this.dataFile.writeGuarded(scratch, 0, headerSize);
				int chunk = Math.min(length - done, SECTOR_SIZE - headerSize);
				this.dataFile.writeGuarded(data, done, chunk);
				done += chunk;
				sector = next;
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The menu entry's interaction key for a loc at a tile; see Constants.packInteractionId. */
	/**
	 * A chat text: its length as a smart, then that many bytes coded with the chat codec
	 * (ColorTables.handler). A length above limit is cut to limit.
	 */
	static String readString(Buffer buffer, int limit, int dummy) {
		int length = buffer.readSmart(dummy);
		if (length > limit) {
			length = limit;
		}
		byte[] text = new byte[length];
		buffer.position += ColorTables.handler.decompress(buffer.data, buffer.position * -633134039, text, 0, length) * 273987609;
		return CacheStore2.decodeText(text, 0, length, dummy);
	}

	static long packTag(Loadable loadable, int tileX, int tileY, int unused) {
		return Constants.packInteractionId(loadable, tileX, tileY);
	}

	/** The same key, built by Constants.packInteractionKey. */
	static long packKey(Loadable loadable, int tileX, int tileY, int unused) {
		return Constants.packInteractionKey(loadable, tileX, tileY);
	}

	static void readFully(FileHandle file, byte[] data, int length) throws IOException {
		for (int done = 0; done < length; ) {
			int read = file.readBytes(data, done, length - done);
			if (read == -1) {
				throw new EOFException();
			}
			done += read;
		}
	}
}
