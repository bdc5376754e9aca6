package unnamed;

/**
 * What a component lets the player do with it: its events mask (primary) and its target param
 * (secondary, -1 when none). A component's definition gives its own (Component.events); the
 * server can override them per component and child slot, keyed (id << 32) + slot in
 * client.componentEvents, and client.getComponentSettings picks the one in force.
 * <p>
 * Mask layout: bit 0 the continue option, bits 1 to 10 ops 0 to 9, bits 11 to 17 the target
 * mask, bits 18 to 20 the drag depth, bit 21 drop target, bit 22 use as target, bit 23 the
 * default option.
 */
public class ComponentEvents extends LinkedNode2 {
	/** No events and no target param. */
	public static final ComponentEvents EMPTY = new ComponentEvents(0, -1);

	/** The events mask, read as primary * 2109501953. */
	public int primary;
	/** The target param, read as secondary * -1548104869. */
	public int secondary;

	public ComponentEvents(int primary, int secondary) {
		this.primary = primary * -586707455;
		this.secondary = secondary * -676762413;
	}

	int mask() {
		return primary * 2109501953;
	}

	/** The events mask as a whole. */
	int readValue(int dummy) {
		return mask();
	}

	/** Whether the continue option is shown. */
	boolean hasContinueOption(int dummy) {
		return (mask() & 0x1) != 0;
	}

	/** Whether op index (0 to 9) is enabled. */
	boolean isSet(int index, int dummy) {
		return (mask() >> index + 1 & 0x1) != 0;
	}

	boolean isActionEnabled(int index, int dummy) {
		return isSet(index, dummy);
	}

	boolean isFlagged(int index, int dummy) {
		return isSet(index, dummy);
	}

	/** The target mask (SyncBase.test). */
	int getOpMask(int dummy) {
		return SyncBase.test(mask(), dummy);
	}

	int getActionMask(int dummy) {
		return getOpMask(dummy);
	}

	int getOptionMask(int dummy) {
		return getOpMask(dummy);
	}

	/** Whether the component can be dragged: a drag depth other than 0. */
	boolean isDraggable(int dummy) {
		return (mask() >> 18 & 0x7) != 0;
	}

	/** Whether dragged components can be dropped on this one. */
	boolean hasFlag(int dummy) {
		return (mask() >> 21 & 0x1) != 0;
	}

	/** Whether a targeting mode can be used on this component. */
	boolean isTargetable(int dummy) {
		return (mask() >> 22 & 0x1) != 0;
	}

	/** Whether the default option (the component's actionName) is shown. */
	boolean hasDefaultOption(int dummy) {
		return (mask() >> 23 & 0x1) != 0;
	}

	/** Takes the node out of its table. */
	public void unlink(int unused) {
		unlinkIfLinked((byte) 0);
	}
}
