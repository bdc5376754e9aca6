package unnamed;

/**
 * Two server packets that give the interfaces a value: the current target pair (a target id and
 * the packed widget id it points at, both -1 when cleared) and a component's element value.
 */
public class ComponentTargets {

	/** The target id the server last sent, -1 for none. */
	public static int target = -1;
	/** The packed widget id that goes with target, -1 for none. */
	public static int targetWidget = -1;

	/** Stores the target pair the server sent (the packet maps its 255 to -1 for both). */
	static void setTarget(int target, int widget, int dummy) {
		ComponentTargets.target = target;
		ComponentTargets.targetWidget = widget;
	}

	/**
	 * Sets the component's element value, the field the element value script op pops into
	 * (InteractionQueue.setElementValue), and refreshes the component.
	 */
	static void setValue(int value, int packedId, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.selectId = value * 778493523;
		NetworkWriter.invalidate(component, dummy);
	}
}
