/*
 * Lets an object expose a time and a secondary key and be compared with other Timed objects.
 */
package unnamed;

public interface Timed {

	long getTime();

	boolean isLessThan(Timed timed);

	public long getSecondaryKey();

	boolean isGreaterThan(final Timed timed);

}
