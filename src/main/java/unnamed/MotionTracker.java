/*
 * Keeps a 3D motion vector in a Bounds, plus an integer value that moves from a start value to a
 * target value over a countdown timed with Clock.currentTimeAdjusted. A caller starts a motion
 * with resetMotion or startMotion, which record the start value, target, duration and a timestamp.
 * It then calls update or advanceMotionStep repeatedly; each call subtracts the time since the
 * previous call from the remaining countdown and blends the current value between start and
 * target. Integer fields are stored scaled by fixed multipliers, and each getter applies its own
 * multiplier on read. Several getters and setters read or write the same field.
 */
package unnamed;

public class MotionTracker extends LinkedNode2 {

    /**
     * Remaining countdown: set from the duration when a motion starts and reduced by the elapsed
     * time on each update.
     */
    int angle;
    float ratio;
    int baseValue;
    /**
     * Total duration of the current motion, used as the denominator of the blend fraction.
     */
    int targetValue;
    int targetPos;
    int scale;
    int currentPos;
    /**
     * Value of currentPos captured when a motion starts; the blend runs from this value to
     * targetPos.
     */
    int startPos;
    public Bounds motion;
    /**
     * Timestamp of the last start or update, so each update subtracts only the time since the
     * previous call.
     */
    long lastTime;

    public void setTarget(int x, int y, int z) {
        this.motion.set(x, y, z);
    }

    public void setCurrent(int value) {
        this.currentPos = value * -2015599197;
    }

    public final int getHeightOffset(int flag) {
        try {
            return (int) this.motion.y;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.s(").append(')').toString());
        }
    }

    public final int getScale() {
        return -1271597625 * this.scale;
    }

    public final int getScaleAt(int flag) {
        return -1271597625 * this.scale;
    }

    public final int getCurrentPos(byte flag) {
        return 2088760843 * this.currentPos;
    }

    public void setTargetAt(int x, int y, int z) {
        this.motion.set(x, y, z);
    }

    public void setLevel(float ratio, int flag) {
        this.ratio = ratio;
    }

    public void setPosition(int x, int y, int z, int flag) {
        try {
            this.motion.set(x, y, z);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.n(").append(')').toString());
        }
    }

    public int getTargetPos(short flag) {
        return 1230763117 * this.targetPos;
    }

    public int getAngle(int flag) {
        return 594031543 * this.angle;
    }

    public void setCurrentAt(int value, byte flag) {
        this.currentPos = -2015599197 * value;
    }

    public int getAngleValue() {
        return 594031543 * this.angle;
    }

    public final int getY(int flag) {
        try {
            return (int) this.motion.z;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.h(").append(')').toString());
        }
    }

    public final int getFootX() {
        return (int) this.motion.x;
    }

    public final int getFootY() {
        return (int) this.motion.x;
    }

    public final int getFootZ() {
        return (int) this.motion.y;
    }

    public final int getFootW() {
        return (int) this.motion.z;
    }

    public final int getFootV() {
        return (int) this.motion.z;
    }

    public final int getFootU() {
        return (int) this.motion.z;
    }

    public int getAngleCopy() {
        return 594031543 * this.angle;
    }

    /**
     * Begins a motion toward target over duration, capturing the current value as the start and
     * stamping the time last so the first update measures from here.
     */
    public void resetMotion(int target, int duration) {
        this.targetPos = 987116901 * target;
        this.startPos = -1788304487 * this.currentPos;
        this.targetValue = duration * -1593904783;
        // A target that reads back as -1 is replaced by baseValue, so the motion heads back to the
        // value the constructor started from.
        if (-1 == 1230763117 * this.targetPos)
            this.targetPos = 1335602329 * this.baseValue;
        this.angle = duration * -2142627321;
        this.lastTime = Clock.currentTimeAdjusted((byte) -26) * -4853903130653885689L;
    }

    public final int getCurrentPosCopy() {
        return this.currentPos * 2088760843;
    }

    public final int getCurrentPosAlt() {
        return this.currentPos * 2088760843;
    }

    public final int getCurrentPosAlt2() {
        return this.currentPos * 2088760843;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public int getTargetPosCopy() {
        return this.targetPos * 1230763117;
    }

    public void setRatioDirect(float ratio) {
        this.ratio = ratio;
    }

    /**
     * currentPos and targetPos both start at baseValue, so update returns at once until a motion
     * with a different target is started.
     */
    MotionTracker(int x, int y, int z, int scale, int baseValue, float ratio) {
        super();
        try {
            this.motion = new Bounds();
            this.motion.set(x, y, z);
            this.scale = scale * 699284471;
            this.baseValue = baseValue * -1794088275;
            this.currentPos = -1616231537 * this.baseValue;
            this.targetPos = 1335602329 * this.baseValue;
            this.ratio = ratio;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.<init>(").append(')').toString());
        }
    }

    public void setRatioFast(float ratio) {
        this.ratio = ratio;
    }

    public void moveTo(int x, int y, int z) {
        this.motion.set(x, y, z);
    }

    public final float getBaseValue(int flag) {
        return this.ratio;
    }

    public int getTargetCopy() {
        return 1230763117 * this.targetPos;
    }

    public int getTargetCopy2() {
        return 1230763117 * this.targetPos;
    }

    public int getTargetCopy3() {
        return 1230763117 * this.targetPos;
    }

    public int getAngleA() {
        return 594031543 * this.angle;
    }

    public int getAngleB() {
        return 594031543 * this.angle;
    }

    public void setCurrentSafe(int value) {
        this.currentPos = -2015599197 * value;
    }

    /**
     * Same steps as resetMotion, but a RuntimeException is rethrown through ErrorReporter.wrap.
     */
    public void startMotion(int target, int duration, int flag) {
        try {
            this.targetPos = 987116901 * target;
            this.startPos = -1788304487 * this.currentPos;
            this.targetValue = duration * -1593904783;
            if (-1 == 1230763117 * this.targetPos)
                this.targetPos = 1335602329 * this.baseValue;
            this.angle = duration * -2142627321;
            this.lastTime = Clock.currentTimeAdjusted((byte) 77) * -4853903130653885689L;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.t(").append(')').toString());
        }
    }

    public void moveToAlt(int x, int y, int z) {
        this.motion.set(x, y, z);
    }

    public final int getX(int flag) {
        try {
            return (int) this.motion.x;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.y(").append(')').toString());
        }
    }

    public final int getScaleCopy() {
        return -1271597625 * this.scale;
    }

    public void setCurrentAlt(int value) {
        this.currentPos = value * -2015599197;
    }

    // counts the remaining time down and blends from the start towards the target on a 0..255 scale
    public void advanceMotionStep() {
        // Returns early once the current value has reached the target; lastTime is then left
        // stale, which does no harm because starting a motion stamps it again.
        if (2088760843 * this.currentPos == 1230763117 * this.targetPos)
            return;
        long now = Clock.currentTimeAdjusted((byte) -37);
        long elapsed = now - 2781906003412550327L * this.lastTime;
        // Subtracts the time since the last call from the remaining countdown.
        this.angle = (int) (this.angle - -2142627321L * elapsed);
        // While time remains, the blend fraction is (duration - remaining) / duration scaled to
        // 0..255. For example, duration 1000 with 250 left gives 0.75 * 255 = 191.25, passed to
        // MathUtil.blendColours. A zero duration never reaches the division, because the remaining
        // time is then not positive.
        if (this.angle * 594031543 > 0)
            this.currentPos
                = (MathUtil.blendColours(1094544707 * this.startPos, 1230763117 * this.targetPos,
                        255.0F * ((float) (this.targetValue * -1159876719 - 594031543 * this.angle)
                                / (-1159876719 * this.targetValue)),
                        (byte) 0) * -2015599197);
        else
            this.currentPos = -2052611481 * this.targetPos;
        // Stores this call's time so the next call subtracts only the new interval.
        this.lastTime = -4853903130653885689L * now;
    }

    /**
     * Runs InputHandler.execute on one of the script state's two frames: secondaryData when
     * flagBool is set, primaryData otherwise.
     */
    static final void stepFrame(ScriptStack scriptState, int mask) {
        try {
            StackFrame plane;

            if (scriptState.flagBool)
                plane = scriptState.secondaryData;
            else
                plane = scriptState.primaryData;

            InputHandler.execute(plane.component, plane.spec, scriptState, -1966720629);
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.lp(").append(')').toString());
        }
    }

    static void updateFlag(ScriptStack scriptState, byte flag) {
        try {
            // Replaces the top int on the script stack with 1 or 0, leaving the stack depth
            // unchanged. The entry looked up by that int in IndexRange.entryTable is tested with
            // matches against ScriptConstants.cacheRef.
            scriptState.intStack[-638249911 * scriptState.stackPtr - 1]
                = IndexRange.entryTable.getEntry(scriptState.intStack[scriptState.stackPtr * -638249911 - 1], (byte) 2)
                  .matches(ScriptConstants.cacheRef, 1050600810) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.v(").append(')').toString());
        }
    }

    public void setCurrentBase(int value) {
        this.currentPos = value * -2015599197;
    }

    /**
     * Same countdown-and-blend step as advanceMotionStep, with any RuntimeException rethrown
     * through ErrorReporter.wrap.
     */
    public void update(byte flag) {
        try {
            if (2088760843 * this.currentPos == 1230763117 * this.targetPos)
                return;
            long now = Clock.currentTimeAdjusted((byte) -6);
            long elapsed = now - 2781906003412550327L * this.lastTime;
            this.angle = (int) (this.angle - -2142627321L * elapsed);
            if (this.angle * 594031543 > 0)
                this.currentPos
                    = (MathUtil.blendColours(1094544707 * this.startPos, 1230763117 * this.targetPos,
                            255.0F * ((float) (this.targetValue * -1159876719 - 594031543 * this.angle)
                                    / (-1159876719 * this.targetValue)),
                            (byte) 0) * -2015599197);
            else
                this.currentPos = -2052611481 * this.targetPos;
            this.lastTime = -4853903130653885689L * now;
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, new StringBuilder().append("agl.l(").append(')').toString());
        }
    }

}
