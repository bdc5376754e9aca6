package unnamed;

/**
 * The compass component (content type 1408): the compass sprite (InputHandler2.primary, loaded with
 * the minimap sprites and drawn nowhere else) turned with the camera as the minimap is.
 */
public class HoverHandler {

	/**
	 * Draws the compass centred in the component at x, y, scaled to its width and turned by the
	 * camera yaw the minimap uses (SceneRenderer.drawSpriteAtTileA); a sprite-shaped component
	 * (category 5) masks it with its clip mask, and one whose mask is not ready draws nothing.
	 */
	static void draw(GraphicsContext graphics, int x, int y, Component component, int dummy) {
		WidgetComponent sprite = InputHandler2.primary;
		if (sprite == null) {
			return;
		}
		graphics.flush();
		int direction;
		if (5 == CameraSettings.cameraType * -1264898611) {
			direction = (int) (WorldCamera.instance.getYaw((byte) 0) * 2607.5945876176133) + 648025595 * client.cameraYawOffset & 0x3fff;
		} else if (4 == CameraSettings.cameraType * -1264898611) {
			direction = client.cameraYaw & 0x3fff;
		} else {
			direction = client.cameraYaw + 648025595 * client.cameraYawOffset & 0x3fff;
		}
		int width = component.width * 1081406103;
		int height = component.height * 456184243;
		int scale = sprite.getWidth() > 0 ? (width << 12) / sprite.getWidth() : 4096;
		float centreX = x + width / 2.0F;
		float centreY = y + height / 2.0F;
		if (5 == component.category * -1959794305) {
			IndexRange mask = component.getClipMask(graphics, 0);
			if (mask == null || mask.target == null) {
				return;
			}
			sprite.drawRotatedMasked(centreX, centreY, sprite.getWidth() / 2, sprite.getHeight() / 2, scale, direction << 2, mask.target, x, y);
		} else {
			sprite.drawRotated(centreX, centreY, sprite.getWidth() / 2.0F, sprite.getHeight() / 2.0F, scale, direction << 2);
		}
	}
}
