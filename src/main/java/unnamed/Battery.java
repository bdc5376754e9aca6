package unnamed;

/**
 * Clock.currentTimeAdjusted under the name the world map loader uses: reading it keeps the
 * adjusted clock current while a long load runs.
 */
public class Battery {

	static long poll(int dummy) {
		return Clock.currentTimeAdjusted((byte) dummy);
	}
}
