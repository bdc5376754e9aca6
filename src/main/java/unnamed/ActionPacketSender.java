/*
 * Builds and queues a command packet that carries one int code, next to static helpers used by the
 * script engine. Both senders create an ActionType.codeCommand packet with the game connection's
 * cipher, write the stored code, read through its multiplier, as one int and queue the packet.
 * sendGuarded does the same but rewraps any RuntimeException with a method label. The helpers run
 * a script with a lent context, read a player attribute and compute a tick rate.
 */
package unnamed;

public class ActionPacketSender implements CommandAction {
    final int code;

    @Override
    public void sendGuarded(int check) {
        try {
            OutgoingPacket packet = PacketBuilder.create(ActionType.codeCommand, client.gameConnection.cipher, (byte) 58);
            packet.buffer.putInt(code * -544154011, -2123767338);
            client.gameConnection.queuePacket(packet, -1903733573);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "sk.y(" + ')');
        }
    }

    @Override
    public void send() {
        OutgoingPacket packet = PacketBuilder.create(ActionType.codeCommand, client.gameConnection.cipher, (byte) 53);
        packet.buffer.putInt(code * -544154011, -2107333553);
        client.gameConnection.queuePacket(packet, -1903733573);
    }

    public static void runScript(PlayerData player, int scriptId, int argument, WidgetLayer layer, ScriptContext context, int check) {
        try {
            ScriptStack stack = ClientLoop.acquireBuffer(-1763468971);
            // The context is attached only around prepareScriptCall and set back to null once that
            // call returns, so the stack holds no context afterwards.
            stack.context = context;
            DefinitionCache2.prepareScriptCall(player, scriptId, argument, stack, -1709805956);
            stack.context = null;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "sk.m(" + ')');
        }
    }

    static final void scriptGetPlayerAttr(ScriptStack stack, byte check) {
        try {
            // Replaces the top int in place: the popped attribute index and the pushed result use
            // the same slot, so the stack depth is unchanged.
            int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Globals.localPlayer.attributes.get(index, (byte) 44);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "sk.aut(" + ')');
        }
    }

    public static final int nanosPerTick(int check) {
        try {
            // Integer division of one billion by the tick length as read through its multiplier,
            // e.g. 1,000,000,000 / 20,000,000 = 50. A zero length throws ArithmeticException,
            // which is wrapped like any other RuntimeException.
            return (int) (1000000000L / (-3345536400218740107L * Timing.tickLength));
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "sk.j(" + ')');
        }
    }

    /** Game ticks per second (nanosPerTick). */
    public static final int getRate(int check) {
        return nanosPerTick(check);
    }

    // code is stored multiplied by an encoding constant
    ActionPacketSender(int code) {
        try {
            this.code = code * -1880382611;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "sk.<init>(" + ')');
        }
    }
}
