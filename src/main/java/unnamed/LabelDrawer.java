package unnamed;

/** Draws the name of a world map element: FlagSet.drawNameplate under the name the map drawing uses. */
public class LabelDrawer {

	static void drawLabel(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int textX, int textY,
			int textHeight, int textWidth, int dummy) {
		FlagSet.drawNameplate(gfx, entity, def, textX, textY, textHeight, textWidth);
	}
}
