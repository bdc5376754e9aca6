package unnamed;

/** The world map's edge markers: arrows, with their labels, toward entities outside the view. */
public class MapText {

	/** FlagSet.drawNameLabel: the arrow at the screen edge pointing toward entity, and its label. */
	static void drawEdgeMarker(GraphicsContext gfx, SceneEntity entity, ObjectDefinition6 def, int dummy) {
		FlagSet.drawNameLabel(gfx, entity, def);
	}
}
