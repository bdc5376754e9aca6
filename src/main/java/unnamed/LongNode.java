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
	 * A model packet: the model offsets and the third angle (modelOffsetX, modelOffsetY,
	 * modelAngleZ, decoded for category 6) of the component named by the hash; it is redrawn.
	 */
	static void setRotation(int hash, int offsetX, int offsetY, int angleZ, int dummy) {
		Component component = Component.getDef(hash);
		if (component == null)
			return;
		component.modelOffsetX = offsetX * -743738761;
		component.modelOffsetY = offsetY * 480763673;
		component.modelAngleZ = angleZ * -674821181;
		NetworkWriter.refreshComponent(component, dummy);
	}
}
