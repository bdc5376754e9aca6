package unnamed;

/**
 * The kind of a loading step (Widget2): a step only takes a parent (ZoneSource) of its own kind.
 * WidgetType gives the same values under the names Widget2 uses.
 */
public enum ZoneStatus {
	ROOT, FIXED, SCROLL, HOLDER;

	/** The kind an archive's loading reports (ComponentOwnerAdapter). */
	public static final ZoneStatus DEFAULT = ROOT;
}
