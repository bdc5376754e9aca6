/*
 * Supplies the constant size, 10, to classes implementing this interface.
 */
package unnamed;

public interface SizeConstants {
	int size = 10;
}
