package unnamed;

/**
 * The minimap's walk destination flag sprites (the "mapflag" sprite group), loaded with the other
 * minimap sprites; the minimap draws one at the flag's tile (SceneRenderer.cameraX/cameraY).
 */
public class DestinationFlag {

	static WidgetComponent[] sprites;
}
