/*
 * Reads one text-bearing entry from a buffer and holds it until release clears it. Two flags
 * passed to the constructor decide what it consumes: a long that is read and then dropped, and an
 * optional string that is kept as the text. Widget passes its own scrollable and hidden flags
 * here, so the buffer layout must match those flags exactly. The static helpers are separate.
 * sendMenuAction builds one encrypted, length-prefixed packet and queues it. setMapRegions turns
 * seven popped script arguments into a pair of bound rows.
 */
package unnamed;

public class MenuEntry2 extends MapEntry {
    String text;
    public static int instanceCount;
    static ResourceCache2 host;

    /** Drops the text: the entry is off its widget's list (MapEntryOp). */
    @Override
    void release(int dummy) {
        this.text = null;
    }

    public String getText() {
        return this.text;
    }

    MenuEntry2(Buffer data, boolean trackXY, boolean trackEntries) {
        try {
            // The long must be consumed even though it is dropped, or every later field in the
            // buffer would be read from the wrong place.
            if (trackXY) {
                data.readLong((short) 29047);
            }

            if (trackEntries) {
                this.text = data.readNullableString(958567379);
            } else {
                // Without the flag the buffer has no string here, so both getters return null.
                this.text = null;
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.<init>(" + ')');
        }
    }

    public String getTextValue(int dummy) {
        try {
            return this.text;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.y(" + ')');
        }
    }

    public static final void flushPending(byte dummy) {
        try {
            // Nothing happens while the login step is 4. Otherwise the queue is flushed, the
            // timers are reset and the dialog state is updated, in that order.
            if (ClientFlags.loginStep * 1634011697 != 4) {
                ClientState.pendingQueue.flush((byte) -86);
                TimerControl.resetTimers(-2106333758);
                AbstractRenderer.updateDialogState(175404609);
            }

        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.d(" + ')');
        }
    }

    public static void sendMenuAction(String cmd, String target, int id, boolean isOption, String subOption, int dummy) {
        try {
            // Only game state 14 sends anything; any other state returns before a packet is built.
            if (1539617199 * client.gameState != 14) {
                return;
            }

            OutgoingPacket packet = PacketBuilder.create(ActionType.MENU_ACTION, client.packetWriter.cipher, (byte) 104);
            // A two-byte placeholder is written before start is taken, and writeSizeShort later
            // gets the body length, computed as the end position minus start.
            packet.buffer.writeShort(0, -1087048696);
            int start = -633134039 * packet.buffer.position;
            packet.buffer.writeString(cmd, (byte) -37);
            packet.buffer.writeString(target, (byte) 78);
            packet.buffer.writeByte(id, 1587628212);
            packet.buffer.writeByte(isOption ? 1 : 0, 1882969823);
            packet.buffer.writeString(subOption, (byte) -15);
            packet.buffer.position += 1917913263;
            // The range from start to the current position is encrypted with
            // SessionManager.packetBuffer before the length is written.
            packet.buffer.encryptRange(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 1691079126);
            packet.buffer.writeSizeShort(-633134039 * packet.buffer.position - start, -2049268165);
            client.packetWriter.queuePacket(packet, -1903733573);
            // Only ids below 13 also raise pendingUpdate and schedule a transform update.
            if (id < 13) {
                client.pendingUpdate = true;
                Transform.scheduleUpdate((byte) 1);
            }

            // This runs for every packet that was sent, whatever the id.
            SessionManager.loginPhase = NextReconnectTime.WAITING;
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.u(" + ')');
        }
    }

    static final void runScriptOp(ScriptStack scriptStack, short dummy) {
        try {
            Scheduler.runAction(scriptStack, scriptStack.actionData, -1420787287);
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.akm(" + ')');
        }
    }

    static final void setMapRegions(ScriptStack scriptStack, int dummy) {
        try {
            scriptStack.stackPtr -= 1495126479;
            int group = scriptStack.intStack[scriptStack.stackPtr * -638249911];
            // The slot is doubled because each pair uses two rows, slot for the start point and
            // slot + 1 for the end point; e.g. 3 gives rows 6 and 7.
            int slot = scriptStack.intStack[-638249911 * scriptStack.stackPtr + 1] << 1;
            int fromCoord = scriptStack.intStack[2 + scriptStack.stackPtr * -638249911];
            int fromHeight = scriptStack.intStack[scriptStack.stackPtr * -638249911 + 3];
            int toCoord = scriptStack.intStack[-638249911 * scriptStack.stackPtr + 4];
            int toHeight = scriptStack.intStack[scriptStack.stackPtr * -638249911 + 5];
            int extra = scriptStack.intStack[scriptStack.stackPtr * -638249911 + 6];
            // The rows are written only when group is 0 or 1, that group's array exists and slot
            // is within its length; otherwise the popped arguments are dropped without error.
            if (group >= 0 && group < 2 && client.regionBounds[group] != null && slot >= 0 && slot < client.regionBounds[group].length) {
                // A packed coord holds two 14-bit fields. Bits 14 to 27 go to the first element
                // and bits 0 to 13 to the third, each shifted left by 9, and height is shifted
                // left by 2. E.g. fromCoord 16387 (1 << 14 | 3) gives 512 and 1536. Only the start
                // row carries extra.
                client.regionBounds[group][slot] = new int[]{(fromCoord >> 14 & 16383) << 9, fromHeight << 2, (fromCoord & 16383) << 9, extra};
                client.regionBounds[group][slot + 1] = new int[]{(toCoord >> 14 & 16383) << 9, toHeight << 2, (toCoord & 16383) << 9};
            }
        } catch (RuntimeException ex) {
            throw ExceptionWrapper.wrapException(ex, "fs.aij(" + ')');
        }
    }
}
