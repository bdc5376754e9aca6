package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * Stand-in for the game's web site, the client's code base (http://host:port/): it takes the
 * error reports the client sends to clienterror.ws (MessageHistory.reportClientError) and prints
 * each, one field a line; any other address asked for is printed too. Every request gets an empty
 * 200 answer. The launcher (Run) starts it; alone: java -cp target/classes standin.WebServer PORT.
 */
public final class WebServer {

	private WebServer() {
	}

	/** Serves on this machine's port args[0] (8080 when none is given) until the process ends. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	/**
	 * Starts it for the launcher (Run) on the port of its webport=N argument, a free port when
	 * there is none, and points the client's code base at it (client.webport).
	 */
	public static void startFor(String[] args) throws java.io.IOException {
		int port = 0;
		for (String arg : args) {
			if (arg.startsWith("webport=")) {
				port = Integer.parseInt(arg.substring(8));
			}
		}
		System.setProperty("client.webport", String.valueOf(start(port)));
	}

	/** Starts serving on this machine's port (0: a free one), in the background; the port it took. */
	public static int start(int port) throws java.io.IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getRawPath();
			String query = exchange.getRequestURI().getRawQuery();
			StringBuilder out = new StringBuilder("web: " + exchange.getRequestMethod() + " " + path);
			if (query != null) {
				for (String pair : query.split("&")) {
					int eq = pair.indexOf('=');
					String name = eq < 0 ? pair : pair.substring(0, eq);
					String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "windows-1252");
					out.append("\n  ").append(name).append(" = ").append(value);
				}
			}
			System.out.println(out);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		port = server.getAddress().getPort();
		System.out.println("web: code base http://127.0.0.1:" + port + "/");
		return port;
	}
}
