package unnamed;

/** ProgressElement.clearCaches under the name the region packet uses: the shared sprites dropped. */
public class GraphicsDefs {

	static void reset(int dummy) {
		ProgressElement.clearCaches((byte) dummy);
	}
}
