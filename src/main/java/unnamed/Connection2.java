/*
 * Holds the outgoing side of a server connection. Packets are queued along with their sizes and a
 * running byte total (queue, pendingCount). A flush packs as many as fit into the 1700-byte
 * staging buffer and hands that batch to the Connection set as sink, adding the bytes to a traffic
 * count that rolls over every 50 cycles. Setting or dropping the sink also passes the new data, or
 * null, to a WriterTask running on its own daemon thread. The class also carries the state of the
 * incoming packet being read, which checkSession resets as a whole, and several static
 * script-stack operations. Many methods here have identical bodies under other names, so a change
 * to one belongs in each.
 */
package unnamed;

import java.io.IOException;

public class Connection2 {
    Container reader;
    Connection sink;
    /**
     * Outgoing packets waiting for a flush, taken from the front in the order they were pushed.
     */
    EntryRegistry queue;
    /**
     * Bytes handed to the sink in the current 50-cycle window, kept encoded; a flush adds position
     * * 1464280793 to it.
     */
    int writtenThisTick;
    /**
     * Staging buffer of 1700 bytes that each flush packs packets into before making one write to
     * the sink.
     */
    Buffer buffer;
    public StreamCipher cipher;
    /**
     * Incoming bytes, sized to match bufferLimit (15000).
     */
    BitBuffer inBuffer;
    public int state;
    Container pendingRequest;
    int discardCount;
    boolean running;
    int pendingBytes;
    /**
     * Total size of the queued packets, kept encoded: queueing adds size * -1718005867, flushing
     * subtracts the same amount, and the checks read it as pendingCount * 1254446759.
     */
    public int pendingCount;
    static final int bufferLimit = 15000;
    int cycleCounter;
    /**
     * Totals of the previous window, copied in when the window rolls.
     */
    int prevWritten;
    int prevCycle;
    Container pendingFrame;
    Container pendingQueue;
    StreamCipher decryptCipher;
    public boolean closed;
    /**
     * Background task; every change of sink submits the new data, or null, to it.
     */
    WriterTask worker;
    public static int bytesTotal;

    /**
     * On every 50th client cycle, moves this window's byte and cycle counts into prevWritten and
     * prevCycle, re-encoded with their own multipliers, and starts the window from zero; for
     * example, cycle 150 rolls and cycle 151 does not.
     */
    void rollTickCounters() {
        if (0 == client.cycle % 50) {
            this.prevWritten = writtenThisTick * 1303755129;
            this.writtenThisTick = 0;
            this.prevCycle = cycleCounter * -938261093;
            this.cycleCounter = 0;
        }
    }

    /**
     * Forgets the sink without closing it and submits null to the worker; detach, by contrast,
     * closes the sink first.
     */
    void clearTarget() {
        this.sink = null;
        this.worker.submit(null, 1172646953);
    }

    /**
     * Sends one batch; it does nothing without a sink or while no bytes are pending, and packets
     * that do not fit stay queued for a later call.
     */
    public final void drainToSink(int dummy) throws IOException {
        try {
            if (sink != null && pendingCount * 1254446759 > 0) {
                buffer.position = 0;
                // Packs packets from the front of the queue until one would overflow the staging
                // buffer: with 1000 of 1700 bytes used, an 800-byte packet ends the loop.
                while (true) {
                    OutgoingPacket auth = (OutgoingPacket) queue.peekFirst(1943453948);
                    // write out once the queue is empty or the next packet does not fit
                    if (auth == null || auth.size * 57145395 > (buffer.data.length - buffer.position * -633134039)) {
                        // Writes the whole batch in one call and counts it; state goes back to 0
                        // after the write.
                        sink.write(buffer.data, 0, -633134039 * buffer.position, -1365039273);
                        writtenThisTick += buffer.position * 1464280793;
                        state = 0;
                        return;
                    }
                    // Copies the packet's bytes, takes its size off pendingCount, then resets its
                    // buffer so it can be reused.
                    buffer.writeBytes(auth.buffer.data, 0, auth.size * 57145395, -1736150745);
                    pendingCount -= auth.size * -1718005867;
                    auth.recycle((byte) 90);
                    auth.buffer.reset((short) 23863);
                    auth.release((byte) -56);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.s(" + ')');
        }
    }

    /**
     * Does the same work as rollTickCounters, but wraps runtime errors with a tag.
     */
    void sampleTick(short dummy) {
        try {
            if (0 == client.cycle % 50) {
                this.prevWritten = writtenThisTick * 1303755129;
                this.writtenThisTick = 0;
                this.prevCycle = cycleCounter * -938261093;
                this.cycleCounter = 0;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.k(" + ')');
        }
    }

    /**
     * Makes connection the sink and passes reflectionData to the worker; any old sink is replaced
     * without being closed.
     */
    void attach(Connection connection, String reflectionData, int dummy) {
        try {
            this.sink = connection;
            this.worker.submit(reflectionData, 1172646953);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.d(" + ')');
        }
    }

    /**
     * Drops every queued packet and zeroes pendingCount, so the next flush sends nothing; reset,
     * discardQueue, resetBuffers and clearPending do the same.
     */
    final void resetBuffer() {
        queue.clear((byte) 2);
        this.pendingCount = 0;
    }

    /**
     * Closes and forgets the sink when there is one, then submits null to the worker whether or
     * not a sink existed.
     */
    void detach(byte dummy) {
        try {
            if (null != sink) {
                sink.close(-1488728911);
                this.sink = null;
            }
            worker.submit(null, 1172646953);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.o(" + ')');
        }
    }

    /**
     * Queues a packet once its buffer has been written. The size is taken from the write position
     * before that position is rewound to 0, so a flush copies from the start; swapping those two
     * steps would record a size of 0.
     */
    public final void sendPacket(OutgoingPacket auth, int dummy) {
        this.queue.push(auth, (byte) -51);
        auth.size = auth.buffer.position * -1562999245;
        auth.buffer.position = 0;
        this.pendingCount += auth.size * -1718005867;
    }

    /**
     * The stream that flushes write to; null while detached.
     */
    public Connection currentSink(int dummy) {
        try {
            return sink;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.n(" + ')');
        }
    }

    final void reset(int dummy) {
        try {
            queue.clear((byte) 2);
            this.pendingCount = 0;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.y(" + ')');
        }
    }

    /** Drops the packets still queued to send. */
    final void clearSession(int dummy) {
        reset(dummy);
    }

    /** Forgets the incoming packet in progress and the recent packet types. */
    final void checkSession(int dummy) {
        // Rewinds the incoming buffer and clears the in-progress fields, so reading starts over
        // from the buffer's start.
        inBuffer.position = 0;
        pendingRequest = null;
        pendingFrame = null;
        pendingQueue = null;
        reader = null;
        discardCount = 0;
        pendingBytes = 0;
        running = true;
    }

    /** Zeroes the traffic counters of this tick and the last. */
    final void refreshSession(int dummy) {
        writtenThisTick = 0;
        prevWritten = 0;
        cycleCounter = 0;
        prevCycle = 0;
    }

    final void discardQueue() {
        this.queue.clear((byte) 2);
        this.pendingCount = 0;
    }

    void releaseSink(int dummy) {
        try {
            this.sink = null;
            this.worker.submit(null, 1172646953);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.u(" + ')');
        }
    }

    final void resetBuffers(int dummy) {
        this.queue.clear((byte) 2);
        this.pendingCount = 0;
    }

    /**
     * Uses the same batch logic as drainToSink, without wrapping errors.
     */
    public final void flushPending() throws IOException {
        if (sink != null && pendingCount * 1254446759 > 0) {
            buffer.position = 0;
            while (true) {
                OutgoingPacket auth = (OutgoingPacket) queue.peekFirst(300924537);
                if (auth == null || auth.size * 57145395 > buffer.data.length - buffer.position * -633134039) {
                    sink.write(buffer.data, 0, -633134039 * buffer.position, 732057207);
                    writtenThisTick += buffer.position * 1464280793;
                    state = 0;
                    return;
                }
                buffer.writeBytes(auth.buffer.data, 0, auth.size * 57145395, -553572306);
                this.pendingCount -= auth.size * -1718005867;
                auth.recycle((byte) -49);
                auth.buffer.reset((short) 23175);
                auth.release((byte) -115);
            }
        }
    }

    /**
     * Uses the same batch logic as drainToSink, without wrapping errors; ConnectionState2.flush
     * calls this and detaches on IOException.
     */
    public final void flush(int dummy) throws IOException {
        if (sink != null && pendingCount * 1254446759 > 0) {
            buffer.position = 0;
            while (true) {
                OutgoingPacket auth = (OutgoingPacket) queue.peekFirst(2015001852);
                if (auth == null || auth.size * 57145395 > buffer.data.length - buffer.position * -633134039) {
                    sink.write(buffer.data, 0, -633134039 * buffer.position, -1074466342);
                    writtenThisTick += buffer.position * 1464280793;
                    state = 0;
                    return;
                }
                buffer.writeBytes(auth.buffer.data, 0, auth.size * 57145395, -108144977);
                this.pendingCount -= auth.size * -1718005867;
                auth.recycle((byte) 86);
                auth.buffer.reset((short) 22498);
                auth.release((byte) -88);
            }
        }
    }

    /**
     * Same as sendPacket.
     */
    public final void queueLast(OutgoingPacket auth) {
        this.queue.push(auth, (byte) -71);
        auth.size = auth.buffer.position * -1562999245;
        auth.buffer.position = 0;
        this.pendingCount += auth.size * -1718005867;
    }

    /**
     * Same as sendPacket.
     */
    public final void queuePacket(OutgoingPacket auth, int dummy) {
        this.queue.push(auth, (byte) 18);
        auth.size = auth.buffer.position * -1562999245;
        auth.buffer.position = 0;
        this.pendingCount += auth.size * -1718005867;
    }

    final void clearPending() {
        this.queue.clear((byte) 2);
        this.pendingCount = 0;
    }

    /**
     * Same as sendPacket.
     */
    public final void send(OutgoingPacket auth, int dummy) {
        this.queue.push(auth, (byte) 37);
        auth.size = auth.buffer.position * -1562999245;
        auth.buffer.position = 0;
        this.pendingCount += auth.size * -1718005867;
    }

    /**
     * Same as sendPacket, with runtime errors wrapped.
     */
    public final void queueChecked(OutgoingPacket auth, int dummy) {
        try {
            this.queue.push(auth, (byte) -78);
            auth.size = auth.buffer.position * -1562999245;
            auth.buffer.position = 0;
            this.pendingCount += auth.size * -1718005867;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.h(" + ')');
        }
    }

    /**
     * Starts the worker on a daemon thread at the lowest priority (1), so that thread never keeps
     * the JVM from exiting.
     */
    Connection2() {
        try {
            this.queue = new EntryRegistry();
            this.pendingCount = 0;
            this.buffer = new Buffer(1700);
            this.inBuffer = new BitBuffer(15000);
            this.pendingRequest = null;
            this.discardCount = 0;
            this.running = true;
            this.pendingBytes = 0;
            this.state = 0;
            this.closed = false;
            this.worker = new WriterTask();
            Thread thread = new Thread(this.worker);
            thread.setDaemon(true);
            thread.setPriority(1);
            thread.start();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.<init>(" + ')');
        }
    }

    /**
     * Same as attach.
     */
    void replaceSink(Connection ioreq, String data) {
        this.sink = ioreq;
        this.worker.submit(data, 1172646953);
    }

    /**
     * Same as detach.
     */
    void closeSink() {
        if (null != sink) {
            sink.close(-1488728911);
            this.sink = null;
        }
        worker.submit(null, 1172646953);
    }

    void close(int dummy) {
        if (null != sink) {
            sink.close(-1488728911);
            this.sink = null;
        }
        worker.submit(null, 1172646953);
    }

    /**
     * Same as attach.
     */
    void connect(Connection connection, String data, int dummy) {
        this.sink = connection;
        this.worker.submit(data, 1172646953);
    }

    /**
     * Same as clearTarget.
     */
    void clearSinkTarget() {
        this.sink = null;
        this.worker.submit(null, 1172646953);
    }

    public Connection getStream(int dummy) {
        return sink;
    }

    /**
     * Builds a new three-element array on each call, so a caller may change it freely.
     */
    public static CharMapper[] getModes(byte dummy) {
        try {
            return (new CharMapper[] {CharMapper.DEFAULT, CharMapper.ALTERNATE, CharMapper.LEGACY});
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.y(" + ')');
        }
    }

    /**
     * Pops one component id and runs the widget operation on its definition and on its group's
     * cache entry, where the group is the id's high 16 bits: id 0x00050003 gives group 5.
     */
    static final void dispatchLookup(ScriptStack clientscriptstate, int dummy) {
        try {
            // Subtracting 213589497 from the encoded pointer lowers it by one slot, and the popped
            // value is read at the new top.
            int componentId = clientscriptstate.intStack[(clientscriptstate.stackPtr -= 213589497) * -638249911];
            WidgetOps.execute(Component.getDef(componentId), Component.groupCache[componentId >> 16], clientscriptstate, 28748319);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.mh(" + ')');
        }
    }

    /**
     * Replaces the top int with the index field of the handler entry it names; the pop and then
     * the push leave the pointer unchanged and write the same slot.
     */
    static final void pushStatField(ScriptStack clientscriptstate, int dummy) {
        try {
            int index = clientscriptstate.intStack[(clientscriptstate.stackPtr -= 213589497) * -638249911];
            clientscriptstate.intStack[(clientscriptstate.stackPtr += 213589497) * -638249911 - 1] = clientscriptstate.handlerData.entries[index].index * -1675893073;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.aai(" + ')');
        }
    }

    static final void placeObject(ScriptStack clientscriptstate, byte dummy) throws LogoutException {
        try {
            // 854357988 is four times 213589497, so this pops four ints at once; they are then
            // read upward from the new top.
            clientscriptstate.stackPtr -= 854357988;
            int x = clientscriptstate.intStack[-638249911 * clientscriptstate.stackPtr];
            int y = clientscriptstate.intStack[-638249911 * clientscriptstate.stackPtr + 1];
            int z = clientscriptstate.intStack[2 + -638249911 * clientscriptstate.stackPtr];
            int duration = clientscriptstate.intStack[3 + -638249911 * clientscriptstate.stackPtr];
            Bounds coordgrid = Bounds.of(x, y, z);
            GameContext.camera.setPosition(coordgrid, (byte) -48);
            // The duration arrives in milliseconds, so 1500 becomes 1.5 seconds.
            GameContext.camera.setDuration((float) duration / 1000.0F, 1603135155);
            // The grid is released only after both camera calls have been given it.
            coordgrid.release();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.alk(" + ')');
        }
    }

    /**
     * Formats time as a two-digit day, a month name taken from the format's row of monthNames, and
     * the year; format 3 is handed to DefinitionCache instead.
     */
    public static String formatDate(long time, int format, int dummy) {
        try {
            TimeUtil.setTime(time);
            // Calendar fields 5, 2 and 1 are the day of the month, the zero-based month and the
            // year.
            int day = Dates.calendar.get(5);
            int month = Dates.calendar.get(2);
            int year = Dates.calendar.get(1);
            // The calendar is set before this check, so format 3 still updates it.
            if (3 == format) {
                return (DefinitionCache.formatDate(time, format, (byte) 75));
            }
            // Dividing the day by 10 and then taking it modulo 10 pads it to two digits: 7 gives
            // "07" and 23 gives "23".
            return (Integer.toString(day / 10)
                    + day % 10 + "-" + CalendarHolder.monthNames[format][month] + "-" + year);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.y(" + ')');
        }
    }

    static final void sendMessage(ScriptStack clientscriptstate, int dummy) {
        try {
            // 640768491 is three times 213589497, so this pops the group, child and argument
            // together.
            clientscriptstate.stackPtr -= 640768491;
            int groupId = clientscriptstate.intStack[clientscriptstate.stackPtr * -638249911];
            int childId = clientscriptstate.intStack[clientscriptstate.stackPtr * -638249911 + 1];
            int argument = clientscriptstate.intStack[clientscriptstate.stackPtr * -638249911 + 2];
            // Packs group and child into one component id with the group in the high 16 bits:
            // group 5 and child 3 give 327683.
            ActionType.queueAction(6, groupId << 16 | childId, argument, "", (byte) -100);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrapException(runtimeexception, "ab.arw(" + ')');
        }
    }
}
