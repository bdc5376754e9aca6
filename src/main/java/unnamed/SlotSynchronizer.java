/*
 * Tracks changes to a fixed table of slots and moves their values in two directions: slots whose
 * kind is MEDIUM are saved to and loaded from a file, and slots whose kind is HIGH are sent over
 * the connection when they change. Each update callback checks the slot's kind before passing the
 * value to the superclass. A MEDIUM update sets flagged, which stays set until the next file
 * write. A HIGH update that differs from the stored value adds the slot index to changedIndices.
 * The send methods turn that set into pendingEntries and send it in SLOT_CHANGES packets, spaced
 * by nextUpdate and resumed through cursor. releaseIfDone drops a fully sent batch, and the reset
 * methods clear NONE and HIGH slots along with all send state.
 */
package unnamed;

import java.io.EOFException;
import java.util.HashSet;
import java.util.Set;

/**
 * Slot values live in the inherited writer, which these methods iterate as DecodedEntry items,
 * read with getValue and change with setValue and clearSlot; slotKinds decides which path each
 * slot takes.
 */
public final class SlotSynchronizer extends DefaultPanelLayout {

    /**
     * Kind of each slot, indexed by slot number; its length is set once in the constructor, and
     * any slot index outside it makes the callbacks throw.
     */
    final Priority[] slotKinds;
    /**
     * Set by any update to a MEDIUM slot and cleared after each file write, so it marks saved
     * slots that changed since the last write.
     */
    public boolean flagged;
    /**
     * The write methods put the literal 1 in the version byte, and the read methods accept a
     * version byte of 0 or 1.
     */
    static final int FORMAT_VERSION = 1;
    /**
     * True when changedIndices has gained entries that are not yet in pendingEntries; building a
     * batch clears it.
     */
    boolean changed;
    /**
     * Slot indices of changed HIGH slots, held as Integer in a raw Set, so a slot that changes
     * several times before a send is listed once.
     */
    Set changedIndices;
    /**
     * Earliest Clock.currentTimeAdjusted value at which a send may run; each send sets it 1000
     * clock units ahead.
     */
    long nextUpdate;
    /**
     * Batch being sent; non-null from its creation until releaseIfDone or a reset sets it back to
     * null.
     */
    DecodedEntry[] pendingEntries;
    /**
     * Index of the next entry of pendingEntries to send; it survives between sends so a long batch
     * goes out over several packets.
     */
    int cursor;
    /**
     * Clock value taken after each file write.
     */
    public long timestamp;
    public static LocationDefinition sharedHook;

    @Override
    public void onLongUpdated(ScriptCommand command, long value) {
        try {
            // Classifies the update before passing it on: MEDIUM only marks flagged, HIGH records
            // the slot when the value differs, and NONE records nothing.
            if (Priority.MEDIUM == slotKinds[-218194555 * command.id]) {
                flagged = true;
            } else if (slotKinds[-218194555 * command.id] == Priority.HIGH && getSlotLong(command, (short) 23389) != value) {
                changed = true;
                changedIndices.add(-218194555 * command.id);
            }
            super.onLongUpdated(command, value);
        } catch (RuntimeException ex) {
            // Any RuntimeException, including a bad slot index, is rethrown wrapped with a tag
            // naming this method.
            throw ErrorWrapper.wrapException(ex, "aby.h(" + ')');
        }
    }

    @Override
    public void onIntUpdated(ScriptCommand command, int value, int salt) {
        try {
            // Same classification as onLongUpdated, for int values compared through getSlotInt.
            if (slotKinds[-218194555 * command.id] == Priority.MEDIUM) {
                flagged = true;
            } else if (slotKinds[command.id * -218194555] == Priority.HIGH && getSlotInt(command, (byte) 22) != value) {
                changed = true;
                changedIndices.add(-218194555 * command.id);
            }
            super.onIntUpdated(command, value, 1988987602);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.y(" + ')');
        }
    }

    /**
     * NONE and HIGH slots are cleared in the writer and MEDIUM slots are kept, so values that are
     * saved to file survive a reset.
     */
    public void resetChanges() {
        for (int i = 0; i < slotKinds.length; i++) {
            if (Priority.NONE == slotKinds[i] || Priority.HIGH == slotKinds[i]) {
                writer.clearSlot(i, 990826483);
            }
        }
        // Dropping the tracked changes and the pending batch means nothing from before the reset
        // gets sent afterward.
        changedIndices.clear();
        changed = false;
        pendingEntries = null;
        // Puts nextUpdate back to the constructor's value, so sending is timed as it would be for
        // a new instance.
        nextUpdate = -1386605701555934971L;
    }

    @Override
    public void onObjectUpdated(ScriptCommand command, Object value, int salt) {
        try {
            // Same classification as the int and long callbacks, but object values need a
            // null-aware comparison and string truncation first.
            if (Priority.MEDIUM == slotKinds[command.id * -218194555]) {
                flagged = true;
            } else if (slotKinds[command.id * -218194555] == Priority.HIGH) {
                // strings are compared and stored with at most 80 characters
                if (value instanceof String) {
                    String s = (String) value;
                    if (s.length() > 80) {
                        value = s.substring(0, 80);
                    }
                }
                // Old value read before the super call, as in the other callbacks.
                Object oldValue = getSlotObject(command, 1536100986);
                // Both present and unequal counts as a change; equal values, or both null, record
                // nothing.
                if (null != value && null != oldValue && !value.equals(oldValue)) {
                    changed = true;
                    changedIndices.add(-218194555 * command.id);
                } else if ((oldValue == null) != (null == value)) {
                    changed = true;
                    changedIndices.add(command.id * -218194555);
                }
            }
            // The super call gets the truncated string, so the stored value and the value compared
            // next time have the same length.
            super.onObjectUpdated(command, value, -310277213);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.d(" + ')');
        }
    }

    /**
     * The table size comes from source.readCount, and each slot's kind is taken from the state of
     * source.getSprite for that index.
     */
    public SlotSynchronizer(InputSource source) {
        super(source);
        try {
            flagged = false;
            timestamp = -6114251142199920009L;
            changed = false;
            nextUpdate = -1386605701555934971L;
            cursor = 0;
            slotKinds = new Priority[source.readCount(1713697111)];
            // readCount is called again on each pass, so the loop relies on it returning the same
            // count that sized slotKinds.
            for (int i = 0; i < source.readCount(1717043932); i++) {
                slotKinds[i] = source.getSprite(i, -2058843471).state;
            }
            // The set's initial capacity is the slot count, which is enough room for every slot to
            // change at once.
            changedIndices = new HashSet(source.readCount(2109532267));
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.<init>(" + ')');
        }
    }

    public void rewindCursor(int salt) {
        try {
            // Rewinding makes the next send start again at the first entry of the current batch,
            // so entries already sent go out again.
            cursor = 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.r(" + ')');
        }
    }

    public void readFrom(FileHandle file, int salt) {
        try {
            try {
                // The whole file is read into memory, with its length taken from getLength.
                byte[] data = new byte[(int) file.getLength((byte) -92)];
                int offset = 0;
                while (offset < data.length) {
                    int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                    // readSpan returning -1 before the buffer is full ends the read with
                    // EOFException, which the catch below absorbs, so a short file changes
                    // nothing.
                    if (bytesRead == -1) {
                        throw new EOFException();
                    }
                    offset += bytesRead;
                }
                Buffer buffer = new Buffer(data);
                // Each check below returns without touching any slot when the data is too short or
                // the version is unknown; the finally block still closes the file.
                if (buffer.data.length - buffer.position * -633134039 < 1) {
                    return;
                }
                int version = buffer.readByte(275397242);
                if (version < 0 || version > 1) {
                    return;
                }
                // Two bytes must remain before the entry count is read.
                if (buffer.data.length - -633134039 * buffer.position < 2) {
                    return;
                }
                int entryCount = buffer.readVarInt(1314343922);
                // each entry takes at least 6 bytes
                if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                    return;
                }
                // The size check above rejects counts the data cannot hold; for example 5 entries
                // need at least 30 remaining bytes.
                for (int i = 0; i < entryCount; i++) {
                    DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 894496277);
                    // An entry is applied only if its slot is MEDIUM and its value's class fits
                    // the field type that lookupEntry reports, so HIGH and NONE slots and mistyped
                    // values in the file are skipped.
                    if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2004980090).owner.getFieldType(2087627196).type.isAssignableFrom(entry.value.getClass())) {
                        writer.setValue(entry.key * 289150807, entry.value, -1516900467);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                try {
                    // Closed in finally on every path, including early returns, and a failing
                    // close is ignored.
                    file.close(-1689289335);
                } catch (Exception ignored) {
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.z(" + ')');
        }
    }

    /** writeEntries under the name GameFlow uses. */
    public void writeTo(FileHandle file, int salt) {
        writeEntries(file, salt);
    }

    public void writeEntries(FileHandle file, int salt) {
        try {
            try {
                // The 3 starting bytes cover the header: one version byte and a two-byte count.
                int totalSize = 3;
                int count = 0;
                // The first pass only sizes and counts MEDIUM entries; for example, two entries of
                // 10 and 14 bytes give a 27-byte buffer.
                for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                    if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                        totalSize += Codecs.EntryCodec.entrySize(entry, 2020462864);
                        count++;
                    }
                }
                Buffer buffer = new Buffer(totalSize);
                buffer.writeByte(1, 489872284);
                buffer.writeShort(count, -1087048696);
                // The second pass writes the same MEDIUM entries in the same order, so the writer
                // must not change between the two passes or the sizes and count will not match.
                for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                    if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                        Codecs.EntryCodec.write(buffer, entry, (byte) 39);
                    }
                }
                // Only the bytes up to buffer.position are written.
                file.writeChunk(buffer.data, 0, buffer.position * -633134039, 2082434867);
            } catch (Exception ignored) {
            } finally {
                try {
                    file.close(-1614574740);
                } catch (Exception ignored) {
                }
            }
            // This runs after the finally block, so timestamp is set and flagged cleared even when
            // the write failed and its exception was swallowed.
            timestamp = Clock.currentTimeAdjusted((byte) 9) * 6114251142199920009L;
            flagged = false;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.f(" + ')');
        }
    }

    public void sendPendingChanges(int salt) {
        try {
            // Sends at most one packet per call and does nothing before the clock reaches
            // nextUpdate.
            if (Clock.currentTimeAdjusted((byte) 21) < nextUpdate * 2321663350449816627L) {
                return;
            }
            // A new batch is built only when none is held; while one is held, new changes stay in
            // changedIndices until releaseIfDone clears the finished batch.
            if (null == pendingEntries) {
                if (!changed) {
                    return;
                }
                pendingEntries = new DecodedEntry[changedIndices.size()];
                int idx = 0;
                for (Integer index : (Set<Integer>) changedIndices) {
                    int value = index;
                    // Each entry takes the slot's value at batch-building time, so a slot that
                    // changed several times is sent once with its latest value.
                    pendingEntries[idx++] = new DecodedEntry(value, writer.getValue(value, 1532831207));
                }
                // Clearing changed and the set here means changes made while this batch is being
                // sent start a fresh set for the next batch.
                cursor = 0;
                changed = false;
                changedIndices.clear();
            }
            // A finished batch that is still held makes this call return without sending anything.
            if (null == pendingEntries || cursor * -1092499193 >= pendingEntries.length) {
                return;
            }
            Connection2 connection = GameStateHandler.getActiveTarget(370255165);
            // Sending waits while the connection already holds more than 1200 pending.
            if (connection.pendingCount * 1254446759 > 1200) {
                return;
            }
            OutgoingPacket packet = PacketBuilder.create(PacketType.SLOT_CHANGES, connection.cipher, (byte) 93);
            packet.buffer.writeShort(0, -1087048696);
            // one byte reserved for the "last chunk" flag
            int startPos = packet.buffer.position * -633134039;
            packet.buffer.position += 273987609;
            // Writes entries from cursor onward until the next one would exceed the size limit or
            // the batch is done.
            while (-1092499193 * cursor < pendingEntries.length) {
                DecodedEntry entry = pendingEntries[-1092499193 * cursor];
                int estimatedSize = Codecs.EntryCodec.entrySize(entry, 2020462864);
                // The limit counts this packet's bytes plus the connection's pending count: with
                // position 1400, 50 pending and a 60-byte entry the total is 1510, which is over
                // 1500, so the entry waits for a later packet. If even the first remaining entry
                // does not fit, the packet carries no entries.
                if (-633134039 * packet.buffer.position + 1254446759 * connection.pendingCount + estimatedSize > 1500) {
                    break;
                }
                Codecs.EntryCodec.write(packet.buffer, entry, (byte) 99);
                cursor += 1250251959;
            }
            // The length written is measured from the reserved flag byte to the end of the last
            // entry.
            packet.buffer.writeSizePrefix(packet.buffer.position * -633134039 - startPos, -1286836360);
            // Flag 1 means the packet holds the last entry of the batch; 0 means more packets
            // follow, starting at cursor.
            if (-1092499193 * cursor >= pendingEntries.length) {
                packet.buffer.data[startPos] = 1;
            } else {
                packet.buffer.data[startPos] = 0;
            }
            connection.send(packet, -1903733573);
            // The next send may run no sooner than 1000 clock units from now.
            nextUpdate = (Clock.currentTimeAdjusted((byte) 41) + 1000L) * 1386605701555934971L;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.q(" + ')');
        }
    }

    /**
     * Same steps and limits as sendPendingChanges, without wrapping exceptions.
     */
    public void sendPendingChangesTimed() {
        if (Clock.currentTimeAdjusted((byte) -41) < nextUpdate * 2321663350449816627L) {
            return;
        }
        if (null == pendingEntries) {
            if (!changed) {
                return;
            }
            pendingEntries = new DecodedEntry[changedIndices.size()];
            int idx = 0;
            for (Integer index : (Set<Integer>) changedIndices) {
                int value = index;
                pendingEntries[idx++] = new DecodedEntry(value, writer.getValue(value, -1939982329));
            }
            cursor = 0;
            changed = false;
            changedIndices.clear();
        }
        // Sends only while the batch has entries left, the same condition sendPendingChanges
        // checks before it returns.
        if (null != pendingEntries && cursor * -1092499193 < pendingEntries.length) {
            Connection2 connection = GameStateHandler.getActiveTarget(370255165);
            if (connection.pendingCount * 1254446759 > 1200) {
                return;
            }
            OutgoingPacket packet = PacketBuilder.create(PacketType.SLOT_CHANGES, connection.cipher, (byte) 102);
            packet.buffer.writeShort(0, -1087048696);
            int startPos = packet.buffer.position * -633134039;
            packet.buffer.position += 273987609;
            while (-1092499193 * cursor < pendingEntries.length) {
                DecodedEntry entry = pendingEntries[-1092499193 * cursor];
                int estimatedSize = Codecs.EntryCodec.entrySize(entry, 2020462864);
                if (-633134039 * packet.buffer.position + 1254446759 * connection.pendingCount + estimatedSize > 1500) {
                    break;
                }
                Codecs.EntryCodec.write(packet.buffer, entry, (byte) 100);
                cursor += 1250251959;
            }
            packet.buffer.writeSizePrefix(packet.buffer.position * -633134039 - startPos, 1802823431);
            if (-1092499193 * cursor >= pendingEntries.length) {
                packet.buffer.data[startPos] = 1;
            } else {
                packet.buffer.data[startPos] = 0;
            }
            connection.send(packet, -1903733573);
            nextUpdate = (Clock.currentTimeAdjusted((byte) 35) + 1000L) * 1386605701555934971L;
        }
    }

    /**
     * Same classification as onIntUpdated; the value goes on through super.onIntUpdated.
     */
    @Override
    public void onSlotInt(ScriptCommand command, int value) {
        if (slotKinds[-218194555 * command.id] == Priority.MEDIUM) {
            flagged = true;
        } else if (slotKinds[command.id * -218194555] == Priority.HIGH && getSlotInt(command, (byte) 51) != value) {
            changed = true;
            changedIndices.add(-218194555 * command.id);
        }
        super.onIntUpdated(command, value, 1988987602);
    }

    /**
     * Same classification as onLongUpdated; the value goes on through super.onLongUpdated.
     */
    @Override
    public void onSlotLong(ScriptCommand command, long value) {
        if (Priority.MEDIUM == slotKinds[-218194555 * command.id]) {
            flagged = true;
        } else if (slotKinds[-218194555 * command.id] == Priority.HIGH && getSlotLong(command, (short) 21568) != value) {
            changed = true;
            changedIndices.add(-218194555 * command.id);
        }
        super.onLongUpdated(command, value);
    }

    /**
     * Same classification and 80-character truncation as onObjectUpdated, passing the value on
     * through super.onObjectUpdated.
     */
    @Override
    public void onSlotObject(ScriptCommand command, Object value) {
        if (Priority.MEDIUM == slotKinds[command.id * -218194555]) {
            flagged = true;
        } else if (slotKinds[command.id * -218194555] == Priority.HIGH) {
            if (value instanceof String) {
                String s = (String) value;
                if (s.length() > 80) {
                    value = s.substring(0, 80);
                }
            }
            Object oldValue = getSlotObject(command, -64433313);
            if (null != value && null != oldValue && !value.equals(oldValue)) {
                changed = true;
                changedIndices.add(-218194555 * command.id);
            } else if ((oldValue == null) != (null == value)) {
                changed = true;
                changedIndices.add(command.id * -218194555);
            }
        }
        super.onObjectUpdated(command, value, -310277213);
    }

    /**
     * Same steps as resetChanges: NONE and HIGH slots are cleared, MEDIUM slots are kept, and all
     * send state is dropped.
     */
    public void resetAll() {
        for (int i = 0; i < slotKinds.length; i++) {
            if (Priority.NONE == slotKinds[i] || Priority.HIGH == slotKinds[i]) {
                writer.clearSlot(i, 990826483);
            }
        }
        changedIndices.clear();
        changed = false;
        pendingEntries = null;
        nextUpdate = -1386605701555934971L;
    }

    /**
     * Reads the same file format as readFrom and applies MEDIUM entries of the right type the same
     * way, without wrapping exceptions.
     */
    public void readSnapshot(FileHandle file) {
        try {
            byte[] data = new byte[(int) file.getLength((byte) -74)];
            int offset = 0;
            while (offset < data.length) {
                int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                offset += bytesRead;
            }
            Buffer buffer = new Buffer(data);
            if (buffer.data.length - buffer.position * -633134039 < 1) {
                return;
            }
            int version = buffer.readByte(275397242);
            if (version < 0 || version > 1) {
                return;
            }
            if (buffer.data.length - -633134039 * buffer.position < 2) {
                return;
            }
            int entryCount = buffer.readVarInt(1579453417);
            if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                return;
            }
            for (int i = 0; i < entryCount; i++) {
                DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 1296276727);
                 // Entries before a failing one stay applied, because the catch only stops the
                 // loop.
                 if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2040738676).owner.getFieldType(2115461585).type.isAssignableFrom(entry.value.getClass())) {
                        writer.setValue(entry.key * 289150807, entry.value, 1839861913);
                    }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                // The file is closed on every path, and a failing close is ignored.
                file.close(-1437785530);
            } catch (Exception ignored) {
            }
        }
    }

    /** resetAll under the name the reconnect reset (ModelPart) uses. */
    public void reset(int salt) {
        resetAll();
    }

    /**
     * Like rewindCursor: the next send starts over at the first entry of the current batch.
     */
    public void resetCursor() {
        cursor = 0;
    }

    /**
     * Same reading and filtering as readFrom; matching entries are written with setValue.
     */
    public void readUpdates(FileHandle file) {
        try {
            byte[] data = new byte[(int) file.getLength((byte) -68)];
            int offset = 0;
            while (offset < data.length) {
                int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                offset += bytesRead;
            }
            Buffer buffer = new Buffer(data);
            if (buffer.data.length - buffer.position * -633134039 < 1) {
                return;
            }
            int version = buffer.readByte(275397242);
            if (version < 0 || version > 1) {
                return;
            }
            if (buffer.data.length - -633134039 * buffer.position < 2) {
                return;
            }
            int entryCount = buffer.readVarInt(-127839168);
            if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                return;
            }
            for (int i = 0; i < entryCount; i++) {
                DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 1214354190);
                if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2040974846).owner.getFieldType(2015197520).type.isAssignableFrom(entry.value.getClass())) {
                    writer.setValue(entry.key * 289150807, entry.value, -370338382);
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1786182514);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same reading and filtering as readFrom; each matching entry is written with setValue.
     */
    public void readRemovals(FileHandle file) {
        try {
            byte[] data = new byte[(int) file.getLength((byte) -104)];
            int offset = 0;
            while (offset < data.length) {
                int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                offset += bytesRead;
            }
            Buffer buffer = new Buffer(data);
            if (buffer.data.length - buffer.position * -633134039 < 1) {
                return;
            }
            int version = buffer.readByte(275397242);
            if (version < 0 || version > 1) {
                return;
            }
            if (buffer.data.length - -633134039 * buffer.position < 2) {
                return;
            }
            int entryCount = buffer.readVarInt(2113991454);
            if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                return;
            }
            for (int i = 0; i < entryCount; i++) {
                DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 685372211);
                if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2118102197).owner.getFieldType(2131764310).type.isAssignableFrom(entry.value.getClass())) {
                    writer.setValue(entry.key * 289150807, entry.value, -77602092);
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1710946271);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same reading and filtering as readFrom; matching entries are written with setValue.
     */
    public void readAdds(FileHandle file) {
        try {
            byte[] data = new byte[(int) file.getLength((byte) -72)];
            int offset = 0;
            while (offset < data.length) {
                int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                offset += bytesRead;
            }
            Buffer buffer = new Buffer(data);
            if (buffer.data.length - buffer.position * -633134039 < 1) {
                return;
            }
            int version = buffer.readByte(275397242);
            if (version < 0 || version > 1) {
                return;
            }
            if (buffer.data.length - -633134039 * buffer.position < 2) {
                return;
            }
            int entryCount = buffer.readVarInt(1156786922);
            if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                return;
            }
            for (int i = 0; i < entryCount; i++) {
                DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 722866799);
                if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2108113071).owner.getFieldType(2035925202).type.isAssignableFrom(entry.value.getClass())) {
                    writer.setValue(entry.key * 289150807, entry.value, -345787241);
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1706249356);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes the same format as writeEntries: a version byte of 1, a two-byte count, then every
     * MEDIUM entry in the writer's order.
     */
    public void writeSnapshot(FileHandle file) {
        try {
            int totalSize = 3;
            int count = 0;
            for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                    totalSize += Codecs.EntryCodec.entrySize(entry, 2020462864);
                    count++;
                }
            }
            Buffer buffer = new Buffer(totalSize);
            buffer.writeByte(1, 1777943414);
            buffer.writeShort(count, -1087048696);
            for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                    Codecs.EntryCodec.write(buffer, entry, (byte) 68);
                }
            }
            file.writeChunk(buffer.data, 0, buffer.position * -633134039, 1907451913);
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1158158790);
            } catch (Exception ignored) {
            }
        }
        // Set after the finally block, so it runs even when the write failed.
        timestamp = Clock.currentTimeAdjusted((byte) -41) * 6114251142199920009L;
        flagged = false;
    }

    /**
     * Same reading and filtering as readFrom, without wrapping exceptions.
     */
    public void readBatch(FileHandle file) {
        try {
            byte[] data = new byte[(int) file.getLength((byte) -58)];
            int offset = 0;
            while (offset < data.length) {
                int bytesRead = file.readSpan(data, offset, data.length - offset, 1182350943);
                if (bytesRead == -1) {
                    throw new EOFException();
                }
                offset += bytesRead;
            }
            Buffer buffer = new Buffer(data);
            if (buffer.data.length - buffer.position * -633134039 < 1) {
                return;
            }
            int version = buffer.readByte(275397242);
            if (version < 0 || version > 1) {
                return;
            }
            if (buffer.data.length - -633134039 * buffer.position < 2) {
                return;
            }
            int entryCount = buffer.readVarInt(1676910563);
            if (buffer.data.length - buffer.position * -633134039 < entryCount * 6) {
                return;
            }
            for (int i = 0; i < entryCount; i++) {
                DecodedEntry entry = Codecs.EntryCodec.readEntry(buffer, 1005676363);
                if (slotKinds[289150807 * entry.key] == Priority.MEDIUM && Codecs.EntryCodec.lookupEntry(entry.key * 289150807, -2065681508).owner.getFieldType(2015179526).type.isAssignableFrom(entry.value.getClass())) {
                    writer.setValue(entry.key * 289150807, entry.value, -1862885008);
                }
            }
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1790560217);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same output as writeSnapshot: a version byte, a two-byte count, then the MEDIUM entries.
     */
    public void writeUpdates(FileHandle file) {
        try {
            int totalSize = 3;
            int count = 0;
            for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                    totalSize += Codecs.EntryCodec.entrySize(entry, 2020462864);
                    count++;
                }
            }
            Buffer buffer = new Buffer(totalSize);
            buffer.writeByte(1, -140772971);
            buffer.writeShort(count, -1087048696);
            for (DecodedEntry entry : (Iterable<DecodedEntry>) writer) {
                if (Priority.MEDIUM == slotKinds[entry.key * 289150807]) {
                    Codecs.EntryCodec.write(buffer, entry, (byte) 68);
                }
            }
            file.writeChunk(buffer.data, 0, buffer.position * -633134039, -1387252223);
        } catch (Exception ignored) {
        } finally {
            try {
                file.close(-1918111174);
            } catch (Exception ignored) {
            }
        }
        // As in writeSnapshot, flagged is cleared even if the write threw.
        timestamp = Clock.currentTimeAdjusted((byte) 90) * 6114251142199920009L;
        flagged = false;
    }

    /**
     * Drops the batch only once cursor has passed its last entry, so a batch that is partly sent
     * is kept and resumed.
     */
    public void releaseIfDone(int salt) {
        try {
            if (null != pendingEntries && -1092499193 * cursor >= pendingEntries.length) {
                pendingEntries = null;
                cursor = 0;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.a(" + ')');
        }
    }

    /**
     * Same clearing as resetChanges, with exceptions wrapped under this method's tag.
     */
    public void resetSlots(int salt) {
        try {
            for (int i = 0; i < slotKinds.length; i++) {
                if (Priority.NONE == slotKinds[i] || Priority.HIGH == slotKinds[i]) {
                    writer.clearSlot(i, 990826483);
                }
            }
            changedIndices.clear();
            changed = false;
            pendingEntries = null;
            nextUpdate = -1386605701555934971L;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.e(" + ')');
        }
    }

    /**
     * Same batching, limits and flagging as sendPendingChanges, without wrapping exceptions.
     */
    public void sendDirtyChanges() {
        if (Clock.currentTimeAdjusted((byte) 62) < nextUpdate * 2321663350449816627L) {
            return;
        }
        if (null == pendingEntries) {
            if (!changed) {
                return;
            }
            pendingEntries = new DecodedEntry[changedIndices.size()];
            int idx = 0;
            for (Integer index : (Set<Integer>) changedIndices) {
                int value = index;
                pendingEntries[idx++] = new DecodedEntry(value, writer.getValue(value, 904375026));
            }
            cursor = 0;
            changed = false;
            changedIndices.clear();
        }
        if (null == pendingEntries || cursor * -1092499193 >= pendingEntries.length) {
            return;
        }
        Connection2 connection = GameStateHandler.getActiveTarget(370255165);
        if (connection.pendingCount * 1254446759 > 1200) {
            return;
        }
        OutgoingPacket packet = PacketBuilder.create(PacketType.SLOT_CHANGES, connection.cipher, (byte) 102);
        packet.buffer.writeShort(0, -1087048696);
        int startPos = packet.buffer.position * -633134039;
        packet.buffer.position += 273987609;
        while (-1092499193 * cursor < pendingEntries.length) {
            DecodedEntry entry = pendingEntries[-1092499193 * cursor];
            int estimatedSize = Codecs.EntryCodec.entrySize(entry, 2020462864);
            // Same 1500 limit on packet bytes plus pending count as the other send methods.
            if (-633134039 * packet.buffer.position + 1254446759 * connection.pendingCount + estimatedSize > 1500) {
                break;
            }
            Codecs.EntryCodec.write(packet.buffer, entry, (byte) 82);
            cursor += 1250251959;
        }
        packet.buffer.writeSizePrefix(packet.buffer.position * -633134039 - startPos, 630066298);
        // Same last-packet flag rule: 1 once cursor reaches the end of the batch.
        if (-1092499193 * cursor >= pendingEntries.length) {
            packet.buffer.data[startPos] = 1;
        } else {
            packet.buffer.data[startPos] = 0;
        }
        connection.send(packet, -1903733573);
        // Spaces the next send 1000 clock units from now.
        nextUpdate = (Clock.currentTimeAdjusted((byte) -109) + 1000L) * 1386605701555934971L;
    }

    /**
     * Takes the component from secondaryData when flagBool is set and from primaryData otherwise,
     * then pushes its secondaryExtent onto intStack.
     */
    static final void pushValue(ScriptStack state, int salt) {
        try {
            Component player = (state.flagBool ? state.secondaryData : state.primaryData).component;
            // stackPtr is advanced before the write, and the value is stored one below the new
            // top, which is the slot just claimed.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = player.secondaryExtent * 1228393423;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.px(" + ')');
        }
    }

    /**
     * Picks the component the same way as pushValue, then pushes its modelId when its modelType
     * reads as 1 and -1 otherwise.
     */
    static final void pushConditionalValue(ScriptStack state, int salt) {
        try {
            Component player = (state.flagBool ? state.secondaryData : state.primaryData).component;
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1704961163 * player.modelType == 1 ? -671178209 * player.modelId : -1;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "aby.qj(" + ')');
        }
    }
}
