package unnamed;

/**
 * The set-sprite packets: the sprite id of a sprite component (textureId, decoded for category 5)
 * of the component named by the hash.
 */
public class ComponentSprites {

	/** Stores the sprite id and redraws the component. */
	static void setSprite(int hash, int sprite, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.textureId = sprite * -1868502163;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
