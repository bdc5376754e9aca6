/*
 * Walks a three-level tile grid and calls setIndex on every Loadable slot and scene object it
 * finds. It also sends a pair of configuration packets at most once, using a flag shared by five
 * send methods. Whichever send method runs first writes its config's primary value with its own
 * opcode byte and adds the secondary value when one is present. It then sets the flag, so every
 * later call to any of the five returns at once. writeMinutesSinceEpoch pushes the adjusted clock,
 * in whole minutes, onto a script's int stack.
 */
package unnamed;

public class ClientPacketSender {

    /**
     * Shared by all five send methods, and nothing shown resets it to false. So only the first
     * send call of the run ever writes packets, whichever one it is.
     */
    static boolean sentInitial = false;

    /**
     * Visits every tile level by level. The inner bounds come from each row's own length, so rows
     * of uneven length are handled. Only null tiles are skipped; a null level or row would throw.
     */
    static void resetTileEntities(TileData[][][] data) {
        for (int z = 0; z < data.length; z++) {
            TileData[][] column = data[z];
            for (int x = 0; x < column.length; x++) {
                for (int y = 0; y < column[x].length; y++) {
                    TileData tile = column[x][y];
                    if (tile == null) {
                        continue;
                    }

                    // Each slot is tested separately with instanceof, so a null or non-Loadable
                    // slot is passed over without error and the remaining slots are still
                    // processed.
                    if (tile.skin instanceof Loadable) {
                        ((Loadable) tile.skin).setIndex(1677426438);
                    }
                    if (tile.texture instanceof Loadable) {
                        ((Loadable) tile.texture).setIndex(-1482472592);
                    }
                    if (tile.sprite instanceof Loadable) {
                        ((Loadable) tile.sprite).setIndex(1519986244);
                    }
                    if (tile.model instanceof Loadable) {
                        ((Loadable) tile.model).setIndex(1626306934);
                    }
                    if (tile.animation instanceof Loadable) {
                        ((Loadable) tile.animation).setIndex(523049983);
                    }

                    // Follows next links until null, so a tile whose state is null runs the body
                    // zero times. Non-Loadable nodes are passed over and the walk continues.
                    for (ObjectNodePool pool = tile.state; pool != null; pool = pool.next) {
                        SceneObject sceneObject = pool.value;
                        if (sceneObject instanceof Loadable) {
                            ((Loadable) sceneObject).setIndex(286198623);
                        }
                    }
                }
            }
        }
    }

    public static void sendInitialMenuPacket() {
        if (sentInitial) {
            return;
        }
        PacketWriter4.writePacket(client.configs.get(339146117).primary, (byte) 3);
        // The secondary packet is optional: the flag below is set either way, so a missing
        // secondary is not retried by any later send call.
        if (client.configs.get(-828607741).secondary != null) {
            PacketWriter4.writePacket(client.configs.get(-2011865856).secondary, (byte) 24);
        }
        sentInitial = true;
    }

    public static void sendInventoryPacket() {
        if (sentInitial) {
            return;
        }

        PacketWriter4.writePacket(client.configs.get(-1004038453).primary, (byte) 66);

        if (client.configs.get(822491319).secondary != null) {
            PacketWriter4.writePacket(client.configs.get(1638343459).secondary, (byte) 74);
        }

        sentInitial = true;
    }

    public static void sendBankPacket() {
        if (sentInitial) {
            return;
        }

        PacketWriter4.writePacket(client.configs.get(1338695791).primary, (byte) 12);

        if (client.configs.get(1023134330).secondary != null) {
            PacketWriter4.writePacket(client.configs.get(1360726319).secondary, (byte) 101);
        }

        sentInitial = true;
    }

    public static void sendTradePacket() {
        if (sentInitial) {
            return;
        }

        PacketWriter4.writePacket(client.configs.get(1075251440).primary, (byte) 56);

        if (client.configs.get(936491087).secondary != null) {
            PacketWriter4.writePacket(client.configs.get(1558803930).secondary, (byte) 57);
        }

        sentInitial = true;
    }

    public static void sendReportPacket() {
        if (sentInitial) {
            return;
        }

        PacketWriter4.writePacket(client.configs.get(-1898162300).primary, (byte) 122);

        if (client.configs.get(-449143211).secondary != null) {
            PacketWriter4.writePacket(client.configs.get(357366265).secondary, (byte) 122);
        }

        sentInitial = true;
    }

    /**
     * Same traversal and skipping rules as resetTileEntities, differing only in the values passed
     * to setIndex.
     */
    static void clearTileEntities(TileData[][][] data) {
        for (int z = 0; z < data.length; z++) {
            TileData[][] column = data[z];
            for (int x = 0; x < column.length; x++) {
                for (int y = 0; y < column[x].length; y++) {
                    TileData tile = column[x][y];
                    if (tile == null) {
                        continue;
                    }

                    if (tile.skin instanceof Loadable) {
                        ((Loadable) tile.skin).setIndex(-1341390466);
                    }
                    if (tile.texture instanceof Loadable) {
                        ((Loadable) tile.texture).setIndex(-1704259691);
                    }
                    if (tile.sprite instanceof Loadable) {
                        ((Loadable) tile.sprite).setIndex(-1509546064);
                    }
                    if (tile.model instanceof Loadable) {
                        ((Loadable) tile.model).setIndex(560197513);
                    }
                    if (tile.animation instanceof Loadable) {
                        ((Loadable) tile.animation).setIndex(-923056080);
                    }

                    for (ObjectNodePool pool = tile.state; pool != null; pool = pool.next) {
                        SceneObject sceneObject = pool.value;
                        if (sceneObject instanceof Loadable) {
                            ((Loadable) sceneObject).setIndex(1747119944);
                        }
                    }
                }
            }
        }
    }

    // Not meant to be instantiated.
    ClientPacketSender() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorReporter.wrap(e, "ac.<init>(" + ")");
        }
    }

    /**
     * Pushes one int onto the script's int stack. The stack pointer is advanced first, then the
     * value is stored into the int stack at the position computed from that updated pointer.
     */
    static final void writeMinutesSinceEpoch(ScriptStack scriptState, short dummy) {
        try {
            long adjustedTime = Clock.currentTimeAdjusted((byte) -24);
            // Integer division truncates milliseconds to whole minutes, so 150000 ms gives 2. The
            // int cast keeps only the low 32 bits of the long quotient.
            scriptState.intStack[(scriptState.stackPtr += 213589497) * -638249911 - 1] = (int) (adjustedTime / 60000L);
        } catch (RuntimeException e) {
            // Any RuntimeException is wrapped by ErrorReporter together with a location string, so
            // callers receive the wrapper rather than the raw exception.
            throw ErrorReporter.wrap(e, "ac.aqy(" + ")");
        }
    }
}
