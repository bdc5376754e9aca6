package unnamed;

/**
 * Something known by an id; getIdA to getIdC give the same id without the dummy argument.
 */
public interface Identifiable {
	int getId(int dummy);

	default int getIdA() {
		return getId(0);
	}

	default int getIdB() {
		return getId(0);
	}

	default int getIdC() {
		return getId(0);
	}
}
