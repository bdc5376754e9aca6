/*
 * Keeps decoded DefinitionEntry objects by id and reads each one from the loader's definition
 * archive on a cache miss. Alongside sit static helpers: session clearing of item and NPC types, a
 * dd/mm/yy formatter, two script stack operations, a plane switch for the camera, and a separate
 * cache of effect command definitions. Cache access and loader reads each happen under their own
 * lock, and neither lock is held while decoding. Clearing, trimming and evicting all act on the
 * same entry cache that the lookups fill.
 */
package unnamed;

public class DefinitionCache {
	final HashCache	entryCache;
	final ResourceCache2	loader;
	/** The item definitions, opened by GameFlow. */
	public static ModelDefinitions itemDefinitions;

	/**
	 * Checks the cache, then reads file id of the definition archive and decodes it; an entry is
	 * cached even when no data came back. Because the cache lock is released before the read, two
	 * threads missing the same id can both decode it and both add it.
	 */
	public DefinitionEntry getEntry(int id) {
		DefinitionEntry definition;
		synchronized (entryCache) {
			definition = (DefinitionEntry) entryCache.take(id);
		}
		if (null != definition) {
			return definition;
		}
		byte[] data;
		synchronized (loader) {
			data = loader.getFileDataFor(1870690309 * GameConstants.definitionArchive.archiveId, id, (byte) -67);
		}
		definition = new DefinitionEntry();
		if (null != data) {
			definition.decode(new Buffer(data), 339240008);
		}
		synchronized (entryCache) {
			entryCache.add(definition, id);
		}
		return definition;
	}

	/**
	 * Same lookup and caching as getEntry, with runtime failures rethrown through
	 * ExceptionWrapper.
	 */
	public DefinitionEntry loadEntry(int id, int validate) {
		try {
			DefinitionEntry definition;
			synchronized (entryCache) {
				definition = (DefinitionEntry) entryCache.take(id);
			}
			if (null != definition) {
				return definition;
			}
			byte[] data;
			synchronized (loader) {
				data = loader.getFileDataFor(1870690309 * GameConstants.definitionArchive.archiveId, id, (byte) 42);
			}
			definition = new DefinitionEntry();
			if (null != data) {
				definition.decode(new Buffer(data), -1256998144);
			}
			synchronized (entryCache) {
				entryCache.add(definition, id);
			}
			return definition;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.y(").append(')').toString());
		}
	}

	/**
	 * Expires only this id; other cached entries stay.
	 */
	public void removeEntry(int id, int dummy) {
		try {
			synchronized (entryCache) {
				entryCache.expire(id, -1411003428);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.h(").append(')').toString());
		}
	}

	/**
	 * Same lookup and caching as getEntry.
	 */
	public DefinitionEntry getEntryCopy(int id) {
		DefinitionEntry definition;
		synchronized (entryCache) {
			definition = (DefinitionEntry) entryCache.take(id);
		}
		if (null != definition) {
			return definition;
		}
		byte[] data;
		synchronized (loader) {
			data = loader.getFileDataFor(1870690309 * GameConstants.definitionArchive.archiveId, id, (byte) -52);
		}
		definition = new DefinitionEntry();
		if (null != data) {
			definition.decode(new Buffer(data), -293291702);
		}
		synchronized (entryCache) {
			entryCache.add(definition, id);
		}
		return definition;
	}

	/**
	 * The entry cache is created first, then the loader is kept and asked for the definition
	 * archive's file count.
	 */
	public DefinitionCache(Bits config, ConfigSource configSource, ResourceCache2 loader) {
		try {
			this.entryCache = new HashCache(128);
			this.loader = loader;
			this.loader.getFileCountOf(1870690309 * GameConstants.definitionArchive.archiveId, 128621478);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.<init>(").append(')').toString());
		}
	}

	/**
	 * Same lookup and caching as getEntry.
	 */
	public DefinitionEntry fetchEntry(int id) {
		DefinitionEntry definition;
		synchronized (entryCache) {
			definition = (DefinitionEntry) entryCache.take(id);
		}
		if (null != definition) {
			return definition;
		}
		byte[] data;
		synchronized (loader) {
			data = loader.getFileDataFor(1870690309 * GameConstants.definitionArchive.archiveId, id, (byte) -33);
		}
		definition = new DefinitionEntry();
		if (null != data) {
			definition.decode(new Buffer(data), 1332221963);
		}
		synchronized (entryCache) {
			entryCache.add(definition, id);
		}
		return definition;
	}

	/**
	 * Drops the decoded item and NPC types at the end of a session (BufferMode.clearSession), so
	 * the next session decodes them again.
	 */
	static void clearAll(int dummy) {
		if (itemDefinitions != null) {
			itemDefinitions.clearAll(dummy);
		}
		if (ProgressElement.npcDefinitions != null) {
			ProgressElement.npcDefinitions.release((byte) 0);
		}
	}

	/**
	 * Empties the whole entry cache under its lock, so later lookups decode from the loader again.
	 */
	public void clearAll(short dummy) {
		try {
			synchronized (entryCache) {
				entryCache.clear(852565281);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.s(").append(')').toString());
		}
	}

	/**
	 * Trims the entry cache under its lock rather than emptying it.
	 */
	public void flush(byte dummy) {
		try {
			synchronized (entryCache) {
				entryCache.trim(1821796870);
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.k(").append(')').toString());
		}
	}

	/** The same as clearEntries, under the name the session and cache resets use. */
	public void clear(int dummy) {
		this.clearEntries();
	}

	public void clearEntries() {
		synchronized (entryCache) {
			entryCache.clear(-1322094296);
		}
	}

	/**
	 * Same as removeEntry, without the exception wrapping.
	 */
	public void evict(int id) {
		synchronized (entryCache) {
			entryCache.expire(id, -1411003428);
		}
	}

	// Formats the given time as dd/mm/yy
	static String formatDate(long date, int flags, byte dummy) {
		try {
			TimeUtil.setTime(date);
			// Each field is written as separate tens and units digits, so day 7 becomes "07".
			// Calendar months count from zero, hence the +1, and only the last two digits of the
			// year are kept.
			int day = Dates.calendar.get(5);
			int month = Dates.calendar.get(2) + 1;
			int year = Dates.calendar.get(1);
			return new StringBuilder().append(Integer.toString(day / 10)).append(day % 10)
					.append("/").append(month / 10).append(month % 10).append("/")
					.append(year % 100 / 10).append(year % 10).toString();
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.k(").append(')').toString());
		}
	}

	/**
	 * Delegates to OrdinalValue.canInteract with a null second argument.
	 */
	static boolean checkEntry(CacheKey key, int dummy) {
		try {
			return OrdinalValue.canInteract(key, null, (byte) 54);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.k(").append(')').toString());
		}
	}

	/** checkEntry under the name the detail, effects and caching options use. */
	static boolean isEnabled(CacheKey key, int dummy) {
		return checkEntry(key, dummy);
	}

	static final void pushArrayLength(ScriptStack stack, int dummy) {
		try {
			// Pops the group id, loads that group through the shared ArchiveManager, and pushes
			// the length of its values array, or 0 when it has none. The result lands in the slot
			// the id came from.
			int sourceId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			ArchiveEntry archiveRef = StackFrame.archiveManager.loadGroup(sourceId, (byte) 0);
			if (null == archiveRef.values) {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
			} else {
				stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = archiveRef.values.length;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.afz(").append(')').toString());
		}
	}

	static final void runWidgetScript(ScriptStack stack, byte callerDepth) {
		try {
			// flagBool picks the secondary frame; otherwise the primary frame's component and spec
			// are used.
			StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
			ResourceLoader.setPosition(frame.component, frame.spec, stack, -2080395124);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.hy(").append(')').toString());
		}
	}

	public static void resetSelection(int dummy) {
		try {
			ProgressElement.reset((byte) 0);
			ScriptDispatcher2.iconSprites = null;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.at(").append(')').toString());
		}
	}

	static void syncCameraTarget(GraphicsContext ctx, byte dummy) {
		try {
			// Does nothing while the local player's plane is already the current render plane or
			// while no region is active.
			if (LocalState.localPlayer.plane == SceneRenderer.currentPlane * 440801259) {
				return;
			}
			if (null == client.worldView.getActiveRegion(1605661964)) {
				return;
			}
			Clock.sync((byte) 28);
			// The current plane is only recorded when the switch succeeds, so a failed switch is
			// tried again on the next call.
			if (PlaneSwitcher.switchTo(ctx, LocalState.localPlayer.plane, 602903565)) {
				SceneRenderer.currentPlane = -9873213 * LocalState.localPlayer.plane;
			}
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrap(runtimeexception, new StringBuilder().append("yc.o(").append(')').toString());
		}
	}

	/**
	 * The effect command definitions (Definition) ScriptCommands resolve, one file each in group
	 * EFFECT_GROUP (this client's own choice) of the definition archive, kept once decoded.
	 */
	static final GameConstants EFFECT_GROUP = GameConstants.BitField_37;
	/**
	 * Shared by all callers of get and locked around each take and add.
	 */
	static final HashCache effectDefinitions = new HashCache(64);

	/** The effect command definition with this id, decoded on first use. */
	static Definition get(int id, int dummy) {
		Definition definition;
		synchronized (effectDefinitions) {
			definition = (Definition) effectDefinitions.take(id);
		}
		if (definition != null) {
			return definition;
		}
		// With no definition archive loaded, an empty Definition is built and cached for the id.
		ResourceCache2 archive = ObjectDefinition5.definitionArchive;
		byte[] data = null;
		if (archive != null) {
			// The archive object is locked during the read, so reads that lock the same object
			// elsewhere do not overlap with it.
			synchronized (archive) {
				data = archive.getFile(EFFECT_GROUP.code * 1870690309, id, 0);
			}
		}
		definition = new Definition();
		if (data != null) {
			definition.decode(new Buffer(data), 0);
		}
		synchronized (effectDefinitions) {
			effectDefinitions.add(definition, id);
		}
		return definition;
	}
}
