package unnamed;

/**
 * A fixed instance with a rank: the four accessors give the same number. Inside this package the
 * name stands for this interface, not java.lang.Comparable.
 */
public interface Comparable {

	int ordinalValue();

	int indexValue();

	int keyValue();

	int rsOrdinal(int dummy);
}
