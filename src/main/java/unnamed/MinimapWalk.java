package unnamed;

/**
 * The minimap's walk entry: where the minimap was drawn this frame (SceneRenderer.drawWorldFrame)
 * and, with the pointer on it, the walk entry to the tile under the pointer (op 23 with the
 * identifier 1, which FadeEffect.handleInteraction sends as MOVE_REQUEST_ALT with the camera and
 * minimap block). The tile is the minimap's drawing turned back: 4 pixels a tile around the
 * player, turned by the view angle and scaled by 256 / (256 + zoom), y growing upwards.
 */
final class MinimapWalk {

	private MinimapWalk() {
	}

	/** The minimap component drawn this frame and its top-left corner; null when none. */
	static Component component;
	static int x, y;

	/** Notes where the minimap was drawn. */
	static void place(Component minimap, int left, int top) {
		component = minimap;
		x = left;
		y = top;
	}

	/** Adds the walk entry to the tile under the pointer when it is on this frame's minimap. */
	static void gather() {
		Component minimap = component;
		component = null;
		if (minimap == null || Globals.localPlayer == null || Constants.disabled || client.targetMode) {
			return;
		}
		int halfWidth = minimap.width * 1081406103 / 2, halfHeight = minimap.height * 456184243 / 2;
		int offsetX = TileSprite.sharedCache.getDefaultX((byte) 0) - x - halfWidth;
		int offsetY = y + halfHeight - TileSprite.sharedCache.getDefaultY(0);
		int radius = Math.max(halfWidth, halfHeight);
		if (offsetX * offsetX + offsetY * offsetY > radius * radius) {
			return;
		}
		int angle = 648025595 * client.cameraYawOffset + client.cameraYaw & 0x3fff;
		long sine = TrigTables.sine[angle] * 256L / (256 + client.minimapZoom * 1104569181);
		long cosine = TrigTables.cosine[angle] * 256L / (256 + client.minimapZoom * 1104569181);
		long scale = sine * sine + cosine * cosine;
		if (scale == 0) {
			return;
		}
		int dx = (int) ((offsetX * cosine - offsetY * sine << 14) / scale);
		int dy = (int) ((offsetX * sine + offsetY * cosine << 14) / scale);
		Bounds position = Globals.localPlayer.getTransform().position;
		int tileX = ((int) position.x / 128 + dx) >> 2, tileY = ((int) position.z / 128 + dy) >> 2;
		ColorTables.addMenuEntry(LoadTimer.contextText, "", -975250753 * client.walkCursor, 23, -1, 1L, tileX, tileY, true, false,
				(long) tileX << 32 | tileY, true, 0);
	}
}
