/*
 * Wraps an int as an Ordered value, with two shared instances, ZERO and ONE, built from ids 0 and
 * 1. Every getter returns the stored field times the same constant, and getId goes through
 * getValue, so all of them agree. The class also holds static script and event handlers.
 * executeIntrinsic and applyBoundsCount each pop one int from the ScriptStack, lookupCharCode pops
 * two and pushes one, and updatePlayerEntry files a NetEvent into an ElementQueue found by
 * deadline key and title.
 */
package unnamed;

public class WidgetEventDispatcher implements Ordered {

    public static final WidgetEventDispatcher ZERO = new WidgetEventDispatcher(0, "");
    public static final WidgetEventDispatcher ONE = new WidgetEventDispatcher(1, "");
    /**
     * Holds id times a constant, set once in the constructor; each getter returns it times a
     * second constant.
     */
    final int value;
    static int counter;

    @Override
    public int getValue(int id) {
        try {
            return this.value * -499629935;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.s(" + ')');
        }
    }

    @Override
    public int getValue2() {
        return this.value * -499629935;
    }

    WidgetEventDispatcher(int id, String name) {
        try {
            this.value = id * -1473019791;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.<init>(" + ')');
        }
    }

    @Override
    public int getValue3() {
        return this.value * -499629935;
    }

    @Override
    public int getValue() {
        return this.value * -499629935;
    }
    static final void executeIntrinsic(ScriptStack stack, int unused) {
        try {
            // Pops one int as a component id and runs Codecs on that component with the same
            // stack.
            int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(componentId);
            Codecs.run(component, stack, 564976100);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.ru(" + ')');
        }
    }
    static void flushPending(short unused) {
        try {
            RequestWorker.resetGameState(-622748309);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.at(" + ')');
        }
    }
    static final void lookupCharCode(ScriptStack stack, int unused) {
        try {
            // pops two values and pushes one result
            stack.stackPtr -= 427178994;
            int handlerId = stack.intStack[stack.stackPtr * -638249911];
            int charCode = stack.intStack[1 + stack.stackPtr * -638249911];

            // A char code of -1 pushes -1 without consulting any handler; otherwise the handler
            // looked up for handlerId maps the char, and its result is pushed.
            if (-1 == charCode) {
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1;
            } else {
                stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = InputHandler3.handlerInstance.lookup(handlerId, 1718529084).mapChar((char) charCode, (byte) 0);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.afk(" + ')');
        }
    }
    static final void applyBoundsCount(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
        try {
            // Pops one int, stores it times a constant in spriteRotation, and then marks the
            // component dirty.
            component.spriteRotation = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] * 1128014915;
            NetworkWriter.markDirty(component, -2135515568);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.dw(" + ')');
        }
    }
    static void updatePlayerEntry(NetEvent event, int unused) {
        try {
            // A null event is ignored before any queue or counter changes.
            if (null == event) {
                return;
            }

            // Every non-null event is enqueued into Constants.entries, and the cooldown counter is
            // adjusted, before it is filed.
            Constants.entries.enqueueEvent(event, (byte) 28);
            Constants.cooldown -= 1674846849;
            Object placeholder = null;
            ElementQueue queue;
            // Only unlocked events with a non-empty title are shared by key; any other event gets
            // a fresh queue that is not added to entityHashTable.
            if (!event.locked && !"".equals(event.title)) {
                long key = event.deadline * 3762602883376521041L;
                // Walks the entries under the deadline key until one's name equals the title;
                // queue ends up null when none matches.
                for (queue = (ElementQueue) Constants.entityHashTable.findNode(key); null != queue; queue = (ElementQueue) Constants.entityHashTable.removeNode(472429088)) {
                    if (queue.name.equals(event.title)) {
                        break;
                    }
                }

                if (null == queue) {
                    // When no entry matches, fallbackTable may supply a queue for the key, which
                    // is kept only if its name matches the title. Otherwise a new queue is built,
                    // and either way the queue is added under the key and entryCount is bumped.
                    queue = (ElementQueue) Constants.fallbackTable.fetch(key);
                    if (null != queue && !queue.name.equals(event.title)) {
                        queue = null;
                    }

                    if (queue == null) {
                        queue = new ElementQueue(event.title);
                    }

                    Constants.entityHashTable.addNode(queue, key);
                    Constants.entryCount += 961974799;
                }
            } else {
                queue = new ElementQueue(event.title);
                Constants.entryCount += 961974799;
            }

            // Interaction.process runs only when addOrMerge reports true.
            if (queue.addOrMerge(event, 1265751999)) {
                Interaction.process(queue, -1989054583);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "wq.r(" + ')');
        }
    }

    /** The id (Identifiable), as getValue gives it. */
    @Override
    public int getId(int dummy) {
        return getValue(dummy);
    }
}
