package unnamed;

/**
 * Curve whose keys each hold a start and an end scale (two floats); the scale moves in a straight
 * line from start to end as the distance runs over the time span asked for. index picks the
 * current key.
 */
public class LinearCurve extends CurveBase {

	float[] startKeys = new float[0];
	float[] endKeys = new float[0];
	int index;

	LinearCurve(OpHandler owner) {
		super(owner);
	}

	/** Reads start and end per key; the first key becomes current. */
	@Override
	void readKeys(Buffer buffer, int keyCount) {
		startKeys = new float[keyCount];
		endKeys = new float[keyCount];
		for (int i = 0; i < keyCount; i++) {
			startKeys[i] = buffer.readFloat(0);
			endKeys[i] = buffer.readFloat(0);
		}
		index = 0;
	}

	/** Steps back count keys, stopping at the first. */
	@Override
	void rewindBy(int count) {
		index = Math.max(0, index - count);
	}

	/**
	 * The current key's start-to-end scale at distance / t, clamped to 0..1; 1 when there are no
	 * keys. With start 2, end 6 and half the span run, the result is 4.
	 */
	@Override
	float evaluate(float t, float start, float end, int segmentCount) {
		if (startKeys.length == 0)
			return 1.0F;
		int key = Math.min(index, startKeys.length - 1);
		float progress = t == 0.0F ? 1.0F : distance / t;
		if (progress < 0.0F)
			progress = 0.0F;
		if (progress > 1.0F)
			progress = 1.0F;
		return startKeys[key] + (endKeys[key] - startKeys[key]) * progress;
	}
}
