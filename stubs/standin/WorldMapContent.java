package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in: the world map in the placeholder cache, and what the game server sends for it. The
 * world map archive (index 24) holds the area (file 0 of its "details" group, as
 * SceneNode.loadFromArchive reads it): AREA_NAME, zoom 100, one section that shows the placeholder
 * map's squares (WorldContent) on plane 0 where they lie; and the area's group AREA_NAME with one
 * file per 64 by 64 block, named "x_y", as FlagSet.buildScene reads it (a flag byte, 1 tile
 * present, and a 16-bit HSL colour a tile, row by row from the south-west corner): the ground's
 * green, the loc's tile brown. The map's interface (group INTERFACE of archive 8) is a layer
 * holding one component of the world map's content type (1400) filling the screen, whose load hook runs a script that
 * opens the area (instruction 968, the area id), and over it a close button (component CLOSE,
 * option "Close", where the world map button is). The game's root interface gets a world map
 * button (component BUTTON, option "World map", left of the minimap): the game server answers its
 * IF_BUTTON1 with that interface as the top level, and for a player logged in as "map" opens it
 * two seconds after entering; it answers the close button's IF_BUTTON1 with the root interface
 * as the top level again (its group stays loaded, its components keep what the server set in
 * them, so nothing else is sent). One map element stands on the loc's tile (see element): its
 * option runs a script that pans the map to that tile.
 */
public class WorldMapContent {

	/** The world map archive and the name of its area's group. */
	static final int MAP_ARCHIVE = 24;
	static final String AREA_NAME = "main";
	/** The map's interface, its load script, and the world map's content type. */
	public static final int INTERFACE = 33, OPEN_SCRIPT = 5301, WORLD_MAP = 1400;
	/** The world map button's component in the game's root interface (GameServer.rootInterface), and the close button's in the map's. */
	public static final int BUTTON = 30, CLOSE = 2;
	/** The instruction that opens a world map area by id (ComponentSpec.openScreenFromStack). */
	static final int OPEN_AREA = 968;
	/** The map element: its id, its option and the option's script (the instruction pans the map to a packed tile). */
	public static final int ELEMENT = 0, OPTION_SCRIPT = 5302, PAN = 484;
	public static final String OPTION = "Centre";
	/** The definition group of map elements in the definition archive (7), as Cache3 reads them. */
	static final int ELEMENT_GROUP = 36;
	/** The colours (16-bit HSL): the ground's green and the loc's brown. */
	public static final int GROUND = 21 << 10 | 4 << 7 | 50, LOC = 5 << 10 | 3 << 7 | 40;

	/** Puts the area (the "details" group, which ClientConfig.loadAreas reads), the map's blocks, its interface and its script into cache. */
	public static void put(PlaceholderCache cache) {
		cache.put(MAP_ARCHIVE, "details", area());
		for (int x = WorldContent.LEFT >> 6; x <= WorldContent.RIGHT >> 6; x++) {
			for (int y = WorldContent.BOTTOM >> 6; y <= WorldContent.TOP >> 6; y++) {
				cache.putFile(MAP_ARCHIVE, AREA_NAME, x + "_" + y, block(x, y));
			}
		}
		cache.putFile(WorldContent.INTERFACES, INTERFACE, 0, PlaceholderContent.component(0, 765, 503, -1, new byte[4]));
		cache.putFile(WorldContent.INTERFACES, INTERFACE, 1, InterfaceContent.component(0, 0, 0, 765, 503, 0, new byte[4], "",
				InterfaceContent.hooks(1, OPEN_SCRIPT), 0, null, WORLD_MAP, 0));
		cache.putFile(WorldContent.INTERFACES, INTERFACE, CLOSE, InterfaceContent.component(3, 450, 60, 110, 30, 2, new byte[] { (byte) 0x80, 0, 1, 0 }, "Close", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, BUTTON, InterfaceContent.component(3, 450, 60, 110, 30, 2,
				new byte[] { 0x7f, (byte) 0xe0, 1, 0 }, "World map", null, 0, null));
		cache.put(14, OPEN_SCRIPT, InterfaceContent.script(InterfaceContent.PUSH, 0, OPEN_AREA, 0, InterfaceContent.RETURN, 0));
		element(cache);
	}

	/**
	 * The map element ELEMENT on the loc's tile (WorldContent): its definition (ObjectDefinition6:
	 * opcode 1 its sprite, a blank one, 3 its name, 10 its first option, 0 the end), the area's
	 * static elements (group AREA_NAME + "_staticelements", as ArchiveTable.load reads each file: the
	 * tile as plane << 28 | x << 14 | y, the element id, a flag byte, 0 shown to all), and the
	 * option's script, found as ModelLoader3.loadModelForTile finds it: the script archive's group
	 * whose name hash is the element id << 10 | 10 (MapEventType.option1's trigger).
	 */
	static void element(PlaceholderCache cache) {
		int x = WorldContent.LOC_X, y = WorldContent.LOC_Y;
		Buffer definition = new Buffer(32);
		definition.writeByte(1, 0);
		definition.writeShort(cache.put(4, "mapelement", PlaceholderContent.blankSprites(1, 15, 15)), 0);
		definition.writeByte(3, 0);
		definition.writeString("Placeholder loc", 0);
		definition.writeByte(10, 0);
		definition.writeString(OPTION, 0);
		definition.writeByte(0, 0);
		cache.putFile(WorldContent.DEFINITIONS, ELEMENT_GROUP, ELEMENT, PlaceholderCache.written(definition));
		Buffer placed = new Buffer(9);
		placed.writeInt(x << 14 | y, 0);
		placed.writeInt(ELEMENT, 0);
		placed.writeByte(0, 0);
		cache.putFile(MAP_ARCHIVE, AREA_NAME + "_staticelements", "", PlaceholderCache.written(placed));
		cache.putNamed(14, OPTION_SCRIPT, ELEMENT << 10 | 10, InterfaceContent.script(InterfaceContent.PUSH, x << 14 | y, PAN, 0, InterfaceContent.RETURN, 0));
	}

	/**
	 * The area record: its name and description, origin x and y (shorts), flipped (0), zoom
	 * percent, a byte, then its sections, each a plane and eight ints: the world rectangle (left,
	 * bottom, right, top) and the map rectangle it is shown at (here the same).
	 */
	public static byte[] area() {
		Buffer buffer = new Buffer(64);
		buffer.writeString(AREA_NAME, 0);
		buffer.writeString("", 0);
		buffer.writeShort(GameServerWorld.START_X, 0);
		buffer.writeShort(GameServerWorld.START_Y, 0);
		buffer.writeByte(0, 0);
		buffer.writeByte(100, 0);
		buffer.writeByte(0, 0);
		buffer.writeByte(1, 0);
		buffer.writeByte(0, 0);
		for (int i = 0; i < 2; i++) {
			buffer.writeInt(WorldContent.LEFT, 0);
			buffer.writeInt(WorldContent.BOTTOM, 0);
			buffer.writeInt(WorldContent.RIGHT, 0);
			buffer.writeInt(WorldContent.TOP, 0);
		}
		return PlaceholderCache.written(buffer);
	}

	/** Block x, y: every tile present, GROUND, the loc's tile (WorldContent) LOC. */
	public static byte[] block(int x, int y) {
		Buffer buffer = new Buffer(4096 * 3);
		for (int tile = 0; tile < 4096; tile++) {
			boolean loc = (x << 6 | tile & 63) == WorldContent.LOC_X && (y << 6 | tile >> 6) == WorldContent.LOC_Y;
			buffer.writeByte(1, 0);
			buffer.writeShort(loc ? LOC : GROUND, 0);
		}
		return PlaceholderCache.written(buffer);
	}

	/* The map's interface as the top level at a press of the world map button, the root interface at a press of the close button (registered once, for every session). */
	static {
		GameServer.on("IF_BUTTON1", (from, payload) -> {
			int packed = payload.readInt(0);
			if (packed == (GameServer.rootInterface << 16 | BUTTON)) {
				GameServer.openTopLevel(from, INTERFACE);
			} else if (packed == (INTERFACE << 16 | CLOSE)) {
				GameServer.openTopLevel(from, GameServer.rootInterface);
			}
		});
	}

	/** The map's interface as the top level for a player logged in as "map", two seconds after entering. */
	static void enterGame(GameServer.Session session) {
		if (!"map".equals(session.name)) {
			return;
		}
		Thread later = new Thread(() -> {
			try {
				Thread.sleep(2000);
				GameServer.openTopLevel(session, INTERFACE);
			} catch (InterruptedException | IOException e) {
				System.out.println("gs: world map not opened: " + e);
			}
		}, "world map");
		later.setDaemon(true);
		later.start();
	}
}
