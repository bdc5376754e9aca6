package unnamed;

import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import standin.FileServer;
import standin.PlaceholderCache;
import standin.PlaceholderContent;

/**
 * The client loads from the file server stand-in and reaches its title screen, as a second start
 * does: the cache folder holds the reference tables of an earlier start, the sprite index's from
 * before a sprite group changed.
 */
class TitleScreenTest {

	@Test
	void loadsToTheTitleScreen() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		FileServer server = FileServer.start(0, PlaceholderContent.build());
		PlaceholderCache earlier = PlaceholderContent.build();
		earlier.put(4, "changed since", new byte[1]);
		File dir = Files.createTempDirectory("cache").toFile();
		Position tables = DiskCacheTest.open(dir, 255);
		for (int index = 0; index < PlaceholderCache.INDEXES; index++) {
			byte[] table = earlier.get(255, index);
			tables.write(index, table, table.length, 0);
		}
		tables.indexFile.close(0);
		tables.dataFile.close(0);
		System.setProperty("client.cache", dir.toString());
		client.main(new String[] { "port=" + server.port() });
		InterfaceTest.await(() -> client.gameState * 1539617199 == 9);
	}
}
