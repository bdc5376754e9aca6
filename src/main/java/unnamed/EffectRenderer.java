package unnamed;

/** ComponentScanner under the name the interface drawing uses for a component's nested interface. */
public class EffectRenderer {

	/**
	 * ComponentScanner.scan: the top-level components of the interface group a component holds
	 * (its Interaction), drawn inside the component's clip at its scroll offset.
	 */
	static void drawNested(int group, int left, int top, int right, int bottom, int x, int y, int slot, int dummy) {
		ComponentScanner.scan(group, left, top, right, bottom, x, y, slot, dummy);
	}
}
