package unnamed;

/**
 * The world map's overview panel, kept as a sprite so that it is drawn again only when the panel
 * changes size or a reset clears it (null).
 */
final class OverviewCache {

	private OverviewCache() {
	}

	static WidgetComponent sprite;
}
