/*
 * Implements PacketSink by recording paths in the owning EffectManager. Each add-style call
 * (insert, append, prepend, enqueue) puts the path in the pending-models list and then stores its
 * value in the secondary cache when directMode is true, or as a primary-cache record with the
 * path's size otherwise. Each removal-style call (release, remove, clear, discard, drop, unlink)
 * skips a null path and otherwise removes the path's id from the primary cache. None of the
 * methods reads the index argument. Static helpers send a social message packet, run script-stack
 * operations, test a small int and read a byte pair.
 */
package unnamed;

class PacketWriter implements PacketSink {
    /**
     * Supplies the caches and the pending-model list that every instance method writes to. It is
     * set once by the constructor.
     */
    final EffectManager owner;

    @Override
    public void release(Path path) {
        // The key removed from the primary cache is the path's id, not the path itself.
        if (null != path) {
            this.owner.getPrimaryCache((byte) 1).removeId(path.getId(950807420));
        }
    }

    /**
     * Stores the same way as append, but runtime exceptions are wrapped here. Neither index nor
     * extra affects what is stored.
     */
    @Override
    public void insert(Path path, int index, int value, boolean directMode, int extra) {
        try {
            // The path joins the pending list before the cache write, so it stays listed even if
            // the cache write then throws.
            this.owner.getPendingModels(1279871112).add(path);
            // directMode picks the target. If true, only the path and value go to the secondary
            // cache. If false, the primary-cache record also receives path.getSize.
            if (directMode) {
                this.owner.getSecondaryCache(-2040229200).addEntry(path, value);
            } else {
                this.owner.getPrimaryCache((byte) 1).addRecord(path, value, path.getSize(-2064808951), -1538864860);
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.y(" + ')');
        }
    }

    @Override
    public void remove(Path path, int index) {
        try {
            if (null != path) {
                this.owner.getPrimaryCache((byte) 1).removeId(path.getId(-876196194));
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.s(" + ')');
        }
    }

    /**
     * Unlike insert, there is no wrapping here, so a runtime exception from the caches escapes as
     * is. Add-style calls also do not check for a null path.
     */
    @Override
    public void append(Path path, int index, int value, boolean directMode) {
        this.owner.getPendingModels(1476608788).add(path);
        if (directMode) {
            this.owner.getSecondaryCache(-2067976011).addEntry(path, value);
        } else {
            this.owner.getPrimaryCache((byte) 1).addRecord(path, value, path.getSize(-1390726727), -1562327050);
        }
    }

    PacketWriter(EffectManager ownerRef) {
        this.owner = ownerRef;
    }

    /**
     * Stores exactly as append does; the requested position is not applied.
     */
    @Override
    public void prepend(Path path, int index, int value, boolean directMode) {
        this.owner.getPendingModels(1672546046).add(path);
        if (directMode) {
            this.owner.getSecondaryCache(-2126665376).addEntry(path, value);
        } else {
            this.owner.getPrimaryCache((byte) 1).addRecord(path, value, path.getSize(-1526221437), 373998794);
        }
    }

    /**
     * Stores exactly as append does, with no ordering taken from index.
     */
    @Override
    public void enqueue(Path path, int index, int value, boolean directMode) {
        this.owner.getPendingModels(2137189910).add(path);
        if (directMode) {
            this.owner.getSecondaryCache(-2074509485).addEntry(path, value);
        } else {
            this.owner.getPrimaryCache((byte) 1).addRecord(path, value, path.getSize(-1123197996), -1764642924);
        }
    }

    @Override
    public void clear(Path path) {
        if (null != path) {
            this.owner.getPrimaryCache((byte) 1).removeId(path.getId(-1752233183));
        }
    }

    @Override
    public void discard(Path path) {
        if (null != path) {
            this.owner.getPrimaryCache((byte) 1).removeId(path.getId(-501771067));
        }
    }

    @Override
    public void drop(Path path) {
        if (null != path) {
            this.owner.getPrimaryCache((byte) 1).removeId(path.getId(-681995475));
        }
    }

    @Override
    public void unlink(Path path) {
        if (null != path) {
            this.owner.getPrimaryCache((byte) 1).removeId(path.getId(-26073900));
        }
    }

    /**
     * Writes three strings and a flag byte into a packet and sends it over the
     * current link, if that link has a channel.
     */
    static void sendSocialMessage(String source, String target, String payload, boolean includeGlobalFilter, boolean includeTargetFilter, int unused) {
        try {
            // The link is fetched on every call. If it has no current sink, nothing is built or
            // sent and no error is raised.
            Connection2 link = GameStateHandler.getActiveTarget(370255165);
            if (link.currentSink(672877320) != null) {
                OutgoingPacket packet = PacketBuilder.build(ActionType.SOCIAL_MESSAGE, link.cipher, (byte) 87);
                // The length prefix is the three string lengths reported by
                // ResourceCache2.textLength plus one for the trailing flags byte. For example,
                // lengths 5, 7 and 10 give 23.
                packet.buffer.writeLength(ResourceCache2.textLength(source, (short) 128) + ResourceCache2.textLength(target, (short) 128) + ResourceCache2.textLength(payload, (short) 128) + 1, -1087048696);
                packet.buffer.writeString(source, (byte) 37);
                packet.buffer.writeString(target, (byte) -51);
                packet.buffer.writeString(payload, (byte) -22);
                // Bit 0 carries includeGlobalFilter and bit 1 carries includeTargetFilter, so both
                // true writes 3 and only the target flag writes 2.
                int flags = 0;
                if (includeGlobalFilter) {
                    flags |= 1;
                }
                if (includeTargetFilter) {
                    flags |= 2;
                }
                packet.buffer.writeByte(flags, 486767859);
                link.send(packet, -1903733573);
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.z(" + ')');
        }
    }

    /**
     * Pops an index from the int stack and pushes the matching value
     * of the program's static variables.
     */
    static final void opLoadStaticArray(ScriptStack frame, int unused) {
        try {
            // The index is popped and the result is pushed into the same slot, so stack depth is
            // unchanged. An index outside staticVars throws and is wrapped below.
            int index = frame.intStack[(frame.stackPtr -= 213589497) * -638249911];
            frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = frame.streamRef.staticVars[index];
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.aau(" + ')');
        }
    }

    /**
     * Multiplies two values from the stack and pushes result back.
     */
    static final void opMultiply(ScriptStack frame, byte unused) {
        try {
            // Lowers the pointer by two entries in one step so both operands are read in place.
            frame.stackPtr -= 427178994;
            int first = frame.intStack[frame.stackPtr * -638249911];
            // first is the deeper operand and second the top one. The product overwrites first's
            // slot, leaving one value where there were two. Int overflow wraps silently, so 65536
            // times 65536 pushes 0.
            int second = frame.intStack[-638249911 * frame.stackPtr + 1];
            frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = second * first;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.abg(" + ')');
        }
    }

    /**
     * Pops a string from the string stack and calls EventFactory.request on it.
     */
    static final void opCallStringFunction(ScriptStack frame, int unused) {
        try {
            String str = (String) frame.objStack[(frame.localPtr -= -169353371) * -1728759187];
            EventFactory.request(str, false, false, 788570953);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.aje(" + ')');
        }
    }

    /**
     * Checks whether the given int is equal to 16 or 15.
     *
     * @param value the int to check
     * @return true if value is 16 or 15, false otherwise
     */
    static boolean isSixteenOrFifteen(int value, byte unused) {
        try {
            // Any other value, including 14 or 17, gives false.
            return value == 16 || 15 == value;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.ff(" + ')');
        }
    }

    /**
     * Reads two values from the given Buffer and returns them as a Pair.
     *
     * @param buffer the buffer to read from
     * @return the Pair read from the buffer
     */
    static Pair readPair(Buffer buffer, int unused) {
        try {
            // The two bytes come from consecutive buffer positions. The first read becomes the
            // pair's first value, so swapping these reads would swap the pair.
            int cmd = buffer.readUByte(275397242);
            int pos = buffer.readUByte(275397242);
            return new Pair(cmd, pos);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fa.k(" + ')');
        }
    }

}
