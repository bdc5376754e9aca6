package unnamed;

/** Reads the ground y of a world coordinate held in a ScriptRunner (its z field; its y is the height). */
public class BitmaskTable {

	/** The coordinate's second axis along the ground. */
	static int getY(ScriptRunner coord, int dummy) {
		return coord.z * 1385314993;
	}
}
