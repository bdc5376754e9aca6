/*
 * Holds a change record that writes one item into a widget at an index, plus static helpers: a
 * keyboard reset, script-stack ops and a scene query for the largest actor on a tile. The
 * constructor reads an unsigned-short index, then an unsigned-byte value. apply and applyDefault
 * pass both to Widget.putItem and then fetch the item just written. findLargestActor walks the
 * tile's object list in the client scene and measures each actor's footprint in tile units.
 */
package unnamed;

public class TileOp implements FrameHandler {

    final int stride;

    final int index;

    final EventHelper owner;

    TileOp(final EventHelper owner, final Buffer buffer) {
        try {
            this.owner = owner;
            // The index comes first, then a one-byte value in 0 to 255; both are kept multiplied
            // and are restored by 659463055 and -557591993 in apply.
            index = buffer.readUnsignedShort(1500782041) * -184933521;
            stride = buffer.readUnsignedByte(275397242) * -757844105;
        } catch (RuntimeException runtimeexception_52_) {
            throw ExceptionWrapper.wrapException(runtimeexception_52_,
                    ("fk.<init>(" + ')'));
        }
    }

    @Override
    public void apply(final Widget widget, final byte ignored) {
        try {
            widget.putItem(index * 659463055, stride * -557591993, 302707584);
            // The item is fetched right after putItem; if that yields null, getSeed throws and the
            // failure is wrapped.
            widget.getItem(659463055 * index, (byte) -80).getSeed((byte) -36);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper
                    .wrapException(runtimeexception, ("fk.y(" + ')'));
        }
    }

    @Override
    public void applyDefault(final Widget widget) {
        widget.putItem(index * 659463055, stride * -557591993, 602542318);
        widget.getItem(659463055 * index, (byte) -62).getSeed((byte) -12);
    }

    static void resetInputHandler(final int ignored) {
        try {
            KeyHandler.keyboard.reset(-691686093);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper
                    .wrapException(runtimeexception, ("fk.y(" + ')'));
        }
    }

    static final void setStringFromStackFlagged(final Component component,
            final ComponentSpec ignored, final ScriptStack frame,
            final int ignored2) {
        try {
            frame.localPtr -= -169353371;
            String string = ((String) frame.objStack[-1728759187
                    * frame.localPtr]);

            // When ElementQueue.readIntArray accepts the string, its last character is dropped
            // before the argument array is built; for example, "abc" becomes "ab".
            if (ElementQueue.readIntArray(string, frame, 909079923) != null) {
                string = (string.substring(0, string.length() - 1));
            }

            // The component's fourthSpareScript is replaced by the built array, and parsed is set
            // only after that assignment succeeds.
            component.fourthSpareScript = GameConstants.buildArgumentArray(string, frame, 103852553);
            component.parsed = true;
        } catch (RuntimeException runtimeexception_54_) {
            throw ExceptionWrapper.wrapException(runtimeexception_54_,
                    ("fk.nh(" + ')'));
        }
    }

    static final void checkNonNegativeOp(final ScriptStack frame,
            final byte ignored) {
        try {
            frame.stackPtr -= 213589497;
            int value = (frame.intStack[frame.stackPtr * -638249911]);
            // A negative result aborts the op with a RuntimeException, which is wrapped, and
            // nothing is pushed; otherwise the result goes into the popped slot.
            int result = (RegionWriter.settingState(value, (byte) 8));

            if (result < 0) {
                throw new RuntimeException();
            }

            frame.stackPtr += 213589497;
            frame.intStack[-638249911 * frame.stackPtr - 1] = (result);
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception,
                    ("fk.aia(" + ')'));
        }
    }

    // Returns the actor on the tile whose footprint covers the largest area from the tile onwards.
    static Actor findLargestActor(final int plane, final int tileX,
            final int tileY, final int ignored) {
        try {
            // Indexes the scene's tile grid by plane, x and y; an empty tile returns null.
            TileData tile = (client.scene.getScene(1347822384).sceneTiles[plane][tileX][tileY]);

            if (null == tile) {
                return null;
            }

            Actor largest = null;
            int largestArea = -1;

            for (ObjectNodePool node = tile.state; node != null; node = node.next) {
                SceneObject renderable = node.value;

                if (renderable instanceof Actor) {
                    Actor actor = (Actor) renderable;

                    int radius = actor.getRadius((byte) 1);
                    // Half-width of the footprint in scene units: radius 1 gives 252, radius 2
                    // gives 508.
                    int size = 256 * (radius - 1) + 252;

                    Bounds bounds = actor.getTransform().position;
                    // The shift applies after the subtraction, so each bound becomes a tile index
                    // at 512 units per tile. For example, x 1280 with size 252 gives start (1028
                    // >> 9) = 2 and end (1532 >> 9) = 2.
                    int startX = (int) bounds.x - size >> 9;
                    int startY = (int) bounds.z - size >> 9;
                    int endX = (int) bounds.x + size >> 9;
                    int endY = size + (int) bounds.z >> 9;

                    // Only actors whose footprint covers the queried tile are counted.
                    if (startX <= tileX && startY <= tileY
                            && endX >= tileX && endY >= tileY) {
                        // Counts tiles from the queried tile to the far corner, inclusive, so a
                        // footprint covering only that tile gives 1.
                        int area = (endY + 1 - tileY) * (endX + 1 - tileX);

                        // The strict comparison keeps the first actor found when areas tie.
                        if (area > largestArea) {
                            largestArea = area;
                            largest = actor;
                        }
                    }
                }
            }

            return largest;
        } catch (RuntimeException runtimeexception) {
            throw ExceptionWrapper.wrapException(runtimeexception,
                    ("fk.jp(" + ')'));
        }
    }
}
