/*
 * Reads an area update for one spawn from a Buffer: a slot, then optional origin and size fields
 * selected by a flags byte. Each perform method passes those values, the current cycle and 0 to
 * setArea on that spawn's actor. The four perform calls differ only in their last argument. The
 * file also draws registry entries over the map after pruning hit boxes.
 */
package unnamed;

public class SceneUpdateCommand extends RenderFlags {

    final int sizeX;
    final int originX;
    final int originY;
    final int slot;
    final int sizeY;
    public static int sharedValue;

    @Override
    public void performThird() {
        // The current cycle is sampled at perform time, not when the command was read.
        RenderConstants.spawns[slot * -622494311].getActor((byte) -26).setArea(originX * -1724984331, originY * 1230492095, -1905779499 * sizeX, -280051875 * sizeY, client.currentCycle, 0, 127886448);
    }

    SceneUpdateCommand(Buffer buffer) {
        super(buffer);
        try {
            slot = buffer.readUnsignedShort(-154884337) * 437421737;
            // The flags byte is read right after the slot, and it controls which of the optional
            // shorts that follow are present.
            int flags = buffer.readUnsignedByte(275397242);
            // bit 0: origin is present, bit 1: size is present
            if ((flags & 0x1) != 0) {
                originX = buffer.readUnsignedShort(-266868158) * -1326907299;
                originY = buffer.readUnsignedShort(2056325974) * -856613313;
            } else {
                // When the origin bit is clear, no bytes are read and both origin fields take
                // fixed values.
                originX = 1326907299;
                originY = 856613313;
            }
            if (0 != (flags & 0x2)) {
                sizeX = buffer.readUnsignedShort(1139333819) * 1657289853;
                sizeY = buffer.readUnsignedShort(-389950328) * -919827211;
            } else {
                // Likewise, a clear size bit leaves the buffer untouched and stores fixed sizes.
                sizeX = -1657289853;
                sizeY = 919827211;
            }
            if ((flags & 0x4) != 0) {
                // When bit 2 is set, two more unsigned shorts follow, and both are consumed from
                // the buffer here.
                int amount = buffer.readUnsignedShort(2000444982);
                int scaled = 255 * amount / buffer.readUnsignedShort(2075294943);
                if (amount > 0 && scaled < 1) {
                    int minimum = 1;
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ads.<init>(" + ')');
        }
    }

    @Override
    public void performSecond() {
        RenderConstants.spawns[slot * -622494311].getActor((byte) -106).setArea(originX * -1724984331, originY * 1230492095, -1905779499 * sizeX, -280051875 * sizeY, client.currentCycle, 0, 1425605167);
    }

    @Override
    public void performFirst(int padding) {
        try {
            // The only wrapped perform method; a bad slot or null actor is rethrown with this
            // method's tag.
            RenderConstants.spawns[slot * -622494311].getActor((byte) -27).setArea(originX * -1724984331, originY * 1230492095, -1905779499 * sizeX, -280051875 * sizeY, client.currentCycle, 0, 1682228165);
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ads.s(" + ')');
        }
    }

    @Override
    public void performFourth() {
        RenderConstants.spawns[slot * -622494311].getActor((byte) -109).setArea(originX * -1724984331, originY * 1230492095, -1905779499 * sizeX, -280051875 * sizeY, client.currentCycle, 0, 442645);
    }

    static void updateNearbyEntities(GraphicsContext context, EntryRegistry registry, int x, int y, byte padding) {
        try {
            // Hit boxes are pruned on every call, even when drawing is suppressed and the method
            // returns early.
            MapOverlay.hitBoxes.prune((byte) 2);
            if (FlagSet.suppressDraw) {
                return;
            }
            // Walks the registry from first() through next() until null. For each entry it loads
            // the definition by the entry's id.
            for (SceneEntity entry = (SceneEntity) registry.first(908376915); entry != null; entry = (SceneEntity) registry.next(1881462698)) {
                ObjectDefinition6 definition = FlagSet.definitionLoader.load(entry.id * -2104124841, (byte) 78);
                // An entry is drawn only when its definition is ready and it matches the x and y
                // position. Because && short-circuits, the position is not checked for definitions
                // that are not ready.
                if (CacheStore.isDefinitionReady(definition, 243298003) && DialogManager.matchesPosition(context, entry, definition, x, y, 664832507)) {
                    FontType.drawEntry(context, entry, definition, (byte) 68);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "ads.dd(" + ')');
        }
    }

    /** updateNearbyEntities under the name the map panel uses: draws the elements over the map. */
    static void drawOverlay(GraphicsContext context, EntryRegistry registry, int x, int y, int dummy) {
        updateNearbyEntities(context, registry, x, y, (byte) dummy);
    }
}
