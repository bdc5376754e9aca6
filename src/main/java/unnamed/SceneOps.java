package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

public class SceneOps implements FrameHandler {
    final EventHelper owner;
    /** The tooltip being shown, made on first use. */
    static TooltipData fontCache;

    @Override
    public void apply(Widget target, byte unused) {
        try {
            target.reset(1639948162);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.y(" + ')');
        }
    }

    SceneOps(EventHelper ownerRef) {
        try {
            this.owner = ownerRef;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.<init>(" + ')');
        }
    }

    @Override
    public void applyDefault(Widget target) {
        target.reset(1639948162);
    }
    public static DialogState dialogState;

    public static void openDialog(int componentId, String message, int size, int unused) {
        try {
            // A missing component ends the call quietly, without running anything.
            ScriptOwner component = ComponentTable.lookup(PlayerData.components, componentId, -1, 1873709218);
            if (null == component) {
                return;
            }
            ScriptStack frame = ClientLoop.acquireBuffer(-4482930);
            // The argument arrays are sized from the component's stored counts. Slot 0 of each is
            // filled, so both counts must be at least 1 or the writes below throw.
            frame.intLocals = new int[component.baseX * 2129139675];
            frame.objectLocals = new String[component.baseY * -374033521];
            frame.objectLocals[0] = message;
            frame.intLocals[0] = size;
            // The run is given a budget of 200000 and the maximum int as its last argument.
            ScriptRunner.run(component, 200000, frame, Integer.MAX_VALUE);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.t(" + ')');
        }
    }

    /**
     * Passes the active frame's player and key to ActionCallback.dispatch.
     *
     * @param stack the script stack holding the active frame
     */
    static final void opInvokeWidget(ScriptStack stack, byte unused) {
        try {
            StackFrame frame = stack.flagBool ? stack.secondaryData : stack.primaryData;
            ActionCallback.dispatch(frame.component, frame.spec, stack, 1841947821);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.dp(" + ')');
        }
    }

    /**
     * Dispatches on an action code (first int) with a widget id (second int) and a popped string.
     * If actionCode == 99, sends text via ChatSender. If actionCode == 98, sends message via SocialSender.
     * Otherwise calls CommandRouter.route with the action string.
     *
     * @param dispatcher the dispatch context
     * @param unused an unused byte
     */
    static final void opDispatchCommand(ScriptStack dispatcher, byte unused) {
        try {
            // Two ints are popped: actionCode from the lower slot and widgetId from the upper
            // slot. A string is then popped as well.
            dispatcher.stackPtr -= 427178994;
            int actionCode = dispatcher.intStack[-638249911 * dispatcher.stackPtr];
            int widgetId = dispatcher.intStack[dispatcher.stackPtr * -638249911 + 1];
            String actionName = (String) dispatcher.objStack[(dispatcher.localPtr -= -169353371) * -1728759187];
            // Codes 99 and 98 are special cases and ignore widgetId. Every other code goes to the
            // router together with the widget id.
            if (actionCode == 99) {
                DebugConsole.appendConsoleText(actionName);
            } else if (98 == actionCode) {
                SocialSender.sendMessage(actionName, -339705331);
            } else {
                ChatLog.addMessage(actionCode, widgetId, "", "", "", actionName, (byte) 4);
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.tf(" + ')');
        }
    }

    /**
     * Pops a string from the string stack and passes it to LogWriter.writeLine.
     */
    static final void opLogString(ScriptStack frame, byte unused) {
        try {
            LogWriter.writeLine((String) frame.objStack[(frame.localPtr -= -169353371) * -1728759187], 321271571);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.so(" + ')');
        }
    }

    /**
     * Fills black bars on each side of the window whose margin is positive.
     * Does nothing while client.frame is set.
     */
    public static void drawLetterbox(short unused) {
        try {
            // While a frame is set, no bars are drawn.
            if (null != client.frame) {
                return;
            }
            // Each margin is the window extent minus the display extent minus the margin on the
            // opposite side. Only positive margins are filled.
            int leftOverflow = client.windowWidth * 1883890927;
            int topOverflow = 1192937433 * client.barTop;
            int rightOverflow = 2098870801 * client.barRight - -685449975 * Display.width - leftOverflow;
            int bottomOverflow = 757844675 * WindowInfo.windowHeight - ScreenMetrics.height * 626229573 - topOverflow;
            if (leftOverflow > 0 || rightOverflow > 0 || topOverflow > 0 || bottomOverflow > 0) {
                // Drawing failures are swallowed, so a missing frame or graphics context only
                // skips the bars for this call.
                try {
                    Container c = Frames.getFrame(1787442519);
                    int insetX = 0;
                    int insetY = 0;
                    // Insets are applied only when the container is the canvas, so the bars start
                    // inside its border.
                    if (ActorRef.frame == c) {
                        Insets insets = ActorRef.frame.getInsets();
                        insetX = insets.left;
                        insetY = insets.top;
                    }
                    Graphics g = c.getGraphics();
                    g.setColor(Color.black);
                    if (leftOverflow > 0) {
                        g.fillRect(insetX, insetY, leftOverflow, WindowInfo.windowHeight * 757844675);
                    }
                    if (topOverflow > 0) {
                        g.fillRect(insetX, insetY, 2098870801 * client.barRight, topOverflow);
                    }
                    if (rightOverflow > 0) {
                        g.fillRect(client.barRight * 2098870801 + insetX - rightOverflow, insetY, rightOverflow, WindowInfo.windowHeight * 757844675);
                    }
                    if (bottomOverflow > 0) {
                        g.fillRect(insetX, WindowInfo.windowHeight * 757844675 + insetY - bottomOverflow, 2098870801 * client.barRight, bottomOverflow);
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.gn(" + ')');
        }
    }

    /**
     * Pops an index from the int stack, looks up the corresponding CharIndex in the registry,
     * and pushes the length of its alternate values array. Pushes 0 if altValues is null.
     *
     * @param frame the stack frame containing the int stack
     */
    static final void opGetArrayLength(ScriptStack frame, short unused) {
        try {
            int index = frame.intStack[(frame.stackPtr -= 213589497) * -638249911];
            CharIndex entry = Registry.characters.find(index, 1634828387);
            // A null altValues array pushes 0 instead of throwing. An unknown index still depends
            // on what find returns.
            if (entry.altValues == null) {
                frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = 0;
            } else {
                frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = entry.altValues.length;
            }
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.afa(" + ')');
        }
    }

    /**
     * Pushes the worldZ field of the active frame's player component onto the int stack.
     *
     * @param scene the scene execution context
     */
    static final void opGetFieldValue(ScriptStack scene, byte unused) {
        try {
            StackFrame frame = scene.flagBool ? scene.secondaryData : scene.primaryData;
            Component component = frame.component;
            scene.intStack[(scene.stackPtr += 213589497) * -638249911 - 1] = component.id * 1195253761;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "fe.qc(" + ')');
        }
    }

    /** Drops the tooltip made with the old toolkit; the next one shown is made with the new. */
    static void prepare(int dummy) {
        fontCache = null;
    }
}
