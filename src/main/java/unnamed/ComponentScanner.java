package unnamed;

/** The root interface pass the drag redraw runs (ObjectOp.clearSelectionAndRedraw). */
public class ComponentScanner {

	/**
	 * Draws the top-level components of interface group into the clip left, top, right, bottom
	 * at offset x, y (EngineFacade.drawEntities, which leaves the dragged component's array in
	 * EnumLookup.components); a group not loaded yet marks slot for redraw, or every slot when
	 * slot is -1, as Actor.playEffectOnGround does.
	 */
	static void scan(int group, int left, int top, int right, int bottom, int x, int y, int slot, int dummy) {
		if (InterfaceLoader.load(group, null, (byte) 0)) {
			EngineFacade.drawEntities(Component.groupCache[group].items, -1, left, top, right, bottom, x, y, slot, false, dummy);
		} else if (slot != -1) {
			client.renderedFlags[slot] = true;
		} else {
			for (int index = 0; index < 100; index++) {
				client.renderedFlags[index] = true;
			}
		}
	}
}
