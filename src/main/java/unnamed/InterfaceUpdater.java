package unnamed;

/**
 * A tile position: plane plus tile x and y. The tile coordinates are kept encoded; read them as
 * tileX * 1782707565 and tileY * 195346945.
 */
public class InterfaceUpdater {

	int plane;
	int tileX;
	int tileY;

	/** Bottom-left corner sprite of the loading and message frames; loaded with the frame sprites. */
	static WidgetComponent leftCap;

	InterfaceUpdater(int plane, int x, int y) {
		this.plane = plane;
		this.tileX = x * 1300454501;
		this.tileY = y * 257900033;
	}
}
