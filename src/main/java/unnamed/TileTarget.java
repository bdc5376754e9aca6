package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The location an interface was opened on (the server's link-tile packet): the location of type
 * locId standing on an absolute tile. find looks it up in the loaded scene.
 */
public class TileTarget {

	final InterfaceUpdater tile;
	final int locId;

	TileTarget(InterfaceUpdater tile, int locId) {
		this.tile = tile;
		this.locId = locId;
	}

	/** The location, or null while it is not in the scene. */
	Loadable find() {
		List<Loadable> found = locsAround(this.tile, 0, -1, this.locId);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * The locations of type locId (any type for -1) within radius tiles of the absolute tile, on
	 * its plane; layer picks one layer (0 walls, 1 wall decorations, 2 interactive locations, 3
	 * ground decorations) or all for -1. Each location is listed once.
	 */
	static List<Loadable> locsAround(InterfaceUpdater tile, int radius, int layer, int locId) {
		List<Loadable> found = new ArrayList<Loadable>();
		SceneHost world = client.world;
		LevelContext scene = world == null ? null : world.getScene(0);
		if (scene == null)
			return found;
		InterfaceUpdater base = world.getBase(0);
		int centreX = tile.tileX * 1782707565 - (base == null ? 0 : base.tileX * 1782707565);
		int centreY = tile.tileY * 195346945 - (base == null ? 0 : base.tileY * 195346945);
		int plane = tile.plane;
		if (plane < 0 || plane >= scene.planeCount)
			return found;
		for (int x = centreX - radius; x <= centreX + radius; x++) {
			for (int y = centreY - radius; y <= centreY + radius; y++) {
				if (x < 0 || y < 0 || x >= scene.sceneTiles[plane].length || y >= scene.sceneTiles[plane][x].length)
					continue;
				TileData data = scene.sceneTiles[plane][x][y];
				if (data == null)
					continue;
				if (layer == -1 || layer == 0) {
					add(found, data.sprite, locId);
					add(found, data.texture, locId);
				}
				if (layer == -1 || layer == 1) {
					add(found, data.animation, locId);
					add(found, data.model, locId);
				}
				if (layer == -1 || layer == 2) {
					for (ObjectNodePool node = data.state; node != null; node = node.next)
						add(found, node.value, locId);
				}
				if (layer == -1 || layer == 3)
					add(found, data.skin, locId);
			}
		}
		return found;
	}

	static void add(List<Loadable> found, Object object, int locId) {
		if (object instanceof Loadable && !found.contains(object)) {
			Loadable loc = (Loadable) object;
			if (locId == -1 || loc.getId(0) == locId)
				found.add(loc);
		}
	}
}
