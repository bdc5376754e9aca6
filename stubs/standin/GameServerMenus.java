package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in: what the game server stand-in does for the menu and walking job. It prints the walk
 * requests (MOVE_REQUEST, MOVE_REQUEST_ALT: the tile) and the option packets of NPCs (ACTION_9 to
 * ACTION_13: the npc index), locs (ACTION_3 to ACTION_6: the loc id and tile) and ground items
 * (ACTION_18 to ACTION_22: the item id and tile), each as the client's FadeEffect.handleInteraction
 * writes it; it moves the player one tile a tick towards the last walk's tile (the step
 * GameServerWorld's player update sends) and places one ground item (ITEM, "Coins", option "Take")
 * two tiles west and one south of the start (SET_ZONE, ZONE_OBJ_ADD), and sends the walk option's
 * text (SET_CONTEXT_TEXT). The placeholder cache gains the options of the NPC and the loc
 * (WorldContent's types, through withOptions) and the item's type. An item to use (USE_COMPONENT,
 * a pale yellow square in the game's root interface showing the item, its option "Use") starts the
 * client's targeting; the use packets that follow (ACTION_8 on an npc, ACTION_2 on a loc,
 * ACTION_17 on a ground item) are printed with the selected component, slot and item. The loc's
 * first option (ACTION_3) flips the player's plane between 0 and 1, which the next player update
 * sends. No game rules: no paths, no checks.
 */
public class GameServerMenus {

	/** The ground item's type and its tile. */
	public static final int ITEM = 0, ITEM_X = GameServerWorld.START_X - 2, ITEM_Y = GameServerWorld.START_Y - 1;
	/** The map's south-west corner as the client builds it around the start (REBUILD_NOTICE). */
	static final int BASE_X = ((GameServerWorld.START_X >> 3) - 6) * 8, BASE_Y = ((GameServerWorld.START_Y >> 3) - 6) * 8;
	/** The step directions of a walk (EntitySyncManager.applyPlayerMove) by dx + 1, dy + 1. */
	static final int[][] DIRECTIONS = { { 0, 3, 5 }, { 1, -1, 6 }, { 2, 4, 7 } };

	/** The item to use: its file in the game's root interface, its place and size. */
	static final int USE_COMPONENT = 70, USE_X = 340, USE_Y = 95, USE_SIZE = 40;

	static {
		GameServer.on("ACTION_8", GameServerMenus::useOnNpc);
		GameServer.on("ACTION_2", GameServerMenus::useOnLoc);
		GameServer.on("ACTION_17", GameServerMenus::useOnItem);
		GameServer.on("MOVE_REQUEST", GameServerMenus::walk);
		GameServer.on("MOVE_REQUEST_ALT", GameServerMenus::walk);
		for (int option = 3; option <= 6; option++) {
			GameServer.on("ACTION_" + option, GameServerMenus::locOption);
		}
		// The loc's first option (a left click on it) moves the player to the other plane on the tile it stands on.
		GameServer.on("ACTION_3", (session, payload) -> session.plane ^= 1);
		for (int option = 9; option <= 13; option++) {
			GameServer.on("ACTION_" + option, GameServerMenus::npcOption);
		}
		for (int option = 18; option <= 22; option++) {
			GameServer.on("ACTION_" + option, GameServerMenus::itemOption);
		}
	}

	/** The item type (ComponentDef: a model, the name; its ground options are the default "Take"). */
	static void put(PlaceholderCache cache) {
		Buffer item = new Buffer(32);
		item.writeByte(1, 0);
		item.writeByte(0, 0);
		item.writeByte(2, 0);
		item.writeString("Coins", 0);
		item.writeByte(0, 0);
		cache.putFile(20, ITEM >>> 8, ITEM & 255, PlaceholderCache.written(item));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, USE_COMPONENT, useComponent());
	}

	/**
	 * The item to use: a pale yellow filled square (category 3) whose settings give it the target mask
	 * of ground items, npcs and locs (bits 11 to 13, ComponentEvents.getOpMask) and whose use
	 * option is "Use" (nameText). InterfaceContent.component's bytes with that name put in for
	 * its empty one, followed by what the decoder reads for a component with a target mask: no
	 * linked id and no cursors (65535 each).
	 */
	static byte[] useComponent() {
		byte[] body = { (byte) 0xff, (byte) 0xe0, 1, 0 };
		byte[] plain = InterfaceContent.component(3, USE_X, USE_Y, USE_SIZE, USE_SIZE, 7 << 11, body, "", null, 0, null);
		// The header (19 bytes), the body, the mask (3), then seven empty fields, the last the name.
		int name = 19 + body.length + 3 + 7;
		Buffer buffer = new Buffer(plain.length + 16);
		buffer.writeBytes(plain, 0, name, 0);
		buffer.writeString("Use", 0);
		for (int i = 0; i < 3; i++) {
			buffer.writeShort(0xffff, 0);
		}
		buffer.writeBytes(plain, name + 1, plain.length - name - 1, 0);
		return PlaceholderCache.written(buffer);
	}

	/**
	 * A definition with an option list (opcode, count, strings) put before its closing 0: the
	 * options of WorldContent's NPC (EntityConfig, 2) and loc (LocDefinition, 15) types.
	 */
	static byte[] withOptions(byte[] definition, int opcode, String... options) {
		Buffer buffer = new Buffer(definition.length + 64);
		buffer.writeBytes(definition, 0, definition.length - 1, 0);
		buffer.writeByte(opcode, 0);
		buffer.writeByte(options.length, 0);
		for (String option : options) {
			buffer.writeString(option, 0);
		}
		buffer.writeByte(0, 0);
		return PlaceholderCache.written(buffer);
	}

	/**
	 * After login: the walk option's text (SET_CONTEXT_TEXT with no payload: the client's default
	 * text and cursor), the item the use square shows, and the ground item once the client has had
	 * time to build the map.
	 */
	static void enterGame(final GameServer.Session session) throws IOException {
		session.send("SET_CONTEXT_TEXT", new byte[0]);
		// The item the use square shows (the set-item packet: the component, quantity 1, the item).
		int hash = GameServer.rootInterface << 16 | USE_COMPONENT;
		session.send("OPEN_INTERFACE", new byte[] { (byte) (hash >> 16), (byte) (hash >> 24), (byte) hash,
				(byte) (hash >> 8), 1, 0, 0, 0, (byte) (ITEM >> 8), (byte) ITEM });
		Thread later = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(3000L);
					int x = ITEM_X - BASE_X, y = ITEM_Y - BASE_Y;
					session.send("SET_ZONE", new byte[] { (byte) 128, (byte) (x >> 3), (byte) (y >> 3) });
					Buffer obj = new Buffer(7);
					obj.writeByte(128 - ((x & 7) << 4 | y & 7), 0);
					obj.writeByte(1, 0);
					obj.writeByte(0, 0);
					obj.writeByte(0, 0);
					obj.writeByte(0, 0);
					obj.writeShortAdd(ITEM, 0);
					session.send("ZONE_OBJ_ADD", obj);
				} catch (Exception e) {
					System.out.println("gs: ground item not sent: " + e);
				}
			}
		}, "game server ground item");
		later.setDaemon(true);
		later.start();
	}

	/**
	 * This tick's step of the session's walk towards its destination (a direction of
	 * EntitySyncManager.applyPlayerMove, moving the tile kept in Session.walk), or -1 when it stands there.
	 */
	static int step(GameServer.Session session) {
		int[] player = session.walk;
		if (player[0] == player[2] && player[1] == player[3]) {
			return -1;
		}
		int dx = Integer.signum(player[2] - player[0]), dy = Integer.signum(player[3] - player[1]);
		player[0] += dx;
		player[1] += dy;
		return DIRECTIONS[dx + 1][dy + 1];
	}

	/** MOVE_REQUEST and MOVE_REQUEST_ALT: y (short, low byte + 128), x (short), run (byte + 128). */
	static void walk(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int y = (p[0] & 255) << 8 | (p[1] - 128 & 255), x = (p[2] & 255) << 8 | (p[3] & 255);
		System.out.println("gs: walk to " + x + "," + y + ((p[4] - 128 & 255) != 0 ? " (running)" : ""));
		session.walk[2] = x;
		session.walk[3] = y;
	}

	/** The loc options: the loc id (int, little-endian), y (short, low byte + 128), run, x (the same). */
	static void locOption(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int id = (p[3] & 255) << 24 | (p[2] & 255) << 16 | (p[1] & 255) << 8 | p[0] & 255;
		int y = (p[4] & 255) << 8 | (p[5] - 128 & 255), x = (p[7] & 255) << 8 | (p[8] - 128 & 255);
		System.out.println("gs: loc option on loc " + id + " at " + x + "," + y);
	}

	/** The npc options: the npc's index (short), run (byte). */
	static void npcOption(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		System.out.println("gs: npc option on npc " + ((p[0] & 255) << 8 | p[1] & 255));
	}

	/** The selected component (the use square), its slot and the item, as the use packets carry them. */
	static String selection(int component, int slot, int item) {
		return "item " + item + " (component " + (component >>> 16) + ":" + (component & 0xffff) + ", slot " + (short) slot + ")";
	}

	/** ACTION_8: run (byte negated), npc index, item, component (shorts and int little-endian), slot (low byte + 128). */
	static void useOnNpc(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int npc = (p[2] & 255) << 8 | p[1] & 255, item = (p[4] & 255) << 8 | p[3] & 255;
		int component = (p[8] & 255) << 24 | (p[7] & 255) << 16 | (p[6] & 255) << 8 | p[5] & 255;
		System.out.println("gs: use " + selection(component, (p[10] & 255) << 8 | (p[9] - 128 & 255), item) + " on npc " + npc);
	}

	/**
	 * ACTION_2: item (short), component (int, as Buffer.writeIntInverseMiddleEndian puts it), x
	 * (little-endian), loc id (int, as writeIntMiddleEndian puts it), y and slot (low byte + 128), run.
	 */
	static void useOnLoc(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int item = (p[0] & 255) << 8 | p[1] & 255;
		int component = (p[3] & 255) << 24 | (p[2] & 255) << 16 | (p[5] & 255) << 8 | p[4] & 255;
		int x = (p[7] & 255) << 8 | p[6] & 255, id = (p[10] & 255) << 24 | (p[11] & 255) << 16 | (p[8] & 255) << 8 | p[9] & 255;
		int y = (p[12] & 255) << 8 | (p[13] - 128 & 255), slot = (p[14] & 255) << 8 | (p[15] - 128 & 255);
		System.out.println("gs: use " + selection(component, slot, item) + " on loc " + id + " at " + x + "," + y);
	}

	/**
	 * ACTION_17: x (short), component (int, as Buffer.writeIntMiddleEndian puts it), run, y
	 * (little-endian), the ground item's id (low byte + 128), slot (little-endian), item (short).
	 */
	static void useOnItem(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int x = (p[0] & 255) << 8 | p[1] & 255;
		int component = (p[4] & 255) << 24 | (p[5] & 255) << 16 | (p[2] & 255) << 8 | p[3] & 255;
		int y = (p[8] & 255) << 8 | p[7] & 255, id = (p[9] & 255) << 8 | (p[10] - 128 & 255);
		int slot = (p[12] & 255) << 8 | p[11] & 255, item = (p[13] & 255) << 8 | p[14] & 255;
		System.out.println("gs: use " + selection(component, slot, item) + " on ground item " + id + " at " + x + "," + y);
	}

	/** The ground item options: run (byte + 128), item id, y, x (little-endian shorts, id's and x's low byte + 128). */
	static void itemOption(GameServer.Session session, Buffer payload) {
		byte[] p = payload.data;
		int id = (p[2] & 255) << 8 | (p[1] - 128 & 255), y = (p[4] & 255) << 8 | p[3] & 255, x = (p[6] & 255) << 8 | (p[5] - 128 & 255);
		System.out.println("gs: ground item option on item " + id + " at " + x + "," + y);
	}
}
