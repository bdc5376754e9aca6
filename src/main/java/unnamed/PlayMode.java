/*
 * Defines three fixed PlayMode instances, each storing its constructor number multiplied by a
 * constant, and exposes that value through several getters that compute the same product. Each
 * static array method builds a new array listing IDLE, PAUSED, ACTIVE. Most of the other static
 * methods are script operations: they read ints from a ScriptStack, look up a component, frame or
 * registry entry, then push a result or hand the arguments on. They wrap any RuntimeException with
 * a "tu." tag. Two predicates accept the same set of action codes.
 */
package unnamed;

public class PlayMode implements Ordered {
    static final PlayMode IDLE;
    /**
     * Holds n times a constant; the getters multiply it by another constant rather than returning
     * it as stored.
     */
    final int           code;
    static final PlayMode ACTIVE;
    public static final PlayMode                                                 PAUSED;
    static {
        IDLE                       = new PlayMode(0);
        ACTIVE                         = new PlayMode(1);
        PAUSED                        = new PlayMode(2);
    }
    
    /**
     * Builds a new array on each call, so callers may change it freely. The order is IDLE, PAUSED,
     * ACTIVE, so the index does not match the constructor number for the last two: index 1 holds
     * the instance built with 2.
     */
    static PlayMode[] values() {
        return new PlayMode[] { IDLE, PAUSED, ACTIVE };
    }
    
    /**
     * getCode, getValue, getId and getId(int) compute the same product, so any of them gives the
     * same result.
     */
    @Override
    public int getCodeFor(final int n) {
        try {
            return this.code * -1059393669;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.s(" + ')');
        }
    }
    
    @Override
    public int getCode() {
        return this.code * -1059393669;
    }
    
    @Override
    public int getValue() {
        return this.code * -1059393669;
    }
    
    @Override
    public int getId() {
        return this.code * -1059393669;
    }
    
    static PlayMode[] valuesCopy() {
        return new PlayMode[] { IDLE, PAUSED, ACTIVE };
    }
    
    PlayMode(final int n) {
        try {
            this.code = n * 1043044275;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.<init>(" + ')');
        }
    }
    
    static PlayMode[] allValues() {
        return new PlayMode[] { IDLE, PAUSED, ACTIVE };
    }
    
    /**
     * Picks secondaryData when flagBool is set, otherwise primaryData. It hands that frame's
     * component and spec, together with the stack, to RequestWorker.updateActorState, which does
     * the work.
     */
    static final void doPlayerScript(final ScriptStack stack, final int n) {
        try {
            final StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            RequestWorker.updateActorState(frame.component, frame.spec, stack, -1840062320);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.hh(" + ')');
        }
    }
    
    /**
     * Reads a component id from the stack, resolves it with Bits.getComponent, and writes that
     * component's settings value back into the same position. stackPtr is lowered and raised by
     * the same amount, so the stack depth is unchanged.
     */
    static final void pushInterfaceValue(final ScriptStack stack, final byte b) {
        try {
            final Component component = Bits.getComponent(stack.intStack[(stack.stackPtr -= 213589497) * -638249911], -1275998260);
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = client.getComponentSettings(component).readValue((byte)(-86));
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.sq(" + ')');
        }
    }
    
    /**
     * Reads five ints: revision, version, model id, key and index. It throws if the model id is
     * -1, if the registry entry's version or revision differs from the stack values, or if there
     * are no values for key or index is negative or not below their length. Each such throw leaves
     * through the catch with the tag "tu.xg(" + ")". Otherwise values[index] is written back.
     */
    static final void pushArrayElement(final ScriptStack stack, final int n) {
        try {
            stack.stackPtr -= 1067947485;
            final int revision = stack.intStack[stack.stackPtr * -638249911];
            final int version = stack.intStack[-638249911 * stack.stackPtr + 1];
            final int modelId = stack.intStack[2 + stack.stackPtr * -638249911];
            final int key = stack.intStack[3 + stack.stackPtr * -638249911];
            final int index = stack.intStack[4 + -638249911 * stack.stackPtr];
            if (modelId == -1) {
                throw new RuntimeException();
            }
            final EnumDefinition model = Registry.models.get(modelId, -821100292);
            if (version != model.version) {
                throw new RuntimeException();
            }
            if (revision != model.revision) {
                throw new RuntimeException();
            }
            final int[] values = model.getValues(key, 1766673973);
            if (index < 0 || values == null || values.length <= index) {
                throw new RuntimeException();
            }
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = values[index];
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.xg(" + ')');
        }
    }
    
    /**
     * True exactly for 8, 9 to 13 and 1003; for example, 14 or 1002 give false. isPlayAction
     * accepts the same set.
     */
    static boolean isMessageType(final int type, final int n) {
        try {
            if (9 != type && 10 != type && 11 != type && 12 != type && 13 != type && 1003 != type) {
                if (type == 8) {
                    return true;
                }
                return false;
            }
            else {
                return true;
            }
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.br(" + ')');
        }
    }
    
    /**
     * The upper bits of the id, componentId >> 16, pick the group in Component.groupCache; for
     * example, 0x00050003 selects group 5.
     */
    static final void runWidgetUpdate(final ScriptStack stack, final int n) {
        try {
            final int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            IntConstant.applyBoundsCount(Bits.getComponent(componentId, -33322908), Component.groupCache[componentId >> 16], stack, -822140416);
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.dh(" + ')');
        }
    }
    
    /**
     * Takes two ints, first the top one and then the one below it, and passes them to reader.read
     * in reverse order (second, then first). It also passes the component's animName and its width
     * and textModeX, each multiplied by a constant. The result goes back on the stack.
     */
    static final void invokeComponentMethod(final Component component, final ScriptStack stack, final byte b) {
        try {
            final ByteBufferReader reader = component.resolveProvider(ScriptOpcodes2.providerType, client.sessionKey, 1106129691);
            final int first = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            final int second = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            final int result = reader.read(component.animName, component.width * 1081406103, component.textModeX * 1695497481, second, first, SortedEntityList.templates, (byte)(-79));
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = result;
        }
        catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "tu.qk(" + ')');
        }
    }

    /**
     * True for the menu action codes of an npc entry: 8 uses the selected item or spell on it,
     * 9 to 13 and 1003 are its options (FadeEffect.handleInteraction sends them as npc options).
     */
    static boolean isPlayAction(int code, int dummy) {
        return code == 8 || code == 9 || code == 10 || code == 11 || code == 12 || code == 13 || code == 1003;
    }

    /** The id (Identifiable), as getCodeFor gives it. */
    @Override
    public int getId(int dummy) {
        return getCodeFor(dummy);
    }
}
