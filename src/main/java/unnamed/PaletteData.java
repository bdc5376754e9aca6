package unnamed;

/**
 * A palette as CacheFileProvider.readPalette reads it: two leading ints (a size and an
 * orientation) then the colours.
 */
public class PaletteData {
	public final int size;
	public final int orientation;
	public final int[] colours;

	public PaletteData(int size, int orientation, int[] colours) {
		this.size = size;
		this.orientation = orientation;
		this.colours = colours;
	}
}
