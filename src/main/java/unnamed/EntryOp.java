/*
 * Holds one optional parameter read from a buffer and writes it into a widget's parameter map when
 * applied. The constructor peeks an unsigned short. Unless it is 65535, it steps back and lets the
 * owner's definition archive decode the whole key/value pair; otherwise data stays null. Both
 * apply methods ask the widget for a fresh accessor through createLayout and set the archive's
 * getKey result for the stored key to the stored value. The three static methods are a node lookup
 * and script stack ops that do not touch this state.
 */
package unnamed;

public class EntryOp implements FrameHandler {

    final DecodedEntry data;
    final EventHelper owner;

    @Override
    public void applyDefault(Widget widget) {
        // A null data means the buffer held the 65535 marker, so the widget is left unchanged.
        if (this.data == null) {
            return;
        }

        widget.createLayout(-109048741).set(this.owner.definitions.openArchive((byte) 99).getKey(this.data.key * 289150807, -1986173784), this.data.value, -310277213);
    }

    @Override
    public void apply(Widget widget, byte dummy) {
        try {
            if (this.data == null) {
                return;
            }

            widget.createLayout(849615442).set(this.owner.definitions.openArchive((byte) 59).getKey(this.data.key * 289150807, -1963968269), this.data.value, -310277213);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fv.y(" + ')');
        }
    }

    EntryOp(EventHelper eventHelper, Buffer buffer) {
        try {
            this.owner = eventHelper;
            int id = buffer.readUnsignedShort(147323512);
            // 65535, the largest unsigned short, marks that no parameter follows.
            if (id != 65535) {
                // Step back so the value is read again as part of the parameter
                buffer.position -= 547975218;
                this.data = eventHelper.definitions.openArchive((byte) 64).decodeParam(buffer, 1862659170);
            } else {
                this.data = null;
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fv.<init>(" + ')');
        }
    }

    public static LinkedNode2 lookupNode(int key, int dummy) {
        try {
            return MessageLog.nodes.get(key);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fv.u(" + ')');
        }
    }

    static final void openInterfaceOp(ScriptStack scriptStack, int dummy) {
        try {
            scriptStack.stackPtr -= 427178994;
            // The first popped int selects the renderer mode: exactly 1 gives BETA and any other
            // value gives GAMMA.
            boolean flag = 1 == scriptStack.intStack[scriptStack.stackPtr * -638249911];
            int componentId = scriptStack.intStack[scriptStack.stackPtr * -638249911 + 1];
            // The high 16 bits of the component id pick the group cache entry; e.g. 0x00050003 >>
            // 16 gives group 5.
            ObjectDef.runComponentOp(Component.getDef(componentId), Component.groupCache[componentId >> 16], scriptStack, flag ? WidgetRenderer.BETA : WidgetRenderer.GAMMA, (byte) 16);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fv.hp(" + ')');
        }
    }

    static final void pushClientValue(ScriptStack scriptStack, int dummy) {
        try {
            // The pointer is advanced inside the index expression, so the value lands in the slot
            // just below the advanced pointer.
            scriptStack.intStack[(scriptStack.stackPtr += 213589497) * -638249911 - 1] = client.clientValue;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fv.ua(" + ')');
        }
    }
}
