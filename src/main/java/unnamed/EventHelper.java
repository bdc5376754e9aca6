package unnamed;

/**
 * A set of changes to a clan record, as the change records that make it up refer to it: the clan
 * var types their values are read and keyed against (definitions and store are the two names the
 * records use for them).
 */
public class EventHelper {

	final DefinitionSource definitions;
	final DefinitionSource store;

	EventHelper(DefinitionSource varTypes) {
		this.definitions = varTypes;
		this.store = varTypes;
	}

	/**
	 * Readies a canvas for a native renderer: AWT must not paint over the surface the renderer
	 * draws. A canvas not yet shown has no native surface, so no context can be made on it.
	 */
	static void prepareCanvas(java.awt.Canvas canvas, int dummy) {
		if (!canvas.isDisplayable())
			throw new IllegalStateException("canvas not displayable");
		canvas.setIgnoreRepaint(true);
	}
}
