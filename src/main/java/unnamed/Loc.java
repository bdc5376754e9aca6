package unnamed;

/**
 * A location in the scene as the map functions and the minimap see it: its type id, its
 * orientation and its shape. Every Loadable is one.
 */
public interface Loc {

	int getId(int dummy);

	int getOrientation(int dummy);

	int getShape(int dummy);
}
