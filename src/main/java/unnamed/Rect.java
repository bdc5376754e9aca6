/*
 * Holds four int rectangle edges, and the copy constructor duplicates all four from another
 * instance.
 */
package unnamed;

public class Rect {

	int bottom;

	int top;

	int left;

	int right;

	Rect() {
	}

	Rect(Rect rectangle) {
		left = rectangle.left;
		top = rectangle.top;
		right = rectangle.right;
		bottom = rectangle.bottom;
	}

}
