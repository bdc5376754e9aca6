/*
 * Turns bytes arriving on a Connection2 into client state changes, and also holds a few helpers
 * for the loading screen and for scripts. executeOpcode is the core. It reads a one- or two-byte
 * opcode and maps it to a Container. It takes the payload length from that Container's size, which
 * is either a fixed count or a request for a one- or two-byte length prefix. It waits until the
 * whole payload is buffered, then runs the branch for that packet type. A packet that is only
 * partly received keeps its progress on the connection (pendingRequest, discardCount, running), so
 * a call that returns false for lack of data resumes at the same step next time. refreshPanel
 * advances loading-screen text and percent from the current Spell stage, pushNonNullFlag pushes a
 * 0/1 result onto a ScriptStack, and the instance getters return stored fields, the int ones
 * multiplied by fixed constants.
 */
package unnamed;

import java.io.IOException;

/**
 * Instances are plain holders: none of the static methods below reads index, size, height, title
 * or depth, so those fields matter only to callers of the getters.
 */
public class ClientOpRunner {
    /**
     * index, size, height and depth are never returned as stored: each getter multiplies its field
     * by a fixed int constant, so code that writes these fields has to store the value that yields
     * the wanted product. The product uses 32-bit int arithmetic and wraps silently, and a stored
     * 0 always reads back as 0.
     */
    int index;
    int size;
    int height;
    /**
     * title is returned unchanged by getLabel, getCaption, getTitle and getTag; until something
     * assigns it, all four return null, the default for a reference field.
     */
    String title;
    int depth;

    /**
     * The empty try block follows the pattern most methods here use: a RuntimeException is caught
     * and replaced by whatever ErrorWrapper.wrapException returns for it plus a fixed label
     * string, so callers see the wrapped exception rather than the original one.
     */
    ClientOpRunner() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.<init>(" + ')');
        }
    }

    public String getLabel() {
        return this.title;
    }

    /**
     * Returns size times -746087125 in int arithmetic, so a large stored value wraps around
     * instead of raising an error; the result depends only on the field.
     */
    public int getSize(int i) {
        try {
            return (size * -746087125);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.s(" + ')');
        }
    }

    /**
     * Gives the same product as getDepth, -2127606541 times depth, but takes no argument and has
     * no try/catch wrapper.
     */
    public int getDepthValue() {
        return (-2127606541 * this.depth);
    }

    /**
     * Returns index times 1059724713 with 32-bit wraparound; a stored index of 1, for example,
     * reads back as 1059724713.
     */
    public int getIndex(int i) {
        try {
            return (index * 1059724713);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.k(" + ')');
        }
    }

    public int getDepth(int i) {
        try {
            return (-2127606541 * this.depth);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.d(" + ')');
        }
    }

    /**
     * getHeight, getHeightValue and getPixelHeight all return the same product, height times
     * -800599343; only getHeight takes an argument and wraps exceptions.
     */
    public int getHeight(byte b) {
        try {
            return (height * -800599343);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.h(" + ')');
        }
    }

    public int getHeightValue() {
        return (height * -800599343);
    }

    public String getCaption() {
        return this.title;
    }

    public int getPixelHeight() {
        return (height * -800599343);
    }

    public String getTitle(int i) {
        try {
            return this.title;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.y(" + ')');
        }
    }

    public String getTag() {
        return this.title;
    }

    /**
     * Clears customLighting before marking the component dirty, so the flag is already false when the
     * component is next processed.
     */
    static final void resetState(Component component, ComponentSpec spec, ScriptStack state, int mode) {
        try {
            component.customLighting = false;

            NetworkWriter.markDirty(component, -2128409911);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.dr(" + ')');
        }
    }

    /**
     * Updates the loading screen for the current Spell stage. On the first call it builds
     * GameFlow.stages and selects stage 0. It then compares the stage held before and after
     * LoadProgress.getPercent runs and takes one of three paths: the stage is unchanged, so its
     * text and interpolated percent are shown; the stage is now spellDefF, so the loading screen
     * is dropped and the game state switched; or the stage changed to something else, so the
     * earlier stage's target text is shown at its end percent. Finally it feeds the result into
     * Strings.loadingScreen and may swap in the next background loader.
     */
    public static void refreshPanel(int i) {
        try {
            // Lazy setup: stages and the selected stage stay set after the first call.
            // lastAccessTime is stamped from Clock.currentTime multiplied by a fixed long
            // constant, and the init call further down multiplies it by another constant before
            // passing it on.
            if (null == GameFlow.stages) {
                GameFlow.stages = Spell.values((byte) 47);
                GameState.mouseHandlerHolder = GameFlow.stages[0];

                OverlayHandler.lastAccessTime = Clock.currentTime((byte) 0) * 8984306301956978531L;
            }
            // Starts the update thread only while no loading screen exists; once one is assigned,
            // later calls skip this step.
            if (null == Strings.loadingScreen) {
                FloatTween.startUpdateThread(1620825722);
            }
            // current is captured before getPercent runs, so the comparison below can tell whether
            // the holder was replaced during that call.
            final Spell current = GameState.mouseHandlerHolder;
            final int percent = LoadProgress.getPercent(-1889089895);
            if (GameState.mouseHandlerHolder == current) {
                Interpreter3.stageText = GameState.mouseHandlerHolder.type.forLanguage(Constants2.collator, -25515507);
                EventFlags.pendingName = Interpreter3.stageText;
                if (GameState.mouseHandlerHolder.flagJ) {
                    // Maps the stage-local percent into the stage's overall range as start +
                    // percent * (end - start) / 100, with start and end read through their
                    // multipliers and the result stored through another. For example start 20, end
                    // 60 and percent 50 give 20 + 50 * 40 / 100 = 40. Integer division truncates,
                    // so percent 33 over a 0 to 10 range gives 3.
                    GameFlow.progressPercent = (percent * (-2075408477 * GameState.mouseHandlerHolder.endPercent - GameState.mouseHandlerHolder.startPercent * 1383683395) / 100 + GameState.mouseHandlerHolder.startPercent * 1383683395) * 1875437337;
                }

                // With members set, the visible name gets " - N%" appended, where N is the stored
                // progress read back through its multiplier; when flagJ is false, that stored
                // value is whatever an earlier call left there.
                if (GameState.mouseHandlerHolder.members)
                    EventFlags.pendingName = EventFlags.pendingName + " - " + (GameFlow.progressPercent * -432306903) + "%";
            } else if (GameState.mouseHandlerHolder == Spell.spellDefF) {
                Strings.loadingScreen = null;
                GameStateHandler.changeState(9, -2003866571);

                if (GameFlow.pendingSave) {
                    GameFlow.pendingSave = false;

                    Notifier.show(EntitySyncManager.debugLabel, DefinitionData.label, "", false, -1175060825);
                }
            } else {
                // For any other change the text comes from current, the stage held before
                // getPercent, and progress jumps to that stage's end percent. lastAccessTime is
                // restamped when either the new or the old stage has flagJ set.
                Interpreter3.stageText = current.targetType.forLanguage(Constants2.collator, -25515507);
                EventFlags.pendingName = Interpreter3.stageText;
                if (GameState.mouseHandlerHolder.members)
                    EventFlags.pendingName += current.endPercent * -2075408477 + "%";

                GameFlow.progressPercent = current.endPercent * -253586453;
                if (GameState.mouseHandlerHolder.flagJ || current.flagJ) {
                    OverlayHandler.lastAccessTime = Clock.currentTime((byte) -15) * 8984306301956978531L;
                }
            }
            // init receives lastAccessTime multiplied by a long constant, both texts, the progress
            // read through its multiplier, the current stage and a fixed byte.
            if (null != Strings.loadingScreen) {
                Strings.loadingScreen.init(7752843018707550795L * OverlayHandler.lastAccessTime, Interpreter3.stageText, EventFlags.pendingName, -432306903 * GameFlow.progressPercent, GameState.mouseHandlerHolder, (byte) 32);
                if (GameFlow.loaders != null) {
                    // Scans loaders after the current index, but the i1 - 1 test lets only the
                    // loader right after currentLoaderIndex qualify. It must also have a track
                    // length of at least 100, the game state read through its multiplier must not
                    // be 2, and the loading screen must report its current node ready.
                    for (int i1 = -1820784495 * GameFlow.currentLoaderIndex + 1; i1 < GameFlow.loaders.length; i1++) {
                        if (GameFlow.loaders[i1].getTrackLength(1180383628) >= 100 && i1 - 1 == -1820784495 * GameFlow.currentLoaderIndex && 2 != client.gameState * 1539617199 && Strings.loadingScreen.isCurrentReady((byte) -122)) {
                            try {
                                // If setVolumeLevel throws, the whole loaders array is dropped and
                                // the method returns, so later calls skip loader swapping until
                                // something assigns GameFlow.loaders again.
                                GameFlow.loaders[i1].setVolumeLevel(-781317395);
                            } catch (Exception exception) {
                                GameFlow.loaders = null;

                                return;
                            }
                            // After the swap, currentLoaderIndex moves by a fixed step. Once it
                            // reaches the last loader of an array with more than one entry, it is
                            // reset to 0 or -1, multiplied through the field's constant, depending
                            // on Preferences.current.restartLoaders.
                            Strings.loadingScreen.swapNode(GameFlow.loaders[i1], (byte) 117);
                            GameFlow.currentLoaderIndex -= 264521615;
                            if (GameFlow.currentLoaderIndex * -1820784495 >= GameFlow.loaders.length - 1 && GameFlow.loaders.length > 1)
                                GameFlow.currentLoaderIndex = (Preferences.current.restartLoaders((byte) -112) ? 0 : -1) * -264521615;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.h(" + ')');
        }
    }

    /**
     * Script operation that pushes 1 onto the int stack when the NPC behind stack.actionData still
     * has a definition after transformation, and 0 otherwise. When the definition has transforms,
     * transform picks the variant using ObjectNodePool.cacheRef; a null result is the case that
     * pushes 0. actionData must be an Npc, since any other object throws ClassCastException, which
     * is wrapped like other runtime failures.
     */
    static final void pushNonNullFlag(ScriptStack stack, byte b) {
        try {
            EntityConfig config = ((Npc) stack.actionData).definition;
            if (config.transforms != null) {
                config = config.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -731506770);
            }
            // The stack pointer is advanced first and the value is written to the slot just below
            // the new pointer, so the flag becomes the top of the stack.
            stack.intStack[((stack.stackPtr += 213589497) * -638249911 - 1)] = (null != config ? 1 : 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.avr(" + ')');
        }
    }

    /**
     * Reads the next incoming packet from the given connection, once its opcode, length and payload are available,
     * and dispatches it to the code that handles it.
     *
     * @param connection stores decoder and buffer state
     * @return false if more data is needed or packet processing should stop for now, true otherwise
     * @throws IOException if the opcode read is not a known packet
     */
    static final boolean executeOpcode(Connection2 connection, byte b) throws IOException {
        try {
            // A null sink means there is nothing to read from; returning false before touching any
            // connection state lets the next call start over cleanly.
            Connection stream = connection.currentSink(-585506230);
            BitBuffer buf = connection.inBuffer;
            if (null == stream)
                return false;
            // pendingRequest stays non-null across calls while a packet is only partly received,
            // so this header step runs only at the start of a new packet; otherwise the call
            // resumes at the length or payload step below.
            if (connection.pendingRequest == null) {
                // running marks that the first opcode byte has not yet been taken: it is cleared
                // right after that byte is read and set again only once the full opcode is known.
                // If the second byte of a long opcode is missing and the method returns, the next
                // call skips re-reading the first byte, which is still in data[0].
                if (connection.running) {
                    if (!stream.hasAvailable(1, (byte) 0))
                        return false;

                    stream.read(connection.inBuffer.data, 0, 1, 133907947);
                    // Each read from the stream changes cycleCounter by a fixed amount and zeroes
                    // pendingBytes; for the payload read the amount is scaled by the payload
                    // length.
                    connection.cycleCounter += 1785965743;
                    connection.pendingBytes = 0;
                    connection.running = false;
                }
                // Rewinding to 0 lets peekIsLong and readSmart see the opcode from its first byte,
                // whether that byte was read in this call or an earlier one.
                buf.position = 0;
                //check if opcode is long
                if (buf.peekIsLong((byte) 87)) {
                    if (!stream.hasAvailable(1, (byte) 0))
                        return false;

                    // The second opcode byte goes into data[1], right after the first, so
                    // readSmart finds both bytes together.
                    stream.read(connection.inBuffer.data, 1, 1, 133907947);
                    connection.cycleCounter += 1785965743;
                    connection.pendingBytes = 0;
                }
                connection.running = true;
                Container[] containers = Opcodes.values(-2093541798);
                // readSmart returns the opcode as an index into Opcodes.values. A value outside
                // that array throws an IOException carrying the index and the buffer position.
                // IOException is not a RuntimeException, so the outer catch does not wrap it.
                int index = buf.readSmart((byte) 71);
                if (index < 0 || index >= containers.length)
                    throw new IOException(index + " " + -633134039 * buf.position);
                connection.pendingRequest = containers[index];

                //discard limit corresponds to number of bytes to read
                connection.discardCount = 1315380497 * connection.pendingRequest.size;
            }
            if (connection.discardCount * 175404609 == -1) {
                //variable size packet: read a one byte length
                if (!stream.hasAvailable(1, (byte) 0))
                    return false;

                // The length byte overwrites data[0]; the opcode bytes are no longer needed
                // because pendingRequest already records the packet type.
                stream.read(buf.data, 0, 1, 133907947);

                //update bytes to read to be remaining byte count
                connection.discardCount = (buf.data[0] & 255) * 1040619969;
                connection.cycleCounter += 1785965743;
                connection.pendingBytes = 0;
            }
            if (175404609 * connection.discardCount == -2) {
                //variable size packet: read a two byte length
                if (!stream.hasAvailable(2, (byte) 0))
                    return false;

                stream.read(buf.data, 0, 2, 133907947);
                buf.position = 0;
                // If the two length bytes were not yet available, discardCount is still -2 at the
                // next call and this step is retried there; the same holds for the one-byte
                // prefix.
                connection.discardCount = buf.readUnsignedShort(1663684153) * 1040619969;
                connection.cycleCounter -= 723035810;
                connection.pendingBytes = 0;
            }
            //wait until the whole payload is available before the packet can be processed
            if (connection.discardCount * 175404609 > 0) {
                // Until the whole payload is buffered, the method keeps returning false with
                // pendingRequest and discardCount unchanged, so the handler branches below never
                // see a partial packet.
                if (!stream.hasAvailable(connection.discardCount * 175404609, (byte) 0))
                    return false;

                // Position is reset before the payload is copied in at offset 0, so every handler
                // starts at the first payload byte. With an empty payload this block is skipped
                // and position stays where the header reads left it. The branches that accept an
                // empty payload, CLAN_SETTINGS_FULL, CLAN_FULL and SET_CONTEXT_TEXT, test
                // discardCount before reading.
                buf.position = 0;
                stream.read(buf.data, 0, 175404609 * connection.discardCount, 133907947);
                connection.cycleCounter += connection.discardCount * 1849918063;
                connection.pendingBytes = 0;
            }
            // Shifts the history of packet types: pendingFrame takes the current one, pendingQueue
            // the previous one and reader the one before that. The fallback branch at the bottom
            // uses these to report what arrived just before an unhandled type.
            connection.reader = connection.pendingQueue;
            connection.pendingQueue = connection.pendingFrame;
            connection.pendingFrame = connection.pendingRequest;
            // OPEN_INTERFACE: after the interface opens, the ComponentDef looked up by componentId
            // supplies the rotation, size and offsets applied to the same widget. As in the other
            // branches, the reads follow the payload's field order exactly; moving one read shifts
            // the bytes every later read gets.
            if (connection.pendingRequest == Container.OPEN_INTERFACE) {
                int widgetHash = buf.readIntV2(2102529158);
                int interactions = buf.readIntV3((short) -14220);
                int componentId = buf.readUnsignedShort(95525267);
                // 65535, the largest unsigned short, becomes -1 here, as in the other branches
                // that read optional ids as unsigned shorts.
                if (65535 == componentId)
                    componentId = -1;

                // prepareUpdate runs before the component calls here and in the other component
                // branches; in this branch all payload fields have already been read by then.
                FlagKind.prepareUpdate(-2130191830);
                CollisionResolver.openInterface(widgetHash, componentId, interactions, -188848033);
                ComponentDef config = XlDefs.interfaceConfigs.get(componentId, -1704593337);
                WidgetDef.setModel(widgetHash, -726652033 * config.rotationZ, -1480472171 * config.rotationY, -1678275353 * config.sizeX, (byte) -8);
                LongNode.setRotation(widgetHash, -1380580481 * config.offsetX, config.offsetZ * -1279534453, config.rotationX * 1184578169, (byte) 32);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_MEMBER_LIST) {
                while (buf.position * -633134039 < connection.discardCount * 175404609) {
                    // rename changes the match: a rename record looks for the entry whose name
                    // equals displayName and rewrites both names, leaving world and the other
                    // fields alone.
                    boolean rename = buf.readUnsignedByte(275397242) == 1;
                    String name = buf.readString(-1377205580);
                    String displayName = buf.readString(-1377205580);
                    int world = buf.readUnsignedShort(-176668368);
                    int platform = buf.readUnsignedByte(275397242);
                    int flag = buf.readUnsignedByte(275397242);
                    // Bit 1 of the flag byte sets highlighted and bit 0 sets favorite; for example
                    // 3 sets both and 2 only highlighted.
                    boolean highlighted = (flag & 2) != 0;
                    boolean favorite = 0 != (flag & 1);
                    String worldName = "";
                    int worldFlags = -1;
                    int worldType = 0;
                    // World name, world flags and world type are on the wire only for a record
                    // with world above 0; an offline record keeps the defaults "", -1 and 0.
                    if (world > 0) {
                        worldName = buf.readString(-1377205580);
                        worldFlags = buf.readUnsignedByte(275397242);
                        worldType = buf.readIntV1((short) 255);
                    }
                    String note = buf.readString(-1377205580);
                    for (int i1 = 0; i1 < -1023281093 * client.clanCount; i1++) {
                        Friend console = client.clanEntries[i1];
                        if (!rename) {
                            if (name.equals(console.name)) {
                                // A world change is logged in clanChanges as a TimedName, unless
                                // it reverses a pending one. Going online while a pending entry
                                // for the same name says world 0, or going offline while a pending
                                // entry says online, removes that entry and adds nothing, so a
                                // quick off-and-on leaves no entry.
                                if (world != console.world * -121593785) {
                                    boolean canAdd = true;
                                    for (TimedName timedName = (TimedName) client.clanChanges.first(-722281794); null != timedName; timedName = (TimedName) client.clanChanges.next((short) -2892)) {
                                        if (timedName.name.equals(name)) {
                                            if (world != 0 && 0 == timedName.world) {
                                                timedName.remove(1043421003);

                                                canAdd = false;
                                            } else if (world == 0 && timedName.world != 0) {
                                                timedName.remove(1927907017);

                                                canAdd = false;
                                            }
                                        }
                                    }
                                    if (canAdd) {
                                        client.clanChanges.add(new TimedName(name, world), -90203709);
                                    }
                                    // world is written only when it differs; the remaining fields
                                    // are overwritten on every match.
                                    console.world = world * 1964312951;
                                }
                                console.displayName = displayName;
                                console.worldName = worldName;
                                console.platform = platform * 1630333001;
                                console.worldFlags = 441515107 * worldFlags;
                                console.highlighted = highlighted;
                                console.favorite = favorite;
                                console.note = note;
                                console.worldType = worldType * -1438507525;
                                name = null;
                                break;
                            }
                        } else if (displayName.equals(console.name)) {
                            console.name = name;
                            console.displayName = displayName;
                            name = null;
                            break;
                        }
                    }
                    // Append path for a record that matched nothing; the 400 limit is checked
                    // against the count read through its multiplier, and the count then moves by a
                    // fixed step.
                    if (name != null && -1023281093 * client.clanCount < 400) {
                        Friend console = new Friend();
                        client.clanEntries[client.clanCount * -1023281093] = console;
                        console.name = name;
                        console.displayName = displayName;
                        console.world = 1964312951 * world;
                        console.worldName = worldName;
                        console.platform = platform * 1630333001;
                        console.worldFlags = worldFlags * 441515107;

                        console.highlighted = highlighted;
                        console.favorite = favorite;
                        console.note = note;
                        console.worldType = -1438507525 * worldType;
                        client.clanCount -= 357687053;
                    }
                }
                // After the merge, selectedMode is set to a fixed value and socialCycle is stamped
                // with the current cycle, both through multipliers.
                client.selectedMode = -1059034594;
                client.socialCycle = 1828982723 * client.cycle;
                {
                    // Bubble sort of the clan list. A neighbouring pair is swapped when the first
                    // entry is off the current world (FileUtil.sceneCache.index) and the second is
                    // on it. Failing that, it is swapped when the first is offline and the second
                    // online, then when only the second is highlighted, then when only the second
                    // is favorite. The pass length i1 drops by one after each pass, so the loop
                    // ends after at most clanCount passes even if swaps keep happening.
                    boolean sorted = false;
                    int i1 = -1 + -1023281093 * client.clanCount;
                    while (!sorted) {
                        sorted = true;
                        for (int i2 = 0; i2 < i1; i2++) {
                            boolean swap = false;
                            Friend console = client.clanEntries[i2];
                            Friend nextConsole = client.clanEntries[i2 + 1];
                            if (-121593785 * console.world != -1511273299 * FileUtil.sceneCache.index && -1511273299 * FileUtil.sceneCache.index == -121593785 * nextConsole.world)
                                swap = true;
                            if (!swap && -121593785 * console.world == 0 && 0 != -121593785 * nextConsole.world)
                                swap = true;
                            if (!swap && !console.highlighted && nextConsole.highlighted)
                                swap = true;
                            if (!swap && !console.favorite && nextConsole.favorite)
                                swap = true;
                            if (swap) {
                                Friend swapped = client.clanEntries[i2];
                                client.clanEntries[i2] = client.clanEntries[1 + i2];
                                client.clanEntries[i2 + 1] = swapped;
                                sorted = false;
                            }
                        }
                        i1--;
                    }
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.FILE_DATA) {
                // FILE_DATA: the decoder gets the buffer and the payload length read through its
                // multiplier, and does all reading of the payload.
                FileHandleHelper.decode(buf, 175404609 * connection.discardCount, (byte) 0);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_CHAT_MODE == connection.pendingRequest) {
                // The byte is mapped to a chat mode by ErrorEvent.forId and stored directly; there
                // is no fallback for an unknown id in this branch.
                ClientState.chatMode = ErrorEvent.forId(buf.readUnsignedByte(275397242), -732808213);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.LINK_TILE) {
                // LINK_TILE: replaceCachedEntry receives the widget hash, an Interaction wrapping
                // a TileTarget, and an array holding four of the ints in an order different from
                // the read order.
                int servantNameHash = buf.readUnsignedShortV4(-933582417);
                int serventWidgetHash = buf.readIntV4(2104165959);
                InterfaceUpdater type = new InterfaceUpdater(buf.readIntV4(2085986981));

                int serventUseOpId = buf.readUnsignedByteV1((byte) 5);
                int serventUseSpellId = buf.readIntV3((short) 1776);

                int serventSpellTargetId = buf.readIntV2(510356806);
                int serventUseSpellComponentId = buf.readIntV4(2061803206);
                int servantUseOpBaseVar = buf.readUnsignedShortV4(773550649);
                int servantUseOpVar = buf.readIntV4(2031261780);
                FlagKind.prepareUpdate(-2138639811);
                AbstractComponent.replaceCachedEntry(serventWidgetHash, new Interaction(servantUseOpBaseVar, serventUseOpId, new TileTarget(type, servantNameHash)), new int[]{serventUseSpellComponentId, servantUseOpVar, serventUseSpellId, serventSpellTargetId}, false, 1138768937);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_ITEM) {
                // componentId is the unsigned short shifted left by 2, so 3 on the wire becomes
                // 12. The byte fields that follow are passed to UiState.setItem in a different
                // order from the one they are read in.
                int componentId = buf.readUnsignedShort(469326948) << 2;
                int widgetHash = buf.readUnsignedByteV2((byte) -58);
                int itemSlot = buf.readUnsignedByte(275397242);
                int itemId = buf.readUnsignedByteV1((byte) 4);
                int itemServerId = buf.readUnsignedByte(275397242);
                FlagKind.prepareUpdate(-2141165871);
                UiState.setItem(widgetHash, itemServerId, componentId, itemId, itemSlot, 1767481315);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.RESET_ANIMATIONS) {
                // RESET_ANIMATIONS: every non-null player has its pending route cleared and its
                // animator set to -1. NPCs are visited over the first interfaceCount slots of
                // npcSlots, with the count read through a multiplier and no null check, so each of
                // those slots must hold a value.
                for (int clientId = 0; clientId < client.players.length; clientId++) {
                    if (client.players[clientId] != null) {
                        client.players[clientId].pendingRoute = null;
                        client.players[clientId].animator.play(-1, -2051723735);
                    }
                }
                for (int id = 0; id < client.interfaceCount * 74471137; id++) {
                    ((Actor) client.npcSlots[id].value).pendingRoute = null;
                    ((Actor) client.npcSlots[id].value).pathHandler.play(-1, -1747173813);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.CHECKED_TRAILER == connection.pendingRequest) {
                // CHECKED_TRAILER: the position is stepped back by a fixed amount before
                // checkTrailer, and handleTrailer receives the buffer and the position read
                // through its multiplier less 28.
                buf.position -= 918281540;
                if (buf.checkTrailer((byte) 7))
                    SceneRenderer.handleTrailer(buf, buf.position * -633134039 - 28, -2041936426);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.DISPLACE_CHECK) {
                // DISPLACE_CHECK: the two ints are echoed back unchanged in a RESPONSE packet,
                // after the frame rate written as a short, and the packet is queued through
                // queueChecked using the connection's cipher.
                int playerPosOrOffset = buf.readIntV1((short) 255);
                int otherPlayerIndex = buf.readIntV1((short) 255);
                OutgoingPacket playerDisplaced = PacketBuilder.create(ActionType.RESPONSE, connection.cipher, (byte) 71);
                playerDisplaced.buffer.writeShortV1(-904794163 * client.frameRate, 1857849123);
                playerDisplaced.buffer.writeIntV1(playerPosOrOffset, 167610915);
                playerDisplaced.buffer.writeIntV1(otherPlayerIndex, 627872645);
                connection.queueChecked(playerDisplaced, -1903733573);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PRIVATE_MESSAGE) {
                // PRIVATE_MESSAGE: title is the sender as sent; name is the same string unless a
                // separate display name follows.
                boolean hasDisplayName = buf.readUnsignedByte(275397242) == 1;
                String title = buf.readString(-1377205580);
                String name = title;
                if (hasDisplayName) {
                    name = buf.readString(-1377205580);
                }
                long lo = buf.readUnsignedShort(757329305);
                long hi = buf.readInt(862853718);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1138810378), buf.readUnsignedByte(275397242), 1550295112);
                // The message id uses the unsigned short as the high 32 bits and adds the int. The
                // int is sign-extended when added, so lo 1 and hi 5 give 4294967301, while lo 1
                // and hi -1 give 4294967295.
                long hash = hi + (lo << 32);
                boolean ignore = false;
                // Duplicate check over all 100 slots of recentMessageIds; a message whose id is
                // still in that ring is dropped.
                for (int i1 = 0; i1 < 100; i1++) {
                    if (hash == client.recentMessageIds[i1]) {
                        ignore = true;
                        break;
                    }
                }
                if (!ignore && modeKind.ignorable) {
                    // && binds tighter than ||, so the message is filtered when filterEnabled is
                    // set without filterExempt, or whenever filterAll is set. Failing that, a
                    // sender accepted by ArchiveTable.containsName is filtered. Both tests apply
                    // only to ignorable mode kinds.
                    if (client.filterEnabled && !client.filterExempt || client.filterAll) {
                        ignore = true;
                    } else if (ArchiveTable.containsName(name, (short) 21536)) {
                        ignore = true;
                    }
                }
                if (!ignore) {
                    // Only shown messages enter the ring: the id is stored at the current index,
                    // which then advances modulo 100, so index 99 wraps to 0 and the oldest id is
                    // overwritten.
                    client.recentMessageIds[-340854939 * client.recentMessageIndex] = hash;
                    client.recentMessageIndex = 1037853293 * ((1 + -340854939 * client.recentMessageIndex) % 100);
                    // The text is read only for messages that will be shown. Skipping it for an
                    // ignored message leaves bytes unread, which causes no harm because the whole
                    // payload is already off the stream and the next header read rewinds the
                    // buffer.
                    String message = DefaultMaterial.format(SettingHolderP.readText(buf, -1241786483), (byte) 7);
                    // Category 7 for highlighted mode kinds, 3 otherwise. When the mode kind has
                    // an icon, its tag is prefixed to both the title and the name, while the plain
                    // title is still passed as the third argument.
                    int category = modeKind.highlight ? 7 : 3;
                    if (-1 != modeKind.iconIndex * -862816233)
                        MessageDispatcher.addMessage(category, 0, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -8) + title, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) 30) + name, title, message, null, -1, 280929592);
                    else
                        MessageDispatcher.addMessage(category, 0, title, name, title, message, null, -1, 1816493082);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.LOGOUT_TO_LOBBY == connection.pendingRequest) {
                // Returns false once logged out. HALT, KICK, REBUILD_REGION, RESET_RENDERER,
                // RECONNECT, REBUILD_NOTICE, RECONNECT_NOTICE and LOGOUT also end with false. All
                // named packet types clear pendingRequest before returning, so the next call
                // begins with a new header.
                MapUpdater.logout(GameSettings.defaultFlag, -2046347183);
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.ZONE_LOC_ADD) {
                // The ZONE_ branches pass only a ServerOpcode to SpellEffect.dispatchServerAction
                // and read nothing from buf in this method.
                SpellEffect.dispatchServerAction(ServerOpcode.LOC_ADD, (byte) -6);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SCENE_UPDATE == connection.pendingRequest) {
                UpdatePacket packet = new UpdatePacket();

                // decode returns the flag named canceled. The decoded packet reaches the world's
                // updater only when that flag is true, and null is passed otherwise; getKind is
                // still taken from the decoded packet either way.
                boolean canceled = packet.decode(buf, (byte) -7);

                client.world.getUpdater(-1918415977).apply(client.world, canceled ? packet : null, packet.getKind(1528714140), 374759192);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PLAY_TRACK) {
                // 65535 on the wire becomes -1; playTrack always receives 255 as its second
                // argument.
                int roofId = buf.readUnsignedShortV3((byte) 81);
                if (65535 == roofId)
                    roofId = -1;

                Services.videoDriver.playTrack(roofId, 255, -1312327834);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_LOC_DEL) {
                SpellEffect.dispatchServerAction(ServerOpcode.LOC_DEL, (byte) -96);
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_SETTINGS_FULL == connection.pendingRequest) {
                // CLAN_SETTINGS_FULL stamps clanDataCycle first. An empty payload then clears
                // Task.sharedCache, and any other payload builds a new Widget from the buffer with
                // client.clanVarTypes.
                client.clanDataCycle = -1223125327 * client.cycle;
                if (0 == 175404609 * connection.discardCount)
                    Task.sharedCache = null;
                else Task.sharedCache = new Widget(0L, buf, true, client.clanVarTypes);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLOSE_SUB_INTERFACE) {
                // CLOSE_SUB_INTERFACE: propagateChildren runs with true and false on the
                // sub-interface node found by the int key, if there is one. Any pendingComponent
                // is then marked dirty and dropped, whether or not a node was found.
                int interactedIndex = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2131604967);
                LinkedNode interacted = (LinkedNode) client.subInterfaces.findNode(interactedIndex);
                if (interacted != null) {
                    GzipInflater.propagateChildren(interacted, true, false, -1784990273);
                }

                if (client.pendingComponent != null) {
                    NetworkWriter.markDirty(client.pendingComponent, -2133390484);
                    client.pendingComponent = null;
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_BATCH == connection.pendingRequest) {
                // ZONE_BATCH sets EntryTable.loadCounter and Constants2.zoneY from two bytes
                // shifted left by 3, so 5 becomes 40, and MapEntryOp.jumpPos from a third byte. It
                // then reads one byte at a time, uses it to index ServerOpcode.values and
                // dispatches that opcode, until position reaches the payload length. An index past
                // the array throws ArrayIndexOutOfBoundsException, which the outer catch wraps.
                EntryTable.loadCounter = (buf.readByteV1(3784179) << 3) * -1613736715;
                Constants2.zoneY = (buf.readByteV2((byte) 15) << 3) * 1356186605;
                MapEntryOp.jumpPos = buf.readUnsignedByteV1((byte) 93) * 225490667;
                while (-633134039 * buf.position < connection.discardCount * 175404609) {
                    SpellEffect.dispatchServerAction(ServerOpcode.values(-16711936)[buf.readUnsignedByte(275397242)], (byte) -119);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_TRACKED_A == connection.pendingRequest) {
                int value = buf.readIntV3((short) 30369);
                // SET_TRACKED_A writes MembershipInfo.recoveryDays and fires the change event only
                // when the value differs from the stored one, so a repeat of the same value fires
                // nothing.
                if (-1233570991 * MembershipInfo.recoveryDays != value) {
                    MembershipInfo.recoveryDays = 1793586609 * value;
                    AnimationFrame2.fireEvent(PlayerData.trackedAChanged, -1, -1, (byte) 76);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.REFRESH_INTERFACES) {
                FlagKind.prepareUpdate(-2138502236);
                ImageElement.refreshAll(1520029483);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_LOC_ANIM) {
                SpellEffect.dispatchServerAction(ServerOpcode.LOC_ANIM, (byte) -83);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_SPRITE) {
                int itemId = buf.readUnsignedShortV2(591508196);
                int slot = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2132342695);
                RingIterator.setComponentSprite(slot, itemId, -1519192130);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.LINK_SUB_INTERFACE) {
                int boxNameHash = buf.readIntV1((short) 255);
                int widgetIdHash = buf.readIntV3((short) 7401);
                int componentIdHash = buf.readIntV3((short) 21227);
                int interactionId = buf.readIntV1((short) 255);
                int interactionOp = buf.readUnsignedShortV1((short) 452);
                int interactionOpHash = buf.readIntV3((short) -15337);
                int var = buf.readUnsignedShortV2(1701553058);

                FlagKind.prepareUpdate(-2138528293);
                AbstractComponent.replaceCachedEntry(widgetIdHash, new Interaction(var, interactionOp), new int[]{interactionId, boxNameHash, componentIdHash, interactionOpHash}, false, 1117286464);
                connection.pendingRequest = null;
                return true;
            } else if (Container.HALT == connection.pendingRequest) {
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.SET_LOGIN_STATE) {
                boolean var = buf.readUnsignedByte(275397242) == 1;
                if (var)
                    SequenceDefinition.setLoginState(5, 2134956221);
                else SequenceDefinition.setLoginState(3, 190591907);

                connection.pendingRequest = null;
                return true;
            } else if (Container.PLAY_JINGLE == connection.pendingRequest) {
                Services.videoDriver.playJingle(buf.readUnsignedShort(1019161985), -2018168972);
                connection.pendingRequest = null;
                return true;
            } else if (Container.LINK_TILE_AREA == connection.pendingRequest) {
                int componentId = buf.readIntV4(2052345982);
                int roofId = buf.readIntV4(2137722138);
                int amThreshold = buf.readIntV4(2146977674);
                int widgetHash = buf.readIntV4(2111893948);
                int switched = buf.readIntV3((short) -10079);
                InterfaceUpdater servantType = new InterfaceUpdater(buf.readIntV2(-827619115));
                int servantId = buf.readUnsignedShortV1((short) 452);
                int interactionVar = buf.readUnsignedShortV4(1916150888);
                int worldRank = buf.readUnsignedByteV1((byte) 80);
                int inWilderness = worldRank >> 2;
                int actionIndex = worldRank & 3;
                int componentHash = buf.readIntV2(384399478);
                FlagKind.prepareUpdate(-2132432089);
                AbstractComponent.replaceCachedEntry(widgetHash, new ObjectInteraction(interactionVar, servantId, new TileArea(servantType, inWilderness, actionIndex, amThreshold)), new int[]{componentHash, componentId, roofId, switched}, false, 799837702);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_ZONE) {
                // SET_ZONE sets the same three values as ZONE_BATCH without dispatching anything,
                // but reads them in another order, jumpPos first; CLEAR_ZONE uses a third order.
                MapEntryOp.jumpPos = buf.readUnsignedByteV1((byte) 57) * 225490667;
                EntryTable.loadCounter = (buf.readByte((byte) 8) << 3) * -1613736715;
                Constants2.zoneY = (buf.readByte((byte) 8) << 3) * 1356186605;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLEAR_ZONE) {
                Constants2.zoneY = (buf.readByteV1(917373771) << 3) * 1356186605;
                MapEntryOp.jumpPos = buf.readUnsignedByteV1((byte) 11) * 225490667;
                EntryTable.loadCounter = (buf.readByte((byte) 8) << 3) * -1613736715;
                // The world's base tile turns absolute tile numbers into local ones for the spawn
                // test below.
                InterfaceUpdater base = client.world.getBase(1483129142);

                for (PanelWidgets spawn = (PanelWidgets) client.pendingSpawns.first(1087101832); spawn != null; spawn = (PanelWidgets) client.pendingSpawns.next((byte) 51)) {
                    // Each pending spawn key, read through its multiplier, packs level in bits
                    // 28-29, x in bits 0-13 and y in bits 14-27. A spawn is removed when its level
                    // equals jumpPos and its local x and y fall inside the 8 by 8 block starting
                    // at loadCounter and zoneY. For example, base tileX 3200 and x 3205 give
                    // localX 5, inside a block starting at 0.
                    int levelZ = (int) (spawn.key * 7270181650415791801L >> 28 & 3L);
                    int localX = (int) (spawn.key * 7270181650415791801L & 0x3fffL) - base.tileX * 1782707565;
                    int localY = (int) (spawn.key * 7270181650415791801L >> 14 & 0x3fffL) - base.tileY * 195346945;
                    if (levelZ == 1733902787 * MapEntryOp.jumpPos && localX >= -461457571 * EntryTable.loadCounter && localX < -461457571 * EntryTable.loadCounter + 8 && localY >= Constants2.zoneY * 2067337701 && localY < 2067337701 * Constants2.zoneY + 8) {
                        spawn.unlink((byte) 119);
                        // The tile is cleared only when the local position lies inside the world's
                        // width and length; a spawn outside them is still unlinked.
                        if (localX >= 0 && localY >= 0 && localX < client.world.getWidth(2067986033) && localY < client.world.getLength(-2105429225))
                            ImageElement.clearTile(1733902787 * MapEntryOp.jumpPos, localX, localY, 997033467);
                    }
                }
                // Location spawns in both the active and the inactive list are marked finished
                // when their plane matches and their tile falls in the same 8 by 8 block. Their
                // tileX and tileY, read through multipliers, are compared directly with the block
                // bounds, with no base subtracted.
                for (LocationSpawn locationSpawn = (LocationSpawn) LocationSpawn.activeLocations.first(1768022810); null != locationSpawn; locationSpawn = (LocationSpawn) LocationSpawn.activeLocations.next(2124612569)) {
                    if (846658529 * locationSpawn.tileX >= EntryTable.loadCounter * -461457571 && 846658529 * locationSpawn.tileX < -461457571 * EntryTable.loadCounter + 8 && -404224701 * locationSpawn.tileY >= 2067337701 * Constants2.zoneY && -404224701 * locationSpawn.tileY < 2067337701 * Constants2.zoneY + 8 && locationSpawn.plane * -583641095 == MapEntryOp.jumpPos * 1733902787)
                        locationSpawn.finished = true;
                }
                for (LocationSpawn locationSpawn = (LocationSpawn) LocationSpawn.inactiveLocations.first(-765612111); null != locationSpawn; locationSpawn = (LocationSpawn) LocationSpawn.inactiveLocations.next(1891233452)) {
                    if (846658529 * locationSpawn.tileX >= -461457571 * EntryTable.loadCounter && locationSpawn.tileX * 846658529 < 8 + EntryTable.loadCounter * -461457571 && -404224701 * locationSpawn.tileY >= Constants2.zoneY * 2067337701 && locationSpawn.tileY * -404224701 < 2067337701 * Constants2.zoneY + 8 && locationSpawn.plane * -583641095 == 1733902787 * MapEntryOp.jumpPos)
                        locationSpawn.finished = true;
                }

                connection.pendingRequest = null;
                return true;
            } else if (Container.OPEN_URL_CHECKED == connection.pendingRequest) {
                // OPEN_URL_CHECKED: when ClientFlags.enabled is set and a frame exists, the window
                // mode is reapplied first. The first payload byte is the overwrite flag, and the
                // rest, payload length minus 1, is copied into its own Buffer. An empty payload
                // would make that length -1 and throw NegativeArraySizeException.
                if (ClientFlags.enabled && null != client.frame)
                    WindowMode.set(PlayerData.interfaceManager.windowMode.getValue(1233516845), -1, -1, false, -1751248015);
                byte[] data = new byte[connection.discardCount * 175404609 - 1];
                boolean overwrite = buf.readUnsignedByte(275397242) == 1;
                buf.readBytes(data, 0, connection.discardCount * 175404609 - 1, -456364824);
                Buffer urlBuffer = new Buffer(data);
                String username = urlBuffer.readString(-1377205580);
                if (overwrite) {
                    String gameName = urlBuffer.readString(-1377205580);
                    if (gameName.length() == 0)
                        gameName = username;
                    // With overwrite set, an empty second string falls back to the first. The
                    // browser launcher is tried only when useBrowser is set and the OS name does
                    // not start with "mac"; openUrl runs when either test fails or the launch
                    // returns false.
                    if (!client.useBrowser || SystemInfo.osName.startsWith("mac") || !BrowserLauncher.launch(username, 1, MusicPlayer.browser.getName(621117685), -782986525))
                        LoginScreen.openUrl(gameName, true, client.webBrowserAllowed, (byte) -61);
                } else LoginScreen.openUrl(username, true, client.webBrowserAllowed, (byte) -54);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PLAY_AREA_SOUND) {
                int minX = buf.readIntV3((short) 981);
                int minY = buf.readUnsignedShortV1((short) 452);
                int widthX = buf.readUnsignedShortV1((short) 452);
                int widthY = buf.readIntV3((short) 22382);
                int level = buf.readUnsignedByte(275397242);

                // PLAY_AREA_SOUND: the packed int gives the plane from bits 28 up, x from bits
                // 14-27 and y from bits 0-13. x, y, level and minY are each shifted left by 9, so
                // a value of 10 becomes 5120.
                Services.videoDriver.playPositionedSound(minX, widthX, true, widthY >> 28, (widthY >> 14 & 0x3fff) << 9, (widthY & 0x3fff) << 9, level << 9, minY << 9, -738329419);
                connection.pendingRequest = null;
                return true;
            } else if (Container.KICK == connection.pendingRequest) {
                // KICK stores the current scene cache as lastWorld and the members flag before
                // showing the kick message and switching to game state 0, then returns false.
                int reason = buf.readUnsignedShort(732486318);
                String recovery = buf.readString(-1377205580);
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                ItemListManager.lastWorld = FileUtil.sceneCache;
                CacheLocation.membersFlag = isMember;
                TooltipRenderer.showKickMessage(reason, recovery, 1068375287);
                GameStateHandler.changeState(0, -305060682);

                connection.pendingRequest = null;
                return false;
            } else if (Container.SET_SETTING == connection.pendingRequest) {
                int worldId = buf.readUnsignedByte(275397242);
                // An id that forId cannot map falls back to Globals.DEFAULT, so TerrainData2.apply
                // is never handed null.
                Globals setting = HashCacheHelper.forId(SettingTypes.values(-1667071449), worldId, 1954541606);
                if (null == setting)
                    setting = Globals.DEFAULT;

                TerrainData2.apply(setting, 332478876);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_LIGHT == connection.pendingRequest) {
                // SET_LIGHT: any light already in the slot is removed from the world's entities
                // and the slot cleared first. A signed short of -1 leaves the slot empty; any
                // other value builds a new ActorRef from the graphics context and the buffer.
                int index = buf.readUnsignedByte(275397242);
                int recoveryQuestion = buf.readShortV2((byte) -44);
                if (client.lights[index] != null) {
                    client.lights[index].remove(client.world.getEntities(-282895027), 2081362443);
                    client.lights[index] = null;
                }
                if (recoveryQuestion != -1)
                    client.lights[index] = new ActorRef(MapTile.graphicsContext, buf, recoveryQuestion);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.FRIENDS_CHAT_MESSAGE) {
                // FRIENDS_CHAT_MESSAGE follows the same id, filter and ring steps as
                // PRIVATE_MESSAGE, adds a channel name read after the names, uses category 9, and
                // passes the channel to addMessage.
                boolean hasDisplayName = buf.readUnsignedByte(275397242) == 1;
                String title = buf.readString(-1377205580);
                String name = title;
                if (hasDisplayName) {
                    name = buf.readString(-1377205580);
                }
                String channel = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(893347353);
                long hi = buf.readInt(-1525378933);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1699778082), buf.readUnsignedByte(275397242), 1967197956);
                long hash = hi + (lo << 32);
                boolean ignore = false;
                for (int i1 = 0; i1 < 100; i1++) {
                    if (hash == client.recentMessageIds[i1]) {
                        ignore = true;
                        break;
                    }
                }
                if (!ignore && modeKind.ignorable) {
                    if (client.filterEnabled && !client.filterExempt || client.filterAll) {
                        ignore = true;
                    } else if (ArchiveTable.containsName(name, (short) 7574)) {
                        ignore = true;
                    }
                }
                if (!ignore) {
                    client.recentMessageIds[-340854939 * client.recentMessageIndex] = hash;
                    client.recentMessageIndex = 1037853293 * ((-340854939 * client.recentMessageIndex + 1) % 100);
                    String message = DefaultMaterial.format(SettingHolderP.readText(buf, -278697266), (byte) -54);
                    if (-1 != modeKind.iconIndex * -862816233)
                        MessageDispatcher.addMessage(9, 0, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -67) + title, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -26) + name, title, message, channel, -1, -1151172312);
                    else MessageDispatcher.addMessage(9, 0, title, name, title, message, channel, -1, 215527644);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.REBUILD_REGION) {
                // REBUILD_REGION resets region state and caches, reads a version short and a
                // length byte, copies that many bytes from the current position into a fresh
                // RegionData.buffer, advances position by a step scaled by the length, and returns
                // false.
                int regionId = buf.readUnsignedShort(708352519);

                client.loadStartCycle = 214038385;
                client.regionId = regionId * 2072620037;
                client.regionFlag = 0;
                MapLoader.instance.load(1421885645 * client.regionId, -1439079481);
                GraphicsDefs.reset(1615852305);
                HashCacheHelper.clearCaches(-310663499);
                client.regionVersion = buf.readUnsignedShort(1786049346) * 1333515083;
                int length = buf.readUnsignedByte(275397242);

                RegionData.buffer = new Buffer(length);
                RegionData.buffer.writeBytes(buf.data, -633134039 * buf.position, length, 981949825);
                buf.position += 273987609 * length;
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_POSITION) {
                // SET_COMPONENT_POSITION reads npcId, y, x and width in that order and passes them
                // to setPosition as width, y, x, npcId.
                int npcId = buf.readUnsignedShortV2(1123928392);
                int y = buf.readUnsignedByteV1((byte) 82);
                int x = buf.readUnsignedShort(-239653231);
                int width = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2122847541);
                ComponentUpdates.setPosition(width, y, x, npcId, (byte) 4);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SPAWN_LOC == connection.pendingRequest) {
                // SPAWN_LOC: the second int packs regionId in bits 28-29, x in bits 14-27 and y in
                // bits 0-13. The fourth byte splits into its upper six bits, level, which index
                // client.objectTypesByShape, and its low two bits, mode; 42 gives level 10 and
                // mode 2. x and y are made local against the world base before spawnObject.
                int componentHash = buf.readIntV2(-1318261430);
                int targetMask = buf.readIntV2(1984992346);
                int regionId = targetMask >> 28 & 3;
                int localX2 = targetMask >> 14 & 0x3fff;
                int localY2 = targetMask & 0x3fff;
                int objectId = buf.readUnsignedByte(275397242);
                int visibilityTimer = buf.readUnsignedByte(275397242);
                int level = visibilityTimer >> 2;
                int mode = visibilityTimer & 3;
                int type = client.objectTypesByShape[level];

                InterfaceUpdater offsetType = client.world.getBase(1483129142);
                WidgetOps.spawnObject(regionId, localX2 - offsetType.tileX * 1782707565, localY2 - offsetType.tileY * 195346945, type, level, mode, componentHash, objectId, (byte) 121);
                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_OBJ_ADD == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.OBJ_ADD, (byte) -84);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_NPC_RECOLOR == connection.pendingRequest) {
                // SET_NPC_RECOLOR: an unknown NPC index is skipped. For a known NPC, the
                // SlotOverrides overlay is created from its definition on first use, then slot
                // value receives visualHash in ids and the signed short in values.
                int actorIndex = buf.readUnsignedShortV4(530987393);
                int index = buf.readShortV1((byte) -126);
                int value = buf.readUnsignedByteV2((byte) -15);
                int visualHash = buf.readIntV2(230000615);
                CacheNode actorRef = (CacheNode) client.npcTable.findNode(actorIndex);
                if (actorRef != null) {
                    Npc npc = (Npc) actorRef.value;

                    if (npc.overlay == null)
                        npc.overlay = new SlotOverrides(npc.definition);
                    npc.overlay.ids[value] = visualHash;
                    npc.overlay.values[value] = (short) index;
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_OBJ_DEL == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.OBJ_DEL, (byte) -86);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.UNLOCK_MINIMAP) {
                Engine.setMinimapLocked(false, 1873769283);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_HIDDEN == connection.pendingRequest) {
                int componentHash = buf.readIntV2(-1195779682);
                boolean hidden = buf.readUnsignedByte(275397242) == 1;
                FlagKind.prepareUpdate(-2130422080);
                ItemActionSlot.setHidden(componentHash, hidden, (byte) -102);
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_MESSAGE == connection.pendingRequest) {
                // CLAN_MESSAGE: guest selects the guest channel, otherwise the own channel is
                // used. With no such channel the message is ignored before the duplicate and
                // filter checks, so channel.name is read only when a channel exists.
                boolean guest = buf.readUnsignedByte(275397242) == 1;
                String sender = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(-413293889);
                long hi = buf.readInt(1818890617);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(2145398664), buf.readUnsignedByte(275397242), 2093321116);
                long hash = (lo << 32) + hi;
                boolean ignore = false;
                ClanChannel channel = guest ? ClanChannels.guestChannel : ArchiveManager.ownChannel;
                if (null == channel)
                    ignore = true;
                else {
                    for (int i1 = 0; i1 < 100; i1++) {
                        if (client.recentMessageIds[i1] == hash) {
                            ignore = true;
                            break;
                        }
                    }

                    if (!ignore && modeKind.ignorable) {
                        if (client.filterEnabled && !client.filterExempt || client.filterAll) {
                            ignore = true;
                        } else if (ArchiveTable.containsName(sender, (short) 11696)) {
                            ignore = true;
                        }
                    }
                }
                if (!ignore) {
                    client.recentMessageIds[client.recentMessageIndex * -340854939] = hash;
                    client.recentMessageIndex = 1037853293 * ((1 + client.recentMessageIndex * -340854939) % 100);
                    String message = DefaultMaterial.format(SettingHolderP.readText(buf, -318351738), (byte) -1);
                    // Category 41 for the guest channel and 44 for the own channel; the sender
                    // string fills all three name arguments.
                    int cat = guest ? 41 : 44;
                    if (-1 != modeKind.iconIndex * -862816233)
                        MessageDispatcher.addMessage(cat, 0, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) -75) + sender, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -49) + sender, sender, message, channel.name, -1, 448241041);
                    else MessageDispatcher.addMessage(cat, 0, sender, sender, sender, message, channel.name, -1, -1026784537);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.RESIZE_COMPONENT) {
                // RESIZE_COMPONENT reads width and then the component hash, and calls resize with
                // 0 as its third argument.
                int width = buf.readUnsignedShortV3((byte) -23);
                int componentHash = buf.readUnsignedShortV4(761716551);
                FlagKind.prepareUpdate(-2121267498);
                ComponentLayout.resize(width, componentHash, 0, -1875390353);
                connection.pendingRequest = null;
                return true;
            } else if (Container.RESET_CLAN_LIST == connection.pendingRequest) {
                // RESET_CLAN_LIST only sets selectedMode to a fixed value and stamps socialCycle;
                // the clan entries stay as they are.
                client.selectedMode = 1617966351;
                client.socialCycle = 1828982723 * client.cycle;
                connection.pendingRequest = null;
                return true;
            } else if (Container.STOP_TRACK == connection.pendingRequest) {
                int trackId = buf.readUnsignedShort(-52050250);
                Services.videoDriver.stopTrack(trackId, -872057752);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_SCROLL == connection.pendingRequest) {
                int groundObjectId = buf.readUnsignedShort(297866100);
                byte mode = buf.readByteV1(-830427816);
                FlagKind.prepareUpdate(-2145391310);
                ComponentScroll.setScroll(groundObjectId, mode, 1652646194);
                connection.pendingRequest = null;
                return true;
            } else if (Container.RESET_RENDERER == connection.pendingRequest) {
                // RESET_RENDERER resets the widget renderer and returns false.
                WidgetDef.renderer.reset(461323980);
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.SET_TRACK_VOLUME) {
                int var = buf.readUnsignedShort(674023532);
                Services.videoDriver.setTrackVolume(var, (byte) -2);
                connection.pendingRequest = null;
                return true;
            } else if (Container.OPEN_URL == connection.pendingRequest) {
                if (ClientFlags.enabled && null != client.frame)
                    WindowMode.set(PlayerData.interfaceManager.windowMode.getValue(1245662444), -1, -1, false, -1751248015);

                // OPEN_URL: the whole payload is copied out and decoded by
                // ObjectDefinition.decodeText into the text handed to openUrl.
                byte[] data = new byte[connection.discardCount * 175404609];
                buf.readBytes(data, 0, connection.discardCount * 175404609, 1827360146);
                LoginScreen.openUrl(ObjectDefinition.decodeText(data, 0, connection.discardCount * 175404609, -272509990), true, client.webBrowserAllowed, (byte) 7);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_MODEL_A == connection.pendingRequest) {
                // The ComponentModels.setModel branches differ in their second argument: 1 here, 2
                // for MODEL_B, 3 for PLAYER_HEAD and MODEL_C, 5 for PLAYER_MODEL and MODEL_E, and
                // 7 for MODEL_F. The player variants pass the local player index and 0 instead of
                // payload values.
                int interfaceHash = buf.readIntV4(2090272489);
                int slot = buf.readIntV4(2014495025);
                FlagKind.prepareUpdate(-2139836513);
                ComponentModels.setModel(interfaceHash, 1, slot, -1, 1780209190);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_LOGIN_MODE == connection.pendingRequest) {
                LoginScreen.setLoginMode(buf.readUnsignedShort(1585262381), -1757658840);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_ANIMATION) {
                // SET_COMPONENT_ANIMATION: interactionOpBase is the unsigned short shifted left by
                // 2. setComponentAnimation receives the values in an order different from the wire
                // order, plus true.
                int userIndex = buf.readUnsignedByte(275397242);
                int interactionOp = buf.readUnsignedShortV1((short) 452);
                int interactionVar = buf.readUnsignedShortV1((short) 452);
                int worldRank = buf.readUnsignedByte(275397242);
                int interactionOpBase = buf.readUnsignedShortV3((byte) -90) << 2;
                FlagKind.prepareUpdate(-2124025072);
                Globals2.setComponentAnimation(interactionVar, worldRank, interactionOpBase, interactionOp, userIndex, true, 1663982480);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_MODEL_B == connection.pendingRequest) {
                int widgetHash = buf.readIntV2(-1259521464);
                int componentId = buf.readIntV4(2101073919);
                FlagKind.prepareUpdate(-2136570699);
                ComponentModels.setModel(widgetHash, 2, componentId, -1, 1780209190);
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_DATA == connection.pendingRequest) {
                StringConstants.decode(buf, 175404609 * connection.discardCount, (byte) 26);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_NPC_COLORS == connection.pendingRequest) {
                // SET_NPC_COLORS reads the colour slot and four ints first and the NPC index last,
                // so every field is consumed even when npcTable has no such NPC and the recolour
                // is skipped.
                int colorSlot = buf.readUnsignedByteV2((byte) -18);
                int[] is = new int[4];
                for (int i1 = 0; i1 < 4; i1++)
                    is[i1] = buf.readIntV4(2103597269);
                int index = buf.readUnsignedShort(-33785661);
                CacheNode actorRef = (CacheNode) client.npcTable.findNode(index);
                if (null != actorRef)
                    MapEntryOp.applyRecolor((Actor) actorRef.value, is, colorSlot, true, 2125440166);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_CHAT_FILTER == connection.pendingRequest) {
                // SET_CHAT_FILTER stores the signed short in ClientSetting.filterLevel through a
                // multiplier; the next byte sets client.filterEnabled, the flag the chat branches
                // test.
                ClientSetting.filterLevel = buf.readShortV4(1016322978) * -1846690369;
                client.filterEnabled = buf.readUnsignedByte(275397242) == 1;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_HINT_ARROW == connection.pendingRequest) {
                // SET_HINT_ARROW: a zero second byte stores an empty CollisionResolver. Otherwise
                // the position is stepped back before a CollisionResolver is built from the
                // buffer. hintCycle is stamped in both cases.
                int hash = buf.readUnsignedByte(275397242);
                if (buf.readUnsignedByte(275397242) == 0)
                    client.hintArrows[hash] = new CollisionResolver();
                else {
                    buf.position -= 273987609;
                    client.hintArrows[hash] = new CollisionResolver(buf, null);
                }
                client.hintCycle = -851390525 * client.cycle;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_PLAYER_MODEL == connection.pendingRequest) {
                int slot = buf.readIntV4(2083423567);
                FlagKind.prepareUpdate(-2128358989);
                ComponentModels.setModel(slot, 5, client.localPlayerIndex * 1018485129, 0, 1780209190);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_PLAYER_HEAD == connection.pendingRequest) {
                int slot = buf.readIntV3((short) 6960);
                FlagKind.prepareUpdate(-2139113169);
                ComponentModels.setModel(slot, 3, 1018485129 * client.localPlayerIndex, 0, 1780209190);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SPAWN_PROJECTILE) {
                // SPAWN_PROJECTILE reads fourteen fields in wire order; an endHeight of 255
                // becomes -1, and a graphicId of 65535 suppresses the projectile further down.
                int targetIndex = buf.readUnsignedShortV5(-1584040939);
                int startX = buf.readUnsignedShort(1006335768);
                byte offsetY = buf.readByteV1(-1963797015);
                byte offsetX = buf.readByteV1(-1368640306);
                int graphicId = buf.readUnsignedShortV3((byte) -4);
                int endHeight = buf.readUnsignedByteV1((byte) 44);
                if (255 == endHeight)
                    endHeight = -1;

                int slope = buf.readUnsignedByteV1((byte) 54);
                int endCycle = buf.readUnsignedShortV3((byte) -27);
                int distance = buf.readUnsignedShortV3((byte) 57);
                int startHeight = buf.readUnsignedShortV1((short) 452) * 4;
                int flags = buf.readUnsignedByteV2((byte) -115);
                int startY = buf.readUnsignedShortV4(525805616);
                int sourceIndex = buf.readUnsignedShortV6((byte) 1);
                int startCycle = buf.readUnsignedShort(23725559);

                // Flag bit 0 sets isHousing and bit 1 sets hasVar. With hasVar, the remaining bits
                // give varValue and slope is reinterpreted as a signed byte; otherwise varValue is
                // -1 and slope is multiplied by 4. So slope 200 yields offset -56 with hasVar and
                // 800 without.
                boolean isHousing = (flags & 1) != 0;
                boolean hasVar = 0 != (flags & 2);
                int varValue = hasVar ? (flags >> 2) : -1;
                int offset;
                if (hasVar) {
                    offset = (byte) slope;
                } else {
                    offset = slope * 4;
                }

                // The start is made local against the world base, and the end is the start plus
                // the signed byte offsets. Both ends must lie within twice the world width and
                // length. Positions are passed multiplied by 256; offset, startHeight (already the
                // wire value times 4) and distance are each shifted left by 2.
                InterfaceUpdater base = client.world.getBase(1483129142);
                int localX = startX - -729552166 * base.tileX;
                int localY = startY - base.tileY * 390693890;
                int endX = offsetX + localX;
                int endY = offsetY + localY;
                if (localX >= 0 && localY >= 0 && localX < client.world.getWidth(1413424011) * 2 && localY < client.world.getLength(-1525209407) * 2 && endX >= 0 && endY >= 0 && endX < client.world.getWidth(1413424011) * 2 && endY < client.world.getLength(-1629499796) * 2 && graphicId != 65535)
                    TextUtils.queueNewWidget(graphicId, targetIndex, sourceIndex, varValue, offset << 2, startHeight << 2, 256 * localX, 256 * localY, endX * 256, 256 * endY, startCycle, endCycle, endHeight, distance << 2, isHousing, 0, (byte) -115);
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_MEMBER_UPDATE == connection.pendingRequest) {
                // CLAN_MEMBER_UPDATE: a rank byte of -128 marks a removal, and no world name
                // follows for it on the wire. Otherwise the member is inserted into or updated in
                // Friend.clanMembers, which stays sorted by normalizedName.
                String logOffName = buf.readString(-1377205580);
                String logOnName;
                if (buf.readUnsignedByte(275397242) == 1)
                    logOnName = buf.readString(-1377205580);
                else logOnName = logOffName;
                int world = buf.readUnsignedShort(1122233083);
                byte rank = buf.readByte((byte) 8);
                boolean removed = -128 == rank;
                if (!removed) {
                    String worldName = buf.readString(-1377205580);
                    ClanMember member = new ClanMember();
                    member.name = logOffName;
                    member.displayName = logOnName;
                    member.normalizedName = SequenceDefinition.sanitizeName(member.displayName, Charsets.defaultFormat, -221320759);
                    member.world = 1243532545 * world;
                    member.rank = rank;
                    member.worldName = worldName;
                    // Walks back from the last member. An equal normalized name updates that entry
                    // in place and returns. The first smaller name stops the walk, leaving
                    // position just before the insertion point. With [a, c, e] and a new d, e is
                    // passed over, c stops the walk at position 1, e moves to index 3 and d goes
                    // into index 2.
                    int position = -1 + 1590901689 * Action.memberCount;
                    while (position >= 0) {
                        int comparison = Friend.clanMembers[position].normalizedName.compareTo(member.normalizedName);
                        if (comparison == 0) {
                            Friend.clanMembers[position].world = world * 1243532545;
                            Friend.clanMembers[position].rank = rank;
                            Friend.clanMembers[position].worldName = worldName;
                            if (logOnName.equals(Globals.localPlayer.name))
                                ClanState.localRank = rank;
                            client.clanMembersCycle = 1077161881 * client.cycle;
                            connection.pendingRequest = null;
                            return true;
                        }
                        if (comparison < 0)
                            break;
                        position--;
                    }
                    // A full array drops the new member. A null array skips this test; CLAN_FULL
                    // clears the array and the count together, and a count of 0 creates a 100-slot
                    // array below before the store.
                    if (Friend.clanMembers != null && 1590901689 * Action.memberCount >= Friend.clanMembers.length) {
                        connection.pendingRequest = null;
                        return true;
                    }
                    for (int i = Action.memberCount * 1590901689 - 1; i > position; i--)
                        Friend.clanMembers[1 + i] = Friend.clanMembers[i];
                    if (0 == Action.memberCount * 1590901689)
                        Friend.clanMembers = new ClanMember[100];
                    Friend.clanMembers[1 + position] = member;
                    Action.memberCount += 1688623753;
                    // The local player's rank is taken from the update when the display name
                    // matches the local player's name.
                    if (logOnName.equals(Globals.localPlayer.name))
                        ClanState.localRank = rank;
                } else {
                    // A removal needs both display name and world to match, and nothing changes
                    // without a match. A match shifts the later members down one slot and nulls
                    // the slot freed at the end.
                    if (0 == Action.memberCount * 1590901689) {
                        connection.pendingRequest = null;
                        return true;
                    }
                    int i = 0;
                    for (; i < Action.memberCount * 1590901689; i++) {
                        if (Friend.clanMembers[i].displayName.equals(logOnName) && world == (Friend.clanMembers[i].world * -1861602559))
                            break;
                    }
                    if (i < Action.memberCount * 1590901689) {
                        for (; i < Action.memberCount * 1590901689 - 1; i++)
                            Friend.clanMembers[i] = Friend.clanMembers[i + 1];
                        Action.memberCount -= 1688623753;
                        Friend.clanMembers[Action.memberCount * 1590901689] = null;
                    }
                }
                // clanMembersCycle is stamped whenever this point is reached, including a removal
                // that matched nothing; the early returns above for a full array or an empty list
                // skip the stamp.
                client.clanMembersCycle = client.cycle * 1077161881;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_VALUE_A == connection.pendingRequest) {
                byte value = buf.readByte((byte) 8);
                int componentHash = buf.readUnsignedShortV3((byte) 25);
                FlagKind.prepareUpdate(-2126022466);
                XlDefs.setComponentValue(componentHash, value, -1421399368);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_VARBIT_SMALL == connection.pendingRequest) {
                int value = buf.readIntV1((short) 255);
                int varbitId = buf.readUnsignedShortV3((byte) 62);
                // SET_VARBIT_SMALL looks up the varbit definition in CalendarHolder.locationCache
                // by id and sets it through ObjectNodePool.cacheRef.variables; SET_VARBIT_LARGE
                // follows the same path with other read methods and field order.
                ObjectNodePool.cacheRef.variables.setVarbit(CalendarHolder.locationCache.get(varbitId, 2020697303), value, -573209314);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_EVENTS_PRIMARY) {
                // SET_EVENTS_PRIMARY: both unsigned shorts map 65535 to -1. Each slot from mode up
                // to hash inclusive gets a ComponentEvents keyed by the slot plus hash2 shifted
                // into the high 32 bits; when mode is greater than hash, nothing changes.
                int hash = buf.readUnsignedShortV3((byte) -3);
                if (65535 == hash)
                    hash = -1;
                int index = buf.readIntV1((short) 255);
                int mode = buf.readUnsignedShortV2(1543347581);
                if (65535 == mode)
                    mode = -1;
                int hash2 = buf.readIntV4(2049298720);
                FlagKind.prepareUpdate(-2146147453);
                for (int slot = mode; slot <= hash; slot++) {
                    // For hash2 7 and slot 3 the key is 7 * 4294967296 + 3 = 30064771075; slot -1
                    // gives 30064771071, one below slot 0's key.
                    long stamp = slot + ((long) hash2 << 32);
                    ComponentEvents events = (ComponentEvents) client.componentEvents.findNode(stamp);
                    ComponentEvents newEvents;
                    // The primary value always comes from the packet. The secondary is kept from
                    // an existing entry, which is unlinked and replaced; for slot -1 it is taken
                    // from the component's own events, and otherwise it is -1.
                    if (null == events) {
                        if (slot == -1) {
                            newEvents = new ComponentEvents(index, Bits.getComponent(hash2, 113819125).events.secondary * -1548104869);
                        } else newEvents = new ComponentEvents(index, -1);
                    } else {
                        newEvents = new ComponentEvents(index, events.secondary * -1548104869);
                        events.unlink((byte) 15);
                    }
                    client.componentEvents.addNode(newEvents, stamp);
                }

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_MODEL_C == connection.pendingRequest) {
                int slot = buf.readIntV4(2010418684);
                int componentId = buf.readUnsignedShort(695663733);
                int durabilityHash = buf.readIntV2(-869866321);
                FlagKind.prepareUpdate(-2142915397);
                ComponentModels.setModel(slot, 3, componentId, durabilityHash, 1780209190);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.QUICK_CHAT_ECHO) {
                String loginName = buf.readString(-1377205580);
                int phraseId = buf.readUnsignedShort(1474266379);
                // QUICK_CHAT_ECHO: the phrase looked up by id decodes the text from the buffer;
                // the login name fills all three name arguments and the phrase id is passed along.
                MessageDispatcher.addMessage(19, 0, loginName, loginName, loginName, SequenceState.phrases.get(phraseId, (byte) 0).decode(buf, 1477287547), null, phraseId, 1070611032);
                connection.pendingRequest = null;
                return true;
            } else if (Container.FADE_TRACK == connection.pendingRequest) {
                int level = buf.readUnsignedShort(296459091);
                int duration = buf.readUnsignedShort(675836456);
                Services.videoDriver.fadeTrack(level, duration, 1779529234);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_TRACKED_B == connection.pendingRequest) {
                int value = buf.readIntV3((short) -7929);
                if (value != MembershipInfo.daysLeft * -1185172795) {
                    MembershipInfo.daysLeft = -1228473331 * value;
                    AnimationFrame2.fireEvent(PlayerData.trackedBChanged, -1, -1, (byte) 34);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.LOCK_MINIMAP) {
                Engine.setMinimapLocked(true, 1271348789);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.RUN_CLIENT_SCRIPT) {
                // RUN_CLIENT_SCRIPT reads arguments from the last format character to the first,
                // an 's' meaning a string and anything else an int; the script id for args[0]
                // comes last. For format "is" the payload holds the string for args[2], then the
                // int for args[1], then the id.
                String format = buf.readString(-1377205580);
                Object[] args = new Object[format.length() + 1];
                for (int i1 = format.length() - 1; i1 >= 0; i1--) {
                    if (format.charAt(i1) == 's')
                        args[i1 + 1] = buf.readString(-1377205580);
                    else args[1 + i1] = new Integer(buf.readIntV1((short) 255));
                }
                args[0] = new Integer(buf.readIntV1((short) 255));
                FlagKind.prepareUpdate(-2123452380);
                // The argument array travels in a fresh ComponentEvent that ScriptQueue.run
                // receives.
                ComponentEvent updateRow = new ComponentEvent();
                updateRow.data = args;
                ScriptQueue.run(updateRow, (byte) 0);

                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_OBJ_COUNT == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.OBJ_COUNT, (byte) -7);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_COLOR == connection.pendingRequest) {
                int servantNameHash = buf.readIntV1((short) 255);
                int serventUseOp = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2126225453);
                ComponentColors.setColor(serventUseOp, servantNameHash, (byte) 2);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_MAP_FLAG) {
                // SET_MAP_FLAG: -1 sets both targets to fixed values. Other values are unpacked
                // into x (bits 14-27) and y (bits 0-13), made local and clamped: negatives become
                // 0, and values at or past the world's width or length become that width or
                // length. The target is the local tile times 512 plus 256, so localX 10 gives
                // 5376.
                int packedCoords = buf.readIntV4(2087269347);
                FlagKind.prepareUpdate(-2122820145);
                if (-1 == packedCoords) {
                    CameraState.targetX = 2121564999;
                    CameraStateB.targetY = 2067634949;
                } else {
                    InterfaceUpdater offset = client.world.getBase(1483129142);
                    int worldX = packedCoords >> 14 & 0x3fff;
                    int worldY = packedCoords & 0x3fff;
                    int localX = worldX - offset.tileX * 1782707565;
                    if (localX < 0)
                        localX = 0;
                    else if (localX >= client.world.getWidth(1949282015))
                        localX = client.world.getWidth(1528153919);
                    int localY = worldY - 195346945 * offset.tileY;
                    if (localY < 0)
                        localY = 0;
                    else if (localY >= client.world.getLength(-2086454830))
                        localY = client.world.getLength(-1643867450);
                    CameraState.targetX = -2121564999 * (256 + (localX << 9));
                    CameraStateB.targetY = -2067634949 * ((localY << 9) + 256);
                }

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_TEXT_A) {
                int componentHash = buf.readUnsignedShort(-159772594);
                String text = buf.readString(-1377205580);
                FlagKind.prepareUpdate(-2125081140);
                NpcConfigHolder.setComponentText(componentHash, text, (short) -28671);

                connection.pendingRequest = null;
                return true;
            } else if (Container.PLAY_EFFECT_A == connection.pendingRequest) {
                int soundId = buf.readUnsignedShort(1833490872);
                if (65535 == soundId)
                    soundId = -1;
                int loops = buf.readUnsignedByte(275397242);
                int delay = buf.readUnsignedShort(124204623);
                int level = buf.readUnsignedByte(275397242);
                // This effect always plays on the ambient channel at rate 256.
                Services.videoDriver.playEffect(SpriteRenderer.mixer, soundId, loops, level, EmType.AMBIENT.getChannel(-718495570), EventFlags.effectVolume, 0.0F, 0.0F, null, 0, 256, delay, -996798153);
                connection.pendingRequest = null;
                return true;
            } else if (Container.LINK_NPC == connection.pendingRequest) {
                int componentId = buf.readIntV2(1650424370);
                int servantIndex = buf.readUnsignedByte(275397242);
                int servantNameHash = buf.readIntV1((short) 255);
                int servantWidgetHash = buf.readIntV4(2033938955);
                int serventUseOpSpellTarget = buf.readIntV2(-736448306);
                int serventUseOpSpell = buf.readIntV4(2096504763);
                int serventUseOpBaseVar = buf.readUnsignedShortV2(1997020176);
                int serventUseOp = buf.readUnsignedShortV3((byte) 3);
                FlagKind.prepareUpdate(-2136396932);
                // LINK_NPC: as in the other LINK_ branches, four ints go into an array in an order
                // different from the read order, next to an NpcInteraction built from the base
                // var, the NPC index and the op.
                AbstractComponent.replaceCachedEntry(servantWidgetHash, new NpcInteraction(serventUseOpBaseVar, servantIndex, serventUseOp), new int[]{serventUseOpSpell, serventUseOpSpellTarget, servantNameHash, componentId}, false, 514267362);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_MAP_PROJANIM) {
                SpellEffect.dispatchServerAction(ServerOpcode.MAP_PROJANIM, (byte) -52);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_SETTINGS_UPDATE) {
                UpdateHandlers.clanSettings.decode(buf, 175404609 * connection.discardCount, 1155800111);
                connection.pendingRequest = null;
                return true;
            } else if (Container.LINK_ITEM == connection.pendingRequest) {
                int componentId = buf.readIntV2(1400621858);
                int ibi = buf.readIntV2(-154463207);
                int ibpi = buf.readIntV4(2018454874);
                int mibi = buf.readUnsignedShortV1((short) 452);
                int mibpi = buf.readUnsignedShort(-110583678);
                int slot = buf.readIntV1((short) 255);
                int itemId = buf.readUnsignedShortV2(408302508);
                int mask = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2131508570);
                // LINK_ITEM keys the cached entry by slot, and builds an ItemInteraction from the
                // two shorts and the item id.
                AbstractComponent.replaceCachedEntry(slot, new ItemInteraction(mibpi, mibi, itemId), new int[]{ibi, componentId, mask, ibpi}, false, -333811786);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.INVENTORY_FULL) {
                // INVENTORY_FULL clears the inventory first, then writes count slots from 0
                // upward. Item ids are sent one higher than stored, so 0 becomes -1. An amount
                // byte of 255 means a full int follows with the real amount.
                int hash = buf.readUnsignedShort(1099770819);
                boolean flag = 1 == (buf.readUnsignedByte(275397242) & 1);
                InventoryCache.clear(hash, flag, 1081406103);
                int count = buf.readUnsignedShort(1617107878);
                for (int slot = 0; slot < count; slot++) {
                    int itemId = buf.readUnsignedShort(1901139665);
                    int amount = buf.readUnsignedByte(275397242);
                    if (255 == amount)
                        amount = buf.readIntV2(637157598);
                    Inventories.setSlot(hash, slot, itemId - 1, amount, flag, (byte) 1);
                }
                // The changed inventory is logged in a 32-entry ring: the counter moves by a step,
                // and the slot is the counter read through its multiplier minus 1, masked with
                // 0x1f, so a count of 33 lands in slot 0.
                client.changedInventories[(client.changedInventoryCount -= 1337270537) * -1191755065 - 1 & 0x1f] = hash;
                connection.pendingRequest = null;
                return true;
            } else if (Container.RESET_VARS == connection.pendingRequest) {
                // RESET_VARS resets cacheRef.variables and moves varResetCount by a fixed step.
                ObjectNodePool.cacheRef.variables.reset((byte) 12);
                client.varResetCount += 499538144;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_MAP_ANIM) {
                SpellEffect.dispatchServerAction(ServerOpcode.MAP_ANIM, (byte) -128);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.FRIEND_LIST) {
                // FRIEND_LIST merges records until position reaches the payload length. With bit 0
                // of the state byte set, the entry whose name equals the second string gets the
                // first string as name and the second as previousName. Otherwise the entry whose
                // name equals the first string gets previousName and note updated. Unmatched
                // records are appended while fewer than 400 friends exist, with bit 1 setting
                // referred.
                while (buf.position * -633134039 < connection.discardCount * 175404609) {
                    int state = buf.readUnsignedByte(275397242);
                    boolean remove = 1 == (state & 1);
                    String oldName = buf.readString(-1377205580);
                    String name = buf.readString(-1377205580);
                    String world = buf.readString(-1377205580);
                    boolean add = true;
                    for (int index = 0; index < -192046327 * client.friendCount; index++) {
                        Friend friend = client.friends[index];
                        if (remove) {
                            if (name.equals(friend.name)) {
                                friend.name = oldName;
                                friend.previousName = name;
                                add = false;
                                break;
                            }
                        } else if (oldName.equals(friend.name)) {
                            friend.name = oldName;
                            friend.previousName = name;
                            friend.note = world;
                            add = false;
                            break;
                        }
                    }
                    if (add && -192046327 * client.friendCount < 400) {
                        Friend friend = new Friend();
                        client.friends[client.friendCount * -192046327] = friend;
                        friend.name = oldName;
                        friend.previousName = name;
                        friend.note = world;
                        friend.referred = (state & 2) == 2;
                        client.friendCount -= 362519751;
                    }
                }
                client.socialCycle = 1828982723 * client.cycle;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_CHANNEL_DELTA) {
                // CLAN_CHANNEL_DELTA stamps clanChannelCycle, then applies the delta to the guest
                // channel when the flag byte is 1 and to the own channel otherwise; the channel is
                // passed as it is, null included.
                client.clanChannelCycle = client.cycle * 1299092061;
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                ComponentModels delta = new ComponentModels(buf);
                ClanChannel channel;
                if (isMember) channel = ClanChannels.guestChannel;
                else channel = ArchiveManager.ownChannel;
                delta.apply(channel, -238488214);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_ANGLE) {
                int componentId = buf.readUnsignedShortV5(926420827);
                int componentHash = buf.readIntV4(1993062376);
                int spellSlot = buf.readUnsignedShortV5(-119757447);
                FlagKind.prepareUpdate(-2116953424);
                ComponentAnimator.setComponentAngle(componentHash, spellSlot, componentId, -1813215688);

                connection.pendingRequest = null;
                return true;
            } else if (Container.PLAY_EFFECT_B == connection.pendingRequest) {
                int soundId = buf.readUnsignedShort(1659750912);
                if (65535 == soundId)
                    soundId = -1;
                int loops = buf.readUnsignedByte(275397242);
                int delay = buf.readUnsignedShort(1792825178);
                int level = buf.readUnsignedByte(275397242);
                int rate = buf.readUnsignedShort(-244857818);
                Services.videoDriver.playEffect(SpriteRenderer.mixer, soundId, loops, level, EmType.EFFECT.getChannel(-440553336), EventFlags.effectVolume, 0.0F, 0.0F, null, 0, rate, delay, -967318310);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.GAME_MESSAGE) {
                // GAME_MESSAGE: flag bit 0 says a title follows, and only then does bit 1 say a
                // second title follows; without bit 1 the second title copies the first. Type 99
                // goes to the debug console and 98 to FileHandle.handleCommand, both skipping the
                // ignore check. Other types are dropped when a non-empty second title is on the
                // ignore list.
                int messageType = buf.readUnsignedByteV3((byte) 28);
                int levelType = buf.readIntV1((short) 255);
                int flag = buf.readUnsignedByte(275397242);
                String title = "";
                String title1 = title;
                boolean hasTitle = 0 != (flag & 1);
                if (hasTitle) {
                    title = buf.readString(-1377205580);
                    boolean hasTitle1 = (flag & 2) != 0;
                    if (hasTitle1)
                        title1 = buf.readString(-1377205580);
                    else title1 = title;
                }
                String message = buf.readString(-1377205580);
                if (99 == messageType)
                    DebugConsole.appendConsoleText(message);
                else if (98 == messageType)
                    FileHandle.handleCommand(message, -339705331);
                else {
                    if (!title1.equals("") && ArchiveTable.containsName(title1, (short) 23709)) {
                        connection.pendingRequest = null;
                        return true;
                    }
                    RenderSettingsHolder.addChatMessage(messageType, levelType, title, title1, title, message, (byte) 4);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_MODEL_D) {
                int angleY = buf.readUnsignedShortV2(1741417822);
                int angleX = buf.readUnsignedShortV2(178998686);
                int scale = buf.readUnsignedShortV3((byte) -43);
                int widgetHash = buf.readIntV2(489942179);
                FlagKind.prepareUpdate(-2125417934);
                WidgetDef.setModel(widgetHash, angleX, angleY, scale, (byte) -66);

                connection.pendingRequest = null;
                return true;
            } else if (Container.FRIENDS_CHAT_QUICK_MESSAGE == connection.pendingRequest) {
                // FRIENDS_CHAT_QUICK_MESSAGE: unlike the typed variant, only the ignore list
                // applies to ignorable mode kinds, with no filterEnabled or filterAll test, and
                // the text comes from the phrase rather than free text; category 20.
                boolean hasDisplayName = buf.readUnsignedByte(275397242) == 1;
                String title = buf.readString(-1377205580);
                String name = title;
                if (hasDisplayName) {
                    name = buf.readString(-1377205580);
                }
                String channel = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(53916829);
                long hi = buf.readInt(-71064308);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1693593196), buf.readUnsignedByte(275397242), 1825278324);
                int phraseId = buf.readUnsignedShort(1971901409);
                long hash = (lo << 32) + hi;
                boolean ignore = false;
                for (int i1 = 0; i1 < 100; i1++) {
                    if (hash == client.recentMessageIds[i1]) {
                        ignore = true;
                        break;
                    }
                }

                if (!ignore && modeKind.ignorable && ArchiveTable.containsName(name, (short) 5174)) {
                    ignore = true;
                }
                if (!ignore) {
                    client.recentMessageIds[-340854939 * client.recentMessageIndex] = hash;
                    client.recentMessageIndex = 1037853293 * ((1 + client.recentMessageIndex * -340854939) % 100);
                    String message = SequenceState.phrases.get(phraseId, (byte) 0).decode(buf, 1328387170);
                    if (-1 != modeKind.iconIndex * -862816233)
                        MessageDispatcher.addMessage(20, 0, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) 47) + title, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) 8) + name, title, message, channel, phraseId, -233218085);
                    else MessageDispatcher.addMessage(20, 0, title, name, title, message, channel, phraseId, 587878985);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_FONT == connection.pendingRequest) {
                int componentHash = buf.readIntV4(2065161013);
                int updatedDataSlot = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2128996712);
                ComponentFonts.setFont(updatedDataSlot, componentHash, -92183226);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_FLAGS == connection.pendingRequest) {
                // SET_COMPONENT_FLAGS reads one int for each child from from up to to - 1 and
                // stores it only when that child exists. Children past the group's item array
                // still consume their int, keeping the reads aligned. If the group itself is
                // missing, none of the ints are read.
                int index = buf.readUnsignedShort(1209790030);
                int from = buf.readUnsignedShort(1932071735);
                int to = buf.readUnsignedShort(732877890);
                FlagKind.prepareUpdate(-2133656014);
                if (Component.groupCache[index] != null) {
                    for (int child = from; child < to; child++) {
                        int flags = buf.readInt(-81631067);
                        if (child < Component.groupCache[index].items.length && Component.groupCache[index].items[child] != null)
                            Component.groupCache[index].items[child].flags = flags * -874966419;
                    }
                }

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_SERVER_FLAG) {
                client.serverFlag = buf.readUnsignedByte(275397242) == 1;
                connection.pendingRequest = null;
                return true;
            } else if (Container.GROUP_MESSAGE == connection.pendingRequest) {
                // GROUP_MESSAGE: with Task.sharedCache null the message is ignored before any
                // other test, so getName below is called only on a set cache; category 22 for
                // guest and 24 otherwise.
                String title = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(1445027372);
                long hi = buf.readInt(693118328);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1031651746), buf.readUnsignedByte(275397242), 1515447565);
                boolean guest = buf.readUnsignedByte(275397242) == 1;
                long hash = hi + (lo << 32);
                boolean ignore = false;
                if (null != Task.sharedCache) {
                    for (int i1 = 0; i1 < 100; i1++) {
                        if (hash == client.recentMessageIds[i1]) {
                            ignore = true;
                            break;
                        }
                    }
                    if (!ignore && modeKind.ignorable) {
                        if (client.filterEnabled && !client.filterExempt || client.filterAll) {
                            ignore = true;
                        } else if (ArchiveTable.containsName(title, (short) 28193)) {
                            ignore = true;
                        }
                    }
                } else ignore = true;
                if (!ignore) {
                    client.recentMessageIds[client.recentMessageIndex * -340854939] = hash;
                    client.recentMessageIndex = (-340854939 * client.recentMessageIndex + 1) % 100 * 1037853293;
                    String message = DefaultMaterial.format(SettingHolderP.readText(buf, -129840422), (byte) 9);
                    int cat = guest ? 22 : 24;
                    if (-1 != -862816233 * modeKind.iconIndex)
                        MessageDispatcher.addMessage(cat, 0, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -11) + title, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -44) + title, title, message, Task.sharedCache.getName(1634297760), -1, 1072684341);
                    else MessageDispatcher.addMessage(cat, 0, title, title, title, message, Task.sharedCache.getName(1809106148), -1, -108534457);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_EVENTS_SECONDARY) {
                // SET_EVENTS_SECONDARY mirrors SET_EVENTS_PRIMARY with the roles swapped. The
                // packet sets the secondary value, and the primary is kept from an existing entry,
                // taken from the component's events for slot -1, or set to 0 otherwise.
                int varHash = buf.readIntV3((short) 15943);
                int mode = buf.readUnsignedShort(1791416072);
                int mibi = buf.readUnsignedShortV2(1180659546);
                if (65535 == mibi)
                    mibi = -1;
                int mibpi = buf.readUnsignedShort(1945117785);
                if (mibpi == 65535)
                    mibpi = -1;
                FlagKind.prepareUpdate(-2114695618);
                for (int slot = mibpi; slot <= mibi; slot++) {
                    long stamp = ((long) varHash << 32) + slot;
                    ComponentEvents events = (ComponentEvents) client.componentEvents.findNode(stamp);
                    ComponentEvents newEvents;
                    if (null == events) {
                        if (slot == -1) {
                            newEvents = new ComponentEvents(Bits.getComponent(varHash, -872078782).events.primary * 2109501953, mode);
                        } else newEvents = new ComponentEvents(0, mode);
                    } else {
                        newEvents = new ComponentEvents(events.primary * 2109501953, mode);
                        events.unlink((byte) -115);
                    }
                    client.componentEvents.addNode(newEvents, stamp);
                }

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PLAY_EFFECT_C) {
                int effectId = buf.readUnsignedShort(1239042759);
                if (effectId == 65535)
                    effectId = -1;
                int loops = buf.readUnsignedByte(275397242);
                int delay = buf.readUnsignedShort(1936872675);
                int volume = buf.readUnsignedByte(275397242);
                int rate = buf.readUnsignedShort(714491489);
                int startDelay = buf.readUnsignedShort(1098366869);
                // PLAY_EFFECT_C creates the effect first, and starts it with its start delay and
                // delay only when createEffect returns non-null.
                ActionController effect = Services.videoDriver.createEffect(SpriteRenderer.mixer, Services.videoDriver, effectId, loops, volume, EmType.EFFECT.getChannel(404211070), EventFlags.effectVolume, 0.0F, 0.0F, null, 0, rate, false, 2040982297);
                if (effect != null)
                    Services.videoDriver.startEffect(effect, startDelay, delay, -580779788);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.INVENTORY_CLEAR) {
                // INVENTORY_CLEAR clears the inventory without writing any slots, then logs it in
                // the same 32-entry ring as INVENTORY_FULL.
                int hash = buf.readUnsignedShortV2(134454639);
                InventoryCache.clear(hash, 1 == (buf.readUnsignedByte(275397242) & 1), -1325061518);
                client.changedInventories[(client.changedInventoryCount -= 1337270537) * -1191755065 - 1 & 0x1f] = hash;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_SOUND_AREA) {
                SpellEffect.dispatchServerAction(ServerOpcode.SOUND_AREA, (byte) -53);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_PLAYER_OPTION == connection.pendingRequest) {
                int index = buf.readUnsignedByte(275397242);
                String gameName = buf.readString(-1377205580);
                int cursor = buf.readUnsignedShort(-68789562);
                if (65535 == cursor)
                    cursor = -1;
                int realIndex = buf.readUnsignedByteV2((byte) -39);
                // Only indexes 1 to 8 are stored, in slots 0 to 7; other values are read and
                // discarded. The text "null" in any letter case clears the option, and a first
                // byte of 0 gives the option priority.
                if (realIndex >= 1 && realIndex <= 8) {
                    if (gameName.equalsIgnoreCase("null"))
                        gameName = null;
                    client.playerOptions[realIndex - 1] = gameName;
                    client.playerOptionCursors[realIndex - 1] = cursor;
                    client.playerOptionPriority[realIndex - 1] = index == 0;
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.REFRESH_LOGIN_STATE == connection.pendingRequest) {
                FlagKind.prepareUpdate(-2133468478);
                SequenceDefinition.setLoginState(LoginStates.getCurrent(-1581164933), 1168003195);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CAMERA_SHAKE) {
                // CAMERA_SHAKE fills the five per-slot shake arrays at the slot taken from the
                // last byte, in an order different from the read order, and marks that slot
                // active.
                int componentId = buf.readUnsignedByte(275397242);
                int itemHash = buf.readUnsignedByteV1((byte) 113);
                int itemId = buf.readUnsignedByte(275397242);
                int componentHash = buf.readUnsignedShortV3((byte) 36);
                int slot = buf.readUnsignedByteV1((byte) 85);
                FlagKind.prepareUpdate(-2122609070);
                client.shakeActive[slot] = true;
                client.shakeSpeed[slot] = itemId;
                client.shakeRandom[slot] = componentId;
                client.shakeAmplitude[slot] = itemHash;
                client.shakeCycle[slot] = componentHash;

                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_SETTINGS_RESET == connection.pendingRequest) {
                client.clanSettingsCycle = 357353739 * client.cycle;
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                // A payload of exactly one byte carries only the flag and clears the chosen
                // settings; a longer one builds ClanSettingsData from the rest. CLAN_CHANNEL_FULL
                // applies the same rule to the two channels.
                if (175404609 * connection.discardCount == 1) {
                    if (isMember)
                        GuestClanSettings.current = null;
                    else OwnClanSettings.current = null;
                    connection.pendingRequest = null;
                    return true;
                } else {
                    if (isMember)
                        GuestClanSettings.current = new ClanSettingsData(buf);
                    else OwnClanSettings.current = new ClanSettingsData(buf);
                    connection.pendingRequest = null;
                    return true;
                }
            } else if (Container.CLAN_CHANNEL_FULL == connection.pendingRequest) {
                client.clanChannelCycle = client.cycle * 1299092061;
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                if (175404609 * connection.discardCount == 1) {
                    if (isMember)
                        ClanChannels.guestChannel = null;
                    else ArchiveManager.ownChannel = null;
                    connection.pendingRequest = null;
                    return true;
                } else {
                    if (isMember)
                        ClanChannels.guestChannel = new ClanChannel(buf);
                    else ArchiveManager.ownChannel = new ClanChannel(buf);
                    connection.pendingRequest = null;
                    return true;
                }
            } else if (Container.SET_CHAT_SETTING == connection.pendingRequest) {
                int worldId = buf.readUnsignedByte(275397242);
                // An unknown id falls back to ClientSetting.DEFAULT, as the other forId lookups
                // here fall back to their own defaults.
                ClientSetting setting = HashCacheHelper.forId(ChatSettingTypes.values((byte) -110), worldId, 1423437241);
                if (setting == null)
                    setting = ClientSetting.DEFAULT;
                client.applyChatSetting(setting, -424672430);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.RECONNECT) {
                // RECONNECT starts ReconnectHandler and returns false.
                ReconnectHandler.start((byte) 29);
                connection.pendingRequest = null;
                return false;
            } else if (Container.SET_STATUS == connection.pendingRequest) {
                int hash = buf.readUnsignedByte(275397242);
                FlagKind.prepareUpdate(-2125520374);
                client.statusValue = 1905733201 * hash;

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_TARGET) {
                // SET_COMPONENT_TARGET: a first byte of 255 turns both values into -1, whatever
                // the short held.
                int hash = buf.readUnsignedByteV1((byte) 44);
                int packedWidgetId = buf.readUnsignedShortV1((short) 452);
                if (255 == hash) {
                    hash = -1;
                    packedWidgetId = -1;
                }
                ComponentTargets.setTarget(hash, packedWidgetId, (byte) -54);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_TOOLTIP == connection.pendingRequest) {
                String tooltip = buf.readString(-1377205580);
                int componentHash = buf.readIntV4(2111270006);
                FlagKind.prepareUpdate(-2140218009);
                ComponentTooltips.setTooltip(componentHash, tooltip, -169353371);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_OBJ_REVEAL) {
                SpellEffect.dispatchServerAction(ServerOpcode.OBJ_REVEAL, (byte) -101);
                connection.pendingRequest = null;
                return true;
            } else if (Container.PRIVATE_MESSAGE_ECHO == connection.pendingRequest) {
                String title = buf.readString(-1377205580);
                // PRIVATE_MESSAGE_ECHO goes through RenderSettingsHolder.addChatMessage with
                // category 6 and no duplicate or ignore checks.
                RenderSettingsHolder.addChatMessage(6, 0, title, title, title, DefaultMaterial.format(SettingHolderP.readText(buf, -904809597), (byte) -101), (byte) 4);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_QUICK_MESSAGE) {
                // CLAN_QUICK_MESSAGE combines the CLAN_MESSAGE channel choice with the quick-chat
                // rule that only the ignore list applies; categories 42 and 45.
                boolean guest = buf.readUnsignedByte(275397242) == 1;
                String sender = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(22131561);
                long hi = buf.readInt(-1178016067);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(2035323306), buf.readUnsignedByte(275397242), 1224845577);
                int phraseId = buf.readUnsignedShort(-17339570);
                long bigHash = hi + (lo << 32);
                boolean ignore = false;
                ClanChannel channel = guest ? ClanChannels.guestChannel : ArchiveManager.ownChannel;
                if (null == channel) {
                    ignore = true;
                } else {
                    for (int i1 = 0; i1 < 100; i1++) {
                        if (client.recentMessageIds[i1] == bigHash) {
                            ignore = true;
                            break;
                        }
                    }
                    if (!ignore && modeKind.ignorable && ArchiveTable.containsName(sender, (short) 5852)) {
                        ignore = true;
                    }
                }
                if (!ignore) {
                    client.recentMessageIds[-340854939 * client.recentMessageIndex] = bigHash;
                    client.recentMessageIndex = 1037853293 * ((1 + client.recentMessageIndex * -340854939) % 100);
                    String message = SequenceState.phrases.get(phraseId, (byte) 0).decode(buf, 1576296421);
                    int cat = guest ? 42 : 45;
                    if (modeKind.iconIndex * -862816233 != -1)
                        MessageDispatcher.addMessage(cat, 0, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) 55) + sender, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) 40) + sender, sender, message, channel.name, phraseId, 1257294432);
                    else MessageDispatcher.addMessage(cat, 0, sender, sender, sender, message, channel.name, phraseId, 1209136868);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PLAY_TRACK_AT) {
                int roofId = buf.readUnsignedByteV2((byte) -53);
                int modelHash = buf.readUnsignedShortV4(-1515971476);
                if (modelHash == 65535)
                    modelHash = -1;
                Services.videoDriver.playTrackAt(modelHash, roofId, -2024380176);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_VARP_SMALL) {
                int interactionId = buf.readUnsignedShortV2(1060183696);
                byte mode = buf.readByte((byte) 8);
                // SET_VARP_SMALL uses the signed byte as the value and the short to select the
                // varp; SET_VARP_LARGE passes a full int instead.
                ObjectNodePool.cacheRef.variables.setVarp(Services.variableTypes.get(interactionId, -2032105698), mode, -1313154220);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CROSSFADE_TRACK) {
                int nodeKey = buf.readUnsignedShort(598865504);
                int parentKey = buf.readUnsignedShort(238469832);
                int level = buf.readUnsignedShort(-212947613);
                Services.videoDriver.crossfadeTrack(nodeKey, parentKey, level, (byte) 28);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.INVENTORY_PARTIAL) {
                int varHash = buf.readUnsignedShort(1055200954);
                boolean flag = 1 == (buf.readUnsignedByte(275397242) & 1);
                // INVENTORY_PARTIAL: each record names its slot. Item id 0 empties the slot,
                // stored as -1, and no amount bytes follow; otherwise an amount byte follows, with
                // 255 meaning an int comes next.
                while (buf.position * -633134039 < 175404609 * connection.discardCount) {
                    int slot = buf.readUnsignedByteV3((byte) 38);
                    int itemId = buf.readUnsignedShort(141408974);
                    int amount = 0;
                    if (0 != itemId) {
                        amount = buf.readUnsignedByte(275397242);
                        if (255 == amount)
                            amount = buf.readIntV1((short) 255);
                    }
                    Inventories.setSlot(varHash, slot, itemId - 1, amount, flag, (byte) 1);
                }
                client.changedInventories[(client.changedInventoryCount -= 1337270537) * -1191755065 - 1 & 0x1f] = varHash;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.OPEN_TOP_LEVEL) {
                // OPEN_TOP_LEVEL reads one byte and discards it to keep the later reads aligned.
                // The four key ints are passed in an order different from the read order, and
                // after the root is loaded all 100 redraw flags are set.
                int vertical = buf.readIntV3((short) -11585);
                buf.readUnsignedByteV1((byte) 6);
                int offset = buf.readIntV2(-2055496954);
                int interfaceId = buf.readUnsignedShortV3((byte) -106);
                int roofId = buf.readIntV1((short) 255);
                int animationId = buf.readIntV3((short) 6175);

                FlagKind.prepareUpdate(-2112687178);
                int[] keys = {vertical, animationId, roofId, offset};

                client.rootInterfaceId = interfaceId * -2009904901;
                Overlay.openTop(interfaceId, keys, -1896472535);
                InterfaceRefresher.refresh(false, 564886211);
                TopLevel.load(-321158605 * client.rootInterfaceId, keys, -674710395);
                for (int i1 = 0; i1 < 100; i1++)
                    client.redrawFlags[i1] = true;

                connection.pendingRequest = null;
                return true;
            } else if (Container.REBUILD_NOTICE == connection.pendingRequest) {
                // The payload is copied out before the task is queued, because the next packet
                // overwrites connection.inBuffer.data.
                final BitBuffer packet = new BitBuffer(connection.discardCount * 175404609);
                System.arraycopy(connection.inBuffer.data, connection.inBuffer.position * -633134039, packet.data, 0, 175404609 * connection.discardCount);
                // Audio is stopped before the task is queued. Loading mode 1 puts the REBUILD task
                // on TaskQueue.pending and any other mode queues it on the world; the branch then
                // returns false. RECONNECT_NOTICE repeats these steps with a RECONNECT task.
                AudioHost.stopAll((byte) 4);
                if (PlayerData.interfaceManager.loadingMode.getValue(450101059) == 1) TaskQueue.pending.add(new Task(TaskKind.REBUILD, packet), (short) -1313);
                else client.world.enqueue(new Task(TaskKind.REBUILD, packet), -1916722725);

                connection.pendingRequest = null;
                return false;
            } else if (Container.SET_DISPLAY_MODE == connection.pendingRequest) {
                int modeId = buf.readUnsignedByte(275397242);
                DisplayMode mode = HashCacheHelper.forId(DisplayModeTypes.values(-2040747950), modeId, 1378410188);
                if (null == mode)
                    mode = DisplayMode.DEFAULT;
                DisplaySettings.apply(mode, -2069160541);
                connection.pendingRequest = null;
                return true;
            } else if (Container.PUBLIC_CHAT == connection.pendingRequest) {
                // PUBLIC_CHAT: a slot equal to the local player index selects the local player; an
                // empty slot ends the packet with nothing more read.
                int slot = buf.readUnsignedShort(899620985);
                PlayerEntity player;
                if (slot == client.localPlayerIndex * 1018485129)
                    player = Globals.localPlayer;
                else player = client.players[slot];
                if (player == null) {
                    connection.pendingRequest = null;
                    return true;
                }
                int chatCrown = buf.readUnsignedShort(597791499);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1391777539), buf.readUnsignedByte(275397242), 1670856082);
                // Bit 15 of the chat crown word marks quick chat, which skips the filter settings
                // but still honours the ignore list. After bit 15 is masked off, the high and low
                // bytes go to say, so 0x8203 is quick chat with 2 and 3.
                boolean isQuickChat = 0 != (chatCrown & 0x8000);
                if (null != player.name && null != player.appearance) {
                    boolean ignore = false;
                    if (modeKind.ignorable) {
                        if (!isQuickChat && (client.filterEnabled && !client.filterExempt || client.filterAll)) {
                            ignore = true;
                        } else if (ArchiveTable.containsName(player.name, (short) 18460)) {
                            ignore = true;
                        }
                    }
                    if (!ignore) {
                        int quickChatId = -1;
                        String text;
                        if (isQuickChat) {
                            chatCrown &= 0x7fff;
                            QuickChatMessage quickChat = SpawnState.read(buf, (byte) 4);
                            quickChatId = quickChat.id * -1702908719;
                            text = quickChat.phrase.decode(buf, 1627694278);
                        } else {
                            text = DefaultMaterial.format(SettingHolderP.readText(buf, 1854719028), (byte) -47);
                        }
                        player.say(text.trim(), chatCrown >> 8, chatCrown & 0xff, (byte) 14);
                        // Quick chat uses category 17 whether or not the mode kind is highlighted;
                        // typed chat uses 1 when highlighted and 2 otherwise. A player with no
                        // name or appearance gets nothing shown.
                        int cat;
                        if (modeKind.highlight) {
                            cat = isQuickChat ? 17 : 1;
                        } else {
                            cat = isQuickChat ? 17 : 2;
                        }
                        if (-1 != -862816233 * modeKind.iconIndex)
                            MessageDispatcher.addMessage(cat, 0, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) -83) + player.getDisplayName(true, 1802766747), Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) -13) + player.getName(false, (byte) 93), player.accountName, text, null, quickChatId, -323645894);
                        else MessageDispatcher.addMessage(cat, 0, player.getDisplayName(true, -871350842), player.getName(false, (byte) 14), player.accountName, text, null, quickChatId, -255741021);
                    }
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.RESET_SOUND == connection.pendingRequest) {
                Services.videoDriver.reset(-1268923665);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.OPEN_EXTERNAL) {
                ExternalLinks.open(buf.readString(-1377205580), (byte) 18);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.REFRESH_TOP_LEVEL) {
                // REFRESH_TOP_LEVEL refreshes only when a root interface is set, that is not -1.
                if (-321158605 * client.rootInterfaceId != -1)
                    TopLevelRefresh.refresh(-321158605 * client.rootInterfaceId, 0, 1852017315);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_VARS_RESET) {
                // CLAN_VARS_RESET installs a new SyncBase for the clan variables; CLAN_VARS_CLEAR
                // sets it to null, and CLAN_VAR_UPDATE then recreates it on first use.
                ActorRef.renderContext = new SyncBase(NpcType.clanVariableTypes);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_VALUE_B) {
                int componentHash = buf.readIntV1((short) 255);
                int viewMetrics = buf.readIntV4(2107438978);
                FlagKind.prepareUpdate(-2131021066);
                ComponentTargets.setValue(viewMetrics, componentHash, (byte) -33);

                connection.pendingRequest = null;
                return true;
            } else if (Container.LOGOUT == connection.pendingRequest) {
                MapUpdater.logout(false, -2046347183);
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_SPRITE_B) {
                int hash = buf.readIntV4(2084870474);
                int mode = buf.readUnsignedShortV2(315399655);
                FlagKind.prepareUpdate(-2120470062);
                ComponentSprites.setSprite(hash, mode, -1540787339);

                connection.pendingRequest = null;
                return true;
            } else if (Container.LOCAL_APPEARANCE == connection.pendingRequest) {
                byte mode = buf.readByte((byte) 8);
                Globals.localPlayer.decodeUpdate(buf, mode, -1173683939);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.IGNORED) {
                // IGNORED reads a short, a byte and a string and drops them.
                buf.readUnsignedShort(1172818057);
                buf.readUnsignedByte(275397242);
                buf.readString(-1377205580);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.START_TASK) {
                // START_TASK runs a new Renderer2 on its own thread at priority 1,
                // Thread.MIN_PRIORITY, and keeps the task in BackgroundTasks.task; the Thread
                // object is not stored.
                int mode = buf.readIntV1((short) 255);
                BackgroundTasks.task = new Renderer2(mode);
                Thread thread = new Thread(BackgroundTasks.task);
                thread.setPriority(1);
                thread.start();
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_FULL) {
                // CLAN_FULL: an empty payload clears owner, name, member count and list. Otherwise
                // a count byte of 255 returns after clanName, clanOwner and minTalkRank have been
                // set, leaving the old member list in place.
                client.clanMembersCycle = 1077161881 * client.cycle;
                if (175404609 * connection.discardCount == 0) {
                    client.clanOwner = null;
                    client.clanName = null;
                    Action.memberCount = 0;
                    Friend.clanMembers = null;

                    connection.pendingRequest = null;
                    return true;
                } else {
                    client.clanName = buf.readString(-1377205580);
                    boolean hasDisplayName = buf.readUnsignedByte(275397242) == 1;
                    if (hasDisplayName)
                        buf.readString(-1377205580);
                    client.clanOwner = buf.readString(-1377205580);
                    ClanInfo.minTalkRank = buf.readByte((byte) 8);
                    int count = buf.readUnsignedByte(275397242);
                    if (count == 255) {
                        connection.pendingRequest = null;
                        return true;
                    }
                    Action.memberCount = 1688623753 * count;
                    // A new 100-slot array is filled in wire order, the local player's rank is
                    // taken from its matching member, and the array is sorted by normalizedName
                    // with a bubble sort that stops after a pass without swaps before it replaces
                    // Friend.clanMembers.
                    ClanMember[] members = new ClanMember[100];
                    for (int i1 = 0; i1 < 1590901689 * Action.memberCount; i1++) {
                        members[i1] = new ClanMember();
                        members[i1].name = buf.readString(-1377205580);
                        boolean memberHasDisplayName = buf.readUnsignedByte(275397242) == 1;
                        if (memberHasDisplayName)
                            members[i1].displayName = buf.readString(-1377205580);
                        else members[i1].displayName = members[i1].name;
                        members[i1].normalizedName = SequenceDefinition.sanitizeName(members[i1].displayName, Charsets.defaultFormat, -902484221);
                        members[i1].world = buf.readUnsignedShort(-41986859) * 1243532545;
                        members[i1].rank = buf.readByte((byte) 8);
                        members[i1].worldName = buf.readString(-1377205580);
                        if (members[i1].displayName.equals(Globals.localPlayer.name)) {
                            ClanState.localRank = members[i1].rank;
                        }
                    }

                    int remaining = Action.memberCount * 1590901689;
                    while (remaining > 0) {
                        boolean sorted = true;
                        remaining--;
                        for (int i1 = 0; i1 < remaining; i1++) {
                            if (members[i1].normalizedName.compareTo(members[i1 + 1].normalizedName) > 0) {
                                ClanMember member = members[i1];
                                members[i1] = members[1 + i1];
                                members[1 + i1] = member;
                                sorted = false;
                            }
                        }
                        if (sorted)
                            break;
                    }
                    Friend.clanMembers = members;

                    connection.pendingRequest = null;
                    return true;
                }
            } else if (connection.pendingRequest == Container.CLAN_SETTINGS_DELTA) {
                client.clanDataCycle = client.cycle * -1223125327;
                // CLAN_SETTINGS_DELTA stamps clanDataCycle, decodes the delta with
                // client.clanVarTypes and applies it to Task.sharedCache.
                new ClanSettingsDelta(buf, client.clanVarTypes).apply(Task.sharedCache, 1751797224);
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_VAR_UPDATE == connection.pendingRequest) {
                // CLAN_VAR_UPDATE stores the decoded value under its key and logs the key in a
                // 32-entry ring, masked with 0x1f like the inventory ring.
                if (null == ActorRef.renderContext)
                    ActorRef.renderContext = new SyncBase(NpcType.clanVariableTypes);
                DecodedEntry definition = NpcType.clanVariableTypes.decode(buf, 1495949615);
                ActorRef.renderContext.values.set(definition.key * 289150807, definition.value, -1917446726);
                client.changedClanVars[(client.changedClanVarCount -= 2063062659) * 1833719765 - 1 & 0x1f] = 289150807 * definition.key;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_RUN_ENERGY == connection.pendingRequest) {
                // SET_RUN_ENERGY: when isCombatType accepts the game state, the short is scaled by
                // 2.5 and truncated, so 40 becomes 100 and 41 becomes 102; otherwise it is stored
                // with a different multiplier. statsCycle is stamped either way.
                if (ObjectTypeFilter.isCombatType(client.gameState * 1539617199, -616760938))
                    client.scriptSetting = (int) (buf.readUnsignedShort(2033270870) * 2.5F) * -51997901;
                else client.scriptSetting = buf.readUnsignedShort(818615303) * -1559937030;
                client.statsCycle = client.cycle * -313243129;
                connection.pendingRequest = null;
                return true;
            } else if (Container.CLAN_VARS_CLEAR == connection.pendingRequest) {
                ActorRef.renderContext = null;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.OPEN_LINK) {
                AnimationDefinition.openLink(buf.readString(-1377205580), false, false, 243209606);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_WEIGHT == connection.pendingRequest) {
                client.playerWeight = buf.readUnsignedByte(275397242) * -723775567;
                client.statsCycle = -313243129 * client.cycle;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_MODEL_E == connection.pendingRequest) {
                int nameHash = buf.readIntV2(14028414);
                int playerIndex = buf.readUnsignedShortV2(157651717);
                int componentHash = buf.readIntV4(2013857098);
                FlagKind.prepareUpdate(-2135268927);
                ComponentModels.setModel(componentHash, 5, playerIndex, nameHash, 1780209190);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.PLAY_EFFECT_D) {
                int soundId = buf.readUnsignedShort(1380030408);
                if (65535 == soundId)
                    soundId = -1;
                int loops = buf.readUnsignedByte(275397242);
                int delay = buf.readUnsignedShort(-233171087);
                int level = buf.readUnsignedByte(275397242);
                int rate = buf.readUnsignedShort(224465767);
                Services.videoDriver.playEffect(SpriteRenderer.mixer, soundId, loops, level, EmType.EFFECT.getChannel(-1170864746), EventFlags.effectVolume, 0.0F, 0.0F, null, 0, rate, delay, -1005649067);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_VARP_LARGE == connection.pendingRequest) {
                int varHash = buf.readIntV4(2123574697);
                int mode = buf.readUnsignedShortV2(162324776);
                ObjectNodePool.cacheRef.variables.setVarp(Services.variableTypes.get(mode, -2008481014), varHash, -1450754879);
                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_LOC_CUSTOMISE == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.LOC_CUSTOMISE, (byte) -97);
                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_LOC_PREFETCH == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.LOC_PREFETCH, (byte) -83);
                connection.pendingRequest = null;
                return true;
            } else if (Container.GROUP_QUICK_MESSAGE == connection.pendingRequest) {
                String title = buf.readString(-1377205580);
                long lo = buf.readUnsignedShort(409936536);
                long hi = buf.readInt(1721267942);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1664733630), buf.readUnsignedByte(275397242), 2115978854);
                boolean guest = buf.readUnsignedByte(275397242) == 1;
                int phraseId = buf.readUnsignedShort(-182256137);
                long hash = hi + (lo << 32);
                boolean ignore = false;
                if (null != Task.sharedCache) {
                    for (int i1 = 0; i1 < 100; i1++) {
                        if (client.recentMessageIds[i1] == hash) {
                            ignore = true;
                            break;
                        }
                    }
                    if (!ignore && modeKind.ignorable && ArchiveTable.containsName(title, (short) 7565)) {
                        ignore = true;
                    }
                } else ignore = true;
                if (!ignore) {
                    client.recentMessageIds[-340854939 * client.recentMessageIndex] = hash;
                    client.recentMessageIndex = (client.recentMessageIndex * -340854939 + 1) % 100 * 1037853293;
                    String message = SequenceState.phrases.get(phraseId, (byte) 0).decode(buf, 1518850757);
                    int cat = guest ? 23 : 25;
                    if (-1 != modeKind.iconIndex * -862816233)
                        MessageDispatcher.addMessage(cat, 0, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) 19) + title, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) 120) + title, title, message, Task.sharedCache.getName(1871520983), phraseId, 35991823);
                    else MessageDispatcher.addMessage(cat, 0, title, title, title, message, Task.sharedCache.getName(1687306901), phraseId, -374841704);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_SYSTEM_MESSAGE) {
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                // CLAN_SYSTEM_MESSAGE builds the id in one expression; Java evaluates operands
                // left to right, so the short is read before the int, the order the other chat
                // branches use. The message has empty names, category 43 or 46, and no ignore-list
                // check.
                long hash = ((long) buf.readUnsignedShort(454882047) << 32) + buf.readInt(660406666);
                boolean ignore = false;
                ClanChannel channel = isMember ? ClanChannels.guestChannel : ArchiveManager.ownChannel;
                if (null != channel) {
                    for (int i1 = 0; i1 < 100; i1++) {
                        if (client.recentMessageIds[i1] == hash) {
                            ignore = true;
                            break;
                        }
                    }
                } else ignore = true;
                if (!ignore) {
                    client.recentMessageIds[client.recentMessageIndex * -340854939] = hash;
                    client.recentMessageIndex = (-340854939 * client.recentMessageIndex + 1) % 100 * 1037853293;
                    MessageDispatcher.addMessage(isMember ? 43 : 46, 0, "", "", "", SettingHolderP.readText(buf, -1168808450), channel.name, -1, -682772186);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.UPDATE_STAT == connection.pendingRequest) {
                // UPDATE_STAT invalidates the stat slot before writing experience and then level,
                // and logs the slot in a 32-entry changedStats ring.
                int slot = buf.readUnsignedByte(275397242);
                ClanInfo.statHandler.invalidate(slot, (byte) 22);
                int level = buf.readUnsignedByte(275397242);
                int experience = buf.readIntV4(1994974472);
                ObjectNodePool.cacheRef.skills[slot].setExperience(experience, -1343922634);
                ObjectNodePool.cacheRef.skills[slot].setLevel(level, (byte) 9);
                client.changedStats[(client.changedStatCount += 714546475) * 633911683 - 1 & 0x1f] = slot;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_OBJECT == connection.pendingRequest) {
                int componentId = buf.readUnsignedShortV1((short) 452);
                int componentHash = buf.readIntV2(-903509598);
                int widgetSlot = buf.readUnsignedShortV3((byte) -86);
                int itemId = buf.readUnsignedShort(1268095424);

                FlagKind.prepareUpdate(-2117617043);
                ObjectTypeFilter.setComponentItem(componentHash, componentId, widgetSlot, itemId, 709562862);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_VISIBLE == connection.pendingRequest) {
                boolean disable = buf.readUnsignedByteV2((byte) -94) == 1;
                int hash = buf.readIntV4(2096710234);
                FlagKind.prepareUpdate(-2146002403);
                ComponentVisibility.setHidden(hash, disable, -194006668);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_MINIMAP_STATE) {
                client.sessionOption = buf.readUnsignedByteV1((byte) 120) * 831839737;
                client.sessionParam = buf.readUnsignedByte(275397242) * -288624955;
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.DATA_BLOB) {
                // DATA_BLOB: the first byte is the finished flag, and the rest of the payload,
                // length minus 1, is copied out with readBytesV1 for loadCache.
                boolean finished = buf.readUnsignedByte(275397242) == 1;
                byte[] data = new byte[connection.discardCount * 175404609 - 1];
                buf.readBytesV1(data, 0, 175404609 * connection.discardCount - 1, (byte) 53);
                EventFlags.loadCache(finished, data, (byte) -43);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_CONTEXT_TEXT) {
                // SET_CONTEXT_TEXT: a payload longer than 2 bytes starts with a string; otherwise
                // the default text for the current language is used. Any non-empty payload carries
                // a cursor short, read after the string; an empty one gives -1, and 65535 is
                // replaced by a fixed value.
                LoadTimer.contextText = connection.discardCount * 175404609 > 2 ? buf.readString(-1377205580) : LoadProgress.defaultText.forLanguage(Constants2.collator, -25515507);
                client.walkCursor = (175404609 * connection.discardCount > 0 ? buf.readUnsignedShort(250244376) : -1) * -1075210945;
                if (65535 == -975250753 * client.walkCursor)
                    client.walkCursor = 1075210945;

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_OVERRIDE) {
                int interactionOpHash = buf.readIntV4(2043637347);
                int interactionOp = buf.readUnsignedShort(-479921822);
                int hash = buf.readUnsignedShortV4(1969464127);
                client.world.getEntities(-428769119).updateOverride(hash, interactionOpHash, interactionOp, (short) -23491);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_SETTINGS_CHANGE) {
                client.clanSettingsCycle = client.cycle * 357353739;
                boolean isMember = buf.readUnsignedByte(275397242) == 1;
                // CLAN_SETTINGS_CHANGE stamps clanSettingsCycle, then applies the change to the
                // guest settings when the flag byte is 1 and to the own settings otherwise.
                ClanSettingsChange change = new ClanSettingsChange(buf);
                ClanSettingsData settings;
                if (isMember)
                    settings = GuestClanSettings.current;
                else settings = OwnClanSettings.current;
                change.apply(settings, 1035926756);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_CAMERA_ZOOM == connection.pendingRequest) {
                client.cameraZoom = buf.readUnsignedShortV5(-213356031) * 641145375;
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_LOBBY_SERVER == connection.pendingRequest) {
                // SET_LOBBY_SERVER stores the address and id on LobbyServer.server and resets
                // connections; SET_GAME_SERVER below also derives hashA and hashB and connects at
                // once.
                String address = buf.readString(-1377205580);
                int serverId = buf.readUnsignedShort(759767751);
                LobbyServer.server.address = address;
                LobbyServer.server.id = serverId * -1513916635;
                Connections.reset((byte) -107);
                connection.pendingRequest = null;
                return true;
            } else if (Container.NOTIFY == connection.pendingRequest) {
                Notifications.show(buf.readString(-1377205580), 1788015799);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_INPUT_ENABLED) {
                boolean enabled = buf.readUnsignedByteV1((byte) 17) == 1;
                FlagKind.prepareUpdate(-2122603768);
                InputState.enabled = enabled;

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_HINT_MARKER) {
                // SET_HINT_MARKER: the first byte holds the slot in its upper three bits and the
                // type in its low five, so 67 gives slot 2, type 3; type 0 clears the slot. A
                // sprite index outside Config.hintIcons leaves the slot unchanged. Types 1 and 10
                // read two target shorts and advance position by a fixed step. Types 2 to 6 take a
                // fixed offset pair, then plane, two local coordinates shifted left by 9, height
                // and range. Every accepted type ends with the model id.
                int markerHash = buf.readUnsignedByte(275397242);
                int slot = markerHash >> 5;
                int markerType = markerHash & 0x1f;
                if (markerType == 0) {
                    client.hintMarkers[slot] = null;
                    connection.pendingRequest = null;
                    return true;
                }
                CollisionResolver marker = new CollisionResolver();
                marker.type = 298300315 * markerType;
                marker.sprite = buf.readUnsignedByte(275397242) * 373120029;
                if (1674331701 * marker.sprite >= 0 && 1674331701 * marker.sprite < Config.hintIcons.length) {
                    if (-1108051309 * marker.type != 1 && marker.type * -1108051309 != 10) {
                        if (marker.type * -1108051309 >= 2 && -1108051309 * marker.type <= 6) {
                            if (2 == marker.type * -1108051309) {
                                marker.offsetX = 1296838912;
                                marker.offsetY = 1619865344;
                            }
                            if (-1108051309 * marker.type == 3) {
                                marker.offsetX = 0;
                                marker.offsetY = 1619865344;
                            }
                            if (marker.type * -1108051309 == 4) {
                                marker.offsetX = -1701289472;
                                marker.offsetY = 1619865344;
                            }
                            if (5 == -1108051309 * marker.type) {
                                marker.offsetX = 1296838912;
                                marker.offsetY = 0;
                            }
                            if (marker.type * -1108051309 == 6) {
                                marker.offsetX = 1296838912;
                                marker.offsetY = -1055236608;
                            }
                            marker.type = 596600630;
                            marker.plane = buf.readUnsignedByte(275397242) * -696743959;
                            InterfaceUpdater base = client.world.getBase(1483129142);
                            marker.offsetX += (buf.readUnsignedShort(1924016913) - 1782707565 * base.tileX << 9) * 1900891185;
                            marker.offsetY += (buf.readUnsignedShort(-284321855) - 195346945 * base.tileY << 9) * 694193455;
                            marker.height = (buf.readUnsignedByte(275397242) << 2) * 1185707917;
                            marker.range = buf.readUnsignedShort(1818070190) * -2140758817;
                        }
                    } else {
                        marker.targetIndex = buf.readUnsignedShort(1191892859) * -23351867;
                        marker.targetExtra = buf.readUnsignedShort(2118882082) * -1734309555;
                        buf.position += 1095950436;
                    }
                    marker.modelId = buf.readIntV1((short) 255) * 1545081175;
                    client.hintMarkers[slot] = marker;
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.QUEUE_TRACK) {
                int roofId = buf.readUnsignedByte(275397242);
                int hash = buf.readUnsignedShortV3((byte) 46);
                if (65535 == hash)
                    hash = -1;
                Services.videoDriver.queueTrack(hash, roofId, -1891781894);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.CLAN_VARS_PARTIAL) {
                client.clanVarsCycle = 928690577 * client.cycle;
                // CLAN_VARS_PARTIAL: start records where the payload begins, so the loop counts
                // the bytes consumed and stops at the payload length. Task.sharedCache must be
                // set, since getEntry is called on it directly. The member's map is rebuilt when
                // missing or when reset is set, and each decoded entry is stored under its key.
                int start = -633134039 * buf.position;
                int memberIndex = buf.readUnsignedShort(-4082937);
                boolean reset = buf.readUnsignedByte(275397242) == 1;
                SceneObject3 entry = Task.sharedCache.getEntry(memberIndex, (byte) -89);
                ParamMap variables = entry.getModel((byte) 3);
                if (null == variables || reset) {
                    entry.initModel(client.clanVarTypes);
                    variables = entry.getModel((byte) 3);
                }
                while (connection.discardCount * 175404609 - (buf.position * -633134039 - start) > 0) {
                    DecodedEntry definition = Services.variableTypes.decode(buf, 1989661376);
                    variables.put(289150807 * definition.key, definition.value, -1694115139);
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_PRIVACY == connection.pendingRequest) {
                client.privacyLevel = buf.readShortV3((byte) -78) * -1722024437;

                client.statsCycle = client.cycle * -313243129;

                connection.pendingRequest = null;
                return true;
            } else if (Container.RECONNECT_NOTICE == connection.pendingRequest) {
                final BitBuffer packet = new BitBuffer(175404609 * connection.discardCount);
                System.arraycopy(connection.inBuffer.data, -633134039 * connection.inBuffer.position, packet.data, 0, connection.discardCount * 175404609);
                AudioHost.stopAll((byte) 4);
                if (PlayerData.interfaceManager.loadingMode.getValue(1385886660) == 1) TaskQueue.pending.add(new Task(TaskKind.RECONNECT, packet), (short) -8524);
                else client.world.enqueue(new Task(TaskKind.RECONNECT, packet), -1560897015);
                connection.pendingRequest = null;
                return false;
            } else if (connection.pendingRequest == Container.STOP_EFFECT) {
                int effectId = buf.readUnsignedShort(1913846546);
                Services.videoDriver.stopEffect(effectId, 1059397701);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_TRADE_FILTER) {
                SceneRenderer.cameraMode = buf.readUnsignedByte(275397242) * -1365817245;

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_TEXT_B == connection.pendingRequest) {
                String text = buf.readString(-1377205580);
                int componentHash = buf.readUnsignedShortV3((byte) -12);
                FlagKind.prepareUpdate(-2113493016);
                NpcConfigHolder.setComponentText(componentHash, text, (short) -8892);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_VALUE_C == connection.pendingRequest) {
                int componentHash = buf.readUnsignedShortV3((byte) 51);
                int value = buf.readIntV3((short) 16142);
                FlagKind.prepareUpdate(-2140300601);
                XlDefs.setComponentValue(componentHash, value, -1421399368);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.ZONE_TEXT_PROJ) {
                SpellEffect.dispatchServerAction(ServerOpcode.TEXT_PROJ, (byte) -19);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_SOUND_MODE) {
                Services.videoDriver.setMode(EmType.AMBIENT.getChannel(441482110), 1550661607);
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_VARBIT_LARGE) {
                int varbitId = buf.readUnsignedShortV4(-198437519);
                int value = buf.readUnsignedShortV1((short) 452);
                ObjectNodePool.cacheRef.variables.setVarbit(CalendarHolder.locationCache.get(varbitId, 2020697303), value, -1786408076);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_INDEX == connection.pendingRequest) {
                int widgetId = buf.readUnsignedByteV2((byte) 3);
                int componentId = buf.readIntV3((short) -19474);
                FlagKind.prepareUpdate(-2118296259);
                NpcConfigHolder.setComponentIndex(componentId, widgetId, 248895402);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_UI_MODE) {
                int modeId = buf.readUnsignedByte(275397242);
                FlagKind mode = HashCacheHelper.forId(UiModeTypes.values(-1392910112), modeId, 1736650948);
                if (null == mode)
                    mode = FlagKind.fallback;
                ModeApplier.apply(mode, (byte) 3);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_COMPONENT_SCROLL_B == connection.pendingRequest) {
                int slot = buf.readIntV1((short) 255);
                int varHash = buf.readUnsignedShortV4(2103921228);
                FlagKind.prepareUpdate(-2145826927);
                ComponentScroll.setScroll(varHash, slot, 546442640);

                connection.pendingRequest = null;
                return true;
            } else if (Container.ZONE_MAP_HITMARK == connection.pendingRequest) {
                SpellEffect.dispatchServerAction(ServerOpcode.MAP_HITMARK, (byte) -28);
                connection.pendingRequest = null;
                return true;
            } else if (Container.SET_GAME_SERVER == connection.pendingRequest) {
                String address = buf.readString(-1377205580);
                int serverId = buf.readUnsignedShort(246187682);
                // SET_GAME_SERVER stores the address and id in ItemListManager.tooltip and derives
                // hashA and hashB from the id with fixed constants. It then resets connections and
                // connects the resolver to the address and the port from tooltip.getPort, before
                // the login screen refreshes.
                ItemListManager.tooltip.text = address;
                ItemListManager.tooltip.index = -1513916635 * serverId;
                ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
                ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
                Connections.reset((byte) -85);
                NetworkInfo.resolver.connect(ItemListManager.tooltip.text, ItemListManager.tooltip.getPort(198373753), (short) 12288);
                UiState.loginScreen.refresh((byte) 0);

                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_MODEL_F) {
                int roofId = buf.readIntV4(2080089974);
                int groundObjectId = buf.readUnsignedShortV3((byte) 68);
                int componentId = buf.readUnsignedShortV4(1440045559);
                int tabId = buf.readUnsignedShortV3((byte) 6);
                FlagKind.prepareUpdate(-2112812260);
                // MODEL_F packs the two shorts into one int with the first in the upper 16 bits,
                // so 2 and 5 give 131077.
                ComponentModels.setModel(roofId, 7, groundObjectId << 16 | componentId, tabId, 1780209190);

                connection.pendingRequest = null;
                return true;
            } else if (Container.SPOT_ANIM == connection.pendingRequest) {
                // SPOT_ANIM: the flags byte holds rotation in bits 0-2, layer in bits 3-6 (15
                // becomes -1) and forcePriority in bit 7. The top bits of target choose the kind:
                // non-zero after shifting right by 30 means a tile, otherwise non-zero after 29 an
                // NPC, otherwise non-zero after 28 a player. For the NPC and player kinds the
                // index is the low 16 bits.
                int flags = buf.readUnsignedByteV2((byte) -27);
                int slotIndex = buf.readUnsignedByteV1((byte) 73);
                int delay = buf.readUnsignedShortV3((byte) -1);
                int heightOffset = buf.readUnsignedShortV2(1351922872);
                int graphicId = buf.readUnsignedShortV4(-1221238622);
                if (65535 == graphicId)
                    graphicId = -1;
                int target = buf.readIntV3((short) -17538);
                int rotation = flags & 7;
                int layer = flags >> 3 & 0xf;
                if (15 == layer)
                    layer = -1;
                boolean forcePriority = 1 == (flags >> 7 & 1);
                // >> keeps the sign, so a target with bit 31 set also takes the tile path.
                if (0 != target >> 30) {
                    InterfaceUpdater base = client.world.getBase(1483129142);
                    int plane = target >> 28 & 3;
                    int localX = (target >> 14 & 0x3fff) - 1782707565 * base.tileX;
                    int localY = (target & 0x3fff) - base.tileY * 195346945;
                    if (localX >= 0 && localY >= 0 && localX < client.world.getWidth(730586460) && localY < client.world.getLength(-1992775386)) {
                        // On a tile, graphic -1 removes the graphic stored under localX << 16 |
                        // localY, unlinking both its source and the node; otherwise a new
                        // AnimatedEntity is put under that key. localX 3 and localY 4 give key
                        // 196612 and fine coordinates 1792 and 2304.
                        if (-1 == graphicId) {
                            ItemCounter node = (ItemCounter) client.tileGraphics.findNode(localX << 16 | localY);
                            if (null != node) {
                                node.source.unlink((byte) -47);
                                node.unlink((byte) -23);
                            }
                        } else {
                            int fineX = localX * 512 + 256;
                            int fineY = 256 + 512 * localY;
                            int renderPlane = plane;
                            // A bridge tile below plane 3 renders the graphic one plane higher,
                            // while the terrain height is still sampled on the original plane.
                            if (renderPlane < 3 && client.world.getTileFlags((byte) -31).isBridge(localX, localY, 436650632)) {
                                renderPlane++;
                            }
                            AnimatedEntity graphic = new AnimatedEntity(client.world.getEntities(1293591086), graphicId, delay, plane, renderPlane, fineX,
                                    Terrain.getHeight(fineX, fineY, plane, (byte) -108) - heightOffset, fineY, localX, localX, localY, localY, rotation, forcePriority, 0);
                            client.tileGraphics.put(new ItemCounter(graphic), localX << 16 | localY);
                        }
                    }
                } else if (target >> 29 != 0) {
                    CacheNode actorRef = (CacheNode) client.npcTable.findNode(target & 0xffff);
                    if (null != actorRef) {
                        AnimSlot definition = ((Npc) actorRef.value).animSlots[slotIndex];
                        if (graphicId == 65535)
                            graphicId = -1;
                        // When both the new and the current graphic are set, the same graphic with
                        // an animated definition is not restarted if its animation's replayMode is
                        // 0 or 2. Different graphics keep the current one when the new animation
                        // has lower priority. In all other cases the new graphic replaces the old
                        // one.
                        boolean replace = true;
                        int currentGraphic = 1344488753 * definition.seqId;
                        if (graphicId != -1 && -1 != currentGraphic) {
                            if (currentGraphic == graphicId) {
                                SequenceDefinition graphicDefinition = DefinitionRegistry.sequences.get(graphicId, 2144932504);
                                if (graphicDefinition.animated && -1 != graphicDefinition.animationId * 808300199) {
                                    int replayMode = 2079750369 * Actor.sequenceStore.get(808300199 * graphicDefinition.animationId, -187351405).replayMode;
                                    if (replayMode != 0 && 2 != replayMode) {
                                        if (replayMode == 1) {
                                            replace = true;
                                        }
                                    } else {
                                        replace = false;
                                    }
                                }
                            } else {
                                SequenceDefinition newSequence = DefinitionRegistry.sequences.get(graphicId, 2092951607);
                                SequenceDefinition previousSequence = DefinitionRegistry.sequences.get(currentGraphic, 2092039922);
                                if (808300199 * newSequence.animationId != -1 && -1 != 808300199 * previousSequence.animationId) {
                                    SoundData newAnimation = Actor.sequenceStore.get(808300199 * newSequence.animationId, -1694918407);
                                    SoundData previousAnimation = Actor.sequenceStore.get(previousSequence.animationId * 808300199, -1443100337);
                                    if (newAnimation.priority * -378746549 < -378746549 * previousAnimation.priority) {
                                        replace = false;
                                    }
                                }
                            }
                        }
                        if (replace) {
                            definition.seqId = graphicId * 725087185;
                            definition.heightOffset = 594438589 * heightOffset;
                            definition.transformIndex = 1221643345 * layer;
                            if (-1 != graphicId) {
                                SequenceDefinition graphicDefinition = DefinitionRegistry.sequences.get(graphicId, 2097396314);
                                // Playback priority is 0 for animated definitions and 2 otherwise,
                                // forced to 1 when bit 7 of the flags was set; graphic -1 stops
                                // the slot's animator instead.
                                int priority = graphicDefinition.animated ? 0 : 2;
                                if (forcePriority) {
                                    priority = 1;
                                }
                                definition.animator.play(graphicDefinition.animationId * 808300199, delay, priority, false, -2027855801);
                            } else {
                                definition.animator.play(-1, -929852856);
                            }
                        }
                    }
                } else if (target >> 28 != 0) {
                    int actorIndex = target & 0xffff;
                    PlayerEntity player;
                    if (actorIndex == 1018485129 * client.localPlayerIndex) {
                        player = Globals.localPlayer;
                    } else {
                        player = client.players[actorIndex];
                    }
                    if (player != null) {
                        // The player path applies the same rules as the NPC path and also stores
                        // the rotation in angleOffset.
                        AnimSlot definition = player.animSlots[slotIndex];
                        if (graphicId == 65535)
                            graphicId = -1;
                        boolean replace = true;
                        int currentGraphic = 1344488753 * definition.seqId;
                        if (-1 != graphicId && currentGraphic != -1) {
                            if (graphicId == currentGraphic) {
                                SequenceDefinition graphicDefinition = DefinitionRegistry.sequences.get(graphicId, 2107782089);
                                if (graphicDefinition.animated && -1 != 808300199 * graphicDefinition.animationId) {
                                    int replayMode = 2079750369 * Actor.sequenceStore.get(graphicDefinition.animationId * 808300199, -1584673102).replayMode;
                                    if (replayMode != 0 && replayMode != 2) {
                                        if (replayMode == 1) {
                                            replace = true;
                                        }
                                    } else {
                                        replace = false;
                                    }
                                }
                            } else {
                                SequenceDefinition newSequence = DefinitionRegistry.sequences.get(graphicId, 2095979048);
                                SequenceDefinition previousSequence = DefinitionRegistry.sequences.get(currentGraphic, 2144724526);
                                if (-1 != 808300199 * newSequence.animationId && 808300199 * previousSequence.animationId != -1) {
                                    SoundData newAnimation = Actor.sequenceStore.get(808300199 * newSequence.animationId, -978998732);
                                    SoundData previousAnimation = Actor.sequenceStore.get(808300199 * previousSequence.animationId, 2006074585);
                                    if (newAnimation.priority * -378746549 < previousAnimation.priority * -378746549) {
                                        replace = false;
                                    }
                                }
                            }
                        }
                        if (replace) {
                            definition.seqId = 725087185 * graphicId;
                            definition.heightOffset = 594438589 * heightOffset;
                            definition.transformIndex = 1221643345 * layer;
                            definition.angleOffset = rotation * 1331560825;
                            if (graphicId != -1) {
                                SequenceDefinition graphicDefinition = DefinitionRegistry.sequences.get(graphicId, 2135339449);
                                int priority = graphicDefinition.animated ? 0 : 2;
                                if (forcePriority) {
                                    priority = 1;
                                }
                                definition.animator.play(graphicDefinition.animationId * 808300199, delay, priority, false, -536587841);
                            } else {
                                definition.animator.play(-1, -621893378);
                            }
                        }
                    }
                }
                connection.pendingRequest = null;
                return true;
            } else if (Container.MOVE_SUB_INTERFACE == connection.pendingRequest) {
                // MOVE_SUB_INTERFACE propagates the destination node's children, passing true when
                // there is no source node or the two nodes hold different interface ids. It then
                // re-keys the source node under toKey, marks both components dirty, redraws the
                // destination's group, and refreshes the root interface if one is set.
                int fromKey = buf.readIntV3((short) -908);
                int toKey = buf.readIntV4(2140592929);
                FlagKind.prepareUpdate(-2133126407);
                LinkedNode fromInterface = (LinkedNode) client.subInterfaces.findNode(fromKey);
                LinkedNode toInterface = (LinkedNode) client.subInterfaces.findNode(toKey);
                if (null != toInterface)
                    GzipInflater.propagateChildren(toInterface, null == fromInterface || 213285205 * fromInterface.interfaceId != toInterface.interfaceId * 213285205, false, -1031851540);
                if (null != fromInterface) {
                    fromInterface.unlink((byte) -20);
                    client.subInterfaces.addNode(fromInterface, toKey);
                }
                Component fromComponent = Bits.getComponent(fromKey, -977632131);
                if (null != fromComponent)
                    NetworkWriter.markDirty(fromComponent, -2123290225);
                Component toComponent = Bits.getComponent(toKey, -2044199888);
                if (null != toComponent) {
                    NetworkWriter.markDirty(toComponent, -2123950600);
                    ActionController.drawEntity(Component.groupCache[toComponent.componentId * 987248831 >>> 16].items, toComponent, true, -1944233763);
                }
                if (client.rootInterfaceId * -321158605 != -1)
                    TopLevelRefresh.refresh(client.rootInterfaceId * -321158605, 1, 1519609096);

                connection.pendingRequest = null;
                return true;
            } else if (Container.PRIVATE_QUICK_MESSAGE == connection.pendingRequest) {
                // PRIVATE_QUICK_MESSAGE follows the quick-chat rule, so only the ignore list is
                // checked, on the display name; category 18.
                boolean hasDisplayName = buf.readUnsignedByte(275397242) == 1;
                String title = buf.readString(-1377205580);
                String title1 = title;
                if (hasDisplayName) {
                    title1 = buf.readString(-1377205580);
                }
                long lo = buf.readUnsignedShort(1124625128);
                long hi = buf.readInt(865116962);
                ModeKind modeKind = HashCacheHelper.forId(ObjectTypeFilter.values(1865897281), buf.readUnsignedByte(275397242), 1953431545);
                int phraseId = buf.readUnsignedShort(-175726063);
                long hash = hi + (lo << 32);
                boolean ignore = false;
                for (int i1 = 0; i1 < 100; i1++) {
                    if (hash == client.recentMessageIds[i1]) {
                        ignore = true;
                        break;
                    }
                }
                if (!ignore && modeKind.ignorable && ArchiveTable.containsName(title1, (short) 32719)) {
                    ignore = true;
                }
                if (!ignore) {
                    client.recentMessageIds[client.recentMessageIndex * -340854939] = hash;
                    client.recentMessageIndex = (-340854939 * client.recentMessageIndex + 1) % 100 * 1037853293;
                    String message = SequenceState.phrases.get(phraseId, (byte) 0).decode(buf, 1407540087);
                    if (-1 != -862816233 * modeKind.iconIndex)
                        MessageDispatcher.addMessage(18, 0, Widget.iconTag(-862816233 * modeKind.iconIndex, (byte) 41) + title, Widget.iconTag(modeKind.iconIndex * -862816233, (byte) -50) + title1, title, message, null, phraseId, 1714788265);
                    else MessageDispatcher.addMessage(18, 0, title, title1, title, message, null, phraseId, 1002183071);
                }
                connection.pendingRequest = null;
                return true;
            } else if (connection.pendingRequest == Container.SET_COMPONENT_SETTING) {
                int value = buf.readIntV2(1249706699);
                int componentKey = buf.readIntV1((short) 255);
                FlagKind.prepareUpdate(-2120883820);
                // SET_COMPONENT_SETTING writes remoteImageId directly on the component found by
                // key, so Bits.getComponent has to return a component for that key.
                Bits.getComponent(componentKey, -243371266).remoteImageId = 585324483 * value;

                connection.pendingRequest = null;
                return true;
            } else if (Container.PLAYER_UPDATE == connection.pendingRequest) {
                // PLAYER_UPDATE hands the buffer and payload length to
                // EntitySyncManager.decodeLocalSync; both NPC variants share one handler, told
                // whether the large form arrived.
                EntitySyncManager.decodeLocalSync(buf, connection.discardCount * 175404609);
                connection.pendingRequest = null;
                return true;
            } else if (Container.NPC_UPDATE == connection.pendingRequest || Container.NPC_UPDATE_LARGE == connection.pendingRequest) {
                ItemRemover.resetClientState(Container.NPC_UPDATE_LARGE == connection.pendingRequest, 0);
                connection.pendingRequest = null;
                return true;
            } else {
                // An unhandled packet type is reported with the ids of the current type and the
                // two before it, -1 for any that is null, followed by the payload length; the
                // client then logs out.
                ErrorReporter.report((null != connection.pendingRequest ? connection.pendingRequest.id * -758503171 : -1) + Strings.separator + (null != connection.pendingQueue ? connection.pendingQueue.id * -758503171 : -1) + Strings.separator + (connection.reader != null ? -758503171 * connection.reader.id : -1) + " " + connection.discardCount * 175404609, new RuntimeException(), (byte) 84);
                MapUpdater.logout(false, -2046347183);
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "qs.jd(" + ')');
        }
    }
}
