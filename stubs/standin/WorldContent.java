package standin;

import unnamed.Buffer;
import unnamed.TerrainDecoder;

/**
 * Stand-in: the placeholder cache's world, in the plainest form the client's own decoders read.
 * The map squares around the player's start (GameServerWorld.START_X, START_Y) in the map archive
 * (index 17): "t<x>_<y>" flat green ground on plane 0 (TerrainDecoder), "l<x>_<y>" one loc
 * near the start in the start's square, on planes 0 and 1 (SceneRegion.loadLocationsSimple); no "m" group (the
 * environment data is optional). Loc type 0 (group 0 file 0 of the same archive, as CacheStore2
 * reads it, the archive's first group), npc type 0 (group 0 of index 19, EntityConfig) and their models (index 10,
 * ModelBuilder.load): plain boxes; the 3-D view and the minimap in the game's root interface.
 * The npc stands by render set 0 (ObjectDefinition5, group 35 of index 7), whose stand sequence 0
 * (index 21, SoundData.decode) sways its box's top between two frames (index 5, FrameSet).
 */
public class WorldContent {

	/** The map archive, the npc type archive and the model archive. */
	static final int MAPS = 17, NPC_TYPES = 19, MODELS = 10;
	/**
	 * The definition archive and its group of render sets (RenderProvider.GROUP), the sequence
	 * archive and the frame archive (the sequence store's, Config.configArchive).
	 */
	static final int DEFINITIONS = 7, RENDER_SETS = 35, SEQUENCES = 21, FRAMES = 5;
	/** The world tiles of the squares around the start (those of the 104 by 104 map the client builds there). */
	static final int LEFT = GameServerMenus.BASE_X >> 6 << 6, BOTTOM = GameServerMenus.BASE_Y >> 6 << 6, RIGHT = GameServerMenus.BASE_X + 103 | 63,
			TOP = GameServerMenus.BASE_Y + 103 | 63;
	/** The world tile the loc stands on (in the start's square). */
	public static final int LOC_X = GameServerWorld.START_X + 3, LOC_Y = GameServerWorld.START_Y + 3;

	/** Puts the world into cache. */
	public static void put(PlaceholderCache cache) {
		cache.put(MODELS, 0, box(48, 192, 0x03b0));
		cache.put(MODELS, 1, box(96, 96, 0x0050));
		cache.put(NPC_TYPES, 0, npcType());
		cache.putFile(DEFINITIONS, RENDER_SETS, 0, renderSet(0));
		cache.put(SEQUENCES, 0, sequence(0, 2, 30));
		cache.putFile(FRAMES, 0, 0, frame(1, -64));
		cache.putFile(FRAMES, 0, 1, frame(1, 64));
		// Loc types are the groups by id of the map archive; group 0 takes a name, so that no group
		// is named "" (ResourceCache2.loadByName looks for the squares' files in such a group).
		cache.put(MAPS, "loctypes", locType());
		cache.put(4, "mapflag", flag());
		gameScreen(cache);
		int startSquareX = GameServerWorld.START_X >> 6, startSquareY = GameServerWorld.START_Y >> 6;
		for (int x = LEFT >> 6; x <= RIGHT >> 6; x++) {
			for (int y = BOTTOM >> 6; y <= TOP >> 6; y++) {
				cache.put(MAPS, "t" + x + "_" + y, ground());
				cache.put(MAPS, "l" + x + "_" + y, x == startSquareX && y == startSquareY
						? locs(LOC_X & 63, LOC_Y & 63) : new byte[] { 0 });
			}
		}
	}

	/** The interface archive; the 3-D view's and the minimap's content types (EngineFacade.drawEntities). */
	static final int INTERFACES = 8, VIEW = 1337, MINIMAP = 1339;
	/** Their components (files of the root interface's group, after InterfaceContent's). */
	public static final int VIEW_COMPONENT = 7, MINIMAP_COMPONENT = 8;

	/**
	 * The 3-D view and the minimap in the game's root interface (group GameServer.rootInterface),
	 * below and right of the interface's own components: the view a layer of content type VIEW,
	 * the minimap a sprite component (category 5) of content type MINIMAP whose sprite, blank and
	 * of its size, is its shape (Component.buildShape).
	 */
	static void gameScreen(PlaceholderCache cache) {
		int root = GameServer.rootInterface;
		cache.putFile(INTERFACES, root, VIEW_COMPONENT,
				InterfaceContent.component(0, 0, 170, 765, 333, 0, new byte[4], "", null, 0, null, VIEW, 0));
		int shape = cache.put(4, "minimap_shape", PlaceholderContent.blankSprites(1, 152, 152));
		Buffer sprite = new Buffer(13);
		sprite.writeShort(shape, 0);
		cache.putFile(INTERFACES, root, MINIMAP_COMPONENT,
				InterfaceContent.component(5, 600, 10, 152, 152, 0, sprite.data, "", null, 0, null, MINIMAP, 0));
	}

	/** A square's ground: plane 0 at height 0 in green, the planes above empty. */
	static byte[] ground() {
		Buffer buffer = new Buffer(4096 * 5 + 3 * 4096);
		for (int tile = 0; tile < 4096; tile++) {
			buffer.writeByte(TerrainDecoder.HEIGHT | TerrainDecoder.FLOOR, 0);
			buffer.writeByte(0, 0);
			buffer.writeMedium(0x3c8c3c, 0);
		}
		for (int tile = 0; tile < 3 * 4096; tile++) {
			buffer.writeByte(0, 0);
		}
		return PlaceholderCache.written(buffer);
	}

	/**
	 * A square's locs: loc type 0 standing on tile x, y of plane 0 and of plane 1 (type 10,
	 * rotation 0), so that the player has one to click on either plane (GameServerMenus).
	 */
	static byte[] locs(int x, int y) {
		Buffer buffer = new Buffer(16);
		buffer.writeByte(1, 0);
		int packed = (x << 6 | y) + 1;
		buffer.writeShort(packed + 32768, 0);
		buffer.writeByte(10 << 2, 0);
		buffer.writeShort((1 << 12) + 1 + 32768, 0);
		buffer.writeByte(10 << 2, 0);
		buffer.writeByte(0, 0);
		buffer.writeByte(0, 0);
		return PlaceholderCache.written(buffer);
	}

	/**
	 * The minimap's destination flag (the sprite group "mapflag", DestinationFlag): one paletted
	 * sprite of 6 by 9 pixels of palette entry 1, yellow, in ModelLoader2.decodeModels' layout (as
	 * PlaceholderContent.blankSprites, with one palette entry).
	 */
	static byte[] flag() {
		int width = 6, height = 9;
		Buffer buffer = new Buffer(1 + width * height + 3 + 7 + 8);
		buffer.writeByte(0, 0);
		for (int i = 0; i < width * height; i++) {
			buffer.writeByte(1, 0);
		}
		buffer.writeMedium(0xffff00, 0);
		buffer.writeShort(width, 0);
		buffer.writeShort(height, 0);
		buffer.writeByte(1, 0);
		buffer.writeShort(0, 0);
		buffer.writeShort(0, 0);
		buffer.writeShort(width, 0);
		buffer.writeShort(height, 0);
		buffer.writeShort(1, 0);
		return PlaceholderCache.written(buffer);
	}

	/** Loc type 0: a name and model 1 as a centrepiece (type 10). */
	static byte[] locType() {
		Buffer buffer = new Buffer(32);
		buffer.writeByte(1, 0);
		buffer.writeString("Crate", 0);
		buffer.writeByte(2, 0);
		buffer.writeByte(1, 0);
		buffer.writeInt(1, 0);
		buffer.writeByte(10, 0);
		buffer.writeByte(0, 0);
		return GameServerMenus.withOptions(PlaceholderCache.written(buffer), 15, "Open", "Search");
	}

	/** Npc type 0: a name, model 0 and render set 0 (opcode 13). */
	static byte[] npcType() {
		Buffer buffer = new Buffer(32);
		buffer.writeByte(1, 0);
		buffer.writeString("Npc", 0);
		buffer.writeByte(3, 0);
		buffer.writeByte(1, 0);
		buffer.writeInt(0, 0);
		buffer.writeByte(13, 0);
		buffer.writeShort(0, 0);
		buffer.writeByte(0, 0);
		return GameServerMenus.withOptions(PlaceholderCache.written(buffer), 2, "Talk-to", "Trade");
	}

	/**
	 * A render set (ObjectDefinition5.decodeField, opcode 1: the walk and the stand sequence, each
	 * an unsigned short) that walks and stands by sequence.
	 */
	static byte[] renderSet(int sequence) {
		return new byte[] { 1, (byte) (sequence >> 8), (byte) sequence, (byte) (sequence >> 8), (byte) sequence, 0 };
	}

	/**
	 * A sequence (SoundData.decode) of the first count frames of group of the frame archive, each
	 * lasting ticks client cycles, all of them looping (opcode 1: the count, the durations, the
	 * frames' files, their groups; opcode 2: the frames that loop).
	 */
	static byte[] sequence(int group, int count, int ticks) {
		Buffer buffer = new Buffer(8 + count * 6);
		buffer.writeByte(1, 0);
		buffer.writeShort(count, 0);
		for (int i = 0; i < count; i++) {
			buffer.writeShort(ticks, 0);
		}
		for (int i = 0; i < count; i++) {
			buffer.writeShort(i, 0);
		}
		for (int i = 0; i < count; i++) {
			buffer.writeShort(group, 0);
		}
		buffer.writeByte(2, 0);
		buffer.writeShort(count, 0);
		buffer.writeByte(0, 0);
		return PlaceholderCache.written(buffer);
	}

	/**
	 * A frame (FrameSet: flag byte, transform count, then per transform its type, label count,
	 * labels and dx, dy, dz as signed shorts) that moves the vertices of label by dx fine units.
	 */
	static byte[] frame(int label, int dx) {
		return new byte[] { 0, 1, 1, 1, (byte) label, (byte) (dx >> 8), (byte) dx, 0, 0, 0, 0 };
	}

	/**
	 * A box half as wide as width fine units each way and height high (y grows downwards), its
	 * twelve faces of one HSL colour, then the label of each vertex (1 for the top four, 0 for the
	 * bottom) and of each face (0): ModelBuilder.load's layout.
	 */
	static byte[] box(int halfWidth, int height, int colour) {
		Buffer buffer = new Buffer(5 + 8 * 6 + 12 * 13 + 8 + 12);
		buffer.writeByte(13, 0);
		buffer.writeShort(8, 0);
		buffer.writeShort(12, 0);
		for (int i = 0; i < 8; i++) {
			buffer.writeShort((i & 1) == 0 ? -halfWidth : halfWidth, 0);
			buffer.writeShort((i & 2) == 0 ? 0 : -height, 0);
			buffer.writeShort((i & 4) == 0 ? -halfWidth : halfWidth, 0);
		}
		int[] faces = { 0, 1, 3, 0, 3, 2, 4, 6, 7, 4, 7, 5, 0, 4, 5, 0, 5, 1, 2, 3, 7, 2, 7, 6, 0, 2, 6, 0, 6, 4, 1, 5,
				7, 1, 7, 3 };
		for (int f = 0; f < 12; f++) {
			buffer.writeShort(faces[f * 3], 0);
			buffer.writeShort(faces[f * 3 + 1], 0);
			buffer.writeShort(faces[f * 3 + 2], 0);
			buffer.writeByte(0, 0);
			buffer.writeByte(0, 0);
			buffer.writeShort(colour, 0);
			buffer.writeByte(0, 0);
			buffer.writeShort(-1, 0);
		}
		for (int i = 0; i < 8; i++) {
			buffer.writeByte((i & 2) == 0 ? 0 : 1, 0);
		}
		for (int f = 0; f < 12; f++) {
			buffer.writeByte(0, 0);
		}
		return PlaceholderCache.written(buffer);
	}
}
