package standin;

/**
 * Stand-in launcher: starts the stand-in servers on this machine, then the client
 * (unnamed.client.main) pointed at them. Arguments go to the client as they are; port=N (43594
 * when none is given) is the file server's port.
 */
public class Run {

	public static void main(String[] args) throws Exception {
		int port = 43594;
		for (String arg : args) {
			if (arg.startsWith("port=")) {
				port = Integer.parseInt(arg.substring(5));
			}
		}
		FileServer.start(port, PlaceholderContent.build());
		GameServer.start(args);
		WebServer.startFor(args);
		String[] clientArgs = java.util.Arrays.copyOf(args, args.length + 1);
		clientArgs[args.length] = "port=" + port;
		unnamed.client.main(clientArgs);
	}
}
