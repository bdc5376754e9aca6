package unnamed;

/**
 * A fixed instance with a rank: the four accessors give the same number, and it is the id that
 * LoginScreen.forId and findById look the instance up by. Inside this package the name stands for
 * this interface, not java.lang.Comparable.
 */
public interface Comparable extends Identifiable {

	int ordinalValue();

	int indexValue();

	int keyValue();

	int rsOrdinal(int dummy);

	@Override
	default int getId(int dummy) {
		return rsOrdinal(dummy);
	}

	@Override
	default int getIdA() {
		return ordinalValue();
	}

	@Override
	default int getIdB() {
		return indexValue();
	}

	@Override
	default int getIdC() {
		return keyValue();
	}
}
