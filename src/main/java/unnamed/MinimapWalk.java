package unnamed;

/**
 * The minimap's walk entry: how the minimap was drawn this frame (SceneRenderer.drawWorldFrame,
 * when it draws the map image) and, with the pointer on it, the walk entry to the tile under the
 * pointer (op 23 with the identifier 1, which FadeEffect.handleInteraction sends as
 * MOVE_REQUEST_ALT with the camera and minimap block). The tile is the drawing turned back: the
 * image point under the pointer (the inverse of drawRotated's turn and scale about the image's
 * anchor), at 4 image pixels a tile, the image's 48 pixel border off and its y flipped.
 */
final class MinimapWalk {

	private MinimapWalk() {
	}

	/** The minimap component drawn this frame, null when none; its centre on the screen. */
	static Component component;
	static float centreX, centreY;
	/** The image point drawn at the centre, and drawRotated's scale (4096 = 1) and angle (65536 a turn). */
	static int anchorX, anchorY, zoom, angle;

	/** Notes how the minimap image was drawn: the drawRotated arguments. */
	static void place(Component minimap, float x, float y, int imageX, int imageY, int scale, int turn) {
		component = minimap;
		centreX = x;
		centreY = y;
		anchorX = imageX;
		anchorY = imageY;
		zoom = scale;
		angle = turn;
	}

	/** Adds the walk entry to the tile under the pointer when it is on this frame's minimap. */
	static void gather() {
		Component minimap = component;
		component = null;
		if (minimap == null || Globals.localPlayer == null || Constants.disabled || client.targetMode || zoom <= 0) {
			return;
		}
		double dx = TileSprite.sharedCache.getDefaultX((byte) 0) - centreX, dy = TileSprite.sharedCache.getDefaultY(0) - centreY;
		int radius = Math.max(minimap.width * 1081406103, minimap.height * 456184243) / 2;
		if (dx * dx + dy * dy > radius * radius) {
			return;
		}
		double radians = angle * Math.PI * 2.0 / 65536.0, factor = zoom / 4096.0;
		double u = (dx * Math.cos(radians) + dy * Math.sin(radians)) / factor + anchorX;
		double v = (-dx * Math.sin(radians) + dy * Math.cos(radians)) / factor + anchorY;
		int tileX = (int) Math.floor((u - SceneRenderer.MAP_BORDER) / 4), tileY = (int) Math.floor((client.world.getSizeY(-2071668599) * 4 + SceneRenderer.MAP_BORDER - v) / 4);
		ColorTables.addMenuEntry(LoadTimer.contextText, "", -975250753 * client.walkCursor, 23, -1, 1L, tileX, tileY, true, false,
				(long) tileX << 32 | tileY, true, 0);
	}
}
