/*
 * Holds script operations on a ScriptStack and a check that text parses as an int in a given
 * radix. The operations move stackPtr by a fixed constant and multiply it by another to get an
 * index: a pop reads that index after decrementing, and a push writes index minus one after
 * incrementing.
 */
package unnamed;

public class OpUtil {

    final static int radix62 = 62;
    final static int radix16 = 16;
    static final int radix8 = 8;
    static final int radix1 = 1;
    static final int radix2 = 2;
    static final int radix63 = 63;

    /**
     * Always throws Error; the catch handles only RuntimeException, so the Error escapes and no
     * instance is ever created.
     */
    OpUtil() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.<init>(").append(')').toString());
        }
    }

    static final void opExecuteScript(ScriptStack stack, int unused) {
        try {
            // Pops the component id whose definition and group are handed to setEntryCount.
            int scriptId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            // the upper 16 bits select the interface group
            AbstractRenderer.setEntryCount(Component.getDef(scriptId), Component.groupCache[scriptId >> 16], stack, -68550650);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.iz(").append(')').toString());
        }
    }

    static final void opStaticCall(ScriptStack stack, byte unused) {
        try {
            int methodId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            EventKind.handleComponent(Component.getDef(methodId), stack, -1078347173);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.qi(").append(')').toString());
        }
    }

    static final void pushConstant(ScriptStack stack, byte unused) {
        try {
            // Pushes BufferPool.activeCount multiplied by a fixed constant.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = BufferPool.activeCount * -1245165565;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.aso(").append(')').toString());
        }
    }

    /**
     * A radix outside 2 to 36 throws IllegalArgumentException, which the outer catch wraps. A
     * leading '-' is always accepted, a leading '+' only with useSignChar, and text with no
     * digits, such as "" or "-", returns false.
     */
    static boolean isParsableInteger(CharSequence string, int radix, boolean useSignChar, int unused) {
        try {
            if (radix >= 2 && radix <= 36) {
                boolean negative = false;
                boolean isNumeric = false;
                int total = 0;
                int len = string.length();

                for (int c = 0; c < len; ++c) {
                    int i = string.charAt(c);
                    if (0 == c && 45 == i) {
                        negative = true;
                        continue;
                    }

                    if (0 == c && '+' == i && useSignChar) {
                        continue;
                    }

                    // Digits map to 0 to 9, and both 'A' to 'Z' and 'a' to 'z' map to 10 to 35, so
                    // case is ignored; any other character, including a later '-', returns false.
                    if (i >= 48 && i <= 57) {
                        i -= 48;
                    } else if (i >= 65 && i <= 90) {
                        i -= 55;
                    } else {
                        if (i < 97 || i > 122) {
                            return false;
                        }

                        i -= 87;
                    }

                    if (i >= radix) {
                        return false;
                    }

                    // Negative values are built downward so the most negative int fits: in radix
                    // 10, "-2147483648" ends at -2147483648, whose quotient by 10 equals total, so
                    // it passes.
                    if (negative)
                        i = -i;

                    int temp = radix * total + i;

                    // overflow check
                    if (temp / radix != total) {
                        // Reached for "2147483648" in radix 10: 2147483640 + 8 wraps to
                        // -2147483648, and dividing by 10 gives -214748364 rather than 214748364.
                        return false;
                    }

                    total = temp;
                    isNumeric = true;
                }

                return isNumeric;
            } else {
                throw new IllegalArgumentException(String.valueOf(radix));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("rf.k(").append(')').toString());
        }
    }
}
