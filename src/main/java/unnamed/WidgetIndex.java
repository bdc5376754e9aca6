package unnamed;

/**
 * Font metrics as the world map loads them for its label fonts: the same as the shared font
 * loader's loadMetrics (the metrics of the font with this id in the archive).
 */
public class WidgetIndex {

	static ResultProvider loadMetrics(ResourceCache2 metricsArchive, int id, int dummy) {
		return ScriptOpcodes2.fontLoader.loadMetrics(metricsArchive, id, dummy);
	}
}
