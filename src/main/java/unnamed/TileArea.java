package unnamed;

import java.util.ArrayDeque;

/**
 * The locations an interface was opened on (the server's link-tile-area packet): those of type
 * locId within radius tiles of an absolute tile, in one layer (0 walls, 1 wall decorations, 2
 * interactive locations, 3 ground decorations: the two low bits the packet sends with the radius).
 * poll hands them out one by one, collected from the scene on the first poll.
 */
public class TileArea extends EventQueue2 {

	final InterfaceUpdater tile;
	final int radius;
	final int layer;
	final int locId;
	ArrayDeque<Loadable> pending;

	TileArea(InterfaceUpdater tile, int radius, int layer, int locId) {
		this.tile = tile;
		this.radius = radius;
		this.layer = layer;
		this.locId = locId;
	}

	@Override
	public Loadable poll(int dummy) {
		if (this.pending == null)
			this.pending = new ArrayDeque<Loadable>(TileTarget.locsAround(this.tile, this.radius, this.layer, this.locId));
		return this.pending.poll();
	}
}
