/*
 * Listens for cache events and, for each of them, drops every ActionController of the owning
 * EffectManager that is bound to the affected path. onEvicted, onAdded, onCleared and onRemoved
 * all lead to removeForPath, which walks owner's getEntitiesB collection, disposes each match and
 * removes it through the iterator. The file also holds script-stack handlers and a per-cycle NPC
 * update pass that checks the client's NPC tables against each other.
 */
package unnamed;

import java.util.Iterator;

class ItemRemover implements CacheListener {

    /**
     * The effect manager whose entity collection gets pruned; fixed at construction.
     */
    final EffectManager owner;

    ItemRemover(EffectManager effectManager) {
        owner = effectManager;

    }

    @Override
    public void onEvicted(Object path, int i) {
        try {
            // A non-Path argument makes the cast throw, and the exception is wrapped with this
            // method's tag.
            removeForPath((Path) path, -1835708357);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eg.y(" + ')');
        }
    }

    @Override
    public void onAdded(Object path) {
        // Adding a path also disposes controllers already bound to it, the same as the removal
        // events.
        removeForPath((Path) path, -1624904485);
    }

    @Override
    public void onCleared(Object path) {
        removeForPath((Path) path, -2044328201);
    }

    /**
     * Paths are compared by reference, so a distinct but equal Path object leaves its controllers
     * in place.
     */
    void removeForPath(Path path, int i) {
        try {
            Iterator iter = owner.getEntitiesB((byte) 52).iterator();
            while (iter.hasNext()) {
                ActionController entry = (ActionController) iter.next();
                if (entry.getPath(685598839) == path) {
                    entry.dispose(1281001325);
                    // dispose runs first, while the controller is still listed; removal then goes
                    // through the iterator so the walk can continue past it.
                    iter.remove();
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eg.d(" + ')');
        }
    }

    @Override
    public void onRemoved(Object path) {
        removeForPath((Path) path, -2068252672);
    }

    /**
     * Same walk as removeForPath, without the exception wrapping.
     */
    void removePathNoCheck(Path path) {
        Iterator iter = owner.getEntitiesB((byte) 95).iterator();
        while (iter.hasNext()) {
            ActionController entry = (ActionController) iter.next();
            if (entry.getPath(685598839) == path) {
                entry.dispose(1552491280);
                iter.remove();
            }
        }
    }


    /**
     * Pushes 1 when feature 86 is enabled and 0 otherwise.
     */
    static final void pushFlag(ScriptStack runnable, int i) {
        try {
            if (Features.current.isEnabled(86, -2007270481)) {
                runnable.intStack[(runnable.stackPtr += 213589497) * -638249911 - 1] = 1;
            } else {
                runnable.intStack[(runnable.stackPtr += 213589497) * -638249911 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eg.agv(" + ')');
        }
    }

    /**
     * Pops an option index and pushes one result in its place, 3 while WidgetManager is not ready,
     * so the stack depth is the same either way.
     */
    static final void opGetSetting(ScriptStack runnable, int i) {
        try {
            int i2 = runnable.intStack[(runnable.stackPtr -= 213589497) * -638249911];

            if (!WidgetManager.instance.isReady()) {
                runnable.intStack[(runnable.stackPtr += 213589497) * -638249911 - 1] = 3;
            } else {
                runnable.intStack[(runnable.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.options.get(i2, (byte) 67);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eg.auy(" + ')');
        }
    }

    /**
     * Runs one NPC update pass. It clears the removal and pending counters, advances updateCycle
     * and applies the interface, info and resource updates, then unlinks each listed NPC that is
     * not stamped with this cycle. If any were dropped it rebuilds client.interfaces from the
     * table and refreshes the mode and layout panels. It ends by throwing if the input was not
     * read exactly up to discardCount, an npcIndices entry is missing from the table, the table
     * count differs from npcCount, or a listed NPC lacks this cycle's stamp.
     */
    static final void resetClientState(boolean flag, int i) {
        try {
            client.removedNpcCount = 0;
            client.pendingUpdateCount = 0;
            client.updateCycle += 815333931;
            InterfaceUpdates.process(1656669545);
            DisplayMode.processInfoUpdates(flag, (byte) 9);
            ResourceCache2.processUpdates((byte) -100);
            boolean changed = false;
            // The loop covers whatever removedNpcCount holds after the three update calls above.
            for (int index = 0; index < client.removedNpcCount * 472365763; index++) {
                int id = client.removedNpcs[index];
                CacheNode interfaceParent = (CacheNode) client.interfaceTable.findNode(id);
                Npc iface = (Npc) interfaceParent.value;
                // An NPC stamped with the current cycle was updated again and is kept.
                if (iface.lastUpdateCycle * 1337113073 != 1883090051 * client.updateCycle) {
                    if (Constants.disabled && Constants.isTargetInRange(id, -1)) {
                        Constants.resetState();
                    }
                    if (iface.definition.isActive(1410637219)) {
                        Projectile.removeForNpc(iface);
                    }
                    // The definition is cleared before the node leaves interfaceTable.
                    iface.setDefinition(null, -134004348);
                    interfaceParent.unlink((byte) 58);
                    changed = true;
                }
            }
            if (changed) {
                // The old count is kept so slots past the new count can be nulled; for example,
                // shrinking from 10 to 8 clears slots 8 and 9.
                int previousCount = 74471137 * client.interfaceCount;
                client.interfaceCount = client.interfaceTable.countNodes(1287329535) * 610757921;
                int slot = 0;
                for (CacheNode interfaceParent : (Iterable<CacheNode>) client.interfaceTable) {
                    client.interfaces[slot++] = interfaceParent;
                }
                for (int index = 74471137 * client.interfaceCount; index < previousCount; index++) {
                    client.interfaces[index] = null;
                }
                DisplayMode displayMode = GameContext.camera.getMode((byte) 24);
                if (DisplayMode.ON == displayMode) {
                    ((ModePanel) GameContext.camera.getPanel(870965977)).refresh(797591502);
                }
                if (GameContext.camera.getLayout(-1419675285) == LayoutType.alternate) {
                    ((LayoutPanel) GameContext.camera.getLayoutPanel((byte) 1)).refresh((byte) 63);
                }
            }
            // The input buffer must have been read exactly up to discardCount; any leftover or
            // overrun throws with both positions.
            if (175404609 * client.connection.discardCount != -633134039 * client.connection.inBuffer.position) {
                throw new RuntimeException(client.connection.inBuffer.position * -633134039 + " " + 175404609 * client.connection.discardCount);
            }
            for (int index = 0; index < 988537103 * client.npcCount; index++) {
                if (client.interfaceTable.findNode(client.npcIndices[index]) == null) {
                    throw new RuntimeException(index + " " + client.npcCount * 988537103);
                }
            }
            // The message carries the difference between the table count and npcCount.
            if (0 != client.interfaceCount * 74471137 - 988537103 * client.npcCount) {
                throw new RuntimeException("" + (74471137 * client.interfaceCount - client.npcCount * 988537103));
            }
            for (int index = 0; index < client.interfaceCount * 74471137; index++) {
                if (((Npc) client.interfaces[index].value).lastUpdateCycle * 1337113073 != client.updateCycle * 1883090051) {
                    throw new RuntimeException("" + ((Npc) client.interfaces[index].value).index * 2141871685);
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "eg.ko(" + ')');
        }
    }
}
