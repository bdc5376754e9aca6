/*
 * A map location read from a Buffer: a definition id and a TileType picked from TileTypeList by
 * index. isAvailable reports whether its definition and every model it lists are loaded. The
 * placement methods hand the location to TileUpdater at a position and then record that position
 * and the flags. refresh later reads them to apply the same category and type at the same spot
 * with an id of -1. clearPendingFlags is a static helper that releases two shared PendingState
 * references.
 */
package unnamed;

public class TileSprite {
	/**
	 * The position and flags last passed to a placement method, which refresh reads. Before any
	 * placement all are zero, so refresh then targets position 0, 0, 0 with flags 0.
	 */
	int posX;
	final int tileId;
	int flags;
	int posY;
	int sizeZ;
	final TileType tileDef;
	public static SharedCache sharedCache = new SharedCache();

	/** Whether the location and its models are loaded: the same as isAvailable. */
	boolean isLoaded(int ignored) {
		return isAvailable(ignored);
	}

	boolean isAvailable(int ignored) {
		try {
			// A negative id means there is no definition to wait for, so the location counts as
			// ready at once.
			if (this.tileId * 1241395993 >= 0) {
				TileDefinition definition = TileDefinitions.loader.get(1241395993 * this.tileId, (byte) -4);
				boolean ready = definition.isReady(this.tileDef.id * -145363503, (byte) 9);
				int[] dependencies = definition.getModelIds(1764470619);
				if (dependencies != null) {
					int[] ids = dependencies;

					for (int index = 0; index < ids.length; ++index) {
						int id = ids[index];
						// &= evaluates every model's readiness even after one is false, so each
						// get and isReady call runs. A null list leaves only the definition's own
						// check.
						ready &= Actor.sequenceStore.get(id, 583529987).isReady(822499198);
					}
				}

				return ready;
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ew.h(" + ')');
		}
	}

	/** Takes the location off the map again (refresh under the name the scene steps call). */
	void run(int ignored) {
		this.refresh((byte) ignored);
	}

	/** Places the location at the given position (updateBounds under the scene steps' name). */
	void applyAt(int x, int y, int z, int flags, int ignored) {
		this.updateBounds(x, y, z, flags, ignored);
	}

	void setPlacement(int x, int y, int z, int flags) {
		// TileUpdater is called before the fields change, so if it throws, refresh still targets
		// the earlier position. updateBounds, setLocation and setSize do the same.
		TileUpdater.apply(x, y, z, this.tileDef.category * -94692511, this.tileId * 1241395993, this.tileDef.id * -145363503, flags, 1738903608);
		this.posX = x * -1180121147;
		this.posY = y * 2005398233;
		this.sizeZ = z * -1142875079;
		this.flags = flags * 1392372585;
	}

	void refresh(byte ignored) {
		try {
			// Uses the same category and type id as placement, but -1 in place of the location's
			// id.
			TileUpdater.apply(this.posX * 538517261, this.posY * -382767767, this.sizeZ * -303427063, this.tileDef.category * -94692511, -1, this.tileDef.id * -145363503, this.flags * 566056153, 1609726018);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ew.s(" + ')');
		}
	}

	void updateBounds(int x, int y, int z, int flags, int ignored) {
		try {
			TileUpdater.apply(x, y, z, this.tileDef.category * -94692511, this.tileId * 1241395993, this.tileDef.id * -145363503, flags, 1614259120);
			this.posX = x * -1180121147;
			this.posY = y * 2005398233;
			this.sizeZ = z * -1142875079;
			this.flags = flags * 1392372585;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ew.y(" + ')');
		}
	}

	void setLocation(int x, int y, int z, int flags) {
		TileUpdater.apply(x, y, z, this.tileDef.category * -94692511, this.tileId * 1241395993, this.tileDef.id * -145363503, flags, 523561168);
		this.posX = x * -1180121147;
		this.posY = y * 2005398233;
		this.sizeZ = z * -1142875079;
		this.flags = flags * 1392372585;
	}

	void setSize(int x, int y, int z, int flags) {
		TileUpdater.apply(x, y, z, this.tileDef.category * -94692511, this.tileId * 1241395993, this.tileDef.id * -145363503, flags, 1495256047);
		this.posX = x * -1180121147;
		this.posY = y * 2005398233;
		this.sizeZ = z * -1142875079;
		this.flags = flags * 1392372585;
	}

	TileSprite(Buffer buffer) {
		try {
			// The id is read before the type index, and the buffer is consumed in that order.
			this.tileId = buffer.readId((byte) -73) * -1868859095;
			this.tileDef = LoginScreen.lookup(TileTypeList.all((short) 19233), buffer.readIndex(275397242), 1511632260);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ew.<init>(" + ')');
		}
	}

	/**
	 * The same check as isAvailable; checkTileFlagsAll repeats it.
	 */
	boolean checkTileFlags() {
		if (this.tileId * 1241395993 >= 0) {
			TileDefinition definition = TileDefinitions.loader.get(1241395993 * this.tileId, (byte) -5);
			boolean ready = definition.isReady(this.tileDef.id * -145363503, (byte) 9);
			int[] dependencies = definition.getModelIds(2016296022);
			if (dependencies != null) {
				int[] ids = dependencies;

				for (int index = 0; index < ids.length; ++index) {
					int id = ids[index];
					ready &= Actor.sequenceStore.get(id, 1124077865).isReady(822499198);
				}
			}

			return ready;
		} else {
			return true;
		}
	}

	boolean checkTileFlagsAll() {
		if (this.tileId * 1241395993 >= 0) {
			TileDefinition definition = TileDefinitions.loader.get(1241395993 * this.tileId, (byte) -27);
			boolean ready = definition.isReady(this.tileDef.id * -145363503, (byte) 9);
			int[] dependencies = definition.getModelIds(1857897015);
			if (dependencies != null) {
				int[] ids = dependencies;

				for (int index = 0; index < ids.length; ++index) {
					int id = ids[index];
					ready &= Actor.sequenceStore.get(id, -1101382563).isReady(822499198);
				}
			}

			return ready;
		} else {
			return true;
		}
	}

	public static void clearPendingFlags(boolean primary, boolean secondary, int ignored) {
		try {
			// Each flag steps its own reference count down. The matching shared data is nulled
			// only once that count reaches zero, and the two counts are handled independently.
			if (primary) {
				PendingState.primaryRefs -= 1675277957;
				if (-353971635 * PendingState.primaryRefs == 0) {
					PendingState.primaryData = null;
				}
			}

			if (secondary) {
				PendingState.secondaryRefs -= 765512591;
				if (0 == PendingState.secondaryRefs * 1300362095) {
					PendingState.secondaryData = null;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ew.s(" + ')');
		}
	}
}
