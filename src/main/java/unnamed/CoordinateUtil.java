package unnamed;

/** Reads the parts of a world coordinate held in a ScriptRunner. */
public class CoordinateUtil {

	/** The coordinate's x, along the ground. */
	static int getX(ScriptRunner coord, int dummy) {
		return coord.x * 1172558139;
	}
}
