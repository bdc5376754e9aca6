package unnamed;

/**
 * The total amount the system clock has gone backwards, which Clock adds to every time it
 * returns. Read as offset * -2050344247482569755L.
 */
public class ClockDrift {
	public static long offset;
}
