package unnamed;

/**
 * The nine client modes that TextUtil.getValueTypes lists in order; a script reads the current
 * one's value (ScriptOpcodes3.getCurrentMode). The values are their places in that order (0 to
 * 8), and defaultMode, the first, stands while no mode is set.
 */
public class ValueType3 extends ScriptRecord {
	public static final ValueType3 FIRST = new ValueType3(0);
	public static final ValueType3 SECOND = new ValueType3(1);
	public static final ValueType3 THIRD = new ValueType3(2);
	public static final ValueType3 FOURTH = new ValueType3(3);
	public static final ValueType3 FIFTH = new ValueType3(4);
	public static final ValueType3 SIXTH = new ValueType3(5);
	public static final ValueType3 SEVENTH = new ValueType3(6);
	public static final ValueType3 EIGHTH = new ValueType3(7);
	public static final ValueType3 NINTH = new ValueType3(8);
	public static ValueType3 defaultMode = FIRST;
	final int value;

	ValueType3(int value) {
		this.value = value;
		this.id = value * -370705817;
	}

	public int getValue(int dummy) {
		return value;
	}
}
