/*
 * Matches a stored tile pair against a list of DataReader objects: any non-null reader whose two
 * read values equal the pair is a match. Three static factories read the pair from a Buffer as two
 * ints, x first, and the three interface checks share one loop. Static script operations on
 * ScriptStack follow.
 */
package unnamed;

public class RegionPredicate implements InteractionChecker {
    /**
     * Stored as x times a fixed constant; the checks multiply it by a second constant before
     * comparing.
     */
    final int tileX;
    final int tileY;
    
    /**
     * Reads x, then y, as ints; decodeRegion and parseRegion are identical.
     */
    static RegionPredicate readRegion(final Buffer buffer) {
        final int i = buffer.readInt(275397242);
        final int j = buffer.readInt(275397242);
        return new RegionPredicate(i, j);
    }
    
    @Override
    public boolean matchesAny(final Task2 player, final DataReader[] readers, final int count, final InputHandler3 input, final byte b) {
        try {
            // Scans at most count readers and stops at the array's end, so a count above
            // readers.length reads no further; null slots are skipped.
            for (int i = 0; i < count && i < readers.length; ++i) {
                final DataReader reader = readers[i];
                if (null != reader) {
                    // Because of &&, readIntSkip is only called when the readIntAlt value matched
                    // tileX.
                    if (reader.readIntAlt(-1127680618) == -528389579 * this.tileX && reader.readIntSkip(1369554452) == 606076027 * this.tileY) {
                        return true;
                    }
                }
            }
            return false;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.y(" + ')');
        }
    }
    
    RegionPredicate(final int x, final int y) {
        try {
            this.tileX = x * -837150691;
            this.tileY = y * -259751245;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.<init>(" + ')');
        }
    }
    
    static RegionPredicate decodeRegion(final Buffer buffer) {
        final int i = buffer.readInt(275397242);
        final int j = buffer.readInt(275397242);
        return new RegionPredicate(i, j);
    }
    
    @Override
    public boolean isMatchAt(final Task2 player, final DataReader[] readers, final int count, final InputHandler3 input) {
        for (int i = 0; i < count && i < readers.length; ++i) {
            final DataReader reader = readers[i];
            if (null != reader) {
                if (reader.readIntAlt(-231688994) == -528389579 * this.tileX && reader.readIntSkip(2056739581) == 606076027 * this.tileY) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public boolean isMatchWithin(final Task2 player, final DataReader[] readers, final int count, final InputHandler3 input) {
        for (int i = 0; i < count && i < readers.length; ++i) {
            final DataReader reader = readers[i];
            if (null != reader) {
                if (reader.readIntAlt(-1926288940) == -528389579 * this.tileX && reader.readIntSkip(-1537960893) == 606076027 * this.tileY) {
                    return true;
                }
            }
        }
        return false;
    }
    
    static RegionPredicate parseRegion(final Buffer buffer) {
        final int i = buffer.readInt(275397242);
        final int j = buffer.readInt(275397242);
        return new RegionPredicate(i, j);
    }
    
    static final void runCloseInterface(final ScriptStack stack, final int n) {
        try {
            final int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // The upper 16 bits of componentId select the group in Component.groupCache.
            Spell.opSetBoolFlag(Bits.getComponent(componentId, 585821063), Component.groupCache[componentId >> 16], stack, -1504305425);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.fb(" + ')');
        }
    }
    
    static final void pushSpriteProperty(final ScriptStack stack, final int n) {
        try {
            final int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // The registry entry's value goes onto the object stack, not the int stack.
            stack.objStack[(stack.localPtr -= 169353371) * -1728759187 - 1] = StackFrame.registry.lookup(id, (byte)0).getValue((byte)(-37));
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.afj(" + ')');
        }
    }
    
    /**
     * Takes width, height and distance from three consecutive stack slots and sets the camera's
     * horizontal and vertical field of view, in radians.
     */
    static final void setCameraFov(final ScriptStack stack, final int n) throws LogoutException {
        try {
            stack.stackPtr -= 640768491;
            final int width = stack.intStack[-638249911 * stack.stackPtr];
            final int height = stack.intStack[1 + -638249911 * stack.stackPtr];
            final int distance = stack.intStack[2 + -638249911 * stack.stackPtr];
            // field-of-view angles from the view size and its distance
            final float fovX = (float)(2.0 * Math.atan(width / 2.0f / distance));
            // Example: height 512 and distance 256 give 2 * atan(1), about 1.571 radians. A
            // positive size with distance 0 does not throw: float division gives infinity, and the
            // angle becomes pi.
            final float fovY = (float)(2.0 * Math.atan(height / 2.0f / distance));
            GameContext.camera.setFov(fovX, fovY, -1564873272);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.akr(" + ')');
        }
    }
    
    static final void resetCamera(final ScriptStack stack, final int n) {
        try {
            // Nothing on the stack is read or written here.
            PlayerState2.clearCaches(1056119389);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tw.awr(" + ')');
        }
    }
}
