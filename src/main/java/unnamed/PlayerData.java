/*
 * Defines a fixed set of PlayerData constants, each tagged by the type number passed to its
 * constructor, which is the only argument kept. index carries that number for later lookups. The
 * class also holds the shared interfaceManager ConfigStore and two operations on the script stack.
 */
package unnamed;

public class PlayerData implements SizeConstants {
	public static final PlayerData type17;

	static final PlayerData type18;

	public static final PlayerData type12;

	public static final PlayerData type13;

	public static final PlayerData type11;

	public final int index;

	public static final PlayerData type15;

	public static final PlayerData type10 = new PlayerData("", 10);

	public static final PlayerData type24;

	public static final PlayerData type23;

	public static final PlayerData type19;

	public static final PlayerData type20;

	public static final PlayerData type21;

	public static final PlayerData type22;

	public static final PlayerData type14;

	public static final PlayerData type28;

	public static final PlayerData type25;

	public static final PlayerData type16;

	public static final PlayerData type27;

	public static final PlayerData type26;

	static final PlayerData type73;

	static final PlayerData type76;

	/**
	 * The store that selectTab reads and writes for the minigame table.
	 */
	public static ConfigStore interfaceManager;

	/**
	 * Script triggers that no cached number is known for; the numbers are this client's own
	 * (scripts for them are stored under id << 10 | number, as for the others). components: the
	 * scripts a dialog component runs when opened. hoverStart, hoverRepeat, hoverEnd: the pointer
	 * enters, stays on, and leaves a map icon. trackedAChanged, trackedBChanged: the server changed
	 * the recovery-days or the membership-days value.
	 */
	public static final PlayerData components = new PlayerData("", 29);
	public static final PlayerData hoverStart = new PlayerData("", 30);
	public static final PlayerData hoverRepeat = new PlayerData("", 31);
	public static final PlayerData hoverEnd = new PlayerData("", 32);
	public static final PlayerData trackedAChanged = new PlayerData("", 33);
	public static final PlayerData trackedBChanged = new PlayerData("", 34);

	PlayerData(String ident, int type) {
		try {
			// Stores the type number through a multiplier, like the other int fields here; the
			// identifier string is discarded.
			index = -604668367 * type;
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aao.<init>()");
		}
	}

	static {
		// Static initialisation runs in text order, so type10 and the 29–34 constants exist before
		// these are built; none depends on another, since the constructor only sets index.
		type11 = new PlayerData("", 11);
		type12 = new PlayerData("", 12);
		type13 = new PlayerData("", 13);
		type14 = new PlayerData("", 14);
		type15 = new PlayerData("", 15);
		type16 = new PlayerData("", 16);
		type17 = new PlayerData("", 17);
		type18 = new PlayerData("", 18);
		type19 = new PlayerData("", 19);
		type20 = new PlayerData("", 20);
		type21 = new PlayerData("", 21);
		type22 = new PlayerData("", 22);
		type23 = new PlayerData("", 23);
		type24 = new PlayerData("", 24);
		type25 = new PlayerData("", 25);
		type26 = new PlayerData("", 26);
		type27 = new PlayerData("", 27);
		type28 = new PlayerData("", 28);
		type73 = new PlayerData("", 73);
		type76 = new PlayerData("", 76);
	}

	static final void pushState(ScriptStack script, int dummy) {
		try {
			// Pushes EventDispatcher2's state onto the int stack, growing it by one slot.
			script.intStack[(script.stackPtr += 213589497) * -638249911 - 1] = EventDispatcher2.getState(850661858);
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aao.age()");
		}
	}

	static final void jumpIfGreater(ScriptStack script, int dummy) {
		try {
			// Pops both operands; neither is pushed back, whatever the comparison gives.
			int lhs = script.intStack[(script.stackPtr -= 427178994) * -638249911];
			int rhs = script.intStack[script.stackPtr * -638249911 + 1];
			if (lhs > rhs) {
				// Only on a strict greater-than does frameSeed advance by the operand stored at
				// its current position, a relative jump; with lhs 5 and rhs 5 execution falls
				// through.
				script.frameSeed += 1790177005 * script.auxIntStack[373923557 * script.frameSeed];
			}
		} catch (RuntimeException e) {
			throw ExceptionTracer.wrap(e, "aao.ap()");
		}
	}

}
