package unnamed;

/**
 * The set-colour packet: what the colour script op (CharIndex.popStackTask) does to the
 * component named by the hash, without the script's change report.
 */
public class ComponentColors {

	/** Stores the colour (color, the colour of text and rectangle components) and redraws. */
	static void setColor(int color, int hash, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.color = -1193037289 * color;
		NetworkWriter.refresh(component, dummy);
	}
}
