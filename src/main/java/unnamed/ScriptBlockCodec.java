/*
 * A ScriptCommand subclass built from a tag and id, together with three static helpers.
 * executeDraw passes the active stack frame's component and spec to EventDispatcher2.dispatch.
 * readHeader turns one smart value from a Buffer into a Header length. isCurrentPlayerIndex
 * replaces an index on the script int stack with 1 or 0, depending on whether that clan member has
 * the local player's name.
 */
package unnamed;

public class ScriptBlockCodec extends ScriptCommand {
    @Override
    void readPayload(Buffer buffer, int value, byte dummy) {
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aba.s(" + ')');
        }
    }

    @Override
    void readOpcode(Buffer buffer, int value) {
    }

    ScriptBlockCodec(final EventTag tag, final int id) {
        super(tag, id);
        try {
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aba.<init>(" + ')');
        }
    }

    @Override
    void readData(Buffer buffer, int value) {
    }

    static final void executeDraw(final ScriptStack clientscriptstate, final int dummy) {
        try {
            // flagBool picks secondaryData when true and primaryData otherwise.
            final StackFrame clientscript = clientscriptstate.flagBool ? clientscriptstate.secondaryData : clientscriptstate.primaryData;
            EventDispatcher2.dispatch(clientscript.component, clientscript.spec, clientscriptstate, 1806222537);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aba.ds(" + ')');
        }
    }

    public static Header readHeader(final Buffer buffer, final int dummy) {
        try {
            // The buffer advances by however many bytes readSmart consumes.
            final int length = buffer.readSmart((short) 255);
            return new Header(length);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aba.y(" + ')');
        }
    }

    static final void isCurrentPlayerIndex(final ScriptStack clientscriptstate, int dummy) {
        try {
            // Pops the clan member index; the push below writes back into the same slot, so stack
            // depth is unchanged.
            final int index = clientscriptstate.intStack[(clientscriptstate.stackPtr -= 213589497) * -638249911];
            // The null check and the upper-bound check run first, so the array is indexed only
            // when the list exists. The name comparison ignores case.
            if (Friend.clanMembers != null && index < Action.memberCount * 1590901689 && Friend.clanMembers[index].name.equalsIgnoreCase(Globals.localPlayer.name)) {
                clientscriptstate.intStack[(clientscriptstate.stackPtr += 213589497) * -638249911 - 1] = 1;
            } else {
                clientscriptstate.intStack[(clientscriptstate.stackPtr += 213589497) * -638249911 - 1] = 0;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "aba.ym(" + ')');
        }
    }
}
