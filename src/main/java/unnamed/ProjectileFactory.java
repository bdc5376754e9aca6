package unnamed;

/**
 * Spawns the projectile of a wide projectile update (SpellEffect.dispatchServerAction), whose
 * positions come in half tiles: the same as the narrow update spawns its own, with the slot and
 * start offset the wide form adds.
 */
final class ProjectileFactory {

	private ProjectileFactory() {
	}

	/**
	 * Adds a projectile of graphicId from source to target (the update's entity keys). Heights are
	 * already scaled, positions are scene units, and the delays count from the current loopCycle.
	 * The end height is taken from the terrain at the end point.
	 */
	static void spawn(int graphicId, int source, int target, int slot, int startHeight, int endHeight,
			int startX, int startY, int endX, int endY, int startDelay, int endDelay, int slope, int distance,
			boolean firstFlag, int extra, int dummy) {
		int plane = MapEntryOp.jumpPos * 1733902787;
		SceneProjectile projectile = new SceneProjectile(client.scene.getRenderer(131653924), graphicId, plane, plane,
				startX, startY, startHeight, client.loopCycle + startDelay, client.loopCycle + endDelay, slope, distance,
				extra, source, endHeight, firstFlag, slot, target);
		projectile.moveTo(endX, endY, Terrain.getHeight(endX, endY, plane, (byte) -2) - endHeight,
				client.loopCycle + startDelay, 1191913386);
		client.projectiles.add(new CacheNode(projectile), (byte) 0);
	}
}
