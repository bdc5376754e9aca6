/*
 * Keeps chat entries grouped by type in MessageHistory objects. Each entry is also indexed by id
 * in a hash table and appended to one list in insertion order. addEntry writes to all three stores
 * and stamps the client's message update cycle, and every reset method clears all three and zeroes
 * sequence together. Neighbour lookups find an entry by id and step to the next or previous list
 * node, returning -1 at either end or for an unknown id. The log methods forward text to the chat
 * display with empty name fields, and the script handlers read or change client state through the
 * ScriptStack.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MessageLog {
    static int pendingCount;
    /** Cursor of the "use on" menu entries while a selection is active; read as targetCursor * -891488925. */
    static int targetCursor;
    static int sequence;
    /**
     * Entries keyed by their id times 1319502329, in 1024 buckets.
     */
    static final NodeHashTable cache;
    /**
     * All entries in insertion order; its sentinel node marks both ends, which is how the
     * neighbour lookups detect the oldest and newest entry.
     */
    static final NodeList sentinel;
    /**
     * Maps a type, boxed as an Integer, to its MessageHistory; the history is created on the first
     * addEntry for that type.
     */
    static final Map groups;

    static {
        groups = new HashMap();
        cache = new NodeHashTable(1024);
        sentinel = new NodeList();
        sequence = 0;
    }

    /**
     * Finds the entry by id and returns the id of the entry added right after it. Returns -1 for
     * an unknown id or for the newest entry. Example: after adding 4 then 9, this gives 9 for 4
     * and -1 for 9.
     */
    public static int getLinkedIndex(int index) {
        Script node = (Script) cache.findNode(index);
        return null == node ? -1 : (sentinel.sentinel == node.next ? -1 : ((Script) node.next).id * 1319502329);
    }

    /**
     * Shows the text as type 0 with empty name fields; logNotice and logAlert do the same.
     */
    public static void logMessage(String message) {
        InputState.showMessage(0, 0, "", "", "", message, (byte) 4);
    }

    /**
     * Clears all three stores at once so none keeps entries the others dropped, then restarts
     * sequence at 0. The other reset methods are identical.
     */
    public static void resetEntries() {
        groups.clear();
        cache.clearAll(1494420475);
        sentinel.clear(1733964622);
        sequence = 0;
    }

    public static void logNotice(String message) {
        InputState.showMessage(0, 0, "", "", "", message, (byte) 4);
    }

    public static void logMessageWithType(int type, String message) {
        InputState.showMessage(type, 0, "", "", "", message, (byte) 4);
    }

    /**
     * Passes the fields straight to MessageDispatcher.addMessage, with null and -1 for the next
     * two arguments.
     */
    public static void logDetailed(int type, int id, String field1, String field2, String field3, String message) {
        MessageDispatcher.addMessage(type, id, field1, field2, field3, message, null, -1, -593359446);
    }

    public static void logMessageOfType(int type, String message) {
        InputState.showMessage(type, 0, "", "", "", message, (byte) 4);
    }

    public static void logDetailedAlt(int type, int id, String field1, String field2, String field3, String message) {
        MessageDispatcher.addMessage(type, id, field1, field2, field3, message, null, -1, 838561678);
    }

    public static void logAlert(String message) {
        InputState.showMessage(0, 0, "", "", "", message, (byte) 4);
    }

    /**
     * Always throws, so no instance can be made. An Error is not a RuntimeException, so it passes
     * the catch unwrapped.
     */
    MessageLog() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "hb.<init>(" + ')');
        }
    }

    /**
     * Creates the type's history on first use and lets it build the entry. The entry is then
     * indexed by id and appended to the list, so the table and list hold only entries a history
     * produced. Finally the current cycle is recorded as the message update time.
     */
    public static void addEntry(int type, int id, String field1, String field2, String field3, String field4, String field5, int count) {
        MessageHistory history = (MessageHistory) groups.get(type);
        if (history == null) {
            history = new MessageHistory();
            groups.put(type, history);
        }

        Script entry = history.addEntryChecked(type, id, field1, field2, field3, field4, field5, count, -791940692);
        MessageLog.cache.addNode(entry, entry.id * 1319502329);
        sentinel.addTail(entry, (byte) -75);
        Client.messageUpdateCycle = 1920125447 * Client.cycle;
    }

    /**
     * A history for id must exist; for a type never added, history is null and the call throws
     * NullPointerException.
     */
    public static Script findEntry(int id, int key) {
        MessageHistory history = (MessageHistory) groups.get(id);
        return history.getEntry(key, (short) 255);
    }

    public static Script lookupEntry(int id, int key) {
        MessageHistory history = (MessageHistory) groups.get(id);
        return history.getEntry(key, (short) 255);
    }

    public static Script getNodeAt(int index) {
        return (Script) cache.findNode(index);
    }

    /**
     * Returns 0 for a type with no history, without creating one.
     */
    public static int countFor(int id) {
        MessageHistory history = (MessageHistory) groups.get(id);
        return history == null ? 0 : history.size((byte) 76);
    }

    public static void logMessageWithPriority(int type, String message) {
        InputState.showMessage(type, 0, "", "", "", message, (byte) 4);
    }

    public static void resetAll() {
        groups.clear();
        cache.clearAll(-586749329);
        sentinel.clear(-2051177182);
        sequence = 0;
    }

    /**
     * Mirror of getLinkedIndex: returns the id of the entry added just before, or -1 for the
     * oldest entry or an unknown id.
     */
    public static int getParentIndex(int index) {
        Script node = (Script) cache.findNode(index);
        return node == null ? -1 : (node.previous == sentinel.sentinel ? -1 : 1319502329 * ((Script) node.previous).id);
    }

    public static int countGroup(int id) {
        MessageHistory history = (MessageHistory) groups.get(id);
        return history == null ? 0 : history.size((byte) 83);
    }

    public static void resetStore() {
        groups.clear();
        cache.clearAll(-164652423);
        sentinel.clear(354151381);
        sequence = 0;
    }

    public static void resetTable() {
        groups.clear();
        cache.clearAll(823539402);
        sentinel.clear(-1475565138);
        sequence = 0;
    }

    public static void resetCache() {
        groups.clear();
        cache.clearAll(1955405978);
        sentinel.clear(768654605);
        sequence = 0;
    }

    public static int getPrevIndex(int index) {
        Script node = (Script) cache.findNode(index);
        return null == node ? -1 : (sentinel.sentinel == node.previous ? -1 : 1319502329 * ((Script) node.previous).id);
    }

    public static void logMessageWithLevel(int type, String message) {
        InputState.showMessage(type, 0, "", "", "", message, (byte) 4);
    }

    public static int getNextLinkedIndex(int index) {
        Script node = (Script) cache.findNode(index);
        return null == node ? -1 : (sentinel.sentinel == node.next ? -1 : ((Script) node.next).id * 1319502329);
    }

    public static int getRootIndex(int index) {
        Script node = (Script) cache.findNode(index);
        return null == node ? -1 : (sentinel.sentinel == node.next ? -1 : ((Script) node.next).id * 1319502329);
    }

    /**
     * Takes the component from secondaryData when flagBool is set, otherwise from primaryData, and
     * pushes its scrollY times -1499295235.
     */
    static final void pushComponentValue(ScriptStack state, int unused) {
        try {
            StackFrame event = state.flagBool ? state.secondaryData : state.primaryData;
            Component component = event.component;
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.scrollY * -1499295235;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "hb.pr(" + ')');
        }
    }

    static final void resetInstanceCount(ScriptStack state, int unused) {
        try {
            ObjectDefinition6.instanceCount = 0;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "hb.agg(" + ')');
        }
    }

    /**
     * Pushes 1 when isNotMember reports true, otherwise 0.
     */
    static final void pushIsNotMember(ScriptStack state, int unused) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Priority.isNotMember((byte) 0) ? 1 : 0;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "hb.ani(" + ')');
        }
    }

    /**
     * Pops the wanted option value and does nothing if it already equals the current one.
     * Otherwise it stores the value, sends a request, clears pendingRefresh and refreshes the
     * world, in that order.
     */
    static final void checkAndResetState(ScriptStack state, int unused) {
        try {
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if (value != PlayerData.interfaceManager.option.getValue((byte) 125)) {
                PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.option, value, 1319564354);
                TransformMode.sendRequest(-1485077972);
                Client.pendingRefresh = false;
                client.world.refresh(-2033625055);
            }

        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrapException(exception, "hb.aoz(" + ')');
        }
    }

    /** The entries by id (cache), under the name EntryOp.lookupNode reads them by; declared after the static block that fills cache. */
    static final NodeHashTable nodes = cache;
}
