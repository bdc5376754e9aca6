package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import unnamed.Buffer;
import unnamed.RsaKeys;
import unnamed.StreamCipher;

/**
 * Stand-in: the game server. It answers the login as the client's ProgressElement.processLoginState
 * speaks it (the handshake byte, the login block with its RSA part opened with the private
 * exponent in stubs/server-key.txt and its XTEA part with the four keys found in the RSA part,
 * the reply code, the session blocks and the success block), sends the packets the client waits
 * for to enter the game, then prints every packet it gets. It has no accounts and no game rules:
 * any name with a password logs in, an empty password is refused (reply 3), and a session token
 * takes the name of the session it was given to (GameServerLobby.tokens).
 *
 * <p>Packets are named as the client names them: those it sends by the constants of
 * unnamed.Container (opcode and size), those it gets by the constants of unnamed.PacketType. A job
 * adds what it sends after login as a method called from {@link #enterGame}, and a handler for a
 * packet it gets with {@link #on}.
 */
public class GameServer implements Runnable {

	/** A handler for a packet the client sends: the session and the packet's payload. */
	public interface Handler {
		void handle(Session session, Buffer payload) throws IOException;
	}

	/** The handlers by the name of the client's packet type (PacketType constant), each run in turn. */
	static final Map<String, java.util.List<Handler>> handlers = new HashMap<String, java.util.List<Handler>>();

	/** The root interface OPEN_TOP_LEVEL opens (the placeholder cache holds it). */
	public static int rootInterface = 1;

	final ServerSocket socket;

	/** Listens on port of host. */
	public GameServer(String host, int port) throws IOException {
		this.socket = new ServerSocket(port, 50, InetAddress.getByName(host));
	}

	/**
	 * The ports the client logs in to for world, as its TooltipData works them out: the main port
	 * 40000 plus the server number (1099 + world), and the second one it tries after a failure.
	 */
	public static int[] ports(int world) {
		return new int[] { 41099 + world, 13099 + world };
	}

	/** Starts the server on both of world's ports of host (and the lobby's second world's), on daemon threads. */
	public static void start(String host, int world) throws IOException {
		GameServerLobby.start(host, world);
		for (int port : ports(world)) {
			listen(host, port, "");
		}
	}

	/** Starts the server on port of host, on a daemon thread, and prints it with note after. */
	static void listen(String host, int port, String note) throws IOException {
		Thread thread = new Thread(new GameServer(host, port), "game server " + port);
		thread.setDaemon(true);
		thread.start();
		System.out.println("gs: listening on " + host + ":" + port + note);
	}

	/**
	 * Starts the server for the client's arguments as client.main reads them: world=N and host=H
	 * (else -Dclient.world, 1, and -Dclient.host, localhost).
	 */
	public static void start(String[] args) throws IOException {
		String host = System.getProperty("client.host", "localhost");
		String world = System.getProperty("client.world", "1");
		for (String arg : args) {
			if (arg.startsWith("host=")) {
				host = arg.substring(5);
			} else if (arg.startsWith("world=")) {
				world = arg.substring(6);
			}
		}
		start(host, Integer.parseInt(world));
	}

	/** Runs the server on its own, with the client's arguments (world=N, host=H). */
	public static void main(String[] args) throws Exception {
		start(args);
		Thread.currentThread().join();
	}

	/** Registers the handler for the client's packet type name (a PacketType constant). */
	public static void on(String name, Handler handler) {
		handlers.computeIfAbsent(name, key -> new java.util.ArrayList<Handler>()).add(handler);
	}

	/** Takes connections, each served on a thread of its own. */
	public void run() {
		while (!socket.isClosed()) {
			try {
				final Socket client = socket.accept();
				Thread thread = new Thread(new Runnable() {
					public void run() {
						Session session = null;
						try {
							(session = new Session(client)).run();
						} catch (Exception e) {
							System.out.println("gs: connection ended: " + e);
						} finally {
							GameServerSocial.leave(session); // the session ended: its name logs off
						}
					}
				}, "game server connection");
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	/**
	 * What the client waits for to enter the game, after the trailer packet: the root interface
	 * (OPEN_TOP_LEVEL). Jobs add their own sends here, a method each.
	 */
	static void enterGame(Session session) throws IOException {
		openTopLevel(session, rootInterface);
		GameServerWorld.start(session);
		webPages(session);
		AudioContent.enterGame(session);
		GameServerMenus.enterGame(session);
		SettingsContent.run(session);
		ConsoleContent.enterGame(session);
		InterfaceContent.enterGame(session);
		GameServerLobby.enterGame(session);
		ChatContent.enterGame(session);
		WorldMapContent.enterGame(session);
		GameServerSocial.enterGame(session);
	}

	/**
	 * OPEN_URL: a page for the client to open, news.ws on its code base (the web stand-in). Logged
	 * in with the name "error", then OPEN_URL_CHECKED with no payload, which the client's reader
	 * rejects (its data array would be one byte shorter than nothing) and reports to the web site.
	 */
	static void webPages(Session session) throws IOException {
		byte[] address = "news.ws".getBytes("ISO-8859-1");
		Buffer out = new Buffer(address.length);
		out.writeBytes(address, 0, address.length, 0);
		session.send("OPEN_URL", out);
		if ("error".equals(session.name)) {
			session.send("OPEN_URL_CHECKED", new Buffer(0));
		}
	}

	/** OPEN_TOP_LEVEL: the four keys (0), a byte, the interface id (little-endian, low byte + 128). */
	public static void openTopLevel(Session session, int id) throws IOException {
		Buffer out = new Buffer(19);
		out.writeInt(0, 0);
		out.writeByte(128, 0);
		out.writeInt(0, 0);
		out.writeShortLEAdd(id, 0);
		out.writeInt(0, 0);
		out.writeInt(0, 0);
		session.send("OPEN_TOP_LEVEL", out);
	}

	/** One client's connection: the login, then the packets both ways. */
	public static class Session {
		final Socket socket;
		final DataInputStream in;
		final OutputStream out;
		/** The ISAAC streams: the client's opcodes are read with inCipher, ours sent with outCipher. */
		StreamCipher inCipher, outCipher;
		/** The name the client logged in with (for a session token, the name of the session it was given to). */
		public String name;
		/**
		 * The session id the login block carried (ClientIdentity), and the session token the client
		 * logged in with in place of a password (-1 after a password).
		 */
		long id, token = -1;
		/** The player's tile and walk destination (GameServerMenus): x, y, destination x, y. */
		final int[] walk = { GameServerWorld.START_X, GameServerWorld.START_Y, GameServerWorld.START_X, GameServerWorld.START_Y };
		/** The player's plane: the loc's first option flips it between 0 and 1 (GameServerMenus). */
		int plane;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			this.in = new DataInputStream(socket.getInputStream());
			this.out = socket.getOutputStream();
		}

		void run() throws IOException {
			System.out.println("gs: connection from " + socket.getRemoteSocketAddress() + " to port " + socket.getLocalPort());
			if (!login()) {
				socket.close();
				return;
			}
			while (true) {
				int opcode = in.readUnsignedByte() - inCipher.nextKey(0) & 255;
				if (opcode >= 128) {
					opcode = (opcode - 128 << 8) + (in.readUnsignedByte() - inCipher.nextKey(0) & 255);
				}
				Object[] type = clientPackets().get(opcode);
				int size = type == null ? 0 : (Integer) type[1];
				if (size == -1) {
					size = in.readUnsignedByte();
				} else if (size == -2) {
					size = in.readUnsignedShort();
				}
				byte[] payload = new byte[size];
				in.readFully(payload);
				String name = type == null ? "unknown" : (String) type[0];
				System.out.println("gs: got " + name + " (opcode " + opcode + ", length " + size + ")");
				for (Handler handler : handlers.getOrDefault(name, java.util.Collections.<Handler>emptyList())) {
					handler.handle(this, new Buffer(payload));
				}
			}
		}

		/** The login exchange; true when the client is logged in. */
		boolean login() throws IOException {
			System.out.println("gs: login request " + in.readUnsignedByte());
			out.write(0);
			int opcode = in.readUnsignedByte();
			byte[] block = new byte[in.readUnsignedShort()];
			in.readFully(block);
			Buffer login = new Buffer(block);
			int revision = login.readInt(0);
			login.readInt(0);
			if (opcode != 4) { // the lobby's block (LOGIN_LEGACY) has no game state byte
				login.readUnsignedByte(0);
			}
			byte[] secret = new byte[login.readUnsignedShort(0)];
			login.readBytes(secret, 0, secret.length, 0);
			Buffer rsa = new Buffer(new BigInteger(1, secret).modPow(privateExponent(), RsaKeys.modulus).toByteArray());
			rsa.readUnsignedByte(0);
			int[] keys = new int[4];
			for (int i = 0; i < 4; i++) {
				keys[i] = rsa.readInt(0);
			}
			id = rsa.readLong(0);
			name = rsa.readString(0);
			login.decryptXtea(keys, login.position * -633134039, block.length, 0);
			String password = login.readUnsignedByte(0) == 1 ? login.readString(0) : null;
			if (password == null) { // the session token: the name of the session it was given to
				name = GameServerLobby.tokens.getOrDefault(token = login.readLong(0), name);
			}
			System.out.println("gs: login (opcode " + opcode + ", revision " + revision + ", length " + block.length + ") as \"" + name
					+ "\", " + (password == null ? "with session token " + token : password.isEmpty() ? "no password" : "a password came"));
			if (password != null && password.isEmpty()) {
				out.write(3);
				System.out.println("gs: sent reply 3 (refused)");
				return false;
			}
			inCipher = new StreamCipher(keys);
			int[] serverKeys = new int[4];
			for (int i = 0; i < 4; i++) {
				serverKeys[i] = keys[i] + 50;
			}
			outCipher = new StreamCipher(serverKeys);
			if (opcode == 4) {
				return GameServerLobby.login(this);
			}
			out.write(2);
			// The session blocks: one, of length 1, whose flag 1 asks the client to confirm.
			out.write(new byte[] { 0, 1, 1 });
			System.out.println("gs: sent reply 2 and the session block; confirm " + in.readUnsignedByte());
			out.write(2);
			Buffer success = new Buffer(64);
			success.writeByte(0, 0); // no value for the channel
			success.writeByte(2, 0); // rights
			success.writeByte(0, 0); // mode
			success.writeBytes(new byte[4], 0, 4, 0); // restricted, quick chat, exempt, verified
			success.writeShort(1, 0); // player index
			success.writeByte(0, 0); // blocked
			success.writeMedium(0, 0); // login time
			success.writeByte(1, 0); // members
			success.writeByte(0, 0); // the string's version
			success.writeString(name, 0);
			success.writeLong(System.currentTimeMillis());
			int length = success.position * -633134039;
			out.write(length);
			out.write(success.data, 0, length);
			System.out.println("gs: sent reply 2 and the success block (rights 2, player 1, members, \"" + name + "\")");
			send("REBUILD_NOTICE", GameServerWorld.placement(1));
			enterGame(this);
			return true;
		}

		/**
		 * Sends the packet the client knows as name (a Container constant): its opcode plus the
		 * next ISAAC key (two bytes from 128 on), the length when its size is variable, then the
		 * payload from 0 to its position.
		 */
		public void send(String name, Buffer payload) throws IOException {
			send(name, PlaceholderCache.written(payload));
		}

		/** Sends the packet the client knows as name with payload (as send above); one at a time, as the world's ticks send from a thread of their own. */
		public synchronized void send(String name, byte[] payload) throws IOException {
			int[] type = serverPacket(name);
			int length = payload.length;
			Buffer packet = new Buffer(length + 4);
			if (type[0] >= 128) {
				packet.writeByte((type[0] >> 8) + 128 + outCipher.nextKey(0), 0);
			}
			packet.writeByte(type[0] + outCipher.nextKey(0), 0);
			if (type[1] == -1) {
				packet.writeByte(length, 0);
			} else if (type[1] == -2) {
				packet.writeShort(length, 0);
			}
			packet.writeBytes(payload, 0, length, 0);
			out.write(packet.data, 0, packet.position * -633134039);
			out.flush();
			System.out.println("gs: sent " + name + " (opcode " + type[0] + ", length " + length + ")");
		}
	}

	/** The private exponent of stubs/server-key.txt (its line of digits). */
	static BigInteger privateExponent() throws IOException {
		for (String line : Files.readAllLines(Paths.get("stubs/server-key.txt"))) {
			if (!line.startsWith("#") && !line.trim().isEmpty()) {
				return new BigInteger(line.trim());
			}
		}
		throw new IOException("no key in stubs/server-key.txt");
	}

	/** The client's packet types (unnamed.PacketType constants) by opcode: name and size. */
	static Map<Integer, Object[]> clientPackets;

	static synchronized Map<Integer, Object[]> clientPackets() {
		if (clientPackets == null) {
			clientPackets = new HashMap<Integer, Object[]>();
			try {
				Class<?> type = Class.forName("unnamed.PacketType");
				for (Field constant : type.getFields()) {
					if (constant.getType() == type) {
						Object value = constant.get(null);
						int id = intField(value, "id");
						if (!clientPackets.containsKey(id)) {
							clientPackets.put(id, new Object[] { constant.getName(), intField(value, "size") });
						}
					}
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return clientPackets;
	}

	/**
	 * The opcode and size of the server packet the client knows as name (unnamed.Container, which
	 * keeps them encoded: id * 751907925, size * -495488591).
	 */
	static int[] serverPacket(String name) {
		try {
			Object value = Class.forName("unnamed.Container").getField(name).get(null);
			return new int[] { decode(intField(value, "id"), 751907925), decode(intField(value, "size"), -495488591) };
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	static int intField(Object object, String name) throws ReflectiveOperationException {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(object);
	}

	/** The value stored as value * multiplier (mod 2^32). */
	static int decode(int stored, int multiplier) {
		return stored * BigInteger.valueOf(multiplier & 0xffffffffL).modInverse(BigInteger.ONE.shiftLeft(32)).intValue();
	}
}
