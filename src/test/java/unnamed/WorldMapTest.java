package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import standin.GameServerWorld;
import standin.WorldMapContent;

/** The world map reads a block of the placeholder cache's map data as the colours written in it. */
class WorldMapTest {

	@Test
	void blockReadsAsTheColoursWritten() {
		UpdatePacket.initTables((byte) 0);
		int x = GameServerWorld.START_X + 3, y = GameServerWorld.START_Y + 3;
		int[] tiles = FlagSet.decodeBlock(WorldMapContent.block(x >> 6, y >> 6));
		assertEquals(FlagSet.TILE_PRESENT | ColorTables.rgbTable[WorldMapContent.GROUND] & 0xffffff, tiles[0]);
		assertEquals(FlagSet.TILE_PRESENT | ColorTables.rgbTable[WorldMapContent.LOC] & 0xffffff, tiles[(y & 63) << 6 | x & 63]);
	}
}
