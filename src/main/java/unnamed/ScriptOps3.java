/*
 * Groups static script helpers; the constructor always throws, so the class is never instantiated.
 * Each helper reads from or writes to a ScriptStack, or answers a question about client state, and
 * wraps any RuntimeException with a "tv." tag.
 */
package unnamed;

public class ScriptOps3
{
    /**
     * Error is not a RuntimeException, so it passes through the catch unwrapped.
     */
    ScriptOps3() throws Throwable {
        try {
            throw new Error();
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tv.<init>(" + ')');
        }
    }
    
    /**
     * Replaces the param id on the stack with the value PlayerData.interfaceManager.paramSource
     * looks up for it; stackPtr goes down and back up by the same amount.
     */
    static final void pushParamValue(final ScriptStack stack, final int n) {
        try {
            final int paramId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.paramSource.lookup(paramId, (byte)8);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tv.aua(" + ')');
        }
    }
    
    /**
     * Chooses the frame the same way as the other frame-based operations and passes its component
     * and spec, with the stack, to ObjectDefinition3.scriptOpText.
     */
    static final void runSelectScript(final ScriptStack stack, final byte b) {
        try {
            final StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            ObjectDefinition3.scriptOpText(frame.component, frame.spec, stack, -1225780822);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tv.ne(" + ')');
        }
    }
    
    /**
     * Returns the negation of ClientSession.isSpecialCode applied to the scaled client.gameState.
     */
    static boolean isNotBlocked(final int n) {
        try {
            if (ClientSession.isSpecialCode(client.gameState * 1539617199, -1640186531)) {
                return false;
            }
            return true;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tv.y(" + ')');
        }
    }
    
    static String getOptionLabel(final Component component, final int index, final int n) {
        try {
            // Without the flag at this index and without opListener, there is no label, whatever the
            // names are.
            if (!client.getComponentSettings(component).isFlagged(index, -2081570494) && null == component.opListener) {
                return null;
            }
            // A name counts only if the array exists and is long enough, and the entry has
            // non-blank text after trim. For index 2 with a blank name and showHidden set, the
            // label is "Hidden-2".
            if (null != component.actionNames && component.actionNames.length > index && null != component.actionNames[index] && component.actionNames[index].trim().length() != 0) {
                return component.actionNames[index];
            }
            if (client.showHidden) {
                return "Hidden-" + index;
            }
            return null;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tv.bh(" + ')');
        }
    }
}
