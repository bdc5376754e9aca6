package standin;

/**
 * Stand-in content for friends, private messages and the friends chat: components 50 to 59 of the
 * game's root interface (GameServer.rootInterface) at the lower right, and their scripts (groups
 * 5401 to 5410 of the script archive, 14), in the client's own instructions. Two fields as the
 * title screen's (LoginContent.keys: a left press gives a field the keys, its back turning
 * FOCUSED, and hides the chat box, ChatContent.INPUT, which would take them too), the name (NAME)
 * and the message (MESSAGE); the button "Add friend" adds the name (instruction 397), the button
 * "Message" sends the message to the name (instruction 529), and each gives the keys back to the
 * chat box.
 * Each tick, the friend list's first two slots (FRIENDS) turn green for a friend online (its
 * world, instruction 1077, not 0), red for one offline and grey for none (the friend count,
 * instruction 647); the friends chat's first two slots (CHANNEL) turn green for a member on a
 * world (instruction 804), else grey. The placeholder fonts are blank, so the colours show what
 * the lists hold. GameServerSocial is the game server's side.
 */
public class SocialContent {

	/** The fields' texts and their backs (files of the root interface's group). */
	public static final int NAME = 51, NAME_BACK = 50, MESSAGE = 53, MESSAGE_BACK = 52;
	/** The buttons: add the name as a friend, send the message to the name. */
	public static final int ADD = 54, SEND = 55;
	/** The first of the two friend list slots, and of the two friends chat slots. */
	public static final int FRIENDS = 56, CHANNEL = 58;
	/** The scripts (groups of the script archive, 14). */
	static final int NAME_FOCUS = 5401, MESSAGE_FOCUS = 5402, NAME_KEYS = 5403, MESSAGE_KEYS = 5404, ADD_SCRIPT = 5405, SEND_SCRIPT = 5406,
			FRIEND_SLOT = 5407, CHANNEL_SLOT = 5409;
	/** Instructions (ObjectKind ids): add a friend, send a private message, the friend count, a friend's world, a friends chat member's world, jump when the lower int is at least the upper. */
	static final int FRIEND_ADD = 397, PRIVATE_MESSAGE = 529, FRIEND_COUNT = 647, FRIEND_WORLD = 1077, MEMBER_WORLD = 804, IF_NOT_LESS = 241;
	/** Instruction (ObjectKind id): hide a component (by id) when the int under it is 1, show it when 0. */
	static final int HIDE = 788;
	/** The slots' colours: online, offline, none. */
	static final int GREEN = 0x00c000, RED = 0xc00000, GREY = 0x404040;

	/** Puts the components and their scripts in the cache. */
	static void put(PlaceholderCache cache) {
		int group = GameServer.rootInterface, P = InterfaceContent.PUSH, R = InterfaceContent.RETURN, T = LoginContent.TEXT_OF;
		byte[] dark = { 0, 0x10, 1, 0 }, button = { 0, 0x1f, 1, 0 };
		cache.putFile(WorldContent.INTERFACES, group, NAME_BACK, InterfaceContent.component(3, 560, 330, 200, 20, 0, dark, "", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, group, MESSAGE_BACK, InterfaceContent.component(3, 560, 355, 200, 20, 0, dark, "", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, group, NAME, InterfaceContent.component(4, 565, 330, 195, 20, 0, InterfaceContent.text(""), "", LoginContent.hooks(NAME_FOCUS,
				NAME_KEYS), 0, null));
		cache.putFile(WorldContent.INTERFACES, group, MESSAGE, InterfaceContent.component(4, 565, 355, 195, 20, 0, InterfaceContent.text(""), "", LoginContent.hooks(
				MESSAGE_FOCUS, MESSAGE_KEYS), 0, null));
		cache.putFile(WorldContent.INTERFACES, group, ADD, InterfaceContent.component(3, 560, 380, 95, 20, 2, button, "Add friend", InterfaceContent.hooks(12, ADD_SCRIPT), 0,
				null));
		cache.putFile(WorldContent.INTERFACES, group, SEND, InterfaceContent.component(3, 665, 380, 95, 20, 2, button, "Message", InterfaceContent.hooks(12, SEND_SCRIPT), 0,
				null));
		cache.put(14, NAME_FOCUS, focus(NAME_BACK, MESSAGE_BACK, LoginContent.FOCUSED, 1, null));
		cache.put(14, MESSAGE_FOCUS, focus(MESSAGE_BACK, NAME_BACK, LoginContent.FOCUSED, 1, null));
		cache.put(14, NAME_KEYS, LoginContent.keys(id(NAME_BACK)));
		cache.put(14, MESSAGE_KEYS, LoginContent.keys(id(MESSAGE_BACK)));
		cache.put(14, ADD_SCRIPT, focus(NAME_BACK, MESSAGE_BACK, LoginContent.DARK, 0, new Object[] { P, id(NAME), T, 0, FRIEND_ADD, 0 }));
		// The name, the message, then the two ints the instruction pops (it sends the first less one, then the second).
		cache.put(14, SEND_SCRIPT, focus(NAME_BACK, MESSAGE_BACK, LoginContent.DARK, 0, new Object[] { P, id(NAME), T, 0, P, id(MESSAGE), T, 0, P, 1,
				P, 0, PRIVATE_MESSAGE, 0 }));
		int C = InterfaceContent.SET_COLOUR, EQ = ChatContent.IF_EQUAL;
		for (int slot = 0; slot < 2; slot++) {
			cache.putFile(WorldContent.INTERFACES, group, FRIENDS + slot, InterfaceContent.component(3, 560 + 105 * slot, 405, 95, 20, 0, dark, "", InterfaceContent.hooks(9,
					FRIEND_SLOT + slot), 0, null));
			cache.putFile(WorldContent.INTERFACES, group, CHANNEL + slot, InterfaceContent.component(3, 560 + 105 * slot, 430, 95, 20, 0, dark, "", InterfaceContent.hooks(9,
					CHANNEL_SLOT + slot), 0, null));
			// A jump skips its operand's count of instructions.
			cache.put(14, FRIEND_SLOT + slot, InterfaceContent.script(P, slot, FRIEND_COUNT, 0, IF_NOT_LESS, 10, P, slot, FRIEND_WORLD, 0, P, 0, EQ, 3, P, GREEN,
					C, 0, R, 0, P, RED, C, 0, R, 0, P, GREY, C, 0, R, 0));
			cache.put(14, CHANNEL_SLOT + slot, InterfaceContent.script(P, slot, MEMBER_WORLD, 0, P, 0, EQ, 3, P, GREEN, C, 0, R, 0, P, GREY, C, 0, R, 0));
		}
	}

	/**
	 * A script that runs first (instruction, operand pairs, or none), then gives back the colour
	 * (FOCUSED or DARK) and other DARK, and hides the chat box (hide 1) or shows it (0).
	 */
	static byte[] focus(int back, int other, int colour, int hide, Object[] first) {
		int P = InterfaceContent.PUSH, C = LoginContent.SET_COLOUR_OF;
		Object[] rest = { P, colour, P, id(back), C, 0, P, LoginContent.DARK, P, id(other), C, 0, P, hide, P, id(ChatContent.INPUT), HIDE, 0,
				InterfaceContent.RETURN, 0 };
		Object[] program = first == null ? rest : java.util.Arrays.copyOf(first, first.length + rest.length);
		System.arraycopy(rest, 0, program, program.length - rest.length, rest.length);
		return InterfaceContent.script(program);
	}

	/** The packed id (group << 16 | file) of a component of the root interface. */
	static int id(int file) {
		return GameServer.rootInterface << 16 | file;
	}
}
