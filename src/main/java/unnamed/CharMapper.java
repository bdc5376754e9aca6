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
	 * Sets the value of a component's op slot (0 to 10, the eleven slots the component decoder
	 * reads): pops it into layerIndex, the 12-bit value each decoded slot record starts with (-1
	 * for none). The slot's keys are ScriptRunner.runHandler's, its count OpHandler.apply's; the
	 * arrays are made on first use as OpHandler.apply makes them.
	 */
	static void handleSlotOp(Component component, int slot, ScriptStack stack, int dummy) {
		int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
		ScriptRunner.ensureSlots(component);
		component.layerIndex[slot] = value;
	}

	/** handleSlotOp under the name the op for the eleventh slot (10) uses. */
	static void applyOp(Component component, int slot, ScriptStack stack, int dummy) {
		handleSlotOp(component, slot, stack, dummy);
	}

	/**
	 * The active-component form of the op whose popped-id form is MenuOps.openMenu (both pass the
	 * same dummy, 215631485): ClientScriptOps.setCycleCount, the item sprite's outline level.
	 */
	static void mapChars(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ClientScriptOps.setCycleCount(component, spec, stack, dummy);
	}
}
