/*
 * Keeps up to ten long-to-int pairs in an insertion-ordered LinkedHashMap and mirrors them to a
 * per-game preferences file named "3". load reads the whole file and parses it, falling back to an
 * empty map on any failure. Every write path drops the earliest-inserted key when a new key
 * arrives at capacity, then rewrites the full file through persist and writeEntries. The file
 * holds a version int that must be 1, an entry count, then each key as a long followed by its
 * value as a short. Static helpers feed the cache from a packet and push values onto script
 * stacks.
 */
package unnamed;

import java.io.EOFException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruIntCache {

    /**
     * Checked only before a new key is added; replacing the value of an existing key never evicts.
     */
    static final int MAX_SIZE = 10;
    static final int FORMAT_VERSION = 1;
    /**
     * Created by the no-argument LinkedHashMap constructor, so iteration follows first insertion
     * and putting an existing key again keeps its place.
     */
    LinkedHashMap slots;
    static int state;

    LruIntCache() {
        initEmpty();
    }

    LruIntCache(Buffer buffer) {
        initFromBuffer(buffer);
    }

    public static LruIntCache load() {
        FileHandle file = null;
        try {
            file = ObjectOp.openPreferencesFile("3", client.game.name, false, -1660263175);
            byte[] bytes = new byte[(int) file.getLength((byte) 4)];
            int read;
            // readSpan may return fewer bytes than asked, so the loop keeps reading from the
            // advanced offset until the array is full; -1 means the file ended early and becomes
            // an EOFException, which the catch turns into an empty cache.
            for (int offset = 0; offset < bytes.length; offset += read) {
                read = file.readSpan(bytes, offset, bytes.length - offset, 1182350943);
                if (-1 == read) {
                    throw new EOFException();
                }
            }
            return new LruIntCache(new Buffer(bytes));
        } catch (Exception e) {
            // A missing file or a short read yields an empty cache instead of an exception
            // reaching the caller.
            return new LruIntCache();
        } finally {
            try {
                if (file != null) {
                    file.close(-1776456694);
                }
            } catch (Exception ignored) {
            }

        }
    }

    void put(long key, int value) {
        // Evict the oldest entry when full and the key is new
        if (slots.size() >= MAX_SIZE && !slots.containsKey(key)) {
            // The first entry the iterator returns is the earliest-inserted key: with k1 to k10
            // stored, adding k11 removes k1 and the size stays at ten.
            Iterator iterator = slots.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        slots.put(key, value);
        // Every change rewrites the whole file, so after each successful save the file matches
        // memory.
        persist((byte) 16);
    }

    int lookup(long key) {
        // A missing key gives null, and unboxing it throws NullPointerException, so callers check
        // containsKey first.
        return (Integer) slots.get(key);
    }

    void insert(long key, int value) {
        if (slots.size() >= MAX_SIZE && !slots.containsKey(key)) {
            Iterator iterator = slots.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        slots.put(key, value);
        persist((byte) 16);
    }

    boolean containsKey(long key) {
        return slots.containsKey(key);
    }

    int fetch(long key) {
        return (Integer) slots.get(key);
    }

    int getValue(long key) {
        try {
            // An absent key throws NullPointerException here, which the catch wraps like any other
            // RuntimeException.
            return (Integer) slots.get(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.k(" + ')');
        }
    }

    boolean containsEntry(long key) {
        try {
            return slots.containsKey(key);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.h(" + ')');
        }
    }

    int read(long key) {
        return (Integer) slots.get(key);
    }

    void store(long key, int value) {
        if (slots.size() >= MAX_SIZE && !slots.containsKey(key)) {
            Iterator iterator = slots.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        slots.put(key, value);
        persist((byte) 16);
    }

    void putEntry(long key, int value) {
        if (slots.size() >= MAX_SIZE && !slots.containsKey(key)) {
            Iterator iterator = slots.entrySet().iterator();
            iterator.next();
            iterator.remove();
        }

        slots.put(key, value);
        persist((byte) 16);
    }

    /** Keeps value under key (dropping the earliest key when full) and saves the file: Channel.target's send. */
    void send(long key, int value, byte dummy) {
        try {
            if (slots.size() >= MAX_SIZE && !slots.containsKey(key)) {
                Iterator iterator = slots.entrySet().iterator();
                iterator.next();
                iterator.remove();
            }

            slots.put(key, value);
            persist((byte) 16);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.s(" + ')');
        }
    }

    void persist(byte dummy) {
        try {
            FileHandle file = null;
            // Failures to open or write are swallowed, so the in-memory map keeps its change even
            // when the file does not.
            try {
                file = ObjectOp.openPreferencesFile("3", client.game.name, true, 429824834);
                // writeEntries appends to this buffer, and writeChunk then stores the bytes from 0
                // up to the buffer's position.
                Buffer buffer = new Buffer(5000);
                writeEntries(buffer, -2004880423);
                file.writeChunk(buffer.data, 0, buffer.position * -633134039, 1052957328);
            } catch (Exception ignored) {
            } finally {
                try {
                    if (null != file) {
                        file.close(-1262985984);
                    }
                } catch (Exception ignored) {
                }

            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.o(" + ')');
        }
    }

    /**
     * Writes the layout initFromBuffer reads back: version 1, the entry count, then each key and
     * value in iteration order, oldest first, so reloading restores the eviction order.
     */
    void writeEntries(Buffer buffer, int dummy) {
        try {
            buffer.writeInt(1, 1989267935);
            buffer.writeInt(slots.size(), 2048335432);
            Iterator iterator = slots.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                buffer.writeLong((Long) entry.getKey());
                buffer.writeShort((Integer) entry.getValue(), 859274772);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.y(" + ')');
        }
    }

    /**
     * Same layout as writeEntries without the exception wrapping; the value write sits in the
     * loop's update clause, so it runs after the key of the same entry.
     */
    void writeTo(Buffer buffer) {
        buffer.writeInt(1, 118771807);
        buffer.writeInt(slots.size(), 239818829);

        Map.Entry entry;
        for (Iterator iterator = slots.entrySet().iterator(); iterator.hasNext(); buffer.writeShort((Integer) entry.getValue(), 1566158847)) {
            entry = (Map.Entry) iterator.next();
            buffer.writeLong((Long) entry.getKey());
        }

    }

    void serialize(Buffer buffer) {
        buffer.writeInt(1, 1327679342);
        buffer.writeInt(slots.size(), 263333944);

        Map.Entry entry;
        for (Iterator iterator = slots.entrySet().iterator(); iterator.hasNext(); buffer.writeShort((Integer) entry.getValue(), 30420998)) {
            entry = (Map.Entry) iterator.next();
            buffer.writeLong((Long) entry.getKey());
        }

    }

    void saveFile() {
        FileHandle file = null;
        try {
            file = ObjectOp.openPreferencesFile("3", client.game.name, true, -1435358037);
            Buffer buffer = new Buffer(5000);
            writeEntries(buffer, -2004880423);
            file.writeChunk(buffer.data, 0, buffer.position * -633134039, 1766207613);
        } catch (Exception ignored) {
        } finally {
            try {
                if (null != file) {
                    file.close(-1321200866);
                }
            } catch (Exception ignored) {
            }

        }

    }

    private void initFromBuffer(Buffer buffer) {
        try {
            slots = new LinkedHashMap();
            // A null buffer or one without data leaves the map empty; initEmpty relies on this to
            // build a fresh cache.
            if (null == buffer || buffer.data == null) {
                return;
            }

            int version = buffer.readInt(275397242);
            // Only version 1 is accepted; any other version leaves the map empty and the rest of
            // the buffer unread.
            if (version <= 0 || version > 1) {
                return;
            }

            int count = buffer.readInt(275397242);

            // Entries are put in file order, so the first saved key again becomes the first to be
            // evicted, and a repeated key keeps its last value. No cap is applied while loading,
            // so a count above ten loads in full.
            for (int index = 0; index < count; ++index) {
                long key = buffer.readLong((short) 18229);
                int value = buffer.readShort((short) 255);
                slots.put(key, value);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.<init>(" + ')');
        }
    }

    private void initEmpty() {
        try {
            initFromBuffer(null);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.<init>(" + ')');
        }
    }

    void writeBody(Buffer buffer) {
        buffer.writeInt(1, 1132025760);
        buffer.writeInt(slots.size(), 1585615273);

        Map.Entry entry;
        for (Iterator iterator = slots.entrySet().iterator(); iterator.hasNext(); buffer.writeShort((Integer) entry.getValue(), 1089627021)) {
            entry = (Map.Entry) iterator.next();
            buffer.writeLong((Long) entry.getKey());
        }

    }

    void writeAll(Buffer buffer) {
        buffer.writeInt(1, 645654262);
        buffer.writeInt(slots.size(), 1989484129);

        Map.Entry entry;
        for (Iterator iterator = slots.entrySet().iterator(); iterator.hasNext(); buffer.writeShort((Integer) entry.getValue(), 1447583920)) {
            entry = (Map.Entry) iterator.next();
            buffer.writeLong((Long) entry.getKey());
        }

    }

    static void readPacket(BitBuffer packet, byte dummy) {
        try {
            // Nothing is read past the flag unless it equals 1.
            boolean present = packet.readFlag(275397242) == 1;
            if (present) {
                // The four unsigned bytes combine big-endian, so bytes 0, 0, 1, 2 give 258.
                int value = packet.readUnsignedByte((byte) -48) << 24 | packet.readUnsignedByte((byte) 22) << 16
                        | packet.readUnsignedByte((byte) 18) << 8 | packet.readUnsignedByte((byte) 45);
                // The value is stored through Channel.target under a key derived from
                // NullDescriptor.sessionId, which also saves it to the file.
                Channel.target.send(-1317426994414861647L * NullDescriptor.sessionId, value, (byte) -123);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.p(" + ')');
        }
    }

    static final void pushLookup(ScriptStack state, byte dummy) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.type20.getValue((short) -26150);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.apa(" + ')');
        }
    }

    static final void pushModeCheck(ScriptStack state, int dummy) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = CameraSettings.cameraType * -1264898611 == 3 ? 1 : 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.akb(" + ')');
        }
    }

    public static Globals[] getAllKinds(int dummy) {
        try {
            // A new array is built on each call, so a caller can change it without affecting other
            // callers.
            return new Globals[]{Globals.FIRST, Globals.SECOND, Globals.THIRD, Globals.FOURTH, Globals.FIFTH, Globals.SIXTH};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.y(" + ')');
        }
    }

    /** triggerEvent under the name the walk packet builder uses. */
    static void clearSelection(int dummy) {
        triggerEvent(dummy);
    }

    static void triggerEvent(int dummy) {
        try {
            // Fetches the cached entry for 14 and 0L and asks it to recycle after a delay.
            CacheLocation.getCached(14, 0L).recycleAfterDelay((byte) 33);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "q.ap(" + ')');
        }
    }
}
