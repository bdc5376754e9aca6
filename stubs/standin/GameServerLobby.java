package standin;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Buffer;

/**
 * Stand-in: the lobby, as the game server stand-in answers it. The client's lobby login (login
 * mode 104, the LOGIN_LEGACY block) gets reply 2 and the lobby's success block as
 * ProgressElement reads it, then DATA_BLOB with a world list of two worlds, both on the client's
 * host: the client's world and the next one (the game server listens on both worlds' ports,
 * GameServer.ports). It answers the list's refresh (refreshList) with the list again, a press on
 * a world button of the lobby (IF_BUTTON7) with SET_GAME_SERVER for that world and the script
 * that asks for the game login, and the client's DISCONNECT with LOGOUT (LOGOUT_TO_LOBBY for the
 * name "tolobby", whose name it keeps under the session token the client logs in with after it).
 * In the game it runs the logout script for the names "logout" and "tolobby" after a password
 * login and sends KICK to the name "kick". No accounts, no rules.
 */
public class GameServerLobby {

	/** The worlds the list holds: the client's world and the next. */
	static int firstWorld;
	/** The host the worlds are on. */
	static String host;
	/**
	 * The names by session token: LOGOUT_TO_LOBBY sends the client back with its session, and it
	 * logs in again with its session id (Session.id) as the token, which takes the name kept here.
	 */
	static final Map<Long, String> tokens = new ConcurrentHashMap<Long, String>();

	/**
	 * A world button of the lobby (IF_BUTTON7: the component's packed id, the slot, the item): the
	 * world it stands for becomes the game server (SET_GAME_SERVER: the host and the server number,
	 * 1099 + the world), and the lobby's PLAY_SCRIPT asks for the game login.
	 */
	static void choose(GameServer.Session session, Buffer payload) throws IOException {
		int packed = payload.readInt(0), component = packed & 0xffff;
		if (packed >>> 16 != INTERFACE || component < WORLD_BUTTON || component > WORLD_BUTTON + 1) {
			return;
		}
		int world = firstWorld + component - WORLD_BUTTON;
		System.out.println("gs: world " + world + " chosen in the lobby");
		Buffer server = new Buffer(64);
		server.writeString(host, 0);
		server.writeShort(1099 + world, 0);
		session.send("SET_GAME_SERVER", server);
		SettingsContent.runScript(session, PLAY_SCRIPT);
	}

	/** The lobby's root interface (put) and its scripts: the game login, a world's choice, the player's logout. */
	public static final int INTERFACE = 2, PLAY_SCRIPT = 110, CHOOSE_SCRIPT = 111, LOGOUT_SCRIPT = 112;

	/** The game root interface's logout button (its file): a left press runs LOGOUT_SCRIPT. */
	static final int LOGOUT_BUTTON = 40;

	/** The lobby's world buttons: this component of INTERFACE and the next, for the list's two worlds. */
	static final int WORLD_BUTTON = 2;

	/**
	 * Starts the lobby for the client's world on host (GameServer.start), with the game server on
	 * the second world's ports as well, where they are free.
	 */
	public static void start(String host, int world) {
		GameServerLobby.host = host;
		firstWorld = world;
		for (int port : GameServer.ports(world + 1)) {
			try {
				GameServer.listen(host, port, " (the lobby's second world)");
			} catch (IOException e) {
				System.out.println("gs: the lobby's second world has no server on " + port + ": " + e.getMessage());
			}
		}
		GameServer.on("refreshList", (session, payload) -> worldList(session));
		GameServer.on("IF_BUTTON7", GameServerLobby::choose);
		GameServer.on("DISCONNECT", (session, payload) -> {
			System.out.println("gs: logout of \"" + session.name + "\"");
			if ("tolobby".equals(session.name)) {
				tokens.put(session.id, session.name);
				System.out.println("gs: session token " + session.id + " is \"" + session.name + "\"");
			}
			session.send("tolobby".equals(session.name) ? "LOGOUT_TO_LOBBY" : "LOGOUT", new byte[0]);
		});
	}

	/**
	 * The lobby login's answer after the login block (the session's ISAAC streams set from its
	 * keys): reply 2, the success block's length and the block, then the world list.
	 */
	static boolean login(GameServer.Session session) throws IOException {
		session.out.write(2);
		Buffer block = new Buffer(256);
		block.writeByte(0, 0); // no value for the channel
		block.writeByte(2, 0); // rights
		block.writeByte(0, 0); // mode
		block.writeByte(0, 0); // restricted
		block.writeMedium(0, 0); // login time
		block.writeByte(0, 0); // status
		block.writeByte(0, 0); // quick chat
		block.writeByte(0, 0); // exempt
		block.writeLong(System.currentTimeMillis());
		block.writeInt(0, 0); // the clock's delta
		block.writeByte(0, 0); // blocked, flagged
		block.writeInt(0, 0); // members days left
		block.writeInt(0, 0); // recovery days
		block.writeShort(0, 0); // unread messages
		block.writeShort(0, 0); // last login day
		block.writeShort(0, 0);
		block.writeInt(0x7f000001, 0); // the address logged in from last
		block.writeByte(2, 0); // worlds
		block.writeShort(0, 0);
		block.writeShort(0, 0);
		block.writeByte(1, 0); // has a password
		block.writeString(session.name, 0);
		block.writeByte(0, 0); // email status
		block.writeInt(0, 0); // subscription end
		block.writeShort(65535, 0); // no world named
		block.writeString(host, 0);
		int length = block.position * -633134039;
		session.out.write(length);
		session.out.write(block.data, 0, length);
		System.out.println("gs: sent reply 2 and the lobby block (\"" + session.name + "\")");
		worldList(session);
		return true;
	}

	/**
	 * DATA_BLOB, the whole list at once (flag 1), each byte plus 128: magic 2, a full table (1),
	 * then as SceneDatabase.readEntryTable reads it: one location, the ids firstWorld to
	 * firstWorld + 1, each world's location, flags, activity and host, the list's checksum; then
	 * each world's player count (ModelPart.readSlotTable).
	 */
	static void worldList(GameServer.Session session) throws IOException {
		session.send("DATA_BLOB", worldListPayload(host, firstWorld));
		System.out.println("gs: world list: worlds " + firstWorld + " and " + (firstWorld + 1) + " on " + host + ", game ports "
				+ GameServer.ports(firstWorld)[0] + " and " + GameServer.ports(firstWorld + 1)[0]);
	}

	/** A smart as Buffer.readSmart reads it: one byte under 128, else a short with the top bit set. */
	static void smart(Buffer buffer, int value) {
		if (value < 128) {
			buffer.writeByte(value, 0);
		} else {
			buffer.writeShort(value + 32768, 0);
		}
	}

	/** DATA_BLOB's payload (see worldList) for the worlds firstWorld and the next on host. */
	public static byte[] worldListPayload(String host, int firstWorld) {
		Buffer list = new Buffer(256);
		list.writeByte(2, 0);
		list.writeByte(1, 0);
		list.writeByte(1, 0);
		list.writeByte(0, 0);
		list.writeString("Here", 0);
		smart(list, firstWorld);
		smart(list, firstWorld + 1);
		list.writeByte(2, 0);
		for (int slot = 0; slot < 2; slot++) {
			list.writeByte(slot, 0);
			list.writeByte(0, 0);
			list.writeShort(1, 0); // members
			list.writeByte(0, 0);
			list.writeString("World " + (firstWorld + slot), 0);
			list.writeString(host, 0);
		}
		list.writeShort(1, 0); // checksum
		for (int slot = 0; slot < 2; slot++) {
			list.writeByte(slot, 0);
			list.writeShort(slot, 0);
		}
		byte[] data = PlaceholderCache.written(list);
		byte[] payload = new byte[1 + data.length];
		payload[0] = 1;
		for (int i = 0; i < data.length; i++) {
			payload[1 + i] = (byte) (data[i] + 128);
		}
		return payload;
	}

	/**
	 * The lobby's placeholder content: its root interface (INTERFACE of the interface archive, 8,
	 * which the defaults name with opcode 6: a layer and a blue rectangle, so that a screenshot
	 * tells it from the title screen and the game) and PLAY_SCRIPT (script archive 14): push the
	 * string "play" and the int 1 (the typed constant, 491), ask for the game login with them
	 * (1152), return; the two world buttons, whose left press runs CHOOSE_SCRIPT (push the
	 * interface, the button and slot -1, send the button's option 7 with them: 641); and
	 * LOGOUT_SCRIPT (the player's logout, 645), which a left press on the game root interface's
	 * red "Log out" button (LOGOUT_BUTTON, at 400,120, 140 by 30) runs.
	 */
	static void put(PlaceholderCache cache) {
		cache.putFile(WorldContent.INTERFACES, INTERFACE, 0, PlaceholderContent.component(0, 765, 503, -1, new byte[] { 0, 0, 0, 0 }));
		cache.putFile(WorldContent.INTERFACES, INTERFACE, 1, PlaceholderContent.component(3, 765, 503, 0, new byte[] { 0x00, 0x1f, 1, 0 }));
		cache.putFile(14, PLAY_SCRIPT, 0, InterfaceContent.script(InterfaceContent.PUSH, "play", InterfaceContent.PUSH, 1, 1152, 0,
				InterfaceContent.RETURN, 0));
		for (int i = 0; i < 2; i++) {
			// The twelfth hook (a left press): CHOOSE_SCRIPT with the button's component id.
			int[][] hooks = new int[12][];
			hooks[11] = new int[] { CHOOSE_SCRIPT, WORLD_BUTTON + i };
			cache.putFile(WorldContent.INTERFACES, INTERFACE, WORLD_BUTTON + i, InterfaceContent.component(3, 20, 20 + 60 * i, 200, 40, 0,
					new byte[] { 0x7f, (byte) 0xe0, 1, 0 }, "", hooks, 0, null));
		}
		cache.putFile(14, CHOOSE_SCRIPT, 0, InterfaceContent.script(InterfaceContent.PUSH, INTERFACE, ChatContent.LOCAL, 0,
				InterfaceContent.PUSH, -1, 641, 0, InterfaceContent.RETURN, 0));
		cache.putFile(14, LOGOUT_SCRIPT, 0, SettingsContent.script(0, 645));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, LOGOUT_BUTTON, InterfaceContent.component(3, 400, 120, 140, 30, 2,
				new byte[] { 0x7c, 0x00, 1, 0 }, "Log out", InterfaceContent.hooks(12, LOGOUT_SCRIPT), 0, null));
	}

	/**
	 * In the game: logged in as "kick", the player is sent KICK (reason 5, no recovery text); as
	 * "logout" or "tolobby" with a password, the logout script runs three seconds later, as the
	 * player's logout (the DISCONNECT it sends is answered with LOGOUT, or for "tolobby"
	 * LOGOUT_TO_LOBBY; the session token login after it stays in the game).
	 */
	static void enterGame(GameServer.Session session) throws IOException {
		if ("kick".equals(session.name)) {
			Buffer kick = new Buffer(16);
			kick.writeShort(5, 0);
			kick.writeString("", 0);
			kick.writeByte(0, 0);
			session.send("KICK", kick);
		} else if (session.token == -1 && ("logout".equals(session.name) || "tolobby".equals(session.name))) {
			Thread later = new Thread(() -> {
				try {
					Thread.sleep(3000);
					SettingsContent.runScript(session, LOGOUT_SCRIPT);
				} catch (Exception e) {
					System.out.println("gs: logout script not sent: " + e);
				}
			}, "logout script");
			later.setDaemon(true);
			later.start();
		}
	}
}
