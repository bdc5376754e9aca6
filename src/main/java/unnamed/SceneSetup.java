/*
 * Static helpers that share state with other classes through static fields: a loaded flag and a
 * loader reference with reset and query methods, camera setup for scripts, and a setter for the
 * login phase. It also holds a quicksort of ItemListManager.items, widget handling from a script
 * stack, and the building of menu options for an interface component. The class is never
 * instantiated.
 */
package unnamed;

public class SceneSetup {

    /**
     * Only cleared in this class, by resetState and releaseLoader, which also drop loader.
     */
    static boolean initialized = false;
    static UpdatingEntity loader;
    static int baseX;
    static int baseY;
    protected static SceneState sceneState;

    static void resetState() {
        loader = null;
        initialized = false;
    }

    static boolean isReady() {
        return initialized;
    }

    /**
     * The scripted camera's setup, which OpHandler.setupCamera does (it made a twin of it here:
     * the loader in SECONDARY state, a script curve and a zero orientation, the far bounds, the
     * mouse as the base).
     */
    static void initScene(ScriptRunner runner) {
        OpHandler.setupCamera(runner, 0);
    }

    static void initSceneAlt(ScriptRunner runner) {
        OpHandler.setupCamera(runner, 0);
    }

    // Never meant to be instantiated.
    SceneSetup() throws Throwable {
        try {
            // Error is not a RuntimeException, so the catch below never wraps it and it reaches
            // the caller unchanged.
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "a.<init>(" + ')');
        }
    }

    static void releaseLoader() {
        loader = null;
        initialized = false;
    }

    static boolean isLoaded() {
        return initialized;
    }

    static void initSceneDefault(ScriptRunner runner) {
        OpHandler.setupCamera(runner, 0);
    }

    static void setTarget(NextReconnectTime login, byte dummy) {
        try {
            // Stores the phase into the shared SessionManager.loginPhase and does nothing else.
            SessionManager.loginPhase = login;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "a.e(" + ')');
        }
    }

    // Quicksort of ItemListManager.items between from and to, inclusive.
    static void sortEntries(int from, int to, int mode, boolean reverse, int order, boolean flag, int dummy) {
        try {
            if (from < to) {
                int store = from;
                // The middle element is the pivot and is swapped to the end first; if
                // compareScores ordered by score, [5,1,3,2,4] picks 3, partitions to [1,2,3,5,4]
                // with store 2, then sorts 0..1 and 3..4.
                int middle = (to + from) / 2;
                ConfigEntry3 mid = ItemListManager.items[middle];
                ItemListManager.items[middle] = ItemListManager.items[to];
                ItemListManager.items[to] = mid;

                for (int j = from; j < to; ++j) {
                    // Entries that compare at most equal to the pivot move left of store, so equal
                    // entries end up before the pivot.
                    if (ObjectTypeFilter.compareScores(ItemListManager.items[j], mid, mode, reverse, order, flag, 1624888709) <= 0) {
                        ConfigEntry3 swapped = ItemListManager.items[j];
                        ItemListManager.items[j] = ItemListManager.items[store];
                        ItemListManager.items[store++] = swapped;
                    }
                }

                // Putting the pivot at store fixes its final place, which is why neither recursive
                // call includes store.
                ItemListManager.items[to] = ItemListManager.items[store];
                ItemListManager.items[store] = mid;
                sortEntries(from, store - 1, mode, reverse, order, flag, -17630751);
                sortEntries(store + 1, to, mode, reverse, order, flag, -17630751);
            }

        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "a.x(" + ')');
        }
    }

    static final void drawWidget(ScriptStack serverpacket, byte dummy) {
        try {
            // flagBool picks the secondary stack frame over the primary one; its component and
            // spec go to FrameHandler.handle along with the whole stack.
            StackFrame widget = serverpacket.flagBool ? serverpacket.secondaryData : serverpacket.primaryData;
            FrameHandler.handle(widget.component, widget.spec, serverpacket, 906205970);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "a.gh(" + ')');
        }
    }

    static void addMenuOptions(Component component, int mouseX, int mouseY, int paramOffset) {
        try {
            if(client.targetMode) {
                // A scaled selectedParam of -1 means there is no definition to compare against, so
                // the lookup is skipped and iftype stays null.
                EntryMeta iftype = ConfigEntry.selectedParam * -1439079481 == (-1)?null:EntryRegistry.resourceCache.getDefinition(ConfigEntry.selectedParam * -1439079481, -196830796);
                // The target option needs a targetable component, bit 32 set in the scaled
                // pendingCount, and either no definition or a component attribute that differs
                // from the definition's value.
                if(client.getComponentSettings(component).isTargetable(882497021) && (1155936825 * TaskLoop.pendingCount & 32) != 0 && (iftype == null || component.getAttribute(ConfigEntry.selectedParam * -1439079481, -994175043 * iftype.value, 1908738468) != (-994175043 * iftype.value))) {
                    // The last long packs the shapeKey expression into the high 32 bits and the
                    // masked componentId expression into the low 32; 3 and -1 give
                    // 0x00000003FFFFFFFF, the mask keeping a negative id's sign out of the high
                    // half.
                    Menu.addOption(client.targetAction, client.targetName + " " + TextConstants.separator + " " + component.name, MessageLog.targetCursor * -891488925, 58, component.id * 1195253761, 0L, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -1841531189);
                }
            }

            // This loop and the later one for ops 4 down to 0 each add an option only when
            // ScriptOps3 gives a label, passing the op index plus one.
            for(int menuOp = 9; menuOp >= 5; --menuOp) {
                String text = ScriptOps3.getOptionLabel(component, menuOp, -591338534);
                if(text != null) {
                    Menu.addOption(text, component.name, ScriptHandlers.lookupValue(component, menuOp, (short)3220), 1007, 1195253761 * component.id, menuOp + 1, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -766439438);
                }
            }

            // Between the two op loops, a single option built from the component's display name is
            // added with its scaled selectId.
            String actionText = ScriptConstants.getDisplayName(component, -1427443180);
            if(actionText != null) {
                Menu.addOption(actionText, component.name, -1261365797 * component.selectId, 25, 1195253761 * component.id, 0, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -1631254007);
            }

            for(int i1 = 4; i1 >= 0; --i1) {
                String op = ScriptOps3.getOptionLabel(component, i1, -1248324538);
                if(null != op) {
                    Menu.addOption(op, component.name, ScriptHandlers.lookupValue(component, i1, (short)9406), 57, component.id * 1195253761, i1 + 1, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -1593428172);
                }
            }

            // The continue option uses the component's own continueText when set, and otherwise a
            // default text from FontType.textSource.
            if(client.getComponentSettings(component).hasContinueOption(-1213817612)) {
                if(null != component.continueText) {
                    Menu.addOption(component.continueText, "", -1, 30, component.id * 1195253761, 0L, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, -348915405);
                } else {
                    Menu.addOption(FontType.textSource.get(Constants2.collator, -25515507), "", -1, 30, component.id * 1195253761, 0L, component.shapeKey * 413723477, component.componentId * 987248831, true, false, (long) (component.shapeKey * 413723477) << 32 | component.componentId * 987248831 & 0xFFFFFFFFL, false, 1562638309);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrap(runtimeexception, "a.f(" + ')');
        }
    }
}
