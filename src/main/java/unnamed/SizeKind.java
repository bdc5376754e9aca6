/*
 * Defines three fixed size kinds, each holding one integer code, along with static helpers: a
 * bounds-checked object-table lookup, a registry search by code, two script-stack handlers and a
 * decoder for one entity's movement update. The decoder reads a flag bit, a two-bit status and
 * fields that depend on that status from a BitBuffer. It then moves, teleports or removes the
 * entity in client.npcs, updating the shared EntitySyncManager arrays for that index. Many methods
 * rethrow a RuntimeException through ErrorReporter.wrap with a tag.
 */
package unnamed;

public class SizeKind implements Comparable {

	public static final SizeKind TWO;

	public static final SizeKind ONE;

	public static final SizeKind ZERO = new SizeKind(0);

	static {
		ONE = new SizeKind(1);
		TWO = new SizeKind(2);
	}

	@Override
	public int keyValue() {
		return 904464415 * code;
	}

	@Override
	public int ordinalValue() {
		return 904464415 * code;
	}

	SizeKind(int code){
		try {
			// code is stored through a multiplier. keyValue, ordinalValue, indexValue and
			// rsOrdinal all read it back through the same expression, so they return the same
			// number.
			this.code = -383487009 * code;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.<init>(").append(')').toString());
		}
	}

	@Override
	public int indexValue() {
		return 904464415 * code;
	}

	public static SizeKind[] getValues() {
		// A new array in the order TWO, ONE, ZERO is built on each call, so changing it does not
		// affect other callers.
		return new SizeKind[] { TWO, ONE, ZERO };
	}

	static NetEvent cache;

	final int code;

	public static SizeKind[] getAllValues() {
		return new SizeKind[] { TWO, ONE, ZERO };
	}

	@Override
	public int rsOrdinal(final int arg0) {
		try {
			return 904464415 * code;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.s(").append(')').toString());
		}
	}

	public static ConfigEntry3 getCachedEntry(int objectId, byte arg1) {
		try {
			// An entry is returned only when the database is loaded and objectId lies between the
			// scaled base index and the scaled instance count, inclusive. The table is indexed
			// relative to that base, so an objectId equal to the base reads slot 0; in every other
			// case the result is null.
			return SceneDatabase.loaded && objectId >= 767146693 * SceneDatabase.baseIndex && objectId <= CircularListIterator.instances * 1853120777 ? SceneDatabase.objectTable[objectId - 767146693 * SceneDatabase.baseIndex] : null;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.y(").append(')').toString());
		}
	}

	static final void assertValid(ScriptStack stack, int ignored) {
		try {
			stack.stackPtr -= 427178994;
			// The pointer is lowered and two ints are read from consecutive slots; the second one
			// counts as true only when it equals 1. If setSettingByCode returns false, a
			// RuntimeException is raised, and the catch below wraps it with this method's tag.
			boolean updated = ConfigEntry2.setSettingByCode(stack.intStack[stack.stackPtr * -638249911], 1 == stack.intStack[stack.stackPtr * -638249911 + 1], -851236243);
			if(!updated) {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.aio(").append(')').toString());
		}
	}

	static final void dispatchCommand(ScriptStack stack, byte ignored) {
		try {
			int packedComponentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			Component component = Component.getDef(packedComponentId);
			ComponentSpec group = Component.groupCache[packedComponentId >> 16];
			Widget2.applyName(component, group, stack, -1827544002);
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.el(").append(')').toString());
		}
	}

	public static StaticRegistry findByCode(int code, int durationMilliSeconds) {
		try {
			// The scan returns the first registry whose scaled code matches, or null when none
			// matches or the array is empty.
			StaticRegistry[] registries = RegistryValues.values(1705732202);
			for (int i = 0; i < registries.length; i++) {
				StaticRegistry registry = registries[i];
				if (1566482375 * registry.code == code) {
					return registry;
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.s(").append(')').toString());
		}
	}

	static void applyMovement(BitBuffer bytes, int index, int ignored) {
		try {
			InterfaceUpdater interfaceUpdater = client.scene.getBase(1483129142);
			boolean skipUpdate;
			// When the first bit is set, the index is queued in addedIndices: the counter is
			// advanced first, and the index is written one slot below its new value.
			skipUpdate = bytes.readBits(1, (byte) 47) == 1;
			if (skipUpdate) {
				EntitySyncManager.addedIndices[(EntitySyncManager.addedCount += 1462051483) * -1531120749 - 1] = index;
			}
			int movementStatus = bytes.readBits(2, (byte) 80);
			PlayerEntity n = client.npcs[index];
			// Status 0 removes the entity. With the first bit set, nothing more is read.
			// Otherwise, the local player's own index raises an exception, a SpawnState snapshot
			// is stored for the index, and the client.npcs slot is cleared.
			if (movementStatus == 0) {
				if (skipUpdate) {
					return;
				}
				if (client.localPlayerIndex * 1018485129 == index) {
					throw new RuntimeException();
				}
				SpawnState update = EntitySyncManager.pendingSpawns[index] = new SpawnState();
				SpawnQueue.onDespawn(968139096);
				// The packed position holds the plane from bit 28, absolute x >> 6 from bit 14 and
				// absolute y >> 6 in the low bits. Absolute means the scene base tile plus
				// pathX[0] or pathY[0]; for example, an absolute x of 3200 contributes 50 << 14.
				update.packedPosition = -415264277 * ((195346945 * interfaceUpdater.tileY + n.pathY[0] >> 6) + ((n.plane << 28) + (n.pathX[0] + 1782707565 * interfaceUpdater.tileX >> 6 << 14)));
				if (n.facingTarget * -1974616169 != -1) {
					update.orientation = n.facingTarget * -379747665;
				} else {
					update.orientation = n.moveTurner.getCurrent(1754666430) * 721893545;
				}
				update.sequence = 2052574783 * n.sequence;
				update.status = n.status;
				update.flagged = n.flagged;
				if (n.soundDistance * 1316783367 > 0) {
					Projectile.removeForPlayer(n);
				}
				client.npcs[index] = null;
				// One more bit says whether flag data follows for this index; either way, decoding
				// of this entity ends here.
				skipUpdate = bytes.readBits(1, (byte) 60) != 0;
				if (skipUpdate) {
					FlagChecker.readFlags(bytes, index, 1689497160);
					return;
				}
				return;
			}
			int ndx;
			int ndy;
			int direction;
			int param;
			if (movementStatus == 1) { // moved by one tile
				// Status 1 reads a three-bit neighbour code and a one-bit flag. When the flag is
				// set, two more bits first make a one-tile step straight up, left, right or down.
				param = bytes.readBits(3, (byte) 126);

				direction = bytes.readBits(1, (byte) 13);

				ndx = n.pathX[0];
				ndy = n.pathY[0];

				if (direction == 1) {
					switch (bytes.readBits(2, (byte) 7)) {
					case 0:
						n.move(ndx, ndy + 1, EntitySyncManager.stanceFlags[index], 296273272);
						break;
					case 1:
						n.move(ndx - 1, ndy, EntitySyncManager.stanceFlags[index], -244287935);
						break;
					case 2:
						n.move(ndx + 1, ndy, EntitySyncManager.stanceFlags[index], -2116479775);
						break;
					case 3:
						n.move(ndx, ndy - 1, EntitySyncManager.stanceFlags[index], 1341514);
						break;
					}
				}

				// The deltas apply to the position captured before that optional step. Codes 0 to
				// 2 move along y-1 with x shifted by -1, 0 or +1, codes 3 and 4 are x-1 and x+1,
				// and codes 5 to 7 move along y+1; code 5 gives (x-1, y+1).
				if (param == 0) {
					--ndx;
					--ndy;
				} else if (param == 1) {
					--ndy;
				} else if (param == 2) {
					++ndx;
					--ndy;
				} else if (param == 3) {
					--ndx;
				} else if (param == 4) {
					++ndx;
				} else if (param == 5) {
					--ndx;
					++ndy;
				} else if (6 == param) {
					++ndy;
				} else if (param == 7) {
					++ndx;
					++ndy;
				}

				n.move(ndx, ndy, EntitySyncManager.stanceFlags[index], 1971865575);
			} else if (movementStatus == 2) { // moved by two tiles
				// Status 2 uses a four-bit code for the sixteen tiles on the ring two steps away,
				// listed row by row from y-2 to y+2. For example, code 12 gives (x-1, y+2) and
				// code 7 gives (x-2, y).
				param = bytes.readBits(4, (byte) 57);

				ndx = n.pathX[0];
				ndy = n.pathY[0];

				if (param == 0) {
					ndx -= 2;
					ndy -= 2;
				} else if (param == 1) {
					--ndx;
					ndy -= 2;
				} else if (param == 2) {
					ndy -= 2;
				} else if (param == 3) {
					++ndx;
					ndy -= 2;
				} else if (param == 4) {
					ndx += 2;
					ndy -= 2;
				} else if (param == 5) {
					ndx -= 2;
					--ndy;
				} else if (param == 6) {
					ndx += 2;
					--ndy;
				} else if (param == 7) {
					ndx -= 2;
				} else if (param == 8) {
					ndx += 2;
				} else if (param == 9) {
					ndx -= 2;
					++ndy;
				} else if (param == 10) {
					ndx += 2;
					++ndy;
				} else if (param == 11) {
					ndx -= 2;
					ndy += 2;
				} else if (param == 12) {
					--ndx;
					ndy += 2;
				} else if (param == 13) {
					ndy += 2;
				} else if (param == 14) {
					++ndx;
					ndy += 2;
				} else if (param == 15) {
					ndx += 2;
					ndy += 2;
				}

				n.move(ndx, ndy, EntitySyncManager.stanceFlags[index], 1444031872);
			} else {
				if (bytes.readBits(1, (byte) 5) == 0) { // movementStatus == 3, local offset
					// The fifteen bits hold a three-bit stance from bit 12, a two-bit plane change
					// at bits 10 and 11, and five-bit x and y offsets. Offsets above 15 wrap to
					// negative values, so 30 becomes -2, which gives a range of -16 to 15.
					int packed = bytes.readBits(15, (byte) 69);
					int stanceIndex = packed >> 12 & 7;
					int planeDelta = (byte) (packed >> 10) & 3;
					int offsetX = packed >> 5 & 0x1f;
					if (offsetX > 15) {
						offsetX -= 32;
					}
					int offsetY = packed & 0x1f;
					if (offsetY > 15) {
						offsetY -= 32;
					}
					int endX = offsetX + n.pathX[0];
					int endY = n.pathY[0] + offsetY;
					// A stance equal to the teleport type's id triggers a teleport. Any other
					// stance is stored as stanceIndex - 1 and used for a normal move.
					boolean tele = 1669185313 * StanceTable.teleportType.id == stanceIndex;

					if (tele) {
						n.teleport(endX, endY, 180730322);
					} else {
						EntitySyncManager.stanceFlags[index] = (byte) (stanceIndex - 1);
						n.move(endX, endY, EntitySyncManager.stanceFlags[index], 874820006);
					}

					// Plane changes wrap within four levels; for example, plane 3 with a change of
					// 2 gives 1. level starts equal to the plane and rises by one on a bridge
					// tile.
					n.plane = n.level = (byte) (planeDelta + n.plane & 3);

					if (client.scene.getTileFlags((byte) -77).isBridge(endX, endY, 436650632)) {
						n.level++;
					}

					// For the local player, ModeKind.nextId follows the new plane, and in this
					// branch only when it differs.
					if (index == 1018485129 * client.localPlayerIndex && -1675388377 * ModeKind.nextId != n.plane) {
						ModeKind.nextId = n.plane * -755354217;
					}
				} else {
					int stanceIndex = bytes.readBits(3, (byte) 109);
					// The thirty bits carry a plane change at bits 28 and 29 and fourteen-bit x
					// and y offsets. Each offset is added in absolute coordinates modulo 16384,
					// and then the scene base is subtracted again. For example, an absolute 16380
					// plus 10 wraps to 6.
					int packed = bytes.readBits(30, (byte) 107);
					int planeDelta = packed >> 28 & 3;
					int offsetX = packed >> 14 & 16383;
					int offsetY = packed & 16383;
					int endX = n.pathX[0] + 1782707565 * interfaceUpdater.tileX + offsetX & 16383;
					int endY = n.pathY[0] + 195346945 * interfaceUpdater.tileY + offsetY & 16383;
					endX -= 1782707565 * interfaceUpdater.tileX;
					endY -= 195346945 * interfaceUpdater.tileY;
					boolean tele = stanceIndex == StanceTable.teleportType.id * 1669185313;

					if (tele) {
						n.teleport(endX, endY, 180730322);
					} else {
						EntitySyncManager.stanceFlags[index] = (byte) (stanceIndex - 1);
						n.move(endX, endY, EntitySyncManager.stanceFlags[index], 2138249021);
					}

					n.plane = n.level = (byte) (n.plane + planeDelta & 3);

					if (client.scene.getTileFlags((byte) -38).isBridge(endX, endY, 436650632)) {
						n.level++;
					}

					// Unlike the short form, this branch sets nextId for the local player without
					// comparing it with the plane.
					if (1018485129 * client.localPlayerIndex == index) {
						ModeKind.nextId = n.plane * -755354217;
					}
				}
			}
		} catch (RuntimeException e) {
			throw ErrorReporter.wrap(e, new StringBuilder().append("ti.d(").append(')').toString());
		}
	}

}
