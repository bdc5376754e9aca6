package unnamed;

/**
 * Another name for MovementUtils, the holder of mainApplet.
 */
public class CharUtil3 extends MovementUtils {

	CharUtil3() throws Throwable {
		throw new Error();
	}
}
