package unnamed;

/**
 * The staff move: with the monitor on, a click on a tile puts the player there at once on this
 * client, with no packet (the walk a server would answer is skipped).
 */
public class DebugCommands {

	/**
	 * Puts the player of the given index (as stored, index * -428014451) on the absolute tile
	 * (x, y) of its own plane, with no steps queued; nothing happens outside the scene.
	 */
	static void teleport(int storedIndex, int x, int y, int dummy) {
		PlayerEntity player = client.players[storedIndex * 2141871685];
		if (player == null)
			return;
		InterfaceUpdater base = client.scene.getBase(1483129142);
		int localX = x - base.tileX * 1782707565;
		int localY = y - base.tileY * 195346945;
		if (localX < 0 || localY < 0 || localX >= client.scene.getSizeX(0) || localY >= client.scene.getSizeY(0))
			return;
		new NpcSpawn(player, -1).setPosition(player.plane, localX, localY, (byte) 0);
	}
}
