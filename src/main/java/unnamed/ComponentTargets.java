package unnamed;

/**
 * The component value and target packets.
 */
public class ComponentTargets {
	/** The target the server last set (-1 when cleared) and its packed widget id (-1 too). */
	static int targetHash = -1;
	static int targetWidget = -1;

	/** Stores the value of the component named by the hash (selectId, as the value script op InteractionQueue.setElementValue does). */
	static void setValue(int value, int hash, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.selectId = value * 778493523;
		NetworkWriter.refreshComponent(component, dummy);
	}

	/** Keeps the target the packet names; 255 on the wire (-1) clears both. */
	static void setTarget(int hash, int packedWidgetId, int dummy) {
		targetHash = hash;
		targetWidget = packedWidgetId;
	}
}
