package unnamed;

/**
 * Projectile.selectPlayerFrame under the name the sound emitter placement uses: the sound a
 * player's emitter plays, from what the player is doing.
 */
public class QuestListManager {

	static int getAmbientSound(PlayerEntity player, int dummy) {
		return Projectile.selectPlayerFrame(player, dummy);
	}
}
