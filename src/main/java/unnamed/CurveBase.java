package unnamed;

/**
 * The eye of a scripted camera ({@link OpHandler#view}): where the camera stands and the scale it
 * projects with, moved along by a curve each frame. It is decoded from the camera's update
 * stream: a start point, the path segments and the keys of the subclass. distance is how far the
 * curve has run, in the same units as the segments' lengths.
 */
public abstract class CurveBase {

	final OpHandler owner;
	/** Where the eye stands when there is no path. */
	final Bounds origin = new Bounds();
	/** The path, one polyline per key; empty until decoded. */
	CurveSegment[] segments = new CurveSegment[0];
	/** How far along the curve the eye has moved. */
	float distance;
	/** Time the keys span; the scale is evaluated over it. */
	float duration;
	int keyCount;
	boolean decoded;

	CurveBase(OpHandler owner) {
		this.owner = owner;
	}

	/** Reads keyCount keys of the subclass. */
	abstract void readKeys(Buffer buffer, int keyCount);

	/** Steps back to the previous key. */
	abstract void rewindBy(int count);

	/** The scale at distance, over a span t, between start and end. */
	abstract float evaluate(float t, float start, float end, int segmentCount);

	void readKeysBuffered(Buffer buffer, int keyCount) {
		readKeys(buffer, keyCount);
	}

	void readKeysCompact(Buffer buffer, int keyCount) {
		readKeys(buffer, keyCount);
	}

	void readKeysWithSkip(Buffer buffer, int keyCount, int skip) {
		readKeys(buffer, keyCount);
	}

	void rewindIndexA() {
		rewindBy(1);
	}

	void rewindIndexB() {
		rewindBy(1);
	}

	void rewindIndexC() {
		rewindBy(1);
	}

	void rewindIndexD() {
		rewindBy(1);
	}

	void rewindIndexE() {
		rewindBy(1);
	}

	float evaluateClamped(float t, float start, float end) {
		return evaluate(t, start, end, keyCount);
	}

	float evaluateLinear(float t, float start, float end) {
		return evaluate(t, start, end, keyCount);
	}

	/** Moves the eye amount further along; elapsed is the frame time. */
	void advanceBy(float amount, float elapsed) {
		distance += amount;
	}

	void advanceClamped(float amount, float elapsed) {
		advanceBy(amount, elapsed);
	}

	void advanceSmooth(float amount, float elapsed) {
		advanceBy(amount, elapsed);
	}

	void advanceOverflow(float amount, float elapsed, int mode) {
		advanceBy(amount, elapsed);
	}

	/**
	 * Reads the start point (three floats), a duration (float), the segment count (one byte) and
	 * each segment, then the key count (one byte) and the keys. The eye starts again at distance 0.
	 */
	public void decode(Buffer buffer, int ignored) {
		origin.decode(buffer);
		duration = buffer.readFloat(0);
		int count = buffer.readUnsignedByte(0);
		segments = new CurveSegment[count];
		for (int i = 0; i < count; i++)
			segments[i] = CurveSegment.decode(buffer);
		keyCount = buffer.readUnsignedByte(0);
		readKeys(buffer, keyCount);
		distance = 0.0F;
		decoded = true;
	}

	/** Per-frame step: the eye moves on by the frame's tempo. */
	public void drawLayer(float tempo, int[][][] heights, CollisionMap collisionMap, int plane, int layer, byte ignored) {
		if (decoded)
			advanceBy(tempo, tempo);
	}

	/** True once the curve has been decoded, so it has a point to give. */
	public boolean isVisible(int ignored) {
		return decoded;
	}

	/** A new copy of the eye position; the caller releases it. */
	public Bounds getTile(int ignored) {
		return sampleCurrentPoint();
	}

	/** The eye position as x, y, z. */
	public double[] getMatrix(byte ignored) {
		return samplePoints(ignored);
	}

	/** The projection scale at the current distance; 1 with no keys. */
	public float getScale(byte ignored) {
		return getCurrentValue();
	}

	/**
	 * Puts the eye position into utils, relative to the camera origin x, y: x and y along the
	 * ground, z (negated, up is negative) as the height.
	 */
	public void paintAt(MiscUtils utils, int x, int y, byte ignored) {
		Bounds eye = getTile(0);
		utils.xCoord = ((int) eye.x - x) * 67231039;
		utils.zCoord = ((int) eye.y - y) * 479987763;
		utils.yCoord = (int) -eye.z * 2147079985;
		eye.release();
	}

	public float getCurrentValue() {
		if (keyCount == 0)
			return 1.0F;
		return evaluate(duration, 0.0F, 1.0F, keyCount);
	}

	public float getCurrentLength(byte ignored) {
		return getCurrentValue();
	}

	public float getCurrentProgress() {
		return getCurrentValue();
	}

	/** How much of the duration is left. */
	public float getRemaining() {
		return duration - distance;
	}

	public float getDistance(int ignored) {
		return distance;
	}

	public float getPosition() {
		return distance;
	}

	public Bounds sampleCurrentPoint() {
		return Bounds.copy(origin);
	}

	public Bounds samplePoint(int index) {
		return sampleCurrentPoint();
	}

	public Bounds sampleStartPoint() {
		return Bounds.copy(origin);
	}

	public double[] samplePoints(byte ignored) {
		Bounds eye = sampleCurrentPoint();
		double[] point = { eye.x, eye.y, eye.z };
		eye.release();
		return point;
	}

	public double[] sampleAll() {
		return samplePoints((byte) 0);
	}
}
