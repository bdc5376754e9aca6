package unnamed;

/**
 * The resize packet: the base width and width mode of the component named by the id, then the
 * layout the size script op (SceneLocation.popCoordinates) runs.
 */
public class ComponentLayout {

	/** Stores the width (blockOffset) and its mode (kindFlag), clears the resolved width, lays out again. */
	static void resize(int width, int hash, int mode, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.blockOffset = width * 819325953;
		component.resolvedOffset = 0;
		component.kindFlag = (byte) Math.max(0, Math.min(4, mode));
		NetworkWriter.refreshLayout(component, dummy);
		ComponentSpec spec = Component.getGroup(hash);
		if (spec == null)
			return;
		ModelLoader4.placeWidget(spec, component, dummy);
		if (-1959794305 * component.category == 0)
			Input.layoutChildren(spec, component, false, dummy);
	}
}
