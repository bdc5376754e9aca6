/*
 * Caches decoded FlagsDecoder records by int key and loads missing ones from a ResourceCache2
 * archive; it also holds three script-stack operations. fetchEntry and getEntryOrLoad follow the
 * same path. Each looks in the HashCache while holding the cache lock, and on a miss reads the
 * file while holding the store lock. It then decodes the file and puts the result back while
 * holding the cache lock again. The cache and the store are locked in separate blocks, so a lookup
 * never holds one lock while waiting for the other.
 */
package unnamed;

public class ArchiveCache2 {
	final HashCache cache;
	final ResourceCache2 store;

	/**
	 * If the store has no data for the key, an undecoded FlagsDecoder is still cached and
	 * returned, so later calls for that key hit the cache instead of reading the store again.
	 */
	FlagsDecoder fetchEntry(int key) {
		FlagsDecoder result;
		synchronized (cache) {
			result = (FlagsDecoder) cache.take(key);
		}

		if (result != null) {
			return result;
		}

		byte[] data;
		synchronized (store) {
			data = store.getFileDataFor(1870690309 * GameConstants.ENTRY_ARCHIVE.code, key, (byte) 6);
		}

		result = new FlagsDecoder();
		if (data != null) {
			result.readRecord(new Buffer(data), 1279076242);
		}

		synchronized (cache) {
			cache.put(result, key);
			return result;
		}
	}

	/**
	 * Same cache-then-store path as fetchEntry; any RuntimeException is rethrown through
	 * ExceptionWrapper with a tag naming this method.
	 */
	FlagsDecoder getEntryOrLoad(int arg0, byte arg1) {
		try {
			FlagsDecoder entry;
			synchronized (cache) {
				entry = (FlagsDecoder) cache.take(arg0);
			}

			if (entry != null) {
				return entry;
			} else {
				byte[] fileData;
				synchronized (store) {
					fileData = store.getFileDataFor(1870690309 * GameConstants.ENTRY_ARCHIVE.code, arg0, (byte) -55);
				}

				entry = new FlagsDecoder();
				if (fileData != null) {
					entry.readRecord(new Buffer(fileData), 1279076242);
				}

				synchronized (cache) {
					cache.put(entry, arg0);
					return entry;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sd.y(").append(')').toString());
		}
	}
	public ArchiveCache2(Bits lookup, ConfigSource source, ResourceCache2 store) {
		try {
			cache = new HashCache(64);
			this.store = store;
			// The entry archive is prefetched at construction, but only when a store was supplied.
			if (this.store != null) {
				this.store.prefetchArchive(1870690309 * GameConstants.ENTRY_ARCHIVE.code, -792900414);
			}

		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sd.<init>(").append(')').toString());
		}
	}

	static final void opOpenInterface(ScriptStack stack, byte arg1) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			HideOverlay.openInterface(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, -313366378);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sd.pb(").append(')').toString());
		}
	}

	static final void opSetTimer(ScriptStack stack, int arg1) {
		try {
			stack.stackPtr -= 640768491;
			// Two consecutive ints, starting at the lowered stack pointer, are passed to setTimer.
			Services.videoDriver.setTimer(stack.intStack[-638249911 * stack.stackPtr], stack.intStack[-638249911 * stack.stackPtr + 1], -1891781894);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sd.tq(").append(')').toString());
		}
	}

	static final void opIsLoggedIn(ScriptStack stack, int arg1) {
		try {
			// The int read here selects a session; the result (1 for state 1, 0 otherwise) is
			// written back into the same slot the index came from.
			int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			int state = client.sessions[index].getState(-1341870961);
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1 == state ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, new StringBuilder().append("sd.abf(").append(')').toString());
		}
	}
}
