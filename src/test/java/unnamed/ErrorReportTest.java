/*
 * Points the client's main applet at a local HTTP server, reports an error and checks that one
 * request reaches it with the error's class, message and context in its query, spaces encoded as
 * plus signs; the previous applet is restored and the server stopped even on failure.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.sun.net.httpserver.HttpServer;
import java.applet.Applet;
import java.awt.GraphicsEnvironment;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/** The client's error report reaches the web endpoint at its code base. */
class ErrorReportTest {

	@Test
	void reportArrivesAtTheCodeBase() throws Exception {
		// Constructing an Applet throws HeadlessException without a display, so the test is
		// skipped there.
		assumeFalse(GraphicsEnvironment.isHeadless(), "an applet needs a display: run under Xvfb");
		BlockingQueue<String> requests = new LinkedBlockingQueue<String>();
		// Port 0 lets the system pick a free port, read back when building the code base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
			// A length of -1 sends the 200 with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		// Kept so the finally block restores the shared static for other tests.
		Applet before = MovementUtils.mainApplet;
		try {
			URL base = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			MovementUtils.mainApplet = new Applet() {
				public URL getCodeBase() {
					return base;
				}
			};
			MessageHistory.reportClientError("packet 7", new IllegalStateException("bad length"), (byte) 0);
			String request = requests.poll(10, TimeUnit.SECONDS);
			assertNotNull(request, "no report arrived");
			assertTrue(request.startsWith("/clienterror.ws?c=") && request.contains("IllegalStateException") && request.contains("bad+length")
					&& request.contains("packet+7"), request);
		} finally {
			MovementUtils.mainApplet = before;
			server.stop(0);
		}
	}
}
