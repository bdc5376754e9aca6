/*
 * Converts x, y pairs to indexes and indexes to x, y offsets.
 */
package unnamed;

public interface IndexMapper {
	int getIndex(int x, int y);

	int getOffsetX(int index);

	int getOffsetY(int index);
}
