/*
 * Implements a FrameHandler that reads an item slot and a value from a buffer. When applied, it
 * gives that widget item the value as pending, makes it visible, then refreshes it. The static
 * methods are script-stack operations. One pushes the lightLevel of the component from either
 * secondary or primary data, depending on flagBool. The other replaces the stack top with 1 or 0
 * according to whether it is alphanumeric.
 */
package unnamed;

public class SlotOpA implements FrameHandler {

    final EventHelper owner;
    final int slot;
    final int offset;

    @Override
    public void applyDefault(Widget widget) {
        // The items list throws IndexOutOfBoundsException if the slot is outside the widget's item
        // range.
        widget.updateItem(slot * -1729607937, offset * -680598847, (byte) -66);
        // The item is fetched after the update so that refresh acts on the changed state.
        SceneObject3 item = widget.getItem(slot * -1729607937, (byte) -110);
        item.refresh((byte) -104);
    }

    @Override
    public void apply(Widget widget, byte dummy) {
        try {
            widget.updateItem(slot * -1729607937, offset * -680598847, (byte) -41);
            SceneObject3 item = widget.getItem(slot * -1729607937, (byte) -58);
            item.refresh((byte) -44);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ft.y(" + ')');
        }
    }

    SlotOpA(EventHelper eventHelper, Buffer buffer) {
        try {
            this.owner = eventHelper;
            this.slot = buffer.readUnsignedShort(342723662) * -1939425025;
            this.offset = buffer.readUnsignedShort(1451249728) * 815574337;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ft.<init>(" + ')');
        }
    }

    static final void pushItemValue(ScriptStack scriptStack, int dummy) {
        try {
            // flagBool chooses secondaryData over primaryData as the component's source.
            Component component = (scriptStack.flagBool ? scriptStack.secondaryData : scriptStack.primaryData).component;
            scriptStack.intStack[(scriptStack.stackPtr += 213589497) * -638249911 - 1] = component.lightLevel * 498031635;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ft.pn(" + ')');
        }
    }

    static final void pushCharTest(ScriptStack scriptStack, int dummy) {
        try {
            // The pop and the push use the same slot, so stack depth is unchanged. The cast to
            // char keeps only the low 16 bits of the value.
            int value = scriptStack.intStack[(scriptStack.stackPtr -= 213589497) * -638249911];
            scriptStack.intStack[(scriptStack.stackPtr += 213589497) * -638249911 - 1] = OutgoingQueue.isAlphanumeric((char) value, (byte) -9) ? 1 : 0;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "ft.acc(" + ')');
        }
    }
}
