package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;
import standin.FileServer;
import standin.GameServer;
import standin.GameServerWorld;
import standin.PlaceholderContent;

/**
 * Logged in to the stand-ins, the map the login's REBUILD_NOTICE names is built from the
 * placeholder cache, the player update is read, and the local player stands on the tile sent.
 */
class WorldTest {

	static void await(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 120000L;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void localPlayerStandsOnTheTileSent() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		int world = 300 + new java.util.Random().nextInt(500);
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		GameServer.start("localhost", world);
		System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
		client.main(new String[] { "port=" + server.port(), "world=" + world });
		await(() -> client.gameState * 1539617199 == 9);
		SessionStarter.start(false, false, "Tester", "password", -1L);
		LoginScreen.setLoginMode(284, 0);
		await(() -> client.sceneLoaded && Globals.localPlayer != null && "Tester".equals(Globals.localPlayer.name));
		InterfaceUpdater base = client.world.getBase(0);
		assertEquals(GameServerWorld.START_X, base.tileX * 1782707565 + Globals.localPlayer.pathX[0]);
		assertEquals(GameServerWorld.START_Y, base.tileY * 195346945 + Globals.localPlayer.pathY[0]);
	}
}
