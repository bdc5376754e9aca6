package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import standin.GameServerWorld;

/**
 * Logged in to the stand-ins, the map the login's REBUILD_NOTICE names is built from the
 * placeholder cache, the player update is read, and the local player stands on the tile sent.
 */
class WorldTest {

	@Test
	void localPlayerStandsOnTheTileSent() throws Exception {
		InterfaceTest.logIn("Tester");
		InterfaceTest.await(() -> client.sceneLoaded && Globals.localPlayer != null && "Tester".equals(Globals.localPlayer.name));
		InterfaceUpdater base = client.world.getBase(0);
		assertEquals(GameServerWorld.START_X, base.tileX * 1782707565 + Globals.localPlayer.pathX[0]);
		assertEquals(GameServerWorld.START_Y, base.tileY * 195346945 + Globals.localPlayer.pathY[0]);
	}
}
