package unnamed;

/**
 * The setter of the script op that pops one value (LoadoutSet.opSetFlag): ScaledCounter.setSelectionAndRefresh,
 * which nothing else calls, selects that index, resets both markers and refreshes.
 */
final class FlagSetter {

	private FlagSetter() {
	}

	static void setFlag(int value, int dummy) {
		ScaledCounter.setSelectionAndRefresh(value, (byte) dummy);
	}
}
