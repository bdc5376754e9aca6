package unnamed;

/**
 * One map element SceneRenderer queues for drawing on the minimap: its index in the scene's map
 * element list (MapElementList's coordinates and element ids).
 */
public class IndexNode extends LinkedNode2 {

	/** The element's index; read as index * 1255006649. */
	public int index;

	IndexNode(int index) {
		this.index = index * 1452135561;
	}
}
