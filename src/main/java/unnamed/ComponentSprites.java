package unnamed;

/**
 * The server's set-sprite packet on an interface component given by its packed id (group << 16 |
 * child): the sprite id goes where the component definition decodes it (textureId, the category 5
 * sprite), and the component is refreshed as the script ops refresh a changed component.
 */
public class ComponentSprites {

	/** Shows sprite spriteId on the component; nothing when the component is missing or already shows it. */
	static void setSprite(int packedId, int spriteId, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null || component.textureId * -1563503003 == spriteId)
			return;
		component.textureId = spriteId * -1868502163;
		NetworkWriter.invalidate(component, dummy);
	}
}
