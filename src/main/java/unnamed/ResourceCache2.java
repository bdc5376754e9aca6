/*
 * Holds the groups of one archive, indexed by a ReferenceTable that is loaded from a ScriptHelper
 * loader on the first call that needs it. A group's packed bytes are fetched into entries. On a
 * file read they are decrypted when keys are given, decompressed and split into per-file arrays in
 * subEntries; mode decides whether those files are kept, dropped after one read, or only the
 * requested one extracted. By-name lookups go from lowercased name to hash to group id to file id
 * through the table, and nearly every entry point starts with ensureIndexLoaded and a bounds
 * check. The class also carries static script-stack operations, a color blend and a per-NPC update
 * decoder.
 */
package unnamed;

public final class ResourceCache2 {

	static final int STORE_RAW = 0;

	/**
	 * One slot per group id, sized from the table's groupSlots. Each holds the group's packed
	 * bytes as returned by loader.readGroup, passed through EntryWrapper unless useRawLoad is set.
	 * Null means not fetched yet or, with useRawLoad, released after a decode.
	 */
	Object[] entries;

	/**
	 * Per group, an array of decoded files indexed by file id and sized by that group's
	 * fileCapacities. A null inner array or slot means the file must still be decoded from
	 * entries. Slots hold plain byte arrays, or EntryWrapper results when mode is 0.
	 */
	Object[][] subEntries;

	static GzipInflater scratchBuffer = new GzipInflater();

	/**
	 * Null until ensureIndexLoaded (or initIndex) obtains it from loader. Every bounds check reads
	 * its fileCapacities, and decoding reads its fileCounts and fileIds.
	 */
	ReferenceTable index;

	public static final int MODE_SINGLE = 1;
	/**
	 * When set, groups are stored exactly as read, and the packed copy in entries is dropped as
	 * soon as a decode succeeds, so decoding the same group again needs a fresh loadEntry.
	 */
	boolean useRawLoad;
	static final int MODE_MULTI = 2;
	/**
	 * Set once by the constructor and always read through the product 1368640267 * mode, compared
	 * against 0, 1 and 2. 0 keeps decoded files wrapped, 1 frees each file after it is read, 2
	 * decodes only the requested file of a multi-file group and frees the group array after the
	 * read.
	 */
	int mode;

	/**
	 * Supplies the table, the packed group bytes, per-group progress values and group requests.
	 */
	ScriptHelper loader;

	/**
	 * When true, the bounds checks throw IllegalArgumentException naming the bad ids instead of
	 * quietly returning false.
	 */
	static boolean verbose = false;

	static int instanceCount = 0;

	static int savedViewScaleC;

	/**
	 * Reports whether group entryIndex's packed bytes are held, trying one synchronous fetch
	 * through loadEntry when they are not. It gives false for an id outside the table or for a
	 * group with capacity 0, and it never decodes files.
	 */
	public synchronized boolean loadArchive(int entryIndex, int unused) {
		if (!isEntryValid(entryIndex, 800263786))
			return false;
		else {
			if (null != entries[entryIndex]) {
				return true;
			} else {
				loadEntry(entryIndex, 961445515);
				if (null != entries[entryIndex])
					return true;
				else
					return false;
			}
		}
	}

	/** The same as loadArchive: asks for the group so that it is there when its files are read. */
	public boolean prefetchArchive(int entryIndex, int unused) {
		return this.loadArchive(entryIndex, unused);
	}

	/** The same as loadArchive. */
	public boolean prefetchGroup(int entryIndex, int unused) {
		return this.loadArchive(entryIndex, unused);
	}

	/**
	 * True when id is below the number of groups and index is below that group's fileCapacities.
	 * Out-of-range ids give false, or throw when verbose, and a table that can't be loaded also
	 * gives false.
	 */
	public synchronized boolean isValidFileEntry(int id, int index) {
		if (!ensureIndexLoaded((byte) -36)) return false;
		if (id < 0 || index < 0 || id >= this.index.fileCapacities.length || index >= this.index.fileCapacities[id]) {
			if (verbose)
				throw new IllegalArgumentException(id + " " + index);
			return false;
		}
		return true;
	}

	/**
	 * Reads file index of group id without keys, through the shared getFileData path.
	 */
	public byte[] getFileDataByName5Alt(int id, int index) {
		return getFileData(id, index, null, (byte) -51);
	}

	/**
	 * Both names are lowercased before NameHash.compute, so lookups ignore case. The group id from
	 * groupNames is checked by isEntryValid before the per-group fileNames map is indexed, which
	 * keeps an unknown group from indexing fileNames out of range; the file id is range-checked
	 * later inside getFileData.
	 */
	public synchronized byte[] getFileDataByName3(String indexName, String fileName) {
		if (!ensureIndexLoaded((byte) -81)) return null;
		String groupName = indexName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 52);
		if (!isEntryValid(groupId, 524379279)) return null;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -113);
		return getFileDataFor(groupId, fileId, (byte) -2);
	}

	/**
	 * Returns 0 for a bad id, 100 once the packed bytes are held, and otherwise whatever
	 * loader.getProgress reports for the group. A RuntimeException is rethrown through
	 * ErrorWrapper with a short tag, as in the other wrapped methods here.
	 */
	synchronized int getEntryPercent(int id, int unused) {
		try {
			if (!isEntryValid(id, -1746031417)) return 0;
			if (null != entries[id]) return 100;
			return this.loader.getProgress(id, 149324593);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.l(" + ')');
		}
	}

	/**
	 * Returns the group's capacity, which is the length its subEntries array gets, not its
	 * fileCounts; a bad id gives 0.
	 */
	public int getFileCountOf(int i, int unused) {
		try {
			if (!isEntryValid(i, -1364148307)) return 0;
			return this.index.fileCapacities[i];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.f(" + ')');
		}
	}

	/**
	 * Resolves names like getFileDataByName3 but reads nothing. It returns ensureFileLoadedAt's
	 * answer: whether the file is decoded or its group's bytes are held after one fetch attempt.
	 */
	boolean loadNamedFile2(String indexName, String entryName) {
		if (!ensureIndexLoaded((byte) -71)) return false;
		String groupName = indexName.toLowerCase();
		String fileName = entryName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -5);
		if (!isEntryValid(groupId, 1917594133)) return false;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) 37);
		return ensureFileLoadedAt(groupId, fileId, (byte) 95);
	}

	/**
	 * True when the file is already decoded in subEntries, or when its group's packed bytes are
	 * held so a read can decode it; otherwise one loadEntry is tried. An out-of-range pair gives
	 * false.
	 */
	public synchronized boolean isFileReady(int indexId, int fileId, int unused) {
		if (!isValidFile(indexId, fileId, (byte) 90)) {
			return false;
		} else if (subEntries[indexId] != null && null != subEntries[indexId][fileId]) {
			return true;
		} else {
			if (null != entries[indexId]) {
				return true;
			} else {
				loadEntry(indexId, 48827234);

				if (entries[indexId] != null) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	/**
	 * Drops the decoded files of one group so the next read decodes them again from entries; the
	 * packed bytes in entries are left in place.
	 */
	public synchronized void clearGroup3(int id) {
		if (!isEntryValid(id, -1569518817)) return;
		if (this.subEntries != null) {
			this.subEntries[id] = null;
		}
	}

	/**
	 * Returns the table's file id array for the group. When the table stores none, a new array
	 * 0..fileCount-1 is built, e.g. fileCounts 3 gives {0, 1, 2}. The table's own array is
	 * returned directly, so callers must not write into it.
	 */
	public synchronized int[] getFileIds3(int id) {
		if (!isEntryValid(id, 1803469966)) return null;
		int[] ids = this.index.fileIds[id];
		if (ids == null) {
			ids = new int[this.index.fileCounts[id]];

			for (int i = 0; i < ids.length; ++i) {
				ids[i] = i;
			}
		}

		return ids;
	}

	/**
	 * Returns the table's revision, read through the product shown, and throws
	 * IllegalStateException instead of returning a sentinel while the table can't be loaded.
	 */
	public int getFileCount() {
		if (!ensureIndexLoaded((byte) -125)) {
			throw new IllegalStateException("");
		} else {
			return -1476268617 * this.index.revision;
		}
	}

	/**
	 * Same checks and single fetch attempt as isFileReady.
	 */
	public synchronized boolean isLoaded(int indexId, int fileId, int unused) {
		if (!isValidFile(indexId, fileId, (byte) 46)) {
			return false;
		} else if (subEntries[indexId] != null && null != subEntries[indexId][fileId]) {
			return true;
		} else {
			if (null != entries[indexId]) {
				return true;
			} else {
				loadEntry(indexId, -368347130);
				if (entries[indexId] != null) {
					return true;
				} else {
					return false;
				}
			}
		}
	}

	/**
	 * Same as getFileCount: the table revision, or IllegalStateException.
	 */
	public int getIndexSize2() {
		if (!ensureIndexLoaded((byte) -101)) {
			throw new IllegalStateException("");
		} else {
			return -1476268617 * this.index.revision;
		}
	}

	/**
	 * Same as clearGroup3.
	 */
	public synchronized void clearGroup2(int id) {
		if (!isEntryValid(id, -1614887078)) return;
		if (this.subEntries != null) {
			this.subEntries[id] = null;
		}
	}

	/**
	 * Fetches group i again and replaces whatever entries held. Unlike loadEntry it has no error
	 * wrapping, and no bounds check is done, so i must already be a valid slot of entries.
	 */
	synchronized void reloadEntry(int i) {
		if (useRawLoad) {
			entries[i] = loader.readGroup(i, (byte) -73);
		} else {
			entries[i] = EntryWrapper.wrap(loader.readGroup(i, (byte) -106), false, (byte) -33);
		}
	}

	/**
	 * A group id is usable when the table is loaded, the id lies within fileCapacities and the
	 * group's capacity is nonzero; capacity 0 marks an empty slot. Nearly every group operation
	 * calls this first, so this is also where a missing table gets loaded.
	 */
	synchronized boolean isEntryValid(int id, int unused) {
		try {
			if (!ensureIndexLoaded((byte) -10)) return false;
			if (id < 0 || id >= this.index.fileCapacities.length || this.index.fileCapacities[id] == 0) {
				if (verbose)
					throw new IllegalArgumentException(Integer.toString(id));
				else
					return false;
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.h(" + ')');
		}
	}

	/**
	 * Central file read. If the file is not decoded yet, loadGroupFiles tries to decode the group;
	 * it fails only for an invalid group or missing packed bytes. In that case loadEntry fetches
	 * the bytes and decoding is tried once more, and null means the file is still unavailable.
	 * Afterwards mode decides what is kept: 1 frees the slot (and the group array when its
	 * capacity is 1), 2 frees the whole group array, 0 keeps everything.
	 */
	public synchronized byte[] getFileData(int indexId, int fileId, int[] xteaKeys, byte unused) {
		try {
			if (!isValidFile(indexId, fileId, (byte) 107)) return null;
			byte[] data = null;
			// Order matters here: a decode is only attempted when the slot is empty, and the fetch
			// only follows a failed attempt, so a held or decoded group never triggers loader I/O.
			if ((this.subEntries[indexId] == null || this.subEntries[indexId][fileId] == null)
					&& !loadGroupFiles(indexId, fileId, xteaKeys, (short) -3124)) {
				loadEntry(indexId, -1460986814);
				if (!loadGroupFiles(indexId, fileId, xteaKeys, (short) 26906)) return null;
			}
			// After a successful decode the group array exists, so its absence here is thrown as a
			// broken invariant.
			if (this.subEntries[indexId] == null) {
				throw new RuntimeException("");
			} else {
				// The slot can still be null after a successful decode, e.g. in mode 2 when the
				// requested file had no bytes in any chunk; data then stays null, nothing is freed
				// and null is returned.
				if (this.subEntries[indexId][fileId] != null) {
					data = AnimationFrame.toByteArray(this.subEntries[indexId][fileId], false, (byte) 1);
					if (null == data) {
						throw new RuntimeException("");
					}
				}
				if (data != null) {
					if (1368640267 * mode == 1) {
						this.subEntries[indexId][fileId] = null;
						if (1 == this.index.fileCapacities[indexId]) {
							this.subEntries[indexId] = null;
						}
					} else if (mode * 1368640267 == 2) {
						this.subEntries[indexId] = null;
					}
				}
				return data;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.n(" + ')');
		}
	}

	/**
	 * Single-file addressing. When the table has exactly one group, indexId is a file id in group
	 * 0. Otherwise it is a group id whose capacity must be 1, and that group is read as file 0.
	 * Any other group shape throws a bare RuntimeException.
	 */
	public synchronized byte[] getFile(int indexId, short unused) {
		if (!ensureIndexLoaded((byte) -23)) return null;
		if (this.index.fileCapacities.length == 1) {
			return getFileDataFor(0, indexId, (byte) -24);
		} else if (!isEntryValid(indexId, 141094518)) {
			return null;
		} else if (this.index.fileCapacities[indexId] == 1) {
			return getFileDataFor(indexId, 0, (byte) 49);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Same flow as getFileData, passing xteaKeys to both decode attempts. Keys only affect a
	 * decode that actually runs: a file that is already decoded is returned without them.
	 */
	public synchronized byte[] getFileDataWithKeys2(int indexId, int fileId, int[] xteaKeys) {
		if (!isValidFile(indexId, fileId, (byte) 35)) return null;
		byte[] data = null;
		if ((subEntries[indexId] == null || subEntries[indexId][fileId] == null)
				&& !loadGroupFiles(indexId, fileId, xteaKeys, (short) 11336)) {
			loadEntry(indexId, -1619664560);
			if (!loadGroupFiles(indexId, fileId, xteaKeys, (short) 11108)) return null;
		}
		if (this.subEntries[indexId] == null) {
			throw new RuntimeException("");
		} else {
			if (this.subEntries[indexId][fileId] != null) {
				data = AnimationFrame.toByteArray(subEntries[indexId][fileId], false, (byte) 1);
				if (null == data) {
					throw new RuntimeException("");
				}

			}

			if (data != null) {
				if (1368640267 * mode == 1) {
					subEntries[indexId][fileId] = null;
					if (1 == index.fileCapacities[indexId]) {
						subEntries[indexId] = null;
					}
				} else if (mode * 1368640267 == 2) {
					subEntries[indexId] = null;
				}
			}

			return data;
		}
	}

	/**
	 * Maps an already-hashed group name to its id through groupNames, and returns -1 unless that
	 * id passes isEntryValid.
	 */
	public int findGroupIdInternal(int id) {
		if (!this.ensureIndexLoaded((byte) -20)) return -1;
		int groupId = this.index.groupNames.lookup(id, (byte) -37);
		if (!this.isEntryValid(groupId, -1645080983)) return -1;
		return groupId;
	}

	public synchronized void clearGroup(int id) {
		if (!isEntryValid(id, -1713429162)) return;
		if (this.subEntries != null) {
			this.subEntries[id] = null;
		}
	}

	public synchronized int[] getFileIds2(int id) {
		if (!isEntryValid(id, -1810195480)) return null;
		int[] ids = this.index.fileIds[id];
		if (ids == null) {
			ids = new int[this.index.fileCounts[id]];

			for (int i = 0; i < ids.length; ++i) {
				ids[i] = i;
			}
		}

		return ids;
	}

	/**
	 * Walks every group id listed in groupIds and tries one fetch for each group that is missing.
	 * It returns true only if all are held afterward, so one call may issue many synchronous
	 * loader reads.
	 */
	public synchronized boolean getFileDataBool(int unused) {
		try {
			if (!ensureIndexLoaded((byte) -32)) return false;
			boolean allLoaded = true;
			for (int i = 0; i < this.index.groupIds.length; ++i) {
				int groupId = this.index.groupIds[i];
				if (null == this.entries[groupId]) {
					this.loadEntry(groupId, 1861141613);
					if (this.entries[groupId] == null) allLoaded = false;
				}
			}
			return allLoaded;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.t(" + ')');
		}
	}

	/**
	 * Returns the number of group slots in the table (the length of fileCapacities), or -1 while
	 * the table can't be loaded.
	 */
	public int getGroupSize(int unused) {
		try {
			if (!ensureIndexLoaded((byte) -82)) return -1;
			return this.index.fileCapacities.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.q(" + ')');
		}
	}

	/**
	 * Same lookup as getFileDataByName3; the dataName parameter is reused to hold the lowercased
	 * file name.
	 */
	public synchronized byte[] getFileDataByName2(String dataName, String fileName) {
		if (!ensureIndexLoaded((byte) -43)) return null;
		String groupName = dataName.toLowerCase();
		dataName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 91);
		if (!isEntryValid(groupId, -162985628)) return null;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(dataName, 1133903828), (byte) 40);
		return getFileDataFor(groupId, fileId, (byte) 31);
	}

	/**
	 * Decodes group entryIndex from its packed bytes into subEntries and returns true. It returns
	 * false when the id is invalid or the packed bytes are not held. fileIndex matters only in
	 * mode 2, where just that file is extracted from a multi-file group.
	 */
	synchronized boolean decodeGroup(int entryIndex, int fileIndex, int[] xteaKeys) {
		if (!isEntryValid(entryIndex, 435575241)) return false;
		if (null == this.entries[entryIndex]) return false;
		int fileCount = this.index.fileCounts[entryIndex];
		int[] ids = this.index.fileIds[entryIndex];
		// The file array is created at full capacity so that the sparse ids from fileIds can index
		// it directly.
		if (null == this.subEntries[entryIndex]) {
			this.subEntries[entryIndex] = new Object[this.index.fileCapacities[entryIndex]];
		}
		Object[] files = this.subEntries[entryIndex];
		boolean complete = true;

		// If every listed file is already decoded, nothing is done. A single missing file forces a
		// full decode of the group.
		for (int i = 0; i < fileCount; ++i) {
			int id;
			if (ids == null) {
				id = i;
			} else {
				id = ids[i];
			}
			if (files[id] == null) {
				complete = false;
				break;
			}
		}

		if (complete) {
			return true;
		}

		byte[] data;
		// Decryption runs only when a key array is given and at least one of its four words is
		// nonzero. The buffer wraps data and is decrypted in place, so decompressBytes receives
		// the decrypted bytes.
		if (xteaKeys != null && (xteaKeys[0] != 0 || 0 != xteaKeys[1] || 0 != xteaKeys[2] || xteaKeys[3] != 0)) {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], true, (byte) 1);
			Buffer buffer = new Buffer(data);
			// The header is one compression id byte followed by a 4-byte length. The decrypted
			// range ends at that length plus 5, or plus 9 when compression is not NONE; e.g.
			// length 100 with compression decrypts offsets 5 up to 109.
			int compression = buffer.readUnsignedByte(275397242);
			int compressedLength = buffer.readInt((short) 255);
			// the header stays plain, everything after it is decrypted
			buffer.decryptXtea(xteaKeys, 5, (compression == CompressionType.NONE.getId(-1852071544) ? 5 : 9) + compressedLength, (short) -409);
		} else {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], false, (byte) 1);
		}

		byte[] decompressed;
		try {
			// If decompression fails, the wrapped message records whether keys were given, the
			// group id, the data length, two ints read near the end of the data, the table's
			// checksum for the group and the revision.
			decompressed = SceneRenderer.decompressBytes(data, -231349194);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, (null != xteaKeys) + " " + entryIndex + " " + data.length + " " + ObjectStoreAdapter.readInt(data, data.length, 1440109017) + " " + ObjectStoreAdapter.readInt(data, data.length - 2, 1440109017) + " " + this.index.groupChecksums[entryIndex] + " " + this.index.revision * -1476268617);
		}
		// With useRawLoad the packed copy is released once it has been decompressed, so the group
		// needs a fresh loadEntry before it can be decoded again.
		if (this.useRawLoad) {
			this.entries[entryIndex] = null;
		}
		// A multi-file group ends with one byte holding the chunk count. Before it come fileCount
		// times chunkCount 4-byte size deltas, listed chunk by chunk. The file bytes fill the
		// buffer from the start in the same chunk-then-file order.
		if (fileCount > 1) {
			if (2 != 1368640267 * this.mode) {
				int length = decompressed.length;
				--length;
				// Example: fileCount 2, chunkCount 1, deltas 10 and 5 give sizes 10 and 15. The
				// data then takes 25 bytes, the table 8 and the count byte 1, so length becomes 33
				// and tableStart is 33 - 8 = 25.
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - fileCount * chunkCount * 4;
				Buffer buffer = new Buffer(decompressed);
				int[] sizes = new int[fileCount];
				buffer.position = tableStart * 273987609;

				// The first pass only totals each file's size over all chunks. Within a chunk,
				// size is a running sum of the deltas and restarts at 0 for every chunk.
				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						sizes[i] += size;
					}
				}

				byte[][] contents = new byte[fileCount][];

				// sizes is cleared after allocation because the second pass reuses it as each
				// file's write cursor.
				for (int i = 0; i < fileCount; ++i) {
					contents[i] = new byte[sizes[i]];
					sizes[i] = 0;
				}

				// The second pass rereads the same table and copies each piece. offset walks the
				// data area from 0 in table order, so the pieces must be laid out exactly as the
				// table lists them.
				buffer.position = tableStart * 273987609;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						System.arraycopy(decompressed, offset, contents[i], sizes[i], size);
						sizes[i] += size;
						offset += size;
					}
				}

				// Files land at their real ids. Mode 0 stores them wrapped through EntryWrapper,
				// while modes 1 and 2 keep plain byte arrays.
				for (int i = 0; i < fileCount; ++i) {
					int id;
					if (ids == null) {
						id = i;
					} else {
						id = ids[i];
					}

					if (0 == 1368640267 * this.mode) {
						files[id] = EntryWrapper.wrap(contents[i], false, (byte) -14);
					} else {
						files[id] = contents[i];
					}
				}
			} else {
				// Mode 2 reads the same table but only totals and copies the pieces whose id
				// equals fileIndex. Other pieces are skipped by advancing offset, so only one slot
				// of the group array gets filled.
				int length = decompressed.length;
				--length;
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - 4 * (fileCount * chunkCount);
				Buffer buffer = new Buffer(decompressed);
				int total = 0;
				int target = 0;
				buffer.position = 273987609 * tableStart;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (id == fileIndex) {
							total += size;
							target = id;
						}
					}
				}

				// When the requested id has no bytes, or is not in the group, its slot stays null
				// but success is reported; getFileData then returns null.
				if (total == 0) {
					return true;
				}

				byte[] content = new byte[total];
				int written = 0;
				buffer.position = 273987609 * tableStart;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (fileIndex == id) {
							System.arraycopy(decompressed, offset, content, written, size);
							written += size;
						}

						offset += size;
					}
				}

				files[target] = content;
			}
		} else {
			// A single-file group has no size table: the whole decompressed buffer is the file,
			// stored at fileIds[0], or at 0 when the table lists no ids.
			int id;
			if (ids == null) {
				id = 0;
			} else {
				id = ids[0];
			}

			if (1368640267 * this.mode == 0) {
				files[id] = EntryWrapper.wrap(decompressed, false, (byte) -112);
			} else {
				files[id] = decompressed;
			}
		}

		return true;
	}

	/**
	 * Same steps and the same group layout as decodeGroup, including the key check, the useRawLoad
	 * release and the mode 2 single-file extraction.
	 */
	synchronized boolean decodeGroup2(int entryIndex, int fileIndex, int[] xteaKeys) {
		if (!isEntryValid(entryIndex, -673189797)) return false;
		if (null == this.entries[entryIndex]) return false;
		int fileCount = this.index.fileCounts[entryIndex];
		int[] ids = this.index.fileIds[entryIndex];
		if (null == this.subEntries[entryIndex]) {
			this.subEntries[entryIndex] = new Object[this.index.fileCapacities[entryIndex]];
		}
		Object[] files = this.subEntries[entryIndex];
		boolean complete = true;

		for (int i = 0; i < fileCount; ++i) {
			int id;
			if (ids == null) {
				id = i;
			} else {
				id = ids[i];
			}
			if (files[id] == null) {
				complete = false;
				break;
			}
		}

		if (complete) {
			return true;
		}

		byte[] data;
		if (xteaKeys != null && (xteaKeys[0] != 0 || 0 != xteaKeys[1] || 0 != xteaKeys[2] || xteaKeys[3] != 0)) {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], true, (byte) 1);
			Buffer buffer = new Buffer(data);
			int compression = buffer.readUnsignedByte(275397242);
			int compressedLength = buffer.readInt((short) 255);
			// the header stays plain, everything after it is decrypted
			buffer.decryptXtea(xteaKeys, 5, (compression == CompressionType.NONE.getId(-2027619275) ? 5 : 9) + compressedLength, (short) -5626);
		} else {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], false, (byte) 1);
		}

		byte[] decompressed;
		try {
			decompressed = SceneRenderer.decompressBytes(data, 1964763103);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, (null != xteaKeys) + " " + entryIndex + " " + data.length + " " + ObjectStoreAdapter.readInt(data, data.length, 1440109017) + " " + ObjectStoreAdapter.readInt(data, data.length - 2, 1440109017) + " " + this.index.groupChecksums[entryIndex] + " " + this.index.revision * -1476268617);
		}
		// As in decodeGroup, releasing the packed copy here means a later decode of this group
		// must fetch it again.
		if (this.useRawLoad) {
			this.entries[entryIndex] = null;
		}
		if (fileCount > 1) {
			if (2 != 1368640267 * this.mode) {
				int length = decompressed.length;
				--length;
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - fileCount * chunkCount * 4;
				Buffer buffer = new Buffer(decompressed);
				int[] sizes = new int[fileCount];
				buffer.position = tableStart * 273987609;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						sizes[i] += size;
					}
				}

				byte[][] contents = new byte[fileCount][];

				for (int i = 0; i < fileCount; ++i) {
					contents[i] = new byte[sizes[i]];
					sizes[i] = 0;
				}

				buffer.position = tableStart * 273987609;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						System.arraycopy(decompressed, offset, contents[i], sizes[i], size);
						sizes[i] += size;
						offset += size;
					}
				}

				for (int i = 0; i < fileCount; ++i) {
					int id;
					if (ids == null) {
						id = i;
					} else {
						id = ids[i];
					}

					if (0 == 1368640267 * this.mode) {
						files[id] = EntryWrapper.wrap(contents[i], false, (byte) -62);
					} else {
						files[id] = contents[i];
					}
				}
			} else {
				int length = decompressed.length;
				--length;
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - 4 * (fileCount * chunkCount);
				Buffer buffer = new Buffer(decompressed);
				int total = 0;
				int target = 0;
				buffer.position = 273987609 * tableStart;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (id == fileIndex) {
							total += size;
							target = id;
						}
					}
				}

				// The requested file had no bytes in any chunk, so the slot stays null while true
				// is returned.
				if (total == 0) {
					return true;
				}

				byte[] content = new byte[total];
				int written = 0;
				buffer.position = 273987609 * tableStart;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (fileIndex == id) {
							System.arraycopy(decompressed, offset, content, written, size);
							written += size;
						}

						offset += size;
					}
				}

				files[target] = content;
			}
		} else {
			int id;
			if (ids == null) {
				id = 0;
			} else {
				id = ids[0];
			}

			if (1368640267 * this.mode == 0) {
				files[id] = EntryWrapper.wrap(decompressed, false, (byte) -56);
			} else {
				files[id] = decompressed;
			}
		}

		return true;
	}

	/**
	 * Same steps and the same group layout as decodeGroup.
	 */
	synchronized boolean decodeGroup3(int entryIndex, int fileIndex, int[] xteaKeys) {
		if (!isEntryValid(entryIndex, -1034983845)) return false;
		if (null == this.entries[entryIndex]) return false;
		int fileCount = this.index.fileCounts[entryIndex];
		int[] ids = this.index.fileIds[entryIndex];
		if (null == this.subEntries[entryIndex]) {
			this.subEntries[entryIndex] = new Object[this.index.fileCapacities[entryIndex]];
		}
		Object[] files = this.subEntries[entryIndex];
		boolean complete = true;

		for (int i = 0; i < fileCount; ++i) {
			int id;
			if (ids == null) {
				id = i;
			} else {
				id = ids[i];
			}
			if (files[id] == null) {
				complete = false;
				break;
			}
		}

		if (complete) {
			return true;
		}

		byte[] data;
		if (xteaKeys != null && (xteaKeys[0] != 0 || 0 != xteaKeys[1] || 0 != xteaKeys[2] || xteaKeys[3] != 0)) {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], true, (byte) 1);
			Buffer buffer = new Buffer(data);
			int compression = buffer.readUnsignedByte(275397242);
			int compressedLength = buffer.readInt((short) 255);
			// the header stays plain, everything after it is decrypted
			buffer.decryptXtea(xteaKeys, 5, (compression == CompressionType.NONE.getId(-1306206822) ? 5 : 9) + compressedLength, (short) -15550);
		} else {
			data = AnimationFrame.toByteArray(this.entries[entryIndex], false, (byte) 1);
		}

		byte[] decompressed;
		try {
			decompressed = SceneRenderer.decompressBytes(data, -964731729);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, (null != xteaKeys) + " " + entryIndex + " " + data.length + " " + ObjectStoreAdapter.readInt(data, data.length, 1440109017) + " " + ObjectStoreAdapter.readInt(data, data.length - 2, 1440109017) + " " + this.index.groupChecksums[entryIndex] + " " + this.index.revision * -1476268617);
		}
		// The packed copy is released only in useRawLoad mode; otherwise it stays in entries, so
		// the group can be decoded again without a fetch.
		if (this.useRawLoad) {
			this.entries[entryIndex] = null;
		}
		if (fileCount > 1) {
			if (2 != 1368640267 * this.mode) {
				int length = decompressed.length;
				--length;
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - fileCount * chunkCount * 4;
				Buffer buffer = new Buffer(decompressed);
				int[] sizes = new int[fileCount];
				buffer.position = tableStart * 273987609;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						sizes[i] += size;
					}
				}

				byte[][] contents = new byte[fileCount][];

				for (int i = 0; i < fileCount; ++i) {
					contents[i] = new byte[sizes[i]];
					sizes[i] = 0;
				}

				buffer.position = tableStart * 273987609;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						System.arraycopy(decompressed, offset, contents[i], sizes[i], size);
						sizes[i] += size;
						offset += size;
					}
				}

				for (int i = 0; i < fileCount; ++i) {
					int id;
					if (ids == null) {
						id = i;
					} else {
						id = ids[i];
					}

					if (0 == 1368640267 * this.mode) {
						files[id] = EntryWrapper.wrap(contents[i], false, (byte) -110);
					} else {
						files[id] = contents[i];
					}
				}
			} else {
				int length = decompressed.length;
				--length;
				int chunkCount = decompressed[length] & 255;
				int tableStart = length - 4 * (fileCount * chunkCount);
				Buffer buffer = new Buffer(decompressed);
				int total = 0;
				int target = 0;
				buffer.position = 273987609 * tableStart;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (id == fileIndex) {
							total += size;
							target = id;
						}
					}
				}

				// An empty result leaves the slot null and still reports success, as in
				// decodeGroup.
				if (total == 0) {
					return true;
				}

				byte[] content = new byte[total];
				int written = 0;
				buffer.position = 273987609 * tableStart;
				int offset = 0;

				for (int chunk = 0; chunk < chunkCount; ++chunk) {
					int size = 0;

					for (int i = 0; i < fileCount; ++i) {
						size += buffer.readInt((short) 255);
						int id;
						if (null == ids) {
							id = i;
						} else {
							id = ids[i];
						}

						if (fileIndex == id) {
							System.arraycopy(decompressed, offset, content, written, size);
							written += size;
						}

						offset += size;
					}
				}

				files[target] = content;
			}
		} else {
			int id;
			if (ids == null) {
				id = 0;
			} else {
				id = ids[0];
			}

			if (1368640267 * this.mode == 0) {
				files[id] = EntryWrapper.wrap(decompressed, false, (byte) -89);
			} else {
				files[id] = decompressed;
			}
		}

		return true;
	}

	/**
	 * Same as loadNamedFile2.
	 */
	boolean loadNamedFile(String dataName, String fileName) {
		if (!this.ensureIndexLoaded((byte) -19)) return false;
		String groupName = dataName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 78);
		if (!this.isEntryValid(groupId, -1368070293)) return false;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) 28);
		return this.ensureFileLoadedAt(groupId, fileId, (byte) 61);
	}

	/**
	 * Same as ensureIndexLoaded without the error wrapping. The table is loaded once and both
	 * arrays are sized from groupSlots through the product shown; a null table leaves index null,
	 * so the next call retries.
	 */
	synchronized boolean initIndexLazy() {
		if (this.index == null) {
			this.index = this.loader.loadIndex(728054510);
			if (null == this.index) {
				return false;
			}

			this.entries = new Object[this.index.groupSlots * -1878986715];
			this.subEntries = new Object[this.index.groupSlots * -1878986715][];
		}

		return true;
	}

	/**
	 * Identical to initIndexLazy.
	 */
	synchronized boolean initIndex() {
		if (this.index == null) {
			this.index = this.loader.loadIndex(1469043980);
			if (null == this.index) {
				return false;
			}

			this.entries = new Object[this.index.groupSlots * -1878986715];
			this.subEntries = new Object[this.index.groupSlots * -1878986715][];
		}

		return true;
	}

	/**
	 * Same as loadArchive, with the error wrapping.
	 */
	public synchronized boolean isEntryLoaded(int id, int unused) {
		try {
			if (!this.isEntryValid(id, 647813176)) return false;
			if (null != this.entries[id]) return true;
			this.loadEntry(id, 571947025);
			if (null != this.entries[id]) return true;
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.x(" + ')');
		}
	}

	/**
	 * Same lookup as getFileDataByName3.
	 */
	public synchronized byte[] getFileDataByName(String dataName, String fileName) {
		if (!this.ensureIndexLoaded((byte) -122)) return null;
		String groupName = dataName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 48);
		if (!this.isEntryValid(groupId, -1807077763)) return null;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -2);
		return this.getFileDataFor(groupId, fileId, (byte) -28);
	}

	/**
	 * Same as getEntryPercent, without the error wrapping.
	 */
	synchronized int getGroupPercent(int id) {
		if (!this.isEntryValid(id, 78385660)) return 0;
		if (null != this.entries[id]) return 100;
		return this.loader.getProgress(id, -1785154036);
	}

	public byte[] getFileDataOrNull(int groupId, int fileId) {
		return getFileData(groupId, fileId, null, (byte) -31);
	}

	/**
	 * If a group named by the empty string exists, name is treated as a file in that group;
	 * otherwise it is treated as a group whose file name is empty. Either way the result is
	 * whether that group's bytes are held after at most one fetch.
	 */
	public boolean hasFileNamed(String name) {
		if (-1 != findGroup("", -1071444153)) {
			return ensureFileLoadedAt2("", name, -1039589487);
		} else {
			return ensureFileLoadedAt2(name, "", -1039589487);
		}
	}

	public byte[] readFile(int id, int fileIndex, int unused) {
		return getFileData(id, fileIndex, null, (byte) 14);
	}

	/**
	 * Forwards the group id to loader.requestGroup; nothing is loaded or checked here.
	 */
	public void requestGroup2(int i, int i2) {
		try {
			this.loader.requestGroup(i, 2141348461);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.o(" + ')');
		}
	}

	/**
	 * Same lookup as getFileDataByName3, with the error wrapping; dataName is reused for the
	 * lowercased file name.
	 */
	public synchronized byte[] getFileByName(String dataName, String fileName, byte unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -128)) return null;
			String groupName = dataName.toLowerCase();
			dataName = fileName.toLowerCase();
			int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 72);
			if (!this.isEntryValid(groupId, -484713366)) return null;
			int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(dataName, 1133903828), (byte) -110);
			return this.getFileDataFor(groupId, fileId, (byte) -60);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.af(" + ')');
		}
	}

	/**
	 * Only tests that the lowercased name maps to a nonnegative group id. It checks no capacity
	 * and loads nothing.
	 */
	public boolean isGroupReadyByNameCheck(String dataName) {
		if (!this.ensureIndexLoaded((byte) -42)) return false;
		String groupName = dataName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 78);
		if (groupId < 0) return false;
		return true;
	}

	/**
	 * True when both names resolve to nonnegative ids. The group id is not range-checked beyond
	 * being nonnegative, and no data is loaded.
	 */
	public boolean hasFileByName3(String dataName, String fileName) {
		if (!this.ensureIndexLoaded((byte) -15)) return false;
		String groupName = dataName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 36);
		if (groupId < 0) return false;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -85);
		if (fileId < 0) return false;
		return true;
	}

	/** The same as hasGroup, under the name the map loading uses. */
	public boolean containsGroup(String dataName, int unused) {
		return this.hasGroup(dataName, (byte) unused);
	}

	/** The same as hasGroup. */
	public boolean contains(String dataName, int unused) {
		return this.hasGroup(dataName, (byte) unused);
	}

	/**
	 * True when the lowercased name maps to a nonnegative group id. Nothing is loaded and the
	 * group's capacity is not checked.
	 */
	public boolean hasGroup(String dataName, byte unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -112)) return false;
			String groupName = dataName.toLowerCase();
			int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -38);
			if (groupId < 0) return false;
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.j(" + ')');
		}
	}

	/**
	 * Synchronous fetch of group i's packed bytes through loader.readGroup, wrapped through
	 * EntryWrapper unless useRawLoad is set. Callers test the slot afterwards and treat null as
	 * not yet available.
	 */
	synchronized void loadEntry(int i, int unused) {
		try {
			if (this.useRawLoad) {
				this.entries[i] = this.loader.readGroup(i, (byte) -72);
			} else {
				this.entries[i] = EntryWrapper.wrap(this.loader.readGroup(i, (byte) 78), false, (byte) -44);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.d(" + ')');
		}
	}

	/**
	 * Resolves both names and returns ensureFileLoadedAt's answer, with the error wrapping. An
	 * unknown group gives false before fileNames is indexed.
	 */
	boolean ensureFileLoadedAt2(String indexName, String entryName, int unused) {
		try {
			if (!ensureIndexLoaded((byte) -125)) return false;
			String groupName = indexName.toLowerCase();
			String fileName = entryName.toLowerCase();
			int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 82);
			if (!isEntryValid(groupId, 2014552548)) return false;
			int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -9);
			return ensureFileLoadedAt(groupId, fileId, (byte) 51);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.ap(" + ')');
		}
	}

	/**
	 * Same as getFileCount: the table revision, or IllegalStateException.
	 */
	public int getIndexSize3() {
		if (!ensureIndexLoaded((byte) -64)) {
			throw new IllegalStateException("");
		} else {
			return -1476268617 * this.index.revision;
		}
	}

	/**
	 * Same lookup as getFileDataByName3.
	 */
	public synchronized byte[] getFileDataByName4(String dataName, String fileName) {
		if (!this.ensureIndexLoaded((byte) -83)) return null;
		String groupName = dataName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -21);
		if (!this.isEntryValid(groupId, 1280765966)) return null;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -55);
		return this.getFileDataFor(groupId, fileId, (byte) -76);
	}

	/**
	 * Script op: reads the int at the stack position reached after stackPtr is decreased, uses it
	 * as a component id for Component.getDef, and applies ComponentScripts to that definition with
	 * the same state.
	 */
	static final void runFileQueue(ScriptStack state, int unused) {
		try {
			ComponentScripts.apply(Component.getDef(state.intStack[-638249911 * (state.stackPtr -= 213589497)]), state, (byte) -81);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.qp(" + ')');
		}
	}

	/**
	 * Same as hasFileByName3.
	 */
	public boolean hasFileByName(String dataName, String fileName) {
		if (!this.ensureIndexLoaded((byte) -5)) return false;
		String groupName = dataName.toLowerCase();
		fileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -55);
		if (groupId < 0) return false;
		int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(fileName, 1133903828), (byte) -37);
		if (fileId < 0) return false;
		return true;
	}

	public byte[] getFile(int indexId, int fileId, int unused) {
		return getFileData(indexId, fileId, null, (byte) 86);
	}

	/**
	 * Same two-way name interpretation as hasFileNamed.
	 */
	public boolean loadByName(String dataName) {
		if (-1 != findGroup("", -1071444153)) {
			return ensureFileLoadedAt2("", dataName, -1039589487);
		} else {
			return ensureFileLoadedAt2(dataName, "", -1039589487);
		}
	}

	/**
	 * Same test as isEntryValid, without the error wrapping.
	 */
	synchronized boolean isGroupValidByFlag(int id) {
		if (!ensureIndexLoaded((byte) -43)) return false;
		if (id < 0 || id >= index.fileCapacities.length || this.index.fileCapacities[id] == 0) {
			if (verbose)
				throw new IllegalArgumentException(Integer.toString(id));
			return false;
		}
		return true;
	}

	/**
	 * True when the file is decoded or its group's packed bytes are held; otherwise the outcome of
	 * one loadEntry is returned. It never decodes, so true only means that a following getFileData
	 * can decode without fetching.
	 */
	public synchronized boolean ensureFileLoadedAt(int indexId, int fileId, byte unused) {
		try {
			if (!isValidFile(indexId, fileId, (byte) 39)) return false;
			if (this.subEntries[indexId] == null || null == this.subEntries[indexId][fileId]) {
				if (null == this.entries[indexId]) {
					this.loadEntry(indexId, 1820128391);
					if (this.entries[indexId] != null) {
						return true;
					} else {
						return false;
					}
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.m(" + ')');
		}
	}

	/**
	 * Lazy table load shared by the entry points. The first call that finds index null asks
	 * loader.loadIndex and, on success, allocates entries and subEntries. A null table returns
	 * false and changes nothing, so a later call retries. Once index is set it is never reloaded,
	 * so the arrays keep the size given by the first table.
	 */
	synchronized boolean ensureIndexLoaded(byte unused) {
		try {
			if (this.index == null) {
				this.index = this.loader.loadIndex(-2049171367);
				if (null == this.index) {
					return false;
				}

				this.entries = new Object[this.index.groupSlots * -1878986715];
				this.subEntries = new Object[this.index.groupSlots * -1878986715][];
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.y(" + ')');
		}
	}

	/** The same as findGroupChecked: the group whose name hashes to nameHash, or -1. */
	public int findGroup(int nameHash, int unused) {
		return this.findGroupChecked(nameHash, unused);
	}

	/** The same as getSingleFileData: the data of the group's only file, or null. */
	public byte[] readGroup(int group, int unused) {
		return this.getSingleFileData(group, (short) unused);
	}

	/**
	 * Maps a name hash to its group id through groupNames, and returns -1 unless the id passes
	 * isEntryValid.
	 */
	public int findGroupChecked(int id, int unused) {
		try {
			if (!ensureIndexLoaded((byte) -52)) return -1;
			int groupId = this.index.groupNames.lookup(id, (byte) -121);
			if (!isEntryValid(groupId, 1843309701)) return -1;
			return groupId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.b(" + ')');
		}
	}

	/**
	 * Resolves the name and hands the id to isEntryLoaded, which rejects an unknown id and
	 * otherwise tries one fetch.
	 */
	public boolean isGroupReadyByName2(String dataName) {
		if (!ensureIndexLoaded((byte) -21)) return false;
		String groupName = dataName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -59);
		return isEntryLoaded(groupId, 848164744);
	}

	/**
	 * Like findGroup(String), without the error wrapping.
	 */
	public int findGroupByName(String dataName) {
		if (!ensureIndexLoaded((byte) -41)) return -1;
		String groupName = dataName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 90);
		if (!isEntryValid(groupId, 370736914)) return -1;
		return groupId;
	}

	/**
	 * The table revision, or IllegalStateException wrapped through ErrorWrapper.
	 */
	public int getCapacity(short unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -126)) {
				throw new IllegalStateException("");
			} else {
				return -1476268617 * this.index.revision;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.s(" + ')');
		}
	}

	/**
	 * Same flow as getFileDataWithKeys2.
	 */
	public synchronized byte[] getFileDataWithKeys(int groupId, int fileId, int[] xteaKeys) {
		if (!this.isValidFile(groupId, fileId, (byte) 49)) return null;
		byte[] data = null;
		if ((this.subEntries[groupId] == null || this.subEntries[groupId][fileId] == null)
				&& !this.loadGroupFiles(groupId, fileId, xteaKeys, (short) 13638)) {
			this.loadEntry(groupId, 575128066);
			if (!this.loadGroupFiles(groupId, fileId, xteaKeys, (short) -11998)) return null;
		}
		if (this.subEntries[groupId] == null) {
			throw new RuntimeException("");
		} else {
			if (this.subEntries[groupId][fileId] != null) {
				data = AnimationFrame.toByteArray(this.subEntries[groupId][fileId], false, (byte) 1);
				if (null == data) {
					throw new RuntimeException("");
				}
			}
			if (data != null) {
				if (1368640267 * this.mode == 1) {
					this.subEntries[groupId][fileId] = null;
					if (1 == this.index.fileCapacities[groupId]) {
						this.subEntries[groupId] = null;
					}
				} else if (this.mode * 1368640267 == 2) {
					this.subEntries[groupId] = null;
				}
			}
			return data;
		}
	}

	/**
	 * The decode used by the getFileData family. It follows the same steps and group layout as
	 * decodeGroup and returns false only for an invalid group or missing packed bytes.
	 */
	synchronized boolean loadGroupFiles(int id, int fileId, int[] xteaKeys, short unused) {
		try {
			if (!this.isEntryValid(id, -914646759)) return false;
			if (null == this.entries[id]) return false;
			int fileCount = this.index.fileCounts[id];
			int[] ids = this.index.fileIds[id];
			if (null == this.subEntries[id]) {
				this.subEntries[id] = new Object[this.index.fileCapacities[id]];
			}
			Object[] files = this.subEntries[id];
			boolean complete = true;
			for (int i = 0; i < fileCount; i++) {
				int slot;
				if (ids == null) {
					slot = i;
				} else {
					slot = ids[i];
				}
				if (files[slot] == null) {
					complete = false;
					break;
				}
			}

			if (complete) {
				return true;
			}

			byte[] data;
			// Keys are applied only when at least one of the four words is nonzero. The first five
			// header bytes are left as they are, and the end offset is computed as in decodeGroup.
			if (xteaKeys != null && (xteaKeys[0] != 0 || 0 != xteaKeys[1] || 0 != xteaKeys[2] || xteaKeys[3] != 0)) {
				data = AnimationFrame.toByteArray(this.entries[id], true, (byte) 1);
				Buffer buffer = new Buffer(data);
				int compression = buffer.readUnsignedByte(275397242);
				int compressedLength = buffer.readInt((short) 255);
				// the header stays plain, everything after it is decrypted
				buffer.decryptXtea(xteaKeys, 5, (compression == CompressionType.NONE.getId(1906120702) ? 5 : 9) + compressedLength, (short) -28278);
			} else {
				data = AnimationFrame.toByteArray(this.entries[id], false, (byte) 1);
			}
			byte[] decompressed;
			try {
				decompressed = SceneRenderer.decompressBytes(data, 374813650);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, (null != xteaKeys) + " " + id + " " + data.length + " " + ObjectStoreAdapter.readInt(data, data.length, 1440109017) + " " + ObjectStoreAdapter.readInt(data, data.length - 2, 1440109017) + " " + this.index.groupChecksums[id] + " " + this.index.revision * -1476268617);
			}
			if (this.useRawLoad) {
				this.entries[id] = null;
			}
			// A group with more than one file carries the trailing size table; a single-file group
			// is the whole decompressed buffer.
			if (fileCount > 1) {
				if (2 != 1368640267 * this.mode) {
					int length = decompressed.length;
					length--;
					int chunkCount = decompressed[length] & 0xFF;
					int tableStart = length - fileCount * chunkCount * 4;
					Buffer buffer = new Buffer(decompressed);
					int[] sizes = new int[fileCount];
					buffer.position = tableStart * 273987609;
					for (int chunk = 0; chunk < chunkCount; chunk++) {
						int size = 0;
						for (int i = 0; i < fileCount; i++) {
							size += buffer.readInt((short) 255);
							sizes[i] += size;
						}
					}
					byte[][] contents = new byte[fileCount][];
					for (int i = 0; i < fileCount; i++) {
						contents[i] = new byte[sizes[i]];
						sizes[i] = 0;
					}
					buffer.position = tableStart * 273987609;
					int offset = 0;
					for (int chunk = 0; chunk < chunkCount; chunk++) {
						int size = 0;
						for (int i = 0; i < fileCount; i++) {
							size += buffer.readInt((short) 255);
							System.arraycopy(decompressed, offset, contents[i], sizes[i], size);
							sizes[i] += size;
							offset += size;
						}
					}
					for (int i = 0; i < fileCount; i++) {
						int slot;
						if (ids == null) {
							slot = i;
						} else {
							slot = ids[i];
						}
						if (0 == 1368640267 * this.mode) {
							files[slot] = EntryWrapper.wrap(contents[i], false, (byte) -50);
						} else {
							files[slot] = contents[i];
						}
					}
				} else {
					// Mode 2: only the pieces of fileId are gathered, and target keeps the id
					// under which the result is stored.
					int length = decompressed.length;
					length--;
					int chunkCount = decompressed[length] & 0xFF;
					int tableStart = length - 4 * (fileCount * chunkCount);
					Buffer buffer = new Buffer(decompressed);
					int total = 0;
					int target = 0;
					buffer.position = 273987609 * tableStart;

					for (int chunk = 0; chunk < chunkCount; chunk++) {
						int size = 0;
						for (int i = 0; i < fileCount; i++) {
							size += buffer.readInt((short) 255);
							int slot;
							if (null == ids) {
								slot = i;
							} else {
								slot = ids[i];
							}
							if (slot == fileId) {
								total += size;
								target = slot;
							}
						}
					}
					if (total == 0) {
						return true;
					}
					byte[] content = new byte[total];
					int written = 0;
					buffer.position = 273987609 * tableStart;
					int offset = 0;
					for (int chunk = 0; chunk < chunkCount; chunk++) {
						int size = 0;
						for (int i = 0; i < fileCount; i++) {
							size += buffer.readInt((short) 255);
							int slot;
							if (null == ids) {
								slot = i;
							} else {
								slot = ids[i];
							}
							if (fileId == slot) {
								System.arraycopy(decompressed, offset, content, written, size);
								written += size;
							}
							offset += size;
						}
					}
					files[target] = content;
				}
			} else {
				// Single-file group: the slot is fileIds[0], or 0 when the table lists no ids.
				int slot;
				if (ids == null) {
					slot = 0;
				} else {
					slot = ids[0];
				}
				if (1368640267 * this.mode == 0) {
					files[slot] = EntryWrapper.wrap(decompressed, false, (byte) -5);
				} else {
					files[slot] = decompressed;
				}
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.p(" + ')');
		}
	}

	/** Whether file of group is loaded (ensureFileLoadedAt, asking for it if not): ComponentDef's name. */
	public boolean isReady(int group, int file, int unused) {
		return this.ensureFileLoadedAt(group, file, (byte) 0);
	}

	/**
	 * Same single-file addressing as getFile(int, short), but only checks through isValidFile that
	 * the pair is in range; nothing is fetched.
	 */
	public boolean isReady(int i, int unused) {
		if (!ensureIndexLoaded((byte) -73)) {
			return false;
		} else if (1 == this.index.fileCapacities.length) {
			return isValidFile(0, i, (byte) 87);
		} else if (!isEntryValid(i, 2035100984)) {
			return false;
		} else if (this.index.fileCapacities[i] == 1) {
			return isValidFile(i, 0, (byte) 63);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Same flow as getFileDataWithKeys2.
	 */
	public synchronized byte[] getFileDataWithKeys3(int indexId, int fileId, int[] xteaKeys) {
		if (!isValidFile(indexId, fileId, (byte) 9)) return null;
		byte[] data = null;
		if ((this.subEntries[indexId] == null || this.subEntries[indexId][fileId] == null)
				&& !loadGroupFiles(indexId, fileId, xteaKeys, (short) 12236)) {
			loadEntry(indexId, -2035386563);
			if (!loadGroupFiles(indexId, fileId, xteaKeys, (short) 11654)) return null;
		}
		if (this.subEntries[indexId] == null) {
			throw new RuntimeException("");
		} else {
			if (this.subEntries[indexId][fileId] != null) {
				data = AnimationFrame.toByteArray(this.subEntries[indexId][fileId], false, (byte) 1);
				if (null == data) {
					throw new RuntimeException("");
				}
			}
			if (data != null) {
				if (1368640267 * mode == 1) {
					this.subEntries[indexId][fileId] = null;
					if (1 == this.index.fileCapacities[indexId]) {
						this.subEntries[indexId] = null;
					}
				} else if (mode * 1368640267 == 2) {
					this.subEntries[indexId] = null;
				}
			}
			return data;
		}
	}

	/**
	 * Same addressing and results as getFile(int, short), with the error wrapping.
	 */
	public synchronized byte[] getSingleFileData(int id, short unused) {
		try {
			if (!ensureIndexLoaded((byte) -102)) return null;
			if (this.index.fileCapacities.length == 1) {
				return getFileDataFor(0, id, (byte) -93);
			} else if (!isEntryValid(id, -910270953)) {
				return null;
			} else if (this.index.fileCapacities[id] == 1) {
				return getFileDataFor(id, 0, (byte) -38);
			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.e(" + ')');
		}
	}

	/**
	 * Reads a file without keys through getFileData and wraps any RuntimeException.
	 */
	public byte[] getFileDataFor(int indexId, int fileId, byte unused) {
		try {
			return getFileData(indexId, fileId, null, (byte) -83);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.u(" + ')');
		}
	}

	/**
	 * Same as clearGroup3, with the error wrapping.
	 */
	public synchronized void clearEntry(int id, int unused) {
		try {
			if (!this.isEntryValid(id, 976350416)) return;
			if (this.subEntries != null) {
				this.subEntries[id] = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.a(" + ')');
		}
	}

	/**
	 * Script op: takes the object at the objStack position reached after localPtr is decreased,
	 * casts it to ScriptRunner, and writes its y field (through the product shown) into the int
	 * stack slot just below the increased stackPtr.
	 */
	static final void pushNodeValue(ScriptStack state, int unused) {
		try {
			ScriptRunner runner = (ScriptRunner) state.objStack[-1728759187 * (state.localPtr -= -169353371)];
			state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = 1773962627 * runner.y;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.vd(" + ')');
		}
	}

	/**
	 * The name is lowercased and hashed; -1 comes back for a missing table or an id that fails
	 * isEntryValid.
	 */
	public int findGroup(String indexName, int unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -73)) return -1;
			indexName = indexName.toLowerCase();
			int groupId = this.index.groupNames.lookup(NameHash.compute(indexName, 1133903828), (byte) -14);
			if (!this.isEntryValid(groupId, -151643334)) return -1;
			return groupId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.v(" + ')');
		}
	}

	/**
	 * Same as reloadEntry.
	 */
	synchronized void reloadFile(int entryIndex) {
		if (this.useRawLoad) {
			this.entries[entryIndex] = this.loader.readGroup(entryIndex, (byte) 43);
		} else {
			this.entries[entryIndex] = EntryWrapper.wrap(this.loader.readGroup(entryIndex, (byte) 63), false, (byte) -105);
		}
	}

	/**
	 * Script op: writes 1 or 0 for UpdatePacket.hasPassword into the int stack slot just below the
	 * increased stackPtr.
	 */
	static final void pushBoolFlag(ScriptStack state, int unused) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = UpdatePacket.hasPassword ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.asz(" + ')');
		}
	}

	/**
	 * Same test as hasFileByName3, with the error wrapping; file is reassigned to its lowercased
	 * form.
	 */
	public boolean hasFileIn(String indexName, String file, int unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -94)) return false;
			String groupName = indexName.toLowerCase();
			file = file.toLowerCase();
			int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 2);
			if (groupId < 0) return false;
			int fileId = this.index.fileNames[groupId].lookup(NameHash.compute(file, 1133903828), (byte) 76);
			if (fileId < 0) return false;
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.g(" + ')');
		}
	}

	/**
	 * Resolves the name to a group and returns whether its packed bytes are held after at most one
	 * fetch.
	 */
	public boolean isFileReadyByName(String dataName, int unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -107)) return false;
			String groupName = dataName.toLowerCase();
			return isEntryLoaded(this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -27), -1972907350);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.as(" + ')');
		}
	}

	static ValueKind[] getDefaultTypes(int unused) {
		try {
			return ValueKind.allValues(); // the kinds ValueKind holds (it has three)
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.y(" + ')');
		}
	}

	/**
	 * Same shape as isReady(int, int): a range check through isValidFile only.
	 */
	public boolean isSingleFileLoaded2(int entryId) {
		if (!this.ensureIndexLoaded((byte) -114)) return false;
		if (1 == this.index.fileCapacities.length) return this.isValidFile(0, entryId, (byte) 100);
		if (!this.isEntryValid(entryId, -1573584658)) return false;
		if (this.index.fileCapacities[entryId] == 1) return this.isValidFile(entryId, 0, (byte) 55);
		throw new RuntimeException();
	}

	/**
	 * Same as findGroupChecked, without the error wrapping.
	 */
	public int findGroupOrNeg(int id) {
		if (!ensureIndexLoaded((byte) -79)) return -1;
		int groupId = this.index.groupNames.lookup(id, (byte) 77);
		if (!this.isEntryValid(groupId, -74711605)) return -1;
		return groupId;
	}

	/**
	 * Same shape as isReady(int, int).
	 */
	public boolean containsGroup(int id, int unused) {
		if (!this.ensureIndexLoaded((byte) -55)) return false;
		if (1 == this.index.fileCapacities.length) return this.isValidFile(0, id, (byte) 14);
		if (!this.isEntryValid(id, -1045336493)) return false;
		if (this.index.fileCapacities[id] == 1) return this.isValidFile(id, 0, (byte) 97);
		throw new RuntimeException();
	}

	/**
	 * Same shape as isReady(int, int), with the error wrapping.
	 */
	public boolean ensureSingleFile(int id, byte unused) {
		try {
			if (!this.ensureIndexLoaded((byte) -28)) return false;
			if (1 == this.index.fileCapacities.length) return this.isValidFile(0, id, (byte) 55);
			if (!this.isEntryValid(id, 1543197180)) return false;
			if (this.index.fileCapacities[id] == 1) return this.isValidFile(id, 0, (byte) 123);
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.z(" + ')');
		}
	}

	/**
	 * Single-file addressing as in getFile(int, short), answered by ensureFileLoadedAt, so one
	 * fetch may be attempted.
	 */
	public synchronized boolean isFileAvailable(int id, int unused) {
		if (!this.ensureIndexLoaded((byte) -41)) return false;
		if (1 == this.index.fileCapacities.length) return this.ensureFileLoadedAt(0, id, (byte) 81);
		if (!this.isEntryValid(id, 1943453171)) return false;
		if (1 == this.index.fileCapacities[id]) return this.ensureFileLoadedAt(id, 0, (byte) 42);
		throw new RuntimeException();
	}

	/** The same as isFileAvailable. */
	public boolean tryLoadFile(int id, int unused) {
		return this.isFileAvailable(id, unused);
	}

	/**
	 * Same as getGroupSize.
	 */
	public int groupCount(int unused) {
		if (!this.ensureIndexLoaded((byte) -121)) return -1;
		return this.index.fileCapacities.length;
	}

	/**
	 * Applies the update blocks of each NPC listed in client.pendingUpdates, reading from the
	 * connection's inBuffer. For each NPC, a flag word is followed by one block per set bit in the
	 * fixed order below. The order must match the incoming bytes exactly, because every read
	 * advances the shared position; reading one block out of turn shifts all later reads.
	 */
	static final void processUpdates(byte unused) {
		try {
			BitBuffer buffer = client.connection.inBuffer;

			for (int i = 0; i < -306042657 * client.pendingUpdateCount; ++i) {
				int npcIndex = client.pendingUpdates[i];
				Npc npc = (Npc) ((CacheNode) client.npcTable.findNode(npcIndex)).value;
				// This short is read and discarded before the flags.
				buffer.readUnsignedShort(1520965451);
				// Example: bytes 0x10 and 0x08 give 0x10 + (0x08 << 8) = 0x0810. Bit 0x800 is now
				// set, so a third byte fills bits 16-23, and when that sets 0x800000 a fourth byte
				// fills bits 24-31.
				int flags = buffer.readUnsignedByte(275397242);
				// further flag bytes follow when the extension bits are set
				if (0 != (flags & 0x10)) {
					flags += buffer.readUnsignedByte(275397242) << 8;
				}

				if (0 != (flags & 0x800)) {
					flags += buffer.readUnsignedByte(275397242) << 16;
				}

				if ((flags & 0x800000) != 0) {
					flags += buffer.readUnsignedByte(275397242) << 24;
				}

				// Four optional ids and a flag byte are handed to MapEntryOp.applyRouteOp for this
				// NPC.
				if (0 != (flags & 4)) {
					int[] icons = new int[4];

					for (int j = 0; j < 4; ++j) {
						icons[j] = buffer.readOptionalId((byte) -92);
					}

					MapEntryOp.applyRouteOp(npc, icons, buffer.readFlagByte((byte) 44), true, 1857293809);
				}

				// Variable block: after the position advance shown, a count byte is taken directly
				// from data. Then count entries are read, each typed by EventKind and decoded by
				// varDecoder, and stored into npc.variables; existing values are not cleared
				// first.
				if (0 != (flags & 0x100000)) {
					buffer.position += 547975218;
					int count = buffer.data[-633134039 * (buffer.position += 273987609) - 1] & 255;

					for (int j = 0; j < count; ++j) {
						int typeId = buffer.readFlagByte((byte) 63);
						EventKind type = EnumLookup.byId(EventKind.values((byte) -6), typeId, 997393120);
						DecodedEntry entry = Decoders.varDecoder.decode(buffer, type, -689575308);
						npc.variables.set(entry.key * 289150807, entry.value, 2115655005);
					}
				}

				// Parallel lists of id, count-byte value and short, all of the read count, are
				// passed together to NpcAnimations.apply.
				if (0 != (flags & 0x200)) {
					int count = buffer.readUnsignedByte(275397242);
					int[] ids = new int[count];
					int[] values = new int[count];
					int[] extras = new int[count];

					for (int j = 0; j < count; ++j) {
						ids[j] = buffer.readOptionalId((byte) -126);
						values[j] = buffer.readCountByte((short) 452);
						extras[j] = buffer.readUnsignedShort(2000701183);
					}

					NpcAnimations.apply(npc, ids, values, extras, -29867338);
				}

				// A read value of 65535 is replaced by the value taken from the definition's
				// combatLevel field.
				if (0 != (flags & 0x400000)) {
					npc.seqId = buffer.readUnsignedShort(-373080012) * -776611979;
					if (65535 == 1649475805 * npc.seqId) {
						npc.seqId = -1128963231 * npc.definition.combatLevel;
					}
				}

				// Hits: type 32767 marks the long form, carrying a second type, a damage, an extra
				// type and an extra damage. Type 32766 gives a hit with type -1 whose damage uses
				// the small read. Any other type is followed by one damage. Each hit then reads a
				// delay and is stamped with client.cycle.
				if (0 != (flags & 2)) {
					int hitCount = buffer.readCountByte((short) 452);
					if (hitCount > 0) {
						for (int j = 0; j < hitCount; ++j) {
							int extraType = -1;
							int reserved = -1;
							int extraDamage = -1;
							int type = buffer.readShortValue((byte) 37);
							int damage;
							if (32767 == type) {
								type = buffer.readShortValue((byte) 51);
								damage = buffer.readShortValue((byte) 11);
								extraType = buffer.readShortValue((byte) 72);
								extraDamage = buffer.readShortValue((byte) 78);
							} else if (type != 32766) {
								damage = buffer.readShortValue((byte) 35);
							} else {
								type = -1;
								damage = buffer.readSmallValue((byte) -99);
							}

							int delay = buffer.readShortValue((byte) 44);
							npc.addHit(type, damage, extraType, extraDamage, client.cycle, delay, 1758871300);
						}
					}

					// Bars: width 32767 removes the bar of that type. Otherwise a delay and
					// current value are read, plus a next value only when width is above 0; with
					// width 0 next equals current.
					int barCount = buffer.readSmallValue((byte) -96);
					if (barCount > 0) {
						for (int j = 0; j < barCount; ++j) {
							int barType = buffer.readShortValue((byte) 111);
							int width = buffer.readShortValue((byte) 99);
							if (width != 32767) {
								int delay = buffer.readShortValue((byte) 85);
								int current = buffer.readFlagByte((byte) 55);
								int next = width > 0 ? buffer.readUnsignedByte(275397242) : current;
								npc.queueHitSplat(barType, client.cycle, width, delay, current, next, -59192122);
							} else {
								npc.removeHitSplat(barType, -1734610021);
							}
						}
					}
				}

				// Graphic slot 3. 65535 means none (-1). The settings byte packs bits 0-2, bits
				// 3-6 (15 means -1) and bit 7 as a flag; e.g. 0x9A gives 2, 3 and true.
				if ((flags & 0x2000000) != 0) {
					int graphicId = buffer.readShortId(465717228);
					int info = buffer.readIntValue(2042355991);
					if (graphicId == 65535) {
						graphicId = -1;
					}
					int settings = buffer.readUnsignedByte(275397242);
					int lowBits = settings & 7;
					int midBits = settings >> 3 & 0xf;
					if (midBits == 15) {
						midBits = -1;
					}
					npc.updateSlot(graphicId, info, lowBits, midBits, 1 == (settings >> 7 & 1), 3, (byte) -56);
				}

				// Two sequence fields are read in order and stored through the products shown.
				if (0 != (flags & 0x80)) {
					npc.idleSeq = buffer.readShortField(427669328) * -1028835127;
					npc.fallbackSeq = buffer.readShortId(824802172) * 885839751;
				}

				// 65535 is replaced by the fixed value shown instead of being stored as read.
				if ((flags & 0x40) != 0) {
					npc.sequence = buffer.readShortField(-157161309) * -85168539;
					if (npc.sequence * -895642771 == 65535) {
						npc.sequence = 85168539;
					}
				}

				// Eight slots: bit j of the mask says whether slot j carries an id and a value;
				// slots whose bit is clear get -1 for both.
				if ((flags & 0x40000) != 0) {
					int mask = buffer.readFlagByte((byte) 81);
					int[] ids = new int[8];
					short[] values = new short[8];

					for (int j = 0; j < 8; ++j) {
						if ((mask & 1 << j) != 0) {
							ids[j] = buffer.readOptionalId((byte) -21);
							values[j] = (short) buffer.readShortEntry((byte) 0);
						} else {
							ids[j] = -1;
							values[j] = -1;
						}
					}

					npc.overlay = new SlotOverrides(ids, values);
				}

				if ((flags & 0x20) != 0) {
					npc.showOverheadText(buffer.readString(-1377205580), 0, 0, 1456369372);
				}

				if ((flags & 0x8000000) != 0) {
					npc.tintHue = buffer.readSignedByteValue((byte) 8);
					npc.tintSaturation = buffer.readSignedByteOffset(-1029294994);
					npc.tintLuminance = buffer.readSignedByteDelta(-1110506046);
					npc.lastAnimType = (byte) buffer.readUnsignedByte(275397242);
					npc.tintStartTick = (client.cycle + buffer.readShortOffset((byte) -14)) * 1412690651;
					npc.tintEndTick = (client.cycle + buffer.readShortField(1817978933)) * -519101603;
				}

				// Same graphic layout for slot 0, but each field uses a different read method than
				// slot 3, so the byte order differs per slot.
				if (0 != (flags & 8)) {
					int graphicId = buffer.readShortOffset((byte) -45);
					int info = buffer.readIntValue(2000063045);
					if (graphicId == 65535) {
						graphicId = -1;
					}
					int settings = buffer.readCountByte((short) 452);
					int lowBits = settings & 7;
					int midBits = settings >> 3 & 0xf;
					if (midBits == 15) {
						midBits = -1;
					}
					npc.updateSlot(graphicId, info, lowBits, midBits, 1 == (settings >> 7 & 1), 0, (byte) -37);
				}

				// The count byte is taken directly from data; each entry then reads a byte, an int
				// and a further value for setSlot.
				if ((flags & 0x20000) != 0) {
					int count = buffer.data[-633134039 * (buffer.position += 273987609) - 1] & 255;
					for (int j = 0; j < count; ++j) {
						npc.setSlot(buffer.readCountByte((short) 452), buffer.readInt((short) 255), buffer.readIntAmount(1374719019), 123395569);
					}
				}

				// An empty name, or one equal to the definition's name, is replaced by the
				// definition's own string.
				if ((flags & 0x80000) != 0) {
					npc.name = buffer.readString(-1377205580);
					if ("".equals(npc.name) || npc.name.equals(npc.definition.name)) {
						npc.name = npc.definition.name;
					}
				}

				// 65535 is replaced by the fixed value shown instead of being stored as read.
				if ((flags & 0x100) != 0) {
					npc.overrideHeight = buffer.readShortOffset((byte) 26) * -1473954023;
					if (65535 == 657304873 * npc.overrideHeight) {
						npc.overrideHeight = 1473954023;
					}
				}

				// Definition change. If the old definition is solid, Projectile.removeForNpc runs
				// first; if the new one is solid, an object is spawned at the first path tile. The
				// two booleans tell setDefinition whether this update carried the name (0x80000)
				// and the 0x400000 block. Size and moveBudget are recomputed from the new
				// definition.
				if (0 != (flags & 1)) {
					if (npc.definition.isSolid(217937876)) {
						Projectile.removeForNpc(npc);
					}
					npc.setDefinition(DefinitionLoaders.npcDefinitions.get(buffer.readOptionalId((byte) -103), 1514886078), (flags & 0x80000) == 0, (flags & 0x400000) == 0, true, -545860212);
					npc.setSize(npc.definition.size * 385169769, 297721964);
					npc.moveBudget = 1637455551 * (-2052799363 * npc.definition.turnSpeed << 3);
					if (npc.definition.isSolid(1774954814)) {
						Location.spawnObject(npc.plane, npc.pathX[0], npc.pathY[0], 0, null, npc, null, 498517438);
					}
				}

				// An id whose top two bits are both set spans 32 bits: a second short is read and
				// joined as the low half. For example, 0xC001 followed by 0x0002 gives 0xC0010002.
				if ((flags & 0x400) != 0) {
					int count = buffer.readSmallValue((byte) -66);
					int[] ids = new int[count];
					int[] values = new int[count];

					for (int j = 0; j < count; ++j) {
						int id = buffer.readShortId(1768529496);
						if ((id & 0xc000) == 49152) {
							ids[j] = id << 16 | buffer.readShortField(1063752010);
						} else {
							ids[j] = id;
						}
						values[j] = buffer.readShortId(1813536000);
					}

					npc.setLayers(ids, values, 1372196283);
				}

				// Graphic slot 1, with the same settings layout as slot 3.
				if (0 != (flags & 0x2000)) {
					int graphicId = buffer.readShortId(487288217);
					int info = buffer.readInt((short) 255);
					if (65535 == graphicId) {
						graphicId = -1;
					}
					int settings = buffer.readSmallValue((byte) -50);
					int lowBits = settings & 7;
					int midBits = settings >> 3 & 0xf;
					if (15 == midBits) {
						midBits = -1;
					}
					npc.updateSlot(graphicId, info, lowBits, midBits, (settings >> 7 & 1) == 1, 1, (byte) -113);
				}

				// Graphic slot 4, with the same settings layout as slot 3.
				if ((flags & 0x4000000) != 0) {
					int graphicId = buffer.readShortOffset((byte) -16);
					int info = buffer.readIntWord(926198454);
					if (graphicId == 65535) {
						graphicId = -1;
					}
					int settings = buffer.readFlagByte((byte) 21);
					int lowBits = settings & 7;
					int midBits = settings >> 3 & 0xf;
					if (midBits == 15) {
						midBits = -1;
					}
					npc.updateSlot(graphicId, info, lowBits, midBits, (settings >> 7 & 1) == 1, 4, (byte) -9);
				}

				// Like the 0x100000 block, but npc.variables is cleared first and the entry type
				// is read with readCountByte.
				if ((flags & 0x200000) != 0) {
					npc.variables.clear(1276158267);
					buffer.position += 547975218;
					int count = buffer.data[-633134039 * (buffer.position += 273987609) - 1] & 255;

					for (int j = 0; j < count; ++j) {
						int typeId = buffer.readCountByte((short) 452);
						EventKind type = EnumLookup.byId(EventKind.values((byte) -10), typeId, 1199874596);
						DecodedEntry entry = Decoders.varDecoder.decode(buffer, type, 191816423);
						npc.variables.set(entry.key * 289150807, entry.value, 1691716844);
					}
				}

				// If mask bit 1 is set, no data follows. Otherwise the model, recolor and
				// retexture lists are read when bits 2, 4 and 8 are set, each sized from the
				// current definition.
				if ((flags & 0x10000) != 0) {
					int modelCount = npc.definition.models.length;
					int recolorCount = 0;
					if (npc.definition.recolors != null) {
						recolorCount = npc.definition.recolors.length;
					}
					int retextureCount = 0;
					if (npc.definition.retextures != null) {
						retextureCount = npc.definition.retextures.length;
					}
					int mask = buffer.readUnsignedByte(275397242);
					if ((mask & 1) != 1) {
						buffer.position += 547975218;
						int[] models = null;
						if (2 == (mask & 2)) {
							models = new int[modelCount];

							for (int j = 0; j < modelCount; ++j) {
								models[j] = buffer.readOptionalId((byte) -23);
							}
						}

						short[] recolors = null;
						if (4 == (mask & 4)) {
							recolors = new short[recolorCount];

							for (int j = 0; j < recolorCount; ++j) {
								recolors[j] = (short) buffer.readShortOffset((byte) 28);
							}
						}

						short[] retextures = null;
						if (8 == (mask & 8)) {
							retextures = new short[retextureCount];

							for (int j = 0; j < retextureCount; ++j) {
								retextures[j] = (short) buffer.readShortField(575320594);
							}
						}

						long overrideId = (Npc.globalIndex -= 79170695) * -1829435703 - 1;
						new ArrayHolder(overrideId, models, null, (int[][]) null, (int[][]) null, recolors, retextures);
					}
				}

				// Model override: mask bit 1 clears npc.model. Otherwise bit 2 reads one model id
				// per definition model, and bit 0x10 adds a scale, three offsets and three
				// rotations for every id other than -1; bits 4 and 8 read recolors and retextures.
				// The counts come from the definition as it stands after any 0x1 change earlier in
				// this update.
				if (0 != (flags & 0x1000)) {
					int modelCount = npc.definition.models.length;
					int recolorCount = 0;
					if (null != npc.definition.recolors) {
						recolorCount = npc.definition.recolors.length;
					}
					int retextureCount = 0;
					if (npc.definition.retextures != null) {
						retextureCount = npc.definition.retextures.length;
					}
					int mask = buffer.readUnsignedByte(275397242);
					if (1 == (mask & 1)) {
						npc.model = null;
					} else {
						buffer.position += 547975218;
						int[] models = null;
						float[] scales = null;
						int[][] offsets = (int[][]) null;
						int[][] rotations = (int[][]) null;
						if ((mask & 2) == 2) {
							models = new int[modelCount];
							if (16 == (mask & 0x10)) {
								scales = new float[modelCount];
								offsets = new int[modelCount][3];
								rotations = new int[modelCount][3];
							}

							for (int j = 0; j < modelCount; ++j) {
								models[j] = buffer.readOptionalId((byte) -77);
								if ((mask & 0x10) == 16 && models[j] != -1) {
									scales[j] = buffer.readFloat((byte) -1);

									for (int k = 0; k < 3; ++k) {
										offsets[j][k] = buffer.readVectorComponent((byte) 1);
									}

									for (int k = 0; k < 3; ++k) {
										rotations[j][k] = buffer.readRotationComponent(17956846);
									}
								}
							}
						}

						short[] recolors = null;
						if ((mask & 4) == 4) {
							recolors = new short[recolorCount];

							for (int j = 0; j < recolorCount; ++j) {
								recolors[j] = (short) buffer.readUnsignedShort(1442386441);
							}
						}

						short[] retextures = null;
						if (8 == (mask & 8)) {
							retextures = new short[retextureCount];

							for (int j = 0; j < retextureCount; ++j) {
								retextures[j] = (short) buffer.readShortId(1108704739);
							}
						}

						long overrideId = (Npc.globalCount -= 2089134829) * -1261519589 - 1;
						npc.model = new ArrayHolder(overrideId, models, scales, offsets, rotations, recolors, retextures);
					}
				}

				// Forced movement: start and end positions are read as offsets and then shifted by
				// pathX[0] and pathY[0]. The start and end ticks are offsets from client.cycle,
				// and forceMoveStep restarts at 0.
				if ((flags & 0x8000) != 0) {
					npc.forceStartX = buffer.readSignedByteDelta(1284189444) * 1257873011;
					npc.forceStartY = buffer.readSignedByteValue((byte) 8) * 1415097049;
					npc.forceEndX = buffer.readSignedByteOffset(-1426394141) * -731813073;
					npc.forceEndY = buffer.readSignedByteValue((byte) 8) * 30975153;
					npc.forceStartTick = (buffer.readShortOffset((byte) 2) + client.cycle) * -532123981;
					npc.forceEndTick = (buffer.readUnsignedShort(968728029) + client.cycle) * -1850084789;
					npc.forceDirection = buffer.readUnsignedShort(2016322552) * -1399095159;
					npc.forceStartX += npc.pathX[0] * 1257873011;
					npc.forceStartY += 1415097049 * npc.pathY[0];
					npc.forceEndX += -731813073 * npc.pathX[0];
					npc.forceEndY += 30975153 * npc.pathY[0];
					npc.hitCooldown = 2034433471;
					npc.forceMoveStep = 0;
				}

				// Graphic slot 2, with the same settings layout as slot 3.
				if (0 != (flags & 0x1000000)) {
					int graphicId = buffer.readShortOffset((byte) 22);
					int info = buffer.readIntField((short) 11019);
					if (graphicId == 65535) {
						graphicId = -1;
					}
					int settings = buffer.readUnsignedByte(275397242);
					int lowBits = settings & 7;
					int midBits = settings >> 3 & 0xf;
					if (15 == midBits) {
						midBits = -1;
					}
					npc.updateSlot(graphicId, info, lowBits, midBits, 1 == (settings >> 7 & 1), 2, (byte) -5);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.kl(" + ')');
		}
	}

	/**
	 * Returns the group's capacity, or 0 for an id that fails isEntryValid.
	 */
	public int getFileSize(int id) {
		if (!isEntryValid(id, 1586080402)) return 0;
		return index.fileCapacities[id];
	}

	/**
	 * Returns the length plus one, e.g. "abc" gives 4. A null text throws NullPointerException,
	 * which is wrapped.
	 */
	public static int textLength(String text, short unused) {
		try {
			return text.length() + 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.i(" + ')');
		}
	}

	/**
	 * Pushes three ints in order: the current time divided by 60000; the same time less
	 * Clock.offset and SessionClock.lastTimestamp (each through the product shown), divided by
	 * 60000; and 1 or 0 for LoginState.active. Each push increases stackPtr before writing.
	 */
	static final void pushTimeValues(ScriptStack state, int unused) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = (int) (-889550994380959115L * Timing.currentTime / 60000L);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = (int) ((-889550994380959115L * Timing.currentTime - Clock.offset((byte) 2)
					- SessionClock.lastTimestamp * -1396356449752564527L) / 60000L);
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = LoginState.active ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.asd(" + ')');
		}
	}

	/**
	 * A mode outside 0 to 2 is rejected with IllegalArgumentException, which is wrapped. The table
	 * is not read here, so construction does no loader I/O, and the first accessor triggers the
	 * load.
	 */
	public ResourceCache2(ScriptHelper loader, boolean useRawLoad, int mode) {
		try {
			this.index = null;
			if (mode >= 0 && mode <= 2) {
				this.loader = loader;
				this.useRawLoad = useRawLoad;
				this.mode = mode * 1090791587;
			} else {
				throw new IllegalArgumentException("");
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.<init>(" + ')');
		}
	}

	/**
	 * Forwards the group id to loader.requestGroup without any check.
	 */
	public void requestGroup(int i) {
		this.loader.requestGroup(i, -2101595096);
	}

	/**
	 * The first targetable map element (FlagSet.firstTargetable: the same walk of FlagSet's entity
	 * list) as a ResourceEntry, or null when there is none.
	 */
	public static ResourceEntry getActiveEntry(byte unused) {
		SceneEntity entity = FlagSet.firstTargetable();
		return entity == null ? null : new ResourceEntry(entity);
	}

	/**
	 * Blends two packed RGB colors by alpha from 0 to 255. Red and blue are scaled together under
	 * one mask and green separately, then both parts are shifted down 8 bits and summed. Example:
	 * src 0xFF0000, dst 0, alpha 128 gives 0x7F0000. Since alpha plus inverse is 255, each channel
	 * sum stays at most 254, so channels never carry into one another.
	 */
	public static int blendColor(int dst, int src, int alpha, int pad) {
		try {
			int inverse = 255 - alpha;
			int srcPart = (alpha * (src & 16711935) & -16711936 | (src & '\uff00') * alpha & 16711680) >>> 8;
			int dstPart = (inverse * (dst & 16711935) & -16711936 | (dst & '\uff00') * inverse & 16711680) >>> 8;
			return srcPart + dstPart;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.n(" + ')');
		}
	}


	static final void pushServerTime(ScriptStack state, int unused) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.flagsTable.getValue(1887969043); // the tick-clock setting (FrameTimer)
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.us(" + ')');
		}
	}

	/**
	 * Range check for a group/file pair against fileCapacities. A group of capacity 0 always
	 * fails, because no file id is below 0.
	 */
	public synchronized boolean isValidFile(int groupId, int fileId, byte unused) {
		try {
			if (!ensureIndexLoaded((byte) -67)) return false;
			if (groupId >= 0 && fileId >= 0 && groupId < this.index.fileCapacities.length && fileId < this.index.fileCapacities[groupId]) {
				return true;
			}
			if (verbose) {
				throw new IllegalArgumentException(groupId + " " + fileId);
			}
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.k(" + ')');
		}
	}

	/**
	 * Same as isFileAvailable, with the error wrapping.
	 */
	public synchronized boolean ensureFileLoaded(int id, int unused) {
		try {
			if (!ensureIndexLoaded((byte) -125)) return false;
			if (1 == this.index.fileCapacities.length) return ensureFileLoadedAt(0, id, (byte) 15);
			if (!isEntryValid(id, 1638547529)) return false;
			if (1 == this.index.fileCapacities[id]) return ensureFileLoadedAt(id, 0, (byte) 49);
			throw new RuntimeException();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.w(" + ')');
		}
	}

	/**
	 * Averages the per-group percentages over the groups with at least one file; when no group has
	 * files it reports 100.
	 */
	public synchronized int getPercent(byte unused) {
		try {
			if (!ensureIndexLoaded((byte) -114)) return 0;
			int total = 0;
			int loaded = 0;
			// The loop bound is entries.length, which comes from groupSlots, so fileCounts must
			// have at least that many entries.
			for (int i = 0; i < entries.length; i++) {
				if (this.index.fileCounts[i] > 0) {
					total += 100;
					loaded += getEntryPercent(i, 1438193367);
				}
			}
			if (total == 0) return 100;
			// Example: two groups at 100 and 50 give total 200 and loaded 150, so 150 * 100 / 200
			// = 75; integer division rounds down.
			return loaded * 100 / total;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.i(" + ')');
		}
	}

	/**
	 * Same computation as getPercent, without the error wrapping.
	 */
	public synchronized int getTotalPercent() {
		if (!ensureIndexLoaded((byte) -70)) return 0;
		int total = 0;
		int loaded = 0;
		for (int i = 0; i < entries.length; i++) {
			if (this.index.fileCounts[i] > 0) {
				total += 100;
				loaded += getEntryPercent(i, 10694366);
			}
		}
		if (total == 0) return 100;
		return loaded * 100 / total;
	}

	/**
	 * Same as getFileIds3, with the error wrapping.
	 */
	public synchronized int[] getFileIds(int id, byte unused) {
		try {
			if (!isEntryValid(id, -484076006)) return null;
			int[] ids = this.index.fileIds[id];
			if (ids == null) {
				ids = new int[this.index.fileCounts[id]];
				for (int i = 0; i < ids.length; i++) {
					ids[i] = i;
				}
			}
			return ids;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.r(" + ')');
		}
	}

	/**
	 * Same as getFileIds3.
	 */
	public synchronized int[] getFileIds(int id) {
		if (!isEntryValid(id, 1146627829)) return null;
		int[] ids = this.index.fileIds[id];
		if (ids == null) {
			ids = new int[this.index.fileCounts[id]];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = i;
			}
		}
		return ids;
	}

	/**
	 * Same as getFileIds3.
	 */
	public synchronized int[] getFileIds4(int id) {
		if (!isEntryValid(id, -332818500)) return null;
		int[] ids = this.index.fileIds[id];
		if (ids == null) {
			ids = new int[this.index.fileCounts[id]];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = i;
			}
		}
		return ids;
	}

	/**
	 * Nulls the group and/or file name hashes and lookups in the table; the table itself stays
	 * loaded. Afterwards, every by-name method here that reaches the cleared groupNames or
	 * fileNames throws, so this may only run once those names are no longer needed.
	 */
	public void setDiscard(boolean groupNames, boolean fileNames, int unused) {
		try {
			if (!ensureIndexLoaded((byte) -122)) return;
			if (groupNames) {
				this.index.groupNameHashes = null;
				this.index.groupNames = null;
			}
			if (fileNames) {
				this.index.fileNameHashes = (int[][]) null;
				this.index.fileNames = null;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.c(" + ')');
		}
	}

	/**
	 * Same as setDiscard, without the error wrapping.
	 */
	public void discardNames2(boolean groupNames, boolean fileNames) {
		if (!ensureIndexLoaded((byte) -28)) return;
		if (groupNames) {
			this.index.groupNameHashes = null;
			this.index.groupNames = null;
		}
		if (fileNames) {
			this.index.fileNameHashes = (int[][]) null;
			this.index.fileNames = null;
		}
	}

	/**
	 * Same as setDiscard, without the error wrapping.
	 */
	public void discardNames3(boolean groupNames, boolean fileNames) {
		if (!ensureIndexLoaded((byte) -40)) return;
		if (groupNames) {
			this.index.groupNameHashes = null;
			this.index.groupNames = null;
		}
		if (fileNames) {
			this.index.fileNameHashes = (int[][]) null;
			this.index.fileNames = null;
		}
	}

	/** The same as loadArchive: asks for the group with this id, true once it is there. */
	public boolean request(int groupId, int unused) {
		return this.loadArchive(groupId, unused);
	}

	/** The same as loadByName: asks for the named file, true once it is there. */
	public boolean request(String dataName, int unused) {
		return this.loadByName(dataName, unused);
	}

	/**
	 * Same two-way name interpretation as hasFileNamed, with the error wrapping.
	 */
	public boolean loadByName(String dataName, int unused) {
		try {
			if (-1 != findGroup("", -1071444153)) {
				return ensureFileLoadedAt2("", dataName, -1039589487);
			}
			return ensureFileLoadedAt2(dataName, "", -1039589487);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.aw(" + ')');
		}
	}

	/** The same as getPercentByName, under the name LoadPhase uses for the world map's area. */
	public int getGroupProgress(String dataName, short unused) {
		return this.getPercentByName(dataName, unused);
	}

	/**
	 * Resolves the lowercased name and returns getEntryPercent for that id, which is 0 for an
	 * unknown group.
	 */
	public int getPercentByName(String dataName, short unused) {
		try {
			if (!ensureIndexLoaded((byte) -9)) return 0;
			String groupName = dataName.toLowerCase();
			return getEntryPercent(this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) -4), 1559345419);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "of.at(" + ')');
		}
	}

	/**
	 * Same range check as isValidFile, without the error wrapping.
	 */
	public synchronized boolean isValidFileEntry2(int groupId, int fileId) {
		if (!ensureIndexLoaded((byte) -93)) return false;
		if (groupId >= 0 && fileId >= 0 && groupId < this.index.fileCapacities.length && fileId < this.index.fileCapacities[groupId]) {
			return true;
		}
		if (verbose) {
			throw new IllegalArgumentException(groupId + " " + fileId);
		}
		return false;
	}

	/**
	 * Same as getFileCount: the table revision, or IllegalStateException.
	 */
	public int getChecksum(int unused) {
		if (!ensureIndexLoaded((byte) -33)) {
			throw new IllegalStateException("");
		}
		return -1476268617 * this.index.revision;
	}

	/**
	 * Same as findGroupChecked, without the error wrapping.
	 */
	public int findGroupOrNeg2(int id) {
		if (!ensureIndexLoaded((byte) -128)) return -1;
		int groupId = this.index.groupNames.lookup(id, (byte) 5);
		if (!isEntryValid(groupId, 548117614)) return -1;
		return groupId;
	}

	/**
	 * Same as findGroupChecked, without the error wrapping.
	 */
	public int findGroupOrNeg3(int id) {
		if (!ensureIndexLoaded((byte) -113)) return -1;
		int groupId = this.index.groupNames.lookup(id, (byte) -87);
		if (!isEntryValid(groupId, -2107072856)) return -1;
		return groupId;
	}

	/**
	 * Same checks and single fetch attempt as isFileReady.
	 */
	public synchronized boolean ensureFileReady3(int indexId, int fileId) {
		if (!isValidFile(indexId, fileId, (byte) 16)) return false;
		if (subEntries[indexId] != null && null != subEntries[indexId][fileId]) return true;
		if (null != entries[indexId]) return true;
		loadEntry(indexId, 1289804453);
		if (entries[indexId] != null) return true;
		return false;
	}

	/**
	 * Same as loadArchive.
	 */
	public synchronized boolean isGroupReady(int entryIndex, int unused) {
		if (!isEntryValid(entryIndex, 838149974)) return false;
		if (null != entries[entryIndex]) return true;
		loadEntry(entryIndex, -349627053);
		if (null != entries[entryIndex]) return true;
		return false;
	}

	/**
	 * Same as loadArchive.
	 */
	public synchronized boolean prepareGroup3(int entryIndex) {
		if (!isEntryValid(entryIndex, -1316797296)) return false;
		if (null != entries[entryIndex]) return true;
		loadEntry(entryIndex, -1209960485);
		if (null != entries[entryIndex]) return true;
		return false;
	}

	/** The same as isComplete: every group asked for, true once all are held. */
	public boolean isFullyLoaded(int unused) {
		return this.isComplete(unused);
	}

	/** The same as getPercent. */
	public int loadPercent(int unused) {
		return this.getPercent((byte) unused);
	}

	/** The same as findGroup: the group with this name, or -1. */
	public int lookupId(String name, int unused) {
		return this.findGroup(name, unused);
	}

	/**
	 * Same as getFileDataBool: every listed group is fetched if missing, and true means all are
	 * held.
	 */
	public synchronized boolean isComplete(int unused) {
		if (!ensureIndexLoaded((byte) -117)) return false;
		boolean allLoaded = true;
		for (int i = 0; i < this.index.groupIds.length; i++) {
			int groupId = this.index.groupIds[i];
			if (null == entries[groupId]) {
				loadEntry(groupId, 1439677018);
				if (entries[groupId] == null) allLoaded = false;
			}
		}
		return allLoaded;
	}

	/**
	 * Same as reloadEntry.
	 */
	synchronized void reloadEntry2(int i) {
		if (useRawLoad) {
			entries[i] = loader.readGroup(i, (byte) -75);
		} else {
			entries[i] = EntryWrapper.wrap(loader.readGroup(i, (byte) -11), false, (byte) -74);
		}
	}

	/**
	 * Same as reloadEntry.
	 */
	synchronized void reloadEntry3(int i) {
		if (useRawLoad) {
			entries[i] = loader.readGroup(i, (byte) 90);
		} else {
			entries[i] = EntryWrapper.wrap(loader.readGroup(i, (byte) 71), false, (byte) -127);
		}
	}

	/**
	 * Same as getGroupSize.
	 */
	public int getGroupCountValue2() {
		if (!ensureIndexLoaded((byte) -108)) return -1;
		return this.index.fileCapacities.length;
	}

	/**
	 * Same as isGroupReadyByNameCheck: only tests that the name maps to a nonnegative id.
	 */
	public boolean isGroupReadyByNameCheck2(String dataName) {
		if (!ensureIndexLoaded((byte) -87)) return false;
		String groupName = dataName.toLowerCase();
		if (this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 33) < 0) return false;
		return true;
	}

	/**
	 * Same as hasFileByName3.
	 */
	public boolean hasFileByName2(String dataName, String fileName) {
		if (!ensureIndexLoaded((byte) -77)) return false;
		String groupName = dataName.toLowerCase();
		String lowerFileName = fileName.toLowerCase();
		int groupId = this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 65);
		if (groupId < 0) return false;
		if (this.index.fileNames[groupId].lookup(NameHash.compute(lowerFileName, 1133903828), (byte) -58) < 0) return false;
		return true;
	}

	/** The same as isGroupReadyByName, under the name the world map's loading uses. */
	public boolean isGroupReady(String dataName, int unused) {
		return this.isGroupReadyByName(dataName);
	}

	/** The same as isGroupReadyByName. */
	public boolean isLoaded(String dataName, int unused) {
		return this.isGroupReadyByName(dataName);
	}

	/**
	 * Resolves the lowercased name and returns isEntryLoaded, which tries one fetch for a valid
	 * group that is not yet held.
	 */
	public boolean isGroupReadyByName(String dataName) {
		if (!ensureIndexLoaded((byte) -65)) return false;
		String groupName = dataName.toLowerCase();
		return isEntryLoaded(this.index.groupNames.lookup(NameHash.compute(groupName, 1133903828), (byte) 50), -24404897);
	}

	/** getGroupProgress under the name the world map loader uses: percent of the named group loaded. */
	public int getProgress(String dataName, short unused) {
		return this.getGroupProgress(dataName, unused);
	}
}
