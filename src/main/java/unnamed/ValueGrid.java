package unnamed;

/**
 * A table of int pairs a running script works on (ScriptStack.activeObject): row i holds a first
 * and a second value, which the pair-values script op pushes in that order.
 */
public class ValueGrid {

	final int[] firstValues;
	final int[] secondValues;

	ValueGrid(int[] firstValues, int[] secondValues) {
		this.firstValues = firstValues;
		this.secondValues = secondValues;
	}

	/** The first value of row index, -1 outside the table. */
	int firstValue(int index, int dummy) {
		return index >= 0 && index < this.firstValues.length ? this.firstValues[index] : -1;
	}

	/** The second value of row index, -1 outside the table. */
	int secondValue(int index, int dummy) {
		return index >= 0 && index < this.secondValues.length ? this.secondValues[index] : -1;
	}
}
