package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in content for the display settings. The placeholder cache holds: a top-level rectangle
 * outline in the title screen's root interface whose width and height modes are 1 (the parent's
 * size less 0), so the interface lays it out to the canvas (765 by 503 in the fixed mode, the
 * window's or the screen's size in the others); and the settings scripts (script archive 14),
 * each one of the client's own instructions on its int arguments: full screen at a width and
 * height (782), back to the saved window mode (583), the sound effects volume (801) and the
 * toolkit (977, 1 asks for GL), the last two saving the preferences. The game server runs them
 * (RUN_CLIENT_SCRIPT) for a player who logs in as "settings", and sends that player
 * RESET_RENDERER.
 */
public class SettingsContent {

	/** The outline's file in the title screen's interface group, and its colour (a short: green). */
	static final int OUTLINE_FILE = 2, OUTLINE_COLOUR = 0x7f00;

	/** The settings scripts' ids (groups of the script archive). */
	public static final int FULL_SCREEN = 100, WINDOW = 101, VOLUME = 102, TOOLKIT = 103;

	/** The instructions the scripts use: push an int local, and return (ChatContent.LOCAL, InterfaceContent.RETURN). */
	static final int PUSH_LOCAL = ChatContent.LOCAL, RETURN = InterfaceContent.RETURN;

	/** Puts the outline and the settings scripts into the cache. */
	public static void put(PlaceholderCache cache) {
		byte[] outline = PlaceholderContent.component(3, 0, 0, -1,
				new byte[] { (byte) (OUTLINE_COLOUR >> 8), (byte) OUTLINE_COLOUR, 0, 0 });
		// The width and height modes follow the fixed size: 1, the parent's size less the size (0).
		outline[12] = 1;
		outline[13] = 1;
		cache.putFile(WorldContent.INTERFACES, PlaceholderContent.TITLE_INTERFACE, OUTLINE_FILE, outline);
		cache.putFile(14, FULL_SCREEN, 0, script(2, 782));
		cache.putFile(14, WINDOW, 0, script(0, 583));
		cache.putFile(14, VOLUME, 0, script(1, 801));
		cache.putFile(14, TOOLKIT, 0, script(1, 977));
	}

	/**
	 * A script (InterfaceContent.script) that pushes each of its args int locals, runs the
	 * instruction and returns.
	 */
	static byte[] script(int args, int instruction) {
		Object[] program = new Object[2 * args + 4];
		for (int local = 0; local < args; local++) {
			program[2 * local] = PUSH_LOCAL;
			program[2 * local + 1] = local;
		}
		program[2 * args] = instruction;
		program[2 * args + 1] = 0;
		program[2 * args + 2] = RETURN;
		program[2 * args + 3] = 0;
		return InterfaceContent.script(program);
	}

	/**
	 * Runs the settings scripts for a player logged in as "settings": the sound effects volume 64,
	 * the GL toolkit (which the client falls back from) and RESET_RENDERER; then, each three
	 * seconds later, full screen at the size of this machine's screen (when it has one) and back to
	 * the saved window mode.
	 */
	static void run(GameServer.Session session) throws IOException {
		if (!"settings".equals(session.name)) {
			return;
		}
		runScript(session, VOLUME, 64);
		runScript(session, TOOLKIT, 1);
		session.send("RESET_RENDERER", new Buffer(0));
		if (java.awt.GraphicsEnvironment.isHeadless()) {
			return;
		}
		java.awt.Dimension screen = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		Thread later = new Thread(() -> {
			try {
				Thread.sleep(3000);
				runScript(session, FULL_SCREEN, screen.width, screen.height);
				Thread.sleep(3000);
				runScript(session, WINDOW);
			} catch (InterruptedException | IOException e) {
				System.out.println("gs: settings scripts not run: " + e);
			}
		}, "settings");
		later.setDaemon(true);
		later.start();
	}

	/** RUN_CLIENT_SCRIPT: the arguments' format (one 'i' each), the ints last first, the script id. */
	static void runScript(GameServer.Session session, int script, int... args) throws IOException {
		Buffer out = new Buffer(64);
		out.writeString(new String(new char[args.length]).replace('\0', 'i'), 0);
		for (int i = args.length - 1; i >= 0; i--) {
			out.writeIntMiddleEndian(args[i], 0);
		}
		out.writeIntMiddleEndian(script, 0);
		session.send("RUN_CLIENT_SCRIPT", out);
	}
}
