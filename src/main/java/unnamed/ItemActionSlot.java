/*
 * Reads an item action from a Buffer and applies it to a tile object. The constructor reads a slot
 * index and an item reference. Each perform method looks up the TileSprite at that slot and passes
 * its position, size, tile definition category and id, flags, and the item reference to
 * WidgetOps.applyToObject. The four perform calls differ only in their final byte. The four
 * boolean checks all ask the shared sequence store whether the entry for itemRef is ready, so a
 * caller can poll one before performing.
 */
package unnamed;

public class ItemActionSlot extends RenderFlags {

    /**
     * Read from the buffer as a big smart; it keys the readiness lookups and is also the seventh
     * argument to applyToObject.
     */
    final int itemRef;
    final int slotIndex;

    @Override
    boolean isAvailable() {
        // The result depends only on itemRef and the store's state. The second lookup argument
        // varies between the four checks, while isReady always gets the same argument.
        return Actor.sequenceStore.lookup(itemRef * 1235413483, -1421330599).isReady(822499198);
    }

    @Override
    public void performFirst(int padding) {
        try {
            // A slot outside tileSprites, or a null sprite or tileDef, throws a RuntimeException,
            // which the catch rethrows through ExceptionWrapper tagged with this method.
            TileSprite sprite = ArchiveLoader.tileSprites[-1629724607 * slotIndex];
            // The eighth argument is always 0. Only the last byte separates this call from the
            // other three perform methods.
            WidgetOps.applyToObject(sprite.posX * 538517261, sprite.posY * -382767767, sprite.sizeZ * -303427063, -94692511 * sprite.tileDef.category, sprite.tileDef.id * -145363503, 566056153 * sprite.flags, 1235413483 * itemRef, 0, (byte) 62);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adu.s(" + ')');
        }
    }

    @Override
    boolean isBlocked(int padding) {
        try {
            return Actor.sequenceStore.lookup(itemRef * 1235413483, 934285767).isReady(822499198);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adu.k(" + ')');
        }
    }

    @Override
    public void performSecond() {
        TileSprite sprite = ArchiveLoader.tileSprites[-1629724607 * slotIndex];
        WidgetOps.applyToObject(sprite.posX * 538517261, sprite.posY * -382767767, sprite.sizeZ * -303427063, -94692511 * sprite.tileDef.category, sprite.tileDef.id * -145363503, 566056153 * sprite.flags, 1235413483 * itemRef, 0, (byte) 32);
    }

    @Override
    boolean isVisible() {
        return Actor.sequenceStore.lookup(itemRef * 1235413483, -1692240153).isReady(822499198);
    }

    @Override
    public void performFourth() {
        TileSprite sprite = ArchiveLoader.tileSprites[-1629724607 * slotIndex];
        WidgetOps.applyToObject(sprite.posX * 538517261, sprite.posY * -382767767, sprite.sizeZ * -303427063, -94692511 * sprite.tileDef.category, sprite.tileDef.id * -145363503, 566056153 * sprite.flags, 1235413483 * itemRef, 0, (byte) 94);
    }

    ItemActionSlot(Buffer buffer) {
        // RenderFlags reads its part of the buffer first, so the slot short and the big smart must
        // follow it in that order.
        super(buffer);
        try {
            slotIndex = buffer.readUnsignedShort(-414336579) * 1649389505;
            itemRef = buffer.readBigSmart((byte) -103) * -329189693;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adu.<init>(" + ')');
        }
    }

    @Override
    boolean isEnabled() {
        return Actor.sequenceStore.lookup(itemRef * 1235413483, 1387356187).isReady(822499198);
    }

    @Override
    public void performThird() {
        TileSprite sprite = ArchiveLoader.tileSprites[-1629724607 * slotIndex];
        WidgetOps.applyToObject(sprite.posX * 538517261, sprite.posY * -382767767, sprite.sizeZ * -303427063, -94692511 * sprite.tileDef.category, sprite.tileDef.id * -145363503, 566056153 * sprite.flags, 1235413483 * itemRef, 0, (byte) 86);
    }

    static final void sendAccountFlag(boolean flag, int padding) {
        try {
            // Sends the root interface id, the display width and the screen height to the session
            // manager, together with the given flag.
            SessionManager.invokeZoneAction(client.rootInterfaceId * -321158605, -685449975 * Display.width, 626229573 * ScreenMetrics.height, flag, (byte) 126);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "adu.kp(" + ')');
        }
    }

    /** The server's hide or show of a component by packed id; see ComponentVisibility.setHidden. */
    static void setHidden(int packedId, boolean hidden, int dummy) {
        ComponentVisibility.setHidden(packedId, hidden, dummy);
    }
}
