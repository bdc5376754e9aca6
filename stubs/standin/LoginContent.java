package standin;

/**
 * Stand-in: what the placeholder cache holds for the login job. In the title screen's root
 * interface (PlaceholderContent.TITLE_INTERFACE): the name and the password fields (texts, each on
 * a dark rectangle) and the login button (a filled rectangle with the option "Log in") whose left
 * press hook (the twelfth, InterfaceInput) runs LOGIN_SCRIPT: it pushes the login id (-1), the
 * remember flag (0), the two fields' texts (instruction 166, a component's text) and asks for the
 * login (instruction 363). A left press on a field (its twelfth hook) gives it the keys: its back
 * takes the FOCUSED colour and the other's the dark one (instruction 355, a component's colour);
 * each field's key hook (the nineteenth, InterfaceKeys) adds the key's character to its text
 * while its back is FOCUSED (instruction 712 reads the colour). And the game's root interface
 * (GameServer.rootInterface), which the game server stand-in opens after login: a layer the size
 * of the client's area and, in it, a filled rectangle of the game's colour (green).
 */
public class LoginContent {

	/** The components' files in the title screen's interface group (its component ids; the fields' backs are 3 and 4). */
	public static final int NAME_FIELD = 5, PASSWORD_FIELD = 6, BUTTON = 7;
	/** The button's place and size in the title screen (765 by 503). */
	public static final int BUTTON_X = 300, BUTTON_Y = 260, BUTTON_WIDTH = 165, BUTTON_HEIGHT = 30;
	/** The login script (group of the script archive, 14). */
	static final int LOGIN_SCRIPT = 120;
	/** Instructions (ObjectKind ids): a component's text, and the login. */
	static final int TEXT_OF = 166, LOGIN = 363;
	/** Instructions (ObjectKind ids): a component's colour set and read, by component id. */
	static final int SET_COLOUR_OF = 355, COLOUR_OF = 712;
	/** The fields' focus scripts (a press) and key scripts, name then password (groups of the script archive, 14). */
	static final int NAME_FOCUS = 121, PASSWORD_FOCUS = 122, NAME_KEYS = 123, PASSWORD_KEYS = 124;
	/** The colours of a field's back: with the keys, and without. */
	static final int FOCUSED = 0x40, DARK = 0x10;

	/** Puts the login job's groups into cache. */
	static void put(PlaceholderCache cache) {
		int title = PlaceholderContent.TITLE_INTERFACE;
		byte[] dark = { 0, 0x10, 1, 0 };
		cache.putFile(WorldContent.INTERFACES, title, 3, InterfaceContent.component(3, 250, 180, 265, 20, 0, dark, "", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, title, 4, InterfaceContent.component(3, 250, 215, 265, 20, 0, dark, "", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, title, NAME_FIELD, InterfaceContent.component(4, 255, 180, 255, 20, 0, InterfaceContent.text(""), "",
				hooks(NAME_FOCUS, NAME_KEYS), 0, null));
		cache.putFile(WorldContent.INTERFACES, title, PASSWORD_FIELD, InterfaceContent.component(4, 255, 215, 255, 20, 0, InterfaceContent.text(""), "",
				hooks(PASSWORD_FOCUS, PASSWORD_KEYS), 0, null));
		cache.putFile(WorldContent.INTERFACES, title, BUTTON, InterfaceContent.component(3, BUTTON_X, BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT, 2, new byte[] { 0x7f, 0x7f, 1, 0 },
				"Log in", InterfaceContent.hooks(12, LOGIN_SCRIPT), 0, null));
		cache.put(14, LOGIN_SCRIPT, InterfaceContent.script(InterfaceContent.PUSH, -1, InterfaceContent.PUSH, 0, InterfaceContent.PUSH, NAME_FIELD, TEXT_OF, 0,
				InterfaceContent.PUSH, PASSWORD_FIELD, TEXT_OF, 0, LOGIN, 0, InterfaceContent.RETURN, 0));
		cache.put(14, NAME_FOCUS, focus(3, 4));
		cache.put(14, PASSWORD_FOCUS, focus(4, 3));
		cache.put(14, NAME_KEYS, keys(3));
		cache.put(14, PASSWORD_KEYS, keys(4));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, 0, PlaceholderContent.component(0, 765, 503, -1, new byte[] { 0, 0, 0, 0 }));
		cache.putFile(WorldContent.INTERFACES, GameServer.rootInterface, 1, PlaceholderContent.component(3, 765, 503, 0, new byte[] { 0x5f, 0x2f, 1, 0 }));
	}

	/** A field's hooks: the left press (twelfth) runs focus, a key (nineteenth) runs keys. */
	static int[][] hooks(int focus, int keys) {
		int[][] hooks = new int[19][];
		hooks[11] = new int[] { focus };
		hooks[18] = new int[] { keys };
		return hooks;
	}

	/** The press script: back takes the FOCUSED colour, other the DARK one. */
	static byte[] focus(int back, int other) {
		int P = InterfaceContent.PUSH;
		return InterfaceContent.script(P, FOCUSED, P, back, SET_COLOUR_OF, 0, P, DARK, P, other, SET_COLOUR_OF, 0, InterfaceContent.RETURN, 0);
	}

	/**
	 * The key script (int local 0 the key code, 1 its character, 0 for none): while back is
	 * FOCUSED, a key with a character other than Enter (code 84) adds it to the field's text.
	 */
	static byte[] keys(int back) {
		int P = InterfaceContent.PUSH, R = InterfaceContent.RETURN, EQ = ChatContent.IF_EQUAL, L = ChatContent.LOCAL;
		return InterfaceContent.script(P, back, COLOUR_OF, 0, P, FOCUSED, EQ, 1, R, 0, L, 0, P, 84, EQ, 7, L, 1, P, 0, EQ, 4, ChatContent.GET_TEXT, 0,
				L, 1, ChatContent.APPEND_CHAR, 0, InterfaceContent.SET_TEXT, 0, R, 0);
	}
}
