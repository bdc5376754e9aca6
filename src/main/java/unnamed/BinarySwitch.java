/*
 * Keeps a two-state script setting, 0 or 1, in the offset field inherited from ScriptOperand.
 * applyResult and writeValue store a value, and the getters all read that field through one
 * multiplier. The clamp methods pull anything outside 0..1 back to readValue's default of 1.
 * readStatus, readIndex, isEnabled and isActive all turn on one RequestWorker.check of the primary
 * setting's state, and the static scriptArrayLength is a script op that counts an enum's values
 * under a string key.
 */
package unnamed;

public class BinarySwitch extends ScriptOperand {
    public static final int VALUE_OFF = 0;
    public static final int VALUE_ON = 1;

    /**
     * Every getter below reads the same field with the same multiplier, so they all return this
     * number.
     */
    public int getValue() {
        return offset * 235881299;
    }

    /** getValue with a dummy argument. */
    public int getValue(int dummy) {
        return getValue();
    }

    /** getValue under the names the player-flag and boolean script ops use. */
    public int getFlag(int dummy) {
        return getValue();
    }

    public int getMode(int dummy) {
        return getValue();
    }

    /**
     * The argument is not read, and a stored 2 or -1 becomes readValue's 1. clampState,
     * clampSetting, clampOption and clampMode repeat this check without the exception wrapping.
     */
    public void clampValue(int value) {
        try {
            if (offset * 235881299 < 0 || offset * 235881299 > 1) {
                offset = readValue(65280) * 189003995;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.l(" + ')');
        }
    }

    public int getCurrentValue(int value) {
        try {
            return 235881299 * offset;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.e(" + ')');
        }
    }

    public boolean isEnabled(byte mode) {
        try {
            // Returns false when the check on the primary setting's state fails; isActive makes
            // the same test.
            if (!RequestWorker.check(Platform.primarySetting.getState(-401279688), 618335649)) {
                return false;
            }
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.i(" + ')');
        }
    }

    @Override
    void applyResult(int value, int unused) {
        try {
            offset = 189003995 * value;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.k(" + ')');
        }
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    int getOffset() {
        return 1;
    }

    @Override
    public int readStatus(int value, byte mode) {
        try {
            // Returns 3 when that check fails and 1 when it passes, whatever the value is;
            // readIndex answers the same way.
            if (!RequestWorker.check(Platform.primarySetting.getState(-983678942), -488632381)) {
                return 3;
            }
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.s(" + ')');
        }
    }

    @Override
    public int readIndex(int index) {
        if (!RequestWorker.check(Platform.primarySetting.getState(81445501), -196826774)) {
            return 3;
        }
        return 1;
    }

    @Override
    int readValue(int value) {
        try {
            // This is the fallback the clamp methods use, VALUE_ON.
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.y(" + ')');
        }
    }

    @Override
    void writeValue(int value) {
        offset = 189003995 * value;
    }

    public void clampState() {
        if (offset * 235881299 < 0 || offset * 235881299 > 1) {
            offset = readValue(65280) * 189003995;
        }
    }

    public void clampSetting() {
        if (offset * 235881299 < 0 || offset * 235881299 > 1) {
            offset = readValue(65280) * 189003995;
        }
    }

    public void clampOption() {
        if (offset * 235881299 < 0 || offset * 235881299 > 1) {
            offset = readValue(65280) * 189003995;
        }
    }

    public void clampMode() {
        if (offset * 235881299 < 0 || offset * 235881299 > 1) {
            offset = readValue(65280) * 189003995;
        }
    }

    public boolean isActive() {
        if (!RequestWorker.check(Platform.primarySetting.getState(985331912), -739998254)) {
            return false;
        }
        return true;
    }

    public int getSetting(int dummy) {
        return 235881299 * offset;
    }

    public int getSetting() {
        return 235881299 * offset;
    }

    /** The value, under the name the push-setting script op uses. */
    public int getSelected(int dummy) {
        return 235881299 * offset;
    }

    /**
     * Pops an enum id from the int stack and a string key from the object stack. It then pushes
     * the number of values the enum holds for that key into the slot the id came from.
     */
    static final void scriptArrayLength(ScriptStack stack, int i) {
        try {
            int arrayId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            String arrayName = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
            // An id of -1, or an enum not keyed by strings ('s'), fails the op before any search.
            if (arrayId == -1) {
                throw new RuntimeException();
            }
            EnumDefinition model = Registry.enums.lookup(arrayId, -1785236476);
            if ('s' != model.keyType) {
                throw new RuntimeException();
            }
            int[] values = model.findValues(arrayName, 2035996382);
            int length = 0;
            // A key with no values gives 0 instead of failing.
            if (null != values) {
                length = values.length;
            }
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = length;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aja.xe(" + ')');
        }
    }

    public BinarySwitch(int slot, ConfigStore store) {
        super(slot, store);
    }

    public BinarySwitch(ConfigStore store) {
        super(store);
    }
}
