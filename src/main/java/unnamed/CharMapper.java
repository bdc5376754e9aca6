package unnamed;

/**
 * Text helpers of the menus: the colour a combat level is shown in. Also the three modes a script
 * command names by id (Connection2.getModes), in id order 0 to 2.
 */
public class CharMapper implements Ordered {

	static final CharMapper DEFAULT = new CharMapper(0);
	static final CharMapper ALTERNATE = new CharMapper(1);
	static final CharMapper LEGACY = new CharMapper(2);

	final int id;

	CharMapper(int id) {
		this.id = id;
	}

	/** Constants.removeEntity: takes a menu entry out of the menu and its queue. */
	static void handle(NetEvent event, int dummy) {
		Constants.removeEntity(event);
	}

	/** The same as handle, under the name the pending-message flush uses. */
	static void handleEntry(NetEvent event, int dummy) {
		Constants.removeEntity(event);
	}

	/** The id (Identifiable). */
	@Override
	public int getId(int dummy) {
		return id;
	}

	/**
	 * The colour tag for showing another's combat level against one's own: red shades when the
	 * other is higher (the further above, the redder), green shades when lower, yellow when equal.
	 */
	static String levelColorTag(int otherLevel, int ownLevel, int dummy) {
		int difference = ownLevel - otherLevel;
		int color;
		if (difference < -9) {
			color = 0xff0000;
		} else if (difference < -6) {
			color = 0xff3000;
		} else if (difference < -3) {
			color = 0xff7000;
		} else if (difference < 0) {
			color = 0xffb000;
		} else if (difference > 9) {
			color = 0x00ff00;
		} else if (difference > 6) {
			color = 0x40ff00;
		} else if (difference > 3) {
			color = 0x80ff00;
		} else if (difference > 0) {
			color = 0xc0ff00;
		} else {
			color = 0xffff00;
		}
		return StreamBuffer.colorTag(color, 0);
	}

	/** levelColorTag under the name the npc menu uses. */
	static String formatLevel(int otherLevel, int ownLevel, int dummy) {
		return levelColorTag(otherLevel, ownLevel, dummy);
	}

	/** The system clipboard the text inputs copy to and paste from, or null where there is none. */
	static java.awt.datatransfer.Clipboard clipboard;

	static {
		try {
			clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
		} catch (Throwable ex) {
			clipboard = null;
		}
	}

	/** The client settings text the login packet carries; empty when none was given. */
	static String settingsString = "";

	/**
	 * The character a name keeps for c, for comparing and storing names: a separator (space,
	 * non-breaking space, '_' or '-') becomes '_', an accented Latin letter its base letter, and
	 * letters are lower-cased; any other character gives 0, meaning it is dropped.
	 */
	static char normalize(char c, int dummy) {
		if (MovementUtils.isSeparatorChar(c, 0))
			return '_';
		if (c >= '\u00c0' && c <= '\u017f' || c == '\u00df')
			c = TooltipData.normalize(c, null, 0);
		if (OutgoingQueue.isAlphanumeric(c, (byte) 0))
			return Character.toLowerCase(c);
		return '\u0000';
	}

	/**
	 * Sets the key of a component's op slot (0 to 10, the eleven slots the component decoder
	 * reads): pops the key code and, above it, the modifier flags, kept as the decoder keeps them
	 * (byteGroups and secondaryBytes of the slot); key 0 takes the slot's key away. hasLayer then
	 * tells whether any slot still has a key or a value, as OpHandler.apply keeps it.
	 */
	static void handleSlotOp(Component component, int slot, ScriptStack stack, int dummy) {
		stack.stackPtr -= 427178994;
		int key = stack.intStack[stack.stackPtr * -638249911];
		int modifiers = stack.intStack[stack.stackPtr * -638249911 + 1];
		if (component.byteGroups == null || component.slotValues == null) {
			if (key == 0)
				return;
			component.byteGroups = new byte[11][];
			component.secondaryBytes = new byte[11][];
			component.layerIndex = new int[11];
			component.shapeData = new int[11];
			component.slotValues = new int[11];
		}
		if (key == 0) {
			component.byteGroups[slot] = null;
			component.secondaryBytes[slot] = null;
		} else {
			component.byteGroups[slot] = new byte[] { (byte) key };
			component.secondaryBytes[slot] = new byte[] { (byte) modifiers };
		}
		component.hasLayer = false;
		for (int index = 0; index < component.byteGroups.length; index++) {
			if (component.byteGroups[index] != null || component.slotValues[index] > 0) {
				component.hasLayer = true;
				break;
			}
		}
	}

	/** handleSlotOp under the name the op for the eleventh slot (10) uses. */
	static void applyOp(Component component, int slot, ScriptStack stack, int dummy) {
		handleSlotOp(component, slot, stack, dummy);
	}
}
