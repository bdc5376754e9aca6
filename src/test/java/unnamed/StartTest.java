/*
 * Checks that client.main, given only a port, connects to a socket listening on this machine and
 * sends at least one byte, and that ActorRef.frame is showing afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/** The start: client.main puts the applet in a window and asks the file server on this machine for its files. */
class StartTest {

	@Test
	void showsTheWindowAndAsksTheFileServer() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display: run under Xvfb");
		// Port 0 lets the system pick a free port, which is handed to the client below.
		try (ServerSocket fileServer = new ServerSocket(0)) {
			fileServer.setSoTimeout(60000);
			// A fresh temporary cache directory means no earlier start's files affect this run.
			System.setProperty("client.cache", Files.createTempDirectory("cache").toString());
			client.main(new String[] { "port=" + fileServer.getLocalPort() });
			try (Socket request = fileServer.accept()) {
				request.setSoTimeout(10000);
				InputStream in = request.getInputStream();
				// A result of -1 means the client closed the connection without sending anything.
				assertTrue(in.read() >= 0, "the client sends its opening request");
			}
			assertTrue(ActorRef.frame.isShowing());
		}
	}
}
