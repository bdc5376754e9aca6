package unnamed;

/**
 * A source of scene objects that an interface was opened on: poll hands out the next one, or
 * null when none is left. The static methods queue events for EventDispatcher3.flushEvents,
 * which runs them once the game has a session.
 */
public abstract class EventQueue2 {

	/** The next object, or null when the source is empty. */
	public abstract Loadable poll(int dummy);

	/** Queues the event; at most 11 wait, the oldest are dropped first. */
	public static void push(ToneListener event, int dummy) {
		EventDispatcher3.enqueue(event);
	}

	/** The same as push (a report queued for EventDispatcher3.flushEvents to send). */
	public static void flush(ToneListener event, int dummy) {
		EventDispatcher3.enqueue(event);
	}

	public static void enqueue(ToneListener event, int dummy) {
		EventDispatcher3.enqueue(event);
	}
}
