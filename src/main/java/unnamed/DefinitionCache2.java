package unnamed;

/**
 * Keeps two caches, each guarded by its own monitor. One holds decoded SoundData definitions keyed
 * by id, which are read from the archive on a miss. The other holds SpriteEntry objects keyed by
 * id, which are created on a miss and handed out only once loaded. No method holds two of these
 * monitors, or the archive's, at the same time.
 */
public class DefinitionCache2 implements SoundBackend {

	final ArchiveCache2 owner;
	final ResourceCache2 archive;
	/**
	 * SoundData definitions by id, built with 64 passed to HashCache.
	 */
	final HashCache modelCache;
	/**
	 * SpriteEntry objects by id, built with 100 passed to HashCache.
	 */
	final HashCache spriteCache;
	public static int sharedCounter = 0;

	/**
	 * Clears the model cache and then the sprite cache, locking each only while it is cleared.
	 */
	public void releaseAll() {
		synchronized (modelCache) {
			modelCache.clear(-2110767952);
		}

		synchronized (spriteCache) {
			spriteCache.clear(-45612653);
		}
	}

	/**
	 * Trims both caches in turn, model cache first.
	 */
	public void restoreAll() {
		synchronized (modelCache) {
			modelCache.trim(811704332);
		}

		synchronized (spriteCache) {
			spriteCache.trim(-241097484);
		}
	}

	/**
	 * On a miss a new SpriteEntry is stored at once, so later calls get that same entry. Null
	 * means "not loaded yet" rather than "absent", so callers call again. Runtime failures are
	 * rethrown through ErrorWrapper with this method's tag.
	 */
	public SpriteEntry getSpriteOrNull(int id, int unused) {
		try {
			synchronized (spriteCache) {
				SpriteEntry entry = (SpriteEntry) spriteCache.take(id);
				if (null == entry) {
					entry = new SpriteEntry(id);
					spriteCache.add(entry, id);
				}

				return entry.isLoaded(-239043875) ? entry : null;
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.s(" + ')');
		}
	}

	/**
	 * The archive may be null, in which case the archive queries are skipped. Config.initialize
	 * runs either way, with the config and extra archives.
	 */
	public DefinitionCache2(
			Bits componentLookup,
			ConfigSource configSource,
			ResourceCache2 archive,
			ResourceCache2 configArchive,
			ResourceCache2 extraArchive,
			ArchiveCache2 owner) {
		try {
			modelCache = new HashCache(64);
			spriteCache = new HashCache(100);
			this.archive = archive;
			this.owner = owner;
			if (null != this.archive) {
				// The index of the last group, found from the group count; for example, 10 groups
				// give 9.
				int lastGroup = this.archive.getGroupSize(-1988908484) - 1;
				BitFields.definitionBits.getCapacity(-711504311);
				this.archive.getFileCountOf(lastGroup, -418783107);
			}

			Config.initialize(configArchive, extraArchive, 2, (byte) 75);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.<init>(" + ')');
		}
	}

	/**
	 * Returns a cached definition when there is one; otherwise it reads, decodes, finishes and
	 * caches a new one.
	 */
	public SoundData getDefinition(int id, int unused) {
		try {
			byte[] data;
			// Only the cache lookup happens under the cache lock. The lock is dropped before the
			// archive read, so hits from other threads are not held up by a read.
			synchronized (modelCache) {
				SoundData cached = (SoundData) modelCache.take(id);
				if (cached != null)
					return cached;
			}

			// definitionBits splits id into the two values passed to getFileDataFor: shiftValue
			// gives one and maskValue the other.
			synchronized (archive) {
				data = archive.getFileDataFor(BitFields.definitionBits.shiftValue(id,
						(byte) 5), BitFields.definitionBits.maskValue(id, (byte) -75),
						(byte) 19);
			}

			SoundData definition = new SoundData();
			// The id is stored multiplied by the same constant in all four loaders.
			definition.id = id * -6942709;
			definition.cache = this;
			// With no archive data the definition keeps its defaults but is still finished and
			// cached. So this method never returns null.
			if (data != null)
				definition.decode(new Buffer(data), (short) -32369);

			definition.finish((byte) 21);
			// The definition is cached only after finish, so a hit always sees a finished
			// definition.
			synchronized (modelCache) {
				modelCache.add(definition, id);
			}

			return definition;
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.y(" + ')');
		}
	}

	/**
	 * Trims both caches in turn; runtime failures are wrapped with this method's tag.
	 */
	public void resetCaches(byte unused) {
		try {
			synchronized (modelCache) {
				modelCache.trim(1577136747);
			}

			synchronized (spriteCache) {
				spriteCache.trim(1030657146);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.d(" + ')');
		}
	}

	/**
	 * Takes the same load path as getDefinition, without the exception wrapping. lookup and
	 * loadNpc below differ from it only in their constant arguments.
	 */
	public SoundData get(int id, int unused) {
		byte[] data;
		synchronized (modelCache) {
			SoundData cached = (SoundData) modelCache.take(id);
			if (cached != null)
				return cached;
		}

		synchronized (archive) {
			data = archive.getFileDataFor(BitFields.definitionBits.shiftValue(id, (byte) 5),
					BitFields.definitionBits.maskValue(id, (byte) -55), (byte) -104);
		}

		SoundData definition = new SoundData();
		definition.id = id * -6942709;
		definition.cache = this;
		if (data != null)
			definition.decode(new Buffer(data), (short) -1957);

		definition.finish((byte) -3);
		synchronized (modelCache) {
			modelCache.add(definition, id);
		}

		return definition;
	}

	public SoundData lookup(int id, int unused) {
		byte[] data;
		synchronized (modelCache) {
			SoundData cached = (SoundData) modelCache.take(id);
			if (cached != null)
				return cached;
		}

		synchronized (archive) {
			data = archive.getFileDataFor(BitFields.definitionBits.shiftValue(id, (byte) 5),
					BitFields.definitionBits.maskValue(id, (byte) -58), (byte) 75);
		}

		SoundData definition = new SoundData();
		definition.id = id * -6942709;
		definition.cache = this;
		if (data != null)
			definition.decode(new Buffer(data), (short) -31824);

		definition.finish((byte) -47);
		synchronized (modelCache) {
			modelCache.add(definition, id);
		}

		return definition;
	}

	public SoundData loadNpc(int id) {
		byte[] data;
		synchronized (modelCache) {
			SoundData cached = (SoundData) modelCache.take(id);
			if (cached != null)
				return cached;
		}

		synchronized (archive) {
			data = archive.getFileDataFor(BitFields.definitionBits.shiftValue(id, (byte) 5),
					BitFields.definitionBits.maskValue(id, (byte) -6), (byte) 68);
		}

		SoundData definition = new SoundData();
		definition.id = id * -6942709;
		definition.cache = this;
		if (data != null)
			definition.decode(new Buffer(data), (short) -8496);

		definition.finish((byte) -73);
		synchronized (modelCache) {
			modelCache.add(definition, id);
		}

		return definition;
	}

	/**
	 * Behaves like getSpriteOrNull, including returning null until loaded, but without the
	 * exception wrapping.
	 */
	public SpriteEntry getSprite(int id) {
		synchronized (spriteCache) {
			SpriteEntry entry = (SpriteEntry) spriteCache.take(id);
			if (null == entry) {
				entry = new SpriteEntry(id);
				spriteCache.add(entry, id);
			}

			return entry.isLoaded(87503099) ? entry : null;
		}
	}

	public void clearLoaded() {
		synchronized (modelCache) {
			modelCache.clear(-1464415230);
		}

		synchronized (spriteCache) {
			spriteCache.clear(-1133437817);
		}
	}

	/** clearEntries with the dummy ModeKind.runStartupTasks passes. */
	public void clearEntries(int dummy) {
		this.clearEntries();
	}

	public void clearEntries() {
		synchronized (modelCache) {
			modelCache.clear(68615497);
		}

		synchronized (spriteCache) {
			spriteCache.clear(1948621321);
		}
	}

	/**
	 * Clears both caches in turn and wraps runtime failures.
	 */
	public void purgeCache(int unused) {
		try {
			synchronized (modelCache) {
				modelCache.clear(-364278058);
			}

			synchronized (spriteCache) {
				spriteCache.clear(1896329767);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.h(" + ')');
		}
	}

	/**
	 * Passes capacity to expire on each cache, the model cache first.
	 */
	public void removeFromCaches(int capacity) {
		synchronized (modelCache) {
			modelCache.expire(capacity, -1411003428);
		}

		synchronized (spriteCache) {
			spriteCache.expire(capacity, -1411003428);
		}
	}

	public void discardAll() {
		synchronized (modelCache) {
			modelCache.trim(-1712592082);
		}

		synchronized (spriteCache) {
			spriteCache.trim(2094021141);
		}
	}

	/**
	 * Same as removeFromCaches, but with exception wrapping.
	 */
	public void removeEntry(int capacity, int unused) {
		try {
			synchronized (modelCache) {
				modelCache.expire(capacity, -1411003428);
			}

			synchronized (spriteCache) {
				spriteCache.expire(capacity, -1411003428);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.k(" + ')');
		}
	}

	/**
	 * Pops one int, a component id, off the script stack and runs that component's callback.
	 */
	static final void executeScriptOp(ScriptStack stack, int unused) {
		try {
			int componentId = stack.intStack[(stack.stackPtr -= 213589497)
					* -638249911];
			// componentId >> 16 keeps the high 16 bits as the group cache index; for example,
			// 0x00050003 gives group 5. getDef receives the whole id.
			IdHolder.runCallback(Component.getDef(componentId),
					Component.groupCache[componentId >> 16], stack, (byte) 0);
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.ca(" + ')');
		}
	}

	/**
	 * Finds the script owner for the trigger and arguments, sets up fresh locals on the stack and
	 * runs the script.
	 */
	static void prepareScriptCall(PlayerData trigger, int primaryArg, int secondaryArg,
			ScriptStack stack, int unused) {
		try {
			ScriptOwner scriptOwner = ScriptOwnerFinder.find(trigger, primaryArg, secondaryArg,
					2078502331);
			// When no owner is found, resetWn is called and no script runs.
			if (scriptOwner == null) {
				ComponentSpec.resetWn(-1901321918);
			} else {
				// Both local arrays are sized from the owner's baseX and baseY, scaled by
				// constants, and replace whatever locals the stack held.
				stack.intLocals = (new int[2129139675 * scriptOwner.baseX]);
				stack.objectLocals = (new Object[-374033521 * scriptOwner.baseY]);
				// For these three states three int locals are written, so the owner's int local
				// count must be at least three.
				if (PlayerData.type15 == scriptOwner.state || PlayerData.type17 == scriptOwner.state
						|| scriptOwner.state == PlayerData.type16) {
					int offsetX = 0;
					int offsetY = 0;
					// With no current location both offsets stay 0, so locals 1 and 2 get the raw
					// width and height. For example, width 765 with offset 0 stores 765.
					if (null != Location.current) {
						offsetX = -758997727 * Location.current.rotation;
						offsetY = Location.current.lightLevel * 498031635;
					}

					stack.intLocals[0] = primaryArg;
					stack.intLocals[1] = TileSprite.sharedCache.getWidth((byte) 0) - offsetX;
					stack.intLocals[2] = TileSprite.sharedCache.getHeight(-1362642097) - offsetY;
				} else if (scriptOwner.state == PlayerData.type10
						|| PlayerData.type11 == scriptOwner.state
						|| PlayerData.type12 == scriptOwner.state
						|| scriptOwner.state == PlayerData.type13
						|| scriptOwner.state == PlayerData.type14) {
					// These five states set only the first local, to primaryArg.
					stack.intLocals[0] = primaryArg;
				} else if (PlayerData.type23 == scriptOwner.state) {
					// This state stores the stack's gapCount, scaled, instead of an argument.
					// States that match no branch run with all int locals at 0 from the new array.
					stack.intLocals[0] = -571730469 * stack.gapCount;
				}

				// The owner runs on the prepared stack with 200000 and Integer.MAX_VALUE as the
				// limits passed to ScriptRunner.run.
				ScriptRunner.run(scriptOwner, 200000, stack, Integer.MAX_VALUE);
			}
		} catch (RuntimeException exception) {
			throw ErrorWrapper.wrapException(exception,
					"sl.x(" + ')');
		}
	}

	/**
	 * The frames of group groupId of the frame archive, kept in the frame set cache (spriteCache,
	 * SpriteEntry.isLoaded reads them); null while the group is not there yet.
	 */
	public FrameSet getFrames(int groupId, int dummy) {
		// Goes through getSpriteOrNull, so the first request for a group creates its entry and
		// returns null until it loads.
		SpriteEntry entry = getSpriteOrNull(groupId, dummy);
		return entry == null ? null : entry.frames;
	}

	/** The sequence definition for a script's param lookup (get). */
	public SoundData getSequenceFor(int id, int dummy) {
		return get(id, dummy);
	}
}
