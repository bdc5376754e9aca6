package unnamed;

/**
 * Reports the owning archive's load progress as a percentage: 100 once fully loaded, otherwise the
 * archive's loadPercent.
 */
public class ComponentOwnerAdapter implements ZoneSource {
    @Override
    public int getCapacityFor(int check) {
        try {
            return this.owner.isFullyLoaded(2124311298) ? 100 : this.owner.loadPercent((byte) 49);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.y(" + ')');
        }
    }

    /**
     * Returns the same value as getCapacityFor and getDefaultSize.
     */
    @Override
    public int getSizeLimit() {
        return this.owner.isFullyLoaded(346297829) ? 100 : this.owner.loadPercent((byte) 72);
    }

    /**
     * Always ZoneStatus.DEFAULT, whatever the load state.
     */
    @Override
    public ZoneStatus getDescriptor(int check) {
        try {
            return ZoneStatus.DEFAULT;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.s(" + ')');
        }
    }

    @Override
    public int getDefaultSize() {
        return this.owner.isFullyLoaded(1821408543) ? 100 : this.owner.loadPercent((byte) 116);
    }

    @Override
    public ZoneStatus getDefaultDescriptor() {
        return ZoneStatus.DEFAULT;
    }

    /**
     * The event's value is read only after flushPacket has processed it.
     */
    public static int readEventValue(byte check) {
        try {
            ClientEvent event = SysInit.createEvent((short) -2580);
            ScriptOpcodes3.flushPacket(event, (short) 25815);
            return event.getValue(-1597873515);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.h(" + ')');
        }
    }

    final ResourceCache2 owner;

    ComponentOwnerAdapter(ResourceCache2 owner) {
        try {
            this.owner = owner;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.<init>(" + ')');
        }
    }

    static final void pushStatValue(ScriptStack state, byte check) {
        try {
            // Pops a clan member index. Pushes that member's world, or 0 when there is no member
            // list or the index is at or past the member count.
            int index = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if (Friend.clanMembers != null && index < 1590901689 * Action.memberCount) {
                state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1861602559 * Friend.clanMembers[index].world;
            } else {
                state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.yw(" + ')');
        }
    }

    static final void pushPlayerName(ScriptStack state, int check) {
        try {
            // Pops an ignore list index. Pushes that entry's name, or an empty string when the
            // list state is zero or the index is at or past the ignore count.
            int index = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if (0 != 2096110063 * client.selectedMode && index < client.friendCount * -192046327) {
                state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = client.friends[index].name;
            } else {
                state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = "";
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.ys(" + ')');
        }
    }

    /**
     * Table-driven reflected CRC over data[start, end). The register starts at all ones and is
     * inverted at the end, so an empty range gives 0.
     */
    static int computeCrc32(byte[] data, int start, int end, int check) {
        try {
            int crc = -1;

            for (int i = start; i < end; ++i) {
                crc = crc >>> 8 ^ ByteBuffer2.crcTable[(crc ^ data[i]) & 255];
            }

            return ~crc;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.y(" + ')');
        }
    }

    static final void popIntStack(ScriptStack state, int check) {
        try {
            // Discards the top int stack value without reading it.
            state.stackPtr -= 213589497;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "na.vo(" + ')');
        }
    }

    /**
     * The option value the mode script op pushes after the mode index: the interface manager's
     * optionSetting (the table modeSetting and currentPanel also name).
     */
    static int readAirValue(int dummy) {
        return PlayerData.interfaceManager.optionSetting.getValue(dummy);
    }
}
