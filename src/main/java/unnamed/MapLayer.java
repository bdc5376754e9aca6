package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Pieces of the world map already drawn for one view (the main map or the overview), kept by
 * piece key so that a frame draws only the pieces it has not drawn before. Each piece counts the
 * frames since it was last used; finish drops those unused for longer than a given number of
 * frames.
 */
public class MapLayer {

	static final class Piece {
		Object image;
		int idleFrames;

		Piece(Object image) {
			this.image = image;
		}
	}

	final HashMap<Long, Piece> pieces = new HashMap<>();

	/** The drawn piece at key, or null; a piece found counts as used this frame. */
	public Object get(long key) {
		Piece piece = pieces.get(key);
		if (piece == null)
			return null;
		piece.idleFrames = 0;
		return piece.image;
	}

	public void put(long key, Object image) {
		pieces.put(key, new Piece(image));
	}

	/** Drops every piece, so the whole view is drawn again. */
	public void clearLayer(int ignored) {
		pieces.clear();
	}

	/** Ends a frame: every piece ages by one, and those idle for more than maxIdle frames go. */
	public void finish(int maxIdle, int ignored) {
		for (Iterator<Piece> it = pieces.values().iterator(); it.hasNext();) {
			Piece piece = it.next();
			if (++piece.idleFrames > maxIdle)
				it.remove();
		}
	}

	public void tick(int maxIdle, int ignored) {
		finish(maxIdle, ignored);
	}
}
