/*
 * Positions and transforms a view each time the layout calls in, and decodes zone updates from the
 * server. The four layout overrides share one sequence: get a horizontal and a vertical offset
 * from the layout's positioners, add the layout base, apply the transform around the view's
 * centre, then advance frameCounter by the SceneState offset. Because frameCounter is shared, each
 * call sees the value the previous call left behind. The static dispatchServerAction reads one
 * update from client.connection.inBuffer and branches on the opcode. Each branch reads its fields
 * in a fixed order, turns packed tile offsets into scene coordinates, checks the scene mode and
 * bounds, and then spawns projectiles, plays area sounds, edits ground-item piles or updates
 * locations; an unknown opcode is reported and logs the client out.
 */
package unnamed;

/**
 * Widget whose view is repositioned on every update and transformed by an
 * advancing counter.
 */
public class SpellEffect extends ViewportTracker {

    /** Counter advanced by the layout's offset on every update. */
    int frameCounter;

    /**
     * The horizontal offset depends on the view width and the client width; the vertical offset
     * depends on the view height and the client height. The transform centre is half the view size
     * plus those offsets, so a 100-wide view with an x offset of 20 is centred at 70. A layout
     * that is not a SceneState makes the cast on the last line throw ClassCastException.
     */
    @Override
    public void applyLayout(boolean flag) {
        int x = layout.positioner.computeOffset(
                view.getWidth(), -236519795 * client.clientWidth, (short) 16771
        ) + 160278393 * layout.baseX;
        int y = layout.verticalPositioner.computeOffset(
                view.getHeight(), 1623403015 * client.clientHeight, 1735073110
        ) + -421356579 * layout.baseY;
        // The transform reads frameCounter before it is advanced below, so the first call after
        // construction uses a counter of 0.
        view.applyTransform(
                view.getWidth() / 2 + x, view.getHeight() / 2 + y, 4096, -383602125 * frameCounter
        );
        // The counter is advanced only after the transform, which moves the next call on by one
        // step. Int arithmetic wraps silently on overflow.
        frameCounter += 1335114541 * ((SceneState) layout).offset;
    }

    /**
     * Same steps as applyLayout, apart from the third argument to computeOffset; any
     * RuntimeException is rethrown wrapped with this method's tag.
     */
    @Override
    public void updateView(boolean flag, byte guard) {
        try {
            int x = layout.positioner.computeOffset(
                    view.getWidth(), -236519795 * client.clientWidth, (short) 2964
            ) + 160278393 * layout.baseX;
            int y = layout.verticalPositioner.computeOffset(
                    view.getHeight(), 1623403015 * client.clientHeight, -1361709190
            ) + -421356579 * layout.baseY;
            view.applyTransform(
                    view.getWidth() / 2 + x, view.getHeight() / 2 + y, 4096, -383602125 * frameCounter
            );
            frameCounter += 1335114541 * ((SceneState) layout).offset;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aef.s(" + ')');
        }
    }

    /**
     * Same positioning, transform and counter step as applyLayout, so a call to any one of these
     * overrides advances the shared counter.
     */
    @Override
    public void layoutView(boolean flag) {
        int x = layout.positioner.computeOffset(
                view.getWidth(), -236519795 * client.clientWidth, (short) 9495
        ) + 160278393 * layout.baseX;
        int y = layout.verticalPositioner.computeOffset(
                view.getHeight(), 1623403015 * client.clientHeight, -1768355703
        ) + -421356579 * layout.baseY;
        view.applyTransform(
                view.getWidth() / 2 + x, view.getHeight() / 2 + y, 4096, -383602125 * frameCounter
        );
        frameCounter += 1335114541 * ((SceneState) layout).offset;
    }

    /**
     * Same four steps again; calling it between the other overrides still moves frameCounter on
     * once per call.
     */
    @Override
    public void applyScaling(boolean flag) {
        int x = layout.positioner.computeOffset(
                view.getWidth(), -236519795 * client.clientWidth, (short) -13375
        ) + 160278393 * layout.baseX;
        int y = layout.verticalPositioner.computeOffset(
                view.getHeight(), 1623403015 * client.clientHeight, 1133713189
        ) + -421356579 * layout.baseY;
        view.applyTransform(
                view.getWidth() / 2 + x, view.getHeight() / 2 + y, 4096, -383602125 * frameCounter
        );
        frameCounter += 1335114541 * ((SceneState) layout).offset;
    }

    SpellEffect(ResourceCache2 cache, SceneState state) {
        super(cache, state);
        try {
            // Starting at zero makes the first transform's last argument 0, whatever the
            // multiplier.
            frameCounter = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "aef.<init>(" + ')');
        }
    }

    /**
     * Reads one zone update of the given kind from the incoming buffer and applies it.
     */
    static final void dispatchServerAction(ServerOpcode opcode, byte guard) {
        // Every branch reads all of its fields before the scene-mode check and before any return,
        // so the buffer position stays aligned with the next update even when this one is dropped.
        try {
            BitBuffer buffer = client.connection.inBuffer;
            // The first byte packs two 4-bit offsets: 0x3A gives an x offset of 3 and a y offset
            // of 10. Both are added to the zone base.
            if (ServerOpcode.PROJECTILE_WIDE == opcode) {
                int packed = buffer.readUByte(275397242);
                int startX = EntryTable.loadCounter * -922915142 + (packed >> 4 & 15);
                int startY = Constants2.zoneY * -160291894 + (packed & 15);
                int flags = buffer.readUByte(275397242);
                boolean firstFlag = (flags & 1) != 0;
                boolean signedStart = 0 != (flags & 2);
                // Bit 0 of the flags byte becomes firstFlag. Bit 1 switches on both the signed
                // start height and flagValue. With flags 11, firstFlag and signedStart are both
                // true and flagValue is 11 >> 2 = 2; without bit 1, flagValue is -1.
                int flagValue = signedStart ? flags >> 2 : -1;
                int endX = buffer.readByteOffset((byte) 8) + startX;
                int endY = buffer.readByteOffset((byte) 8) + startY;
                int source = buffer.readShortA((byte) -118);
                int target = buffer.readShortA((byte) -2);
                int graphicId = buffer.readUShort(-259411168);
                int byteValue = buffer.readUByte(275397242);
                int startHeight;
                // With the signed form, a byte of 200 becomes -56; otherwise it is multiplied by 4
                // to give 800.
                if (signedStart) {
                    startHeight = (byte) byteValue;
                } else {
                    startHeight = 4 * byteValue;

                }

                byteValue = buffer.readUByte(275397242);
                int endHeight = byteValue * 4;
                int startDelay = buffer.readUShort(-408310705);
                int endDelay = buffer.readUShort(618383645);
                byteValue = buffer.readUByte(275397242);
                int distance = buffer.readUShort(89215208);
                // 255 is read as -1.
                if (255 == byteValue) {
                    byteValue = -1;
                }

                int extra = buffer.readShortA((byte) -98);
                // The whole update has already been consumed, so returning here skips only its
                // effect.
                if (client.scene.getMode(-2065514697) == SettingHolderC.DISABLED) {
                    return;
                }

                // In this branch the start and end are checked against twice the scene size, not
                // the scene size. A graphic id of 65535 is rejected here rather than mapped to -1.
                if (startX >= 0 && startY >= 0 && startX < client.scene.getSizeX(775294334) * 2 && startY < 2 * client.scene.getSizeY(-1458845287) && endX >= 0 && endY >= 0 && endX < client.scene.getSizeX(1920655410) * 2 && endY < 2 * client.scene.getSizeY(-2043982519) && graphicId != 65535) {
                    // The heights and distance are shifted left by 2 once more, so an unsigned
                    // start byte of 200 reaches the spawn as 3200. The coordinates are multiplied
                    // by 256.
                    ProjectileFactory.spawn(graphicId, source, target, flagValue, startHeight << 2, endHeight << 2, startX * 256, startY * 256, endX * 256, endY * 256, startDelay, endDelay, byteValue, distance << 2, firstFlag, extra, (byte) -88);
                }

                return;
            }

            // Bit 7 of the first byte is the flag, bits 3–5 the x offset and bits 0–2 the y
            // offset. For 157 the flag is set, x is 3 and y is 5.
            if (ServerOpcode.PROJECTILE == opcode) {
                int packed = buffer.readUByte(275397242);
                boolean flag = 0 != (packed & 128);
                int startX = EntryTable.loadCounter * -461457571 + (packed >> 3 & 7);
                int startY = 2067337701 * Constants2.zoneY + (packed & 7);
                int endX = startX + buffer.readByteOffset((byte) 8);
                int endY = startY + buffer.readByteOffset((byte) 8);
                int source = buffer.readShortA((byte) -116);
                int graphicId = buffer.readUShort(-420297632);
                // Both height bytes are multiplied by 4 here and shifted by 2 again further down,
                // so each height byte is scaled by 16 in all.
                int startHeight = 4 * buffer.readUByte(275397242);
                int endHeight = 4 * buffer.readUByte(275397242);
                int startDelay = buffer.readUShort(1015426310);
                int endDelay = buffer.readUShort(839467741);
                int slope = buffer.readUByte(275397242);
                int distance = buffer.readUShort(-58839625);
                int target = buffer.readShortA((byte) -93);
                // 255 is read as -1.
                if (slope == 255) {
                    slope = -1;
                }

                if (client.scene.getMode(-2075796700) == SettingHolderC.DISABLED) {
                    return;
                }

                if (startX >= 0 && startY >= 0 && startX < client.scene.getSizeX(785555980) && startY < client.scene.getSizeY(-1889146880) && endX >= 0 && endY >= 0 && endX < client.scene.getSizeX(1019567311) && endY < client.scene.getSizeY(-2126657935) && graphicId != 65535) {
                    // Each tile becomes the centre of a 512-unit square, so tile 3 maps to 1792.
                    int localStartX = 256 + 512 * startX;
                    int localStartY = 256 + startY * 512;
                    int localEndX = 256 + endX * 512;
                    int localEndY = 256 + 512 * endY;
                    int scaledStartHeight = startHeight << 2;
                    int scaledEndHeight = endHeight << 2;
                    // The start and end times are absolute: client.loopCycle plus each delay.
                    SceneProjectile projectile = new SceneProjectile(client.scene.getRenderer(131653924), graphicId, 1733902787 * MapEntryOp.jumpPos, MapEntryOp.jumpPos * 1733902787, localStartX, localStartY, scaledStartHeight, client.loopCycle + startDelay, client.loopCycle + endDelay, slope, distance << 2, 0, source, scaledEndHeight, flag, -1, target);
                    // The end height is the terrain height at the end point minus the scaled end
                    // height, so a larger value gives a lower number.
                    projectile.moveTo(localEndX, localEndY, Terrain.getHeight(localEndX, localEndY, MapEntryOp.jumpPos * 1733902787, (byte) -2) - scaledEndHeight, client.loopCycle + startDelay, 1191913386);
                    // The projectile is queued only when both ends are inside the scene and the
                    // graphic id is not 65535.
                    client.projectiles.add(new CacheNode(projectile), (byte) 0);
                }

                return;
            }

            // The packed byte holds a 3-bit x offset in bits 4–6 and a 3-bit y offset in bits 0–2;
            // bit 7 is ignored.
            if (ServerOpcode.AREA_SOUND_EXT == opcode) {
                int packed = buffer.readUByte(275397242);
                int tileX = (packed >> 4 & 7) + -461457571 * EntryTable.loadCounter;
                int tileY = 2067337701 * Constants2.zoneY + (packed & 7);
                int soundId = buffer.readUShort(447437779);
                if (soundId == 65535) {
                    soundId = -1;
                }

                // The high nibble is the radius, from 0 to 15. Only the low 3 bits give the sound
                // type; bit 3 is dropped.
                packed = buffer.readUByte(275397242);
                int radius = packed >> 4 & 15;
                int soundType = packed & 7;
                int volume = buffer.readUByte(275397242);
                int loops = buffer.readUByte(275397242);
                int delay = buffer.readUShort(1133020381);
                // alternate is 1 only when the byte is exactly 1, and it chooses TYPE_NINE over
                // TYPE_THREE for the mask.
                int alternate = buffer.readUByte(275397242) == 1 ? 1 : 0;
                if (client.scene.getMode(304414863) == SettingHolderC.DISABLED) {
                    return;
                }

                if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1289214832) && tileY < client.scene.getSizeY(-1779682915)) {
                    int range = radius + 1;
                    // The local player's first path entry must lie in a square of radius+1 tiles
                    // around the sound. With radius 2 at tile (10,10), x and y from 7 to 13 pass.
                    if (Globals.localPlayer.pathX[0] >= tileX - range && Globals.localPlayer.pathX[0] <= tileX + range && Globals.localPlayer.pathY[0] >= tileY - range && Globals.localPlayer.pathY[0] <= tileY + range) {
                        // The position is the tile times 512, with no +256 centring, unlike the
                        // projectile branch.
                        Bounds position = new Bounds(tileX << 9, 0.0F, tileY << 9);
                        int plane = 1733902787 * MapEntryOp.jumpPos;
                        int mask = alternate != 0 ? ComponentType.TYPE_NINE.getId(942282457) : ComponentType.TYPE_THREE.getId(615650444);

                        // The radius is converted to the same 512-per-tile scale as the position.
                        Services.videoDriver.playAt(ModelRef.WORLD, soundId, soundType, loops, mask, EventFlags.TYPE_DEFAULT, 0.0F, radius << 9, position, plane, delay, volume, -1313073046);
                    }
                }

                return;
            }

            // Tile coordinates are relative to the scene. The absolute coordinates add the scene
            // base from getBase and are used only to build the pile key and to reinsert the entry.
            if (ServerOpcode.GROUND_ITEM_UPDATE == opcode) {
                int packed = buffer.readUByte(275397242);
                InterfaceUpdater offset = client.scene.getBase(1483129142);
                int tileY = Constants2.zoneY * 2067337701 + (7 & packed);
                int absoluteY = offset.tileY * 195346945 + tileY;
                int tileX = -461457571 * EntryTable.loadCounter + (packed >> 4 & 7);
                int absoluteX = tileX + offset.tileX * 1782707565;
                int itemId = buffer.readUShort(-465120973);
                int oldQuantity = buffer.readUShort(260260571);
                int newQuantity = buffer.readUShort(-198855380);
                // Without a groundItems table the update is consumed and ignored.
                if (client.groundItems != null) {
                    // The key packs the plane above bit 28, y in bits 14–27 and x in bits 0–13.
                    // For example, plane 1, y 3200 and x 3100 give 320867356. Coordinates of 16384
                    // or more would spill into the next field.
                    PanelWidgets pile = (PanelWidgets) client.groundItems.findNode(1733902787 * MapEntryOp.jumpPos << 28 | absoluteY << 14 | absoluteX);
                    if (null != pile) {
                        for (IndexedValue entry = (IndexedValue) pile.cache.first(-1806935525); null != entry; entry = (IndexedValue) pile.cache.next(177766781)) {
                            // An entry must match both the item id's low 15 bits and the old
                            // quantity; only the first such entry is changed.
                            if (entry.index * -1933387767 == (itemId & 32767) && oldQuantity == -688398815 * entry.priority) {
                                // The entry is unlinked before its quantity changes and is then
                                // reinserted through insertSortedEntry, which places it again by
                                // the new value.
                                entry.unlinkIfLinked((byte) -54);
                                entry.priority = newQuantity * 1034626529;
                                GroundItemList.insertSortedEntry(MapEntryOp.jumpPos * 1733902787, absoluteX, absoluteY, entry, 669968338);
                                break;
                            }
                        }

                        // The region is marked dirty whenever the pile exists and the tile is in
                        // the scene, even if no entry matched.
                        if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1953263896) && tileY < client.scene.getSizeY(-1382183034)) {
                            ImageElement.markRegionDirty(1733902787 * MapEntryOp.jumpPos, tileX, tileY, 997033467);
                        }

                        return;
                    }
                }

                return;
            }

            if (ServerOpcode.TILE_TEXT == opcode) {
                // This first byte is read only to move the buffer on; the second read supplies the
                // tile offsets.
                int packed = buffer.readUByte(275397242);
                packed = buffer.readUByte(275397242);
                int dx = packed >> 4 & 7;
                int dy = packed & 7;
                int tileX = dx + -461457571 * EntryTable.loadCounter;
                int tileY = 2067337701 * Constants2.zoneY + dy;
                int id = buffer.readUShort(1638695749);
                int extra = buffer.readUByte(275397242);
                int value = buffer.readInt(1305785547);
                String text = buffer.readString(-1377205580);
                if (client.scene.getMode(-1529972816) == SettingHolderC.DISABLED) {
                    return;
                }

                // No bounds check is made here; the tile goes to queueMessage exactly as decoded.
                ScriptCommands.queueMessage(1733902787 * MapEntryOp.jumpPos, tileX, tileY, extra, id, value, text, 1913959113);
                return;
            }

            // Same layout as the extended sound update but without the trailing alternate byte, so
            // the mask is always TYPE_THREE.
            if (ServerOpcode.AREA_SOUND == opcode) {
                int packed = buffer.readUByte(275397242);
                int tileX = EntryTable.loadCounter * -461457571 + (packed >> 4 & 7);
                int tileY = 2067337701 * Constants2.zoneY + (packed & 7);
                int soundId = buffer.readUShort(1404572439);
                if (soundId == 65535) {
                    soundId = -1;
                }

                packed = buffer.readUByte(275397242);
                int radius = packed >> 4 & 15;
                int soundType = packed & 7;
                int volume = buffer.readUByte(275397242);
                int loops = buffer.readUByte(275397242);
                int delay = buffer.readUShort(646463182);
                if (client.scene.getMode(-1025894460) == SettingHolderC.DISABLED) {
                    return;
                }

                if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(921118176) && tileY < client.scene.getSizeY(-2083243223)) {
                    int range = radius + 1;
                    if (Globals.localPlayer.pathX[0] >= tileX - range && Globals.localPlayer.pathX[0] <= tileX + range && Globals.localPlayer.pathY[0] >= tileY - range && Globals.localPlayer.pathY[0] <= tileY + range) {
                        Bounds position = new Bounds(tileX << 9, 0.0F, tileY << 9);
                        int plane = MapEntryOp.jumpPos * 1733902787;

                        Services.videoDriver.playAt(ModelRef.WORLD, soundId, soundType, loops, ComponentType.TYPE_THREE.getId(1753180024), EventFlags.TYPE_DEFAULT, 0.0F, radius << 9, position, plane, delay, volume, -1568624803);
                    }
                }

                return;
            }

            if (ServerOpcode.GROUND_ITEM_REMOVE == opcode) {
                // The item id comes before the packed tile byte here, and both use the B read
                // variants.
                int itemId = buffer.readUShortB(816476702);
                int packed = buffer.readUByteB((short) 452);
                InterfaceUpdater offset = client.scene.getBase(1483129142);
                int tileY = Constants2.zoneY * 2067337701 + (packed & 7);
                int absoluteY = tileY + offset.tileY * 195346945;
                int tileX = -461457571 * EntryTable.loadCounter + (packed >> 4 & 7);
                int absoluteX = tileX + offset.tileX * 1782707565;
                PanelWidgets pile = (PanelWidgets) client.groundItems.findNode(MapEntryOp.jumpPos * 1733902787 << 28 | absoluteY << 14 | absoluteX);
                if (pile != null) {
                    for (IndexedValue entry = (IndexedValue) pile.cache.first(-1240384310); null != entry; entry = (IndexedValue) pile.cache.next(460336331)) {
                        // The first entry whose id matches is removed, whatever its quantity.
                        if (entry.index * -1933387767 == (itemId & 32767)) {
                            entry.unlinkIfLinked((byte) -3);
                            break;
                        }
                    }

                    // A pile left with no entries is cleared.
                    if (pile.cache.isEmpty(-1511851508)) {
                        pile.clear((byte) -11);
                    }

                    if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(852073409) && tileY < client.scene.getSizeY(-1900605353)) {
                        ImageElement.markRegionDirty(1733902787 * MapEntryOp.jumpPos, tileX, tileY, 997033467);
                    }

                    return;
                }

                return;
            }

            if (ServerOpcode.GROUND_ITEM_ADD == opcode) {
                // The packed byte is read signed, but the masks keep each offset between 0 and 7:
                // -1 gives x 7 and y 7.
                int packed = buffer.readSByteB((byte) -82);
                InterfaceUpdater offset = client.scene.getBase(1483129142);
                int tileY = 2067337701 * Constants2.zoneY + (packed & 7);
                int absoluteY = tileY + offset.tileY * 195346945;
                int tileX = -461457571 * EntryTable.loadCounter + (packed >> 4 & 7);
                int absoluteX = tileX + offset.tileX * 1782707565;
                int quantity = buffer.readIntB(-452098244);
                int itemId = buffer.readUShortB(1488798060);
                boolean inBounds = tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1939424919) && tileY < client.scene.getSizeY(-2134035249);
                // Out-of-scene items are still stored when the mode is unrestricted, but only
                // in-scene tiles are marked dirty.
                if (inBounds || client.scene.getMode(-437257806).isUnrestricted((byte) 44)) {
                    GroundItemList.insertSortedEntry(MapEntryOp.jumpPos * 1733902787, absoluteX, absoluteY, new IndexedValue(itemId, quantity), -1146010042);
                    if (inBounds) {
                        ImageElement.markRegionDirty(1733902787 * MapEntryOp.jumpPos, tileX, tileY, 997033467);
                    }
                }

                return;
            }

            // This update has no scene-mode or bounds check; the object is looked up by id and
            // given the new state.
            if (ServerOpcode.OBJECT_STATE == opcode) {
                int objectId = buffer.readSmall((short) 255);
                int state = buffer.readUByte(275397242);
                client.scene.getObjects(721905473).get(objectId, (byte) -47).setState(state, (byte) 9);
                return;
            }

            if (ServerOpcode.GROUND_ITEM_ADD_PRIVATE == opcode) {
                int ownerId = buffer.readShortC((byte) -9);
                int quantity = buffer.readUShortB(1315106475);
                int itemId = buffer.readUShort(-341412836);
                int packed = buffer.readUByteB((short) 452);
                InterfaceUpdater offset = client.scene.getBase(1483129142);
                int tileY = (packed & 7) + Constants2.zoneY * 2067337701;
                int absoluteY = tileY + offset.tileY * 195346945;
                int tileX = -461457571 * EntryTable.loadCounter + (packed >> 4 & 7);
                int absoluteX = 1782707565 * offset.tileX + tileX;
                // The item is added only when the owner read from the buffer differs from the
                // local player index.
                if (ownerId != client.localPlayerIndex * 1018485129) {
                    boolean inBounds = tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1472274482) && tileY < client.scene.getSizeY(-1682459370);
                    if (inBounds || client.scene.getMode(-1262729942).isUnrestricted((byte) 13)) {
                        GroundItemList.insertSortedEntry(1733902787 * MapEntryOp.jumpPos, absoluteX, absoluteY, new IndexedValue(itemId, quantity), -386429128);
                        if (inBounds) {
                            ImageElement.markRegionDirty(MapEntryOp.jumpPos * 1733902787, tileX, tileY, 997033467);
                        }
                    }
                }

                return;
            }

            if (ServerOpcode.LOC_EVENT == opcode) {
                int value = buffer.readSByte((byte) 73);
                int id = buffer.readUShortC((short) -5248);
                int packed = buffer.readUByteB((short) 452);
                int tileX = -461457571 * EntryTable.loadCounter + (packed >> 4 & 7);
                int tileY = 2067337701 * Constants2.zoneY + (packed & 7);
                // The low 2 bits are the rotation and the rest is the type index into
                // client.locLayers. 43 gives type 10 and rotation 3.
                int typeAndRotation = buffer.readSByteB((byte) -59);
                int type = typeAndRotation >> 2;
                int rotation = typeAndRotation & 3;
                int layer = client.locLayers[type];
                if (client.scene.getMode(-348621425) == SettingHolderC.DISABLED) {
                    return;
                }

                // The tile is passed on without a bounds check.
                WidgetOps.sendTile(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, type, rotation, id, value, (byte) 4);
                return;
            }

            if (ServerOpcode.LOC_ADD_CUSTOM == opcode) {
                // The layer is looked up before REPLACED is swapped for REPLACEMENT, so a replaced
                // type keeps the original type's layer.
                int type = buffer.readUByte(275397242) >> 2;
                int layer = client.locLayers[type];
                int packed = buffer.readUByteB((short) 452);
                int tileX = EntryTable.loadCounter * -461457571 + (packed >> 4 & 7);
                int tileY = 2067337701 * Constants2.zoneY + (packed & 7);
                int id = buffer.readUShortC((short) -6869);
                int flags = buffer.readUByte(275397242);
                if (type == -145363503 * ConstantsHolder.REPLACED.id) {
                    type = ConstantsHolder.REPLACEMENT.id * -145363503;
                }

                // With bit 0 set, no override is attached. Otherwise bits 1, 2 and 3 each add an
                // array of model ids, recolours or retextures, and each array begins with a count
                // byte. The arrays are read in that order.
                if ((flags & 1) == 1) {
                    InteractionQueue.addInteraction(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, id, type, null, (short) 2821);
                } else {
                    int[] modelIds = null;
                    if (2 == (flags & 2)) {
                        int count = buffer.readUByte(275397242);
                        modelIds = new int[count];

                        for (int index = 0; index < count; ++index) {
                            modelIds[index] = buffer.readSmall((short) 255);
                        }
                    }

                    short[] recolors = null;
                    if (4 == (flags & 4)) {
                        int count = buffer.readUByte(275397242);
                        recolors = new short[count];

                        for (int index = 0; index < count; ++index) {
                            recolors[index] = (short) buffer.readUShort(1736224183);
                        }
                    }

                    short[] retextures = null;
                    if (8 == (flags & 8)) {
                        int count = buffer.readUByte(275397242);
                        retextures = new short[count];

                        for (int index = 0; index < count; ++index) {
                            retextures[index] = (short) buffer.readUShort(1551076003);
                        }
                    }

                    // The override is keyed from LocationSpawn.hashKey, which is advanced right
                    // after each use so the next custom spawn gets a new key.
                    InteractionQueue.addInteraction(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, id, type, new Interface(LocationSpawn.hashKey * 3077621596288978345L, modelIds, recolors, retextures), (short) 15621);
                    LocationSpawn.hashKey += -4790335108756085095L;
                }

                return;
            }

            if (ServerOpcode.TILE_GRAPHIC == opcode) {
                int packed = buffer.readUByte(275397242);
                int tileX = (packed >> 4 & 7) + -461457571 * EntryTable.loadCounter;
                int tileY = (packed & 7) + 2067337701 * Constants2.zoneY;
                int graphicId = buffer.readUShort(339961529);
                // 65535 is read as -1, which below means removing the graphic on that tile.
                if (graphicId == 65535) {
                    graphicId = -1;
                }

                int height = buffer.readUShort(714838117);
                int delay = buffer.readUShort(1730457498);
                int byteValue = buffer.readUByte(275397242);
                int extra = buffer.readShortA((byte) -8);
                if (client.scene.getMode(-587748301) == SettingHolderC.DISABLED) {
                    return;
                }

                if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1266044680) && tileY < client.scene.getSizeY(-1864487872)) {
                    if (-1 == graphicId) {
                        // Graphics are keyed by tileX << 16 | tileY, the same key that addNode
                        // uses below.
                        int key = tileX << 16 | tileY;
                        ItemCounter existing = (ItemCounter) client.tileGraphics.findNode(key);
                        if (null != existing) {
                            existing.source.unlink((byte) -51);
                            existing.clear((byte) 82);
                        }
                    } else {
                        // The graphic sits at the centre of the tile, in 512 units per tile.
                        int localX = tileX * 512 + 256;
                        int localY = tileY * 512 + 256;
                        int level = 1733902787 * MapEntryOp.jumpPos;
                        // Raise the drawing level by one when the tile is flagged by the scene
                        if (level < 3 && client.scene.getTileSettings((byte) -59).isBridge(tileX, tileY, 436650632)) {
                            ++level;
                        }

                        // The original plane is passed alongside the possibly raised level. The
                        // height is the terrain height minus the value read from the buffer.
                        AnimatedEntity entity = new AnimatedEntity(client.scene.getRenderer(-125265168), graphicId, delay, 1733902787 * MapEntryOp.jumpPos, level, localX, Terrain.getHeight(localX, localY, 1733902787 * MapEntryOp.jumpPos, (byte) -70) - height, localY, tileX, tileX, tileY, tileY, byteValue, false, extra);
                        client.tileGraphics.addNode(new ItemCounter(entity), tileX << 16 | tileY);
                    }
                }

                return;
            }

            if (ServerOpcode.LOC_REMOVE == opcode) {
                int packed = buffer.readSByte((byte) 105);
                int dx = packed >> 4 & 7;
                int dy = packed & 7;
                int tileX = dx + -461457571 * EntryTable.loadCounter;
                int tileY = 2067337701 * Constants2.zoneY + dy;
                int typeAndRotation = buffer.readSByte((byte) 112);
                int type = typeAndRotation >> 2;
                int rotation = typeAndRotation & 3;
                int layer = client.locLayers[type];
                // In unrestricted mode the bounds check is skipped. An id of -1 is passed to
                // LocationUpdater.update for a removal.
                if (client.scene.getMode(333743696).isUnrestricted((byte) 88)) {
                    LocationUpdater.update(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, -1, type, rotation, 570763964);
                } else if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(2140885762) && tileY < client.scene.getSizeY(-1877107689)) {
                    LocationUpdater.update(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, -1, type, rotation, 570763964);
                }

                return;
            }

            if (ServerOpcode.LOC_ADD == opcode) {
                int packed = buffer.readUByteB((short) 452);
                int dx = packed >> 4 & 7;
                int dy = packed & 7;
                int tileX = -461457571 * EntryTable.loadCounter + dx;
                int tileY = 2067337701 * Constants2.zoneY + dy;
                int id = buffer.readUShortC((short) -17788);
                int typeAndRotation = buffer.readSByte((byte) 69);
                int type = typeAndRotation >> 2;
                int rotation = typeAndRotation & 3;
                int layer = client.locLayers[type];
                // As with removal, in unrestricted mode the update is applied even to tiles
                // outside the scene size.
                if (client.scene.getMode(333989810).isUnrestricted((byte) 98)) {
                    LocationUpdater.update(MapEntryOp.jumpPos * 1733902787, tileX, tileY, layer, id, type, rotation, 1826177981);
                } else if (tileX >= 0 && tileY >= 0 && tileX < client.scene.getSizeX(1147670318) && tileY < client.scene.getSizeY(-1513118715)) {
                    LocationUpdater.update(1733902787 * MapEntryOp.jumpPos, tileX, tileY, layer, id, type, rotation, 1826177981);
                }

                return;
            }

            // An opcode with no branch is reported with its text, and the client is then logged
            // out.
            ReportUtil.reportClientError("" + opcode, new RuntimeException(), (byte) -6);
            MapUpdater.logout(false, -2046347183);
        } catch (RuntimeException e) {
            // Any RuntimeException from a branch is rethrown wrapped with this method's tag.
            throw ErrorWrapper.wrapException(e, "aef.ji(" + ')');
        }
    }
}
