package unnamed;

public class LinkedNodeHandler implements FrameHandler {
    final EventHelper owner;
    final SceneObject3 slot;

    @Override
    public void applyDefault(Widget target) {
        target.attach(this.slot, (byte) 43);
    }

    @Override
    public void apply(Widget target, byte unused) {
        try {
            target.attach(this.slot, (byte) 72);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.y(" + ')');
        }
    }

    LinkedNodeHandler(EventHelper ownerRef, Buffer buffer) {
        try {
            this.owner = ownerRef;
            // The byte 255 means no value. Any other byte is part of the slot data.
            boolean flag = buffer.readUByte(275397242) != 255;
            if (flag) {
                // step back so the byte just read is read again by ValueSlot
                buffer.position -= 273987609;
            }
            this.slot = new SceneObject3(buffer, flag, true, ownerRef.store);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.<init>(" + ')');
        }
    }

    public static void setLoginIndex(int index, int unused) {
        try {
            // The index is stored in its scaled form, and the active component is refreshed so
            // that it sees the change.
            LinkedNode4.counter = index * -827901729;
            Component.cacheMedium.clear(1370680727);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.f(" + ')');
        }
    }

    /**
     * Fills the login settings from the client connection and stored session bytes,
     * then starts the session. Returns false if the session id is negative.
     */
    static boolean initSession(byte unused) {
        try {
            GameSettings.stamp = 1444490580;
            GameSettings.loginConnection = client.connection;
            // Without session bytes, any earlier sessionId and sessionToken are kept.
            if (client.sessionBytes != null) {
                Buffer sessionBuffer = new Buffer(client.sessionBytes);
                GameSettings.sessionId = sessionBuffer.readShort((short) 30531) * 6841912736121339151L;
                GameSettings.sessionToken = sessionBuffer.readShort((short) 20733) * 9040360539161516005L;
            }
            // A negative session id is reported with code 35 and the session is not started.
            if (-6027725599990378001L * GameSettings.sessionId < 0L) {
                Diagnostics.report(35, (byte) -64);
                return false;
            }
            return SessionStarter.start(false, true, "", "", -6027725599990378001L * GameSettings.sessionId);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.z(" + ')');
        }
    }

    /**
     * Removes 'node' from its current linked list (if any) and inserts it
     * immediately after 'anchor' in the doubly-linked list.
     *
     * @param node the node to reposition
     * @param anchor the node after which to insert
     * @param unused unused parameter
     */
    public static void linkNodeAfter(Resource node, Resource anchor, byte unused) {
        try {
            // A node that is still linked is detached first, so it never ends up in two lists at
            // once.
            if (null != node.next) {
                node.detach(2035707373);
            }
            // The node's own links are set before the neighbours are pointed at it. anchor.next
            // must not be null.
            node.next = anchor.next;
            node.previous = anchor;
            node.next.previous = node;
            node.previous.next = node;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.h(" + ')');
        }
    }

    /**
     * Looks up the second-to-top stack value in the link type registry, checks it
     * against the top value, and replaces both with 1 (true) or 0 (false).
     *
     * @param stack the current script stack frame
     * @param unused unused parameter
     */
    static void opCheckFlag(ScriptStack stack, int unused) {
        try {
            // The result overwrites the second-from-top slot, and the pop below then removes the
            // top slot, so the net effect is two ints in and one out.
            stack.intStack[stack.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(stack.intStack[stack.stackPtr * -638249911 - 2], (byte) 2).isCompatible(ObjectNodePool.cacheRef, stack.intStack[-638249911 * stack.stackPtr - 1], (byte) -17) ? 1 : 0;
            stack.stackPtr -= 213589497;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fh.f(" + ')');
        }
    }

}
