package unnamed;

/** The metrics of the font the map labels are drawn with at the current zoom. */
public class FontState {

	static TextMetrics activeMetrics;
}
