package unnamed;

/** Something drawn at a point, such as a sprite (the overlay drawn over an item's icon). */
public interface Renderable {

	void draw(int x, int y);
}
