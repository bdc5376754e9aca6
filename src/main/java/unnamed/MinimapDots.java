package unnamed;

/**
 * The minimap's dot sprites (the "mapdots" sprite group), loaded with the other minimap sprites:
 * one per kind of thing marked (ground items, npcs, players and so on).
 */
public class MinimapDots {

	static WidgetComponent[] sprites;
}
