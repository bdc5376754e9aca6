package unnamed;

/**
 * One header of the SceneDatabase entry table: a name and a size, read as size * 105911585.
 */
public class EntryHeader {
	public String name;
	public int size;
}
