package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.GameServer;
import standin.GameServerLobby;

/** The lobby's world list: the stand-in's DATA_BLOB read as the client's packet reader hands it on. */
class WorldListTest {

	@Test
	void worldListFromTheStandInIsReadWithHostsAndPorts() {
		byte[] payload = GameServerLobby.worldListPayload("localhost", 300);
		BitBuffer in = new BitBuffer(payload.length);
		in.writeBytes(payload, 0, payload.length, 0);
		// Rewinds to 0 so the reads start at the bytes just written.
		in.position = 0;
		// The first byte is the finished flag, and the remaining length minus one bytes are the
		// data.
		boolean finished = in.readUnsignedByte(0) == 1;
		byte[] data = new byte[payload.length - 1];
		in.readBytesV1(data, 0, data.length, 0);
		EventFlags.loadCache(finished, data, (byte) 0);
		assertEquals(2, ItemListManager.items.length);
		for (int i = 0; i < 2; i++) {
			ConfigEntry3 world = ItemListManager.items[i];
			int id = world.index * 1889721983;
			// World i is expected to have id 300 + i, so the second world has 301.
			assertEquals(300 + i, id);
			assertEquals("localhost", world.label);
			ItemListManager.setTooltipText(world.label, id);
			assertEquals(GameServer.ports(id)[0], ItemListManager.tooltip.getPort(0));
		}
	}
}
