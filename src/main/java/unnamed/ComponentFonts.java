package unnamed;

/**
 * The set-font packet: what the font script op (ThreadedStreamBuffer.dispatchOp) does to the
 * component named by the hash, without the script's change report.
 */
public class ComponentFonts {

	/** Stores the font id (animId, read for text components) and redraws. */
	static void setFont(int font, int hash, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.animId = font * 1942786023;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
