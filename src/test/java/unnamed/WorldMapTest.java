package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import org.junit.jupiter.api.Test;
import standin.GameServer;
import standin.GameServerWorld;
import standin.WorldMapContent;

/**
 * The world map reads a block of the placeholder cache's map data as the colours written in it;
 * logged in as "map", its element offers its option under the pointer, and a press runs it; a
 * press on the map's close button brings the game's root interface back; an element whose varp
 * value lies past its table is shown by its fallback.
 */
class WorldMapTest {

	@Test
	void blockReadsAsTheColoursWritten() {
		UpdatePacket.initTables((byte) 0);
		int x = GameServerWorld.START_X + 3, y = GameServerWorld.START_Y + 3;
		int[] tiles = FlagSet.decodeBlock(WorldMapContent.block(x >> 6, y >> 6));
		assertEquals(FlagSet.TILE_PRESENT | ColorTables.rgbTable[WorldMapContent.GROUND] & 0xffffff, tiles[0]);
		assertEquals(FlagSet.TILE_PRESENT | ColorTables.rgbTable[WorldMapContent.LOC] & 0xffffff, tiles[(y & 63) << 6 | x & 63]);
	}

	@Test
	void anElementsOptionPansTheMapAndTheCloseButtonLeavesIt() throws Exception {
		InterfaceTest.logIn("map");
		InterfaceTest.await(() -> FlagSet.loadStage * 1856473399 == 100 && FlagSet.entities.getFirst(0) != null);
		SceneEntity element = (SceneEntity) FlagSet.entities.getFirst(0);
		// The map centred away from the element, so that its option has somewhere to pan it; a
		// left press runs the newest entry under the pointer, the element's option.
		FlagSet.setCameraX(32);
		FlagSet.setCameraY(32);
		GameState mouse = (GameState) client.inputState;
		int[] at = new int[2];
		InterfaceTest.await(() -> {
			at[0] = element.screenX * 777427455;
			at[1] = element.screenY * 902076995;
			mouse.mouseMoved(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_MOVED, 0, 0, at[0], at[1], 0, false));
			return element.hovered;
		});
		mouse.mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, at[0], at[1], 1, false, MouseEvent.BUTTON1));
		InterfaceTest.await(() -> MapViewX.centerX * 369087969 == element.worldX * -1908816353 - FlagSet.regionX
				&& MapViewY.centerY * 20231305 == element.worldY * 615708409 - FlagSet.regionY);
		Component close = Component.groupCache[WorldMapContent.INTERFACE].items[WorldMapContent.CLOSE];
		InterfaceTest.hover(close, 500, 70);
		mouse.mousePressed(new MouseEvent(GameWindow.canvas, MouseEvent.MOUSE_PRESSED, 0, 0, 500, 70, 1, false, MouseEvent.BUTTON1));
		InterfaceTest.await(() -> client.rootInterfaceId * -321158605 == GameServer.rootInterface);
	}

	@Test
	void aVarpValuePastAnElementsTableTakesItsFallback() {
		// Opcode 27: no varbit, varp 5, fallback 7, one entry (3); then the end of the definition.
		ObjectDefinition6 def = new ObjectDefinition6();
		def.decode(new Buffer(new byte[] {27, -1, -1, 0, 5, 0, 7, 0, 0, 3, 0}), 0);
		SpriteLoader loader = new SpriteLoader() {
			public ColorDecoder getTexture(int id, int param) { return null; }
			public ScriptCommand loadSprite(EventTag tag, int id, int param) { return null; }
		};
		EntryFilter values = new EntryFilter() {
			public int resolveVarbit(ColorDecoder varbit, int dummy) { return 0; }
			public int resolveVarp(ScriptCommand varp, byte dummy) { return 9; }
		};
		assertTrue(def.isVisible(loader, values, 0));
	}
}
