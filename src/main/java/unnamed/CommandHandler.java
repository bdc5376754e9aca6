package unnamed;

public class CommandHandler implements FrameHandler {
    final EventHelper owner;

    CommandHandler(EventHelper ownerRef) {
        try {
            this.owner = ownerRef;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "ff.<init>(" + ')');
        }
    }

    @Override
    public void apply(Widget target, byte unused) {
        try {
            target.close(-1605588637);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "ff.y(" + ')');
        }
    }

    @Override
    public void applyDefault(Widget target) {
        target.close(-1580875764);
    }

    /** A console command a script op hands over, as DefaultPanelLayout.invokeString runs it. */
    static void handle(String command, boolean fromScript, int dummy) {
        DefaultPanelLayout.invokeString(command, fromScript, dummy);
    }

    /**
     * Pops a string and sends it in a NAME_REQUEST packet over the client connection.
     */
    static final void sendNameRequest(ScriptStack ctx, int unused) {
        try {
            // The length byte is the string length plus one for the terminator, and it must fit in
            // a byte.
            String name = (String) ctx.objStack[(ctx.localPtr -= -169353371) * -1728759187];
            OutgoingPacket pkt = PacketBuilder.build(ActionType.NAME_REQUEST, client.connection.cipher, (byte) 53);
            pkt.buffer.writeByte(name.length() + 1, 1721035035);
            pkt.buffer.writeString(name, (byte) 69);
            client.connection.send(pkt, -1903733573);
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "ff.tk(" + ')');
        }
    }

    /**
     * Returns false if name1 or name2 is null. If either of them starts with "#",
     * compares name1 with name2; otherwise compares raw1 with raw2.
     */
    public static final boolean namesMatch(String name1, String raw1, String name2, String raw2, int unused) {
        try {
            if (null != name1 && name2 != null) {
                // A leading "#" on either name switches the comparison to the display names. raw1
                // must be non-null when neither name starts with "#".
                if (!name1.startsWith("#") && !name2.startsWith("#")) {
                    return raw1.equals(raw2);
                } else {
                    return name1.equals(name2);
                }
            }
            return false;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "ff.y(" + ')');
        }
    }

    /**
     * Pushes the id of Worlds.current onto the int stack.
     */
    static final void opGetBuildVersion(ScriptStack frame, byte unused) {
        try {
            frame.intStack[(frame.stackPtr += 213589497) * -638249911 - 1] = Worlds.current.id * 1318842943;
        } catch (RuntimeException exception) {
            throw ExceptionWrapper.wrap(exception, "ff.vh(" + ')');
        }
    }

}
