package unnamed;

/**
 * The set-position packet: the position and its mode of the component named by the hash, then
 * the layout the position script op (ArraySorts.applyFrameState) runs.
 */
public class ComponentUpdates {

	/** Stores x (sizeZ) and y (wallKind), the one mode byte for both axes (clamped 0..5), lays out again. */
	static void setPosition(int hash, int mode, int x, int y, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.sizeZ = x * 560392429;
		component.wallKind = y * 2113339473;
		byte clamped = (byte) Math.max(0, Math.min(5, mode));
		component.interactType = clamped;
		component.wallFlag = clamped;
		NetworkWriter.invalidateComponent(component, dummy);
		ComponentSpec spec = Component.getGroup(hash);
		if (spec == null)
			return;
		ModelLoader4.placeWidget(spec, component, dummy);
		if (0 == -1959794305 * component.category)
			Input.layoutComponent(spec, component, false, dummy);
	}
}
