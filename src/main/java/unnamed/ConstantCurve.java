package unnamed;

/**
 * Curve whose keys are fixed scales: one float per key, and the scale is the current key's value
 * whatever the distance. index picks the current key.
 */
public class ConstantCurve extends PositionValue implements ModePanel {

	float[] values = new float[0];
	int index;

	ConstantCurve(OpHandler owner) {
		super(owner);
	}

	/** Reads one float per key; the first key becomes current. */
	@Override
	void readKeys(Buffer buffer, int keyCount) {
		values = new float[keyCount];
		for (int i = 0; i < keyCount; i++)
			values[i] = buffer.readFloat(0);
		index = 0;
	}

	/** Its keys are fixed values read from the buffer and hold nothing from the npc table, so there is nothing to bring up to date. */
	@Override
	public void refresh(int dummy) {
	}

	/** Steps back count keys, stopping at the first. */
	@Override
	void rewindBy(int count) {
		index = Math.max(0, index - count);
	}

	/** The current key's value; 1 when there are no keys. */
	@Override
	float evaluate(float t, float start, float end, int segmentCount) {
		if (values.length == 0)
			return 1.0F;
		return values[Math.min(index, values.length - 1)];
	}
}
