package unnamed;

/**
 * An opened interface together with the target it was opened on (an npc, a queue of objects, a
 * script host...). Each subclass checks its target and runs the interface's open action on it;
 * the try and activate methods are the names the subclasses give that one action.
 */
public class Interaction extends InterfaceNode {

	public Interaction(int id, int type) {
		super(id, type);
	}

	/** The location the interface was opened on (link-tile packet), or null. */
	TileTarget tileTarget;

	/** An interface opened on a location: its open action runs on that location while it stands. */
	public Interaction(int id, int type, TileTarget target) {
		super(id, type);
		this.tileTarget = target;
	}

	/**
	 * Runs the open action on the target. Returns false, running nothing, when the target is
	 * gone; the caller then closes the interface.
	 */
	public boolean isDone(int dummy) {
		return tryInteract();
	}

	/** The open action; without a target of its own this node has nothing to run. */
	public boolean tryInteract() {
		return tryActivate((short) 0);
	}

	public boolean tryActivate(short dummy) {
		Loadable loc = this.tileTarget == null ? null : this.tileTarget.find();
		if (loc == null)
			return false;
		PooledAgr.runScript(PlayerData.type24, this.id * 213285205, -1, loc, 0);
		return true;
	}

	public boolean tryInteractChecked(short dummy) {
		return tryInteract();
	}

	public boolean tryInteractTimed(short dummy) {
		return tryInteract();
	}

	public boolean tryInteractAlt() {
		return tryInteract();
	}

	public boolean tryInteractHover() {
		return tryInteract();
	}

	public boolean tryInteractOnce() {
		return tryInteract();
	}

	public boolean activateDefault() {
		return tryInteract();
	}

	public boolean activateAlt() {
		return tryInteract();
	}

	public boolean activateHeld() {
		return tryInteract();
	}

	/** Re-sorts a menu group after an entry joined it and changed its head. */
	static void process(ElementQueue group, int dummy) {
		Constants.insertEntry(group);
	}

	/** Re-sorts a menu group after an entry left it and its head changed. */
	static void release(ElementQueue group, int dummy) {
		Constants.insertEntry(group);
	}

	static void discard(ElementQueue group, int dummy) {
		Constants.insertEntry(group);
	}
}
