/*
 * Parses a list of paired point records from a Buffer and turns them into an int table stored in a
 * slot of client.terrainLayers. The constructor fills seven parallel arrays of one shared length,
 * one entry per record. buildLayerInto and storeLayer then flatten each record into two four-int
 * rows, origin first and target second, both carrying the record's tileFlags. Static helpers
 * alongside set the scene state, clear a component's op listener, sync a widget's selected slot,
 * set the current setting and close a window.
 */
package unnamed;

import java.awt.Frame;

public class TerrainData2 {

    /**
     * All seven arrays share the length read by the constructor, and index i of each one belongs
     * to the same record.
     */
    final int[] spanY;

    final int[] spanX;

    final int[] targetY;

    final int[] tileFlags;

    final int[] targetX;

    final int[] originX;

    final int[] originY;

    /**
     * index selects the slot of client.terrainLayers that is replaced; an index beyond that array
     * throws, and the catch wraps it.
     */
    void buildLayerInto(int index, int unused) {
        try {
            // Two rows per record: row 2i holds originX, spanX, originY and tileFlags; row 2i+1
            // holds targetX, spanY, targetY and the same tileFlags. Example: 3 records give a 6×4
            // table, and 0 records give an empty one.
            int[][] terrainLayer = new int[originX.length << 1][4];
            for (int index2 = 0; index2 < originX.length; ++index2) {
                terrainLayer[2 * index2][0] = originX[index2];
                terrainLayer[2 * index2][1] = spanX[index2];
                terrainLayer[2 * index2][2] = originY[index2];
                terrainLayer[index2 * 2][3] = tileFlags[index2];
                terrainLayer[2 * index2 + 1][0] = targetX[index2];
                terrainLayer[1 + 2 * index2][1] = spanY[index2];
                terrainLayer[index2 * 2 + 1][2] = targetY[index2];
                terrainLayer[1 + 2 * index2][3] = tileFlags[index2];
            }
            // Replaces any table already in that slot.
            client.terrainLayers[index] = terrainLayer;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.y(").append(')').toString());
        }
    }

    /**
     * Builds and stores the same table as buildLayerInto, without the exception wrapping.
     */
    void storeLayer(int layer) {
        int[][] terrainLayer = new int[originX.length << 1][4];
        for (int index2 = 0; index2 < originX.length; ++index2) {
            terrainLayer[2 * index2][0] = originX[index2];
            terrainLayer[2 * index2][1] = spanX[index2];
            terrainLayer[2 * index2][2] = originY[index2];
            terrainLayer[index2 * 2][3] = tileFlags[index2];
            terrainLayer[2 * index2 + 1][0] = targetX[index2];
            terrainLayer[1 + 2 * index2][1] = spanY[index2];
            terrainLayer[index2 * 2 + 1][2] = targetY[index2];
            terrainLayer[1 + 2 * index2][3] = tileFlags[index2];
        }
        client.terrainLayers[layer] = terrainLayer;
    }

    TerrainData2(Buffer buffer) {
        try {
            // count sizes every array, so a count of 0 leaves all of them empty and the loop reads
            // nothing more.
            int count = buffer.readCount((byte) 39);
            originX = new int[count];
            spanX = new int[count];
            originY = new int[count];
            tileFlags = new int[count];
            targetX = new int[count];
            spanY = new int[count];
            targetY = new int[count];
            for (int i = 0; i < count; ++i) {
                // Each record is read in the order originX, originY, spanX, targetX, targetY,
                // spanY, tileFlags, which differs from the row layout; reordering these reads
                // would shift every later value. Coordinates are readOffset minus 5120, so a raw
                // 5120 becomes 0 and a raw 5000 becomes -120.
                originX[i] = buffer.readOffset(-84025101) - 5120;
                originY[i] = buffer.readOffset(291169414) - 5120;
                spanX[i] = buffer.readUnsignedValue((byte) -18);
                targetX[i] = buffer.readOffset(-76111515) - 5120;
                targetY[i] = buffer.readOffset(1376070829) - 5120;
                spanY[i] = buffer.readUnsignedValue((byte) -14);
                tileFlags[i] = buffer.readUnsignedValue((byte) -122);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.<init>(").append(')').toString());
        }
    }

    /**
     * Writes SessionManager.sceneState directly, just as SessionManager.setSceneState does.
     */
    static void setSceneStateFromTerrain(AuthState state, int unused) {
        try {
            SessionManager.sceneState = state;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.r(").append(')').toString());
        }
    }

    static public int lastZoneId;

    /** The setting kind the server set last (SET_SETTING); Globals.DEFAULT until then. */
    static Globals currentSetting = Globals.DEFAULT;

    /**
     * Plays the actor's movement animation for this tick: after EntityCache.updateMovement queued
     * the move of the stance (frame) on the actor's movementHandler, it is advanced one tick, as
     * ActorAnimator.animate advances the action and spot animations (nothing when no move is
     * queued, as with the standing stance).
     */
    static void applyFrame(Actor actor, int frame, int dummy) {
        AnimatorImpl movement = actor.movementHandler;
        // A null movementHandler is skipped as well.
        if (movement != null && movement.hasSound(0))
            movement.advance(1, (byte) 0);
    }

    /** Makes setting the current setting kind, as DisplaySettings.apply does for the display mode. */
    static void apply(Globals setting, int dummy) {
        currentSetting = setting;
    }

    static final void resetWidgetState(ScriptStack stack, int unused) {
        try {
            // Pops a component id from the script stack and clears its listener and the listener's
            // arguments together, so no stale arguments are left for a later listener.
            Component component = Component.getDef(stack.intStack[(stack.stackPtr -= 213589497) * -638249911]);
            component.opListener = null; // the op listener (Component.opListener)
            component.listenerArgs = null;
            // SceneHelper.invalidate runs only after both fields are null.
            SceneHelper.invalidate(component, -2132536239);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.avd(").append(')').toString());
        }
    }

    static void updateSelectedSlot(WidgetContext context, int index, int unused) {
        try {
            // A context without slotValues is left untouched.
            if (null != context.slotValues) {
                IndexedEntry entry = (IndexedEntry) LoginScreen.lookup(ModelOffsetHandler.getSupportedTypes(1371185106), index, 1322357863);
                // The entry looked up for index gives the position in slotValues; a null entry
                // throws NullPointerException, which the catch wraps.
                int number = context.slotValues[entry.getIndex((byte) 102)];
                // Only a changed value restarts the sequence. It keeps the current frame from
                // getFrame and records changeTick from currentTick, while setting the same value
                // again does nothing.
                if (number != context.sequence.getCurrent(-898145831)) {
                    context.sequence.set(number, context.sequence.getFrame(-96712041), 1446126787);
                    context.changeTick = context.currentTick * -1397941973;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.ig(").append(')').toString());
        }
    }

    public static void closeFrame(DisplayDevice frameProvider, Frame frame, int flags) {
        try {
            // The provider is released before the frame is hidden and disposed; dispose frees the
            // window's native resources.
            frameProvider.release(-415986365);
            frame.setVisible(false);
            frame.dispose();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("eb.h(").append(')').toString());
        }
    }
}
