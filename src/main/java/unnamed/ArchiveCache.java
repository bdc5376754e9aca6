/*
 * Keeps one archive's index and files available by loading the index lazily, then serving,
 * checking and storing files by id. The index comes from a request kept in pending, which is
 * either started by the constructor from referenceFile through sink or made through store, and is
 * polled until it parses into archive. File reads go through requestEntry, which picks the local
 * dataFile, the handler or store as a source. It verifies each result against the index and
 * records a per-file state in states. processPending and its twins run background passes that
 * first read every listed file locally and then, if preload is on, refetch the failed ones, while
 * the request loops serve ids queued by requestFile and its twins. Most file methods need the
 * index first, so they return early until getEntry returns non-null. The static methods at the end
 * are script ops that read arguments from a ScriptStack and write results back to it.
 */
package unnamed;

import java.util.zip.CRC32;

/**
 * Overrides ScriptHelper's index getters and file readers; all of them share archive, pending,
 * entries and states, so a change to one load path must keep the others consistent.
 */
public class ArchiveCache extends ScriptHelper {

	/**
	 * Once sink.pendingCount reaches this value, the scan loops in processPending and sweepEntries stop
	 * queueing local reads for the rest of the call.
	 */
	static final int batchLimit = 250;
	/**
	 * Network source for the index (group 255) and for files; while hasEnoughPrimary is true no
	 * new request is created and callers get null.
	 */
	ClientSession store;
	/**
	 * When set, mode 0 reads that skip the local copy go through fetchTile, mode 2 does nothing,
	 * and enablePreload refuses to start.
	 */
	MapTileFetcher handler;
	/**
	 * Local store used for reads (findOrFetchChecked, queueRead) and writes (queueWriteChecked);
	 * its pendingCount throttles the scan pass.
	 */
	CacheLocation sink;
	/**
	 * Stored scaled in the constructor and always read back through the same multiplier; it is the
	 * file id of this archive's index inside group 255 and the group id of its file requests.
	 */
	int slot;
	/**
	 * Local copy of the index; when set, the constructor starts reading it, and an index parsed
	 * from a request that is not a CompressedEntry is written back to it.
	 */
	Position referenceFile;
	boolean sweepEnabled;
	/**
	 * In-flight request for the index; null when none has been started, after a failed attempt
	 * that made no new request, and once the index has parsed.
	 */
	AbstractCodec pending;
	/**
	 * Passed to the ArchiveIndex2 constructor together with archiveId; also compared byte by byte
	 * in the match methods.
	 */
	byte[] keyBytes;
	/**
	 * For a CompressedEntry index, the parsed revision must equal this value or the index is
	 * rejected and re-requested.
	 */
	int keyChecksum;
	/**
	 * Parsed index; once set it is returned as is by every index getter until updateKey clears it.
	 */
	ArchiveIndex2 archive;
	/**
	 * States of a file in states: EMPTY means not yet checked, FILLED means verified, FAILED means
	 * the local copy was rejected.
	 */
	static final byte STATE_EMPTY = 0;
	static final byte STATE_FILLED = 1;
	/**
	 * Changed by one fixed step each time a file becomes FILLED, and reset to 0 with every new
	 * states array; read back through getReadyCount.
	 */
	int readyCount = 0;
	/**
	 * One state byte per file slot, sized by archive.fileCapacity; allocated only when the index
	 * loads and dataFile is set, so code that indexes it must check dataFile first.
	 */
	byte[] states;
	/**
	 * Interval between sweeps, in the units of Clock.currentTimeAdjusted.
	 */
	static final int TICK_MS = 1000;
	/**
	 * Live requests keyed by file id, so repeated calls for one file poll the same entry instead
	 * of starting new ones.
	 */
	NodeHashTable entries = new NodeHashTable(16);
	/**
	 * Set by enablePreload or beginPreload; the preload pass runs only once scanning is false and
	 * clears this flag when every listed file is FILLED.
	 */
	boolean preloading;
	static final byte STATE_FAILED = -1;
	/**
	 * True from construction whenever dataFile is set; cleared once a full pass leaves no file
	 * EMPTY.
	 */
	boolean scanning;
	/**
	 * Next index into archive.entryFlags for the current pass, stored scaled; reset to 0 when a
	 * pass finishes so the next phase starts from the beginning.
	 */
	int scanCursor = 0;
	Position dataFile;
	/**
	 * Files that were still unresolved when a pass visited them, retried first on the next call;
	 * null means no background work, and the request loops then do nothing.
	 */
	EntryRegistry pendingQueue;
	/**
	 * Only enablePreload and beginPreload assign it, and both set it to true.
	 */
	boolean active;
	/**
	 * Stored scaled; compared against Clock.currentTimeAdjusted to decide when the next sweep
	 * runs.
	 */
	long nextSweepTime = 0L;
	/**
	 * Stored scaled like slot and compared in the match methods and passed to ArchiveIndex2.
	 */
	int archiveId;
	/**
	 * Explicit file requests, one node per id; they are served only while pendingQueue is
	 * non-null.
	 */
	EntryRegistry requestQueue = new EntryRegistry();
	/**
	 * Shared by every instance; each check calls reset before update, so a result never mixes data
	 * from two files.
	 */
	static CRC32 crc = new CRC32();
	/**
	 * Values of requestEntry's mode argument: 1 is the local read used while scanning, and 2 is
	 * the store refetch used while preloading.
	 */
	static final int MODE_NONE = 0;
	static final int MODE_SCAN = 1;
	static final int MODE_PRELOAD = 2;

	/**
	 * Returns active, which is true once preload has been enabled.
	 */
	public boolean isReady(int dummy) {
		try {
			return this.active;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.b(" + ')');
		}
	}

	@Override
	ArchiveIndex2 getQuaternary() {
		if (this.archive != null) {
			return this.archive;
		} else {
			if (this.pending == null) {
				if (this.store.hasEnoughPrimary(388407603)) {
					return null;
				}

				this.pending = this.store.createPacket(255, this.slot * -2111539713, (byte) 0, true, -994763505);
			}

			if (this.pending.pending) {
				return null;
			} else {
				byte[] data = this.pending.getChunk(2028123283);
				if (this.pending instanceof CompressedEntry) {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
						if (-1369164933 * this.keyChecksum != -678891503 * this.archive.revision) {
							throw new RuntimeException();
						}
					} catch (RuntimeException ex) {
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 1251808905);
						}

						return null;
					}
				} else {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
					} catch (RuntimeException ex) {
						this.store.writeHeader(255, -2111539713 * this.slot, (byte) 5);
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, -709756826);
						}

						return null;
					}

					if (this.referenceFile != null) {
						this.sink.queueWriteChecked(this.slot * -2111539713, data, this.referenceFile, (short) -2935);
					}
				}

				this.pending = null;
				if (null != this.dataFile) {
					this.states = new byte[-1878986715 * this.archive.fileCapacity];
					this.readyCount = 0;
				}

				return this.archive;
			}
		}
	}

	/**
	 * True only when id and checksum match the stored values and key equals keyBytes over
	 * keyBytes.length bytes; key must be at least that long, and extra is not consulted.
	 */
	boolean matchesArchive(int id, byte[] key, int checksum, int extra, int dummy) {
		try {
			if (-953808743 * this.archiveId == id && -1369164933 * this.keyChecksum == checksum) {
				boolean matches = true;

				for (int index = 0; index < this.keyBytes.length; ++index) {
					if (key[index] != this.keyBytes[index]) {
						matches = false;
						break;
					}
				}

				if (matches) {
					return true;
				}

				return false;
			}

			return false;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.e(" + ')');
		}
	}

	/** The same as getLoadPercent: how far the archive's index has loaded, 0 to 100. */
	public int getProgress(short dummy) {
		return this.getLoadPercent(dummy);
	}

	/**
	 * Returns 100 once the index has parsed; before that it returns the progress that readPart
	 * reports for the pending index request, or 0 when none is open.
	 */
	public int getLoadPercent(short dummy) {
		try {
			if (this.getEntry(-481949335) == null) {
				return this.pending == null ? 0 : this.pending.readPart(-1478338719);
			} else {
				return 100;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.r(" + ')');
		}
	}

	@Override
	ArchiveIndex2 getEntry(int dummy) {
		try {
			if (this.archive != null) {
				return this.archive;
			} else {
				if (this.pending == null) {
					if (this.store.hasEnoughPrimary(388407603)) {
						return null;
					}

					this.pending = this.store.createPacket(255, this.slot * -2111539713, (byte) 0, true, 1769207340);
				}

				// While the request still has pending set, its bytes are not read yet.
				if (this.pending.pending) {
					return null;
				} else {
					byte[] data = this.pending.getChunk(2028123283);
					// CompressedEntry results also have their revision checked against keyChecksum
					// and are not written back; other results are written to referenceFile after
					// parsing.
					if (this.pending instanceof CompressedEntry) {
						try {
							if (data == null) {
								throw new RuntimeException();
							}

							this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
							// A revision mismatch is handled like bad data, so a stale copy is
							// replaced by a new request instead of being used.
							if (-1369164933 * this.keyChecksum != -678891503 * this.archive.revision) {
								throw new RuntimeException();
							}
						} catch (RuntimeException ex) {
							this.archive = null;
							// With hasEnoughPrimary true no request can be made now, so pending is
							// cleared and the next call starts over.
							if (this.store.hasEnoughPrimary(388407603)) {
								this.pending = null;
							} else {
								this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 1403504898);
							}

							return null;
						}
					} else {
						try {
							if (data == null) {
								throw new RuntimeException();
							}

							this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
						} catch (RuntimeException ex) {
							// Reports the bad index (group 255, this slot) to store before a
							// replacement is requested.
							this.store.writeHeader(255, -2111539713 * this.slot, (byte) -75);
							this.archive = null;
							if (this.store.hasEnoughPrimary(388407603)) {
								this.pending = null;
							} else {
								this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 1026411943);
							}

							return null;
						}

						if (this.referenceFile != null) {
							// Written back only after parsing has succeeded, so referenceFile
							// never receives an index that failed to parse.
							this.sink.queueWriteChecked(this.slot * -2111539713, data, this.referenceFile, (short) -2600);
						}
					}

					this.pending = null;
					// States are tied to this index's fileCapacity; for example a capacity of 300
					// gives 300 EMPTY slots and a readyCount of 0, which forces a fresh scan of
					// every file.
					if (null != this.dataFile) {
						this.states = new byte[-1878986715 * this.archive.fileCapacity];
						this.readyCount = 0;
					}

					return this.archive;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.y(" + ')');
		}
	}

	@Override
	byte[] readGroup(int fileId, byte dummy) {
		try {
			AbstractCodec entry = this.requestEntry(fileId, 0, (byte) -127);
			if (null == entry) {
				return null;
			} else {
				byte[] data = entry.getChunk(2028123283);
				entry.unlinkIfLinked((byte) -37);
				return data;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.s(" + ')');
		}
	}

	/**
	 * Returns a verified entry for fileId, or null while it is in flight or after it is rejected.
	 * Mode 0 serves callers by picking the local copy (unless that file is FAILED), then the
	 * handler, then store. Mode 1 only reads the local copy. Mode 2 only refetches a FAILED file
	 * through store. Both mode 1 and mode 2 throw when dataFile is null, and mode 2 also throws
	 * for any state other than FAILED. The index must already be loaded because archive.crcs,
	 * archive.versions and states are read here.
	 */
	AbstractCodec requestEntry(int fileId, int mode, byte dummy) {
		try {
			AbstractCodec entry = (AbstractCodec) this.entries.findNode(fileId);
			// In mode 0, a cached entry that is not dirty (a prefetch) but still has pending set is
			// dropped. A new request is then made in its place.
			if (entry != null && mode == 0 && !entry.dirty && entry.pending) {
				entry.unlinkIfLinked((byte) -1);
				entry = null;
			}

			if (entry == null) {
				if (0 == mode) {
					// A file marked FAILED is never read locally again in mode 0, so a bad local
					// copy cannot be served twice.
					if (null != this.dataFile && this.states[fileId] != STATE_FAILED) {
						entry = this.sink.findOrFetchChecked(fileId, this.dataFile, (byte) 3);
					} else if (null != this.handler) {
						// The expected CRC and version from the index go with the request, and a
						// null result leaves nothing in entries for that id.
						entry = this.handler.fetchTile(-2111539713 * this.slot, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], -1864319730);
						if (entry == null) {
							return null;
						}
					} else {
						// Nothing is recorded when hasEnoughPrimary is true, so the next call
						// makes a new attempt.
						if (this.store.hasEnoughPrimary(388407603)) {
							return null;
						}

						entry = this.store.createPacket(this.slot * -2111539713, fileId, (byte) 2, true, -1006597178);
					}
				} else if (mode == 1) {
					if (null == this.dataFile) {
						throw new RuntimeException();
					}

					entry = this.sink.queueRead(fileId, this.dataFile, 2122678929);
				} else {
					if (2 != mode) {
						throw new RuntimeException();
					}

					if (this.dataFile == null) {
						throw new RuntimeException();
					}

					// Mode 2 is allowed only for files that a local read has already rejected.
					if (STATE_FAILED != this.states[fileId]) {
						throw new RuntimeException();
					}

					if (null != this.handler) {
						return null;
					}

					// While store reports a backlog, no preload request is made; the pass tries
					// again later.
					if (this.store.hasBacklog(2094149834)) {
						return null;
					}

					entry = this.store.createPacket(-2111539713 * this.slot, fileId, (byte) 2, false, 86037309);
				}

				// Recorded before its completion is checked, so a later call finds and polls the
				// same request.
				this.entries.addNode(entry, fileId);
			}

			// Still in flight: the entry stays in entries and the caller gets null.
			if (entry.pending) {
				return null;
			} else {
				byte[] data = entry.getChunk(2028123283);
				// For a CompressedEntry the data must be longer than 2 bytes, its CRC over all but
				// the last two bytes must match, any 64-byte digest must match, and the last two
				// bytes must hold the version. For example, 10 bytes are checked by a CRC over
				// bytes 0 to 7.
				if (entry instanceof CompressedEntry) {
					try {
						if (null == data || data.length <= 2) {
							throw new RuntimeException();
						}

						crc.reset();
						crc.update(data, 0, data.length - 2);
						// getValue holds the CRC in the low 32 bits of a long, and the int cast
						// keeps exactly those bits for comparison with the stored int.
						if ((int) crc.getValue() != this.archive.crcs[fileId]) {
							throw new RuntimeException();
						}

						if (null != this.archive.digests && this.archive.digests[fileId] != null) {
							byte[] expected = this.archive.digests[fileId];
							byte[] actual = AbstractTimerOverlay.computeDigest(data, 0, data.length - 2, 1262183522);

							// Both arrays are compared over 64 bytes, so the stored digest and the
							// computed digest must each be at least that long.
							for (int index = 0; index < 64; ++index) {
								if (expected[index] != actual[index]) {
									throw new RuntimeException();
								}
							}
						}

						// the last two bytes carry the file version
						if ((data[data.length - 1] & 255) + ((data[data.length - 2] & 255) << 8) != (this.archive.versions[fileId] & '\uffff')) {
							throw new RuntimeException();
						}

						// The state check makes sure readyCount moves only once per file, even
						// when one file is verified several times.
						if (this.states[fileId] != STATE_FILLED) {
							if (STATE_EMPTY == this.states[fileId]) {
								;
							}

							this.readyCount -= 1581215507;
							this.states[fileId] = STATE_FILLED;
						}

						// Entries without dirty are removed from entries as soon as they verify;
						// dirty entries stay cached until a sweep releases them.
						if (!entry.dirty) {
							entry.unlinkIfLinked((byte) 20);
						}

						return entry;
					} catch (Exception ex) {
						this.states[fileId] = STATE_FAILED;
						entry.unlinkIfLinked((byte) -53);
						// Only dirty entries get a replacement request at once; with a handler
						// that reports isBusy, none is made and the file waits for a later call.
						if (entry.dirty) {
							if (this.handler != null) {
								if (!this.handler.isBusy((byte) 33)) {
									CacheBuffer retry = this.handler.fetchTile(this.slot * -2111539713, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], -442102470);
									if (null != retry) {
										this.entries.addNode(retry, fileId);
									}
								}
							} else if (!this.store.hasEnoughPrimary(388407603)) {
								CacheFile refetch = this.store.createPacket(-2111539713 * this.slot, fileId, (byte) 2, true, 1434394411);
								this.entries.addNode(refetch, fileId);
							}
						}

						return null;
					}
				} else {
					// Results that are not a CompressedEntry must pass the CRC and digest checks;
					// their trailing two bytes are not checked, because the version is written
					// into them afterwards.
					try {
						if (null == data || data.length <= 2) {
							// With a handler, empty or short data is simply dropped, without
							// writeHeader or the dirty refetch below.
							if (null != this.handler) {
								entry.unlinkIfLinked((byte) 64);
								return null;
							}

							throw new RuntimeException();
						}

						crc.reset();
						crc.update(data, 0, data.length - 2);
						if ((int) crc.getValue() != this.archive.crcs[fileId]) {
							throw new RuntimeException();
						}

						if (this.archive.digests != null && null != this.archive.digests[fileId]) {
							byte[] expected = this.archive.digests[fileId];
							byte[] actual = AbstractTimerOverlay.computeDigest(data, 0, data.length - 2, 1911221922);

							for (int index = 0; index < 64; ++index) {
								if (expected[index] != actual[index]) {
									throw new RuntimeException();
								}
							}
						}

						// After a verified handler download, store.state and store.failCount are both
						// set back to 0.
						if (null != this.handler) {
							this.store.state = 0;
							this.store.failCount = 0;
						}
					} catch (RuntimeException ex) {
						// Reports the rejected file to store and drops the entry; only a dirty
						// entry gets a replacement request.
						this.store.writeHeader(this.slot * -2111539713, fileId, (byte) -22);
						entry.unlinkIfLinked((byte) -87);
						if (entry.dirty) {
							if (null != this.handler) {
								if (!this.handler.isBusy((byte) 74)) {
									CacheBuffer retry = this.handler.fetchTile(-2111539713 * this.slot, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], 1206454125);
									if (retry != null) {
										this.entries.addNode(retry, fileId);
									}
								}
							} else if (!this.store.hasEnoughPrimary(388407603)) {
								CacheFile refetch = this.store.createPacket(this.slot * -2111539713, fileId, (byte) 2, true, -1236972592);
								this.entries.addNode(refetch, fileId);
							}
						}

						return null;
					}

					// stamp the file version into the trailing two bytes before storing
					data[data.length - 2] = (byte) (this.archive.versions[fileId] >>> 8);
					data[data.length - 1] = (byte) this.archive.versions[fileId];
					if (this.dataFile != null) {
						// Saving the file locally and marking it FILLED means later scans and mode
						// 0 reads take it from dataFile.
						this.sink.queueWriteChecked(fileId, data, this.dataFile, (short) 9384);
						if (STATE_FILLED != this.states[fileId]) {
							this.readyCount -= 1581215507;
							this.states[fileId] = STATE_FILLED;
						}
					}

					if (!entry.dirty) {
						entry.unlinkIfLinked((byte) 6);
					}

					return entry;
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.z(" + ')');
		}
	}

	/**
	 * The scanning pass is set up only when dataFile is given, together with pendingQueue; the
	 * index read from referenceFile starts here, otherwise the first index getter requests the
	 * index from store. dummy is not used.
	 */
	ArchiveCache(int slot, Position dataFile, Position referenceFile, ClientSession store, MapTileFetcher handler, CacheLocation sink, int archiveId, byte[] keyBytes, int keyChecksum, boolean sweepEnabled, int dummy) {
		try {
			// slot, archiveId and keyChecksum are stored scaled and read back through a matching
			// multiplier; any new read or write must use the same pair as the existing code.
			this.slot = -8943105 * slot;
			this.dataFile = dataFile;
			if (null == this.dataFile) {
				this.scanning = false;
			} else {
				this.scanning = true;
				this.pendingQueue = new EntryRegistry();
			}

			this.referenceFile = referenceFile;
			this.store = store;
			this.handler = handler;
			this.sink = sink;
			this.archiveId = archiveId * -729035863;
			this.keyBytes = keyBytes;
			this.keyChecksum = keyChecksum * 2021897139;
			this.sweepEnabled = sweepEnabled;
			if (null != this.referenceFile) {
				this.pending = this.sink.findOrFetchChecked(-2111539713 * this.slot, this.referenceFile, (byte) 3);
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.<init>(" + ')');
		}
	}

	/**
	 * One step of background work, called repeatedly; it does nothing until the index is loaded.
	 * The scan phase reads every listed file locally through mode 1, and once scanning is done the
	 * preload phase refetches each non-FILLED file through mode 2. The sweep at the end runs
	 * either way.
	 */
	void processPending(byte dummy) {
		try {
			if (this.pendingQueue != null) {
				if (this.getEntry(-444430994) == null) {
					return;
				}

				// Files queued by earlier calls are retried first and leave the queue once their
				// state is no longer EMPTY.
				if (this.scanning) {
					boolean allDone = true;

					for (LinkedNode2 node = this.pendingQueue.firstNode(1587126367); node != null; node = this.pendingQueue.nextNode(591560815)) {
						int fileId = (int) (7270181650415791801L * node.key);
						if (this.states[fileId] == STATE_EMPTY) {
							this.requestEntry(fileId, 1, (byte) -65);
						}

						if (STATE_EMPTY != this.states[fileId]) {
							node.unlinkIfLinked((byte) 57);
						} else {
							allDone = false;
						}
					}

					// Continues from scanCursor; a zero entryFlags value means no file at that id,
					// and it is skipped.
					while (this.scanCursor * -1321038757 < this.archive.entryFlags.length) {
						if (this.archive.entryFlags[this.scanCursor * -1321038757] == 0) {
							this.scanCursor += 1481098195;
						} else {
							// Stops this call once sink has batchLimit (250) reads pending; the
							// cursor stays put so the next call resumes at the same file.
							if (1716397985 * this.sink.pendingCount >= batchLimit) {
								allDone = false;
								break;
							}

							if (this.states[this.scanCursor * -1321038757] == STATE_EMPTY) {
								this.requestEntry(-1321038757 * this.scanCursor, 1, (byte) -31);
							}

							// A read that has not finished leaves the file EMPTY, so it is queued
							// and retried at the top of later calls.
							if (STATE_EMPTY == this.states[this.scanCursor * -1321038757]) {
								LinkedNode2 queued = new LinkedNode2();
								queued.key = (long) this.scanCursor * 1227074320716196275L;
								this.pendingQueue.addEntry(queued, (byte) -48);
								allDone = false;
							}

							this.scanCursor += 1481098195;
						}
					}

					// Set only when the queue emptied and the cursor reached the end in this same
					// call; the scan ends and the cursor is reset for preloading.
					if (allDone) {
						this.scanning = false;
						this.scanCursor = 0;
					}
				} else if (this.preloading) {
					boolean allDone = true;

					for (LinkedNode2 node = this.pendingQueue.firstNode(1642581543); null != node; node = this.pendingQueue.nextNode(216140990)) {
						int fileId = (int) (7270181650415791801L * node.key);
						if (this.states[fileId] != STATE_FILLED) {
							this.requestEntry(fileId, 2, (byte) -127);
						}

						if (STATE_FILLED == this.states[fileId]) {
							node.unlinkIfLinked((byte) -25);
						} else {
							allDone = false;
						}
					}

					while (-1321038757 * this.scanCursor < this.archive.entryFlags.length) {
						if (this.archive.entryFlags[-1321038757 * this.scanCursor] == 0) {
							this.scanCursor += 1481098195;
						} else {
							// A store backlog pauses the pass, which resumes from the same cursor
							// on a later call.
							if (this.store.hasBacklog(-1570891326)) {
								allDone = false;
								break;
							}

							if (this.states[-1321038757 * this.scanCursor] != STATE_FILLED) {
								this.requestEntry(-1321038757 * this.scanCursor, 2, (byte) -101);
							}

							if (this.states[-1321038757 * this.scanCursor] != STATE_FILLED) {
								LinkedNode2 queued = new LinkedNode2();
								queued.key = (long) this.scanCursor * 1227074320716196275L;
								this.pendingQueue.addEntry(queued, (byte) 11);
								allDone = false;
							}

							this.scanCursor += 1481098195;
						}
					}

					if (allDone) {
						this.preloading = false;
						this.scanCursor = 0;
					}
				} else {
					this.pendingQueue = null;
				}
			}

			// entries left untouched since the previous sweep are released
			if (this.sweepEnabled && Clock.currentTimeAdjusted((byte) 15) >= this.nextSweepTime * 6276060277213275501L) {
				AbstractCodec cached;
				for (cached = (AbstractCodec) this.entries.beginIteration(1087101832); cached != null; cached = (AbstractCodec) this.entries.advanceIteration((byte) -70)) {
					// Entries that still have pending set are never marked or released.
					if (!cached.pending) {
						if (cached.locked) {
							// A locked entry must be dirty, because entries without dirty are
							// unlinked as soon as they verify; any other case throws.
							if (!cached.dirty) {
								throw new RuntimeException();
							}

							cached.unlinkIfLinked((byte) 15);
						} else {
							cached.locked = true;
						}
					}
				}

				// Schedules the next sweep TICK_MS after the current time rather than after the
				// old deadline, so a late sweep does not cause a burst of catch-up sweeps.
				this.nextSweepTime = (TICK_MS + Clock.currentTimeAdjusted((byte) -29)) * 459963261101812837L;
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.q(" + ')');
		}
	}

	/**
	 * Number of files in the index, or 0 before the index has loaded.
	 */
	public int getBlockCount(byte dummy) {
		try {
			if (this.archive == null) {
				return 0;
			} else {
				return this.archive.entryCount * -1704180945;
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.a(" + ')');
		}
	}

	public boolean isActive() {
		return this.active;
	}

	/** isActive under the name the preload progress op uses: whether this archive is preloading. */
	public boolean isActive(int dummy) {
		return this.active;
	}

	/** getBlockCount under the name the preload progress op uses: the archive's file count. */
	public int getTotal(byte dummy) {
		return this.getBlockCount(dummy);
	}

	/** getReadyCount under the name the preload progress op uses: the files already in. */
	public int getProgress(byte dummy) {
		return this.getReadyCount(dummy);
	}

	/**
	 * Returns 0 before the index loads. While scanning, it returns the id of the first file still
	 * waiting, or 0 if none is queued; after scanning it returns the index's entry count.
	 */
	public int getNextPendingId(byte dummy) {
		try {
			if (null == this.archive) {
				return 0;
			} else if (!this.scanning) {
				return this.archive.entryCount * -1704180945;
			} else {
				LinkedNode2 first = this.pendingQueue.firstNode(-1395137912);
				if (first == null) {
					return 0;
				} else {
					return (int) (7270181650415791801L * first.key);
				}
			}
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.p(" + ')');
		}
	}

	/**
	 * Does nothing with a handler or without dataFile. Because pendingQueue may have been dropped
	 * after a finished scan, it is created again so the preload pass can run.
	 */
	public void enablePreload(int dummy) {
		try {
			if (null != this.handler) {
				return;
			}

			if (this.dataFile == null) {
				return;
			}

			this.preloading = true;
			this.active = true;
			if (null == this.pendingQueue) {
				this.pendingQueue = new EntryRegistry();
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.v(" + ')');
		}
	}

	/**
	 * Requires a handler; the call goes straight to it.
	 */
	void setNetworkActive(boolean enabled) {
		this.handler.setFlag(enabled, 1983245412);
	}

	@Override
	int getProgress(int fileId, int dummy) {
		try {
			AbstractCodec entry = (AbstractCodec) this.entries.findNode(fileId);
			return null != entry ? entry.readPart(-1514810449) : 0;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.k(" + ')');
		}
	}

	/**
	 * Serves requestQueue, but only while background work keeps pendingQueue non-null and the
	 * index is loaded. Ids that are out of range or have entryFlags 0 are dropped. An EMPTY file
	 * gets a local read, and a FAILED file gets a store refetch in the same visit. A node is
	 * removed once its file is FILLED.
	 */
	void processRequests() {
		if (null == this.pendingQueue) {
			return;
		}

		if (this.getEntry(-263840233) == null) {
			return;
		}

		for (LinkedNode2 node = this.requestQueue.firstNode(435694788); node != null; node = this.requestQueue.nextNode(2144364749)) {
			int fileId = (int) (7270181650415791801L * node.key);
			if (fileId >= 0 && fileId < this.archive.fileCapacity * -1878986715 && 0 != this.archive.entryFlags[fileId]) {
				if (this.states[fileId] == STATE_EMPTY) {
					this.requestEntry(fileId, 1, (byte) -80);
				}

				// Checked after the local read so that a read which fails at once is refetched in
				// the same pass.
				if (STATE_FAILED == this.states[fileId]) {
					this.requestEntry(fileId, 2, (byte) -101);
				}

				if (this.states[fileId] == STATE_FILLED) {
					node.unlinkIfLinked((byte) 39);
				}
			} else {
				node.unlinkIfLinked((byte) 96);
			}
		}

	}

	/**
	 * Requires a handler; the flag value is passed straight to it.
	 */
	void setHandlerFlag(boolean enabled, int dummy) {
		try {
			this.handler.setFlag(enabled, -1595519810);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.j(" + ')');
		}
	}

	/**
	 * Follows the same steps as processRequests.
	 */
	void serviceRequests() {
		if (null == this.pendingQueue) {
			return;
		}

		if (this.getEntry(570490956) == null) {
			return;
		}

		for (LinkedNode2 node = this.requestQueue.firstNode(212959798); node != null; node = this.requestQueue.nextNode(1607852688)) {
			int fileId = (int) (7270181650415791801L * node.key);
			if (fileId >= 0 && fileId < this.archive.fileCapacity * -1878986715 && 0 != this.archive.entryFlags[fileId]) {
				if (this.states[fileId] == STATE_EMPTY) {
					this.requestEntry(fileId, 1, (byte) -115);
				}

				if (STATE_FAILED == this.states[fileId]) {
					this.requestEntry(fileId, 2, (byte) -13);
				}

				if (this.states[fileId] == STATE_FILLED) {
					node.unlinkIfLinked((byte) -72);
				}
			} else {
				node.unlinkIfLinked((byte) -28);
			}
		}

	}

	void setNetworkBusy(boolean enabled) {
		this.handler.setFlag(enabled, 1421155388);
	}

	/**
	 * Read back through the multiplier that matches the step applied each time a file becomes
	 * FILLED.
	 */
	public int getReadyCount(int dummy) {
		try {
			return this.readyCount * -1818735387;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.c(" + ')');
		}
	}

	@Override
	ArchiveIndex2 getSecondary() {
		if (this.archive != null) {
			return this.archive;
		} else {
			if (this.pending == null) {
				if (this.store.hasEnoughPrimary(388407603)) {
					return null;
				}

				this.pending = this.store.createPacket(255, this.slot * -2111539713, (byte) 0, true, 1334687991);
			}

			if (this.pending.pending) {
				return null;
			} else {
				byte[] data = this.pending.getChunk(2028123283);
				if (this.pending instanceof CompressedEntry) {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
						if (-1369164933 * this.keyChecksum != -678891503 * this.archive.revision) {
							throw new RuntimeException();
						}
					} catch (RuntimeException ex) {
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, -80869378);
						}

						return null;
					}
				} else {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
					} catch (RuntimeException ex) {
						this.store.writeHeader(255, -2111539713 * this.slot, (byte) 18);
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 782424314);
						}

						return null;
					}

					if (this.referenceFile != null) {
						this.sink.queueWriteChecked(this.slot * -2111539713, data, this.referenceFile, (short) -23184);
					}
				}

				this.pending = null;
				if (null != this.dataFile) {
					this.states = new byte[-1878986715 * this.archive.fileCapacity];
					this.readyCount = 0;
				}

				return this.archive;
			}
		}
	}

	@Override
	ArchiveIndex2 getTertiary() {
		if (this.archive != null) {
			return this.archive;
		} else {
			if (this.pending == null) {
				if (this.store.hasEnoughPrimary(388407603)) {
					return null;
				}

				this.pending = this.store.createPacket(255, this.slot * -2111539713, (byte) 0, true, -139481511);
			}

			if (this.pending.pending) {
				return null;
			} else {
				byte[] data = this.pending.getChunk(2028123283);
				if (this.pending instanceof CompressedEntry) {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
						if (-1369164933 * this.keyChecksum != -678891503 * this.archive.revision) {
							throw new RuntimeException();
						}
					} catch (RuntimeException ex) {
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 1173845067);
						}

						return null;
					}
				} else {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
					} catch (RuntimeException ex) {
						this.store.writeHeader(255, -2111539713 * this.slot, (byte) -9);
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, -923458753);
						}

						return null;
					}

					if (this.referenceFile != null) {
						this.sink.queueWriteChecked(this.slot * -2111539713, data, this.referenceFile, (short) -4434);
					}
				}

				this.pending = null;
				if (null != this.dataFile) {
					this.states = new byte[-1878986715 * this.archive.fileCapacity];
					this.readyCount = 0;
				}

				return this.archive;
			}
		}
	}

	/**
	 * Follows the same steps as processPending: a scan pass, then a preload pass, then the timed
	 * two-step release of cached entries.
	 */
	void sweepEntries() {
		if (this.pendingQueue != null) {
			if (this.getEntry(-1609812816) == null) {
				return;
			}

			if (this.scanning) {
				boolean allDone = true;

				for (LinkedNode2 node = this.pendingQueue.firstNode(-1543193448); node != null; node = this.pendingQueue.nextNode(308327299)) {
					int fileId = (int) (7270181650415791801L * node.key);
					if (this.states[fileId] == STATE_EMPTY) {
						this.requestEntry(fileId, 1, (byte) -71);
					}

					if (STATE_EMPTY != this.states[fileId]) {
						node.unlinkIfLinked((byte) 101);
					} else {
						allDone = false;
					}
				}

				while (this.scanCursor * -1321038757 < this.archive.entryFlags.length) {
					if (this.archive.entryFlags[this.scanCursor * -1321038757] == 0) {
						this.scanCursor += 1481098195;
					} else {
						// Throttles on the count of reads pending in sink, as in processPending.
						if (1716397985 * this.sink.pendingCount >= batchLimit) {
							allDone = false;
							break;
						}

						if (this.states[this.scanCursor * -1321038757] == STATE_EMPTY) {
							this.requestEntry(-1321038757 * this.scanCursor, 1, (byte) -60);
						}

						if (STATE_EMPTY == this.states[this.scanCursor * -1321038757]) {
							LinkedNode2 queued = new LinkedNode2();
							queued.key = (long) this.scanCursor * 1227074320716196275L;
							this.pendingQueue.addEntry(queued, (byte) -21);
							allDone = false;
						}

						this.scanCursor += 1481098195;
					}
				}

				if (allDone) {
					this.scanning = false;
					this.scanCursor = 0;
				}
			} else if (this.preloading) {
				boolean allDone = true;

				for (LinkedNode2 node = this.pendingQueue.firstNode(-1086258126); null != node; node = this.pendingQueue.nextNode(2083538763)) {
					int fileId = (int) (7270181650415791801L * node.key);
					if (this.states[fileId] != STATE_FILLED) {
						this.requestEntry(fileId, 2, (byte) -103);
					}

					if (STATE_FILLED == this.states[fileId]) {
						node.unlinkIfLinked((byte) 22);
					} else {
						allDone = false;
					}
				}

				while (-1321038757 * this.scanCursor < this.archive.entryFlags.length) {
					if (this.archive.entryFlags[-1321038757 * this.scanCursor] == 0) {
						this.scanCursor += 1481098195;
					} else {
						if (this.store.hasBacklog(-839922087)) {
							allDone = false;
							break;
						}

						if (this.states[-1321038757 * this.scanCursor] != STATE_FILLED) {
							this.requestEntry(-1321038757 * this.scanCursor, 2, (byte) -12);
						}

						if (this.states[-1321038757 * this.scanCursor] != STATE_FILLED) {
							LinkedNode2 queued = new LinkedNode2();
							queued.key = (long) this.scanCursor * 1227074320716196275L;
							this.pendingQueue.addEntry(queued, (byte) -3);
							allDone = false;
						}

						this.scanCursor += 1481098195;
					}
				}

				if (allDone) {
					this.preloading = false;
					this.scanCursor = 0;
				}
			} else {
				this.pendingQueue = null;
			}
		}

		// entries left untouched since the previous sweep are released
		if (this.sweepEnabled && Clock.currentTimeAdjusted((byte) -8) >= this.nextSweepTime * 6276060277213275501L) {
			AbstractCodec cached;
			for (cached = (AbstractCodec) this.entries.beginIteration(1087101832); cached != null; cached = (AbstractCodec) this.entries.advanceIteration((byte) -92)) {
				if (!cached.pending) {
					if (cached.locked) {
						if (!cached.dirty) {
							throw new RuntimeException();
						}

						cached.unlinkIfLinked((byte) 16);
					} else {
						cached.locked = true;
					}
				}
			}

			this.nextSweepTime = (TICK_MS + Clock.currentTimeAdjusted((byte) -44)) * 459963261101812837L;
		}

	}

	@Override
	byte[] getBytesAt(int fileId) {
		AbstractCodec entry = this.requestEntry(fileId, 0, (byte) -45);
		if (null == entry) {
			return null;
		} else {
			byte[] data = entry.getChunk(2028123283);
			entry.unlinkIfLinked((byte) -6);
			return data;
		}
	}

	@Override
	byte[] getRawBytes(int fileId) {
		AbstractCodec entry = this.requestEntry(fileId, 0, (byte) -28);
		if (null == entry) {
			return null;
		} else {
			byte[] data = entry.getChunk(2028123283);
			entry.unlinkIfLinked((byte) -33);
			return data;
		}
	}

	@Override
	int getCount(int fileId) {
		AbstractCodec entry = (AbstractCodec) this.entries.findNode(fileId);
		return null != entry ? entry.readPart(-1775167694) : 0;
	}

	/**
	 * Same test as matchesArchive.
	 */
	boolean matchesKey(int id, byte[] key, int checksum, int extra) {
		if (-953808743 * this.archiveId == id && -1369164933 * this.keyChecksum == checksum) {
			boolean matches = true;

			for (int index = 0; index < this.keyBytes.length; ++index) {
				if (key[index] != this.keyBytes[index]) {
					matches = false;
					break;
				}
			}

			if (matches) {
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Same test as matchesArchive.
	 */
	boolean matchesKeyBytes(int id, byte[] key, int checksum, int extra) {
		if (-953808743 * this.archiveId == id && -1369164933 * this.keyChecksum == checksum) {
			boolean matches = true;

			for (int index = 0; index < this.keyBytes.length; ++index) {
				if (key[index] != this.keyBytes[index]) {
					matches = false;
					break;
				}
			}

			if (matches) {
				return true;
			}

			return false;
		}

		return false;
	}

	/**
	 * Follows the same steps as getLoadPercent, so calling it may start the index request.
	 */
	public int getPreloadPercent() {
		if (this.getEntry(-1973846947) == null) {
			return this.pending == null ? 0 : this.pending.readPart(-718810225);
		} else {
			return 100;
		}
	}

	public int getLoadProgress() {
		if (this.getEntry(1998366627) == null) {
			return this.pending == null ? 0 : this.pending.readPart(-1331093839);
		} else {
			return 100;
		}
	}

	public int getRequestPercent() {
		if (this.getEntry(706113881) == null) {
			return this.pending == null ? 0 : this.pending.readPart(-991372890);
		} else {
			return 100;
		}
	}

	public int getDecodePercent() {
		if (this.getEntry(924060869) == null) {
			return this.pending == null ? 0 : this.pending.readPart(992978869);
		} else {
			return 100;
		}
	}

	/**
	 * True when a handler was given, which means preload stays off and mode 2 refetches are
	 * skipped.
	 */
	boolean isHandlerAttached(byte dummy) {
		try {
			return this.handler != null;
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.g(" + ')');
		}
	}

	@Override
	void setIndex(int fileId) {
		if (this.dataFile == null) {
			return;
		}

		for (LinkedNode2 node = this.requestQueue.firstNode(-190084520); null != node; node = this.requestQueue.nextNode(1619259398)) {
			if ((long) fileId == node.key * 7270181650415791801L) {
				return;
			}
		}

		LinkedNode2 request = new LinkedNode2();
		request.key = (long) fileId * -5345624611190540407L;
		this.requestQueue.addEntry(request, (byte) -6);
	}

	/**
	 * Does nothing when id, key and checksum already match. Otherwise it takes the new values,
	 * drops the parsed index and any pending request, and starts a new index request unless
	 * hasEnoughPrimary blocks it. The states array is replaced only when the new index loads.
	 */
	void updateKey(int id, byte[] key, int checksum, int extra, byte dummy) {
		try {
			if (this.matchesArchive(id, key, checksum, extra, 1367477200)) {
				return;
			}

			this.archiveId = -729035863 * id;
			this.keyBytes = key;
			this.keyChecksum = checksum * 2021897139;
			this.archive = null;
			this.pending = null;
			if (!this.store.hasEnoughPrimary(388407603)) {
				this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 969547013);
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.i(" + ')');
		}
	}

	/**
	 * Follows the same steps as processRequests.
	 */
	void refreshAll() {
		if (null == this.pendingQueue) {
			return;
		}

		if (this.getEntry(1713630346) == null) {
			return;
		}

		for (LinkedNode2 node = this.requestQueue.firstNode(-1094676332); node != null; node = this.requestQueue.nextNode(658720607)) {
			int fileId = (int) (7270181650415791801L * node.key);
			if (fileId >= 0 && fileId < this.archive.fileCapacity * -1878986715 && 0 != this.archive.entryFlags[fileId]) {
				if (this.states[fileId] == STATE_EMPTY) {
					this.requestEntry(fileId, 1, (byte) -100);
				}

				if (STATE_FAILED == this.states[fileId]) {
					this.requestEntry(fileId, 2, (byte) 4);
				}

				if (this.states[fileId] == STATE_FILLED) {
					node.unlinkIfLinked((byte) 58);
				}
			} else {
				node.unlinkIfLinked((byte) -6);
			}
		}

	}

	/**
	 * Follows the same steps as requestEntry, including the mode rules and the verification, but
	 * exceptions are not wrapped.
	 */
	AbstractCodec getOrFetchEntry(int fileId, int mode) {
		AbstractCodec entry = (AbstractCodec) this.entries.findNode(fileId);
		if (entry != null && mode == 0 && !entry.dirty && entry.pending) {
			entry.unlinkIfLinked((byte) -31);
			entry = null;
		}

		if (entry == null) {
			if (0 == mode) {
				if (null != this.dataFile && this.states[fileId] != STATE_FAILED) {
					entry = this.sink.findOrFetchChecked(fileId, this.dataFile, (byte) 3);
				} else if (null != this.handler) {
					entry = this.handler.fetchTile(-2111539713 * this.slot, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], -1843837507);
					if (entry == null) {
						return null;
					}
				} else {
					if (this.store.hasEnoughPrimary(388407603)) {
						return null;
					}

					entry = this.store.createPacket(this.slot * -2111539713, fileId, (byte) 2, true, -799634979);
				}
			} else if (mode == 1) {
				if (null == this.dataFile) {
					throw new RuntimeException();
				}

				entry = this.sink.queueRead(fileId, this.dataFile, 1049793308);
			} else {
				if (2 != mode) {
					throw new RuntimeException();
				}

				if (this.dataFile == null) {
					throw new RuntimeException();
				}

				if (STATE_FAILED != this.states[fileId]) {
					throw new RuntimeException();
				}

				if (null != this.handler) {
					return null;
				}

				if (this.store.hasBacklog(-1282456439)) {
					return null;
				}

				entry = this.store.createPacket(-2111539713 * this.slot, fileId, (byte) 2, false, 266949116);
			}

			this.entries.addNode(entry, fileId);
		}

		if (entry.pending) {
			return null;
		} else {
			byte[] data = entry.getChunk(2028123283);
			if (entry instanceof CompressedEntry) {
				try {
					if (null == data || data.length <= 2) {
						throw new RuntimeException();
					}

					crc.reset();
					crc.update(data, 0, data.length - 2);
					if ((int) crc.getValue() != this.archive.crcs[fileId]) {
						throw new RuntimeException();
					}

					if (null != this.archive.digests && this.archive.digests[fileId] != null) {
						byte[] expected = this.archive.digests[fileId];
						byte[] actual = AbstractTimerOverlay.computeDigest(data, 0, data.length - 2, 777995166);

						for (int index = 0; index < 64; ++index) {
							if (expected[index] != actual[index]) {
								throw new RuntimeException();
							}
						}
					}

					// the last two bytes carry the file version
					if ((data[data.length - 1] & 255) + ((data[data.length - 2] & 255) << 8) != (this.archive.versions[fileId] & '\uffff')) {
						throw new RuntimeException();
					}

					if (this.states[fileId] != STATE_FILLED) {
						if (STATE_EMPTY == this.states[fileId]) {
							;
						}

						this.readyCount -= 1581215507;
						this.states[fileId] = STATE_FILLED;
					}

					if (!entry.dirty) {
						entry.unlinkIfLinked((byte) -16);
					}

					return entry;
				} catch (Exception ex) {
					this.states[fileId] = STATE_FAILED;
					entry.unlinkIfLinked((byte) -101);
					if (entry.dirty) {
						if (this.handler != null) {
							if (!this.handler.isBusy((byte) 118)) {
								CacheBuffer retry = this.handler.fetchTile(this.slot * -2111539713, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], 1668844264);
								if (null != retry) {
									this.entries.addNode(retry, fileId);
								}
							}
						} else if (!this.store.hasEnoughPrimary(388407603)) {
							CacheFile refetch = this.store.createPacket(-2111539713 * this.slot, fileId, (byte) 2, true, 502953197);
							this.entries.addNode(refetch, fileId);
						}
					}

					return null;
				}
			} else {
				try {
					if (null == data || data.length <= 2) {
						if (null != this.handler) {
							entry.unlinkIfLinked((byte) -7);
							return null;
						}

						throw new RuntimeException();
					}

					crc.reset();
					crc.update(data, 0, data.length - 2);
					if ((int) crc.getValue() != this.archive.crcs[fileId]) {
						throw new RuntimeException();
					}

					if (this.archive.digests != null && null != this.archive.digests[fileId]) {
						byte[] expected = this.archive.digests[fileId];
						byte[] actual = AbstractTimerOverlay.computeDigest(data, 0, data.length - 2, 1936240278);

						for (int index = 0; index < 64; ++index) {
							if (expected[index] != actual[index]) {
								throw new RuntimeException();
							}
						}
					}

					if (null != this.handler) {
						this.store.state = 0;
						this.store.failCount = 0;
					}
				} catch (RuntimeException ex) {
					this.store.writeHeader(this.slot * -2111539713, fileId, (byte) 4);
					entry.unlinkIfLinked((byte) 87);
					if (entry.dirty) {
						if (null != this.handler) {
							if (!this.handler.isBusy((byte) 91)) {
								CacheBuffer retry = this.handler.fetchTile(-2111539713 * this.slot, fileId, (byte) 2, true, this.archive.crcs[fileId], this.archive.versions[fileId], -1764760513);
								if (retry != null) {
									this.entries.addNode(retry, fileId);
								}
							}
						} else if (!this.store.hasEnoughPrimary(388407603)) {
							CacheFile refetch = this.store.createPacket(this.slot * -2111539713, fileId, (byte) 2, true, -839439467);
							this.entries.addNode(refetch, fileId);
						}
					}

					return null;
				}

				// stamp the file version into the trailing two bytes before storing
				data[data.length - 2] = (byte) (this.archive.versions[fileId] >>> 8);
				data[data.length - 1] = (byte) this.archive.versions[fileId];
				if (this.dataFile != null) {
					this.sink.queueWriteChecked(fileId, data, this.dataFile, (short) 8507);
					if (STATE_FILLED != this.states[fileId]) {
						this.readyCount -= 1581215507;
						this.states[fileId] = STATE_FILLED;
					}
				}

				if (!entry.dirty) {
					entry.unlinkIfLinked((byte) -15);
				}

				return entry;
			}
		}
	}

	/**
	 * File count from the index, or 0 before it loads, as in getBlockCount.
	 */
	public int getBlockSize() {
		if (this.archive == null) {
			return 0;
		} else {
			return this.archive.entryCount * -1704180945;
		}
	}

	public int getRawSize() {
		if (this.archive == null) {
			return 0;
		} else {
			return this.archive.entryCount * -1704180945;
		}
	}

	/**
	 * Follows the same steps as processRequests, with exceptions wrapped.
	 */
	void drainRequests(byte dummy) {
		try {
			if (null == this.pendingQueue) {
				return;
			}

			if (this.getEntry(747991698) == null) {
				return;
			}

			for (LinkedNode2 node = this.requestQueue.firstNode(-904948941); node != null; node = this.requestQueue.nextNode(2003550294)) {
				int fileId = (int) (7270181650415791801L * node.key);
				if (fileId >= 0 && fileId < this.archive.fileCapacity * -1878986715 && 0 != this.archive.entryFlags[fileId]) {
					if (this.states[fileId] == STATE_EMPTY) {
						this.requestEntry(fileId, 1, (byte) 1);
					}

					if (STATE_FAILED == this.states[fileId]) {
						this.requestEntry(fileId, 2, (byte) -99);
					}

					if (this.states[fileId] == STATE_FILLED) {
						node.unlinkIfLinked((byte) 64);
					}
				} else {
					node.unlinkIfLinked((byte) -22);
				}
			}

		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.f(" + ')');
		}
	}

	/**
	 * Same value as getReadyCount.
	 */
	public int getLoadedCount() {
		return this.readyCount * -1818735387;
	}

	public int getLoadedTotal() {
		return this.readyCount * -1818735387;
	}

	/**
	 * Same as enablePreload.
	 */
	public void beginPreload() {
		if (null != this.handler) {
			return;
		}

		if (this.dataFile == null) {
			return;
		}

		this.preloading = true;
		this.active = true;
		if (null == this.pendingQueue) {
			this.pendingQueue = new EntryRegistry();
		}

	}

	public int getArchiveSize() {
		if (this.archive == null) {
			return 0;
		} else {
			return this.archive.entryCount * -1704180945;
		}
	}

	@Override
	void requestFile(int fileId) {
		if (this.dataFile == null) {
			return;
		}

		for (LinkedNode2 node = this.requestQueue.firstNode(-724944287); null != node; node = this.requestQueue.nextNode(1321577311)) {
			if ((long) fileId == node.key * 7270181650415791801L) {
				return;
			}
		}

		LinkedNode2 request = new LinkedNode2();
		request.key = (long) fileId * -5345624611190540407L;
		this.requestQueue.addEntry(request, (byte) 50);
	}

	public boolean isSettled() {
		return this.active;
	}

	void setNetworkIdle(boolean enabled) {
		this.handler.setFlag(enabled, 1891661273);
	}

	@Override
	ArchiveIndex2 loadIndex(int dummy) {
		if (this.archive != null) {
			return this.archive;
		} else {
			if (this.pending == null) {
				if (this.store.hasEnoughPrimary(388407603)) {
					return null;
				}

				this.pending = this.store.createPacket(255, this.slot * -2111539713, (byte) 0, true, 1257676848);
			}

			if (this.pending.pending) {
				return null;
			} else {
				byte[] data = this.pending.getChunk(2028123283);
				if (this.pending instanceof CompressedEntry) {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
						if (-1369164933 * this.keyChecksum != -678891503 * this.archive.revision) {
							throw new RuntimeException();
						}
					} catch (RuntimeException ex) {
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 207914679);
						}

						return null;
					}
				} else {
					try {
						if (data == null) {
							throw new RuntimeException();
						}

						this.archive = new ArchiveIndex2(data, this.archiveId * -953808743, this.keyBytes);
					} catch (RuntimeException ex) {
						this.store.writeHeader(255, -2111539713 * this.slot, (byte) 15);
						this.archive = null;
						if (this.store.hasEnoughPrimary(388407603)) {
							this.pending = null;
						} else {
							this.pending = this.store.createPacket(255, -2111539713 * this.slot, (byte) 0, true, 1765228783);
						}

						return null;
					}

					if (this.referenceFile != null) {
						this.sink.queueWriteChecked(this.slot * -2111539713, data, this.referenceFile, (short) 14518);
					}
				}

				this.pending = null;
				if (null != this.dataFile) {
					this.states = new byte[-1878986715 * this.archive.fileCapacity];
					this.readyCount = 0;
				}

				return this.archive;
			}
		}
	}

	@Override
	void requestGroup(int fileId, int dummy) {
		try {
			if (this.dataFile == null) {
				return;
			}

			for (LinkedNode2 node = this.requestQueue.firstNode(2081212053); null != node; node = this.requestQueue.nextNode(1624114472)) {
				if ((long) fileId == node.key * 7270181650415791801L) {
					return;
				}
			}

			LinkedNode2 request = new LinkedNode2();
			request.key = (long) fileId * -5345624611190540407L;
			this.requestQueue.addEntry(request, (byte) 14);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.h(" + ')');
		}
	}

	boolean isHandlerReady() {
		return this.handler != null;
	}

	/**
	 * Dispatches the frame that stack.flagBool selects, the secondary one when it is true, passing
	 * that frame's component and spec together with the stack.
	 */
	static final void fetchTask(ScriptStack stack, int dummy) {
		try {
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			RenderContext.dispatchFrame(frame.component, frame.spec, stack, 1983148108);
		} catch (RuntimeException ex) {
			throw ExceptionWrapper.wrapException(ex, "afu.fn(" + ')');
		}
	}

    public static int tickStamp = 0;
    static WidgetComponent sharedContext;

    /**
     * Pops an item id and pushes 1 if its definition has hasAmbientSound, else 0; the pointer
     * moves down to read the id and back up, so the result overwrites the slot the id came from.
     */
    static final void isFlagSet(ScriptStack stack, short guard) {
        try {
            int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            ComponentDef definition = DefinitionCache.itemDefinitions.get(id, 1557647059);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = definition.hasAmbientSound?1:0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aeb(").append(')').toString());
        }
    }

    /**
     * Same pop and push as isFlagSet, but it writes the definition's scale, read through its
     * multiplier.
     */
    static final void getIntProp(ScriptStack stack, int guard) {
        try {
            int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            ComponentDef definition = DefinitionCache.itemDefinitions.get(id, 128998553);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 866646257 * definition.scale;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aei(").append(')').toString());
        }
    }

    /**
     * Calls Interpreter3.resetCaches and leaves the stack untouched.
     */
    static final void clearCaches(ScriptStack stack, int guard) {
        try {
            Interpreter3.resetCaches(897035663);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.ajy(").append(')').toString());
        }
    }

    /**
     * Reads seven consecutive ints from the lowered stack pointer: x, y, z, pitch, yaw, an enabled
     * flag (1 means true) and a mode. It builds a rotation and places actor in the scene. It
     * throws unless the camera mode is DisplayMode.ON.
     */
    static final void renderObject(ScriptStack stack, Actor actor, byte guard) {
        try {
            stack.stackPtr -= 1495126479;
            int x = stack.intStack[stack.stackPtr * -638249911];
            int y = stack.intStack[stack.stackPtr * -638249911 + 1];
            int z = stack.intStack[stack.stackPtr * -638249911 + 2];
            int pitch = stack.intStack[3 + -638249911 * stack.stackPtr];
            int yaw = stack.intStack[-638249911 * stack.stackPtr + 4];
            boolean enabled = 1 == stack.intStack[-638249911 * stack.stackPtr + 5];
            int mode = stack.intStack[-638249911 * stack.stackPtr + 6];
            if(GameContext.camera.getMode((byte) 17) != DisplayMode.ON) {
                throw new RuntimeException();
            } else {
                SceneRenderer renderer = (SceneRenderer)GameContext.camera.getSceneRenderer(870965977);
                Matrix4 rotation = new Matrix4();
                Matrix4 tilt = new Matrix4();
                // angles are in units of 1/16384 of a full turn
                rotation.setAxisAngle(0.0F, 1.0F, 0.0F, (float)(yaw * 3.141592653589793 * 2.0 / 16384.0));
                Bounds axis = new Bounds(1.0F, 0.0F, 0.0F);
                // The X axis is turned by the yaw first, so the pitch tilt is applied about the
                // yawed sideways axis and not the fixed one.
                axis.transform(rotation);
                axis.normalize();
                tilt.setAxisAngle(axis, (float)(2.0 * (pitch * 3.141592653589793) / 16384.0));
                rotation.multiply(tilt);
                InterfaceUpdater base = client.scene.getBase(1483129142);
                // Shifting left by 9 multiplies the base tile coordinate by 512 before it is
                // passed as the scene base offset.
                int baseX = 1782707565 * base.tileX << 9;
                int baseY = 195346945 * base.tileY << 9;
                // With a null actor nothing is placed, but sceneUpdated is still set below.
                if(null != actor) {
                    renderer.placeModel(actor, new Bounds(x, y, z), rotation, enabled, mode, client.scene.getLighting(492820491).intensity, client.scene.getFlags((byte) -42), baseX, baseY, 2134116696);
                }

                client.sceneUpdated = true;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("oi.aka(").append(')').toString());
        }
    }
}
