package unnamed;

/**
 * Draws a map element's icon on the minimap, at an offset from its centre and turned with it:
 * the element's definition (the variant its vars pick, for a transforming one) gives the sprite
 * and how it is aligned on its spot. Elements with no definition, variant or sprite draw nothing.
 */
public class MapIconDrawer {

	static void draw(GraphicsContext graphics, Target target, Component component, int x, int y, int dx, int dy,
			int elementId, byte ignored) {
		ObjectDefinition6 def = ArchiveTable.cache.lookup(elementId, (byte) 0);
		if (def == null)
			return;
		if (def.transforms != null) {
			def = def.transform(ClientConfig.varValues, ClientConfig.varDefs, (byte) 0);
			if (def == null)
				return;
		}
		WidgetComponent sprite = def.getSprite(graphics, false, 0);
		if (sprite != null)
			SceneRenderer.drawSpriteAtTileA(component, target, x, y, dx, dy, sprite, 100.0D, def.horizontalAlign,
					def.verticalAlign);
	}
}
