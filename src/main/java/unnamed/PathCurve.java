/*
 * Curve that moves along one of the inherited segments, chosen by index, keeping a distance along
 * it. Reading keys fills parallel start and end arrays and resets index to 0, which selects the
 * first segment and key. The advance methods add to distance and cap it at the active segment's
 * length; evaluation interpolates the active key by distance over that length, and the sampling
 * methods ask the segment for its value or 3D point at the current distance.
 */
package unnamed;

public class PathCurve extends CurveBase {

    float[] startKeys;
    float[] endKeys;
    int index;

    @Override
    void readKeys(Buffer buffer, int keyCount) {
        startKeys = new float[keyCount];
        endKeys = new float[keyCount];
        index = 0;
        for (int i = 0; i < keyCount; i++) {
            // Two floats per key, start then end; keyCount 3 consumes six floats and no span is
            // stored.
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
        }
    }

    @Override
    void rewindBy(int count) {
        try {
            // Every rewind method subtracts the same constant from index, changing which segment
            // and key are active.
            index -= 1333343701;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.as(" + ')');
        }
    }

    @Override
    float evaluate(float t, float start, float end, int segmentCount) {
        try {
            // Example: segment length 10 and distance 4 give dt 0.4; start 1 and end 6 then yield
            // 5 * 0.4 + 1 = 3. dt is not clamped, so it stays within 1 only while an advance
            // method has capped distance, and a zero length gives an infinite or NaN dt.
            float dt = distance / (segments[-1576426365 * index].length());
            return (endKeys[-1576426365 * index] - startKeys[index * -1576426365]) * dt + startKeys[index * -1576426365];
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.aw(" + ')');
        }
    }

    @Override
    public float getCurrentValue() {
        return segments[index * -1576426365].valueAt(distance);
    }

    /**
     * The int parameter shadows the field; the segment comes from this.index, not from the
     * argument.
     */
    @Override
    public Bounds samplePoint(int index) {
        try {
            Bounds origin = Bounds.create();
            // pointAt must return at least three values, copied as x, y, z and narrowed to float.
            double[] point = segments[-1576426365 * this.index].pointAt(distance);
            origin.x = (float) point[0];
            origin.y = (float) point[1];
            origin.z = (float) point[2];
            return origin;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.h(" + ')');
        }
    }

    @Override
    public double[] samplePoints(byte check) {
        try {
            // Returns the array from pointAt directly rather than wrapping it in a Bounds.
            return segments[-1576426365 * index].pointAt(distance);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.k(" + ')');
        }
    }

    @Override
    void readKeysBuffered(Buffer buffer, int count) {
        startKeys = new float[count];
        endKeys = new float[count];
        index = 0;
        for (int i = 0; i < count; i++) {
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
        }
    }

    @Override
    public float getCurrentLength(byte check) {
        try {
            // getCurrentLength, getCurrentValue, getCurrentProgress and getRemaining all return
            // the segment's valueAt at the current distance.
            return segments[index * -1576426365].valueAt(distance);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.o(" + ')');
        }
    }

    @Override
    void readKeysWithSkip(Buffer buffer, int keyCount, int skip) {
        try {
            startKeys = new float[keyCount];
            endKeys = new float[keyCount];
            index = 0;
            for (int i = 0; i < keyCount; i++) {
                startKeys[i] = buffer.readFloat((byte) -1);
                endKeys[i] = buffer.readFloat((byte) -1);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.av(" + ')');
        }
    }

    @Override
    float evaluateClamped(float t, float start, float end) {
        float dt = distance / (segments[-1576426365 * index].length());
        return (endKeys[-1576426365 * index] - startKeys[index * -1576426365]) * dt + startKeys[index * -1576426365];
    }

    @Override
    void advanceOverflow(float amount, float elapsed, int mode) {
        try {
            // Only the upper end is capped: length 10, distance 9 and amount 3 leave distance at
            // 10, while a negative amount lowers distance with no floor.
            distance += amount;
            if (distance > segments[-1576426365 * index].length())
                distance = segments[-1576426365 * index].length();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.ap(" + ')');
        }
    }

    @Override
    void rewindIndexE() {
        index -= 1333343701;
    }

    @Override
    void rewindIndexC() {
        index -= 1333343701;
    }

    @Override
    void rewindIndexA() {
        index -= 1333343701;
    }

    @Override
    void rewindIndexB() {
        index -= 1333343701;
    }

    @Override
    float evaluateLinear(float t, float start, float end) {
        float dt = distance / (segments[-1576426365 * index].length());
        return (endKeys[-1576426365 * index] - startKeys[index * -1576426365]) * dt + startKeys[index * -1576426365];
    }

    @Override
    public Bounds sampleCurrentPoint() {
        Bounds origin = Bounds.create();
        double[] point = segments[-1576426365 * index].pointAt(distance);
        origin.x = (float) point[0];
        origin.y = (float) point[1];
        origin.z = (float) point[2];
        return origin;
    }

    /**
     * Samples at the current distance, exactly as sampleCurrentPoint does.
     */
    @Override
    public Bounds sampleStartPoint() {
        Bounds origin = Bounds.create();
        double[] point = segments[-1576426365 * index].pointAt(distance);
        origin.x = (float) point[0];
        origin.y = (float) point[1];
        origin.z = (float) point[2];
        return origin;
    }

    @Override
    public float getCurrentProgress() {
        return segments[index * -1576426365].valueAt(distance);
    }

    @Override
    public float getRemaining() {
        return segments[index * -1576426365].valueAt(distance);
    }

    @Override
    public double[] sampleAll() {
        return segments[-1576426365 * index].pointAt(distance);
    }

    @Override
    public float getDistance(int check) {
        try {
            // Returns the inherited distance unchanged; getPosition does the same without the
            // wrapper.
            return distance;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.at(" + ')');
        }
    }

    @Override
    void advanceBy(float amount, float elapsed) {
        // Same cap as advanceOverflow, checked against the active segment after each addition.
        distance += amount;
        if (distance > segments[-1576426365 * index].length())
            distance = segments[-1576426365 * index].length();
    }

    @Override
    void rewindIndexD() {
        index -= 1333343701;
    }

    @Override
    void advanceSmooth(float amount, float elapsed) {
        distance += amount;
        if (distance > segments[-1576426365 * index].length())
            distance = segments[-1576426365 * index].length();
    }

    @Override
    public float getPosition() {
        return distance;
    }

    public PathCurve(OpHandler handler) {
        super(handler);
        try {
            // index starts at 0 until keys are read or a rewind method changes it.
            index = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alt.<init>(" + ')');
        }
    }

    @Override
    void advanceClamped(float amount, float elapsed) {
        distance += amount;
        if (distance > segments[-1576426365 * index].length())
            distance = segments[-1576426365 * index].length();
    }

    @Override
    void readKeysCompact(Buffer buffer, int keyCount) {
        // Same layout as readKeys: a start and an end float per key, with index reset to 0.
        startKeys = new float[keyCount];
        endKeys = new float[keyCount];
        index = 0;
        for (int i = 0; i < keyCount; i++) {
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
        }
    }
}
