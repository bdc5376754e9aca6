/*
 * Reads a packed tile position and a level from a buffer, then places an animated entity on that
 * tile and records it in the client's spawned-object list. The entry points execute, run, perform
 * and apply share one body; run also wraps runtime exceptions with a label. The entity's height
 * comes from sampling the terrain at the tile's world position. The level used for drawing is
 * raised by one on bridge tiles.
 */
package unnamed;

public class SpawnTask extends TileBlockCheck {
	@Override
	public void execute() {
		int worldX = 2026466816 * tileX + 256;
		int worldY = 256 + tileY * -110528000;
		int level = this.level * 1535175331;
		// Bridge tiles draw one level higher. The level < 3 check keeps the raised value at most
		// 3, while the unraised level is still passed for terrain sampling.
		if (level < 3 && client.world.getTileSettings((byte) -69).isBridge(
				-1933810505 * tileX, -780356419 * tileY,
				436650632)) {
			level++;
		}
		// Height is the terrain value sampled at (worldX, worldY) on the original level, minus an
		// offset taken from tertiaryIndex.
		AnimatedEntity animatedentity = (new AnimatedEntity(
				client.world.getScene(1958823393),
				-400247471 * primaryIndex, 0,
				this.level * 1535175331, level, worldX,
				(ComponentFactory.sampleTileValue(worldX, worldY,
						this.level * 1535175331, (byte) -41)
						- tertiaryIndex * -1853646947),
				worldY, tileX * -1933810505,
				tileX * -1933810505, tileY * -780356419,
				tileY * -780356419, -1687922033 * secondaryIndex, false, 0));
		// The key packs tileX into the high 16 bits and tileY into the low 16, the same layout the
		// constructor unpacks. Multiplication binds before the shift and the shift before |, so no
		// extra parentheses are needed.
		client.spawnedObjects.addNode(new ItemCounter(animatedentity),
				tileX * -1933810505 << 16 | tileY * -780356419);
	}

	@Override
	public void run(int i) {
		try {
			int worldX = 2026466816 * tileX + 256;
			int worldY = 256 + tileY * -110528000;
			int level = this.level * 1535175331;
			if (level < 3 && client.world.getTileSettings((byte) -5).isBridge(
					-1933810505 * tileX, -780356419 * tileY,
					436650632)) {
				level++;
			}
			AnimatedEntity animatedentity = (new AnimatedEntity(
					client.world.getScene(1472141821),
					-400247471 * primaryIndex, 0,
					this.level * 1535175331, level, worldX,
					(ComponentFactory.sampleTileValue(worldX, worldY,
							this.level * 1535175331, (byte) -5)
							- tertiaryIndex * -1853646947),
					worldY, tileX * -1933810505,
					tileX * -1933810505, tileY * -780356419,
					tileY * -780356419, -1687922033 * secondaryIndex, false, 0));
			client.spawnedObjects.addNode(new ItemCounter(animatedentity),
					tileX * -1933810505 << 16 | tileY * -780356419);
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "alz.s(" + ')');
		}
	}

	@Override
	public void perform() {
		int worldX = 2026466816 * tileX + 256;
		int worldY = 256 + tileY * -110528000;
		int level = this.level * 1535175331;
		if (level < 3 && client.world.getTileSettings((byte) -5).isBridge(
				-1933810505 * tileX, -780356419 * tileY,
				436650632)) {
			level++;
		}
		AnimatedEntity animatedentity = (new AnimatedEntity(
				client.world.getScene(775337878),
				-400247471 * primaryIndex, 0,
				this.level * 1535175331, level, worldX,
				(ComponentFactory.sampleTileValue(worldX, worldY,
						this.level * 1535175331, (byte) -101)
						- tertiaryIndex * -1853646947),
				worldY, tileX * -1933810505,
				tileX * -1933810505, tileY * -780356419,
				tileY * -780356419, -1687922033 * secondaryIndex, false, 0));
		client.spawnedObjects.addNode(new ItemCounter(animatedentity),
				tileX * -1933810505 << 16 | tileY * -780356419);
	}

	SpawnTask(Buffer buffer) {
		super(buffer);
		try {
			// One int carries both coordinates: the high half feeds tileX and the low half feeds
			// tileY, so 0x00320040 splits into 50 and 64. The level follows as one unsigned byte
			// in 0..255.
			int i = buffer.readInt((short) 255);
			tileX = (i >>> 16) * 1467463943;
			tileY = (i & 0xffff) * -1019353451;
			level = buffer.readUnsignedByte(275397242) * -268166901;
		} catch (RuntimeException runtimeexception) {
			throw ExceptionWrapper.wrapException(runtimeexception, "alz.<init>(" + ')');
		}
	}

	@Override
	public void apply() {
		int worldX = 2026466816 * tileX + 256;
		int worldY = 256 + tileY * -110528000;
		int plane = level * 1535175331;
		if (plane < 3 && (client.world.getTileSettings((byte) -85).isBridge(
				-1933810505 * tileX, -780356419 * tileY,
				436650632))) {
			plane++;
		}
		AnimatedEntity animatedentity = (new AnimatedEntity(
				client.world.getScene(-569502833),
				-400247471 * primaryIndex, 0,
				level * 1535175331, plane, worldX,
				(ComponentFactory.sampleTileValue(worldX, worldY,
						level * 1535175331, (byte) -97)
						- tertiaryIndex * -1853646947),
				worldY, tileX * -1933810505, tileX * -1933810505,
				tileY * -780356419, tileY * -780356419,
				-1687922033 * secondaryIndex, false, 0));
		client.spawnedObjects.addNode(new ItemCounter(animatedentity),
				tileX * -1933810505 << 16 | tileY * -780356419);
	}

	final int tileX;
	final int tileY;
	final int level;
	static String label;
}
