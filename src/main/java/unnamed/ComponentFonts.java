package unnamed;

/**
 * The server's set-font packet on an interface component given by its packed id: the font id goes
 * where the text component's definition decodes it (animId, the category 4 font), and the component
 * is refreshed.
 */
public class ComponentFonts {

	static void setFont(int fontId, int packedId, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.animId = fontId * 1942786023;
		NetworkWriter.invalidate(component, dummy);
	}
}
