package unnamed;

/** The messages reported when a toolkit fails to start (AnimationFrame's renderer switch). */
public class RendererError {

	static final String modeOneFailed = "Toolkit 1 could not be started";
	static final String modeThreeFailed = "Toolkit 3 could not be started";
}
