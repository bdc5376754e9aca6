package standin;

/**
 * Stand-in: what the placeholder cache holds for the login job. In the title screen's root
 * interface (PlaceholderContent.TITLE_INTERFACE): the name and the password fields (texts, each on
 * a dark rectangle) and the login button (a filled rectangle with the option "Log in") whose left
 * press hook (the twelfth, InterfaceInput) runs LOGIN_SCRIPT: it pushes the login id (-1), the
 * remember flag (0), the two fields' texts (instruction 166, a component's text) and asks for the
 * login (instruction 363). The fields hold a name and a password from the start; nothing writes
 * typed keys into them yet (no key hook runs). And the game's root interface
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

	/** Puts the login job's groups into cache. */
	static void put(PlaceholderCache cache) {
		int title = PlaceholderContent.TITLE_INTERFACE;
		byte[] dark = { 0, 0x10, 1, 0 };
		cache.putFile(8, title, 3, InterfaceContent.component(3, 250, 180, 265, 20, 0, dark, "", null, 0, null));
		cache.putFile(8, title, 4, InterfaceContent.component(3, 250, 215, 265, 20, 0, dark, "", null, 0, null));
		cache.putFile(8, title, NAME_FIELD, InterfaceContent.component(4, 255, 180, 255, 20, 0, InterfaceContent.text("player"), "", null, 0, null));
		cache.putFile(8, title, PASSWORD_FIELD, InterfaceContent.component(4, 255, 215, 255, 20, 0, InterfaceContent.text("secret"), "", null, 0, null));
		cache.putFile(8, title, BUTTON, InterfaceContent.component(3, BUTTON_X, BUTTON_Y, BUTTON_WIDTH, BUTTON_HEIGHT, 2, new byte[] { 0x7f, 0x7f, 1, 0 },
				"Log in", InterfaceContent.hooks(12, LOGIN_SCRIPT), 0, null));
		cache.put(14, LOGIN_SCRIPT, InterfaceContent.script(InterfaceContent.PUSH, -1, InterfaceContent.PUSH, 0, InterfaceContent.PUSH, NAME_FIELD, TEXT_OF, 0,
				InterfaceContent.PUSH, PASSWORD_FIELD, TEXT_OF, 0, LOGIN, 0, InterfaceContent.RETURN, 0));
		cache.putFile(8, GameServer.rootInterface, 0, PlaceholderContent.component(0, 765, 503, -1, new byte[] { 0, 0, 0, 0 }));
		cache.putFile(8, GameServer.rootInterface, 1, PlaceholderContent.component(3, 765, 503, 0, new byte[] { 0x5f, 0x2f, 1, 0 }));
	}
}
