/*
 * Holds a mode value in the range 0 to 2 in offset and pushes it to ModeState.applyMode on
 * construction and on every write through writeValue or applyResult. Whether the mode is available
 * depends on the level reported by the buffer's client info: below 245 the normalize methods force
 * the value to 0 and readValue gives 0, otherwise readValue gives 2. Two static helpers mask the
 * password in a login command line and set a cached flag's amount.
 */
package unnamed;

public class LoginSettings extends ScriptOperand {

    public int getMode(int index) {
        try {
            return offset * 235881299;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.e("
                    + ')'));
        }
    }

    /** The stored value (getMode). */
    public int getValue(int index) {
        return getMode(index);
    }

    /** The same as getMode. */
    public int getIndex(int index) {
        return getMode(index);
    }
    public static final int MODE_DEFAULT = 0;

    public static final int MODE_BASIC = 1;

    public static final int MODE_EXTENDED = 2;

    @Override
    int getLength() {
        // Returns 0 when the client info level is below 245, otherwise 2.
        return this.buffer.getClientInfo((byte) -56).getLevel(1862395238) < 245 ? 0 : 2;
    }

    @Override
    int getOffset() {
        return this.buffer.getClientInfo((byte) -80).getLevel(692071867) < 245 ? 0 : 2;
    }

    public boolean isSupported() {
        // True only when the client info level is at least 245.
        return this.buffer.getClientInfo((byte) -11).getLevel(-1918077990) < 245 ? false : true;
    }

    @Override
    int readValue(int mask) {
        try {
            // Serves as the fallback value for the normalize methods: 0 when the level is below
            // 245, otherwise 2.
            return this.buffer.getClientInfo((byte) -115).getLevel(1726898472) < 245 ? 0 : 2;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.y("
                    + ')'));
        }
    }

    public int getSetting() {
        return offset * 235881299;
    }

    public LoginSettings(int initialOffset, ConfigStore configStore) {
        super(initialOffset, configStore);
        try {
            ModeState.applyMode(offset * 235881299, 1516961578);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.<init>("
                    + ')'));
        }
    }

    public void normalizeModeA() {
        // An unsupported client always resets the value to 0, which then passes the range check
        // below.
        if (this.buffer.getClientInfo((byte) -59).getLevel(2079323417) < 245) {
            offset = 0;
        }
        // A value outside 0..2 is replaced with readValue; for example, a stored 5 on a supported
        // client becomes 2.
        if (235881299 * offset < 0 || 235881299 * offset > 2) {
            offset = readValue(65280) * 189003995;
        }
    }

    public void normalizeModeD() {
        // Same steps as normalizeModeA.
        if (this.buffer.getClientInfo((byte) -108).getLevel(748629763) < 245) {
            offset = 0;
        }
        if (235881299 * offset < 0 || 235881299 * offset > 2) {
            offset = readValue(65280) * 189003995;
        }
    }

    public void normalizeModeC() {
        // Same steps as normalizeModeA.
        if (this.buffer.getClientInfo((byte) -95).getLevel(3997906) < 245) {
            offset = 0;
        }
        if (235881299 * offset < 0 || 235881299 * offset > 2) {
            offset = readValue(65280) * 189003995;
        }
    }

    @Override
    int readIndex(int index) {
        // Returns 3 below level 245 and 1 from level 245 up.
        return this.buffer.getClientInfo((byte) -37).getLevel(1608154064) < 245 ? 3 : 1;
    }

    public void normalizeModeB(byte flag) {
        try {
            // Same steps as normalizeModeA, wrapped for error reporting.
            if (this.buffer.getClientInfo((byte) -61).getLevel(2019773555) < 245) {
                offset = 0;
            }
            if (235881299 * offset < 0 || 235881299 * offset > 2) {
                offset = readValue(65280) * 189003995;
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.l("
                    + ')'));
        }
    }

    @Override
    void writeValue(int value) {
        // The mode is applied immediately, so every write takes effect at once.
        offset = 189003995 * value;
        ModeState.applyMode(offset * 235881299, 560982487);
    }

    public boolean isEnabled(byte flag) {
        try {
            return this.buffer.getClientInfo((byte) -88).getLevel(2050597092) < 245 ? false : true;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.i("
                    + ')'));
        }
    }

    public LoginSettings(ConfigStore configStore) {
        super(configStore);
        try {
            ModeState.applyMode(offset * 235881299, 676494602);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.<init>("
                    + ')'));
        }
    }

    @Override
    public int readStatus(int index, byte flag) {
        try {
            return this.buffer.getClientInfo((byte) -88).getLevel(-1633558708) < 245 ? 3 : 1;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.s("
                    + ')'));
        }
    }

    @Override
    void applyResult(int value, int token) {
        try {
            offset = 189003995 * value;
            ModeState.applyMode(offset * 235881299, 572903385);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.k("
                    + ')'));
        }
    }

    // Replaces everything after the first argument of a "directlogin" command with asterisks
    static String maskPassword(String text, int mode) {
        try {
            String prefix = null;
            int i = text.indexOf("--> ");
            if (i >= 0) {
                prefix = text.substring(0, i + 4);
                text = text.substring(4 + i);
            }
            if (text.startsWith("directlogin ")) {
                // Example: "directlogin user secret" finds the space at 16 and becomes
                // "directlogin user ******", with one asterisk per hidden character; if no space
                // follows the first argument, the text is left unchanged.
                int j = text.indexOf(" ", ("directlogin ").length());
                if (j >= 0) {
                    int textLength = text.length();
                    text = text.substring(0, j) + " ";
                    for (int k = j + 1; k < textLength; k++) {
                        text = text + "*";
                    }
                }
            }
            return (null != prefix) ? (prefix + text) : text;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.i("
                    + ')'));
        }
    }

    static void setSettingFor(int index, boolean enabled, byte flag) {
        try {
            // Fetches the cached entry at index in group 22 and resets its state before storing 1
            // for enabled or 0 for disabled.
            CachedObject hash = CacheLocation.getCached(22, index);
            hash.resetState(501817647);
            hash.amount = (enabled ? 1 : 0) * 1859161137;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, ("ail.aa("
                    + ')'));
        }
    }
}
