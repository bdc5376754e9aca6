package unnamed;

/**
 * A location of the world list (where a group of worlds is hosted): its flag and name. The flag
 * is kept encoded; read it as flag * 105911585.
 */
public class WorldLocation {

	int flag;
	String name;
}
