/*
 * Declares twenty-two instances that hold no state and do not override equals, so each one differs
 * from the others only by reference, next to two static long fields that any caller may read or
 * write.
 */
package unnamed;

/**
 * Login phases, compared by identity (SessionManager.loginPhase), and the nineteen kinds that
 * ModelLoader3.getKinds lists in order. Also holds the reconnect deadline, read as
 * deadline * 3401085680118368901L.
 */
public class NextReconnectTime {
	/**
	 * These three phase markers carry no data, so a phase can be tested only with == against them,
	 * and never by value.
	 */
	public static final NextReconnectTime PENDING = new NextReconnectTime();
	public static final NextReconnectTime IDLE = new NextReconnectTime();
	public static final NextReconnectTime WAITING = new NextReconnectTime();
	/**
	 * FIRST through NINETEENTH keep no index of their own, so any order among them comes from the
	 * array a caller builds and not from the order they are declared in here.
	 */
	public static final NextReconnectTime FIRST = new NextReconnectTime();
	public static final NextReconnectTime SECOND = new NextReconnectTime();
	public static final NextReconnectTime THIRD = new NextReconnectTime();
	public static final NextReconnectTime FOURTH = new NextReconnectTime();
	public static final NextReconnectTime FIFTH = new NextReconnectTime();
	public static final NextReconnectTime SIXTH = new NextReconnectTime();
	public static final NextReconnectTime SEVENTH = new NextReconnectTime();
	public static final NextReconnectTime EIGHTH = new NextReconnectTime();
	public static final NextReconnectTime NINTH = new NextReconnectTime();
	public static final NextReconnectTime TENTH = new NextReconnectTime();
	public static final NextReconnectTime ELEVENTH = new NextReconnectTime();
	public static final NextReconnectTime TWELFTH = new NextReconnectTime();
	public static final NextReconnectTime THIRTEENTH = new NextReconnectTime();
	public static final NextReconnectTime FOURTEENTH = new NextReconnectTime();
	public static final NextReconnectTime FIFTEENTH = new NextReconnectTime();
	public static final NextReconnectTime SIXTEENTH = new NextReconnectTime();
	public static final NextReconnectTime SEVENTEENTH = new NextReconnectTime();
	public static final NextReconnectTime EIGHTEENTH = new NextReconnectTime();
	public static final NextReconnectTime NINETEENTH = new NextReconnectTime();

	/** When the next reconnect attempt may start. */
	public static long deadline;
	/** Cleared when the session is reset. */
	public static long timestamp;
}
