package unnamed;

/**
 * A box drawn over an interface for one frame (queued on client.drawEvents), such as the
 * highlight of the inventory slot a dragged item is over: the context it is drawn for and its
 * bounds. Used events go back to a small pool to be reused.
 */
public class DrawEvent extends Resource {

	/** Spent events kept for reuse, at most 20. */
	static final Pool pool = new Pool();
	/** The number of events in the pool; read as poolSize * -1776934251. */
	static int poolSize;

	/** The component the event was made for; null once it is pooled. */
	Component owner;
	/** The actor the box is drawn for (the linked-actor icons of ScriptOpcodes.layoutInventorySlot). */
	Actor target;
	/** Left and top edges; read as x * -1778280237 and y * 2093230031. */
	int x;
	int y;
	/** Right and bottom edges (not the size); read as width * 1991090227 and height * 85614285. */
	int width;
	int height;

	/** A list of spent events. */
	static final class Pool {

		final NodeList events = new NodeList();

		/** Keeps a spent event for reuse. */
		void release(DrawEvent event, int unused) {
			this.events.add(event, unused);
		}

		/** A kept event taken from the pool, or null when it is empty. */
		DrawEvent take() {
			DrawEvent event = (DrawEvent) this.events.removeFirst(0);
			if (event != null) {
				DrawEvent.poolSize += 1331652419;
			}
			return event;
		}
	}
}
