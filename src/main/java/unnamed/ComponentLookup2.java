/*
 * Resolves view accessors by load phase and holds static helpers that script ops call with a
 * ScriptStack. LOW reads straight from client.loadedViews by index, HIGH unwraps the value of a
 * CacheNode found in client.viewTable, and any other phase gives null. resetClientState rebuilds
 * the shared ClientState queues and the EffectBuffer model pool before initialising two subsystems
 * from the given archive. obtainPooledNode hands out mouse event records, reusing pooled ones
 * while holding the pool's lock.
 */
package unnamed;

import java.util.LinkedList;

public class ComponentLookup2 implements ResourceSource {
    /** The player variables' ConfigEntry (client code) by id. */
    static final ConfigEntryStore configs = new ConfigEntryStore();
    @Override
    public ChunkAccessor createView(LoadPhase phase, int index) {
        if (LoadPhase.LOW == phase) {
            // The index is not range-checked here, so one outside the array throws
            // ArrayIndexOutOfBoundsException to the caller.
            return client.loadedViews[index];
        } else if (LoadPhase.HIGH == phase) {
            CacheNode wrapper = (CacheNode) client.viewTable.findNode(index);
            // Null when viewTable holds no node for this index.
            return null != wrapper ? (ChunkAccessor) wrapper.value : null;
        } else {
            return null;
        }
    }

    @Override
    public ChunkAccessor createStyledView(LoadPhase phase, int index, byte pad) {
        try {
            if (LoadPhase.LOW == phase) {
                return client.loadedViews[index];
            } else if (LoadPhase.HIGH == phase) {
                CacheNode wrapper = (CacheNode) client.viewTable.findNode(index);
                return null != wrapper ? (ChunkAccessor) wrapper.value : null;
            } else {
                return null;
            }
        } catch (RuntimeException ex) {
            // Unlike createView, a runtime failure during the lookup is rethrown wrapped with this
            // method's tag.
            throw ErrorWrapper.wrapException(ex, "n.y(" + ')');
        }
    }

    ComponentLookup2() {
        try {
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.<init>(" + ')');
        }
    }

    public static void resetClientState(ResourceCache2 archive, byte check) {
        try {
            ClientState.pendingCount = 0;
            ClientState.processedCount = 0;
            // Counters and queue storage are reset before the subsystems below are initialised, so
            // those subsystems start from empty state.
            ClientState.queue = new LinkedList<>();
            ClientState.entries = new QueueEntry[1024];
            // All three EffectBuffer fields get the same array, so they share one pool. Its length
            // is one more than the smallMasks entry picked by poolSizeBits.
            EffectBuffer.models = EffectBuffer.entries = EffectBuffer.modelPool = new AnimationModel[1 + ScriptOps.smallMasks[ClientState.poolSizeBits * -499874469]];
            ClientState.cursor = 0;
            ClientState.offset = 0;
            ClientSubsystem.init(archive, -1575757651);
            ClientSubsystemB.init(archive, -1872510305);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.y(" + ')');
        }
    }

    static final void pushIndexedObject(ScriptStack state, byte check) {
        try {
            state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = state.objectLocals[state.auxIntStack[state.frameSeed * 373923557]];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.ai(" + ')');
        }
    }

    static final void applyStringArgument(Component player, ScriptInstruction instruction, ScriptStack state, int check) {
        try {
            // Takes the string argument from the object stack.
            String text = (String) state.objStack[(state.localPtr -= -169353371) * -1728759187];
            // When readIntArray returns a non-null result, the string's last character is dropped
            // before the arguments are built.
            if (ElementQueue.readIntArray(text, state, 909079923) != null) {
                text = text.substring(0, text.length() - 1);
            }
            player.listenerArgs = StringFormat.buildArgumentArray(text, state, 1061788384);
            // Marks the component as having a listener now that its arguments are set.
            player.hasListener = true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.lc(" + ')');
        }
    }

    static final void pushEnabledFlags(ScriptStack state, int check) {
        try {
            // Pushes three 0/1 flags in the order loaded, ready, valid, so the valid flag ends on
            // top of the stack.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = TileSprite.sharedCache.isLoaded(-1693338552) ? 1 : 0;
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = TileSprite.sharedCache.isReady(-442939570) ? 1 : 0;
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = TileSprite.sharedCache.isValid(-1447335655) ? 1 : 0;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.wy(" + ')');
        }
    }

    static final void runScriptOnComponent(ScriptStack state, int check) {
        try {
            // flagBool selects the secondary frame data; otherwise the primary frame is used.
            StackFrame frame = state.flagBool ? state.secondaryData : state.primaryData;
            SceneManager.runWithFrame(frame.component, frame.spec, state, 1516082828);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.je(" + ')');
        }
    }

    static MouseEventRecord obtainPooledNode(int button, int x, int y, long timestamp, int modifiers, byte check) {
        try {
            // Holding the pool's lock keeps two threads from taking the same pooled record.
            synchronized(MouseEventRecord.pool) {
                // Reuse a pooled record when one is available.
                MouseEventRecord record;
                if (-707951471 * MessageHistory.lastId == 0) {
                    record = new MouseEventRecord();
                } else {
                    // Lowers the pool count, then takes the record at the new count, so the most
                    // recently pooled record is handed out first.
                    record = MouseEventRecord.pool[(MessageHistory.lastId -= -1022444431) * -707951471];
                }

                // Every field is overwritten, so a reused record keeps no values from its earlier
                // use.
                record.x = 229994827 * x;
                record.y = -1528725573 * y;
                record.button = -501510781 * button;
                record.timestamp = timestamp * 3299338400077620289L;
                record.modifiers = -270740357 * modifiers;
                return record;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, "n.av(" + ')');
        }
    }
}
