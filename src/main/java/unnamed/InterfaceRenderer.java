package unnamed;

/**
 * The red of the screen tint's colour before its last change, where a fade to the new colour
 * starts; stored so that reading it * -1565676901 gives the value.
 */
public class InterfaceRenderer {

	static int previousRed;
}
