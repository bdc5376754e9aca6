package unnamed;

/**
 * Asks for components to be drawn again.
 */
public class NetworkWriter {

	/**
	 * The paths of the scripted scene by index, which its move commands (ObjectCommand) walk a
	 * spawn along: the scene archive's element section (ArchiveLoader, as SceneHelper.elements).
	 */
	static PointSequence[] elements;


	/*
	 * The kinds of actor an entity update adds (ScriptOps.createCodec), found by the id its
	 * packet carries (ArchiveTable.findById).
	 */
	static final NetworkWriter ANIMATION = new NetworkWriter(0);
	static final NetworkWriter PACKED = new NetworkWriter(1);
	static final NetworkWriter primary = ANIMATION;
	static final NetworkWriter secondary = PACKED;

	/** The kind's id on the wire, read as {@code id * 1972868869}. */
	final int id;

	NetworkWriter(int id) {
		this.id = id * -1972986419;
	}

	/**
	 * Marks the screen area of the component dirty, so that it is drawn again on the next frame.
	 * Only a component drawn on the current cycle has an area: its bounds slot and cycle are the
	 * ones that EngineFacade.drawEntities recorded.
	 */
	public static void markDirty(Component component, int dummy) {
		if (component.drawCycle == 1401932665 * client.cycle) {
			client.componentDirty[component.boundsSlot * -191013667] = true;
		}
	}

	/* The same request under the names its other callers use. */
	public static void reportMissingAsset(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void refresh(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void refreshComponent(Component component, int dummy) {
		markDirty(component, dummy);
	}

	/*
	 * Whether a menu action code is a ground item's (Constants.isMenuActionCode): the menu
	 * ordering checks it under these names.
	 */
	static boolean isTradeOp(int code, int dummy) {
		return Constants.isMenuActionCode(code);
	}

	static boolean isLowPriority(int code, int dummy) {
		return Constants.isMenuActionCode(code);
	}

	static boolean isMembers(int code, int dummy) {
		return Constants.isMenuActionCode(code);
	}

	public static void invalidate(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void refreshLayout(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void markChanged(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void invalidateComponent(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void updateComponent(Component component, int dummy) {
		markDirty(component, dummy);
	}

	public static void apply(Component component, int dummy) {
		markDirty(component, dummy);
	}
}
