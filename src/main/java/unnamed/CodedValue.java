package unnamed;

/**
 * A value with a numeric code and an order among its kind.
 */
public interface CodedValue {

	int getOrder();

	int getValueFor(int dummy);

	int getCode();

	int getCodeAlt();
}
