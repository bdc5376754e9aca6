/*
 * Holds three shared instances built from 0, 1 and 2, finds them again by comparing an int with
 * each instance's id times a fixed multiplier, and hosts several unrelated static helpers. The
 * helpers work on the script stack, draw hint-arrow markers from client state, and build a socket
 * endpoint. Each method wraps any RuntimeException through ExceptionWrapper with a short tag
 * naming it. forId and forValue run the same three comparisons.
 */
package unnamed;

public class PointerMode {

    static final PointerMode ZERO = new PointerMode(0);
    static final PointerMode ONE = new PointerMode(1);
    static final PointerMode TWO = new PointerMode(2);

    int id;

    PointerMode(int value) {
        try {
            // The stored id is the given value times a fixed constant, not the value itself;
            // readers such as forId multiply id by a different constant before comparing, so any
            // new reader must do the same.
            this.id = -2074036257 * value;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "he.<init>(" + ')');
        }
    }

    static PointerMode forId(int value) {
        // Tests the instances in order ZERO, ONE, TWO and returns the first match; a value
        // matching none of them yields null, so callers must handle null.
        if (-790772705 * ZERO.id == value) {
            return ZERO;
        } else if (value == -790772705 * ONE.id) {
            return ONE;
        } else if (-790772705 * TWO.id == value) {
            return TWO;
        }
        return null;
    }

    static PointerMode forValue(int value) {
        if (-790772705 * ZERO.id == value) {
            return ZERO;
        } else if (value == -790772705 * ONE.id) {
            return ONE;
        } else if (-790772705 * TWO.id == value) {
            return TWO;
        }
        return null;
    }

    static void execCheckSetting(ScriptStack current, int dummy) {
        try {
            // Uses the two topmost int stack slots: the lower one selects an entry from the table,
            // the upper one is passed to that entry's setting check, and the 1 or 0 result
            // overwrites the lower slot.
            current.intStack[(current.stackPtr * -638249911) - 2] = IndexRange.entryTable.lookup(current.intStack[(-638249911 * current.stackPtr) - 2],
                            (byte) 2).checkSetting(ObjectNodePool.cacheRef, current.intStack[(-638249911 * current.stackPtr) - 1], -902606998)
                            ? 1 : 0;

            // Moving the pointer down by the one-slot step leaves the result on top, so this op
            // consumes two values and pushes one.
            current.stackPtr -= 213589497;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "he.e(" + ')');
        }
    }

    /**
     * Draws the markers of type 2 and, while flashing, their sprite at the marker offset.
     * @param originX  transformed scene origin x
     * @param originY  transformed scene origin y
     */
    static final void drawMarkers(int originX, int originY, int unused0, int unused1, int unused3, int unused4, byte unused5) {
        try {
            CollisionResolver[] markers = client.hintArrows;

            // Null array entries are skipped, so the array may hold gaps.
            for (int index = 0; index < markers.length; index++) {
                CollisionResolver marker = markers[index];

                // Only markers whose decoded type is 2 are drawn.
                if (null != marker && marker.type * -1108051309 == 2) {
                    // Runs for every type-2 marker, whatever the flash state, using the marker's
                    // plane, offsets and height with a zero argument and both flags false.
                    Registry2.drawMarkerAt(144359513 * marker.plane, 1096453329 * marker.offsetX,
                            177199567 * marker.offsetY, 0, -1301068150 * marker.height, false, false,
                            (short) -31893);

                    // 20-tick flash rate
                    if (client.markerOffsets[0] > -1.0F && client.cycleCounter % 20 < 10) {
                        // The sprite is placed 12 left and 28 up from the origin plus the stored
                        // offsets; the float sum is truncated to int.
                        Config.sprites[marker.sprite * 1674331701].draw((int) (originX + client.markerOffsets[0] - 12.0F),
                                (int) (originY + client.markerOffsets[1] - 28.0F));
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "he.je(" + ')');
        }
    }

    public static SocketEndpoint newLabel(String host, int port, int dummy) {
        try {
            // A new endpoint is built on each call; port is stored times a constant, so the field
            // does not hold the raw port number.
            SocketEndpoint endpoint = new DefaultSocketEndpoint();
            endpoint.host = host;
            endpoint.port = port * 1245340201;

            return endpoint;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception, "he.y(" + ')');
        }
    }
}
