/*
 * Holds outgoing tasks in a FIFO queue and sends them one at a time as UPDATE packets, each
 * carrying an int, a byte and a short taken from the task. Several overridden hooks do this same
 * send: finishUpdate, flushUpdates, clearState, finishBatch and clearPending. Each of them polls
 * the oldest task and returns early when there is none. The buffer factories return fresh IDLE
 * packets and never touch the queue. The readiness checks report work when tasks are waiting or
 * enough clock time has passed since lastTick.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Queue;

public class OutgoingQueue extends MapUpdater {

    /**
     * Tasks waiting to be sent; enqueue trims this after appending, while add does not, and each
     * send hook removes one task from the head.
     */
    final Queue pending;

    @Override
    int getUpdateCount() {
        // Fixed at 1, as are getMaxSize, getPendingCount and getViewDistance, whatever the queue
        // length.
        return 1;
    }

    @Override
    OutgoingPacket takeBuffer() {
        // Builds a new IDLE packet rather than taking a task, as createBuffer and peekBuffer also
        // do.
        return PacketBuilder.create(ActionType.IDLE, client.connection.cipher, (byte) 83);
    }

    @Override
    void finishUpdate(int dummy) {
        try {
            Task2 updater = (Task2)this.pending.poll();
            // With no queued task, the hook sends nothing.
            if(updater == null) {
                return;
            }

            OutgoingPacket packet = PacketBuilder.create(ActionType.UPDATE, client.connection.cipher, (byte) 86);

            // Puts the entry id in the low 16 bits and the plane above them; id 5 on plane 2 gives
            // 0x20005 (131077), and an id wider than 16 bits would overlap the plane bits.
            packet.buffer.writeInt(updater.getEntryId(-1700434653) | (updater.getPlane((byte) 81) << 16), 1702622346);
            // Shifts the action code left one bit and puts the modifier's low bit in bit 0, so
            // action 3 with modifier 1 gives 7; only the modifier's parity survives.
            packet.buffer.writeByte((updater.getActionCode(-1180934751) << 1) | (updater.getModifier(85780042) & 1), 224969995);
            // Passes 65535, the largest value an unsigned short holds, to
            // readBoundedLengthChecked.
            packet.buffer.writeShort(readBoundedLengthChecked(updater, 65535, -1901118192), -638249911);
            client.connection.send(packet, -1903733573);
            // The task is completed only after send returns; if packing or sending throws, it has
            // already been polled and is not put back.
            updater.complete((byte) 27);
        } catch (RuntimeException e) {
            // Rethrows any runtime failure wrapped with a short tag for this method.
            throw ClientError.wrap(e, "aiq.u()");
        }
    }

    @Override
    boolean hasPending() {
        // True when tasks wait, or when the scaled lastTick is more than 2000 below the adjusted
        // clock; isReady applies the same test.
        return !this.pending.isEmpty() || (this.lastTick * 5417294449298998269L < Clock.currentTimeAdjusted((byte) -3) - 2000L);
    }

    @Override
    OutgoingPacket createBuffer(int dummy) {
        try {
            return PacketBuilder.create(ActionType.IDLE, client.connection.cipher, (byte) 69);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.m()");
        }
    }

    void writeEntry(Buffer buffer, Task2 updater, int dummy) {
        try {
            // Writes the task's full modifier byte, while the UPDATE packet keeps only its low
            // bit; writeBlock, writeUpdate and writeExtra delegate here.
            buffer.writeByte(updater.getModifier(-1691788044), 507645545);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.aw()");
        }
    }

    @Override
    int getViewDistance(int dummy) {
        try {
            return 1;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.d()");
        }
    }

    @Override
    void writeBlock(Buffer buffer, Task2 playerState, int dummy) {
        try {
            this.writeEntry(buffer, playerState, -422088595);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.o()");
        }
    }

    @Override
    void flushUpdates() {
        // Same single-task send as finishUpdate, without wrapping exceptions.
        Task2 task = (Task2)this.pending.poll();
        if(task == null) {
            return;
        }

        OutgoingPacket packet = PacketBuilder.create(ActionType.UPDATE, client.connection.cipher, (byte) 116);

        packet.buffer.writeInt(task.getEntryId(-1700434653) | task.getPlane((byte) 27) << 16, 1037137326);
        packet.buffer.writeByte(task.getActionCode(-1180934751) << 1 | task.getModifier(2133389637) & 1, 1355435733);
        packet.buffer.writeShort(readBoundedLengthChecked(task, 65535, -1901118192), -638249911);
        client.connection.send(packet, -1903733573);
        task.complete((byte) -19);
    }

    @Override
    void clearState() {
        // Identical poll, pack, send and complete sequence.
        Task2 updater = (Task2)this.pending.poll();
        if(updater == null) {
            return;
        }

        OutgoingPacket packet = PacketBuilder.create(ActionType.UPDATE, client.connection.cipher, (byte) 67);

        packet.buffer.writeInt(updater.getEntryId(-1700434653) | (updater.getPlane((byte) 13) << 16), 1012907326);
        packet.buffer.writeByte((updater.getActionCode(-1180934751) << 1) | (updater.getModifier(-138320787) & 1), 35873982);
        packet.buffer.writeShort(readBoundedLengthChecked(updater, 65535, -1901118192), -638249911);
        client.connection.send(packet, -1903733573);
        updater.complete((byte) 30);
    }

    @Override
    void finishBatch() {
        // Identical poll, pack, send and complete sequence.
        Task2 updater = (Task2)this.pending.poll();
        if(updater == null) {
            return;
        }

        OutgoingPacket packet = PacketBuilder.create(ActionType.UPDATE, client.connection.cipher, (byte) 70);
        packet.buffer.writeInt(updater.getEntryId(-1700434653) | updater.getPlane((byte) 61) << 16, 614300901);
        packet.buffer.writeByte(updater.getActionCode(-1180934751) << 1 | updater.getModifier(1609148587) & 1, -185343494);
        packet.buffer.writeShort(readBoundedLengthChecked(updater, 65535, -1901118192), -638249911);
        client.connection.send(packet, -1903733573);
        updater.complete((byte) -7);
    }

    @Override
    void clearPending() {
        // Identical poll, pack, send and complete sequence.
        Task2 task = (Task2)this.pending.poll();
        if(task == null) {
            return;
        }

        OutgoingPacket packet = PacketBuilder.create(ActionType.UPDATE, client.connection.cipher, (byte) 68);
        packet.buffer.writeInt(task.getEntryId(-1700434653) | task.getPlane((byte) 56) << 16, 1877958422);
        packet.buffer.writeByte(task.getActionCode(-1180934751) << 1 | task.getModifier(-330416384) & 1, -420520819);
        packet.buffer.writeShort(readBoundedLengthChecked(task, 65535, -1901118192), -638249911);
        client.connection.send(packet, -1903733573);
        task.complete((byte) -8);
    }

    @Override
    OutgoingPacket peekBuffer() {
        return PacketBuilder.create(ActionType.IDLE, client.connection.cipher, (byte) 78);
    }

    // Keeps only the 10 most recently queued tasks.
    void enqueue(Task2 task, byte dummy) {
        try {
            this.pending.add(task);
            // The check runs after the add, so an eleventh task evicts the head.
            if(this.pending.size() > 10) {
                this.pending.poll();
            }
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.ap()");
        }

    }

    OutgoingQueue() {
        try {
            // LinkedList gives cheap appends at the tail and cheap removal at the head.
            this.pending = new LinkedList();
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.<init>()");
        }
    }

    void writeEntryShort(Buffer buffer, Task2 updater) {
        // Writes the same byte as writeEntry, but without wrapping exceptions.
        buffer.writeByte(updater.getModifier(1817500894), 1901117592);
    }

    @Override
    int getMaxSize() {
        return 1;
    }

    @Override
    int getPendingCount() {
        return 1;
    }


    @Override
    boolean isReady(int dummy) {
        try {
            return !this.pending.isEmpty() || (this.lastTick * 5417294449298998269L < Clock.currentTimeAdjusted((byte) 58) - 2000L);
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.n()");
        }
    }

    @Override
    void writeUpdate(Buffer buffer, Task2 updater) {

                this.writeEntry(buffer, updater, -1433390153);

    }

    @Override
    void writeExtra(Buffer buffer, Task2 playerState) {

                this.writeEntry(buffer, playerState, -625932499);

    }

    public static boolean isAlphanumeric(char c, byte dummy) {
        try {
            // Covers ASCII ranges only: digits 48–57, A–Z 65–90 and a–z 97–122. '_' (95) falls
            // between ranges and returns false, as do accented letters.
            return c >= 48 && c <= 57 || c >= 65 && c <= 90 || c >= 97 && c <= 122;
        } catch (RuntimeException e) {
            throw ClientError.wrap(e, "aiq.r()");
        }
    }

    /** Drops every queued task and sample and restarts the timers. */
    void reset(int dummy) {
        this.pending.clear();
        resetTimers(dummy);
    }

    /** Queues the task for its own UPDATE packet. */
    void add(Task2 task, int dummy) {
        // Unlike enqueue, this has no size cap, so the queue can grow past 10.
        this.pending.add(task);
    }

    /** Adds the task to the sampled entries sent in batches. */
    void push(Task2 task, int dummy) {
        // Leaves pending untouched; the task goes only to readAll.
        readAll(task);
    }
}
