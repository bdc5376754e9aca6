package unnamed;

/**
 * The client mode in which TriModeState's setting stands at state 2: the third mode (value 2),
 * the one besides the default that ObjectArrayIterator.isValid also singles out for RangeState.
 */
final class ComponentLookup {

	private ComponentLookup() {
	}

	static final ValueType3 referenceMode = ValueType3.THIRD;
}
