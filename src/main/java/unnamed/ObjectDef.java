package unnamed;

/**
 * The range and delay settings a sound emitter of preset 31 takes from its object id: the
 * distance range it is heard over and the range of delays between plays. The layout is this
 * client's own (no decoder in the client shows it): opcode 1 range (two unsigned shorts, min and
 * max), opcode 2 delay (two unsigned shorts, min and max), 0 ends.
 */
public class ObjectDef {
	/** Read as rangeMin * -307272545. */
	public int rangeMin;
	/** Read as rangeMax * 1259535567. */
	public int rangeMax;
	/** Read as delayMin * -585667043. */
	public int delayMin;
	/** Read as delayMax * 1017685915. */
	public int delayMax;

	void decode(Buffer buffer, int dummy) {
		for (;;) {
			int opcode = buffer.readUnsignedByte(275397242);
			if (opcode == 0) {
				return;
			}
			if (opcode == 1) {
				rangeMin = buffer.readUnsignedShort(432401741) * -679168161;
				rangeMax = buffer.readUnsignedShort(432401741) * 2013563439;
			} else if (opcode == 2) {
				delayMin = buffer.readUnsignedShort(432401741) * -1447508939;
				delayMax = buffer.readUnsignedShort(432401741) * -551524717;
			}
		}
	}

	/**
	 * Script op: gives component the model render mode the script chose (BETA or GAMMA) and
	 * marks it for redraw. spec and stack are not read.
	 */
	static void applyTarget(Component component, ComponentSpec spec, ScriptStack stack, WidgetRenderer mode, int dummy) {
		component.modelLoader = mode;
		NetworkWriter.invalidate(component, dummy);
	}

	/** The same as applyTarget, for a component named by id. */
	static void runComponentOp(Component component, ComponentSpec spec, ScriptStack stack, WidgetRenderer mode, int dummy) {
		applyTarget(component, spec, stack, mode, dummy);
	}
}
