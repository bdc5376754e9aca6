package unnamed;

/**
 * The npc menu entry functions, and the camera's x position in scene units (512 a tile), read
 * * -1806483267 and written * -2052408683; Position.cameraZ and ConstantsHolder.cameraY hold the
 * other two axes.
 */
public class MenuOps {

	static int cameraX;

	/** The packet whose payload is a region rebuild (TaskKind.REBUILD), as the login reply tests it. */
	static final Container REBUILD = Container.REBUILD_NOTICE;

	/**
	 * Adds the menu entries of an npc under the pointer; when it stands on another plane than the
	 * local player, its spell and action entries are left out. Constants.addPlayerMenuEntries
	 * does the work.
	 */
	static void appendEntries(Npc npc, boolean otherPlane, int dummy) {
		Constants.addPlayerMenuEntries(npc, otherPlane);
	}

	/** As appendEntries, through Constants.addPlayerMenuActions. */
	static void addNpcEntries(Npc npc, boolean otherPlane, int dummy) {
		Constants.addPlayerMenuActions(npc, otherPlane);
	}

	/**
	 * The active component's form of the op whose setter is ViewBounds.processStringOperand: pops a
	 * hook's argument string into the component's cachedArgs.
	 */
	static void handleFromStack(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ViewBounds.processStringOperand(component, spec, stack, (byte) dummy);
	}

	/**
	 * The popped-id form of the op whose active-component form is CharMapper.mapChars (both pass
	 * the same dummy, 215631485): ClientScriptOps.setCycleCount (the uncalled setter whose tag,
	 * vf.ee, sits by the ops' sj.ef and vn.eu), the item sprite's outline level.
	 */
	static void openMenu(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
		ClientScriptOps.setCycleCount(component, spec, stack, dummy);
	}
}
