/*
 * Holds keyframes as three parallel float arrays (a start value, an end value and a span for each
 * key) and evaluates one key against a time. Every read method fills the arrays from a Buffer in
 * the same interleaved order and resets index to zero. The evaluate methods then pick the key slot
 * from index, blend that key's start and end by distance/t clamped to 0..1, and scale the result
 * by t over the span. The rewind methods move index by a fixed step, and a static helper resets
 * several pieces of shared client state in a fixed order.
 */
package unnamed;

public class FloatCurve extends CurveBase {

    /**
     * Start value of each key; it always has the same length as endKeys and spans, since all three
     * are allocated together from one keyCount.
     */
    float[] startKeys;
    /**
     * Every array access multiplies index by a fixed constant and every rewind subtracts a fixed
     * constant, so the raw field is not itself the key position.
     */
    int index;
    float[] endKeys;
    float[] spans;

    @Override
    void readKeys(Buffer buffer, int keyCount) {
        // A negative keyCount throws NegativeArraySizeException here; zero gives empty arrays,
        // after which any evaluate call throws ArrayIndexOutOfBoundsException.
        startKeys = new float[keyCount];
        endKeys = new float[keyCount];
        spans = new float[keyCount];
        index = 0;
        // Each key is stored in the buffer as start, end, span, so the three reads in each pass
        // must stay in this order.
        for (int i = 0; i < keyCount; i++) {
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
            spans[i] = buffer.readFloat((byte) -1);
        }
    }

    @Override
    void rewindBy(int count) {
        try {
            // Subtracts the fixed step and rewraps any RuntimeException with a short tag naming
            // this method.
            index -= 537404561;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alr.as(" + ')');
        }
    }

    @Override
    float evaluate(float t, float start, float end, int segmentCount) {
        try {
            // distance comes from CurveBase. A zero t gives an infinity, which the clamps turn
            // into 0 or 1, or NaN, which passes both clamps unchanged.
            float dt = distance / t;
            if (dt < 0.0F)
                dt = 0.0F;
            if (dt > 1.0F)
                dt = 1.0F;
            // Example at slot 0 with start 10, end 20 and span 8: distance 2 and t 4 give dt 0.5,
            // so the blend is 15 and the result is 15 * (4 / 8) = 7.5.
            return ((endKeys[-99097713 * index] - startKeys[-99097713 * index]) * dt + startKeys[index * -99097713]) * (t / spans[-99097713 * index]);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alr.aw(" + ')');
        }
    }

    @Override
    void readKeysWithSkip(Buffer buffer, int keyCount, int skip) {
        try {
            // Same layout and index reset as readKeys, with any RuntimeException rewrapped under
            // this method's tag.
            startKeys = new float[keyCount];
            endKeys = new float[keyCount];
            spans = new float[keyCount];
            index = 0;
            for (int i = 0; i < keyCount; i++) {
                startKeys[i] = buffer.readFloat((byte) -1);
                endKeys[i] = buffer.readFloat((byte) -1);
                spans[i] = buffer.readFloat((byte) -1);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alr.av(" + ')');
        }
    }

    @Override
    void readKeysBuffered(Buffer buffer, int keyCount) {
        startKeys = new float[keyCount];
        endKeys = new float[keyCount];
        spans = new float[keyCount];
        index = 0;
        for (int i = 0; i < keyCount; i++) {
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
            spans[i] = buffer.readFloat((byte) -1);
        }
    }

    @Override
    float evaluateClamped(float t, float start, float end) {
        // Same computation as evaluate, without the exception wrapper.
        float dt = distance / t;
        if (dt < 0.0F)
            dt = 0.0F;
        if (dt > 1.0F)
            dt = 1.0F;
        return ((endKeys[-99097713 * index] - startKeys[-99097713 * index]) * dt + startKeys[index * -99097713]) * (t / spans[-99097713 * index]);
    }

    public FloatCurve(OpHandler handler) {
        super(handler);
        try {
            // Starts at the same key slot that every read method resets to.
            index = 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alr.<init>(" + ')');
        }
    }

    @Override
    void readKeysCompact(Buffer buffer, int keyCount) {
        startKeys = new float[keyCount];
        endKeys = new float[keyCount];
        spans = new float[keyCount];
        index = 0;
        for (int i = 0; i < keyCount; i++) {
            startKeys[i] = buffer.readFloat((byte) -1);
            endKeys[i] = buffer.readFloat((byte) -1);
            spans[i] = buffer.readFloat((byte) -1);
        }
    }

    @Override
    void rewindIndexA() {
        // Same fixed step as rewindBy and the other rewind methods.
        index -= 537404561;
    }

    @Override
    void rewindIndexB() {
        index -= 537404561;
    }

    @Override
    void rewindIndexC() {
        index -= 537404561;
    }

    @Override
    void rewindIndexD() {
        index -= 537404561;
    }

    @Override
    void rewindIndexE() {
        index -= 537404561;
    }

    @Override
    float evaluateLinear(float t, float start, float end) {
        float dt = distance / t;
        if (dt < 0.0F)
            dt = 0.0F;
        if (dt > 1.0F)
            dt = 1.0F;
        return ((endKeys[-99097713 * index] - startKeys[-99097713 * index]) * dt + startKeys[index * -99097713]) * (t / spans[-99097713 * index]);
    }

    public static void resetGlobalState(byte check) {
        try {
            // The steps run in this order: flag a pending save, restore both labels from the
            // ClientFlags defaults, log out through MapUpdater, reset loading, clear the stages
            // and camera state, and switch to state 2 last.
            GameFlow.pendingSave = true;
            EntitySyncManager.debugLabel = ClientFlags.defaultDebugLabel;
            DefinitionData.label = ClientFlags.defaultLabel;
            MapUpdater.logout(false, -2046347183);
            LoadingCleanup.reset(-873710110);
            GameFlow.stages = null;
            Settings.cameraState = null;
            GameStateHandler.changeState(2, -815236565);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "alr.y(" + ')');
        }
    }

}
