/*
 * Holds three immutable strings (name, value, type) set once in the constructor. Alongside it sit
 * static handlers for script operations that take their operands from a ScriptStack. They send a
 * string packet over the client session, clear a component's parentDef, forward a component to
 * AnimationFrame, push a component field and invoke a service. Each handler rethrows
 * RuntimeExceptions wrapped by ErrorWrapper with a method tag.
 */
package unnamed;

public class StringTriple {
    final String name;
    final String value;
    final String type;

    StringTriple(String name, String value, String type) {
        try {
            this.name = name;
            this.value = value;
            this.type = type;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.<init>(" + ')');
        }
    }

    static final void sendStringPacket(ScriptStack state, int ignored) {
        try {
            // The string comes from objStack at the index derived from the updated localPtr. For
            // example, "abc" is sent with a length field of 4 (length plus one), followed by the
            // string.
            int param = state.localPtr -= -169353371;
            String av = (String) state.objStack[-1728759187 * param];
            OutgoingPacket packet = PacketBuilder.create(ActionType.STRING_PACKET, client.session.cipher, (byte) 111);
            packet.buffer.writeLength(av.length() + 1, 2138709832);
            packet.buffer.writeString(av, (byte) 68);
            client.session.send(packet, -1903733573);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.td(" + ')');
        }
    }

    static final void clearTarget(Component com, ScriptInstruction ins, ScriptStack state, int ignored) {
        try {
            com.parentDef = null; // the target setSelectedTarget sets
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.jz(" + ')');
        }
    }

    static final void executeCommand(ScriptStack state, int ignored) {
        try {
            int v = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(v);
            AnimationFrame.setArrayIntValue(component, state, -686276095);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.re(" + ')');
        }
    }

    static final void pushFieldValue(ScriptStack state, int ignored) {
        try {
            int sloc = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(sloc);
            // Like the condition handlers, the pointer is lowered and then raised by the same
            // step, so one id goes in and one value comes out.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1966773345 * component.modelAngleY;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.sm(" + ')');
        }
    }

    static final void callVoidService(ScriptStack state, int ignored) {
        try {
            // The pointer drops by 427178994, twice the 213589497 step the single-value handlers
            // use, so two ints are taken: the lower slot as code and the next as major.
            int location = -638249911 * (state.stackPtr -= 427178994);
            int code = state.intStack[location];
            int major = state.intStack[location + 1];
            Services.primary.invoke(code, major, -1891781894);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "id.tz(" + ')');
        }
    }
}
