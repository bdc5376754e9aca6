/*
 * Holds an on/off setting (0 or 1) in the inherited offset field, read multiplied by 235881299 and
 * written multiplied by 189003995. Unlike BinarySwitch, its status and index are always 1 without
 * any check. A static script operation that pushes the selected settings entry sits here too.
 */
package unnamed;

public class FlagSwitch extends ScriptOperand {
    public static final int VALUE_OFF = 0;
    public static final int VALUE_ON = 1;

    public int getValue(int index) {
        try {
            return offset * 235881299;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.i(" + ')');
        }
    }

    public void clampValue(byte mode) {
        try {
            // Any value other than 0 or 1, whether negative or large, is reset to readValue's 1;
            // clampAfterUpdate does the same.
            if (offset * 235881299 != 1 && 0 != offset * 235881299) {
                offset = readValue(65280) * 189003995;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.l(" + ')');
        }
    }

    @Override
    int readValue(int value) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.y(" + ')');
        }
    }

    @Override
    int readStatus(int value, byte mode) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.s(" + ')');
        }
    }

    @Override
    void applyResult(int value, int unused) {
        try {
            offset = value * 189003995;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.k(" + ')');
        }
    }

    @Override
    int getOffset() {
        return 1;
    }

    @Override
    int getLength() {
        return 1;
    }

    @Override
    int readIndex(int index) {
        return 1;
    }

    @Override
    void writeValue(int value) {
        offset = value * 189003995;
    }

    public int currentValue() {
        return offset * 235881299;
    }

    public void clampAfterUpdate() {
        if (offset * 235881299 != 1 && 0 != offset * 235881299) {
            offset = readValue(65280) * 189003995;
        }
    }

    static final void pushSettingState(ScriptStack stack, int i) {
        try {
            // Writes the selected entry of PlayerData.interfaceManager's settings to intStack
            // without reading anything first.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.settings.getSelected(1761290953);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajb.aoq(" + ')');
        }
    }

    public FlagSwitch(int slot, ConfigStore store) {
        super(slot, store);
    }

    public FlagSwitch(ConfigStore store) {
        super(store);
    }
}
