/*
 * Defines fifteen fixed kind constants, each pairing an opcode with an index, and exposes the
 * index through several Ordered accessors that all read the same field. Alongside them are static
 * client helpers: one formats a count as a coloured string with thousand or million suffixes, one
 * sends a ping packet and one finds a texture kind by id. Others draw minimap markers for cached
 * npcs, and a few script operations pop arguments from a ScriptStack and push results back.
 */
package unnamed;

public class ItemUtils implements Ordered {

	final int opcode;
	/**
	 * Read only through the index accessors, which each multiply by the same read factor.
	 */
	final int index;
	/**
	 * Opcodes run 0 to 14 in order, and each index from 1 to 15 is used by exactly one constant,
	 * so either value identifies a kind.
	 */
	static final ItemUtils KIND_0 = new ItemUtils(0, 2);
	static final ItemUtils KIND_1 = new ItemUtils(1, 10);
	static final ItemUtils KIND_2 = new ItemUtils(2, 5);
	static final ItemUtils KIND_3 = new ItemUtils(3, 7);
	static final ItemUtils KIND_4;
	static final ItemUtils KIND_5 = new ItemUtils(5, 11);
	static final ItemUtils KIND_6 = new ItemUtils(6, 4);
	static final ItemUtils KIND_7 = new ItemUtils(7, 15);
	static final ItemUtils KIND_8 = new ItemUtils(8, 14);
	static final ItemUtils KIND_9 = new ItemUtils(9, 6);
	static final ItemUtils KIND_10 = new ItemUtils(10, 8);
	static final ItemUtils KIND_11 = new ItemUtils(11, 13);
	static final ItemUtils KIND_12 = new ItemUtils(12, 9);
	static final ItemUtils KIND_13 = new ItemUtils(13, 3);
	static final ItemUtils KIND_14 = new ItemUtils(14, 12);

	static {
		// Static initializers run in textual order, so KIND_4 is built last, after KIND_14.
		KIND_4 = new ItemUtils(4, 1);
	}

	// Both values are stored in encoded form and decoded on read
	ItemUtils(int opcode, int index) {
		try {
			this.opcode = 1418820013 * opcode;
			this.index = index * 1464315059;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.<init>(").append(')').toString());
		}
	}

	static String formatCount(int count, ConfigSource config, LocationDefinition colors, int ignored) {
		try {
			// There are three bands. Below 100000 the full count is shown in the hue colour. Below
			// 10000000 it is divided by 1000 and given the kilo suffix in the saturation colour.
			// Anything larger is divided by 1000000 and given the mega suffix in the lightness
			// colour. For example, 250000 gives 250 plus the kilo suffix and 12345678 gives 12,
			// since integer division drops the remainder. Negative counts fall in the first band.
			if(count < 100000) {
				return StreamBuffer.colorTag(colors.hue * -274803481, -2029101761) + count + ComponentDef.COLOR_CLOSE_TAG;
			} else {
				return count < 10000000 ? StreamBuffer.colorTag(1830138863 * colors.saturation, -2105002705) + count / 1000 + FontType.KILO_SUFFIX.format(config, -25515507) + ComponentDef.COLOR_CLOSE_TAG : StreamBuffer.colorTag(-1956576637 * colors.lightness, -2054463830) + count / 1000000 + FontType.MEGA_SUFFIX.format(config, -25515507) + ComponentDef.COLOR_CLOSE_TAG;
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.i(").append(')').toString());
		}
	}

	public static final void sendPing(int ignored) {
		try {
			// Takes the active connection and builds a PING packet with that connection's cipher.
			// It then writes into the packet buffer and queues the packet on the same connection.
			Connection2 writer = GameStateHandler.getActiveTarget(370255165);
			OutgoingPacket packet = PacketBuilder.create(ActionType.PING, writer.cipher, (byte)70);
			packet.buffer.put(0, 1382828034);
			writer.queueChecked(packet, -1903733573);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.me(").append(')').toString());
		}
	}

	@Override
	public int index3() {
		// index, index2, index3 and getIndex all return the same value read from the stored index,
		// and getId delegates to getIndex.
		return index * 243196539;
	}

	@Override
	public int index() {
		return index * 243196539;
	}

	@Override
	public int index2() {
		return index * 243196539;
	}

	@Override
	public int getIndex(int ignored) {
		try {
			return index * 243196539;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.s(").append(')').toString());
		}
	}

	static TextureKind findTileById(int id, int ignored) {
		try {
			// Scans the kinds from typesForKind in order. The first kind whose id, read through
			// its multiplier, equals id is returned, and null when none match.
			TextureKind[] kinds = ShadeParams.typesForKind(2062619449);

			for(int i = 0; i < kinds.length; ++i) {
				TextureKind kind = kinds[i];
				if(kind.id * -1932856787 == id) {
					return kind;
				}
			}

			return null;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.s(").append(')').toString());
		}
	}

	static void drawMinimapMarkers(GraphicsContext context, int baseX, int baseY, Component component, Tile2 tile, int x, int y, byte ignored) {
		try {
			// Walks the first npcCount keys and skips any key that has no cache node.
			for(int i = 0; i < client.npcCount * 988537103; ++i) {
				CacheNode node = (CacheNode)client.npcCache.findNode(client.npcKeys[i]);
				if(null != node) {
					Npc npc = (Npc)node.value;
					// Only npcs that have a definition and whose index equals the local player's
					// index go on to be drawn.
					if(npc.hasDefinition(1472085953) && npc.index == Globals.localPlayer.index) {
						EntityConfig config = npc.definition;
						if(config != null && null != config.transforms) {
							// When the definition has transforms it is replaced by the transformed
							// config, which may be null and is checked on the next line.
							config = config.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -1786091483);
						}

						if(config != null && config.visible && config.minimapVisible) {
							// Each position is divided by 128 before subtracting, so bounds.x 1000
							// with baseX 640 gives 7 - 5 = 2 tiles, each side truncated
							// separately.
							Bounds bounds = npc.getLocator().bounds;
							// Offsets in tiles relative to the base position
							int tileX = (int)bounds.x / 128 - baseX / 128;
							int tileY = (int)bounds.y / 128 - baseY / 128;
							// An npc whose map icon id is not -1 draws that icon. Otherwise the
							// sprite MinimapDots.sprites[1] is drawn at the same tile offsets.
							if(-1 != config.mapIconId * -567539873) {
								GameState.drawShape(context, tile, component, x, y, tileX, tileY, -567539873 * config.mapIconId, (byte)111);
							} else {
								ScriptCommand.drawEntry(component, tile, x, y, tileX, tileY, MinimapDots.sprites[1], -1164185566);
							}
						}
					}
				}
			}
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.e(").append(')').toString());
		}

	}

	static final void add(ScriptStack stack, int ignored) {
		try {
			// Pops an id from the int stack, looks it up in the widget registry and pushes the
			// entry's name onto the object stack.
			int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
			stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = WidgetRegistry.registry.lookup(id, 1579523430).name;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.add(").append(')').toString());
		}
	}

	static final void pushArrayElement(ScriptStack stack, byte ignored) {
		try {
			// Removes two int entries in one step: the id at the new pointer and the slot just
			// above it.
			stack.stackPtr -= 427178994;
			int id = stack.intStack[stack.stackPtr * -638249911];
			int slot = stack.intStack[1 + stack.stackPtr * -638249911];
			// slot indexes the looked-up values array directly, so an out-of-range slot throws
			// ArrayIndexOutOfBoundsException, which is wrapped like any other runtime failure.
			int value = InputHandler3.handlerInstance.lookup(id, 1262642621).values[slot];
			// The result is pushed back, so the int stack ends one entry shorter than before.
			stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = value;
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.afp(").append(')').toString());
		}
	}

	static final void callStringOp(ScriptStack stack, int ignored) {
		try {
			// Takes a string from the object stack and an int from the int stack and passes both
			// to sendStringInt.
			ArchiveTable.sendStringInt((String)stack.objStack[(stack.localPtr -= -169353371) * -1728759187], stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -1134505666);
		} catch (RuntimeException exception) {
			throw ErrorReporter.wrap(exception, new StringBuilder().append("lz.xn(").append(')').toString());
		}
	}

	/** The id (Identifiable), as getIndex gives it. */
	@Override
	public int getId(int dummy) {
		return getIndex(dummy);
	}
}
