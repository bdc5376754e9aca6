package unnamed;

/**
 * What the loading screen runs when it starts, stops, pauses, resumes or gets an event: the
 * release of its offscreen buffer.
 */
public class Scheduler {

	/** The script op with the acting actor (ArraySorter4's twin, ArchiveCache.renderObject). */
	static void runAction(ScriptStack stack, Actor actor, int dummy) {
		ArchiveCache.renderObject(stack, actor, (byte) dummy);
	}

	/**
	 * Releases the offscreen buffer the loading screen and the message bar draw into, so the next
	 * draw makes it again at the canvas's current size.
	 */
	static void process(int dummy) {
		if (OffscreenBuffer.image != null) {
			OffscreenBuffer.image.flush();
			OffscreenBuffer.image = null;
		}
	}

	/** The amount in one slot of an item container (CursorUtil.compare), as ItemCounter asks it. */
	static int amountAt(int containerId, int slot, boolean flag, int dummy) {
		return CursorUtil.compare(containerId, slot, flag, dummy);
	}

	/** process under the name the reset of every cache uses (ModeKind). */
	static void reset(int dummy) {
		process(dummy);
	}
}
