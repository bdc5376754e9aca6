package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

/**
 * Stand-in for the game's web site, the client's code base (http://host:port/): it takes the
 * error reports the client sends to clienterror.ws (MessageHistory.reportClientError) and prints
 * each, one field a line; any other address asked for is printed too. Every request gets an empty
 * 200 answer. Run: java -cp target/classes standin.WebServer PORT (default 8080).
 */
public final class WebServer {

	private WebServer() {
	}

	/** Serves on this machine's port args[0] (8080 when none is given) until the process ends. */
	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	/** Starts serving on this machine's port, in the background. */
	public static void start(int port) throws java.io.IOException {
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
		System.out.println("web: code base http://127.0.0.1:" + port + "/");
	}
}
