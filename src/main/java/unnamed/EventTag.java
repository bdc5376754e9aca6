/*
 * Holds eleven shared EventTag constants, each pairing a GameConstants label with an integer id,
 * built once in the static initializer, some as the subclasses DefaultEventTag, ExclusiveEventTag
 * and ScriptCallOp. Instances report their id and label and resolve values from a ScriptCommand's
 * owner, choosing the key by the command's active flag. The static helpers serve script and client
 * code: they read and write ScriptStack slots, move pending input events to the outgoing queue,
 * fill component arrays and reset cached objects.
 */
package unnamed;

import java.awt.Point;

public class EventTag implements Identifiable {

    static final EventTag WINDOWED;
    public static final EventTag FULLSCREEN;
    public static final EventTag RESIZABLE;
    final GameConstants label;
    static final EventTag FIXED;
    static final EventTag MAXIMIZED;
    public static final EventTag BORDERLESS;
    public static final EventTag SCALED;
    static final EventTag STRETCHED;
    public static final EventTag DEFAULT;
    static final EventTag VIRTUAL;
    /**
     * Stored scaled: the constructor multiplies the given id by one constant, and getId, getIdA,
     * getIdB and getIdC all multiply it by another, so these four always agree.
     */
    final int id;
    public static final EventTag CENTERED;
    /**
     * Archive that ScriptHelper.computeLoadPercent wraps for the Widget2.FRAME load step.
     */
    public static ResourceCache2 fontCache;
    public static ResourceCache2 archive;


    /**
     * True for every mode except 1 and 7; for example, mode 3 gives true and mode 7 gives false.
     * The second argument is not read.
     */
    public static boolean isValidMode(int mode, int dummy) {
        try {
            return 1 != mode && 7 != mode;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.y(" + ')');
        }
    }

    /**
     * Builds a new array on each call, so callers may reorder or overwrite it without touching the
     * constants. The order is not id order: it starts with FIXED (id 4), then WINDOWED (id 3).
     */
    public static EventTag[] allModes() {
        return new EventTag[]{FIXED, WINDOWED, BORDERLESS, MAXIMIZED, STRETCHED, SCALED, FULLSCREEN, VIRTUAL, DEFAULT, RESIZABLE, CENTERED};
    }

    public GameConstants getLabel(int dummy) {
        try {
            return this.label;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.h(" + ')');
        }
    }

    static void setRefreshRate(int rate, byte dummy) {
        try {
            CollisionResolver.setSlotIndex(rate);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.s(" + ')');
        }
    }

    @Override
    public int getId(int dummy) {
        try {
            return -1233887349 * this.id;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.s(" + ')');
        }
    }

    EventTag(GameConstants label, int id, boolean primaryFlag, boolean secondaryFlag, DefaultEventTag marker) {
        this(label, id, primaryFlag, secondaryFlag);
    }

    EventTag(GameConstants label, int id, boolean primaryFlag, boolean secondaryFlag) {
        try {
            this.label = label;
            this.id = 1881329699 * id;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.<init>(" + ')');
        }
    }

    @Override
    public int getIdA() {
        return -1233887349 * this.id;
    }

    @Override
    public int getIdB() {
        return -1233887349 * this.id;
    }

    @Override
    public int getIdC() {
        return -1233887349 * this.id;
    }

    /**
     * Each resolve method reads one value from the command's owner by a fixed byte key: 68 here,
     * 105 in resolveTooltip and 93 in resolveForArea.
     */
    Object resolveLabel(ScriptCommand command) {
        return command.owner.getValue((byte)68);
    }

    Object resolveTooltip(ScriptCommand command) {
        return command.owner.getValue((byte)105);
    }

    public static EventTag[] defaultOrder() {
        return new EventTag[]{FIXED, WINDOWED, BORDERLESS, MAXIMIZED, STRETCHED, SCALED, FULLSCREEN, VIRTUAL, DEFAULT, RESIZABLE, CENTERED};
    }

    public static EventTag[] sortedModes() {
        return new EventTag[]{FIXED, WINDOWED, BORDERLESS, MAXIMIZED, STRETCHED, SCALED, FULLSCREEN, VIRTUAL, DEFAULT, RESIZABLE, CENTERED};
    }

    Object resolveForArea(ScriptCommand command, byte dummy) {
        try {
            return command.owner.getValue((byte)93);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.d(" + ')');
        }
    }

    /**
     * Picks the key by command.active: an active command goes through resolveForArea (key 93),
     * otherwise key 83 is read. resolveName follows the same rule with 90 as its inactive key.
     */
    public Object resolveText(ScriptCommand command) {
        return command.active ? this.resolveForArea(command, (byte)3) : command.owner.getValue((byte)83);
    }

    public static EventTag[] orderedModes(int dummy) {
        try {
            return new EventTag[]{FIXED, WINDOWED, BORDERLESS, MAXIMIZED, STRETCHED, SCALED, FULLSCREEN, VIRTUAL, DEFAULT, RESIZABLE, CENTERED};
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.y(" + ')');
        }
    }

    public Object resolveName(ScriptCommand command, byte dummy) {
        try {
            return command.active ? this.resolveForArea(command, (byte)-68) : command.owner.getValue((byte)90);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.k(" + ')');
        }
    }

    /**
     * Drains ArraySorter4.pending while holding its lock, so other code synchronizing on that
     * queue waits until the drain ends. The canvas origin is read once before the loop; if the
     * canvas is hidden then, origin stays null and each queued event is released rather than
     * forwarded.
     */
    static void dispatchPendingEvents(int dummy) {
        try {
            synchronized (ArraySorter4.pending) {
                Point origin;
                if(GameWindow.canvas.isShowing()) {
                    origin = GameWindow.canvas.getLocationOnScreen();
                } else {
                    origin = null;
                }

                while(true) {
                    Task2 event = (Task2)ArraySorter4.pending.poll();
                    if(null == event) {
                        return;
                    }

                    // Forwarding needs the origin, a canvas that is still showing and
                    // FocusState.hasFocus; if any of these fails, control falls through to release
                    // below. Consumed events are skipped as well.
                    if(origin != null && GameWindow.canvas.isShowing() && FocusState.hasFocus) {
                        event.translate(origin, 993590829);
                        // events outside the canvas are skipped
                        if(event.isConsumed(1539617199) || event.getX(-1700434653) >= Display.width * -685449975 || event.getY((byte)48) >= ScreenMetrics.height * 626229573 || event.getX(-1700434653) < 0 || event.getY((byte)78) < 0) {
                            continue;
                        }

                        int code = event.getCode(1841236201);
                        // A code of -1 goes to outgoingQueue through add, with no isHandled check.
                        // Any other code is pushed only when FrameTransform.isHandled accepts it;
                        // otherwise the event is dropped.
                        if(event.getCode(2133630183) == -1) {
                            ArraySorter4.outgoingQueue.add(event, 151890283);
                            continue;
                        }

                        if(FrameTransform.isHandled(code, 1165819310)) {
                            ArraySorter4.outgoingQueue.push(event, (byte)1);
                        }
                        continue;
                    }

                    event.release((byte)95);
                }
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.d(" + ')');
        }
    }

    /**
     * Chooses secondaryData when state.flagBool is set, else primaryData, and passes that frame's
     * component and spec, plus the state, to CacheStore.invoke.
     */
    static final void executeCallback(ScriptStack state, int dummy) {
        try {
            StackFrame frame = state.flagBool?state.secondaryData:state.primaryData;
            CacheStore.invoke(frame.component, frame.spec, state, (byte)12);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.dz(" + ')');
        }
    }

    /**
     * Writes layer and shape at the same index of two parallel arrays. A null layerIndex raises a
     * bare RuntimeException, wrapped like any other failure, before either array is written.
     */
    static final void setArrayValues(Component player, int index, int layer, int shape, ScriptStack state, int dummy) {
        try {
            if(null == player.layerIndex) {
                throw new RuntimeException();
            } else {
                player.layerIndex[index] = layer;
                player.shapeData[index] = shape;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.kq(" + ')');
        }
    }

    /**
     * Pops the top of the object stack and prints it as a String; a non-String value there fails
     * with a wrapped ClassCastException.
     */
    static final void printScriptString(ScriptStack state, int dummy) {
        try {
            ScriptRunner3.printMessage((String)state.objStack[(state.localPtr -= -169353371) * -1728759187], (short)255);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.amb(" + ')');
        }
    }

    static final void pushListSize(ScriptStack state, int dummy) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.getEntries(1955256187).size();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.ze(" + ')');
        }
    }

    /**
     * Fetches the cached object for group 6 and this id, resets its state, then sets its amount,
     * stored multiplied by a constant.
     */
    static void createWidgetPacket(int id, int amount, int dummy) {
        try {
            CachedObject cached = CacheLocation.getCached(6, id);
            cached.resetState(656213539);
            cached.amount = 1859161137 * amount;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "oo.ab(" + ')');
        }
    }

    static {
        // Ids run from 0 to 10 in this order. WATCHED is declared after this block, so it is
        // assigned after it and sees DEFAULT already set.
        DEFAULT = new DefaultEventTag(GameConstants.BitField_60, 0, true, true);
        FULLSCREEN = new DefaultEventTag(GameConstants.BitField_61, 1, false, true);
        RESIZABLE = new ExclusiveEventTag(GameConstants.BitField_62, 2, true, true);
        WINDOWED = new DefaultEventTag(GameConstants.BitField_63, 3, false, false);
        FIXED = new EventTag(GameConstants.BitField_64, 4, false, false);
        MAXIMIZED = new EventTag(GameConstants.BitField_65, 5, true, false);
        BORDERLESS = new EventTag(GameConstants.BitField_66, 6, true, true);
        SCALED = new EventTag(GameConstants.BitField_67, 7, true, false);
        STRETCHED = new ScriptCallOp(GameConstants.BitField_68, 8, false, false);
        CENTERED = new EventTag(GameConstants.BitField_80, 9, false, true);
        VIRTUAL = new EventTag(GameConstants.BitField_75, 10, false, false);
    }

    /**
     * The domain whose variable changes are logged (EventLogger) before they are stored: the
     * player's own variables, DEFAULT.
     */
    static final EventTag WATCHED = DEFAULT;
}
