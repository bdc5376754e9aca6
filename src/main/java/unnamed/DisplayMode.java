/*
 * Defines five fixed display modes, each with an id and a flag that is true for the three detail
 * levels, and the mutable current mode; fromId maps an id back to its constant. Unrelated static
 * helpers sit alongside: a tick clock factory, script stack ops, a signed radix formatter, and a
 * decoder for bit-packed NPC entries from client.inbound that creates, places and orients NPCs.
 */
package unnamed;

public class DisplayMode {

	public static final DisplayMode	OFF				= new DisplayMode(0, false);
	public static final DisplayMode	ON				= new DisplayMode(1, false);
	static final DisplayMode		MEDIUM_DETAIL	= new DisplayMode(2, true);
	static final DisplayMode		LOW_DETAIL		= new DisplayMode(3, true);
	static final DisplayMode		HIGH_DETAIL		= new DisplayMode(4, true);
	/** The mode for an id the server sends that names none, and the one in force until one is set. */
	public static final DisplayMode	DEFAULT			= OFF;
	/**
	 * Shared mutable selection that starts as OFF via DEFAULT; nothing in this class reassigns it.
	 */
	public static DisplayMode		current			= DEFAULT;
	/**
	 * Holds the constructor value multiplied by a constant, so read it through the same scaling
	 * that fromId applies.
	 */
	public final int				id;

	/**
	 * isTransient, isSecure and isMembersOnly all return this field unchanged.
	 */
	final boolean					membersOnly;

	DisplayMode(int val, boolean secure) {
		try {
			this.id = 2081214475 * val;
			this.membersOnly = secure;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.<init>(" + ')');
		}
	}

	/**
	 * Tests the five constants in declaration order and returns the first whose scaled id equals
	 * id, or null when none matches.
	 */
	public static DisplayMode fromId(int id) {
		if (-439403613 * OFF.id == id) {
			return OFF;
		} else if (id == -439403613 * ON.id) {
			return ON;
		} else if (id == MEDIUM_DETAIL.id * -439403613) {
			return MEDIUM_DETAIL;
		} else if (LOW_DETAIL.id * -439403613 == id) {
			return LOW_DETAIL;
		} else {
			return -439403613 * HIGH_DETAIL.id == id ? HIGH_DETAIL : null;
		}
	}

	public boolean isTransient() {
		return this.membersOnly;
	}

	public boolean isSecure() {
		return this.membersOnly;
	}

	public boolean isMembersOnly(int unused) {
		try {
			return this.membersOnly;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.s(" + ')');
		}
	}

	/**
	 * Any Throwable from building the primary backend, including errors, falls back to the other
	 * backend. The backend is the tick clock (as Clock2.create): NanoClock, else MilliClock.
	 */
	public static Clock2 createBackend(int unused) {
		try {
			try {
				return new NanoClock();
			} catch (Throwable t) {
				return new MilliClock();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.y(" + ')');
		}
	}

	static final void opLoadLocal(ScriptStack state, int unused) {
		try {
			state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = (state.streamRef.valueObjects[state.frameSeed * 373923557]);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.v(" + ')');
		}
	}

	static final void opGetRevision(ScriptStack state, int unused) {
		try {
			state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = BuildInfo.getRevision(-1217929291);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.aip(" + ')');
		}
	}

	/**
	 * With signed true and a non-negative value it builds the digits itself behind a '+'.
	 * Otherwise it defers to Integer.toString, which adds '-' only for negatives. A radix outside
	 * 2 to 36 throws an IllegalArgumentException that carries the radix and is rethrown wrapped.
	 * Example: 255 in radix 16 gives length 3, so "+ff".
	 */
	static String toRadixString(int value, int radix, boolean signed, byte unused) {
		try {
			if (radix >= 2 && radix <= 36) {
				if (true == signed && value >= 0) {
					// The length starts at 2 for the sign and the lowest digit, and each division
					// that leaves a non-zero quotient adds one more digit; value 0 gives "+0".
					int length = 2;

					for (int rest = value / radix; 0 != rest; ++length) {
						rest /= radix;
					}

					char[] chars = new char[length];
					chars[0] = 43;

					for (int pos = length - 1; pos > 0; --pos) {
						int previous = value;
						value /= radix;
						// This is the remainder, computed after value has already been replaced by
						// its quotient; 10 to 35 map to 'a' to 'z' and 0 to 9 map to '0' to '9'.
						int digit = previous - value * radix;
						if (digit >= 10) {
							chars[pos] = (char) (digit + 87);
						} else {
							chars[pos] = (char) (digit + 48);
						}
					}

					return new String(chars);
				} else {
					return Integer.toString(value, radix);
				}
			} else {
				throw new IllegalArgumentException("" + radix);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.m(" + ')');
		}
	}

	/**
	 * Pops one int and sets flagged only when that int equals 1, so 0, 2 or any other value clears
	 * it; instruction is not read.
	 */
	static final void opSetFlag(Component player, ScriptInstruction instruction, ScriptStack state, byte unused) {
		try {
			player.flagged = state.intStack[(state.stackPtr -= 213589497) * -638249911] == 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.cd(" + ')');
		}
	}

	/**
	 * Loops while at least 15 bits remain after the inbound discard count, stopping early at index
	 * 32767, the largest 15-bit value. Each entry reuses the Npc in npcTable or creates and
	 * registers one, then sets its definition, a 2-bit move type, signed offsets, a teleport bit
	 * and an orientation. The buffer is realigned to a byte boundary at the end.
	 */
	static final void processInfoUpdates(boolean largeView, byte unused) {
		try {
			BitBuffer buffer = client.inbound.inBuffer;
			while (buffer.bitsRemainingChecked(175404609 * client.inbound.discardCount, -390739556) >= 15) {
				int	npcIndex	= buffer.readBits(15, (byte) 38);
				if (32767 == npcIndex) {
					break;
				}

				boolean			added	= false;
				CacheNode			node	= (CacheNode) client.npcTable.findNode(npcIndex);
				// Only an index missing from npcTable creates an Npc; added ensures the facing and
				// path reset below run only for new entries.
				if (node == null) {
					Npc created = new Npc(client.scene.getContext(593813189));
					created.index = -428014451 * npcIndex;
					node = new CacheNode(created);
					client.npcTable.addNode(node, npcIndex);
					client.npcSlots[(client.interfaceCount += 610757921) * 74471137 - 1] = node;
					added = true;
				}

				Npc	npc	= (Npc) node.value;
				client.npcIndices[(client.npcCount -= 1095569937) * 988537103 - 1] = npcIndex;
				npc.lastUpdateCycle = client.updateCycle * -1580254797;
				if (npc.definition != null && npc.definition.isActive(-1939460492)) {
					SlotKind.removeFromList(npc, -2110170846);
				}

				if (1 == buffer.readBits(1, (byte) 70)) {
					client.pendingUpdates[(client.pendingUpdateCount += 664507167) * -306042657 - 1] = npcIndex;
				}

				npc.setDefinition(DataTable.npcDefinitions.get(buffer.readBits(15, (byte) 45), 2044934380), -134004348);
				int moveType = buffer.readBits(2, (byte) 48);
				int deltaX;
				// largeView selects 8-bit offsets (-128..127) over 5-bit ones (-16..15), and
				// larger raw values wrap down; for example, a 5-bit 30 becomes 30 - 32 = -2.
				if (true == largeView) {
					deltaX = buffer.readBits(8, (byte) 94);

					if (deltaX > 127) {
						deltaX -= 256;
					}
				} else {
					deltaX = buffer.readBits(5, (byte) 57);

					if (deltaX > 15) {
						deltaX -= 32;
					}
				}

				int deltaY;
				if (true == largeView) {
					deltaY = buffer.readBits(8, (byte) 48);

					if (deltaY > 127) {
						deltaY -= 256;
					}
				} else {
					deltaY = buffer.readBits(5, (byte) 109);

					if (deltaY > 15) {
						deltaY -= 32;
					}
				}

				int teleport = buffer.readBits(1, (byte) 31);
				// (3-bit value + 4) << 11, masked to 14 bits: 0 gives 8192, and 4 gives 16384,
				// which masks to 0.
				int orientation = (buffer.readBits(3, (byte) 10) + 4 << 11) & '\u3fff';
				npc.setSize(385169769 * npc.definition.size, 956206602);
				npc.moveBudget = 1637455551 * (-2052799363 * npc.definition.turnSpeed << 3);
				if (added) {
					npc.faceDirection(orientation, true, 6024618);
				}

				// Offsets are relative to the local player's first path point.
				npc.moveTo(moveType, deltaX + Globals.localPlayer.pathX[0], deltaY + Globals.localPlayer.pathY[0], 1 == teleport, npc.getMoveType((byte) 1), 1652866057);
				if (npc.definition.isActive(-295932251)) {
					Location.spawnObject(npc.plane, npc.pathX[0], npc.pathY[0], 0, null, npc, null, 1178924357);
				}

				if (added) {
					npc.resetPath((byte) 1);
				}
			}

			buffer.alignToByte(-639688981);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hu.ku(" + ')');
		}
	}

}
