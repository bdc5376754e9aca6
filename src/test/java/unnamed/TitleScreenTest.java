package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import standin.FileServer;
import standin.PlaceholderContent;

/** The client loads everything from the file server stand-in and reaches its title screen. */
class TitleScreenTest {

	@Test
	void loadsToTheTitleScreen() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
		client.main(new String[] { "port=" + server.port() });
		long deadline = System.currentTimeMillis() + 120000L;
		while (client.gameState * 1539617199 != 9 && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertEquals(9, client.gameState * 1539617199);
	}
}
