/*
 * Reports the state of the first entry in client.playerStates to the server. Five hooks
 * (clearState, flushUpdates, finishBatch, clearPending and finishUpdate) each build the same
 * stateUpdate packet from that entry when there is one, differing only in the constant arguments
 * they pass. The buffer factories return new stateRequest packets, and the write hooks and counts
 * do nothing. isReady and hasPending allow sending when an entry exists or lastTick has fallen
 * more than 2000 behind Clock.currentTimeAdjusted. A static helper also finds or creates a
 * location record and marks it for update.
 */
package unnamed;

public class PositionSender extends MapUpdater {
    @Override
    void clearState() {
        // Nothing is sent when getTarget finds no entry.
        Task2 state = getTarget(2091026310);
        if (null != state) {
            int value = clampedValue(state, 32767, -1901118192);
            int high = state.getHighValue((byte) 92);
            // high and low are clamped to 0..65535 so each fits in 16 bits and low cannot spill
            // into high's half of the packed int. For example, high 70000 and low -5 become 65535
            // and 0, written as 65535 << 16.
            if (high < 0) {
                high = 0;
            } else if (high > 65535) {
                high = 65535;
            }
            int low = state.getLowValue(-1700434653);
            if (low < 0) {
                low = 0;
            } else if (low > 65535) {
                low = 65535;
            }
            // clampedValue caps value at 32767, so it fits in 15 bits and the flag can take bit 15
            // of the short. For example, value 100 with mode 2 is written as 100 | 32768 = 32868.
            int flag = 0;
            if (state.getMode(2015356650) == 2) {
                flag = 1;
            }
            OutgoingPacket packet = PacketBuilder.create(ActionType.stateUpdate, client.serverConnection.cipher, (byte) 64);
            packet.buffer.writeInt(low | (high << 16), (short) -21058);
            packet.buffer.writeShort(value | (flag << 15), -1087048696);
            client.serverConnection.queuePacket(packet, -1903733573);
        }
    }

    /**
     * The entry reported is always the first of client.playerStates, cast to Task2; pollPrimary,
     * pollSecondary and pollTertiary return that same entry.
     */
    Task2 getTarget(int i) {
        try {
            return (Task2) client.playerStates.first(-1492922956);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.ap(" + ')');
        }
    }

    @Override
    boolean isReady(int i) {
        try {
            // True when there is an entry to report, or when lastTick, scaled by
            // 5417294449298998269L, trails the adjusted clock by more than 2000; hasPending
            // applies the same test.
            return getTarget(2091026310) != null || lastTick * 5417294449298998269L < Clock.currentTimeAdjusted((byte) -36) - 2000L;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.n(" + ')');
        }
    }

    @Override
    OutgoingPacket peekBuffer() {
        // Each call builds a new stateRequest packet, as createBuffer and takeBuffer also do.
        return PacketBuilder.create(ActionType.stateRequest, client.serverConnection.cipher, (byte) 80);
    }

    @Override
    OutgoingPacket createBuffer(int i) {
        try {
            return PacketBuilder.create(ActionType.stateRequest, client.serverConnection.cipher, (byte) 121);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.m(" + ')');
        }
    }

    @Override
    void writeBlock(Buffer buffer, Task2 playerState, int i) {
        // This class writes nothing per entry here; its state goes out through the update hooks'
        // stateUpdate packets.
        try {
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.o(" + ')');
        }
    }

    @Override
    int getViewDistance(int i) {
        try {
            return 0;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.d(" + ')');
        }
    }

    @Override
    void writeUpdate(Buffer buffer, Task2 playerState) {
    }

    /** Drops the sampled entries and restarts the timers (resetTimers). */
    void reset(int dummy) {
        resetTimers(dummy);
    }

    @Override
    void flushUpdates() {
        Task2 state = getTarget(2091026310);
        if (null != state) {
            int value = clampedValue(state, 32767, -1901118192);
            int high = state.getHighValue((byte) 44);
            if (high < 0) {
                high = 0;
            } else if (high > 65535) {
                high = 65535;
            }
            int low = state.getLowValue(-1700434653);
            if (low < 0) {
                low = 0;
            } else if (low > 65535) {
                low = 65535;
            }
            int flag = 0;
            if (state.getMode(1899963480) == 2) {
                flag = 1;
            }
            OutgoingPacket packet = PacketBuilder.create(ActionType.stateUpdate, client.serverConnection.cipher, (byte) 124);
            packet.buffer.writeInt(low | (high << 16), (short) -3323);
            packet.buffer.writeShort(value | (flag << 15), -1087048696);
            client.serverConnection.queuePacket(packet, -1903733573);
        }
    }

    @Override
    void finishBatch() {
        Task2 state = getTarget(2091026310);
        if (null != state) {
            int value = clampedValue(state, 32767, -1901118192);
            int high = state.getHighValue((byte) 38);
            if (high < 0) {
                high = 0;
            } else if (high > 65535) {
                high = 65535;
            }
            int low = state.getLowValue(-1700434653);
            if (low < 0) {
                low = 0;
            } else if (low > 65535) {
                low = 65535;
            }
            int flag = 0;
            if (state.getMode(1872747156) == 2) {
                flag = 1;
            }
            OutgoingPacket packet = PacketBuilder.create(ActionType.stateUpdate, client.serverConnection.cipher, (byte) 65);
            packet.buffer.writeInt(low | (high << 16), (short) -24538);
            packet.buffer.writeShort(value | (flag << 15), -1087048696);
            client.serverConnection.queuePacket(packet, -1903733573);
        }
    }

    @Override
    void clearPending() {
        Task2 state = getTarget(2091026310);
        if (null != state) {
            int value = clampedValue(state, 32767, -1901118192);
            int high = state.getHighValue((byte) 77);
            if (high < 0) {
                high = 0;
            } else if (high > 65535) {
                high = 65535;
            }
            int low = state.getLowValue(-1700434653);
            if (low < 0) {
                low = 0;
            } else if (low > 65535) {
                low = 65535;
            }
            int flag = 0;
            if (state.getMode(1903343331) == 2) {
                flag = 1;
            }
            OutgoingPacket packet = PacketBuilder.create(ActionType.stateUpdate, client.serverConnection.cipher, (byte) 106);
            packet.buffer.writeInt(low | (high << 16), (short) 6532);
            packet.buffer.writeShort(value | (flag << 15), -1087048696);
            client.serverConnection.queuePacket(packet, -1903733573);
        }
    }

    @Override
    int getMaxSize() {
        return 0;
    }

    @Override
    OutgoingPacket takeBuffer() {
        return PacketBuilder.create(ActionType.stateRequest, client.serverConnection.cipher, (byte) 95);
    }

    @Override
    void finishUpdate(int i) {
        try {
            // Unlike the other four hooks, this one runs inside the exception wrapper, so a
            // failure here carries this method's tag.
            Task2 state = getTarget(2091026310);
            if (null != state) {
                int value = clampedValue(state, 32767, -1901118192);
                int high = state.getHighValue((byte) 54);
                if (high < 0) {
                    high = 0;
                } else if (high > 65535) {
                    high = 65535;
                }
                int low = state.getLowValue(-1700434653);
                if (low < 0) {
                    low = 0;
                } else if (low > 65535) {
                    low = 65535;
                }
                int flag = 0;
                if (state.getMode(2088014322) == 2) {
                    flag = 1;
                }
                OutgoingPacket packet = PacketBuilder.create(ActionType.stateUpdate, client.serverConnection.cipher, (byte) 118);
                packet.buffer.writeInt(low | (high << 16), (short) -20570);
                packet.buffer.writeShort(value | (flag << 15), -1087048696);
                client.serverConnection.queuePacket(packet, -1903733573);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.u(" + ')');
        }
    }

    @Override
    int getPendingCount() {
        return 0;
    }

    @Override
    int getUpdateCount() {
        return 0;
    }

    PositionSender() {
        super();
    }

    @Override
    void writeExtra(Buffer buffer, Task2 playerState) {
    }

    @Override
    boolean hasPending() {
        return getTarget(2091026310) != null || lastTick * 5417294449298998269L < Clock.currentTimeAdjusted((byte) 12) - 2000L;
    }

    Task2 pollPrimary() {
        return (Task2) client.playerStates.first(-1529753231);
    }

    Task2 pollSecondary() {
        return (Task2) client.playerStates.first(-1553649107);
    }

    Task2 pollTertiary() {
        return (Task2) client.playerStates.first(977118562);
    }

    public static void addOrUpdateMarker(int plane, int tileX, int tileY, int type, int targetAnimationId, int targetAnimationFrame, int targetAnimationOffset, int reserved) {
        try {
            LocationSpawn found = null;
            // Scans activeLocations in order and stops at the first record with the same plane,
            // tile and type, so only one match is updated even if several exist.
            for (LocationSpawn candidate = (LocationSpawn) LocationSpawn.activeLocations.first(1496519204); candidate != null; candidate = (LocationSpawn) LocationSpawn.activeLocations.next(886907264)) {
                if (plane == candidate.plane * -583641095 && tileX == candidate.tileX * 846658529 && tileY == -404224701 * candidate.tileY && candidate.type * 807374789 == type) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                found = new LocationSpawn();
                found.plane = plane * -842614199;
                found.type = 1799296781 * type;
                found.tileX = tileX * 874154017;
                found.tileY = 42970987 * tileY;
                // A new record is always appended to activeLocations, but it is linked through
                // ColorTables only when its tile lies inside the scene; tileX of -1, or equal to
                // getSizeX, skips the link.
                if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1627965899) && tileY < client.scene.getSizeY(-1525853441)) {
                    ColorTables.link(found, (byte) 1);
                }
                LocationSpawn.activeLocations.addLast(found, (byte) -78);
            }
            // Whether found or new, the record takes the three animation values and gets
            // needsUpdate set and finished cleared, so a record that had finished is set
            // unfinished again.
            found.targetAnimationId = targetAnimationId * 142666395;
            found.targetAnimationFrame = targetAnimationFrame * -1327921421;
            found.targetAnimationOffset = targetAnimationOffset * -653168537;
            found.needsUpdate = true;
            found.finished = false;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "aiz.y(" + ')');
        }
    }

    /** The time since the last sampled entry, at most limit (readBoundedLengthChecked). */
    int clampedValue(Task2 state, int limit, int dummy) {
        return readBoundedLengthChecked(state, limit, dummy);
    }

    /** Queues the player's position sample for the next update. */
    void add(Task2 state, int dummy) {
        readAll(state);
    }
}
