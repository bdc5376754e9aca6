package unnamed;

import java.util.List;

/**
 * Shared state for the 3D viewport and for building the hover menu from it. The anchor is the
 * view's top-left corner in screen pixels, and viewWidth and viewHeight are its size.
 * pendingTarget and matrix are the projection and view last handed to the graphics context.
 */
public class Constants {
    static int anchorX;
    static Matrix matrix;
    static int state;
    static int anchorY;
    static int viewHeight;
    static Matrix2 pendingTarget;
    static float[] pointBuffer;
    static int viewWidth;
    static final int EIGHT = 8;

    /**
     * Applies the stored camera and viewport to the context. It does nothing until pendingTarget
     * has been set.
     */
    static void applyViewport(GraphicsContext gc) {
        if (null == pendingTarget) {
            return;
        }
        gc.setProjection(pendingTarget);
        gc.setView(matrix);
        // setClip takes two corners (anchor, then anchor plus size), while setViewport below takes
        // the anchor and the size.
        gc.setClip(-1427583213 * anchorX, -1651792129 * anchorY, anchorX * -1427583213 + viewWidth * 1344824069, -1651792129 * anchorY + -413605255 * viewHeight);
        gc.setViewport(anchorX * -1427583213, -1651792129 * anchorY, 1344824069 * viewWidth, -413605255 * viewHeight);
    }

    static boolean isCheckPassed() {
        return DefinitionCache.checkEntry(StatTable.settings.entryId, -849115390);
    }

    static boolean isSoundReady(Sounds sounds) {
        return OrdinalValue.canInteract(sounds, null, (byte) 54);
    }

    static boolean isSoundReadyAlt(Sounds sounds) {
        return OrdinalValue.canInteract(sounds, null, (byte) 54);
    }

    static void resetEvent() {
        ModelCache.sharedFactory = new NetEvent(FontType.defaultEntry.getText(DefaultModel.language, -25515507), "", -596182349 * client.resetColor, 1006, -1, 0L, 0, 0, true, false, 0L, true);
    }

    /**
     * Adds menu entries for whatever lies under screen point (x, y): a walk or use-on tile first,
     * then every hovered entity. Negative coordinates or an unset camera add nothing.
     */
    static void processHoverAt(GraphicsContext gc, int x, int y) {
        if (x < 0 || y < 0 || null == Constants.pendingTarget) {
            return;
        }
        InterfaceUpdater iface = client.world.getBase(1483129142);
        Matrix2 matrix2 = gc.getScratchMatrix();
        ObjectDefinition5.prepare(gc, (byte) -17);
        matrix2.load(Constants.matrix);
        matrix2.multiply(Constants.pendingTarget);
        // The inverse of the combined view and projection maps clip-space points back into world
        // space for the cursor ray.
        matrix2.invert();
        // Cursor position relative to the viewport's top-left corner.
        int localX = x - Constants.anchorX * -1427583213;
        int localY = y - Constants.anchorY * -1651792129;
        if (client.world.getScene(133379362) != null) {
            // While a target is selected, a tile entry is added only if bit 0x40 of the target
            // mask is set. Without a selection, walk entries are added.
            if (!client.targetSelected || (RenderTaskLoop.targetMask * 1155936825 & 0x40) != 0) {
                int tileX = -1;
                int tileY = -1;
                // Maps pixels to the range -1..1. With a width of 800, localX 0 gives -1, localX
                // 400 gives 0 and localX 800 gives 1.
                float ndcX = localX * 2.0F / (1344824069 * viewWidth) - 1.0F;
                float ndcY = localY * 2.0F / (viewHeight * -413605255) - 1.0F;
                // Unproject the cursor onto the near and the far plane
                matrix2.transform(ndcX, ndcY, -1.0F, pointBuffer);
                // Divides by w (the perspective divide) to get world coordinates of the near
                // point.
                float nearX = pointBuffer[0] / pointBuffer[3];
                float nearY = pointBuffer[1] / pointBuffer[3];
                float nearZ = pointBuffer[2] / pointBuffer[3];
                matrix2.transform(ndcX, ndcY, 1.0F, pointBuffer);
                float farX = pointBuffer[0] / pointBuffer[3];
                float farY = pointBuffer[1] / pointBuffer[3];
                float farZ = pointBuffer[2] / pointBuffer[3];
                float hit = RayCaster.intersect(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -29492);
                // A hit of zero or less means the ray found no ground. tileX and tileY then stay
                // -1 and no tile entry is added.
                if (hit > 0.0F) {
                    float deltaX = farX - nearX;
                    float deltaZ = farZ - nearZ;
                    // hit is a fraction along the near-to-far segment, so the ground point is near
                    // + delta * hit.
                    int hitX = (int) (nearX + deltaX * hit);
                    int hitZ = (int) (deltaZ * hit + nearZ);
                    // The sum is shifted, not the offset alone. A tile is 512 units, and half a
                    // tile per extra size is added before dividing. Size 1 with hitX 1300 gives
                    // 1300 >> 9 = 2. Size 2 gives (1300 + 256) >> 9 = 3.
                    tileX = hitX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    tileY = hitZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    int level = ((Npc2) Globals.localPlayer).level;
                    if (level < 3 && (client.world.getTileData((byte) -17).tileFlags[1][hitX >> 9][hitZ >> 9] & 2) != 0) {
                        level++;
                    }
                }
                if (-1 != tileX && -1 != tileY) {
                    if (client.targetSelected && 0 != (RenderTaskLoop.targetMask * 1155936825 & 0x40)) {
                        if (null != ComponentLookup.find(783069049 * SelectionState.selectedComponent, 1714577121 * client.selectedChild, (byte) -94)) {
                            ColorTables.addEntry(client.targetVerb, " " + StringConstants.separator + " ", MessageLog.targetColor * -891488925, 59, -1, 0L, tileX, tileY, true, false, tileX << 32 | tileY, true, -78848179);
                        } else {
                            Selection.clear(-2031156591);
                        }
                    } else {
                        if (MenuSettings.showExtraEntry) {
                            ColorTables.addEntry(FontType.secondaryEntry.getText(DefaultModel.language, -25515507), "", -1, 60, -1, 0L, tileX, tileY, true, false, tileX << 32 | tileY, true, -252771054);
                        }
                        ColorTables.addEntry(OverlayHandler.moveText, "", -975250753 * client.moveColor, 23, -1, 0L, tileX, tileY, true, false, tileX << 32 | tileY, true, 1030541228);
                    }
                }
            }
            // Scans every hovered entity. An entity can be reached twice, through its own hit and
            // through a larger entity's footprint, so lastCycle is checked and set to add its
            // entries only once per cycle.
            EntityList list = client.world.getScene(-982784788).hovered;
            int hoverX = x;
            int hoverY = y;
            for (CollisionPool collision : (List<CollisionPool>) list.items) {
                // The skip applies when the entity is on another level and allLevels is off, or
                // when the cursor is outside its shape.
                if (!client.allLevels && ((RenderBatch) collision.target).level != ((Npc2) Globals.localPlayer).level || !collision.contains(gc, hoverX, hoverY, 624497887)) {
                    continue;
                }
                int offsetX = 0;
                int offsetY = 0;
                int entityTileX;
                int entityTileY;
                if (collision.target instanceof SceneObject) {
                    entityTileX = ((SceneObject) collision.target).tileX;
                    entityTileY = ((SceneObject) collision.target).tileY;
                } else {
                    BoundingBox position = collision.target.getTransform().position;
                    // World position to tile, at 512 units per tile.
                    entityTileX = (int) position.x >> 9;
                    entityTileY = (int) position.y >> 9;
                }
                if (collision.target instanceof Npc2) {
                    Npc2 player = (Npc2) collision.target;
                    int size = player.getSize((byte) 1);
                    BoundingBox position = player.getTransform().position;
                    // Entities standing entirely under this one get their menu entries too
                    if (0 == (size & 1) && 0 == ((int) position.x & 0x1ff) && 0 == ((int) position.y & 0x1ff) || 1 == (size & 1) && ((int) position.x & 0x1ff) == 256 && 256 == ((int) position.y & 0x1ff)) {
                        // Centre of the south-west tile of the footprint. Size 3 at x = 1280 gives
                        // minX = 1280 - 512 = 768.
                        int minX = (int) position.x - (player.getSize((byte) 1) - 1 << 8);
                        int minY = (int) position.y - (player.getSize((byte) 1) - 1 << 8);
                        for (int npcIndex = 0; npcIndex < client.npcCount * 988537103; npcIndex++) {
                            CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[npcIndex]);
                            if (null != node) {
                                Npc npc = (Npc) node.value;
                                if (client.cycle != 1818196209 * npc.lastCycle && npc.interactable) {
                                    BoundingBox npcPosition = npc.getTransform().position;
                                    int npcX = (int) npcPosition.x - (385169769 * npc.definition.size - 1 << 8);
                                    int npcY = (int) npcPosition.y - (npc.definition.size * 385169769 - 1 << 8);
                                    // The other entity must start inside the footprint and fit
                                    // within the tiles remaining from its start. With a size-3
                                    // footprint, a size-2 npc one tile in passes (2 <= 3 - 1), but
                                    // a size-2 npc two tiles in fails.
                                    if (npcX >= minX && 385169769 * npc.definition.size <= player.getSize((byte) 1) - (npcX - minX >> 9) && npcY >= minY && 385169769 * npc.definition.size <= player.getSize((byte) 1) - (npcY - minY >> 9)) {
                                        MenuOps.addNpcEntries(npc, ((RenderBatch) collision.target).level != ((Npc2) Globals.localPlayer).level, 2096876126);
                                        npc.lastCycle = 477657105 * client.cycle;
                                    }
                                }
                            }
                        }
                        int playerCount = -2014134379 * EntitySyncManager.playerCount;
                        int[] playerIndices = EntitySyncManager.playerIndices;
                        for (int playerIndex = 0; playerIndex < playerCount; playerIndex++) {
                            Npc2 other = client.players[playerIndices[playerIndex]];
                            // The hovered player itself is left out here and gets its own entries
                            // below.
                            if (null != other && 1818196209 * other.lastCycle != client.cycle && other != player && other.interactable) {
                                BoundingBox otherPosition = other.getTransform().position;
                                int otherX = (int) otherPosition.x - (other.getSize((byte) 1) - 1 << 8);
                                int otherY = (int) otherPosition.y - (other.getSize((byte) 1) - 1 << 8);
                                if (otherX >= minX && other.getSize((byte) 1) <= player.getSize((byte) 1) - (otherX - minX >> 9) && otherY >= minY && other.getSize((byte) 1) <= player.getSize((byte) 1) - (otherY - minY >> 9)) {
                                    MenuEntry.addPlayerEntries(other, ((Npc2) Globals.localPlayer).level != ((RenderBatch) collision.target).level, (byte) -106);
                                    other.lastCycle = client.cycle * 477657105;
                                }
                            }
                        }
                    }
                    // Already handled this cycle, for example through another entity's footprint.
                    if (client.cycle == 1818196209 * player.lastCycle) {
                        continue;
                    }
                    MenuEntry.addPlayerEntries(player, ((RenderBatch) collision.target).level != ((Npc2) Globals.localPlayer).level, (byte) -59);
                    player.lastCycle = client.cycle * 477657105;
                }
                if (collision.target instanceof Npc) {
                    Npc p = (Npc) collision.target;
                    if (null != p.definition) {
                        BoundingBox position = p.getTransform().position;
                        if (0 == (385169769 * p.definition.size & 1) && 0 == ((int) position.x & 0x1ff) && 0 == ((int) position.y & 0x1ff) || (p.definition.size * 385169769 & 1) == 1 && 256 == ((int) position.x & 0x1ff) && ((int) position.y & 0x1ff) == 256) {
                            int minX = (int) position.x - (385169769 * p.definition.size - 1 << 8);
                            int minY = (int) position.y - (p.definition.size * 385169769 - 1 << 8);
                            for (int npcIndex = 0; npcIndex < client.npcCount * 988537103; npcIndex++) {
                                CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[npcIndex]);
                                if (node != null) {
                                    Npc npc = (Npc) node.value;
                                    // p is left out here and gets its own entries after the scan.
                                    if (client.cycle != npc.lastCycle * 1818196209 && p != npc && npc.interactable) {
                                        BoundingBox npcPosition = npc.getTransform().position;
                                        int npcX = (int) npcPosition.x - (385169769 * npc.definition.size - 1 << 8);
                                        int npcY = (int) npcPosition.y - (385169769 * npc.definition.size - 1 << 8);
                                        if (npcX >= minX && npc.definition.size * 385169769 <= 385169769 * p.definition.size - (npcX - minX >> 9) && npcY >= minY && npc.definition.size * 385169769 <= p.definition.size * 385169769 - (npcY - minY >> 9)) {
                                            MenuOps.addNpcEntries(npc, ((Npc2) Globals.localPlayer).level != ((RenderBatch) collision.target).level, 1470543043);
                                            npc.lastCycle = 477657105 * client.cycle;
                                        }
                                    }
                                }
                            }
                            int playerCount = EntitySyncManager.playerCount * -2014134379;
                            int[] playerIndices = EntitySyncManager.playerIndices;
                            for (int playerIndex = 0; playerIndex < playerCount; playerIndex++) {
                                Npc2 other = client.players[playerIndices[playerIndex]];
                                if (other != null && 1818196209 * other.lastCycle != client.cycle && other.interactable) {
                                    BoundingBox otherPosition = other.getTransform().position;
                                    int otherX = (int) otherPosition.x - (other.getSize((byte) 1) - 1 << 8);
                                    int otherY = (int) otherPosition.y - (other.getSize((byte) 1) - 1 << 8);
                                    if (otherX >= minX && other.getSize((byte) 1) <= 385169769 * p.definition.size - (otherX - minX >> 9) && otherY >= minY && other.getSize((byte) 1) <= p.definition.size * 385169769 - (otherY - minY >> 9)) {
                                        MenuEntry.addPlayerEntries(other, ((RenderBatch) collision.target).level != ((Npc2) Globals.localPlayer).level, (byte) 65);
                                        other.lastCycle = 477657105 * client.cycle;
                                    }
                                }
                            }
                        }
                        if (client.cycle == p.lastCycle * 1818196209) {
                            continue;
                        }
                        MenuOps.addNpcEntries(p, ((Npc2) Globals.localPlayer).level != ((RenderBatch) collision.target).level, 1462914781);
                        p.lastCycle = 477657105 * client.cycle;
                    }
                }
                if (collision.target instanceof ItemPile) {
                    // Item piles are keyed by scene coordinates, that is the interface base plus
                    // the local tile.
                    int sceneX = 1782707565 * iface.baseX + entityTileX;
                    int sceneY = 195346945 * iface.baseY + entityTileY;
                    // Key layout is level << 28 | y << 14 | x, so each coordinate must fit in 14
                    // bits (0..16383). Level 1, y 3200, x 3222 gives (1 << 28) | (3200 << 14) |
                    // 3222.
                    PanelWidgets pile = (PanelWidgets) client.itemPiles.get(((RenderBatch) collision.target).level << 28 | sceneY << 14 | sceneX);
                    if (pile != null) {
                        int index = 0;
                        IndexedValue item = (IndexedValue) pile.items.first(631432181);
                        while (null != item) {
                            ComponentConfig config = WidgetRegistry.definitions.get(-1933387767 * item.id, -2083997760);
                            int nameColor;
                            // A custom colour wins over the highlight colour, which wins over the
                            // default.
                            if (config.hasCustomColor) {
                                nameColor = config.customColor * -1290701207;
                            } else if (config.highlighted) {
                                nameColor = StatTable.settings.highlightColor * 1913959113;
                            } else {
                                nameColor = StatTable.settings.defaultColor * 1043106723;
                            }
                            if (client.targetSelected && ((Npc2) Globals.localPlayer).level == ((RenderBatch) collision.target).level) {
                                EntryMeta aak1 = null;
                                if (-1 != ConfigEntry.selectedId * -1439079481) {
                                    aak1 = EntryRegistry.entries.get(-1439079481 * ConfigEntry.selectedId, -702757187);
                                }
                                // Bit 1 of the target mask allows using the selection on ground
                                // items.
                                if ((RenderTaskLoop.targetMask * 1155936825 & 1) != 0) {
                                    // The use-on entry is suppressed only when the selected entry
                                    // exists and the item's parameter equals its value.
                                    if (null == aak1 || config.resolveParam(ConfigEntry.selectedId * -1439079481, aak1.value * -994175043, (byte) 12) != -994175043 * aak1.value) {
                                        ColorTables.addEntry(client.targetVerb, client.selectedName + " " + StringConstants.separator + " " + ConfigSource.colorTag(nameColor, 1357006155) + config.name, MessageLog.targetColor * -891488925, 17, -1, -1933387767 * item.id, entityTileX, entityTileY, true, false, index, false, -1682092179);
                                    }
                                }
                            }
                            if (((Npc2) Globals.localPlayer).level == ((RenderBatch) collision.target).level) {
                                String[] actions = config.actions;
                                // Actions are added from the last index to the first. Indexes 0..4
                                // map to opcodes 18..22, index 5 to 1004, and any higher index
                                // keeps opcode 0.
                                for (int actionIndex = actions.length - 1; actionIndex >= 0; actionIndex--) {
                                    if (null != actions[actionIndex]) {
                                        int opcode = 0;
                                        int color = client.actionColor * 1563391175;
                                        if (0 == actionIndex) {
                                            opcode = 18;
                                        }
                                        if (actionIndex == 1) {
                                            opcode = 19;
                                        }
                                        if (2 == actionIndex) {
                                            opcode = 20;
                                        }
                                        if (actionIndex == 3) {
                                            opcode = 21;
                                        }
                                        if (4 == actionIndex) {
                                            opcode = 22;
                                        }
                                        if (5 == actionIndex) {
                                            opcode = 1004;
                                        }
                                        int actionColor = config.getActionColor(actionIndex, -1241534210);
                                        if (actionColor != -1) {
                                            color = actionColor;
                                        }
                                        ColorTables.addEntry(actions[actionIndex], ConfigSource.colorTag(nameColor, 1357006155) + config.name, color, opcode, -1, item.id * -1933387767, entityTileX, entityTileY, true, false, index, false, 1816266058);
                                    }
                                }
                            }
                            item = (IndexedValue) pile.items.next(2053311922);
                            // The item's position within the pile is passed as the entry's
                            // identifier.
                            index++;
                        }
                    }
                }
                if (collision.target instanceof Loadable) {
                    Loadable loadable = (Loadable) collision.target;
                    Definition definition = client.world.getDefinitions(721905473).get(loadable.getId((byte) -109), (byte) -117);
                    // A definition with variants is resolved against the current context. The
                    // result may be null, and then the entity gets no entries.
                    if (definition.variants != null) {
                        definition = definition.resolve(SortedList.context, SortedList.context, -783067731);
                    }
                    if (null == definition) {
                        continue;
                    }
                    if (client.targetSelected && ((Npc2) Globals.localPlayer).level == ((RenderBatch) collision.target).level) {
                        EntryMeta aak1 = null;
                        if (-1 != ConfigEntry.selectedId * -1439079481) {
                            aak1 = EntryRegistry.entries.get(-1439079481 * ConfigEntry.selectedId, -83934906);
                        }
                        // Bit 4 of the target mask allows using the selection on this kind of
                        // entity.
                        if (0 != (RenderTaskLoop.targetMask * 1155936825 & 4)) {
                            if (null == aak1 || definition.resolveParam(-1439079481 * ConfigEntry.selectedId, aak1.value * -994175043, 821625447) != -994175043 * aak1.value) {
                                ColorTables.addEntry(client.targetVerb, client.selectedName + " " + StringConstants.separator + " " + ConfigSource.colorTag(65535, 1357006155) + definition.name, MessageLog.targetColor * -891488925, 2, -1, Position.packTag(loadable, entityTileX, entityTileY, -16777216), entityTileX, entityTileY, true, false, loadable.hashCode(), false, 1122458157);
                            }
                        }
                    }
                    if (((Npc2) Globals.localPlayer).level == ((RenderBatch) collision.target).level) {
                        String[] actions = definition.actions;
                        if (actions != null) {
                            // Indexes 0..3 map to opcodes 3..6, index 4 to 1001 and index 5 to
                            // 1002. Any higher index keeps opcode 0.
                            for (int actionIndex = actions.length - 1; actionIndex >= 0; actionIndex--) {
                                if (actions[actionIndex] != null) {
                                    int opcode = 0;
                                    int color = 1563391175 * client.actionColor;
                                    if (0 == actionIndex) {
                                        opcode = 3;
                                    }
                                    if (1 == actionIndex) {
                                        opcode = 4;
                                    }
                                    if (actionIndex == 2) {
                                        opcode = 5;
                                    }
                                    if (3 == actionIndex) {
                                        opcode = 6;
                                    }
                                    if (actionIndex == 4) {
                                        opcode = 1001;
                                    }
                                    if (5 == actionIndex) {
                                        opcode = 1002;
                                    }
                                    int actionColor = definition.getActionColor(actionIndex, -566962552);
                                    if (-1 != actionColor) {
                                        color = actionColor;
                                    }
                                    ColorTables.addEntry(actions[actionIndex], ConfigSource.colorTag(65535, 1357006155) + definition.name, color, opcode, -1, Position.packTag(loadable, entityTileX, entityTileY, -16777216), entityTileX, entityTileY, true, false, loadable.hashCode(), false, 900333788);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
