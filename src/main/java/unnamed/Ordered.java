/*
 * Lets a value answer a long list of id accessors from its one getId(int): each default here
 * forwards to getId, passing 0 for the names without an argument and the caller's own argument for
 * the names with one, so an implementer only needs to supply getId(int) for these names.
 */
package unnamed;

/**
 * A fixed set of values known by an id (an Identifiable), where each class reads the id under its
 * own method names; every name here gives the same id as getId.
 */
public interface Ordered extends Identifiable {

	/**
	 * Identifiable also declares getIdA, getIdB and getIdC; these defaults make them forward to
	 * getId(0) like the rest.
	 */
	@Override
	default int getIdA() { return getId(0); }

	@Override
	default int getIdB() { return getId(0); }

	@Override
	default int getIdC() { return getId(0); }

	default int getId() { return getId(0); }
	default int index() { return getId(0); }
	default int index2() { return getId(0); }
	default int index3() { return getId(0); }
	default int getIndex() { return getId(0); }
	/**
	 * The one-argument names pass the caller's value through unchanged; getIndex(int) and
	 * getValue(int) are overloads of the no-argument getIndex and getValue.
	 */
	default int getIndex(int dummy) { return getId(dummy); }
	default int getTypeId() { return getId(0); }
	default int getTypeIdValue() { return getId(0); }
	default int getTypeIdCopy() { return getId(0); }
	default int typeIdFor(int dummy) { return getId(dummy); }
	default int getValue() { return getId(0); }
	default int getValue2() { return getId(0); }
	default int getValue3() { return getId(0); }
	default int getValue(int dummy) { return getId(dummy); }
	default int getValueFor(int dummy) { return getId(dummy); }
	default int getValueAt(int dummy) { return getId(dummy); }
	default int getLevel() { return getId(0); }
	default int getRank() { return getId(0); }
	default int getRankFor(int dummy) { return getId(dummy); }
	default int getCode() { return getId(0); }
	default int getCodeFor(int dummy) { return getId(dummy); }
	default int getIdWithArg(int dummy) { return getId(dummy); }
	default int getIdFor(int dummy) { return getId(dummy); }
	default int getOrdinal() { return getId(0); }
	/**
	 * getCount, getMax and getMin give the id as well, not a count or a bound.
	 */
	default int getCount() { return getId(0); }
	default int getMax() { return getId(0); }
	default int getMin() { return getId(0); }
	default int getKey() { return getId(0); }
	default int getOrder() { return getId(0); }
}
