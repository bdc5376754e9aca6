/*
 * Keeps a three-state script setting, 0 to VALUE_MAX (2), in the offset field inherited from
 * ScriptOperand, stored and read the same way as in BinarySwitch. The clamp methods reset anything
 * outside that range to readValue's 1. readStatus and readIndex grade an argument against the
 * buffer's prayer table level, and isEnabled, isSupported and isAvailable always return true.
 */
package unnamed;

public class TriStateSwitch extends ScriptOperand {
    static final int VALUE_MID = 1;
    public static final int VALUE_OFF = 0;
    public static final int VALUE_MAX = 2;

    @Override
    int readValue(int value) {
        try {
            // This is the fallback both clamp methods use, VALUE_MID, so a stored 3 or -1 becomes
            // 1.
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.y(" + ')');
        }
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * The mode argument is not read; clampSetting repeats this check without the exception
     * wrapping.
     */
    public void clampValue(byte mode) {
        try {
            if (235881299 * offset < 0 || 235881299 * offset > VALUE_MAX) {
                offset = readValue(65280) * 189003995;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.l(" + ')');
        }
    }

    /**
     * getValue(int), getMembershipStatus, getStoredValue and getRawValue read the same field with
     * the same multiplier, so they all return this.
     */
    public int getValue() {
        return offset * 235881299;
    }

    /** getValue with a dummy argument. */
    public int getValue(int dummy) {
        return getValue();
    }

    /** The stored value, as getValue. */
    public int getMembershipStatus(int dummy) {
        return getValue();
    }

    public boolean isEnabled(byte mode) {
        try {
            return true;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.i(" + ')');
        }
    }

    @Override
    public int readStatus(int value, byte mode) {
        try {
            // Zero gives 1, and any other value gives 2 unless the prayer table's getLevel is 1.
            // So value 2 gives 2 at level 0 and 1 at level 1, and readIndex applies the same rule
            // to index.
            if (0 != value && this.buffer.prayerTable.getLevel((byte) 9) != 1) {
                return 2;
            }
            return 1;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.s(" + ')');
        }
    }

    @Override
    void applyResult(int value, int unused) {
        try {
            offset = value * 189003995;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.k(" + ')');
        }
    }

    public int getStoredValue(int value) {
        try {
            return offset * 235881299;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ajc.e(" + ')');
        }
    }

    public TriStateSwitch(int slot, ConfigStore store) {
        super(slot, store);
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
    void writeValue(int value) {
        offset = value * 189003995;
    }

    public void clampSetting() {
        if (235881299 * offset < 0 || 235881299 * offset > VALUE_MAX) {
            offset = readValue(65280) * 189003995;
        }
    }

    @Override
    public int readIndex(int index) {
        if (0 != index && this.buffer.prayerTable.getLevel((byte) 9) != 1) {
            return 2;
        }
        return 1;
    }

    public boolean isAvailable() {
        return true;
    }

    public int getRawValue() {
        return offset * 235881299;
    }

    public TriStateSwitch(ConfigStore store) {
        super(store);
    }
}
