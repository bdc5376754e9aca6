package unnamed;

/**
 * A fixed constant known by a code (Mode): codeFor gives it, and getIndex, getWeight and getLevel
 * give the same code under the names other readers use.
 */
public interface CodedConstant {

	int codeFor(int dummy);

	default int getIndex() {
		return codeFor(0);
	}

	default int getWeight() {
		return codeFor(0);
	}

	default int getLevel() {
		return codeFor(0);
	}
}
