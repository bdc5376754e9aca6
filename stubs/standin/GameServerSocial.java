package standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.Buffer;

/**
 * Stand-in: what the game server stand-in does for friends, private messages, the ignore list and
 * the friends chat. It keeps, for as long as it runs, the names each logged-in name adds
 * (addFriend) and removes (removeFriend), and prints them. After login it sends the friend list
 * (CLAN_MEMBER_LIST: the name's friends, an empty payload when none, which marks the list loaded),
 * and to each logged-in client that has the name as a friend the name's record on its world; when
 * the session ends (its connection closes), the record offline. A friend added is answered with
 * its record: online on the world of the port it is logged in to when another client of this
 * stand-in is logged in under that name, else offline (world 0). A private message
 * (privateMessage) to a logged-in name goes to that client (PRIVATE_MESSAGE), and back to the
 * sender as sent (PRIVATE_MESSAGE_ECHO). After login it also sends the ignore list (FRIEND_LIST)
 * with the one name IGNORED (the client has no sender that adds an ignore), and puts the player in
 * the friends chat CHANNEL with every logged-in name (CLAN_FULL; the others get the name's
 * CLAN_MEMBER_UPDATE, and its removal when the session ends; the client has no sender that joins
 * one); a friends chat message (MESSAGE) goes to every logged-in client (FRIENDS_CHAT_MESSAGE).
 * No game rules: no limits, no privacy.
 */
public class GameServerSocial {

	/** The logged-in sessions by name (lower case). */
	static final Map<String, GameServer.Session> online = new HashMap<String, GameServer.Session>();
	/** The friends each name (lower case) added. */
	static final Map<String, Set<String>> friends = new HashMap<String, Set<String>>();
	/** The last private message's id. */
	static int messageId;
	/** The name on every player's ignore list, and the friends chat channel every player is in. */
	public static final String IGNORED = "spammer", CHANNEL = "Stand-in";

	/* The handlers (registered once, for every session). */
	static {
		GameServer.on("addFriend", GameServerSocial::addFriend);
		GameServer.on("removeFriend", (from, payload) -> {
			String name = payload.readString(0);
			System.out.println("gs: \"" + from.name + "\" removes friend \"" + name + "\"");
			friendsOf(from.name).remove(name);
		});
		GameServer.on("privateMessage", GameServerSocial::privateMessage);
		GameServer.on("MESSAGE", GameServerSocial::channelMessage);
	}

	/**
	 * After login: the friend list, the name's record to those who have it as a friend, the ignore
	 * list, and the friends chat (the name's entry to the others in it).
	 */
	static void enterGame(GameServer.Session session) throws IOException {
		synchronized (online) {
			online.put(session.name.toLowerCase(), session);
		}
		Buffer list = new Buffer(4096);
		for (String name : friendsOf(session.name)) {
			record(list, name);
		}
		session.send("CLAN_MEMBER_LIST", list);
		java.util.List<GameServer.Session> members = sessions(); // the name's own session among them
		toFriends(session);
		// The ignore list (FRIEND_LIST): a record of state 0 (not a rename), the name, no previous name, no note.
		Buffer ignores = new Buffer(64);
		ignores.writeByte(0, 0);
		ignores.writeString(IGNORED, 0);
		ignores.writeString("", 0);
		ignores.writeString("", 0);
		session.send("FRIEND_LIST", ignores);
		System.out.println("gs: \"" + session.name + "\" ignores \"" + IGNORED + "\"");
		// The friends chat: the channel's name, no display name, its owner, talk rank 0, and each
		// logged-in name (no display name, its world, rank 0, the world's name).
		Buffer channel = new Buffer(4096);
		channel.writeString(CHANNEL, 0);
		channel.writeByte(0, 0);
		channel.writeString(CHANNEL, 0);
		channel.writeByte(0, 0);
		channel.writeByte(members.size(), 0);
		for (GameServer.Session member : members) {
			channel.writeString(member.name, 0);
			channel.writeByte(0, 0);
			channel.writeShort(world(member), 0);
			channel.writeByte(0, 0);
			channel.writeString("World " + world(member), 0);
		}
		session.send("CLAN_FULL", channel);
		System.out.println("gs: \"" + session.name + "\" is in the friends chat \"" + CHANNEL + "\" with " + members.size() + " names");
		channelUpdate(session, false);
	}

	/** When a session ends: its name off the friends' lists (offline) and out of the friends chat. */
	static void leave(GameServer.Session session) {
		synchronized (online) {
			if (session == null || session.name == null || !online.remove(session.name.toLowerCase(), session)) {
				return;
			}
		}
		System.out.println("gs: \"" + session.name + "\" logged off");
		toFriends(session);
		channelUpdate(session, true);
	}

	/** The name's record (CLAN_MEMBER_LIST) to each other logged-in client that has it as a friend. */
	static void toFriends(GameServer.Session session) {
		for (GameServer.Session other : sessions()) {
			if (other != session && friendsOf(other.name).stream().anyMatch(session.name::equalsIgnoreCase)) {
				Buffer out = new Buffer(256);
				record(out, session.name);
				sendTo(other, "CLAN_MEMBER_LIST", out);
			}
		}
	}

	/**
	 * CLAN_MEMBER_UPDATE to the other logged-in clients: the name, no display name, its world, and
	 * rank 0 and the world's name, or rank -128 when it leaves the channel.
	 */
	static void channelUpdate(GameServer.Session session, boolean leaves) {
		Buffer out = new Buffer(256);
		out.writeString(session.name, 0);
		out.writeByte(0, 0);
		out.writeShort(world(session), 0);
		out.writeByte(leaves ? -128 : 0, 0);
		if (!leaves) {
			out.writeString("World " + world(session), 0);
		}
		for (GameServer.Session other : sessions()) {
			if (other != session) {
				sendTo(other, "CLAN_MEMBER_UPDATE", out);
			}
		}
	}

	/** MESSAGE: a friends chat message (the text); printed and sent to every logged-in client as from the sender. */
	static void channelMessage(GameServer.Session from, Buffer payload) {
		String text = payload.readString(0);
		System.out.println("gs: friends chat message from \"" + from.name + "\": \"" + text + "\"");
		Buffer out = message(from, CHANNEL, text);
		for (GameServer.Session to : sessions()) {
			sendTo(to, "FRIENDS_CHAT_MESSAGE", out);
		}
	}

	/** The logged-in sessions, copied. */
	static java.util.List<GameServer.Session> sessions() {
		synchronized (online) {
			return new java.util.ArrayList<GameServer.Session>(online.values());
		}
	}

	/** The world of the port the session is logged in to (41099 + world, or 13099 + world). */
	static int world(GameServer.Session session) {
		int port = session.socket.getLocalPort();
		return port - (port >= GameServer.ports(0)[0] ? GameServer.ports(0)[0] : GameServer.ports(0)[1]);
	}

	/** addFriend: a length byte's name; kept, and answered with its record. */
	static void addFriend(GameServer.Session from, Buffer payload) throws IOException {
		String name = payload.readString(0);
		System.out.println("gs: \"" + from.name + "\" adds friend \"" + name + "\"");
		friendsOf(from.name).add(name);
		Buffer out = new Buffer(256);
		record(out, name);
		from.send("CLAN_MEMBER_LIST", out);
	}

	/** privateMessage: the name, two bytes, the text; to the name's client, and echoed to the sender. */
	static void privateMessage(GameServer.Session from, Buffer payload) throws IOException {
		String target = payload.readString(0);
		payload.readUnsignedByte(0);
		payload.readUnsignedByte(0);
		String text = payload.readString(0);
		GameServer.Session to;
		synchronized (online) {
			to = online.get(target.toLowerCase());
		}
		System.out.println("gs: private message from \"" + from.name + "\" to \"" + target + "\": \"" + text + "\""
				+ (to == null ? " (not logged in)" : ""));
		if (to == null) {
			return;
		}
		Buffer echo = new Buffer(text.length() * 2 + 64);
		echo.writeString(to.name, 0);
		writeText(echo, text);
		from.send("PRIVATE_MESSAGE_ECHO", echo);
		sendTo(to, "PRIVATE_MESSAGE", message(from, null, text));
	}

	/**
	 * A message from a sender as PRIVATE_MESSAGE (channel null) and FRIENDS_CHAT_MESSAGE carry it: no
	 * display name, the sender's name, the channel's, the message id (a short, then an int), mode 0
	 * (plain), the text.
	 */
	static Buffer message(GameServer.Session from, String channel, String text) {
		Buffer out = new Buffer(text.length() * 2 + 64);
		out.writeByte(0, 0);
		out.writeString(from.name, 0);
		if (channel != null) {
			out.writeString(channel, 0);
		}
		out.writeShort(0, 0);
		synchronized (online) {
			out.writeInt(++messageId, 0);
		}
		out.writeByte(0, 0);
		writeText(out, text);
		return out;
	}

	/**
	 * One record of CLAN_MEMBER_LIST: not a rename (0), the name twice, the world (0 offline),
	 * platform and flags 0; when online the world's name, flags and type; an empty note.
	 */
	static void record(Buffer out, String name) {
		GameServer.Session session;
		synchronized (online) {
			session = online.get(name.toLowerCase());
		}
		int world = session == null ? 0 : world(session);
		out.writeByte(0, 0);
		out.writeString(name, 0);
		out.writeString(name, 0);
		out.writeShort(world, 0);
		out.writeByte(0, 0);
		out.writeByte(0, 0);
		if (world > 0) {
			out.writeString("World " + world, 0);
			out.writeByte(0, 0);
			out.writeInt(0, 0);
		}
		out.writeString("", 0);
		System.out.println("gs: friend \"" + name + "\" " + (world > 0 ? "online on world " + world : "offline"));
	}

	/** The text of a chat message as the client reads it: its length (a smart) and its bytes Huffman-coded. */
	static void writeText(Buffer out, String text) {
		Buffer chat = ChatContent.publicChat(0, text);
		out.writeBytes(chat.data, 5, chat.position * -633134039 - 5, 0);
	}

	/** Sends to another client; one whose connection has ended is printed (its session's end logs it off). */
	static void sendTo(GameServer.Session to, String packet, Buffer payload) {
		try {
			to.send(packet, payload);
		} catch (IOException e) {
			System.out.println("gs: " + packet + " not sent to \"" + to.name + "\": " + e);
		}
	}

	/** The friends name (any case) added, kept for the session. */
	static Set<String> friendsOf(String name) {
		synchronized (online) {
			return friends.computeIfAbsent(name.toLowerCase(), key -> new LinkedHashSet<String>());
		}
	}
}
