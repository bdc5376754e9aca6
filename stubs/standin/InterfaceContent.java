package standin;

import java.io.IOException;

import unnamed.Buffer;

/**
 * Stand-in: the game's root interface in the placeholder cache, and what the game server sends
 * for it after login. The interface (group GameServer.rootInterface of the interface archive, 8)
 * holds in its layer (component 0, LoginContent's), from component 2 on (component 1 is the login's
 * backdrop): a text; a button (a filled rectangle with the option "Press" whose click
 * hook runs a script that turns it red); an item text that its container hook fills from
 * container INVENTORY (the item's name and amount, through the item definition ITEM); a text that
 * its varp hook fills from varbit 0 (bit 0 of varp VARP) when the server sets VARP; and the hover text (content type 1409)
 * that shows the menu entry a left click takes. The scripts are written in the client's own
 * instruction set (each an ObjectKind id, as Definitions.execute runs them). After login the
 * server sets VARP to 1, stat 0, and the container (one ITEM); it prints each IF_BUTTON it gets.
 */
public class InterfaceContent {

	/** The item container the interface shows, and the one item in it. */
	public static final int INVENTORY = 93, ITEM = 1;
	/** The varp the varbit reads, and the stat the server sets. */
	public static final int VARP = 5, STAT = 0;
	/** The scripts (groups of the script archive, 14): the click, the container and the varp hooks. */
	static final int CLICK_SCRIPT = 5001, ITEM_SCRIPT = 5002, VAR_SCRIPT = 5003;
	/** Instruction ids (ObjectKind): push a constant, return, the active component's colour, text and item, a container's amount of an item, a varbit, a string and a number joined. */
	static final int PUSH = 491, RETURN = 553, SET_COLOUR = 159, SET_TEXT = 640, SET_ITEM = 1078, ITEM_TOTAL = 350, VARBIT = 711,
			APPEND_NUMBER = 1106;
	/** The button's component id (file of the interface group). */
	public static final int BUTTON = 3;

	/** Puts the interface, its scripts, the item, the variables and the stat count in the cache. */
	static void put(PlaceholderCache cache) {
		int group = GameServer.rootInterface;
		cache.putFile(WorldContent.INTERFACES, group, 2, component(4, 20, 20, 300, 20, 0, text("Placeholder interface"), "", null, 0, null));
		cache.putFile(WorldContent.INTERFACES, group, BUTTON, component(3, 20, 50, 120, 40, 2, new byte[] { 0x7f, 0, 1, 0 }, "Press", new int[][] { null, null, null, null, null, null,
				null, null, null, null, null, { CLICK_SCRIPT } }, 0, null));
		cache.putFile(WorldContent.INTERFACES, group, 4, component(4, 20, 110, 300, 20, 0, text(""), "", hooks(7, ITEM_SCRIPT), 2, new int[] { INVENTORY }));
		cache.putFile(WorldContent.INTERFACES, group, 5, component(4, 20, 140, 300, 20, 0, text(""), "", hooks(6, VAR_SCRIPT), 1, new int[] { VARP }));
		cache.putFile(WorldContent.INTERFACES, group, 6, component(4, 200, 20, 300, 20, 0, text(""), "", null, 0, null, 1409, 0));
		cache.put(14, CLICK_SCRIPT, script(PUSH, 0xc00000, SET_COLOUR, 0, RETURN, 0));
		cache.put(14, ITEM_SCRIPT, script(PUSH, ITEM, PUSH, INVENTORY, PUSH, ITEM, ITEM_TOTAL, 0, SET_ITEM, 0, RETURN, 0));
		cache.put(14, VAR_SCRIPT, script(PUSH, "Variable: ", PUSH, 0, VARBIT, 0, APPEND_NUMBER, 0, SET_TEXT, 0, RETURN, 0));
		Buffer item = new Buffer(32);
		item.writeByte(2, 0);
		item.writeString("Placeholder item", 0);
		item.writeByte(0, 0);
		cache.putFile(20, 0, ITEM, PlaceholderCache.written(item));
		// The varps (definition archive 7, group 60: sixteen, no fields) and varbit 0 (group 17:
		// opcode 4, kind 0, the varp, end), as ModeStore and ColorDecoder read them.
		for (int varp = 0; varp < 16; varp++) {
			cache.putFile(WorldContent.DEFINITIONS, 60, varp, new byte[] { 0 });
		}
		cache.putFile(WorldContent.DEFINITIONS, 17, 0, new byte[] { 4, 0, 0, 0, 0, VARP, 0 });
		// The number of stats (config archive 29, group 7: SkillConfig).
		cache.put(29, 7, new byte[] { 25 });
	}

	/** A text component's body: font 0, the text, no modes, spacing or shadow, a light colour. */
	static byte[] text(String text) {
		Buffer buffer = new Buffer(text.length() + 16);
		buffer.writeInt(0, 0);
		buffer.writeString(text, 0);
		buffer.writeBytes(new byte[] { 0, 0, 0, 0, (byte) 0xff, (byte) 0xff, 0, 0 }, 0, 8, 0);
		return PlaceholderCache.written(buffer);
	}

	/** Hook lists with only the one at position (1 to 21) set to the script. */
	static int[][] hooks(int position, int script) {
		int[][] hooks = new int[position][];
		hooks[position - 1] = new int[] { script };
		return hooks;
	}

	/** A component as the one below, of content type 0 under component 0 of its group. */
	static byte[] component(int category, int x, int y, int width, int height, int mask, byte[] body, String option, int[][] hooks, int list,
			int[] triggers) {
		return component(category, x, y, width, height, mask, body, option, hooks, list, triggers, 0, 0);
	}

	/**
	 * A component as Component.decode reads it (layout version 1), under component parent of its
	 * group (-1 for none): the category, content type, x and y, width by height (all absolute), its category's body,
	 * the settings mask (2: option 0 enabled), its option (none when empty), the hook lists (each
	 * a script id, no arguments) and one trigger list at position list (1 to 5).
	 */
	static byte[] component(int category, int x, int y, int width, int height, int mask, byte[] body, String option, int[][] hooks, int list,
			int[] triggers, int contentType, int parent) {
		Buffer buffer = new Buffer(256 + body.length);
		buffer.writeByte(1, 0);
		buffer.writeByte(category, 0);
		buffer.writeShort(contentType, 0);
		buffer.writeShort(x, 0);
		buffer.writeShort(y, 0);
		buffer.writeShort(width, 0);
		buffer.writeShort(height, 0);
		buffer.writeInt(0, 0);
		buffer.writeShort(parent & 0xffff, 0);
		buffer.writeByte(0, 0);
		buffer.writeBytes(body, 0, body.length, 0);
		buffer.writeMedium(mask, 0);
		buffer.writeByte(0, 0);
		buffer.writeString(option.isEmpty() ? "" : "Button", 0);
		buffer.writeByte(option.isEmpty() ? 0 : 1, 0);
		if (!option.isEmpty()) {
			buffer.writeString(option, 0);
		}
		buffer.writeBytes(new byte[] { 0, 0, 0, 0, 0 }, 0, 5, 0);
		buffer.writeShort(0xffff, 0);
		buffer.writeShort(0, 0);
		for (int i = 0; i < 21; i++) {
			int[] hook = hooks != null && i < hooks.length ? hooks[i] : null;
			buffer.writeByte(hook == null ? 0 : hook.length, 0);
			for (int j = 0; hook != null && j < hook.length; j++) {
				buffer.writeByte(0, 0);
				buffer.writeShort(hook[j], 0);
			}
		}
		for (int i = 1; i <= 5; i++) {
			buffer.writeByte(i == list ? triggers.length : 0, 0);
			for (int j = 0; i == list && j < triggers.length; j++) {
				buffer.writeShort(triggers[j], 0);
			}
		}
		return PlaceholderCache.written(buffer);
	}

	/**
	 * A client script as ScriptOwner reads it, from (instruction, operand) pairs: its name, each
	 * instruction's id and operand (a pushed constant is its type, 0 int or 3 string, and value;
	 * an instruction with an int operand, ObjectKind.members, takes four bytes, the others one), then the trailer:
	 * the instruction count, two int and no string locals, no arguments, no switch tables, and
	 * the trailer's length.
	 */
	static byte[] script(Object... program) {
		Buffer buffer = new Buffer(256);
		buffer.writeString("interface", 0);
		for (int i = 0; i < program.length; i += 2) {
			int kind = (Integer) program[i];
			Object operand = program[i + 1];
			buffer.writeShort(kind, 0);
			if (kind == PUSH && operand instanceof String) {
				buffer.writeByte(3, 0);
				buffer.writeString((String) operand, 0);
			} else if (kind == PUSH) {
				buffer.writeByte(0, 0);
				buffer.writeInt((Integer) operand, 0);
			} else if (unnamed.ObjectKind.values()[kind].members) { // the kinds whose operand is an int
				buffer.writeInt((Integer) operand, 0);
			} else {
				buffer.writeByte((Integer) operand, 0);
			}
		}
		buffer.writeInt(program.length / 2, 0);
		buffer.writeShort(2, 0);
		for (int i = 1; i < 6; i++) {
			buffer.writeShort(0, 0);
		}
		buffer.writeByte(0, 0);
		buffer.writeShort(1, 0);
		return PlaceholderCache.written(buffer);
	}

	/* Each IF_BUTTON the client sends is printed (registered once, for every session). */
	static {
		for (int option = 1; option <= 10; option++) {
			final int number = option;
			GameServer.on("IF_BUTTON" + option, (from, payload) -> {
				int packed = payload.readInt(0);
				System.out.println("gs: IF_BUTTON" + number + " component " + (packed & 0xffff) + " of interface " + (packed >>> 16) + ", slot "
						+ payload.readShort(0) + ", item " + payload.readShort(0));
			});
		}
	}

	/** After login: VARP set to 1, STAT to level 7, and INVENTORY holding one ITEM. */
	static void enterGame(GameServer.Session session) throws IOException {
		Buffer varp = new Buffer(3);
		varp.writeShortLE(VARP, 0);
		varp.writeByte(1, 0);
		Buffer stat = new Buffer(6);
		stat.writeByte(STAT, 0);
		stat.writeByte(7, 0);
		stat.writeInt(1154, 0);
		Buffer inventory = new Buffer(16);
		inventory.writeShort(INVENTORY, 0);
		inventory.writeByte(1, 0);
		inventory.writeShort(1, 0);
		inventory.writeShort(ITEM + 1, 0);
		inventory.writeByte(1, 0);
		session.send("SET_VARP_SMALL", varp);
		session.send("UPDATE_STAT", stat);
		session.send("INVENTORY_FULL", inventory);
	}
}
