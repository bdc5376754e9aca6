package unnamed;

/**
 * A Java enum whose constants carry a key; EnumLookup.findEnumConstant finds a constant by it.
 */
public interface KeyedEnum {

	/** The constant's key. The argument is unused. */
	int getKey(int dummy);
}
