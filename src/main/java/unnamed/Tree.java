package unnamed;

/**
 * Gives the mode that stands while none is set (ValueType3.defaultMode), for the script op that
 * applies it.
 */
public class Tree {

	static ValueType3 getDefaultMode(int dummy) {
		return ValueType3.defaultMode;
	}
}
