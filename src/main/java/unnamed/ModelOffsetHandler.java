package unnamed;

public class ModelOffsetHandler implements FrameHandler {
    final EventHelper owner;
    final int slotOffset;
    final int slotId;

    ModelOffsetHandler(EventHelper ownerRef, Buffer buffer) {
        try {
            this.owner = ownerRef;
            int offset = buffer.readUShort(1125777965);
            // The value 65535 marks "no slot". The offset byte is read only when a slot is
            // present, so the buffer advances by 2 or 3 bytes.
            if (65535 != offset) {
                this.slotId = -305822463 * offset;
                this.slotOffset = buffer.readUByteMasked((short) 255) * -1594158091;
            } else {
                // This stored constant decodes to -1 through the same multiplier that apply uses,
                // which apply then treats as no slot.
                this.slotId = 305822463;
                this.slotOffset = 0;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.<init>(" + ')');
        }
    }

    @Override
    public void apply(Widget target, byte unused) {
        try {
            // When there is no slot, nothing is written. FrameException from the write is ignored.
            if (-1 != this.slotId * 206797569) {
                try {
                    target.openChannel(-1286387292).write(this.owner.store.getSection(-1978621387).lookup(206797569 * this.slotId, 2020697303), 223002717 * this.slotOffset, (byte) 0);
                } catch (FrameException ignored) {
                }
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.y(" + ')');
        }
    }

    @Override
    public void applyDefault(Widget target) {
        if (-1 != this.slotId * 206797569) {
            try {
                target.openChannel(1927842116).write(this.owner.store.getSection(-2132589228).lookup(206797569 * this.slotId, 2020697303), 223002717 * this.slotOffset, (byte) -7);
            } catch (FrameException ignored) {
            }
        }
    }

    /**
     * Pops a string; if it starts with either of the two crown icon tags (Widget.iconTag 0 and 1),
     * its first 7 characters are removed. Pushes the result of NumberParser.parse to the int stack.
     *
     * @param stack the current script execution state
     * @param unused unused byte parameter
     */
    static final void opStripPrefix(ScriptStack stack, byte unused) {
        try {
            String name = (String) stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
            // Both prefixes are assumed to be 7 characters long, because exactly 7 characters are
            // cut off after either one matches.
            if (name.startsWith(Widget.iconTag(0, (byte) -47)) || name.startsWith(Widget.iconTag(1, (byte) -42))) {
                name = name.substring(7);
            }
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = NumberParser.parse(name, 1425457625);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.yl(" + ')');
        }
    }

    /**
     * Pops an index from the int stack and pushes 1 if client.npcs[index] is visible, 0 otherwise.
     */
    static final void opGetPlayerFlag(ScriptStack frame, int unused) {
        try {
            int index = frame.intStack[(frame.stackPtr -= 213589497) * -638249911];
            frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = client.npcs[index].visible ? 1 : 0;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.yt(" + ')');
        }
    }

    /**
     * Returns all supported ChannelType values.
     *
     * @param unused unused parameter
     * @return array containing PUBLIC, PRIVATE, CLAN, TRADE, GROUP
     */
    public static ChannelType[] getSupportedTypes(int unused) {
        try {
            return new ChannelType[] { ChannelType.PUBLIC, ChannelType.PRIVATE, ChannelType.CLAN, ChannelType.TRADE, ChannelType.GROUP };
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.y(" + ')');
        }
    }

    /**
     * Pops an index from the int stack and pushes the value of the matching variable entry.
     * Pushes 0 if the varTable is null or index is out of range.
     */
    static final void opGetSlotValue(ScriptStack frame, int unused) {
        try {
            int index = frame.intStack[(frame.stackPtr -= 213589497) * -638249911];
            // An index at or above the count, or a missing table, pushes 0. A negative index is
            // not guarded against.
            if (Friend.clanMembers != null && index < Action.memberCount * 1590901689) {
                frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = Friend.clanMembers[index].rank;
            } else {
                frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = 0;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.yv(" + ')');
        }
    }

    /**
     * Pops an index from the int stack, looks up the component by index,
     * and calls Interactions.execute with the component and scene.
     */
    static final void opCallWithIndex(ScriptStack scene, int unused) {
        try {
            int index = scene.intStack[(scene.stackPtr -= 213589497) * -638249911];
            Component component = Component.getDef(index);
            // The high 16 bits of the index select the player passed along with the component.
            StreamFlusher.applyStackFlag(component, Component.groupCache[index >> 16], scene, -1657725403);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fg.ex(" + ')');
        }
    }

}
