package unnamed;

/** An item container lookup a script op pushes. */
final class ValueLookup {

	private ValueLookup() {
	}

	/**
	 * The total amount of the items of one category in a container (ItemCounter.countMatching):
	 * the one container-and-value lookup with a flag that no other op asks.
	 */
	static int evaluate(int containerId, int category, boolean flag, int dummy) {
		return ItemCounter.countMatching(containerId, category, flag, dummy);
	}
}
