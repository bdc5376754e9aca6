package unnamed;

/**
 * Reads the player list the login reply carries, before the first player update: where the local
 * player stands, and the region of every other slot, kept as that slot's spawn state so that the
 * player can be placed when a later update brings it into view.
 */
public class PlayerUpdater {

	/**
	 * The layout is this client's own, in bits: the local player's plane (2), x and y (14 each,
	 * absolute tiles); then for each other slot from 1 to 2047 its plane (2), region x and region y
	 * (8 each, in 64-tile regions). The buffer is left at the next whole byte.
	 */
	static void readInitial(BitBuffer buffer, int unused) {
		EntitySyncManager.resetEntityArrays();
		buffer.markPosition(0);
		int localIndex = client.localPlayerIndex * 1018485129;
		PlayerEntity local = client.players[localIndex] = new PlayerEntity(client.worldView.getContext(0));
		local.index = localIndex * -428014451;
		Globals.localPlayer = local;
		client.worldView.setFocus(local);
		int packed = buffer.readBits(30, (byte) 0);
		int plane = packed >> 28;
		int x = packed >> 14 & 0x3fff;
		int y = packed & 0x3fff;
		InterfaceUpdater base = client.worldView.getBase(0);
		local.plane = local.level = (byte) plane;
		local.teleport(x - 1782707565 * base.tileX, y - 195346945 * base.tileY, 0);
		for (int i = 1; i < 2048; i++) {
			if (i == localIndex) {
				continue;
			}
			client.players[i] = null;
			int region = buffer.readBits(18, (byte) 0);
			SpawnState state = EntitySyncManager.pendingSpawns[i] = new SpawnState();
			// Stored as the removal code stores it: plane << 28 | region x << 14 | region y.
			state.packedPosition = -415264277 * (((region >> 16) << 28) + ((region >> 8 & 0xff) << 14) + (region & 0xff));
			state.status = StatusKind.DEFAULT;
		}
		buffer.alignToByte(0);
		EntitySyncManager.activeCount = 0;
		EntitySyncManager.inactiveCount = 0;
		for (int i = 1; i < 2048; i++) {
			if (client.players[i] != null) {
				EntitySyncManager.activeIndices[(EntitySyncManager.activeCount += 1294898109) * -2014134379 - 1] = i;
			} else {
				EntitySyncManager.inactiveIndices[(EntitySyncManager.inactiveCount -= 1568990687) * -1035539999 - 1] = i;
			}
		}
	}
}
