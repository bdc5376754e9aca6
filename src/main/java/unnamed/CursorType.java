package unnamed;

/**
 * A cursor definition: the sprite shown as the mouse cursor and the hotspot within it. It is
 * decoded from an opcode stream read until a 0 opcode; the numbering is this client's own (1: the
 * sprite id, 2: the hotspot's x and y).
 */
public class CursorType {

	/** The archive the sprite is read from. */
	final ResourceCache2 sprites;
	int spriteId = -1;
	/** Read as hotspotX * -422646615. */
	public int hotspotX;
	/** Read as hotspotY * -1220092769. */
	public int hotspotY;

	CursorType(ResourceCache2 sprites) {
		this.sprites = sprites;
	}

	void decode(Buffer buffer, int dummy) {
		while (true) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				spriteId = buffer.readUnsignedShort(432401741);
			} else if (opcode == 2) {
				hotspotX = buffer.readUnsignedByte(275397242) * -50169959;
				hotspotY = buffer.readUnsignedByte(275397242) * -235454625;
			}
		}
	}

	/** The cursor's sprite, or null when it has none or it is not loaded. */
	public StreamReader getImage(int dummy) {
		return spriteId < 0 ? null : ModelLoader2.loadSprite(sprites, spriteId);
	}
}
