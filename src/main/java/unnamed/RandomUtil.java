package unnamed;

import java.util.Random;

public class RandomUtil {
	/** A uniformly chosen int from 0 to bound - 1; bound must be positive. */
	public static int nextInt(Random random, int bound, int unused) {
		return random.nextInt(bound);
	}

	public static int nextIndex(Random random, int bound, int unused) {
		return nextInt(random, bound, unused);
	}
}
