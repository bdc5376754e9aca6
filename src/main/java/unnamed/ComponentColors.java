package unnamed;

/**
 * The server's set-colour packet on an interface component given by its packed id: the RGB colour
 * goes where the definition decodes a text, rectangle or line component's colour (animIndex), and
 * the component is refreshed.
 */
public class ComponentColors {

	static void setColor(int colour, int packedId, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.animIndex = colour * -1193037289;
		NetworkWriter.invalidate(component, dummy);
	}
}
