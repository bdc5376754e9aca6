/*
 * Abstract timer whose static factories each try to build a NanoClock and fall back to a
 * MilliClock when that construction throws. Subclasses supply the timing primitives. The measure
 * methods here combine them by reading a tick count, sleeping that many milliseconds when it is
 * positive, and then returning elapsed(time). The same class also holds static helpers that share
 * no state with the clock: a quarter-turn coordinate rotation, a coordinate hash, script-stack
 * operations that read the active frame, and a recursive walk over component arrays.
 */
package unnamed;

public abstract class Clock2 {

    public static Clock2 createDefault() {
        // Catching Throwable rather than Exception means a NanoClock that fails with an Error, not
        // just an exception, still yields a usable MilliClock.
        try {
            return new NanoClock();
        } catch (Throwable e) {
            return new MilliClock();
        }
    }

    abstract void setRate(int rate);

    /**
     * The current time in milliseconds, as Clock.currentTimeAdjusted gives it.
     */
    public static long now(int dummy) {
        return Clock.currentTimeAdjusted((byte) 0);
    }

    Clock2() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.<init>(" + ')');
        }
    }

    public static Clock2 newInstance() {
        try {
            return new NanoClock();
        } catch (Throwable e) {
            return new MilliClock();
        }
    }

    public static Clock2 createClock() {
        try {
            return new NanoClock();
        } catch (Throwable e) {
            return new MilliClock();
        }
    }

    abstract void begin();

    abstract int elapsed(long time);

    abstract void reset();

    abstract long start(int value);

    abstract long getElapsed();

    abstract long getMark();

    abstract int scale(long time);

    abstract long getTime();

    abstract long getLastTime();

    abstract long getOffset();

    abstract void stop();

    abstract long getTicks();

    /**
     * Positive tick counts from readTicks are slept (in milliseconds) before elapsed(time) is computed.
     * Zero or negative counts do not sleep.
     */
    final int measure(long time) {
        long ticks = readTicks((byte) 59);
        if (ticks > 0L) {
            ColorTables.sleep(ticks);
        }

        return this.elapsed(time);
    }

    abstract int convert(long time);

    /**
     * Same sleep-then-elapsed sequence as measure, but any RuntimeException from readTicks, the
     * sleep or elapsed is rethrown through ErrorWrapper with this method's tag.
     */
    final int measureChecked(long time) {
        try {
            long ticks = readTicks((byte) 109);
            if (ticks > 0L) {
                ColorTables.sleep(ticks);
            }

            return this.elapsed(time);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.s(" + ')');
        }
    }

    abstract long readTicks(byte dummy);

    final int measureB(long time) {
        long ticks = readTicks((byte) 121);
        if (ticks > 0L) {
            ColorTables.sleep(ticks);
        }

        return this.elapsed(time);
    }

    public static Clock2 create() {
        try {
            return new NanoClock();
        } catch (Throwable e) {
            return new MilliClock();
        }
    }

    public static int mix(int x, int y, int rotation, int dummy) {
        try {
            // Only the low two bits of rotation count, so any rotation is taken modulo 4 and
            // negative values work too: 0 gives y, 1 gives 4095 - x, 2 gives 4095 - y, 3 gives x.
            // For rotation 5 and x = 100 the quarter is 1 and the result is 3995; for rotation -1
            // the quarter is 3 and x comes back unchanged.
            int quarter = rotation & 3;
            return 0 == quarter ? y : (quarter == 1 ? 4095 - x : (quarter == 2 ? 4095 - y : x));
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.k(" + ')');
        }
    }

    /** Another name for mix: the y half of the fine-coordinate rotation (Noise.rotateFineX gives x). */
    public static int rotateFineY(int x, int y, int rotation, int dummy) {
        return mix(x, y, rotation, dummy);
    }

    static final void pushGameValue(ScriptStack state, int dummy) {
        try {
            // flagBool selects which of the two frames supplies the component; a null component
            // makes the field read throw, and the catch wraps that.
            StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
            Component component = frame.component;
            // stackPtr is advanced before indexing, and the scaled scrollX is stored at the index
            // derived from the new pointer minus one.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.scrollX * -358932851;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.pw(" + ')');
        }
    }

    static final void sync(ScriptStack state, int dummy) {
        try {
            Platform.update(1761049386);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.arr(" + ')');
        }
    }

    /**
     * Visits components whose scaled ambientLight equals parentId and that client.isHidden does
     * not hide. Category 0 entries recurse with their own componentId as the new parent, first
     * over the same array and then over their childDefs, and load the sound of any Interaction
     * stored under that id. Category 6 entries with a modelExtraId other than -1 fire their
     * OwnerState whenever it accepts the current cycleDelta and can run.
     */
    static final void refreshChildren(Component[] components, int parentId, byte dummy) {
        try {
            for (int index = 0; index < components.length; ++index) {
                Component component = components[index];
                if (component != null && parentId == component.ambientLight * 128386099 && !client.isHidden(component)) {
                    if (component.category * -1959794305 == 0) {
                        refreshChildren(components, component.componentId * 987248831, (byte) 79);
                        if (null != component.childDefs) {
                            refreshChildren(component.childDefs, component.componentId * 987248831, (byte) 39);
                        }

                        Interaction interaction = (Interaction) client.interactions.findNode(component.componentId * 987248831);
                        if (interaction != null) {
                            RegionRecord.loadSound(interaction.resourceId * 213285205, (byte) 6);
                        }
                    }

                    if (-1959794305 * component.category == 6 && -382372137 * component.modelExtraId != -1) {
                        // The OwnerState is created and set up on the first visit and kept on the
                        // component, so later passes reuse it.
                        if (null == component.ownerDef) {
                            component.ownerDef = new OwnerState();
                            component.ownerDef.setup(-382372137 * component.modelExtraId, -1813498760);
                        }

                        if (component.ownerDef.accepts(client.cycleDelta * -514755705, (byte) 113) && component.ownerDef.canRun(1966209773)) {
                            component.ownerDef.fire((short) 15023);
                        }
                    }
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.lw(" + ')');
        }
    }

    static final void runSetBoolFlag(ScriptStack state, int dummy) {
        try {
            StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
            // Hands the selected frame's component and spec, plus the whole stack state, to
            // Spell.opSetBoolFlag, which does the work.
            Spell.opSetBoolFlag(frame.component, frame.spec, state, 1558755027);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.fa(" + ')');
        }
    }

    // Integer noise hash of the coordinates, reduced to 0..255
    static final int hashCoords(int x, int y, int dummy) {
        try {
            // All arithmetic wraps on int overflow. For x = 0 and y = 0 the seed is 0, the masked
            // hash is 1376312589, shifting right by 19 gives 2625, and masking with 255 returns
            // 65.
            int seed = x + y * 57;
            seed ^= seed << 13;
            int hash = seed * (seed * seed * 15731 + 789221) + 1376312589 & 2147483647;
            return hash >> 19 & 255;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qc.g(" + ')');
        }
    }


    /**
     * ObjectDefinition3.drawTileOverlay under the name the minimap builder uses: the walls and map
     * scene of one tile, four pixels to the tile.
     */
    static void drawTile(GraphicsContext gfx, int plane, int tileX, int tileY, int screenX, int screenY, int colorNormal,
            int colorAlt, int dummy) {
        ObjectDefinition3.drawTileOverlay(gfx, plane, tileX, tileY, screenX, screenY, colorNormal, colorAlt, (byte) dummy);
    }
}
