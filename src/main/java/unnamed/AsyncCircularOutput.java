/*
 * Buffers bytes from caller threads in a fixed-size ring and writes them to an OutputStream from a
 * daemon worker thread started by the constructor. The enqueue methods copy data into the ring
 * under the object lock and notify the worker. The worker loop reads the pending count under the
 * lock, writes outside it, then advances the read position. When the ring is empty it flushes,
 * closes the stream once shutdown has set the closed flag, or waits. A stored error stops the
 * worker and makes later enqueues throw. Unrelated static helpers move values on a script stack,
 * draw a progress bar and set a cached label.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;
import java.io.OutputStream;

// Ring buffer drained to an output stream by a daemon thread; int fields are stored multiplied by obfuscation keys.
public class AsyncCircularOutput implements Runnable {

    /**
     * Ring length, one more than the size given to the constructor; every use reads it as
     * -2113791323 * capacity.
     */
    int capacity;
    OutputStream output;
    /**
     * Set only by shutdown, under the lock; the close helpers do nothing until it is true.
     */
    boolean closed;
    byte[] buffer;
    /**
     * Index of the next byte the worker will write out, read as 1872836081 * readPos; only the
     * worker loop advances it.
     */
    int readPos;
    /**
     * Index of the next free slot, read as 349688895 * writePos; only the enqueue methods advance
     * it, and equal read and write positions mean the ring is empty.
     */
    int writePos;
    Thread thread;
    /**
     * First write or flush failure, or the marker set when the stream is closed; once non-null the
     * worker exits and every enqueue throws.
     */
    IOException error;

    /**
     * Never blocks for space: the whole slice is copied or an IOException is thrown, so callers
     * must size writes to fit or handle the failure.
     */
    void enqueue(byte[] data, int off, int len) throws IOException {
        // Rejects negative lengths or offsets and slices running past the array before taking the
        // lock.
        if (len < 0 || off < 0 || off + len > data.length) {
            throw new IOException();
        } else {
            synchronized (this) {
                // After a close or a write failure, rejects new data with the stored error's text.
                if (null != error) {
                    throw new IOException((error.toString()));
                } else {
                    int available;
                    // One slot stays empty so that a full ring differs from an empty one. With
                    // capacity 8, read 2 and write 6, the first branch gives 8 + (2 - 6) - 1 = 3
                    // free bytes; with read 6 and write 2, the second gives 6 - 2 - 1 = 3.
                    if (1872836081 * readPos <= 349688895 * writePos) {
                        available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                    } else {
                        available = 1872836081 * readPos - writePos * 349688895 - 1;
                    }
                    // A full ring fails the whole call, and nothing is copied.
                    if (available < len) {
                        throw new IOException("");
                    } else {
                        // Example: capacity 8, write 6, len 3 gives 9 > 8, so the copy splits: 2
                        // bytes into slots 6 and 7, then 1 byte into slot 0.
                        if (len + 349688895 * writePos <= -2113791323 * capacity) {
                            System.arraycopy(data, off, buffer, writePos * 349688895, len);
                        } else {
                            // wrap around the end of the buffer
                            int firstPart = -2113791323 * capacity - writePos * 349688895;
                            System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                            System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                        }
                        // The modulo wraps the new position: in the example above, (3 + 6) % 8 =
                        // 1.
                        writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                        // Wakes the worker if it is waiting in the idle branch of its loop.
                        this.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Called by the worker while it holds the lock. It returns false until shutdown has set
     * closed; otherwise it closes the stream and returns true. A clean close still stores an
     * IOException with an empty message, so the worker stops and later enqueues fail. A close
     * failure is wrapped instead. An earlier write error is never overwritten.
     */
    boolean closeOutput(short check) {
        try {
            if (!closed) {
                return false;
            } else {
                try {
                    output.close();
                    if (error == null) {
                        error = new IOException("");
                    }
                } catch (IOException e) {
                    if (null == error) {
                        error = new IOException(e);
                    }
                }

                return true;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.y(" + ')');
        }
    }

    /**
     * Same bounds check, free-space test, two-part copy and notify as enqueue. Runtime exceptions
     * are rewrapped through ExceptionWrapper with this method's tag.
     */
    void enqueueChecked(byte[] data, int off, int len, short check) throws IOException {
        try {
            if (len < 0 || off < 0 || off + len > data.length) {
                throw new IOException();
            } else {
                synchronized (this) {
                    if (null != error) {
                        throw new IOException((error.toString()));
                    } else {
                        int available;
                        if (1872836081 * readPos <= 349688895 * writePos) {
                            available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                        } else {
                            available = 1872836081 * readPos - writePos * 349688895 - 1;
                        }

                        if (available < len) {
                            throw new IOException("");
                        } else {
                            if (len + 349688895 * writePos <= -2113791323 * capacity) {
                                System.arraycopy(data, off, buffer, writePos * 349688895, len);
                            } else {
                                int firstPart = -2113791323 * capacity - writePos * 349688895;
                                System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                                System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                            }

                            writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                            this.notifyAll();
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.s(" + ')');
        }
    }

    /**
     * Same close logic as closeOutput, without the runtime-exception wrapping; the worker loops
     * themselves call closeOutput.
     */
    boolean tryClose() {
        if (!closed) {
            return false;
        } else {
            try {
                output.close();
                if (error == null) {
                    error = new IOException("");
                }
            } catch (IOException e) {
                if (null == error) {
                    error = new IOException(e);
                }
            }

            return true;
        }
    }

    /**
     * Setting closed and notifying under the lock wakes an idle worker. The worker still writes
     * any bytes already queued, because it closes only when the ring is empty. join then blocks
     * until the worker has closed the stream and returned.
     */
    void shutdown(byte check) {
        try {
            synchronized (this) {
                closed = true;
                this.notifyAll();
            }

            try {
                // If this thread is interrupted, the wait ends at once and shutdown returns
                // without waiting further for the worker.
                thread.join();
            } catch (InterruptedException e) {
                ;
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.h(" + ')');
        }
    }

    /**
     * Replaces the sink without taking the lock. The worker reads the output field on every write
     * and flush, so later output goes to the new stream.
     */
    void initDefaultStream(short check) {
        try {
            output = new NullOutputStream();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.k(" + ')');
        }
    }

    /**
     * Runs the same drain loop as run on the calling thread, without the runtime-exception
     * wrapping; it returns only after a stored error or a close.
     */
    public void drain() {
        while (true) {
            while (true) {
                int pending;
                synchronized (this) {
                    // Repeats until there is something to write. Each idle pass flushes, tries to
                    // close and then waits.
                    while (true) {
                        if (null != error) {
                            return;
                        }

                        // Example: capacity 8, read 6, write 1 takes the else branch: 1 + (8 - 6)
                        // = 3 pending bytes (slots 6, 7 and 0). Read 2, write 6 gives 6 - 2 = 4.
                        if (1872836081 * readPos <= 349688895 * writePos) {
                            pending = writePos * 349688895 - readPos * 1872836081;
                        } else {
                            pending = writePos * 349688895 + (-2113791323 * capacity - readPos * 1872836081);
                        }

                        if (pending > 0) {
                            break;
                        }

                        // Flushing only when the ring is empty pushes out anything the stream
                        // buffers before the worker sleeps or closes.
                        try {
                            this.output.flush();
                        } catch (IOException e) {
                            error = e;
                            return;
                        }

                        // Closes only after the ring has been fully written and flushed.
                        if (this.closeOutput((short) 255)) {
                            return;
                        }

                        try {
                            // wait releases the lock until an enqueue or shutdown calls notifyAll;
                            // an interrupt just loops back and rechecks.
                            this.wait();
                        } catch (InterruptedException e) {
                            ;
                        }
                    }
                }

                // The write runs outside the lock, so enqueuers are not blocked by slow I/O. The
                // bytes being written are not overwritten meanwhile, because free space is
                // computed from readPos, which moves only after the write completes.
                try {
                    if (1872836081 * readPos + pending <= -2113791323 * capacity) {
                        this.output.write(buffer, 1872836081 * readPos, pending);
                    } else {
                        // Example: capacity 8, read 6, pending 3: write slots 6 and 7, then 1 byte
                        // from slot 0.
                        int firstPart = -2113791323 * capacity - 1872836081 * readPos;
                        output.write(buffer, 1872836081 * readPos, firstPart);
                        output.write(buffer, 0, pending - firstPart);
                    }
                } catch (IOException e) {
                    // Records the failure so that enqueue callers see it on their next call.
                    synchronized (this) {
                        error = e;
                        return;
                    }
                }

                synchronized (this) {
                    // Frees the written bytes. Example: (3 + 6) % 8 = 1.
                    readPos = (pending + 1872836081 * readPos) % (-2113791323 * capacity) * 1212881681;
                }

                // Checks the closed flag again after each write, but closes only when the ring
                // is empty, so data enqueued before shutdown is written first.
                synchronized (this) {
                    if (1872836081 * readPos == 349688895 * writePos && this.closeOutput((short) 255)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                while (true) {
                    int pending;
                    synchronized (this) {
                        while (true) {
                            if (null != error) {
                                return;
                            }

                            // Pending count, as in drain; equal positions give 0, which sends the
                            // loop to flush, close or wait.
                            if (1872836081 * readPos <= 349688895 * writePos) {
                                pending = writePos * 349688895 - readPos * 1872836081;
                            } else {
                                pending = writePos * 349688895 + (-2113791323 * capacity - readPos * 1872836081);
                            }

                            if (pending > 0) {
                                break;
                            }

                            try {
                                this.output.flush();
                            } catch (IOException e) {
                                error = e;
                                return;
                            }

                            if (this.closeOutput((short) 255)) {
                                return;
                            }

                            try {
                                this.wait();
                            } catch (InterruptedException e) {
                                ;
                            }
                        }
                    }

                    // Written outside the lock. readPos advances only afterwards, so these slots
                    // are not reused by enqueuers during the write.
                    try {
                        if (1872836081 * readPos + pending <= -2113791323 * capacity) {
                            this.output.write(buffer, 1872836081 * readPos, pending);
                        } else {
                            int firstPart = -2113791323 * capacity - 1872836081 * readPos;
                            output.write(buffer, 1872836081 * readPos, firstPart);
                            output.write(buffer, 0, pending - firstPart);
                        }
                    } catch (IOException e) {
                        synchronized (this) {
                            error = e;
                            return;
                        }
                    }

                    synchronized (this) {
                        // Advances readPos past the bytes just written, wrapping with the modulo.
                        readPos = (pending + 1872836081 * readPos) % (-2113791323 * capacity) * 1212881681;
                    }

                    // Checks the closed flag again after each write, but closes only when the
                    // ring is empty, so data enqueued before shutdown is written first.
                    synchronized (this) {
                        if (1872836081 * readPos == 349688895 * writePos && this.closeOutput((short) 255)) {
                            return;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.run(" + ')');
        }
    }

    /**
     * Identical in behavior to enqueue: bounds check, free-space test with one slot kept empty, a
     * copy split at the array end, and a notify.
     */
    void enqueueBytes(byte[] data, int off, int len) throws IOException {
        if (len < 0 || off < 0 || off + len > data.length) {
            throw new IOException();
        } else {
            synchronized (this) {
                if (null != error) {
                    throw new IOException((error.toString()));
                } else {
                    int available;
                    if (1872836081 * readPos <= 349688895 * writePos) {
                        available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                    } else {
                        available = 1872836081 * readPos - writePos * 349688895 - 1;
                    }
                    if (available < len) {
                        throw new IOException("");
                    } else {
                        if (len + 349688895 * writePos <= -2113791323 * capacity) {
                            System.arraycopy(data, off, buffer, writePos * 349688895, len);
                        } else {
                            int firstPart = -2113791323 * capacity - writePos * 349688895;
                            System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                            System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                        }

                        writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                        this.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Identical in behavior to enqueue; a slice larger than the free space throws without copying.
     */
    void enqueueAll(byte[] data, int off, int len) throws IOException {
        if (len < 0 || off < 0 || off + len > data.length) {
            throw new IOException();
        } else {
            synchronized (this) {
                if (null != error) {
                    throw new IOException((error.toString()));
                } else {
                    int available;
                    if (1872836081 * readPos <= 349688895 * writePos) {
                        available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                    } else {
                        available = 1872836081 * readPos - writePos * 349688895 - 1;
                    }
                    if (available < len) {
                        throw new IOException("");
                    } else {
                        if (len + 349688895 * writePos <= -2113791323 * capacity) {
                            System.arraycopy(data, off, buffer, writePos * 349688895, len);
                        } else {
                            int firstPart = -2113791323 * capacity - writePos * 349688895;
                            System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                            System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                        }

                        writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                        this.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Same close-and-mark logic as tryClose.
     */
    boolean tryCloseSafely() {
        if (!closed) {
            return false;
        } else {
            try {
                output.close();
                if (error == null) {
                    error = new IOException("");
                }
            } catch (IOException e) {
                if (null == error) {
                    error = new IOException(e);
                }
            }

            return true;
        }
    }

    /**
     * Identical in behavior to enqueue, including the wrapped copy and modulo update of writePos.
     */
    void enqueueRange(byte[] data, int off, int len) throws IOException {
        if (len < 0 || off < 0 || off + len > data.length) {
            throw new IOException();
        } else {
            synchronized (this) {
                if (null != error) {
                    throw new IOException((error.toString()));
                } else {
                    int available;
                    if (1872836081 * readPos <= 349688895 * writePos) {
                        available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                    } else {
                        available = 1872836081 * readPos - writePos * 349688895 - 1;
                    }
                    if (available < len) {
                        throw new IOException("");
                    } else {
                        if (len + 349688895 * writePos <= -2113791323 * capacity) {
                            System.arraycopy(data, off, buffer, writePos * 349688895, len);
                        } else {
                            int firstPart = -2113791323 * capacity - writePos * 349688895;
                            System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                            System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                        }

                        writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                        this.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Identical in behavior to enqueue; it throws the stored error's text after a close or
     * failure.
     */
    void enqueueSlice(byte[] data, int off, int len) throws IOException {
        if (len < 0 || off < 0 || off + len > data.length) {
            throw new IOException();
        } else {
            synchronized (this) {
                if (null != error) {
                    throw new IOException((error.toString()));
                } else {
                    int available;
                    if (1872836081 * readPos <= 349688895 * writePos) {
                        available = -2113791323 * capacity + (1872836081 * readPos - writePos * 349688895) - 1;
                    } else {
                        available = 1872836081 * readPos - writePos * 349688895 - 1;
                    }
                    if (available < len) {
                        throw new IOException("");
                    } else {
                        if (len + 349688895 * writePos <= -2113791323 * capacity) {
                            System.arraycopy(data, off, buffer, writePos * 349688895, len);
                        } else {
                            int firstPart = -2113791323 * capacity - writePos * 349688895;
                            System.arraycopy(data, off, buffer, writePos * 349688895, firstPart);
                            System.arraycopy(data, off + firstPart, buffer, 0, len - firstPart);
                        }

                        writePos = (len + 349688895 * writePos) % (-2113791323 * capacity) * -756409409;
                        this.notifyAll();
                    }
                }
            }
        }
    }

    /**
     * Example: size 7 allocates 8 slots, so at most 7 bytes can be queued at once, because one
     * slot always stays empty.
     */
    AsyncCircularOutput(OutputStream output, int size) {
        try {
            readPos = 0;
            writePos = 0;
            this.output = output;
            capacity = (size + 1) * 900218157;
            // The thread is started only after the positions, stream and buffer are set, so the
            // worker never sees them uninitialized.
            buffer = new byte[-2113791323 * capacity];
            thread = new Thread(this);
            // As a daemon, the worker does not keep the JVM alive. Only shutdown waits for queued
            // bytes to be written and the stream closed.
            thread.setDaemon(true);
            thread.start();
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.<init>(" + ')');
        }
    }

    /**
     * Swaps the sink for a NullOutputStream, the same as initDefaultStream, but without the
     * runtime-exception wrapping.
     */
    void resetDefaultStream() {
        output = new NullOutputStream();
    }

    /**
     * Chooses secondaryData when flagBool is set and primaryData otherwise, then hands that
     * frame's component and spec, with the state, to WidgetDescriptor.pushDpValue.
     */
    static final void invokeCallback(ScriptStack state, int check) {
        try {
            StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
            WidgetDescriptor.pushDpValue(frame.component, frame.spec, state, -2028524405);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.fz(" + ')');
        }
    }

    /**
     * Reads a component id from the int stack, then writes that component's height back through
     * the same pointer after restoring it.
     */
    static final void pushComponentField(ScriptStack state, byte check) {
        try {
            // stackPtr is moved down before the id is read, and moved back up by the same amount
            // on the next line.
            Component component = Component.getDef(state.intStack[(state.stackPtr -= 213589497) * -638249911]);
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = component.height * 456184243;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.rv(" + ')');
        }
    }

    /**
     * Takes a screen id and a packed coordinate pair from two adjacent int-stack entries and
     * passes them to WidgetOpHandler.setCurrentScreen with false.
     */
    static final void applyRegion(ScriptStack state, int check) {
        try {
            // Moves stackPtr down by twice the step that single-value helpers use, so both entries
            // are read from the new pointer.
            state.stackPtr -= 427178994;
            int screenId = state.intStack[-638249911 * state.stackPtr];
            int packedCoords = state.intStack[1 + -638249911 * state.stackPtr];
            // packed value holds two 14-bit coordinates
            WidgetOpHandler.setCurrentScreen(screenId, packedCoords >> 14 & 16383, packedCoords & 16383, false, -94351479);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.ahm(" + ')');
        }
    }

    /**
     * Replaces the key read from the int stack with the value that Client.lookups.table returns
     * for it, using the same down-then-up pointer moves.
     */
    static final void pushLookupResult(ScriptStack state, byte check) {
        try {
            int key = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Client.lookups.table.lookup(key, (byte) -58);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.aub(" + ')');
        }
    }

    /**
     * Moves stackPtr up and stores 1 if Client.lookups.flags.test returns true, otherwise 0.
     */
    static final void pushBooleanCheck(ScriptStack state, int check) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Client.lookups.flags.test(2027902867) ? 1 : 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.atd(" + ')');
        }
    }

    /**
     * Reads a string from the object stack and an int from the int stack, then stores the string
     * followed by the int formatted by ScoreComparator.formatInt on the object stack.
     */
    static final void appendFormattedInt(ScriptStack state, short check) {
        try {
            String prefix = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
            int number = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            // The two localPtr changes use opposite constants, so the result goes into the slot
            // addressed relative to the pointer as it was before this call.
            state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = prefix + ScoreComparator.formatInt(number, true, -256711663);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.acy(" + ')');
        }
    }

    /**
     * Draws a centered progress box on a black screen: a 304-by-34 outline, a fill 3 * percent
     * pixels wide, and the message. The whole frame is drawn into a shared offscreen image and
     * copied once. Failures in that path fall back to drawing straight on the canvas. A failure
     * there only requests a repaint.
     */
    public static final void drawMessageBar(int percent, String message, Color barColor, Color borderColor, Color textColor, int check) {
        try {
            try {
                Graphics screenGraphics = GameWindow.canvas.getGraphics();
                // The font is created once and kept in FontCache for later calls.
                if (null == FontCache.font) {
                    FontCache.font = new Font("Helvetica", 1, 13);
                }

                // Each color left null gets a default, so callers may pass null for any of the
                // three.
                if (null == barColor) {
                    barColor = new Color(140, 17, 17);
                }

                if (borderColor == null) {
                    borderColor = new Color(140, 17, 17);
                }

                if (textColor == null) {
                    textColor = new Color(255, 255, 255);
                }

                try {
                    // The offscreen image is created on first use at the current display size and
                    // reused afterwards.
                    if (null == OffscreenBuffer.image) {
                        OffscreenBuffer.image = GameWindow.canvas.createImage(-685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    }

                    Graphics bufferGraphics = OffscreenBuffer.image.getGraphics();
                    bufferGraphics.setColor(Color.black);
                    bufferGraphics.fillRect(0, 0, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    // Centers the box: for a 765-by-503 display, left = 382 - 152 = 230 and top =
                    // 251 - 18 = 233.
                    int left = -685449975 * Display.width / 2 - 152;
                    int top = 626229573 * ScreenMetrics.height / 2 - 18;
                    bufferGraphics.setColor(borderColor);
                    bufferGraphics.drawRect(left, top, 303, 33);
                    bufferGraphics.setColor(barColor);
                    // percent is expected in 0..100, filling 0 to 300 of the 300 inner pixels. At
                    // 40, the bar is 120 pixels wide, and the black fill on the later line starts
                    // at left + 122 with width 180.
                    bufferGraphics.fillRect(left + 2, 2 + top, 3 * percent, 30);
                    bufferGraphics.setColor(Color.black);
                    // The black inner outline and the black fill of the unfilled part paint over
                    // any bar left from an earlier frame.
                    bufferGraphics.drawRect(1 + left, top + 1, 301, 31);
                    bufferGraphics.fillRect(3 * percent + (2 + left), top + 2, 300 - percent * 3, 30);
                    bufferGraphics.setFont(FontCache.font);
                    bufferGraphics.setColor(textColor);
                    // Centering assumes about 6 pixels per character: a 10-character message
                    // starts at left + (304 - 60) / 2 = left + 122.
                    bufferGraphics.drawString(message, left + (304 - message.length() * 6) / 2, top + 22);
                    if (Overlay.subtitle != null) {
                        bufferGraphics.setFont(FontCache.font);
                        bufferGraphics.setColor(textColor);
                        // The optional subtitle is centered the same way, 26 pixels above the
                        // screen center.
                        bufferGraphics.drawString(Overlay.subtitle, -685449975 * Display.width / 2 - Overlay.subtitle.length() * 6 / 2, 626229573 * ScreenMetrics.height / 2 - 26);
                    }

                    screenGraphics.drawImage(OffscreenBuffer.image, 0, 0, null);
                } catch (Exception e) {
                    // fall back to drawing directly on the screen
                    screenGraphics.setColor(Color.black);
                    screenGraphics.fillRect(0, 0, -685449975 * Display.width, 626229573 * ScreenMetrics.height);
                    int left = -685449975 * Display.width / 2 - 152;
                    int top = 626229573 * ScreenMetrics.height / 2 - 18;
                    screenGraphics.setColor(borderColor);
                    screenGraphics.drawRect(left, top, 303, 33);
                    screenGraphics.setColor(barColor);
                    screenGraphics.fillRect(left + 2, 2 + top, 3 * percent, 30);
                    screenGraphics.setColor(Color.black);
                    screenGraphics.drawRect(left + 1, top + 1, 301, 31);
                    screenGraphics.fillRect(left + 2 + percent * 3, top + 2, 300 - 3 * percent, 30);
                    screenGraphics.setFont(FontCache.font);
                    screenGraphics.setColor(textColor);
                    if (Overlay.subtitle != null) {
                        screenGraphics.setFont(FontCache.font);
                        screenGraphics.setColor(textColor);
                        screenGraphics.drawString(Overlay.subtitle, -685449975 * Display.width / 2 - Overlay.subtitle.length() * 6 / 2, 626229573 * ScreenMetrics.height / 2 - 26);
                    }

                    screenGraphics.drawString(message, left + (304 - message.length() * 6) / 2, 22 + top);
                }
            } catch (Exception e) {
                // Reached when even the direct drawing fails; the canvas is asked to repaint
                // instead.
                GameWindow.canvas.repaint();
            }

        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.av(" + ')');
        }
    }

    /**
     * Fetches the cached object for id from group 3 of CacheLocation, calls resetState on it, then
     * sets its label to text. The label is assigned after the reset, so the reset does not discard
     * it.
     */
    static void showText(int id, String text, int check) {
        try {
            CachedObject message = CacheLocation.getCached(3, id);
            message.resetState(-511138609);
            message.label = text;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rr.aj(" + ')');
        }
    }
}
