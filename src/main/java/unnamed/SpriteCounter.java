package unnamed;

/**
 * How far the standard sprites (SpriteSetup.load, ArraySorter2.loadResources) have arrived in the
 * sprite archive: one count per sprite group they are read from.
 */
public class SpriteCounter {

	/** The sprite groups the standard sprites are read from, in the order they are made. */
	static int[] groups() {
		return new int[] { Config.keyA * -349409657, 533199141 * Config.keyB, -607525791 * Config.keyC,
				1850659443 * CrossMarker.spriteGroup, 335413531 * Config.keyD, NameIcons.spriteGroup * 217008579,
				Config.keyE * 1688087489, LevelMarkers.otherLevelGroup * 100379717, MapEdge.spriteGroup * 701599627 };
	}

	/** The number of those groups whose data is in the archive, asking for the others. */
	static int countLoaded(ResourceCache2 archive, int unused) {
		int count = 0;
		for (int group : groups()) {
			if (archive.isGroupReady(group, 0)) {
				count++;
			}
		}
		return count;
	}

	/** The number of those groups. */
	static int countTotal(int unused) {
		return groups().length;
	}
}
