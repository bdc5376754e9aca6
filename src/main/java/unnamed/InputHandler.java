/*
 * Holds nine shared instances, ZERO to EIGHT, each built from its index, next to static client
 * helpers. readPacket runs one opcode read through ClientOpRunner and decides how a failure ends:
 * an I/O error either releases the writer's sink or reconnects, and any other error is reported
 * with connection and position details before logging out. selectRenderMode picks a display option
 * from the processor count.
 */
package unnamed;

import java.io.IOException;

public class InputHandler {

static final InputHandler EIGHT;

public final int value;

public static final InputHandler ONE;

static final InputHandler FIVE;

public static final InputHandler THREE;

public static final InputHandler TWO;

public static final InputHandler ZERO;

static final InputHandler SIX;

static final InputHandler SEVEN;

public static final InputHandler FOUR;

InputHandler(int i) {
try {
value = i * -687859485;
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "op.<init>(" + ')');
}
}

/**
 * Returns executeOpcode's result when it completes; the handlers below decide the result only when
 * it throws.
 */
static final boolean readPacket(Connection2 writer, int i) {
try {
try {
return ClientOpRunner.executeOpcode(writer, (byte) 10);
}
catch (IOException ioexception) {
// Game state 15 releases the sink and returns false; any other state starts a reconnect and
// returns true.
if ((client.gameState * 1539617199) == 15) {
writer.releaseSink(1290073374);
return false;
} else {
ClientReset.reconnect(-1508551550);
return true;
}
} catch (Exception exception) {
// Report the recent opcodes, the position and the buffer contents, then log out
InterfaceUpdater interfaceupdater = client.worldView.getBase(1483129142);
// Each opcode id is -1 when its holder is null; the two position values add the player's first
// path step to the base's tile offsets.
String string = (writer.pendingRequest != null ? -758503171 * writer.pendingRequest.id : -1) + StringConstants.separator + (writer.pendingQueue != null ? -758503171 * writer.pendingQueue.id : -1) + StringConstants.separator + (writer.reader != null ? writer.reader.id * -758503171 : -1) + " " + (writer.discardCount * 175404609) + StringConstants.separator + (Globals.localPlayer.pathX[0] + interfaceupdater.tileX * 1782707565) + StringConstants.separator + (Globals.localPlayer.pathY[0] + interfaceupdater.tileY * 195346945) + " ";
// Dumps at most 50 bytes, and fewer when discardCount is smaller, e.g. a count of 8 lists bytes 0
// to 7.
for (int l = 0; l < (writer.discardCount * 175404609) && l < 50; l++)
string = string + writer.inBuffer.data[l] + StringConstants.separator;
MessageHistory.reportClientError(string, exception, (byte) 21);
MapUpdater.logout(false, -2046347183);
return true;
}
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "op.jy(" + ')');
}
}

/** selectRenderMode under the name the graphics presets call. */
static void reset(int i) {
selectRenderMode(i);
}

static void selectRenderMode(int i) {
try {
if ((ClientEnvironment.processorCount * 462326179) > 1)
PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.displayOption, 4, 827685310);
else
PlayerData.interfaceManager.setOption(PlayerData.interfaceManager.displayOption, 2, 1156079675);
} catch (RuntimeException e) {
throw ExceptionWrapper.wrapException(e, "op.x(" + ')');
}
}

static {
ZERO = new InputHandler(0);
ONE = new InputHandler(1);
TWO = new InputHandler(2);
THREE = new InputHandler(3);
FOUR = new InputHandler(4);
FIVE = new InputHandler(5);
SIX = new InputHandler(6);
SEVEN = new InputHandler(7);
EIGHT = new InputHandler(8);
}

    /** A set-hook op's setter: ComponentHooks.setSixth. */
    static void execute(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
        ComponentHooks.setSixth(component, stack);
    }
}
