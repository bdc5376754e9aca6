package unnamed;

/** Reads the ground y of a world coordinate held in a ScriptRunner (its z field; its y is the height). */
public class BitmaskTable {

	/** The coordinate's second axis along the ground. */
	static int getY(ScriptRunner coord, int dummy) {
		return coord.z * 1385314993;
	}

	/** SceneDatabase.readEntryTable under the name the slot-table decoder (EntityCache.decode) reads the table section by. */
	static void model(Buffer buffer, int dummy) {
		SceneDatabase.readEntryTable(buffer);
	}
}
