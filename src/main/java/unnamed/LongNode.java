package unnamed;

/**
 * A hash table node holding one long, read as value * -4420400623104218085L.
 */
public class LongNode extends LinkedNode2 {
	public long value;

	public LongNode(long value) {
		this.value = value * 3979760423199100435L;
	}

	/** Takes the node out of its table. */
	public void unlink(int unused) {
		unlinkIfLinked((byte) 0);
	}

	/**
	 * Places a model component's model (packed id): its offsets and its third angle (modelOffsetX,
	 * modelOffsetY, modelAngleZ as the definition decodes them), as the set-item packet does with
	 * the item's view after WidgetDef.setModel.
	 */
	static void setRotation(int packedId, int offsetX, int offsetY, int angleZ, int dummy) {
		Component component = Component.getDef(packedId);
		if (component == null)
			return;
		component.modelOffsetX = offsetX * -743738761;
		component.modelOffsetY = offsetY * 480763673;
		component.modelAngleZ = angleZ * -674821181;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
