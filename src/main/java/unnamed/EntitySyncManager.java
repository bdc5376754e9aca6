/*
 * Decodes a bit-packed entity update for up to 2048 numbered slots of client.players and applies
 * it, followed by a few unrelated script-stack operations. A decode entry point clears addedCount
 * and calls Services.rebuildActiveLists on the buffer. It then applies extended info for each slot
 * queued in addedIndices, and checks that the buffer stopped at the expected position. The
 * four-pass methods walk activeIndices and inactiveIndices: occupied slots go to applyPlayerMove
 * and empty slots to readEntitySpawn, and either can queue the slot in addedIndices. Static arrays
 * carry per-slot state from one update to the next: skip marks in updateFlags, the saved state of
 * removed entities in pendingSpawns, and the last appearance and extra buffers in playerData and
 * extraData. Many methods are identical copies that differ only in name and in constant arguments.
 */
package unnamed;

public class EntitySyncManager {
	/** Tile y of the position the client reports (with MapPosition.x and MapState.plane); read as y * -367492803. */
	static int y;
	static String debugLabel;
	static int debugVersion;
	/**
	 * True when assertions are disabled for this class. The stanceFlags range checks in the spawn
	 * readers run only when it is false.
	 */
	static final boolean $assertionsOff = !EntitySyncManager.class
			.desiredAssertionStatus();
	/**
	 * One byte per slot. Bit 0 says the slot was skipped in the previous update and chooses which
	 * pass reads it. Bit 1 marks a skip in the current update. The rebuild loop at the end of each
	 * pass method shifts every entry right by one, so bit 1 becomes the next update's bit 0.
	 */
	static byte[] updateFlags = new byte[2048];
	/**
	 * Per-slot movement type, stored as the decoded type minus one. It is passed to every move
	 * call and copied into moveTypes[0] when an entity is re-created. The reset methods set it
	 * back to MoveType.DEFAULT.code.
	 */
	static byte[] stanceFlags = new byte[2048];
	/**
	 * Last appearance buffer received for each slot under mask bit 0x1. It is kept after the
	 * entity is removed so that a kind 0 spawn can decode it again for the new entity.
	 */
	static Buffer[] playerData = new Buffer[2048];
	/**
	 * Last extra-data buffer for each slot under mask bit 4096. A spawn replays it the same way as
	 * playerData.
	 */
	static Buffer[] extraData = new Buffer[2048];
	public static int activeCount = 0;
	/**
	 * Occupied slots in ascending order, filled by the rebuild loop at the end of each pass
	 * method. Only the first activeCount entries belong to the current list.
	 */
	static int[] activeIndices = new int[2048];
	static int inactiveCount = 0;
	/**
	 * Empty slots, filled by the same rebuild loop as activeIndices and bounded by inactiveCount.
	 */
	static int[] inactiveIndices = new int[2048];
	/**
	 * Saved state of each removed entity: packed plane and region, orientation, sequence, status
	 * and flagged. Kinds 1 to 3 of the spawn readers rewrite its packed position, and kind 0
	 * consumes it and sets the entry back to null.
	 */
	static SpawnState[] pendingSpawns = new SpawnState[2048];
	static int addedCount = 0;
	/**
	 * Slots whose extended-info blocks follow the bit stream. The move methods and kind 0 spawns
	 * append to it, and the applyExtendedInfo loops walk it in order. The decode entry points
	 * reset addedCount before decoding starts.
	 */
	static int[] addedIndices = new int[2048];
	static final int STATE_ONE = 1;
	static final int STATE_TWO = 2;

	/**
	 * Construction always ends in an Error. Error is not a RuntimeException, so the catch clause
	 * below never runs.
	 */
	EntitySyncManager() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					new StringBuilder().append("as.<init>(")
							.append(')').toString());
		}
	}

	/**
	 * Entry point for one update, where i is the position the buffer must reach. addedCount is
	 * cleared first, so slots queued by an earlier update are not given extended info again.
	 */
	static final void decodeLocalSync(BitBuffer buffer, int i) {
		addedCount = 0;
		// applyExtendedInfo runs after this call and walks only what was queued since addedCount
		// was cleared above, including anything this call appends.
		Services.rebuildActiveLists(buffer, -2088354501);
		applyExtendedInfo(buffer);
		// A mismatch throws with the actual position first and the expected one second. Example: a
		// payload expected to end at 120 that stops at 118 gives the message "118 120".
		if (buffer.position * -633134039 != i)
			throw new RuntimeException(new StringBuilder().append(
					buffer.position * -633134039).append(" ").append(i).toString());
	}

	/**
	 * Same three steps as decodeLocalSync with a different constant for rebuildActiveLists. It
	 * also finishes with applyExtendedInfo rather than a B or C variant.
	 */
	static final void decodeNpcSync(BitBuffer buffer, int i) {
		addedCount = 0;
		Services.rebuildActiveLists(buffer, -850124739);
		applyExtendedInfo(buffer);
		if (buffer.position * -633134039 != i)
			throw new RuntimeException(new StringBuilder().append(
					buffer.position * -633134039).append(" ").append(i).toString());
	}

	/**
	 * A third copy of the decode entry point; only the constant given to rebuildActiveLists
	 * differs.
	 */
	static final void decodeViewSync(BitBuffer buffer, int i) {
		addedCount = 0;
		Services.rebuildActiveLists(buffer, -1625483228);
		applyExtendedInfo(buffer);
		if (buffer.position * -633134039 != i)
			throw new RuntimeException(new StringBuilder().append(
					buffer.position * -633134039).append(" ").append(i).toString());
	}

	// Four passes (active/inactive, flagged/unflagged), each ending on a byte
	// boundary with no skip count left over.
	static final void processUpdateFlags(BitBuffer buffer) {
		// i is the skip counter. While it is above zero, each slot visited is skipped without
		// reading any bits. It must be back to zero when each pass ends.
		int i = 0;
		buffer.markPosition(1594384526);
		// Pass 1: occupied slots that were not skipped in the previous update (bit 0 clear).
		for (int index = 0; index < -2014134379 * activeCount; index++) {
			int playerIndex = activeIndices[index];
			// For each slot in the pass, a pending skip, a 0 bit or a 1 bit decides what happens.
			// A 1 bit means the slot has an update, which applyPlayerMove decodes, and bit 1 stays
			// clear.
			if ((updateFlags[playerIndex] & 0x1) == 0) {
				// Consuming a pending skip sets bit 1, so after the shift at the end this slot is
				// read in the other pass of its list next update.
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (0 == buffer.readBits(1, (byte) 45)) {
					// A 0 bit marks this slot unchanged, and readModeLevel's result is how many of
					// the following slots in this pass are also unchanged. Example: a result of 3
					// covers this slot and the next three.
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		// A skip count still above zero after padding to a byte would spill into the next pass, so
		// it throws instead.
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(144290264);
		// Pass 2: occupied slots that were skipped in the previous update (bit 0 set).
		for (int index = 0; index < activeCount * -2014134379; index++) {
			int playerIndex = activeIndices[index];
			if (0 != (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 113) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		buffer.markPosition(-1336243590);
		// Pass 3: empty slots skipped in the previous update. A 1 bit hands the slot to
		// readEntitySpawn. Only a true result, meaning an entity was created, sets bit 1;
		// region-only updates return false.
		for (int index = 0; index < -1035539999 * inactiveCount; index++) {
			int playerIndex = inactiveIndices[index];
			if ((updateFlags[playerIndex] & 0x1) != 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 108) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(2082526737);
		// Pass 4: empty slots that were not skipped in the previous update.
		for (int index = 0; index < inactiveCount * -1035539999; index++) {
			int playerIndex = inactiveIndices[index];
			if (0 == (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 75) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// Both lists are rebuilt from client.players as it stands after all four passes. Slots
		// filled or emptied above change list now.
		activeCount = 0;
		inactiveCount = 0;
		// This loop starts at 1, so slot 0 is never placed in either list.
		for (int index = 1; index < 2048; index++) {
			// The shift moves this update's skip mark into bit 0. Example: a skipped slot holding
			// 0x2 or 0x3 becomes 0x1 and is read in the flagged pass next time. A slot that moved
			// holds 0x0 or 0x1 and becomes 0x0.
			updateFlags[index] >>= 1;
			if (null != client.players[index])
				activeIndices[(activeCount += 1294898109) * -2014134379
						- 1] = index;
			else
				inactiveIndices[(inactiveCount -= 1568990687)
						* -1035539999 - 1] = index;
		}
	}

	/**
	 * Decodes one update for the occupied slot i. A 1-bit flag queues i for extended info, then a
	 * 2-bit type follows: 0 removes the entity, 1 walks one tile with an optional extra step, 2
	 * steps to a tile two away, and 3 places it by a short or long offset. During removal the
	 * saved position packs the plane at bit 28 and the absolute x and y divided by 64 at bits 14
	 * and 0.
	 */
	static void applyPlayerMove(BitBuffer buffer, int i) {
		// Base tile of the current world view. Its tileX and tileY convert local path coordinates
		// to absolute ones for packing and wrapping.
		InterfaceUpdater interfaceupdater = client.worldView
				.getBase(1483129142);
		// The queued slot is handled later by applyExtendedInfo, after all movement bits of the
		// update are read.
		int updated = buffer.readBits(1, (byte) 52) == 1 ? 1 : 0;
		if (updated != 0)
			addedIndices[(addedCount += 1462051483) * -1531120749 - 1] = i;
		int moveType = buffer.readBits(2, (byte) 13);
		// The pass methods call this only for slots taken from activeIndices.
		PlayerEntity playerentity = client.players[i];
		if (moveType == 0) {
			// A removal with the flag set means the entity stays and only extended info follows,
			// so nothing more is read.
			if (updated != 0)
				return;
			// Reaching the local player's own slot with a removal throws.
			if (client.localPlayerIndex * 1018485129 == i)
				throw new RuntimeException();
			// The saved state lets a later kind 0 spawn re-create the entity with the same
			// orientation, sequence, status and flagged values.
			SpawnState spawnstate = pendingSpawns[i] = new SpawnState();
			ModelOffsetHandler.getSupportedTypes(1805082687);
			// plane, region x and region y packed into one int
			spawnstate.packedPosition = -415264277
					* ((195346945 * interfaceupdater.tileY + playerentity.pathY[0] >> 6)
							+ ((playerentity.plane << 28) + (playerentity.pathX[0]
									+ 1782707565 * interfaceupdater.tileX >> 6 << 14)));
			// The saved orientation is the facing target when one is set, otherwise the current
			// heading from moveTurner.
			if (playerentity.facingTarget * -1974616169 != -1)
				spawnstate.orientation = playerentity.facingTarget * -379747665;
			else
				spawnstate.orientation = (playerentity.moveTurner.getCurrent(2130187203) * 721893545);
			spawnstate.sequence = 2052574783 * playerentity.sequence;
			spawnstate.status = playerentity.status;
			spawnstate.flagged = playerentity.flagged;
			// Projectile.removeForPlayer runs only when soundDistance is positive, and before the
			// slot is cleared.
			if (playerentity.soundDistance * 1316783367 > 0)
				Projectile.removeForPlayer(playerentity);
			// The cleared slot joins the inactive list at the next rebuild.
			client.players[i] = null;
			// A further 1 bit means a spawn update for this slot follows at once.
			// readEntitySpawn's result is ignored here, so bit 1 is not set by it.
			if (buffer.readBits(1, (byte) 32) != 0)
				readEntitySpawn(buffer, i);
		} else if (1 == moveType) {
			// Walk: a 3-bit direction comes first, then a run bit.
			int direction = buffer.readBits(3, (byte) 107);
			int running = buffer.readBits(1, (byte) 45);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			// With the run bit set, a 2-bit code first moves one orthogonal tile: 0 is y+1, 1 is
			// x-1, 2 is x+1 and 3 is y-1. That move starts from the saved x and y, and it does not
			// change them.
			if (running == 1)
				switch (buffer.readBits(2, (byte) 67)) {
				case 0:
					playerentity.move(x, y + 1,
							stanceFlags[i], -88222689);
					break;
				case 1:
					playerentity.move(x - 1, y,
							stanceFlags[i], 1988751537);
					break;
				case 2:
					playerentity.move(1 + x, y,
							stanceFlags[i], 1174168449);
					break;
				case 3:
					playerentity.move(x, y - 1,
							stanceFlags[i], -1474906996);
				}
			// Directions map to the eight neighbours, row by row from the lowest y: 0 (-1,-1), 1
			// (0,-1), 2 (+1,-1), 3 (-1,0), 4 (+1,0), 5 (-1,+1), 6 (0,+1), 7 (+1,+1). Example:
			// pathX[0] 10, pathY[0] 20 and direction 2 move to (11, 19). An out-of-range value
			// cannot occur with three bits.
			if (direction == 0) {
				x--;
				y--;
			} else if (direction == 1)
				y--;
			else if (2 == direction) {
				x++;
				y--;
			} else if (3 == direction)
				x--;
			else if (4 == direction)
				x++;
			else if (direction == 5) {
				x--;
				y++;
			} else if (direction == 6)
				y++;
			else if (7 == direction) {
				x++;
				y++;
			}
			// This step is measured from the position read before any run step.
			playerentity.move(x, y, stanceFlags[i],
					704445549);
		} else if (2 == moveType) {
			// The 4-bit direction picks one of the 16 tiles on the border of the 5x5 square around
			// the entity, row by row from y-2 to y+2. Rows y-1 to y+1 give only their x-2 and x+2
			// ends. Example: 6 is (+2,-1) and 13 is (0,+2).
			int direction = buffer.readBits(4, (byte) 61);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (direction == 0) {
				x -= 2;
				y -= 2;
			} else if (direction == 1) {
				x--;
				y -= 2;
			} else if (2 == direction)
				y -= 2;
			else if (3 == direction) {
				x++;
				y -= 2;
			} else if (direction == 4) {
				x += 2;
				y -= 2;
			} else if (5 == direction) {
				x -= 2;
				y--;
			} else if (6 == direction) {
				x += 2;
				y--;
			} else if (direction == 7)
				x -= 2;
			else if (direction == 8)
				x += 2;
			else if (9 == direction) {
				x -= 2;
				y++;
			} else if (10 == direction) {
				x += 2;
				y++;
			} else if (11 == direction) {
				x -= 2;
				y += 2;
			} else if (direction == 12) {
				x--;
				y += 2;
			} else if (direction == 13)
				y += 2;
			else if (direction == 14) {
				x++;
				y += 2;
			} else if (15 == direction) {
				x += 2;
				y += 2;
			}
			playerentity.move(x, y, stanceFlags[i],
					800073952);
		} else if (0 == buffer.readBits(1, (byte) 92)) {
			// Short form: type in bits 12-14, plane rotation in bits 10-11, dx in bits 5-9 and dy
			// in bits 0-4. dx and dy are signed, in -16..15.
			int packed = buffer.readBits(15, (byte) 106);
			int type = packed >> 12 & 0x7;
			int rotation = (byte) (packed >> 10) & 0x3;
			int dx = packed >> 5 & 0x1f;
			// Example: packed 9342 gives type 2, rotation 1, dx 3 and dy 30, which becomes -2.
			if (dx > 15)
				dx -= 32;
			int dy = packed & 0x1f;
			if (dy > 15)
				dy -= 32;
			int x = dx + playerentity.pathX[0];
			int y = playerentity.pathY[0] + dy;
			// The teleport type calls teleport and leaves stanceFlags unchanged. Any other type
			// stores type - 1 in stanceFlags, which move then receives.
			if (1669185313 * MoveType.TELEPORT.id == type)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-1678985513);
			}
			// The plane rotates modulo 4, so plane 3 with rotation 2 becomes 1. level starts equal
			// to plane and gains one where the tile flags mark the destination as elevated.
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -69).isElevated(x, y, 436650632))
				playerentity.level++;
			// For the local player, ModeKind.nextId follows the new plane. The short form writes
			// it only when it differs; the long form below writes it every time.
			if (i == 1018485129 * client.localPlayerIndex
					&& -1675388377 * ModeKind.nextId != playerentity.plane)
				ModeKind.nextId = playerentity.plane * -755354217;
		} else {
			// Long form: a 3-bit type, then 30 bits holding the rotation in bits 28-29 and 14-bit
			// dx and dy.
			int type = buffer.readBits(3, (byte) 85);
			int packed = buffer.readBits(30, (byte) 126);
			int rotation = packed >> 28 & 0x3;
			int dx = packed >> 14 & 0x3fff;
			int dy = packed & 0x3fff;
			// The offset is added in absolute coordinates and wrapped to 0..16383, then converted
			// back to local. Example: base x 3136, pathX 86 (absolute 3222) and dx 16380 give
			// (3222 + 16380) & 0x3fff = 3218, which is local 82, so 16380 acts as -4.
			int x = (dx + (playerentity.pathX[0] + 1782707565
					* interfaceupdater.tileX) & 0x3fff)
					- 1782707565 * interfaceupdater.tileX;
			// y wraps the same way against the base tileY.
			int y = (playerentity.pathY[0] + interfaceupdater.tileY
					* 195346945 + dy & 0x3fff)
					- 195346945 * interfaceupdater.tileY;
			if (type == MoveType.TELEPORT.id * 1669185313)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						568250180);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -14).isElevated(x, y,
					436650632))
				playerentity.level++;
			// Unlike the short form, there is no comparison before nextId is written.
			if (1018485129 * client.localPlayerIndex == i)
				ModeKind.nextId = playerentity.plane * -755354217;
		}
	}

	/**
	 * Clears the cached buffers and saved spawns and resets every stanceFlags entry to the default
	 * type, so a later re-creation finds nothing from before. Only activeCount is zeroed;
	 * inactiveCount, updateFlags and the index arrays keep their contents.
	 */
	static void resetEntityArrays() {
		activeCount = 0;
		for (int i = 0; i < 2048; i++) {
			playerData[i] = null;
			extraData[i] = null;
			stanceFlags[i] = MoveType.DEFAULT.code;
			pendingSpawns[i] = null;
		}
	}

	/**
	 * Identical to processUpdateFlags apart from the constant arguments to readBits and
	 * markPosition. It uses the same skip rules, the same four-pass order, applyPlayerMove for
	 * occupied slots and readEntitySpawn for empty ones.
	 */
	static final void processSyncFlags(BitBuffer buffer) {
		// The skip counter carries across all four passes. The check after each pass throws if it
		// is still above zero.
		int i = 0;
		buffer.markPosition(1601908729);
		for (int index = 0; index < -2014134379 * activeCount; index++) {
			int playerIndex = activeIndices[index];
			if ((updateFlags[playerIndex] & 0x1) == 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (0 == buffer.readBits(1, (byte) 44)) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(725238756);
		for (int index = 0; index < activeCount * -2014134379; index++) {
			int playerIndex = activeIndices[index];
			if (0 != (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 37) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		buffer.markPosition(2052586487);
		// Third pass: empty slots flagged last update. A created entity gets bit 1 and so lands in
		// the flagged pass of the active list next time.
		for (int index = 0; index < -1035539999 * inactiveCount; index++) {
			int playerIndex = inactiveIndices[index];
			if ((updateFlags[playerIndex] & 0x1) != 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 121) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(-222514616);
		for (int index = 0; index < inactiveCount * -1035539999; index++) {
			int playerIndex = inactiveIndices[index];
			if (0 == (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 43) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// The rebuild again skips slot 0 and shifts each updateFlags entry, so the next update's
		// passes use this update's skip marks.
		activeCount = 0;
		inactiveCount = 0;
		for (int index = 1; index < 2048; index++) {
			updateFlags[index] >>= 1;
			if (null != client.players[index])
				activeIndices[(activeCount += 1294898109) * -2014134379
						- 1] = index;
			else
				inactiveIndices[(inactiveCount -= 1568990687)
						* -1035539999 - 1] = index;
		}
	}

	// A two-bit selector picks a count of 0, 5, 8 or 11 bits.
	static int readVarCount(BitBuffer buffer) {
		// Example: selector 2 followed by 00001010 returns 10, and selector 0 reads nothing more
		// and returns 0. The 11-bit form reaches 2047, one less than the number of slots.
		int i = buffer.readBits(2, (byte) 80);
		int count;
		if (i == 0)
			count = 0;
		else if (1 == i)
			count = buffer.readBits(5, (byte) 48);
		else if (2 == i)
			count = buffer.readBits(8, (byte) 82);
		else
			count = buffer.readBits(11, (byte) 10);
		return count;
	}

	/**
	 * Identical to applyPlayerMove apart from constant arguments. It also works on client.players
	 * and stanceFlags, and its removals save state into the same pendingSpawns.
	 */
	static void applyNpcMove(BitBuffer buffer, int i) {
		InterfaceUpdater interfaceupdater = client.worldView
				.getBase(1483129142);
		int updated = buffer.readBits(1, (byte) 41) == 1 ? 1 : 0;
		if (updated != 0)
			addedIndices[(addedCount += 1462051483) * -1531120749 - 1] = i;
		int moveType = buffer.readBits(2, (byte) 23);
		PlayerEntity playerentity = client.players[i];
		// Removal is ignored when the extended-info flag was set; otherwise the slot is cleared
		// after its state is saved.
		if (moveType == 0) {
			if (updated != 0)
				return;
			if (client.localPlayerIndex * 1018485129 == i)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i] = new SpawnState();
			ModelOffsetHandler.getSupportedTypes(1024151547);
			// The plane goes at bit 28 and the absolute x and y divided by 64 at bits 14 and 0.
			// Example: plane 1, absolute x 3222 and y 3218 give regions 50 and 50 and (1 << 28) +
			// (50 << 14) + 50 = 269254706 before the multiplier.
			spawnstate.packedPosition = -415264277
					* ((195346945 * interfaceupdater.tileY + playerentity.pathY[0] >> 6)
							+ ((playerentity.plane << 28) + (playerentity.pathX[0]
									+ 1782707565 * interfaceupdater.tileX >> 6 << 14)));
			if (playerentity.facingTarget * -1974616169 != -1)
				spawnstate.orientation = playerentity.facingTarget * -379747665;
			else
				spawnstate.orientation = (playerentity.moveTurner.getCurrent(2069225938) * 721893545);
			spawnstate.sequence = 2052574783 * playerentity.sequence;
			spawnstate.status = playerentity.status;
			spawnstate.flagged = playerentity.flagged;
			if (playerentity.soundDistance * 1316783367 > 0)
				Projectile.removeForPlayer(playerentity);
			client.players[i] = null;
			// A set bit decodes a spawn update for the same slot straight away, without marking
			// bit 1.
			if (buffer.readBits(1, (byte) 75) != 0)
				readEntitySpawn(buffer, i);
		} else if (1 == moveType) {
			// Walking reads three direction bits, then a run bit and, when running, two more bits.
			int direction = buffer.readBits(3, (byte) 16);
			int running = buffer.readBits(1, (byte) 60);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (running == 1)
				switch (buffer.readBits(2, (byte) 47)) {
				case 0:
					playerentity.move(x, y + 1,
							stanceFlags[i], -1491310959);
					break;
				case 1:
					playerentity.move(x - 1, y,
							stanceFlags[i], 153788822);
					break;
				case 2:
					playerentity.move(1 + x, y,
							stanceFlags[i], 1759969934);
					break;
				case 3:
					playerentity.move(x, y - 1,
							stanceFlags[i], 384817636);
				}
			if (direction == 0) {
				x--;
				y--;
			} else if (direction == 1)
				y--;
			else if (2 == direction) {
				x++;
				y--;
			} else if (3 == direction)
				x--;
			else if (4 == direction)
				x++;
			else if (direction == 5) {
				x--;
				y++;
			} else if (direction == 6)
				y++;
			else if (7 == direction) {
				x++;
				y++;
			}
			playerentity.move(x, y, stanceFlags[i],
					609231509);
		} else if (2 == moveType) {
			// Two-tile step: 16 directions on the border of the 5x5 square, in the same order as
			// in applyPlayerMove.
			int direction = buffer.readBits(4, (byte) 80);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (direction == 0) {
				x -= 2;
				y -= 2;
			} else if (direction == 1) {
				x--;
				y -= 2;
			} else if (2 == direction)
				y -= 2;
			else if (3 == direction) {
				x++;
				y -= 2;
			} else if (direction == 4) {
				x += 2;
				y -= 2;
			} else if (5 == direction) {
				x -= 2;
				y--;
			} else if (6 == direction) {
				x += 2;
				y--;
			} else if (direction == 7)
				x -= 2;
			else if (direction == 8)
				x += 2;
			else if (9 == direction) {
				x -= 2;
				y++;
			} else if (10 == direction) {
				x += 2;
				y++;
			} else if (11 == direction) {
				x -= 2;
				y += 2;
			} else if (direction == 12) {
				x--;
				y += 2;
			} else if (direction == 13)
				y += 2;
			else if (direction == 14) {
				x++;
				y += 2;
			} else if (15 == direction) {
				x += 2;
				y += 2;
			}
			playerentity.move(x, y, stanceFlags[i],
					-1966338264);
		} else if (0 == buffer.readBits(1, (byte) 62)) {
			int packed = buffer.readBits(15, (byte) 123);
			int type = packed >> 12 & 0x7;
			int rotation = (byte) (packed >> 10) & 0x3;
			int dx = packed >> 5 & 0x1f;
			if (dx > 15)
				dx -= 32;
			int dy = packed & 0x1f;
			if (dy > 15)
				dy -= 32;
			int x = dx + playerentity.pathX[0];
			int y = playerentity.pathY[0] + dy;
			if (1669185313 * MoveType.TELEPORT.id == type)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-219353997);
			}
			// level equals the rotated plane plus one on an elevated tile.
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -93).isElevated(x, y, 436650632))
				playerentity.level++;
			if (i == 1018485129 * client.localPlayerIndex
					&& -1675388377 * ModeKind.nextId != playerentity.plane)
				ModeKind.nextId = playerentity.plane * -755354217;
		} else {
			int type = buffer.readBits(3, (byte) 66);
			int packed = buffer.readBits(30, (byte) 92);
			int rotation = packed >> 28 & 0x3;
			int dx = packed >> 14 & 0x3fff;
			int dy = packed & 0x3fff;
			// The wrapped form can reach any tile in the 16384-wide space, measured from the base
			// tile.
			int x = (dx + (playerentity.pathX[0] + 1782707565
					* interfaceupdater.tileX) & 0x3fff)
					- 1782707565 * interfaceupdater.tileX;
			int y = (playerentity.pathY[0] + interfaceupdater.tileY
					* 195346945 + dy & 0x3fff)
					- 195346945 * interfaceupdater.tileY;
			if (type == MoveType.TELEPORT.id * 1669185313)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-165477619);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -127).isElevated(x, y,
					436650632))
				playerentity.level++;
			// The long form always updates ModeKind.nextId for the local player.
			if (1018485129 * client.localPlayerIndex == i)
				ModeKind.nextId = playerentity.plane * -755354217;
		}
	}

	/**
	 * A further copy of the four-pass decoding. Like the others it calls applyPlayerMove for
	 * occupied slots, not applyNpcMove or applyViewMove.
	 */
	static final void processSyncRemoval(BitBuffer buffer) {
		// Skip counter shared by the four passes; it is reset only here, at the start of the
		// method.
		int i = 0;
		buffer.markPosition(1896122438);
		for (int index = 0; index < -2014134379 * activeCount; index++) {
			int playerIndex = activeIndices[index];
			if ((updateFlags[playerIndex] & 0x1) == 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (0 == buffer.readBits(1, (byte) 72)) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(1190807370);
		for (int index = 0; index < activeCount * -2014134379; index++) {
			int playerIndex = activeIndices[index];
			if (0 != (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 38) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// Empty slots flagged last update come before unflagged ones, matching the order of the
		// two active passes.
		buffer.markPosition(-102166528);
		for (int index = 0; index < -1035539999 * inactiveCount; index++) {
			int playerIndex = inactiveIndices[index];
			if ((updateFlags[playerIndex] & 0x1) != 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 40) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(477997590);
		for (int index = 0; index < inactiveCount * -1035539999; index++) {
			int playerIndex = inactiveIndices[index];
			if (0 == (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 116) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// Counters are cleared before the rebuild loop refills both lists from scratch.
		activeCount = 0;
		inactiveCount = 0;
		for (int index = 1; index < 2048; index++) {
			updateFlags[index] >>= 1;
			if (null != client.players[index])
				activeIndices[(activeCount += 1294898109) * -2014134379
						- 1] = index;
			else
				inactiveIndices[(inactiveCount -= 1568990687)
						* -1035539999 - 1] = index;
		}
	}

	/**
	 * Same decoding as applyPlayerMove, line for line, apart from constant arguments.
	 */
	static void applyViewMove(BitBuffer buffer, int i) {
		InterfaceUpdater interfaceupdater = client.worldView
				.getBase(1483129142);
		// When this bit is set, the slot is queued for extended info before the move type is
		// known. A removal then only returns.
		int updated = buffer.readBits(1, (byte) 18) == 1 ? 1 : 0;
		if (updated != 0)
			addedIndices[(addedCount += 1462051483) * -1531120749 - 1] = i;
		int moveType = buffer.readBits(2, (byte) 85);
		PlayerEntity playerentity = client.players[i];
		if (moveType == 0) {
			if (updated != 0)
				return;
			if (client.localPlayerIndex * 1018485129 == i)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i] = new SpawnState();
			ModelOffsetHandler.getSupportedTypes(1512664164);
			// The same packing as in applyNpcMove: plane at bit 28, absolute x >> 6 at bit 14 and
			// absolute y >> 6 at bit 0.
			spawnstate.packedPosition = -415264277
					* ((195346945 * interfaceupdater.tileY + playerentity.pathY[0] >> 6)
							+ ((playerentity.plane << 28) + (playerentity.pathX[0]
									+ 1782707565 * interfaceupdater.tileX >> 6 << 14)));
			if (playerentity.facingTarget * -1974616169 != -1)
				spawnstate.orientation = playerentity.facingTarget * -379747665;
			else
				spawnstate.orientation = (playerentity.moveTurner.getCurrent(1748717963) * 721893545);
			spawnstate.sequence = 2052574783 * playerentity.sequence;
			spawnstate.status = playerentity.status;
			spawnstate.flagged = playerentity.flagged;
			if (playerentity.soundDistance * 1316783367 > 0)
				Projectile.removeForPlayer(playerentity);
			client.players[i] = null;
			// Any following spawn update rewrites the SpawnState saved just above, or re-creates
			// the entity.
			if (buffer.readBits(1, (byte) 110) != 0)
				readEntitySpawn(buffer, i);
		} else if (1 == moveType) {
			int direction = buffer.readBits(3, (byte) 72);
			int running = buffer.readBits(1, (byte) 104);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			// The optional run step and the direction step are both taken from the same starting
			// tile.
			if (running == 1)
				switch (buffer.readBits(2, (byte) 102)) {
				case 0:
					playerentity.move(x, y + 1,
							stanceFlags[i], -15181879);
					break;
				case 1:
					playerentity.move(x - 1, y,
							stanceFlags[i], -380492935);
					break;
				case 2:
					playerentity.move(1 + x, y,
							stanceFlags[i], 459396157);
					break;
				case 3:
					playerentity.move(x, y - 1,
							stanceFlags[i], -1928682364);
				}
			if (direction == 0) {
				x--;
				y--;
			} else if (direction == 1)
				y--;
			else if (2 == direction) {
				x++;
				y--;
			} else if (3 == direction)
				x--;
			else if (4 == direction)
				x++;
			else if (direction == 5) {
				x--;
				y++;
			} else if (direction == 6)
				y++;
			else if (7 == direction) {
				x++;
				y++;
			}
			playerentity.move(x, y, stanceFlags[i],
					-839635056);
		} else if (2 == moveType) {
			// A 4-bit direction at distance two; 0 is (-2,-2) and 15 is (+2,+2).
			int direction = buffer.readBits(4, (byte) 30);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (direction == 0) {
				x -= 2;
				y -= 2;
			} else if (direction == 1) {
				x--;
				y -= 2;
			} else if (2 == direction)
				y -= 2;
			else if (3 == direction) {
				x++;
				y -= 2;
			} else if (direction == 4) {
				x += 2;
				y -= 2;
			} else if (5 == direction) {
				x -= 2;
				y--;
			} else if (6 == direction) {
				x += 2;
				y--;
			} else if (direction == 7)
				x -= 2;
			else if (direction == 8)
				x += 2;
			else if (9 == direction) {
				x -= 2;
				y++;
			} else if (10 == direction) {
				x += 2;
				y++;
			} else if (11 == direction) {
				x -= 2;
				y += 2;
			} else if (direction == 12) {
				x--;
				y += 2;
			} else if (direction == 13)
				y += 2;
			else if (direction == 14) {
				x++;
				y += 2;
			} else if (15 == direction) {
				x += 2;
				y += 2;
			}
			playerentity.move(x, y, stanceFlags[i],
					-1604986007);
		} else if (0 == buffer.readBits(1, (byte) 33)) {
			int packed = buffer.readBits(15, (byte) 59);
			int type = packed >> 12 & 0x7;
			// The byte cast does not change bits 0-1, so rotation is still 0..3.
			int rotation = (byte) (packed >> 10) & 0x3;
			int dx = packed >> 5 & 0x1f;
			if (dx > 15)
				dx -= 32;
			int dy = packed & 0x1f;
			if (dy > 15)
				dy -= 32;
			int x = dx + playerentity.pathX[0];
			int y = playerentity.pathY[0] + dy;
			if (1669185313 * MoveType.TELEPORT.id == type)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-1014863559);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -37).isElevated(x, y, 436650632))
				playerentity.level++;
			if (i == 1018485129 * client.localPlayerIndex
					&& -1675388377 * ModeKind.nextId != playerentity.plane)
				ModeKind.nextId = playerentity.plane * -755354217;
		} else {
			int type = buffer.readBits(3, (byte) 120);
			int packed = buffer.readBits(30, (byte) 67);
			int rotation = packed >> 28 & 0x3;
			int dx = packed >> 14 & 0x3fff;
			int dy = packed & 0x3fff;
			// Adding to the absolute coordinate before masking keeps the result inside 0..16383.
			int x = (dx + (playerentity.pathX[0] + 1782707565
					* interfaceupdater.tileX) & 0x3fff)
					- 1782707565 * interfaceupdater.tileX;
			int y = (playerentity.pathY[0] + interfaceupdater.tileY
					* 195346945 + dy & 0x3fff)
					- 195346945 * interfaceupdater.tileY;
			if (type == MoveType.TELEPORT.id * 1669185313)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						38577383);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -17).isElevated(x, y,
					436650632))
				playerentity.level++;
			if (1018485129 * client.localPlayerIndex == i)
				ModeKind.nextId = playerentity.plane * -755354217;
		}
	}

	/**
	 * A further copy of applyPlayerMove differing only in constant arguments.
	 */
	static void applyLocalMove(BitBuffer buffer, int i) {
		InterfaceUpdater interfaceupdater = client.worldView
				.getBase(1483129142);
		int updated = buffer.readBits(1, (byte) 43) == 1 ? 1 : 0;
		if (updated != 0)
			addedIndices[(addedCount += 1462051483) * -1531120749 - 1] = i;
		int moveType = buffer.readBits(2, (byte) 83);
		// The entity is read before the type is decoded; only the removal branch clears the slot.
		PlayerEntity playerentity = client.players[i];
		if (moveType == 0) {
			if (updated != 0)
				return;
			if (client.localPlayerIndex * 1018485129 == i)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i] = new SpawnState();
			ModelOffsetHandler.getSupportedTypes(1052288188);
			// Packed position saved for the kind 0 spawn that may re-create this slot later.
			spawnstate.packedPosition = -415264277
					* ((195346945 * interfaceupdater.tileY + playerentity.pathY[0] >> 6)
							+ ((playerentity.plane << 28) + (playerentity.pathX[0]
									+ 1782707565 * interfaceupdater.tileX >> 6 << 14)));
			if (playerentity.facingTarget * -1974616169 != -1)
				spawnstate.orientation = playerentity.facingTarget * -379747665;
			else
				spawnstate.orientation = (playerentity.moveTurner.getCurrent(1931940591) * 721893545);
			spawnstate.sequence = 2052574783 * playerentity.sequence;
			spawnstate.status = playerentity.status;
			spawnstate.flagged = playerentity.flagged;
			// A positive soundDistance triggers Projectile.removeForPlayer before the entity
			// leaves its slot.
			if (playerentity.soundDistance * 1316783367 > 0)
				Projectile.removeForPlayer(playerentity);
			client.players[i] = null;
			if (buffer.readBits(1, (byte) 80) != 0)
				readEntitySpawn(buffer, i);
		} else if (1 == moveType) {
			int direction = buffer.readBits(3, (byte) 93);
			int running = buffer.readBits(1, (byte) 116);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			// The run bit adds one orthogonal move before the diagonal or orthogonal step.
			if (running == 1)
				switch (buffer.readBits(2, (byte) 123)) {
				case 0:
					playerentity.move(x, y + 1,
							stanceFlags[i], 1047325743);
					break;
				case 1:
					playerentity.move(x - 1, y,
							stanceFlags[i], -49890609);
					break;
				case 2:
					playerentity.move(1 + x, y,
							stanceFlags[i], 2056264263);
					break;
				case 3:
					playerentity.move(x, y - 1,
							stanceFlags[i], 1371332368);
				}
			if (direction == 0) {
				x--;
				y--;
			} else if (direction == 1)
				y--;
			else if (2 == direction) {
				x++;
				y--;
			} else if (3 == direction)
				x--;
			else if (4 == direction)
				x++;
			else if (direction == 5) {
				x--;
				y++;
			} else if (direction == 6)
				y++;
			else if (7 == direction) {
				x++;
				y++;
			}
			playerentity.move(x, y, stanceFlags[i],
					1408624419);
		} else if (2 == moveType) {
			// Offsets range over -2..2 in x and y, with the middle 3x3 block excluded.
			int direction = buffer.readBits(4, (byte) 39);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (direction == 0) {
				x -= 2;
				y -= 2;
			} else if (direction == 1) {
				x--;
				y -= 2;
			} else if (2 == direction)
				y -= 2;
			else if (3 == direction) {
				x++;
				y -= 2;
			} else if (direction == 4) {
				x += 2;
				y -= 2;
			} else if (5 == direction) {
				x -= 2;
				y--;
			} else if (6 == direction) {
				x += 2;
				y--;
			} else if (direction == 7)
				x -= 2;
			else if (direction == 8)
				x += 2;
			else if (9 == direction) {
				x -= 2;
				y++;
			} else if (10 == direction) {
				x += 2;
				y++;
			} else if (11 == direction) {
				x -= 2;
				y += 2;
			} else if (direction == 12) {
				x--;
				y += 2;
			} else if (direction == 13)
				y += 2;
			else if (direction == 14) {
				x++;
				y += 2;
			} else if (15 == direction) {
				x += 2;
				y += 2;
			}
			playerentity.move(x, y, stanceFlags[i],
					-1514258294);
		} else if (0 == buffer.readBits(1, (byte) 28)) {
			int packed = buffer.readBits(15, (byte) 52);
			int type = packed >> 12 & 0x7;
			int rotation = (byte) (packed >> 10) & 0x3;
			int dx = packed >> 5 & 0x1f;
			if (dx > 15)
				dx -= 32;
			int dy = packed & 0x1f;
			if (dy > 15)
				dy -= 32;
			int x = dx + playerentity.pathX[0];
			int y = playerentity.pathY[0] + dy;
			if (1669185313 * MoveType.TELEPORT.id == type)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						1604533500);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -107).isElevated(x, y, 436650632))
				playerentity.level++;
			if (i == 1018485129 * client.localPlayerIndex
					&& -1675388377 * ModeKind.nextId != playerentity.plane)
				ModeKind.nextId = playerentity.plane * -755354217;
		} else {
			int type = buffer.readBits(3, (byte) 44);
			int packed = buffer.readBits(30, (byte) 111);
			int rotation = packed >> 28 & 0x3;
			int dx = packed >> 14 & 0x3fff;
			int dy = packed & 0x3fff;
			// Example: absolute x 10 and dx 16383 give (10 + 16383) & 0x3fff = 9, one tile back.
			int x = (dx + (playerentity.pathX[0] + 1782707565
					* interfaceupdater.tileX) & 0x3fff)
					- 1782707565 * interfaceupdater.tileX;
			int y = (playerentity.pathY[0] + interfaceupdater.tileY
					* 195346945 + dy & 0x3fff)
					- 195346945 * interfaceupdater.tileY;
			if (type == MoveType.TELEPORT.id * 1669185313)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-490801670);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -22).isElevated(x, y,
					436650632))
				playerentity.level++;
			if (1018485129 * client.localPlayerIndex == i)
				ModeKind.nextId = playerentity.plane * -755354217;
		}
	}

	/**
	 * Another copy of applyPlayerMove differing only in constant arguments.
	 */
	static void applyMoveAlt(BitBuffer buffer, int i) {
		InterfaceUpdater interfaceupdater = client.worldView
				.getBase(1483129142);
		int updated = buffer.readBits(1, (byte) 51) == 1 ? 1 : 0;
		// The queue append happens before the move type is decoded, so even a kept entity with no
		// movement gets extended info.
		if (updated != 0)
			addedIndices[(addedCount += 1462051483) * -1531120749 - 1] = i;
		int moveType = buffer.readBits(2, (byte) 20);
		PlayerEntity playerentity = client.players[i];
		if (moveType == 0) {
			if (updated != 0)
				return;
			if (client.localPlayerIndex * 1018485129 == i)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i] = new SpawnState();
			ModelOffsetHandler.getSupportedTypes(1144834106);
			// The plane, region x and region y are packed into one int from the pre-removal tile.
			spawnstate.packedPosition = -415264277
					* ((195346945 * interfaceupdater.tileY + playerentity.pathY[0] >> 6)
							+ ((playerentity.plane << 28) + (playerentity.pathX[0]
									+ 1782707565 * interfaceupdater.tileX >> 6 << 14)));
			if (playerentity.facingTarget * -1974616169 != -1)
				spawnstate.orientation = playerentity.facingTarget * -379747665;
			else
				spawnstate.orientation = (playerentity.moveTurner.getCurrent(1891035224) * 721893545);
			spawnstate.sequence = 2052574783 * playerentity.sequence;
			spawnstate.status = playerentity.status;
			spawnstate.flagged = playerentity.flagged;
			if (playerentity.soundDistance * 1316783367 > 0)
				Projectile.removeForPlayer(playerentity);
			client.players[i] = null;
			if (buffer.readBits(1, (byte) 27) != 0)
				readEntitySpawn(buffer, i);
		} else if (1 == moveType) {
			int direction = buffer.readBits(3, (byte) 5);
			int running = buffer.readBits(1, (byte) 103);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			// Running performs an extra orthogonal move before the directed one, both taken from
			// the stored path head.
			if (running == 1)
				switch (buffer.readBits(2, (byte) 8)) {
				case 0:
					playerentity.move(x, y + 1,
							stanceFlags[i], 1736473848);
					break;
				case 1:
					playerentity.move(x - 1, y,
							stanceFlags[i], 475871383);
					break;
				case 2:
					playerentity.move(1 + x, y,
							stanceFlags[i], 1150051364);
					break;
				case 3:
					playerentity.move(x, y - 1,
							stanceFlags[i], 61239925);
				}
			if (direction == 0) {
				x--;
				y--;
			} else if (direction == 1)
				y--;
			else if (2 == direction) {
				x++;
				y--;
			} else if (3 == direction)
				x--;
			else if (4 == direction)
				x++;
			else if (direction == 5) {
				x--;
				y++;
			} else if (direction == 6)
				y++;
			else if (7 == direction) {
				x++;
				y++;
			}
			playerentity.move(x, y, stanceFlags[i],
					2087935819);
		} else if (2 == moveType) {
			// Sixteen directions on the 5x5 border, as in applyPlayerMove.
			int direction = buffer.readBits(4, (byte) 45);
			int x = playerentity.pathX[0];
			int y = playerentity.pathY[0];
			if (direction == 0) {
				x -= 2;
				y -= 2;
			} else if (direction == 1) {
				x--;
				y -= 2;
			} else if (2 == direction)
				y -= 2;
			else if (3 == direction) {
				x++;
				y -= 2;
			} else if (direction == 4) {
				x += 2;
				y -= 2;
			} else if (5 == direction) {
				x -= 2;
				y--;
			} else if (6 == direction) {
				x += 2;
				y--;
			} else if (direction == 7)
				x -= 2;
			else if (direction == 8)
				x += 2;
			else if (9 == direction) {
				x -= 2;
				y++;
			} else if (10 == direction) {
				x += 2;
				y++;
			} else if (11 == direction) {
				x -= 2;
				y += 2;
			} else if (direction == 12) {
				x--;
				y += 2;
			} else if (direction == 13)
				y += 2;
			else if (direction == 14) {
				x++;
				y += 2;
			} else if (15 == direction) {
				x += 2;
				y += 2;
			}
			playerentity.move(x, y, stanceFlags[i],
					2016701188);
		} else if (0 == buffer.readBits(1, (byte) 21)) {
			int packed = buffer.readBits(15, (byte) 62);
			int type = packed >> 12 & 0x7;
			int rotation = (byte) (packed >> 10) & 0x3;
			int dx = packed >> 5 & 0x1f;
			if (dx > 15)
				dx -= 32;
			int dy = packed & 0x1f;
			if (dy > 15)
				dy -= 32;
			int x = dx + playerentity.pathX[0];
			int y = playerentity.pathY[0] + dy;
			// Teleport keeps the stance; other types overwrite stanceFlags with type - 1 before
			// moving.
			if (1669185313 * MoveType.TELEPORT.id == type)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						1331006597);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -109).isElevated(x, y, 436650632))
				playerentity.level++;
			if (i == 1018485129 * client.localPlayerIndex
					&& -1675388377 * ModeKind.nextId != playerentity.plane)
				ModeKind.nextId = playerentity.plane * -755354217;
		} else {
			int type = buffer.readBits(3, (byte) 89);
			int packed = buffer.readBits(30, (byte) 75);
			int rotation = packed >> 28 & 0x3;
			int dx = packed >> 14 & 0x3fff;
			int dy = packed & 0x3fff;
			// Both axes wrap modulo 16384 in absolute space before the base is subtracted.
			int x = (dx + (playerentity.pathX[0] + 1782707565
					* interfaceupdater.tileX) & 0x3fff)
					- 1782707565 * interfaceupdater.tileX;
			int y = (playerentity.pathY[0] + interfaceupdater.tileY
					* 195346945 + dy & 0x3fff)
					- 195346945 * interfaceupdater.tileY;
			if (type == MoveType.TELEPORT.id * 1669185313)
				playerentity.teleport(x, y, 180730322);
			else {
				stanceFlags[i] = (byte) (type - 1);
				playerentity.move(x, y, stanceFlags[i],
						-1311195777);
			}
			playerentity.plane = playerentity.level = (byte) (rotation + playerentity.plane & 0x3);
			if (client.worldView.getTileFlags((byte) -23).isElevated(x, y,
					436650632))
				playerentity.level++;
			if (1018485129 * client.localPlayerIndex == i)
				ModeKind.nextId = playerentity.plane * -755354217;
		}
	}

	/**
	 * Decodes one update for the empty slot i from a 2-bit kind. Kind 0 creates the entity from
	 * the saved SpawnState and returns true. Kinds 1, 2 and 3 only rewrite the saved packed
	 * position and return false. Every kind reads pendingSpawns[i], so a SpawnState must already
	 * exist for i.
	 */
	static boolean readEntitySpawn(BitBuffer buffer, int i) {
		int kind = buffer.readBits(2, (byte) 39);
		if (0 == kind) {
			// A set bit applies one further update through a recursive call first, so the new
			// entity is placed in the updated region.
			if (buffer.readBits(1, (byte) 53) != 0)
				readEntitySpawn(buffer, i);
			// Local tile within the 64x64 region, 0..63 on each axis.
			int localX = buffer.readBits(6, (byte) 100);
			int localY = buffer.readBits(6, (byte) 53);
			// The queued slot gets its extended info after the bit stream, as with moves.
			if ((buffer.readBits(1, (byte) 113) == 1 ? 1 : 0) != 0)
				addedIndices[(addedCount += 1462051483) * -1531120749 - 1
						] = i;
			// Creating an entity in a slot that already holds one throws.
			if (client.players[i] != null)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i];
			PlayerEntity playerentity = (client.players[i] = new PlayerEntity(
					client.worldView
							.getContext(-1851483360)));
			playerentity.index = i * -428014451;
			// Cached buffers from earlier extended info are replayed, so the new entity looks as
			// it did before removal.
			if (playerData[i] != null)
				playerentity.decodeAppearance(playerData[i], -997506885);
			if (extraData[i] != null)
				playerentity.decodeExtra(extraData[i], -1704663827);
			playerentity.faceDirection(432860057 * spawnstate.orientation, true, 932954560);
			playerentity.sequence = spawnstate.sequence * -1923538497;
			// Unpacks the plane from bit 28 up and the 8-bit region x and y.
			int packed = -225767741 * spawnstate.packedPosition;
			int plane = packed >> 28;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			InterfaceUpdater interfaceupdater = client.worldView
					.getBase(1483129142);
			// Example: region x 50, local x 22 and base x 3136 give 50 * 64 + 22 - 3136 = 86.
			int x = (regionX << 6) + localX - 1782707565
					* interfaceupdater.tileX;
			int y = (regionY << 6) + localY - interfaceupdater.tileY
					* 195346945;
			playerentity.status = spawnstate.status;
			playerentity.flagged = spawnstate.flagged;
			// The saved movement type becomes the first path step type before teleport places the
			// entity.
			playerentity.moveTypes[0] = stanceFlags[i];
			playerentity.plane = playerentity.level = (byte) plane;
			if (client.worldView.getTileFlags((byte) -1).isElevated(x, y, 436650632))
				playerentity.level++;
			playerentity.teleport(x, y, 180730322);
			// The saved state is consumed. Any later kind for this slot needs a new removal to
			// create a SpawnState first.
			pendingSpawns[i] = null;
			return true;
		}
		if (kind == 1) {
			// Kind 1: rotates the plane by 0..3 modulo 4 and keeps the region bits below bit 28.
			// Example: plane 3 with rotation 2 becomes plane 1.
			int rotation = buffer.readBits(2, (byte) 100);
			int packed = pendingSpawns[i].packedPosition * -225767741;
			pendingSpawns[i].packedPosition = (-415264277
					* (((rotation + (packed >> 28) & 0x3) << 28)
					+ (packed & 0xfffffff)));
			return false;
		}
		if (kind == 2) {
			// Kind 2: 5 bits, with a rotation in bits 3-4 and a direction in bits 0-2. The
			// direction moves the region one step using the same eight-neighbour table as the walk
			// step.
			int bits = buffer.readBits(5, (byte) 59);
			int rotation = bits >> 3 & 0x3;
			int direction = bits & 0x7;
			int packed = -225767741 * pendingSpawns[i].packedPosition;
			// When assertions are enabled, the slot's stance must lie in 0..3.
			if (!$assertionsOff
					&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
				throw new AssertionError();
			int plane = ((packed >> 28) + rotation) & 0x3;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			if (direction == 0) {
				regionX--;
				regionY--;
			}
			if (1 == direction)
				regionY--;
			if (2 == direction) {
				regionX++;
				regionY--;
			}
			if (3 == direction)
				regionX--;
			if (direction == 4)
				regionX++;
			if (direction == 5) {
				regionX--;
				regionY++;
			}
			if (6 == direction)
				regionY++;
			if (7 == direction) {
				regionX++;
				regionY++;
			}
			LoginScreen.forId(
					ModelOffsetHandler
							.getSupportedTypes(1070493281),
					stanceFlags[i], 1512524522);
			pendingSpawns[i].packedPosition = (-415264277
					* ((regionX << 14) + (plane << 28) + regionY));
			return false;
		}
		// Kind 3: 20 bits, with the type in bits 18-19, rotation in 16-17, dx in 8-15 and dy in
		// 0-7. The region moves by dx and dy modulo 256.
		int bits = buffer.readBits(20, (byte) 124);
		int type = bits >> 18 & 0x3;
		int rotation = bits >> 16 & 0x3;
		int dx = bits >> 8 & 0xff;
		int dy = bits & 0xff;
		int packed = -225767741 * pendingSpawns[i].packedPosition;
		// stanceFlags takes type - 1, so type 0 stores -1, which the assertion below rejects when
		// assertions are enabled.
		stanceFlags[i] = (byte) (type - 1);
		if (!$assertionsOff
				&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
			throw new AssertionError();
		int plane = (packed >> 28) + rotation & 0x3;
		// Example: region x 50 and dx 254 give (50 + 254) & 0xff = 48, so 254 acts as -2. The mask
		// also cuts off the plane bits that the shift brought down.
		int regionX = (packed >> 14) + dx & 0xff;
		// dy is added to the whole packed value; the mask keeps only the low eight bits, which
		// hold region y.
		int regionY = dy + packed & 0xff;
		LoginScreen.forId(ModelOffsetHandler
				.getSupportedTypes(1772614940), type - 1,
				1354897499);
		pendingSpawns[i].packedPosition = (-415264277
				* ((regionX << 14) + (plane << 28) + regionY));
		return false;
	}

	/**
	 * Reads the extended-info blocks for each slot queued in addedIndices, in queue order. The
	 * payload must list the slots in the same order in which movement decoding queued them.
	 */
	static final void applyExtendedInfo(BitBuffer buffer) {
		for (int i = 0; i < -1531120749 * addedCount; i++) {
			buffer.markBits(1202490584);
			int playerIndex = addedIndices[i];
			PlayerEntity playerentity = client.players[playerIndex];
			// The mask is built from up to three bytes. Bit 0x4 announces a second byte shifted by
			// 8, and bit 0x800, which is bit 3 of that second byte, announces a third shifted by
			// 16. Example: bytes 0x04, 0x08, 0x10 give 0x100804, which selects only the tint
			// block, since readExtendedInfo tests neither 0x4 nor 0x800.
			int mask = buffer.readBits(275397242);
			if ((mask & 0x4) != 0)
				mask += buffer.readBits(275397242) << 8;
			if ((mask & 0x800) != 0)
				mask += buffer.readBits(275397242) << 16;
			// The trailing int selects the overload that forwards to the four-argument
			// readExtendedInfo.
			readExtendedInfo(buffer, playerIndex, playerentity, mask,
					1233159609);
		}
	}

	/**
	 * Yet another copy of the four-pass decoding, with the same pass order and rebuild.
	 */
	static final void processSyncQueue(BitBuffer buffer) {
		int i = 0;
		// The same skip counter covers all four passes.
		buffer.markPosition(1512804190);
		for (int index = 0; index < -2014134379 * activeCount; index++) {
			int playerIndex = activeIndices[index];
			if ((updateFlags[playerIndex] & 0x1) == 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (0 == buffer.readBits(1, (byte) 28)) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(-338952601);
		for (int index = 0; index < activeCount * -2014134379; index++) {
			int playerIndex = activeIndices[index];
			if (0 != (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 108) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else
					applyPlayerMove(buffer, playerIndex);
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// Empty slots flagged last update, which readEntitySpawn may fill.
		buffer.markPosition(1619647182);
		for (int index = 0; index < -1035539999 * inactiveCount; index++) {
			int playerIndex = inactiveIndices[index];
			if ((updateFlags[playerIndex] & 0x1) != 0) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 93) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (i != 0)
			throw new RuntimeException();
		buffer.markPosition(-228947938);
		for (int index = 0; index < inactiveCount * -1035539999; index++) {
			int playerIndex = inactiveIndices[index];
			if (0 == (updateFlags[playerIndex] & 0x1)) {
				if (i > 0) {
					i--;
					updateFlags[playerIndex] |= 0x2;
				} else if (buffer.readBits(1, (byte) 38) == 0) {
					i = PacketReader.readModeLevel(buffer, -518370845);
					updateFlags[playerIndex] |= 0x2;
				} else if (readEntitySpawn(buffer, playerIndex))
					updateFlags[playerIndex] |= 0x2;
			}
		}
		buffer.alignToByte(-639688981);
		if (0 != i)
			throw new RuntimeException();
		// The rebuild after the passes gives the next update its lists and shifted skip marks.
		activeCount = 0;
		inactiveCount = 0;
		for (int index = 1; index < 2048; index++) {
			updateFlags[index] >>= 1;
			if (null != client.players[index])
				activeIndices[(activeCount += 1294898109) * -2014134379
						- 1] = index;
			else
				inactiveIndices[(inactiveCount -= 1568990687)
						* -1035539999 - 1] = index;
		}
	}

	/**
	 * Copy of readEntitySpawn apart from constant arguments. Its kind 0 recursion calls
	 * readEntitySpawn, not itself.
	 */
	static boolean readEntitySpawnB(BitBuffer buffer, int i) {
		int kind = buffer.readBits(2, (byte) 71);
		if (0 == kind) {
			// An optional nested update is applied before the local tile is read.
			if (buffer.readBits(1, (byte) 42) != 0)
				readEntitySpawn(buffer, i);
			int localX = buffer.readBits(6, (byte) 54);
			int localY = buffer.readBits(6, (byte) 6);
			if ((buffer.readBits(1, (byte) 47) == 1 ? 1 : 0) != 0)
				addedIndices[(addedCount += 1462051483) * -1531120749 - 1
						] = i;
			if (client.players[i] != null)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i];
			PlayerEntity playerentity = (client.players[i] = new PlayerEntity(
					client.worldView
							.getContext(956449986)));
			playerentity.index = i * -428014451;
			if (playerData[i] != null)
				playerentity.decodeAppearance(playerData[i], -1078952395);
			if (extraData[i] != null)
				playerentity.decodeExtra(extraData[i], -1835907433);
			playerentity.faceDirection(432860057 * spawnstate.orientation, true, 2069031471);
			playerentity.sequence = spawnstate.sequence * -1923538497;
			int packed = -225767741 * spawnstate.packedPosition;
			int plane = packed >> 28;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			InterfaceUpdater interfaceupdater = client.worldView
					.getBase(1483129142);
			int x = (regionX << 6) + localX - 1782707565
					* interfaceupdater.tileX;
			int y = (regionY << 6) + localY - interfaceupdater.tileY
					* 195346945;
			playerentity.status = spawnstate.status;
			playerentity.flagged = spawnstate.flagged;
			playerentity.moveTypes[0] = stanceFlags[i];
			playerentity.plane = playerentity.level = (byte) plane;
			if (client.worldView.getTileFlags((byte) -61).isElevated(x, y, 436650632))
				playerentity.level++;
			playerentity.teleport(x, y, 180730322);
			pendingSpawns[i] = null;
			return true;
		}
		// Kind 1 keeps bits 0-27 and replaces only the plane.
		if (kind == 1) {
			int rotation = buffer.readBits(2, (byte) 39);
			int packed = pendingSpawns[i].packedPosition * -225767741;
			pendingSpawns[i].packedPosition = (-415264277
					* (((rotation + (packed >> 28) & 0x3) << 28)
					+ (packed & 0xfffffff)));
			return false;
		}
		if (kind == 2) {
			int bits = buffer.readBits(5, (byte) 79);
			int rotation = bits >> 3 & 0x3;
			int direction = bits & 0x7;
			int packed = -225767741 * pendingSpawns[i].packedPosition;
			if (!$assertionsOff
					&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
				throw new AssertionError();
			int plane = ((packed >> 28) + rotation) & 0x3;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			if (direction == 0) {
				regionX--;
				regionY--;
			}
			if (1 == direction)
				regionY--;
			if (2 == direction) {
				regionX++;
				regionY--;
			}
			if (3 == direction)
				regionX--;
			if (direction == 4)
				regionX++;
			if (direction == 5) {
				regionX--;
				regionY++;
			}
			if (6 == direction)
				regionY++;
			if (7 == direction) {
				regionX++;
				regionY++;
			}
			LoginScreen.forId(
					ModelOffsetHandler
							.getSupportedTypes(745916748),
					stanceFlags[i], 1395170283);
			pendingSpawns[i].packedPosition = (-415264277
					* ((regionX << 14) + (plane << 28) + regionY));
			return false;
		}
		// Kind 3 also overwrites stanceFlags for the slot before its range is checked.
		int bits = buffer.readBits(20, (byte) 53);
		int type = bits >> 18 & 0x3;
		int rotation = bits >> 16 & 0x3;
		int dx = bits >> 8 & 0xff;
		int dy = bits & 0xff;
		int packed = -225767741 * pendingSpawns[i].packedPosition;
		stanceFlags[i] = (byte) (type - 1);
		if (!$assertionsOff
				&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
			throw new AssertionError();
		int plane = (packed >> 28) + rotation & 0x3;
		int regionX = (packed >> 14) + dx & 0xff;
		int regionY = dy + packed & 0xff;
		LoginScreen.forId(ModelOffsetHandler
				.getSupportedTypes(1146059861), type - 1,
				1082290747);
		pendingSpawns[i].packedPosition = (-415264277
				* ((regionX << 14) + (plane << 28) + regionY));
		return false;
	}

	/**
	 * A further copy of readEntitySpawn; its nested update also goes through readEntitySpawn.
	 */
	static boolean readEntitySpawnC(BitBuffer buffer, int i) {
		int kind = buffer.readBits(2, (byte) 80);
		if (0 == kind) {
			if (buffer.readBits(1, (byte) 110) != 0)
				readEntitySpawn(buffer, i);
			int localX = buffer.readBits(6, (byte) 94);
			int localY = buffer.readBits(6, (byte) 60);
			if ((buffer.readBits(1, (byte) 52) == 1 ? 1 : 0) != 0)
				addedIndices[(addedCount += 1462051483) * -1531120749 - 1
						] = i;
			if (client.players[i] != null)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i];
			PlayerEntity playerentity = (client.players[i] = new PlayerEntity(
					client.worldView
							.getContext(440270900)));
			playerentity.index = i * -428014451;
			if (playerData[i] != null)
				playerentity.decodeAppearance(playerData[i], -1250942234);
			if (extraData[i] != null)
				playerentity.decodeExtra(extraData[i], -1938323998);
			playerentity.faceDirection(432860057 * spawnstate.orientation, true, 965545618);
			playerentity.sequence = spawnstate.sequence * -1923538497;
			int packed = -225767741 * spawnstate.packedPosition;
			int plane = packed >> 28;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			InterfaceUpdater interfaceupdater = client.worldView
					.getBase(1483129142);
			int x = (regionX << 6) + localX - 1782707565
					* interfaceupdater.tileX;
			int y = (regionY << 6) + localY - interfaceupdater.tileY
					* 195346945;
			playerentity.status = spawnstate.status;
			playerentity.flagged = spawnstate.flagged;
			playerentity.moveTypes[0] = stanceFlags[i];
			playerentity.plane = playerentity.level = (byte) plane;
			if (client.worldView.getTileFlags((byte) -72).isElevated(x, y, 436650632))
				playerentity.level++;
			playerentity.teleport(x, y, 180730322);
			pendingSpawns[i] = null;
			return true;
		}
		// Plane rotation only; the return value false tells the pass method not to mark the slot.
		if (kind == 1) {
			int rotation = buffer.readBits(2, (byte) 120);
			int packed = pendingSpawns[i].packedPosition * -225767741;
			pendingSpawns[i].packedPosition = (-415264277
					* (((rotation + (packed >> 28) & 0x3) << 28)
					+ (packed & 0xfffffff)));
			return false;
		}
		if (kind == 2) {
			int bits = buffer.readBits(5, (byte) 72);
			int rotation = bits >> 3 & 0x3;
			int direction = bits & 0x7;
			int packed = -225767741 * pendingSpawns[i].packedPosition;
			if (!$assertionsOff
					&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
				throw new AssertionError();
			int plane = ((packed >> 28) + rotation) & 0x3;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			if (direction == 0) {
				regionX--;
				regionY--;
			}
			if (1 == direction)
				regionY--;
			if (2 == direction) {
				regionX++;
				regionY--;
			}
			if (3 == direction)
				regionX--;
			if (direction == 4)
				regionX++;
			if (direction == 5) {
				regionX--;
				regionY++;
			}
			if (6 == direction)
				regionY++;
			if (7 == direction) {
				regionX++;
				regionY++;
			}
			LoginScreen.forId(
					ModelOffsetHandler
							.getSupportedTypes(1241778072),
					stanceFlags[i], 828617997);
			pendingSpawns[i].packedPosition = (-415264277
					* ((regionX << 14) + (plane << 28) + regionY));
			return false;
		}
		// Offsets wrap within the 256 regions on each axis.
		int bits = buffer.readBits(20, (byte) 102);
		int type = bits >> 18 & 0x3;
		int rotation = bits >> 16 & 0x3;
		int dx = bits >> 8 & 0xff;
		int dy = bits & 0xff;
		int packed = -225767741 * pendingSpawns[i].packedPosition;
		stanceFlags[i] = (byte) (type - 1);
		if (!$assertionsOff
				&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
			throw new AssertionError();
		int plane = (packed >> 28) + rotation & 0x3;
		int regionX = (packed >> 14) + dx & 0xff;
		int regionY = dy + packed & 0xff;
		LoginScreen.forId(ModelOffsetHandler
				.getSupportedTypes(1621032218), type - 1,
				1390587881);
		pendingSpawns[i].packedPosition = (-415264277
				* ((regionX << 14) + (plane << 28) + regionY));
		return false;
	}

	/**
	 * Same loop as applyExtendedInfo. It too ends in the four-argument readExtendedInfo, not
	 * readExtendedInfoB.
	 */
	static final void applyExtendedInfoB(BitBuffer buffer) {
		for (int i = 0; i < -1531120749 * addedCount; i++) {
			buffer.markBits(-163934823);
			int playerIndex = addedIndices[i];
			PlayerEntity playerentity = client.players[playerIndex];
			// The first mask byte is always read; the second and third only when bits 0x4 and then
			// 0x800 announce them.
			int mask = buffer.readBits(275397242);
			if ((mask & 0x4) != 0)
				mask += buffer.readBits(275397242) << 8;
			if ((mask & 0x800) != 0)
				mask += buffer.readBits(275397242) << 16;
			readExtendedInfo(buffer, playerIndex, playerentity, mask,
					1437942338);
		}
	}

	/** readExtendedInfo with the trailing dummy its callers pass. */
	static final void readExtendedInfo(BitBuffer buf, int id, PlayerEntity ent, int mask, int dummy) {
		readExtendedInfo(buf, id, ent, mask);
	}

	/**
	 * Applies the blocks selected by mask to ent in one fixed order, reading each block's fields
	 * in sequence. The order of these blocks is the wire order, so moving a block or changing one
	 * read shifts every field after it. id is the slot index for the appearance and extra caches.
	 */
	static final void readExtendedInfo(BitBuffer buf, int id,
			PlayerEntity ent, int mask) {
		// Tint: hue, saturation and luminance bytes and a byte stored in lastAnimType, then two
		// values added to client.cycle for the start and end ticks.
		if ((mask & 1048576) != 0) {
			ent.tintHue = buf.readNegatedByte((byte) 8);
			ent.tintSaturation = buf.readNegatedByte((byte) 8);
			ent.tintLuminance = buf.readSubtractedByte((byte) 54);
			ent.lastAnimType = (byte) buf.readBits(275397242);
			ent.tintStartTick = ((client.cycle + buf.markBits(1804916471)) * 1412690651);
			ent.tintEndTick = ((client.cycle + buf.markBits(458572804)) * -519101603);
		}
		// Chat with a flag byte: the message reaches ChatLog only when the flag's low bit is set,
		// but say() always shows it over the entity.
		if (0 != (mask & 65536)) {
			String chat = buf.readString(-1377205580);
			int dbmask = buf.readAddedUnsignedByte((byte) 94);
			if ((dbmask & 0x1) != 0)
				ChatLog.addMessage(2, dbmask,
						ent.getDisplayName(true, -410020455),
						ent.getName(false, (byte) 48),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		// Only a value of exactly 1 sets flagged; any other byte clears it.
		if ((mask & 131072) != 0)
			ent.flagged = buf.readNegatedUnsignedByte((byte) -22) == 1;
		// Four shorts and one byte passed together to MapEntryOp.applyRouteOp.
		if ((mask & 0x10) != 0) {
			int[] hp = new int[4];
			for (int i = 0; i < 4; i++)
				hp[i] = buf.readMixedShort((byte) -97);
			MapEntryOp.applyRouteOp(ent, hp, buf.readAddedUnsignedByte((byte) 84), false,
					2110530720);
		}
		// Count-prefixed triples of id, type and value, handed over as three parallel arrays. A
		// count of 0 passes empty arrays.
		if (0 != (mask & 16384)) {
			int i = buf.readNegatedUnsignedByte((byte) -36);
			int[] ids = new int[i];
			int[] types = new int[i];
			int[] values = new int[i];
			for (int j = 0; j < i; j++) {
				ids[j] = buf.readMixedShort((byte) -26);
				types[j] = buf.readNegatedUnsignedByte((byte) -14);
				values[j] = buf.readAddedShort((byte) 41);
			}
			ExtInfoHolder.apply(ent, ids, types, values,
					-848399836);
		}
		// Graphic slot 2, with subId 65535 meaning none (-1). The control byte holds the priority
		// in bits 0-2, a color in bits 3-6 where 15 means none, and a blocked flag in bit 7.
		// Example: 0xFA gives priority 2, color -1 and blocked true.
		if ((mask & 1024) != 0) {
			int subId = buf.readLittleShort(1600126441);
			int classId = buf.readInvertedInt((short) -27201);
			if (subId == 65535)
				subId = -1;
			int cb = buf.readBits(275397242);
			int priority = cb & 0x7;
			int color = cb >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (cb >> 7 & 0x1);
			ent.updateSlot(subId, classId, priority, color, blocked, 2,
					(byte) -74);
		}
		// Replaces the attribute set: it is cleared first, then a count byte read directly from
		// buf.data gives the number of entries. Each entry is an event id mapped to an EventKind
		// and decoded by Services.eventReader.
		if ((mask & 4194304) != 0) {
			ent.attributes.clear(602647556);
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609) * -633134039
					- 1] & 0xff);
			for (int i = 0; i < count; i++) {
				int eventId = buf.readAddedUnsignedByte((byte) 44);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) -11),
						eventId, 882046885);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -470054109));
				ent.attributes.put(event.key * 289150807, event.value,
						-1782380454);
			}
		}
		// Extra data: a length byte, then that many bytes copied by readBytesReversed into a new
		// buffer. The buffer is cached in extraData[id] for re-creation and decoded now.
		if ((mask & 4096) != 0) {
			int length = buf.readNegatedUnsignedByte((byte) -68);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesReversed(bytes, 0, length,
					1154777002);
			extraData[id] = buffer;
			ent.decodeExtra(buffer, -2044730927);
		}
		// Sequence id, with 65535 meaning none (-1).
		if (0 != (mask & 8)) {
			int sequenceId = buf.readAddedShort((byte) 42);
			if (65535 == sequenceId)
				sequenceId = -1;
			ent.sequence = sequenceId * -85168539;
		}
		// Facing target. When hitCooldown is zero the entity turns toward it at once, and
		// facingTarget is overwritten with a fixed value.
		if (0 != (mask & 32)) {
			ent.facingTarget = buf.readAddedShort((byte) 46) * -1492078553;
			if (0 == ent.hitCooldown * 1318842943) {
				ent.turnToward(ent.facingTarget * -1974616169, -1240352399);
				ent.facingTarget = 1492078553;
			}
		}
		// Forced movement: four signed offsets are read first and made absolute only afterwards,
		// by adding the current path tile. Both ticks are relative to client.cycle. Example:
		// pathX[0] 30 and a start x offset of -2 give a start x of 28.
		if ((mask & 64) != 0) {
			ent.forceStartX = buf.readNegatedByte((byte) 8) * 1257873011;
			ent.forceStartY = buf.readInvertedByte(429930599) * 1415097049;
			ent.forceEndX = buf.readNegatedByte((byte) 8) * -731813073;
			ent.forceEndY = buf.readSubtractedByte((byte) 28) * 30975153;
			ent.forceStartTick = ((buf.readLittleAddedShort(841047910) + client.cycle)
					* -532123981);
			ent.forceEndTick = ((buf.readAddedShort((byte) -72) + client.cycle)
					* -1850084789);
			ent.forceDirection = buf.readAddedShort((byte) 92) * -1399095159;
			ent.forceStartX += ent.pathX[0] * 1257873011;
			ent.forceStartY += ent.pathY[0] * 1415097049;
			ent.forceEndX += ent.pathX[0] * -731813073;
			ent.forceEndY += ent.pathY[0] * 30975153;
			// hitCooldown is the field the facing block above tests before turning at once.
			ent.hitCooldown = 2034433471;
			ent.forceMoveStep = 0;
		}
		// Appearance: a length, then bytes read with readBytesAdded into a new buffer. The buffer
		// is cached in playerData[id] so readEntitySpawn can replay it, then decoded.
		if ((mask & 0x1) != 0) {
			int length = buf.readBits(275397242);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesAdded(bytes, 0, length, -50102017);
			playerData[id] = buffer;
			ent.decodeAppearance(buffer, -1090762127);
		}
		// Graphic slot 0: the id comes through markBits and the delay from readMiddleInt, with the
		// same flags layout as the slot 2 block.
		if (0 != (mask & 128)) {
			int graphicId = buf.markBits(-111043955);
			int delay = buf.readMiddleInt(943014379);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -49);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 0,
					(byte) -126);
		}
		// Graphic slot 1, laid out exactly like slot 0.
		if (0 != (mask & 8192)) {
			int graphicId = buf.markBits(1076522528);
			int delay = buf.readMiddleInt(-796361298);
			if (graphicId == 65535)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -62);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 1,
					(byte) -8);
		}
		// Status from a byte index into the StatusKind values. When forId returns null,
		// StatusKind.DEFAULT is used instead.
		if ((mask & 512) != 0) {
			ent.status = (LoginScreen.forId(
					StatusKind.values(1334736128),
					buf.readAddedUnsignedByte((byte) 72), 1253865849));
			if (null == ent.status)
				ent.status = StatusKind.DEFAULT;
		}
		// Hits come first, then health bars. The bar count is read even when the hit count is
		// zero.
		if (0 != (mask & 2)) {
			int hitCount = buf.readBits(275397242);
			if (hitCount > 0) {
				for (int index = 0; index < hitCount; index++) {
					int secondaryType = -1;
					int secondaryDelay = -1;
					int secondaryAmount = -1;
					// A type of 32767 introduces the long form with type, amount, secondary type
					// and secondary amount. 32766 means no type (-1) with a byte amount. Any other
					// value is the type itself, followed by a smart amount.
					int type = buf.readShortSmart((byte) 69);
					int amount;
					if (32767 == type) {
						type = buf.readShortSmart((byte) 77);
						amount = buf.readShortSmart((byte) 65);
						secondaryType = buf.readShortSmart((byte) 83);
						secondaryAmount = buf.readShortSmart((byte) 125);
					} else if (type != 32766)
						amount = buf.readShortSmart((byte) 127);
					else {
						type = -1;
						amount = buf.readNegatedUnsignedByte((byte) -58);
					}
					// Each hit passes client.cycle and its own delay to addHit.
					int delay = buf.readShortSmart((byte) 15);
					ent.addHit(type, amount, secondaryType, secondaryAmount,
							client.cycle, delay,
							-996528272);
				}
			}
			int barCount = buf.readSubtractedUnsignedByte((short) 452);
			if (barCount > 0) {
				for (int index = 0; index < barCount; index++) {
					// A duration of 32767 removes the bar. Otherwise a delay and a start value
					// follow, and an end value is read only for a positive duration; a zero
					// duration reuses start.
					int barId = buf.readShortSmart((byte) 5);
					int duration = buf.readShortSmart((byte) 3);
					if (32767 != duration) {
						int delay = buf.readShortSmart((byte) 58);
						int start = buf.readSubtractedUnsignedByte((short) 452);
						int end = (duration > 0 ? buf
								.readAddedUnsignedByte((byte) 123) : start);
						ent.queueHitSplat(barId, client.cycle, duration,
								delay, start, end,
								-59192122);
					} else
						ent.removeHitSplat(barId, -1734610021);
				}
			}
		}
		// Adds attribute entries like the 4194304 block but without clearing first, and reads each
		// event id with readBits instead of readAddedUnsignedByte.
		if ((mask & 524288) != 0) {
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609)
					* -633134039 - 1] & 0xff);
			for (int index = 0; index < count; index++) {
				int eventId = buf.readBits(275397242);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) 27), eventId,
						1968454842);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -1158988478));
				ent.attributes.put(289150807 * event.key, event.value,
						-522080289);
			}
		}
		// Graphic slot 4: the id from readLittleAddedShort and the delay from readLittleInt, with
		// the same flags layout.
		if ((mask & 262144) != 0) {
			int graphicId = buf.readLittleAddedShort(-1030044654);
			int delay = buf.readLittleInt((short) 255);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -101);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 4,
					(byte) -4);
		}
		// Item list: a count byte, then an id and an amount for each entry.
		if (0 != (mask & 2097152)) {
			int count = buf.readSubtractedUnsignedByte((short) 452);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			for (int index = 0; index < count; index++) {
				// Example: 0x4005 has only one of the top bits set and stays the id 16389. 0xC002
				// followed by 0x0010 gives 0xC0020010, which keeps the marker bits and is negative
				// as an int.
				int value = buf.markBits(1821220245);
				// both top bits set: the id continues in a second short
				if (49152 == (value & 0xc000))
					ids[index] = ((value << 16)
							| buf.readLittleShort(897939063));
				else
					ids[index] = value;
				amounts[index] = buf.readAddedShort((byte) -27);
			}
			ent.applyItems(ids, amounts, 362543775);
		}
		// Chat without a flag byte: it is logged to ChatLog only when ent is the local player and
		// is always shown through say().
		if (0 != (mask & 32768)) {
			String chat = buf.readString(-1377205580);
			if (Globals.localPlayer == ent)
				ChatLog.addMessage(2, 0,
						ent.getDisplayName(true, -1911648844),
						ent.getName(false, (byte) 70),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		// Graphic slot 3: the id from readAddedShort, the delay from readInvertedInt and the flags
		// from readSubtractedUnsignedByte.
		if ((mask & 8388608) != 0) {
			int graphicId = buf.readAddedShort((byte) 14);
			int delay = buf.readInvertedInt((short) 3104);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readSubtractedUnsignedByte((short) 452);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 3,
					(byte) -110);
		}
	}

	/**
	 * Same block order and reads as readExtendedInfo, with only constant arguments differing. The
	 * applyExtendedInfo loops in this class all call readExtendedInfo instead.
	 */
	static final void readExtendedInfoB(BitBuffer buf, int id,
			PlayerEntity ent, int mask) {
		if ((mask & 1048576) != 0) {
			ent.tintHue = buf.readNegatedByte((byte) 8);
			ent.tintSaturation = buf.readNegatedByte((byte) 8);
			ent.tintLuminance = buf.readSubtractedByte((byte) 120);
			ent.lastAnimType = (byte) buf.readBits(275397242);
			ent.tintStartTick = ((client.cycle + buf.markBits(1286989899)) * 1412690651);
			ent.tintEndTick = ((client.cycle + buf.markBits(-426419353)) * -519101603);
		}
		if (0 != (mask & 65536)) {
			String chat = buf.readString(-1377205580);
			int dbmask = buf.readAddedUnsignedByte((byte) 116);
			if ((dbmask & 0x1) != 0)
				ChatLog.addMessage(2, dbmask,
						ent.getDisplayName(true, 138672021),
						ent.getName(false, (byte) 88),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		if ((mask & 131072) != 0)
			ent.flagged = buf.readNegatedUnsignedByte((byte) -126) == 1;
		if ((mask & 0x10) != 0) {
			int[] hp = new int[4];
			for (int i = 0; i < 4; i++)
				hp[i] = buf.readMixedShort((byte) -47);
			MapEntryOp.applyRouteOp(ent, hp, buf.readAddedUnsignedByte((byte) 93), false,
					2084333110);
		}
		if (0 != (mask & 16384)) {
			int i = buf.readNegatedUnsignedByte((byte) -78);
			int[] ids = new int[i];
			int[] types = new int[i];
			int[] values = new int[i];
			for (int j = 0; j < i; j++) {
				ids[j] = buf.readMixedShort((byte) -2);
				types[j] = buf.readNegatedUnsignedByte((byte) -68);
				values[j] = buf.readAddedShort((byte) -46);
			}
			ExtInfoHolder.apply(ent, ids, types, values,
					-1533410099);
		}
		if ((mask & 1024) != 0) {
			int subId = buf.readLittleShort(1888634424);
			int classId = buf.readInvertedInt((short) 12973);
			if (subId == 65535)
				subId = -1;
			int cb = buf.readBits(275397242);
			int priority = cb & 0x7;
			int color = cb >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (cb >> 7 & 0x1);
			ent.updateSlot(subId, classId, priority, color, blocked, 2,
					(byte) -20);
		}
		// Clear-then-fill attribute block; the 524288 block further down adds entries without
		// clearing.
		if ((mask & 4194304) != 0) {
			ent.attributes.clear(-318635912);
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609) * -633134039
					- 1] & 0xff);
			for (int i = 0; i < count; i++) {
				int eventId = buf.readAddedUnsignedByte((byte) 28);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) 49),
						eventId, 1699580560);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -1094866041));
				ent.attributes.put(289150807 * event.key, event.value,
						438427099);
			}
		}
		if ((mask & 4096) != 0) {
			int length = buf.readNegatedUnsignedByte((byte) -42);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesReversed(bytes, 0, length,
					1576179668);
			extraData[id] = buffer;
			ent.decodeExtra(buffer, -881408550);
		}
		if (0 != (mask & 8)) {
			int sequenceId = buf.readAddedShort((byte) 25);
			if (65535 == sequenceId)
				sequenceId = -1;
			ent.sequence = sequenceId * -85168539;
		}
		if (0 != (mask & 32)) {
			ent.facingTarget = buf.readAddedShort((byte) 38) * -1492078553;
			if (0 == ent.hitCooldown * 1318842943) {
				ent.turnToward(ent.facingTarget * -1974616169, -1240352399);
				ent.facingTarget = 1492078553;
			}
		}
		if ((mask & 64) != 0) {
			ent.forceStartX = buf.readNegatedByte((byte) 8) * 1257873011;
			ent.forceStartY = buf.readInvertedByte(-1387754075) * 1415097049;
			ent.forceEndX = buf.readNegatedByte((byte) 8) * -731813073;
			ent.forceEndY = buf.readSubtractedByte((byte) 11) * 30975153;
			ent.forceStartTick = ((buf.readLittleAddedShort(-569249853) + client.cycle)
					* -532123981);
			ent.forceEndTick = ((buf.readAddedShort((byte) 65) + client.cycle)
					* -1850084789);
			ent.forceDirection = buf.readAddedShort((byte) -68) * -1399095159;
			ent.forceStartX += ent.pathX[0] * 1257873011;
			ent.forceStartY += ent.pathY[0] * 1415097049;
			ent.forceEndX += ent.pathX[0] * -731813073;
			ent.forceEndY += ent.pathY[0] * 30975153;
			ent.hitCooldown = 2034433471;
			ent.forceMoveStep = 0;
		}
		// The appearance cache written here is what a kind 0 spawn replays.
		if ((mask & 0x1) != 0) {
			int length = buf.readBits(275397242);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesAdded(bytes, 0, length, 1091600353);
			playerData[id] = buffer;
			ent.decodeAppearance(buffer, -1446427874);
		}
		if (0 != (mask & 128)) {
			int graphicId = buf.markBits(-45793402);
			int delay = buf.readMiddleInt(1913098888);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -28);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 0,
					(byte) -13);
		}
		if (0 != (mask & 8192)) {
			int graphicId = buf.markBits(1761078755);
			int delay = buf.readMiddleInt(-1507142366);
			if (graphicId == 65535)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -2);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 1,
					(byte) -25);
		}
		if ((mask & 512) != 0) {
			ent.status = (LoginScreen.forId(
					StatusKind.values(1215732404),
					buf.readAddedUnsignedByte((byte) 36), 1607447991));
			if (null == ent.status)
				ent.status = StatusKind.DEFAULT;
		}
		// Bar entries follow the hits whether or not any hits were present.
		if (0 != (mask & 2)) {
			int hitCount = buf.readBits(275397242);
			if (hitCount > 0) {
				for (int index = 0; index < hitCount; index++) {
					int secondaryType = -1;
					int secondaryDelay = -1;
					int secondaryAmount = -1;
					int type = buf.readShortSmart((byte) 8);
					int amount;
					if (32767 == type) {
						type = buf.readShortSmart((byte) 93);
						amount = buf.readShortSmart((byte) 87);
						secondaryType = buf.readShortSmart((byte) 89);
						secondaryAmount = buf.readShortSmart((byte) 21);
					} else if (type != 32766)
						amount = buf.readShortSmart((byte) 96);
					else {
						type = -1;
						amount = buf.readNegatedUnsignedByte((byte) 6);
					}
					int delay = buf.readShortSmart((byte) 45);
					ent.addHit(type, amount, secondaryType, secondaryAmount,
							client.cycle, delay,
							-1334653168);
				}
			}
			int barCount = buf.readSubtractedUnsignedByte((short) 452);
			if (barCount > 0) {
				for (int index = 0; index < barCount; index++) {
					int barId = buf.readShortSmart((byte) 119);
					int duration = buf.readShortSmart((byte) 39);
					if (32767 != duration) {
						int delay = buf.readShortSmart((byte) 49);
						int start = buf.readSubtractedUnsignedByte((short) 452);
						int end = (duration > 0 ? buf
								.readAddedUnsignedByte((byte) 16) : start);
						ent.queueHitSplat(barId, client.cycle, duration,
								delay, start, end,
								-59192122);
					} else
						ent.removeHitSplat(barId, -1734610021);
				}
			}
		}
		// Event ids in this block come from readBits, unlike the byte read of the 4194304 block.
		if ((mask & 524288) != 0) {
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609)
					* -633134039 - 1] & 0xff);
			for (int index = 0; index < count; index++) {
				int eventId = buf.readBits(275397242);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) 8), eventId,
						1077138363);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -186024265));
				ent.attributes.put(289150807 * event.key, event.value,
						623773876);
			}
		}
		if ((mask & 262144) != 0) {
			int graphicId = buf.readLittleAddedShort(1003018229);
			int delay = buf.readLittleInt((short) 255);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -15);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 4,
					(byte) -97);
		}
		// Ids whose top two bits are both set take a second little-endian short.
		if (0 != (mask & 2097152)) {
			int count = buf.readSubtractedUnsignedByte((short) 452);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			for (int index = 0; index < count; index++) {
				int value = buf.markBits(2031142614);
				if (49152 == (value & 0xc000))
					ids[index] = ((value << 16)
							| buf.readLittleShort(490976366));
				else
					ids[index] = value;
				amounts[index] = buf.readAddedShort((byte) 58);
			}
			ent.applyItems(ids, amounts, -583943454);
		}
		if (0 != (mask & 32768)) {
			String chat = buf.readString(-1377205580);
			if (Globals.localPlayer == ent)
				ChatLog.addMessage(2, 0,
						ent.getDisplayName(true, 633708602),
						ent.getName(false, (byte) 2),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		if ((mask & 8388608) != 0) {
			int graphicId = buf.readAddedShort((byte) -4);
			int delay = buf.readInvertedInt((short) -16357);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readSubtractedUnsignedByte((short) 452);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 3,
					(byte) -46);
		}
	}

	/**
	 * One more copy of readEntitySpawn; kind 0 again recurses into readEntitySpawn.
	 */
	static boolean readEntitySpawnD(BitBuffer buffer, int i) {
		int kind = buffer.readBits(2, (byte) 33);
		if (0 == kind) {
			// A nested update is applied before the local tile, so the region it sets is the one
			// used below.
			if (buffer.readBits(1, (byte) 58) != 0)
				readEntitySpawn(buffer, i);
			int localX = buffer.readBits(6, (byte) 92);
			int localY = buffer.readBits(6, (byte) 16);
			if ((buffer.readBits(1, (byte) 110) == 1 ? 1 : 0) != 0)
				addedIndices[(addedCount += 1462051483) * -1531120749 - 1
						] = i;
			if (client.players[i] != null)
				throw new RuntimeException();
			SpawnState spawnstate = pendingSpawns[i];
			PlayerEntity playerentity = (client.players[i] = new PlayerEntity(
					client.worldView
							.getContext(-2052371851)));
			playerentity.index = i * -428014451;
			if (playerData[i] != null)
				playerentity.decodeAppearance(playerData[i], -2012934274);
			if (extraData[i] != null)
				playerentity.decodeExtra(extraData[i], 1685839788);
			playerentity.faceDirection(432860057 * spawnstate.orientation, true, 1661035612);
			playerentity.sequence = spawnstate.sequence * -1923538497;
			int packed = -225767741 * spawnstate.packedPosition;
			int plane = packed >> 28;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			InterfaceUpdater interfaceupdater = client.worldView
					.getBase(1483129142);
			int x = (regionX << 6) + localX - 1782707565
					* interfaceupdater.tileX;
			int y = (regionY << 6) + localY - interfaceupdater.tileY
					* 195346945;
			playerentity.status = spawnstate.status;
			playerentity.flagged = spawnstate.flagged;
			playerentity.moveTypes[0] = stanceFlags[i];
			playerentity.plane = playerentity.level = (byte) plane;
			if (client.worldView.getTileFlags((byte) -124).isElevated(x, y, 436650632))
				playerentity.level++;
			playerentity.teleport(x, y, 180730322);
			pendingSpawns[i] = null;
			return true;
		}
		if (kind == 1) {
			int rotation = buffer.readBits(2, (byte) 109);
			int packed = pendingSpawns[i].packedPosition * -225767741;
			pendingSpawns[i].packedPosition = (-415264277
					* (((rotation + (packed >> 28) & 0x3) << 28)
					+ (packed & 0xfffffff)));
			return false;
		}
		// Region step in one of eight directions plus a plane rotation.
		if (kind == 2) {
			int bits = buffer.readBits(5, (byte) 94);
			int rotation = bits >> 3 & 0x3;
			int direction = bits & 0x7;
			int packed = -225767741 * pendingSpawns[i].packedPosition;
			if (!$assertionsOff
					&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
				throw new AssertionError();
			int plane = ((packed >> 28) + rotation) & 0x3;
			int regionX = packed >> 14 & 0xff;
			int regionY = packed & 0xff;
			if (direction == 0) {
				regionX--;
				regionY--;
			}
			if (1 == direction)
				regionY--;
			if (2 == direction) {
				regionX++;
				regionY--;
			}
			if (3 == direction)
				regionX--;
			if (direction == 4)
				regionX++;
			if (direction == 5) {
				regionX--;
				regionY++;
			}
			if (6 == direction)
				regionY++;
			if (7 == direction) {
				regionX++;
				regionY++;
			}
			LoginScreen.forId(
					ModelOffsetHandler
							.getSupportedTypes(1457794585),
					stanceFlags[i], 1808002711);
			pendingSpawns[i].packedPosition = (-415264277
					* ((regionX << 14) + (plane << 28) + regionY));
			return false;
		}
		// Type, rotation and 8-bit region deltas packed into 20 bits.
		int bits = buffer.readBits(20, (byte) 72);
		int type = bits >> 18 & 0x3;
		int rotation = bits >> 16 & 0x3;
		int dx = bits >> 8 & 0xff;
		int dy = bits & 0xff;
		int packed = -225767741 * pendingSpawns[i].packedPosition;
		stanceFlags[i] = (byte) (type - 1);
		if (!$assertionsOff
				&& (stanceFlags[i] < 0 || stanceFlags[i] > 3))
			throw new AssertionError();
		int plane = (packed >> 28) + rotation & 0x3;
		int regionX = (packed >> 14) + dx & 0xff;
		int regionY = dy + packed & 0xff;
		LoginScreen.forId(ModelOffsetHandler
				.getSupportedTypes(1445402764), type - 1,
				2053941539);
		pendingSpawns[i].packedPosition = (-415264277
				* ((regionX << 14) + (plane << 28) + regionY));
		return false;
	}

	/**
	 * A third copy of the extended-info block decoder with the same order.
	 */
	static final void readExtendedInfoC(BitBuffer buf, int id,
			PlayerEntity ent, int mask) {
		if ((mask & 1048576) != 0) {
			ent.tintHue = buf.readNegatedByte((byte) 8);
			ent.tintSaturation = buf.readNegatedByte((byte) 8);
			ent.tintLuminance = buf.readSubtractedByte((byte) 118);
			ent.lastAnimType = (byte) buf.readBits(275397242);
			ent.tintStartTick = ((client.cycle + buf.markBits(1240090715)) * 1412690651);
			ent.tintEndTick = ((client.cycle + buf.markBits(266634939)) * -519101603);
		}
		if (0 != (mask & 65536)) {
			String chat = buf.readString(-1377205580);
			int dbmask = buf.readAddedUnsignedByte((byte) 95);
			if ((dbmask & 0x1) != 0)
				ChatLog.addMessage(2, dbmask,
						ent.getDisplayName(true, -655624425),
						ent.getName(false, (byte) 13),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		// flagged becomes true only for the byte value 1.
		if ((mask & 131072) != 0)
			ent.flagged = buf.readNegatedUnsignedByte((byte) -88) == 1;
		if ((mask & 0x10) != 0) {
			int[] hp = new int[4];
			for (int i = 0; i < 4; i++)
				hp[i] = buf.readMixedShort((byte) -14);
			MapEntryOp.applyRouteOp(ent, hp, buf.readAddedUnsignedByte((byte) 49), false,
					2145173064);
		}
		if (0 != (mask & 16384)) {
			int i = buf.readNegatedUnsignedByte((byte) -37);
			int[] ids = new int[i];
			int[] types = new int[i];
			int[] values = new int[i];
			for (int j = 0; j < i; j++) {
				ids[j] = buf.readMixedShort((byte) -51);
				types[j] = buf.readNegatedUnsignedByte((byte) -95);
				values[j] = buf.readAddedShort((byte) -5);
			}
			ExtInfoHolder.apply(ent, ids, types, values,
					-591702912);
		}
		if ((mask & 1024) != 0) {
			int subId = buf.readLittleShort(468016428);
			int classId = buf.readInvertedInt((short) -9993);
			if (subId == 65535)
				subId = -1;
			int cb = buf.readBits(275397242);
			int priority = cb & 0x7;
			int color = cb >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (cb >> 7 & 0x1);
			ent.updateSlot(subId, classId, priority, color, blocked, 2,
					(byte) -7);
		}
		// Attributes are cleared before the new entries are stored.
		if ((mask & 4194304) != 0) {
			ent.attributes.clear(1446953952);
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609) * -633134039
					- 1] & 0xff);
			for (int i = 0; i < count; i++) {
				int eventId = buf.readAddedUnsignedByte((byte) 38);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) -70),
						eventId, 1092760762);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -1543615878));
				ent.attributes.put(event.key * 289150807, event.value,
						-431819822);
			}
		}
		if ((mask & 4096) != 0) {
			int length = buf.readNegatedUnsignedByte((byte) -98);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesReversed(bytes, 0, length,
					1297052821);
			extraData[id] = buffer;
			ent.decodeExtra(buffer, -499554222);
		}
		if (0 != (mask & 8)) {
			int sequenceId = buf.readAddedShort((byte) -18);
			if (65535 == sequenceId)
				sequenceId = -1;
			ent.sequence = sequenceId * -85168539;
		}
		if (0 != (mask & 32)) {
			ent.facingTarget = buf.readAddedShort((byte) -36) * -1492078553;
			if (0 == ent.hitCooldown * 1318842943) {
				ent.turnToward(ent.facingTarget * -1974616169, -1240352399);
				ent.facingTarget = 1492078553;
			}
		}
		if ((mask & 64) != 0) {
			ent.forceStartX = buf.readNegatedByte((byte) 8) * 1257873011;
			ent.forceStartY = buf.readInvertedByte(-1900528933) * 1415097049;
			ent.forceEndX = buf.readNegatedByte((byte) 8) * -731813073;
			ent.forceEndY = buf.readSubtractedByte((byte) 37) * 30975153;
			ent.forceStartTick = ((buf.readLittleAddedShort(133888296) + client.cycle)
					* -532123981);
			ent.forceEndTick = ((buf.readAddedShort((byte) 23) + client.cycle)
					* -1850084789);
			ent.forceDirection = buf.readAddedShort((byte) -10) * -1399095159;
			ent.forceStartX += ent.pathX[0] * 1257873011;
			ent.forceStartY += ent.pathY[0] * 1415097049;
			ent.forceEndX += ent.pathX[0] * -731813073;
			ent.forceEndY += ent.pathY[0] * 30975153;
			ent.hitCooldown = 2034433471;
			ent.forceMoveStep = 0;
		}
		// The appearance buffer is cached per slot before decoding.
		if ((mask & 0x1) != 0) {
			int length = buf.readBits(275397242);
			byte[] bytes = new byte[length];
			Buffer buffer = new Buffer(bytes);
			buf.readBytesAdded(bytes, 0, length, 1908139573);
			playerData[id] = buffer;
			ent.decodeAppearance(buffer, -1565955076);
		}
		if (0 != (mask & 128)) {
			int graphicId = buf.markBits(777087524);
			int delay = buf.readMiddleInt(1864279651);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -98);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 0,
					(byte) -112);
		}
		if (0 != (mask & 8192)) {
			int graphicId = buf.markBits(70823984);
			int delay = buf.readMiddleInt(-1429367860);
			if (graphicId == 65535)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -84);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = ((flags >> 7 & 0x1) == 1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 1,
					(byte) -93);
		}
		if ((mask & 512) != 0) {
			ent.status = (LoginScreen.forId(
					StatusKind.values(1842538719),
					buf.readAddedUnsignedByte((byte) 6), 1481896645));
			if (null == ent.status)
				ent.status = StatusKind.DEFAULT;
		}
		if (0 != (mask & 2)) {
			int hitCount = buf.readBits(275397242);
			if (hitCount > 0) {
				for (int index = 0; index < hitCount; index++) {
					int secondaryType = -1;
					int secondaryDelay = -1;
					int secondaryAmount = -1;
					int type = buf.readShortSmart((byte) 92);
					int amount;
					if (32767 == type) {
						type = buf.readShortSmart((byte) 116);
						amount = buf.readShortSmart((byte) 7);
						secondaryType = buf.readShortSmart((byte) 45);
						secondaryAmount = buf.readShortSmart((byte) 4);
					} else if (type != 32766)
						amount = buf.readShortSmart((byte) 83);
					else {
						type = -1;
						amount = buf.readNegatedUnsignedByte((byte) -44);
					}
					int delay = buf.readShortSmart((byte) 61);
					ent.addHit(type, amount, secondaryType, secondaryAmount,
							client.cycle, delay,
							1751257230);
				}
			}
			// The bar loop removes a bar on duration 32767 and otherwise queues it.
			int barCount = buf.readSubtractedUnsignedByte((short) 452);
			if (barCount > 0) {
				for (int index = 0; index < barCount; index++) {
					int barId = buf.readShortSmart((byte) 98);
					int duration = buf.readShortSmart((byte) 115);
					if (32767 != duration) {
						int delay = buf.readShortSmart((byte) 42);
						int start = buf.readSubtractedUnsignedByte((short) 452);
						int end = (duration > 0 ? buf
								.readAddedUnsignedByte((byte) 11) : start);
						ent.queueHitSplat(barId, client.cycle, duration,
								delay, start, end,
								-59192122);
					} else
						ent.removeHitSplat(barId, -1734610021);
				}
			}
		}
		if ((mask & 524288) != 0) {
			buf.position += 547975218;
			int count = (buf.data[(buf.position += 273987609)
					* -633134039 - 1] & 0xff);
			for (int index = 0; index < count; index++) {
				int eventId = buf.readBits(275397242);
				EventKind kind = LoginScreen.forId(
						EventKind.values((byte) -32), eventId,
						2083581218);
				DecodedEntry event = (Services.eventReader
						.read(buf, kind, -1320613471));
				ent.attributes.put(289150807 * event.key, event.value,
						-2139448382);
			}
		}
		if ((mask & 262144) != 0) {
			int graphicId = buf.readLittleAddedShort(-124617807);
			int delay = buf.readLittleInt((short) 255);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readNegatedUnsignedByte((byte) -19);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (15 == color)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 4,
					(byte) -36);
		}
		// The item count comes from readSubtractedUnsignedByte; ids may span two shorts.
		if (0 != (mask & 2097152)) {
			int count = buf.readSubtractedUnsignedByte((short) 452);
			int[] ids = new int[count];
			int[] amounts = new int[count];
			for (int index = 0; index < count; index++) {
				int value = buf.markBits(988131666);
				if (49152 == (value & 0xc000))
					ids[index] = ((value << 16)
							| buf.readLittleShort(1807602342));
				else
					ids[index] = value;
				amounts[index] = buf.readAddedShort((byte) -41);
			}
			ent.applyItems(ids, amounts, -2125190496);
		}
		// Only the local player's own messages reach ChatLog here.
		if (0 != (mask & 32768)) {
			String chat = buf.readString(-1377205580);
			if (Globals.localPlayer == ent)
				ChatLog.addMessage(2, 0,
						ent.getDisplayName(true, -693350981),
						ent.getName(false, (byte) 15),
						ent.accountName, chat, (byte) 4);
			ent.say(chat, 0, 0, (byte) 14);
		}
		if ((mask & 8388608) != 0) {
			int graphicId = buf.readAddedShort((byte) -47);
			int delay = buf.readInvertedInt((short) 20517);
			if (65535 == graphicId)
				graphicId = -1;
			int flags = buf.readSubtractedUnsignedByte((short) 452);
			int priority = flags & 0x7;
			int color = flags >> 3 & 0xf;
			if (color == 15)
				color = -1;
			boolean blocked = 1 == (flags >> 7 & 0x1);
			ent.updateSlot(graphicId, delay, priority, color, blocked, 3,
					(byte) -52);
		}
	}

	/**
	 * Same loop as applyExtendedInfo, also ending in the four-argument readExtendedInfo.
	 */
	static final void applyExtendedInfoC(BitBuffer buffer) {
		for (int i = 0; i < -1531120749 * addedCount; i++) {
			buffer.markBits(1180004883);
			int playerIndex = addedIndices[i];
			PlayerEntity playerentity = client.players[playerIndex];
			// The mask grows to a second and third byte only when bits 0x4 and 0x800 are set.
			int mask = buffer.readBits(275397242);
			if ((mask & 0x4) != 0)
				mask += buffer.readBits(275397242) << 8;
			if ((mask & 0x800) != 0)
				mask += buffer.readBits(275397242) << 16;
			readExtendedInfo(buffer, playerIndex, playerentity, mask,
					1315262707);
		}
	}

	/**
	 * Same clearing as resetEntityArrays: caches, saved spawns and stances are reset, and only
	 * activeCount is zeroed.
	 */
	static void resetEntityState() {
		activeCount = 0;
		for (int i = 0; i < 2048; i++) {
			playerData[i] = null;
			extraData[i] = null;
			stanceFlags[i] = MoveType.DEFAULT.code;
			pendingSpawns[i] = null;
		}
	}

	/**
	 * Another identical copy of the per-slot reset.
	 */
	static void resetEntityStateB() {
		activeCount = 0;
		for (int i = 0; i < 2048; i++) {
			playerData[i] = null;
			extraData[i] = null;
			stanceFlags[i] = MoveType.DEFAULT.code;
			pendingSpawns[i] = null;
		}
	}

	/**
	 * Empties the three ListCache structures and zeroes ListCache.count. A RuntimeException is
	 * rethrown through ErrorWrapper.wrap with a label naming this method. The short parameter is
	 * not read.
	 */
	public static void clearCachedLists(short i) {
		try {
			ListCache.entries.clear();
			ListCache.recent.clear(1783058029);
			ListCache.pending.reset(-1745488715);
			ListCache.count = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.m(" + ')'));
		}
	}

	/**
	 * Script op: takes a string off objStack, parses it into the component's load listener and
	 * sets listenersChanged.
	 */
	static final void opStringAssign(Component component,
			ComponentSpec componentspec, ScriptStack scriptstate, short i) {
		try {
			String string = (String) scriptstate.objStack[(scriptstate.localPtr -= -169353371)
					* -1728759187];
			// The trigger array is discarded here; only its presence decides the trim. Example:
			// with a non-null result, a string of length 10 is cut to its first 9 characters
			// before parsing.
			if (Context.parseTriggers(string, scriptstate, 909079923) != null)
				string = string.substring(0, string.length() - 1);
			component.loadListener = StringFormat.parseListener(string, scriptstate,
					1598158452);
			component.listenersChanged = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.ni(" + ')'));
		}
	}

	/**
	 * Same as opStringAssign but for clickListener; the trigger array is kept as well.
	 */
	static final void opStringArrayAssign(Component component,
			ComponentSpec componentspec, ScriptStack scriptstate, int i) {
		try {
			String string = (String) scriptstate.objStack[(scriptstate.localPtr -= -169353371)
					* -1728759187];
			int[] triggers = Context
					.parseTriggers(string, scriptstate,
							909079923);
			// The last character is dropped only when parseTriggers found triggers.
			if (null != triggers)
				string = string.substring(0, string.length() - 1);
			component.clickListener = StringFormat.parseListener(string, scriptstate,
					830324993);
			// clickTriggers becomes null when parseTriggers returned none.
			component.clickTriggers = triggers;
			component.listenersChanged = true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.os(" + ')'));
		}
	}

	/**
	 * Pops a parameter id, looks up its EntryMeta and pushes the component's value for it. A
	 * string goes onto objStack when isKindSWithByte holds, otherwise an int goes onto intStack,
	 * with meta.text or meta.value as the default.
	 */
	static final void opCallField(ScriptStack scriptstate, byte i) {
		try {
			// flagBool selects secondaryData over primaryData as the source of the component;
			// opGetCounter makes the same choice.
			Component component = (scriptstate.flagBool ? scriptstate.secondaryData
					: scriptstate.primaryData).component;
			int paramId = scriptstate.intStack[(scriptstate.stackPtr -= 213589497) * -638249911];
			EntryMeta meta = EntryRegistry.resourceCache
					.getDefinition(paramId, -614204475);
			if (meta.isKindSWithByte((byte) -26))
				scriptstate.objStack[(scriptstate.localPtr -= 169353371) * -1728759187
						- 1] = (component.getParamString(paramId, meta.text,
						-987081682));
			else
				scriptstate.intStack[(scriptstate.stackPtr += 213589497) * -638249911
						- 1] = (component.getParamInt(paramId, meta.value
						* -994175043, 2142817232));
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.qd(" + ')'));
		}
	}

	/**
	 * Pops two ints and pushes their sum. Overflow wraps as in Java int addition.
	 */
	static final void opAddInts(ScriptStack scriptstate, int i) {
		try {
			// 427178994 is twice the step 213589497 that each push adds, so this moves back past
			// both operands. left is the lower slot and right the one above it. Example: a stack
			// ending 7, 5 ends with 12.
			scriptstate.stackPtr -= 427178994;
			int left = scriptstate.intStack[scriptstate.stackPtr * -638249911];
			int right = (scriptstate.intStack[scriptstate.stackPtr * -638249911
					+ 1]);
			scriptstate.intStack[(scriptstate.stackPtr += 213589497) * -638249911
					- 1] = left + right;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.abj(" + ')'));
		}
	}

	/**
	 * Pushes 1 when client.loadedContext is set, otherwise 0.
	 */
	static final void opIsClientLoaded(ScriptStack scriptstate, int i) {
		try {
			if (client.loadedContext != null)
				scriptstate.intStack[(scriptstate.stackPtr += 213589497) * -638249911
						- 1] = 1;
			else
				scriptstate.intStack[(scriptstate.stackPtr += 213589497) * -638249911
						- 1] = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.ane(" + ')'));
		}
	}

	/**
	 * Pushes the color field of the selected component, read through its multiplier.
	 */
	static final void opGetCounter(ScriptStack scriptstate, int i) {
		try {
			Component component = (scriptstate.flagBool ? scriptstate.secondaryData
					: scriptstate.primaryData).component;
			scriptstate.intStack[(scriptstate.stackPtr += 213589497) * -638249911
					- 1] = (-1635605081 * component.color);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					("as.pu(" + ')'));
		}
	}
}
