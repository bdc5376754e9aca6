package unnamed;

import java.util.List;

public class Constants {

    public static boolean disabled;
    static int anchorX;
    static Matrix panelManager;
    static boolean inMenuMode;
    static int pendingAction;
    public static int cooldown;
    static EntryRegistry entries;
    static CircularList nodeList;
    static int anchorY;
    static int columnGap = -888780720;
    static int viewHeight;
    static Matrix2 pendingTarget;
    public static boolean compactMode;
    static int randomOffset;
    static float[] projectedPoint;
    static int viewWidth;
    public static int entryCount;
    static int menuY;
    static String getActionText(Component component, int opIndex) {
        if (client.getOpMask(component).isSet(opIndex, -743028621) || null != component.cachedFr) {
            if (null != component.actionNames && component.actionNames.length > opIndex && null != component.actionNames[opIndex] && component.actionNames[opIndex].trim().length() != 0) {
                return component.actionNames[opIndex];
            }
            return client.showHiddenOps ? "Hidden-" + opIndex : null;
        }
        return null;
    }
    static String getOptionText(Component component, int opIndex) {
        if (client.getOpMask(component).isSet(opIndex, -1236778649) || null != component.cachedFr) {
            if (null != component.actionNames && component.actionNames.length > opIndex && null != component.actionNames[opIndex] && component.actionNames[opIndex].trim().length() != 0) {
                return component.actionNames[opIndex];
            }
            return client.showHiddenOps ? "Hidden-" + opIndex : null;
        }
        return null;
    }
    /**
     * Sizes the menu and places it centred on x with its top at y, then clamps it onto the screen.
     * Width is the widest entry plus 8, plus 10 more. For example, a widest entry of 100 gives
     * 118, and x = 50 then gives left = -9, which clamps to 0.
     */
    static void layoutMenu(int x, int y) {
        // The nested checks run only while sharedHook is inactive. In that state the menu is not
        // opened when the scaled cooldown is 1, or when it is 2 with debug on and the top option
        // is the dev option.
        if (!SlotSynchronizer.sharedHook.active)
            if (-1832000897 * Constants.cooldown == 1)
                return;
            else if (HashCache.debugEnabled && Constants.cooldown * -1832000897 == 2 && (ComponentSpec.sharedRef.topOption.equals(FontType.devOptionText.get(Constants2.collator, -25515507))))
                return;

        ByteBufferReader measurer = DataBlock.getFont(2049819467);
        // Starting from the title width keeps the menu at least as wide as its title.
        int itemWidth = measurer.getTextWidth(FontType.titleText.get(Constants2.collator, -25515507), 616525738);

        int menuHeight;
        // Flat mode measures every entry. Grouped mode measures a single-entry group by its sole
        // entry and any larger group through resolveIndex.
        if (!inMenuMode) {
            NetEvent entry = (NetEvent) entries.first(122504628);
            for (; null != entry; entry = (NetEvent) entries.next(1617143283)) {
                int itemWidth2 = ClientState.measureEntryWidth(entry, measurer, (byte) -49);
                if (itemWidth2 > itemWidth) {
                    itemWidth = itemWidth2;
                }
            }
            itemWidth += 8;
            // The flat branch scales the row count by cooldown and the grouped branch by
            // entryCount. The stored height adds 26 in compact mode or 22 otherwise, while the
            // clamp below uses 21.
            menuHeight = 21 + Constants.cooldown * -1832000897 * (-1987578803 * columnGap);
            WindowH.height = -536209457 * (Constants.cooldown * -1832000897 * (-1987578803 * columnGap) + (compactMode ? 26 : 22));

        } else {
            int itemWidth2;
            for (ElementQueue targetNode = (ElementQueue) nodeList.getFirst((byte) -90); null != targetNode; targetNode = (ElementQueue) nodeList.cursorNext((byte) 48)) {
                if (1 == targetNode.size * 1023182265) {
                    itemWidth2 = ClientState.measureEntryWidth((NetEvent) ((Resource) targetNode.entries.head).payload, measurer, (byte) -2);
                } else {
                    itemWidth2 = ItemKey.resolveIndex(targetNode, measurer, (byte) -8);
                }
                if (itemWidth2 > itemWidth) {
                    itemWidth = itemWidth2;
                }
            }
            itemWidth += 8;
            menuHeight = 21 + columnGap * -1987578803 * (-527688465 * entryCount);
            WindowH.height = ((compactMode ? 26 : 22) + columnGap * -1987578803 * (entryCount * -527688465)) * -536209457;
        }

        itemWidth += 10;
        int left = x - (itemWidth / 2);
        // The right edge is clamped before the left. A menu wider than the display therefore ends
        // at left = 0 and overflows to the right.
        if (itemWidth + left > -685449975 * Display.width) {
            left = Display.width * -685449975 - itemWidth;
        }
        if (left < 0) {
            left = 0;
        }

        int top = y;
        // The same order applies vertically, so the top edge wins when the menu is taller than the
        // screen.
        if (menuHeight + top > ScreenMetrics.height * 626229573) {
            top = ScreenMetrics.height * 626229573 - menuHeight;
        }
        if (top < 0) {
            top = 0;
        }

        WindowX.menuX = -1177882475 * left;
        menuY = -1564785717 * top;
        MapTile.cacheSize = itemWidth * 249228233;
        // Picks a random offset in 0..23, stored in scaled form.
        randomOffset = (int) (Math.random() * 24.0) * 1239773345;
        // This is set only after every position and size field above has been written.
        disabled = true;
    }
    /**
     * Adds menu entries for what lies under the cursor: first a terrain tile option, then options
     * for each renderable hit. Negative coordinates or a null pendingTarget add nothing.
     */
    static void drawHoverTargets(GraphicsContext context, int mouseX, int mouseY) {
        if ((mouseX < 0) || (mouseY < 0) || null == pendingTarget) {
            return;
        }
        InterfaceUpdater baseOffsets = client.scene.getBase(1483129142);
        Matrix2 projection = context.getProjectionMatrix();
        ObjectDefinition5.applyCameraBounds(context, (byte) -88);
        // The order is set, then multiply, then invert. The result maps normalised device
        // coordinates back to world space.
        projection.set(panelManager);
        projection.multiply(pendingTarget);
        projection.invert();

        // Cursor position relative to the view's anchor.
        int viewX = mouseX - anchorX * -1427583213;
        int viewY = mouseY - -1651792129 * anchorY;

        if (client.scene.getGraph(-1316926671) != null) {
            // The tile option is skipped only while targeting with a target that lacks flag 0x40.
            if (!(client.targetMode && ((1155936825 * TaskLoop.pendingCount) & 0x40) == 0)) {
                int targetTileX = -1;
                int targetTileY = -1;

                // Unproject the cursor at the near and far planes and intersect that ray with the terrain
                float ndcX = ((float) viewX * 2.0F) / (1344824069 * viewWidth) - 1.0F;
                // Maps 0..viewHeight to -1..1. For example, 300 in a 600-high view gives 0.
                float ndcY = ((float) viewY * 2.0F) / (-413605255 * viewHeight) - 1.0F;
                // z = -1 is the near plane and z = 1 the far plane. Each result is divided by its
                // w component (index 3).
                projection.transform(ndcX, ndcY, -1.0F, projectedPoint);
                float nearX = projectedPoint[0] / projectedPoint[3];
                float nearY = projectedPoint[1] / projectedPoint[3];
                float nearZ = projectedPoint[2] / projectedPoint[3];
                projection.transform(ndcX, ndcY, 1.0F, projectedPoint);
                float farX = projectedPoint[0] / projectedPoint[3];
                float farY = projectedPoint[1] / projectedPoint[3];
                float farZ = projectedPoint[2] / projectedPoint[3];
                // hit is the fraction along the near-to-far ray, and only hits above 0 are used.
                // Tiles are 512 units wide, and the (size - 1) << 8 offset is added before the
                // shift. For example, hitX 1300 gives tile 2 for a size-1 player and (1300 + 256)
                // >> 9 = 3 for size 2.
                float hit = BitPacker.intersectTerrain(nearX, nearY, nearZ, farX, farY, farZ, 4, (short) -32096);
                if (hit > 0.0F) {
                    float deltaX = farX - nearX;
                    float deltaZ = farZ - nearZ;
                    int hitX = (int) (nearX + deltaX * hit);
                    int hitZ = (int) ((float) nearZ + deltaZ * hit);
                    targetTileX = hitX + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;
                    targetTileY = hitZ + (Globals.localPlayer.getSize((byte) 1) - 1 << 8) >> 9;

                    int plane = ((Npc2) Globals.localPlayer).plane;
                    if (plane < 3 && (client.scene.getTileData((byte) -108).flags[1][hitX >> 9][hitZ >> 9] & 2) != 0) {
                        ++plane;
                    }
                }

                // Both stay -1 when the ray found no terrain.
                if (-1 != targetTileX && -1 != targetTileY) {
                    // A tile target entry is added only while the selected component still
                    // resolves. Otherwise the target selection is reset.
                    if (client.targetMode && 0 != (TaskLoop.pendingCount * 1155936825 & 0x40)) {
                        if (null != InterfaceLookup.getComponent(783069049 * LoadoutSet.count, 1714577121 * client.selectedChild, (byte) -99)) {
                            ColorTables.addMenuEntry(client.targetVerb, " " + StringConstants.separator + " ", -891488925 * MessageLog.targetCursor, 59, -1, 0L, targetTileX, targetTileY, true, false, targetTileX << 32 | targetTileY, true, -1816036952);
                        } else {
                            TargetSelection.reset(-1683126747);
                        }
                    } else {
                        // The dev option is added before the walk option.
                        if (HashCache.debugEnabled) {
                            ColorTables.addMenuEntry(FontType.devOptionText.get(Constants2.collator, -25515507), "", -1, 60, -1, 0L, targetTileX, targetTileY, true, false, targetTileX << 32 | targetTileY, true, 647023151);
                        }
                        ColorTables.addMenuEntry(OverlayHandler.cacheName, "", -975250753 * client.walkCursor, 23, -1, 0L, targetTileX, targetTileY, true, false, targetTileX << 32 | targetTileY, true, 131333776);
                    }
                }
            }

            SortedList sortedList = client.scene.getGraph(534345825).renderables;

            int mouseInWorldX = mouseX;
            int mouseInWorldY = mouseY;
            for (CollisionPool entry : (List<CollisionPool>) sortedList.items) {
                // Renderables on other planes are skipped unless allPlanesInteractive is set, as
                // are those whose hitTest fails.
                if (!client.allPlanesInteractive && ((RenderBatch) entry.renderable).plane != ((Npc2) Globals.localPlayer).plane || !entry.hitTest(context, mouseInWorldX, mouseInWorldY, 624497887)) {
                    continue;
                }

                int posX = 0;
                int posY = 0;
                int tileX;
                int tileY;
                // Scene objects carry tile coordinates. Every other renderable derives them from
                // its world position shifted right by 9.
                if (!(entry.renderable instanceof SceneObject)) {
                    Bounds position = entry.renderable.getTransform().position;
                    tileX = (int) position.x >> 9;
                    tileY = (int) position.y >> 9;
                } else {
                    tileX = ((SceneObject) entry.renderable).tileX;
                    tileY = ((SceneObject) entry.renderable).tileY;
                }

                if (entry.renderable instanceof Npc2) {
                    Npc2 self = (Npc2) entry.renderable;
                    int size = self.getSize((byte) 1);
                    Bounds selfBounds = self.getTransform().position;
                    // When centred on its tiles, also list every actor standing wholly on the tiles this one covers
                    if (0 == (size & 1) && 0 == ((int) selfBounds.x & 511)
                            && 0 == ((int) selfBounds.y & 511) || 1 == (size & 1) && ((int) selfBounds.x & 511) == 256
                            && 256 == ((int) selfBounds.y & 511)) {
                        // This is the centre of the lowest tile in the footprint. For example,
                        // size 3 at x = 1792 gives 1280, covering tiles 2..4. A size-1 actor at
                        // 2304 passes the test, since 1 <= 3 - ((2304 - 1280) >> 9). One at 2816
                        // fails.
                        int spaceToLeft = (int) selfBounds.x - (self.getSize((byte) 1) - 1 << 8);
                        int spaceToBottom = (int) selfBounds.y - (self.getSize((byte) 1) - 1 << 8);

                        // lastMenuCycle stamps each actor once per menu cycle. An actor covered by
                        // several footprints is listed only once.
                        for (int index = 0; index < client.npcCount * 988537103; ++index) {
                            CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[index]);
                            if (null != node) {
                                Npc someNpc = (Npc) node.value;
                                if (client.menuCycle != 1818196209 * someNpc.lastMenuCycle && someNpc.visible) {
                                    Bounds someNpcBounds = someNpc.getTransform().position;
                                    int otherLeft = (int) someNpcBounds.x - (385169769 * someNpc.definition.size - 1 << 8);
                                    int otherBottom = (int) someNpcBounds.y - (someNpc.definition.size * 385169769 - 1 << 8);
                                    if (otherLeft >= spaceToLeft && 385169769 * someNpc.definition.size <= self.getSize((byte) 1)
                                            - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && 385169769 * someNpc.definition.size <= self
                                            .getSize((byte) 1) - (otherBottom - spaceToBottom >> 9)) {
                                        // The flag is true when the hit renderable's plane differs
                                        // from the player's plane.
                                        MenuOps.addNpcEntries(someNpc, ((RenderBatch) entry.renderable).plane != ((Npc2) Globals.localPlayer).plane, 1945763801);
                                        someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                    }
                                }
                            }
                        }

                        int activeCount = -2014134379 * EntitySyncManager.activeCount;
                        int[] updatedIds = EntitySyncManager.activeIndices;
                        // This second sweep covers the actors in activeIndices, excluding self.
                        for (int index = 0; index < activeCount; ++index) {
                            Npc2 someNpc = client.actors[updatedIds[index]];
                            if (null != someNpc && 1818196209 * someNpc.lastMenuCycle != client.menuCycle && someNpc != self && someNpc.visible) {
                                Bounds someNpcBounds = someNpc.getTransform().position;
                                int otherLeft = (int) someNpcBounds.x - (someNpc.getSize((byte) 1) - 1 << 8);
                                int otherBottom = (int) someNpcBounds.y - (someNpc.getSize((byte) 1) - 1 << 8);
                                if (otherLeft >= spaceToLeft && someNpc.getSize((byte) 1) <= self.getSize((byte) 1)
                                        - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.getSize((byte) 1) <= self
                                        .getSize((byte) 1) - (otherBottom - spaceToBottom >> 9)) {
                                    MenuEntry.buildMenuEntries(someNpc, ((Npc2) Globals.localPlayer).plane != ((RenderBatch) entry.renderable).plane, (byte) -32);
                                    someNpc.lastMenuCycle = client.menuCycle * 477657105;
                                }
                            }
                        }
                    }

                    // Self may already have been listed by another actor's sweep in this cycle.
                    if (client.menuCycle == 1818196209 * self.lastMenuCycle) {
                        continue;
                    } else {
                        MenuEntry.buildMenuEntries(self, ((RenderBatch) entry.renderable).plane != ((Npc2) Globals.localPlayer).plane, (byte) 57);
                        self.lastMenuCycle = client.menuCycle * 477657105;
                    }
                }
                // This is the same footprint sweep as above, sized by definition.size. Actors with
                // no definition are skipped.
                if (entry.renderable instanceof Npc) {
                    Npc npc = (Npc) entry.renderable;
                    if (null != npc.definition) {
                        Bounds selfBounds = npc.getTransform().position;
                        if ((0 == (385169769 * npc.definition.size & 1)) &&
                                0 == ((int) selfBounds.x & 0x1ff)
                                && 0 == ((int) selfBounds.y & 0x1ff) || (npc.definition.size * 385169769 & 1) == 1
                                && 256 == ((int) selfBounds.x & 0x1ff) && ((int) selfBounds.y & 0x1ff) == 256) {
                            int spaceToLeft = (int) selfBounds.x - (385169769 * npc.definition.size - 1 << 8);
                            int spaceToBottom = (int) selfBounds.y - (npc.definition.size * 385169769 - 1 << 8);

                            for (int index = 0; index < client.npcCount * 988537103; ++index) {
                                CacheNode node = (CacheNode) client.npcTable.get(client.npcIndices[index]);
                                if (node != null) {
                                    Npc someNpc = (Npc) node.value;
                                    if (client.menuCycle != someNpc.lastMenuCycle * 1818196209 && npc != someNpc && someNpc.visible) {
                                        Bounds someNpcBounds = someNpc.getTransform().position;
                                        int otherLeft = (int) someNpcBounds.x - (385169769 * someNpc.definition.size - 1 << 8);
                                        int otherBottom = (int) someNpcBounds.y - (385169769 * someNpc.definition.size - 1 << 8);
                                        if (otherLeft >= spaceToLeft && someNpc.definition.size * 385169769 <= 385169769 * npc.definition.size
                                                - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.definition.size * 385169769 <= npc.definition.size
                                                * 385169769 - (otherBottom - spaceToBottom >> 9)) {
                                            MenuOps.addNpcEntries(someNpc, ((Npc2) Globals.localPlayer).plane != ((RenderBatch) entry.renderable).plane, 1354187779);
                                            someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                        }
                                    }
                                }
                            }

                            int activeCount = EntitySyncManager.activeCount * -2014134379;
                            int[] updatedIds = EntitySyncManager.activeIndices;
                            for (int index = 0; index < activeCount; ++index) {
                                Npc2 someNpc = client.actors[updatedIds[index]];
                                if (someNpc != null && 1818196209 * someNpc.lastMenuCycle != client.menuCycle && someNpc.visible) {
                                    Bounds someNpcBounds = someNpc.getTransform().position;
                                    int otherLeft = (int) someNpcBounds.x - (someNpc.getSize((byte) 1) - 1 << 8);
                                    int otherBottom = (int) someNpcBounds.y - (someNpc.getSize((byte) 1) - 1 << 8);
                                    if (otherLeft >= spaceToLeft && someNpc.getSize((byte) 1) <= 385169769 * npc.definition.size
                                            - (otherLeft - spaceToLeft >> 9) && otherBottom >= spaceToBottom && someNpc.getSize((byte) 1) <= npc.definition.size
                                            * 385169769 - (otherBottom - spaceToBottom >> 9)) {
                                        MenuEntry.buildMenuEntries(someNpc, ((RenderBatch) entry.renderable).plane != ((Npc2) Globals.localPlayer).plane, (byte) -93);
                                        someNpc.lastMenuCycle = 477657105 * client.menuCycle;
                                    }
                                }
                            }
                        }

                        if (client.menuCycle == npc.lastMenuCycle * 1818196209) {
                            continue;
                        }

                        MenuOps.addNpcEntries(npc, ((Npc2) Globals.localPlayer).plane != ((RenderBatch) entry.renderable).plane, 1592994562);
                        npc.lastMenuCycle = 477657105 * client.menuCycle;
                    }
                }

                if (entry.renderable instanceof GroundItemPile) {
                    // Tile coordinates are made absolute by adding the scene base before the key
                    // is packed. Values of 16384 or more would spill into the next field.
                    int regionX = 1782707565 * baseOffsets.baseX + tileX;
                    int regionY = 195346945 * baseOffsets.baseY + tileY;
                    int regionKey = ((RenderBatch) entry.renderable).plane << 28 | regionY << 14 | regionX;           // 1-2 bits for plane, 14 for Y, 14 for X
                    PanelWidgets pile = (PanelWidgets) client.groundItems.get(regionKey);
                    if (pile != null) {
                        // Position within the pile, passed as the entry's identifier.
                        int itemIndex = 0;
                        IndexedValue item = (IndexedValue) pile.items.first(-616461990);
                        while (null != item) {
                            ComponentDef def = WidgetRegistry.itemDefs.get(-1933387767 * item.itemId, -338477587);
                            int nameColor;
                            // A per-item colour takes precedence, then the alternate colour, then
                            // the default.
                            if (def.hasNameColor) {
                                nameColor = def.nameColor * -1290701207;
                            } else if (def.useAltColor) {
                                nameColor = PacketWriter4.colors.altColor * 1913959113;
                            } else {
                                nameColor = PacketWriter4.colors.defaultColor * 1043106723;
                            }

                            // A target-on-item entry needs the same plane and target flag 0x1. It
                            // is left out when the item's parameter equals the selected cursor's
                            // value.
                            if (client.targetMode && ((Npc2) Globals.localPlayer).plane == ((RenderBatch) entry.renderable).plane) {
                                EntryMeta selectedCursor = -1439079481 * ConfigEntry.selectedItem != -1 ? EntryRegistry.cursorDefs.get(ConfigEntry.selectedItem * -1439079481, -77110880) : null;
                                if (0 != (1155936825 * TaskLoop.pendingCount & 0x1)) {
                                    if (null == selectedCursor || def.getParam(ConfigEntry.selectedItem * -1439079481, selectedCursor.value * -994175043, (byte) 12) != -994175043 * selectedCursor.value) {
                                        ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.separator + " " + ConfigSource.colorTag(nameColor, 1357006155) + def.name, MessageLog.targetCursor * -891488925, 17, -1, -1933387767 * item.itemId, tileX, tileY, true, false, itemIndex, false, 1015116584);
                                    }
                                }
                            }

                            if (((Npc2) Globals.localPlayer).plane == ((RenderBatch) entry.renderable).plane) {
                                String[] actions = def.groundActions;
                                // Runs from the last index down, so index 0 is added last.
                                for (int actionIndex = actions.length - 1; actionIndex >= 0; --actionIndex) {
                                    if (null != actions[actionIndex]) {
                                        int color = 0;
                                        int cursor = 1563391175 * client.defaultCursor;
                                        // Indexes 0..5 map to 18..22 and 1004, and anything above
                                        // 5 keeps 0. This value fills the same argument as the
                                        // opcode in the loc branch below.
                                        if (0 == actionIndex) {
                                            color = 18;
                                        }

                                        if (actionIndex == 1) {
                                            color = 19;
                                        }

                                        if (2 == actionIndex) {
                                            color = 20;
                                        }

                                        if (actionIndex == 3) {
                                            color = 21;
                                        }

                                        if (4 == actionIndex) {
                                            color = 22;
                                        }

                                        if (5 == actionIndex) {
                                            color = 1004;
                                        }

                                        // -1 means there is no cursor override.
                                        int overrideOffset = def.getActionCursor(actionIndex, -1457250363);
                                        if (overrideOffset != -1) {
                                            cursor = overrideOffset;
                                        }

                                        ColorTables.addMenuEntry(actions[actionIndex], ConfigSource.colorTag(nameColor, 1357006155) + def.name, cursor, color, -1, item.itemId * -1933387767, tileX, tileY, true, false, itemIndex, false, 38084016);
                                    }
                                }
                            }

                            item = (IndexedValue) pile.items.next(1430063680);
                            ++itemIndex;
                        }
                    }
                }

                if (entry.renderable instanceof Loadable) {
                    Loadable loadable = (Loadable) entry.renderable;
                    // A definition with transforms is resolved to its current variant, which may
                    // be null.
                    LocDefinition def = client.scene.getLocLoader(721905473).get(loadable.getId((byte) 1), (byte) -19);
                    if (def.transforms != null) {
                        def = def.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -470409563);
                    }

                    if (null == def) {
                        continue;
                    }

                    if (client.targetMode && ((Npc2) Globals.localPlayer).plane == ((RenderBatch) entry.renderable).plane) {
                        EntryMeta selectedCursor = -1 != ConfigEntry.selectedItem * -1439079481 ? EntryRegistry.cursorDefs.get(ConfigEntry.selectedItem * -1439079481, -1876231541) : null;
                        // The loc target entry needs target flag 0x4, with the same parameter
                        // exclusion as for ground items.
                        if (0 != (TaskLoop.pendingCount * 1155936825 & 0x4) && (null == selectedCursor || def.getParam(-1439079481 * ConfigEntry.selectedItem, selectedCursor.value * -994175043, 566632814) != -994175043 * selectedCursor.value)) {
                            ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.separator + " " + ConfigSource.colorTag(65535, 1357006155) + def.name, MessageLog.targetCursor * -891488925, 2, -1, Position.packTag(loadable, tileX, tileY, -16777216), tileX, tileY, true, false, loadable.hashCode(), false, -65881836);
                        }
                    }

                    if (((Npc2) Globals.localPlayer).plane == ((RenderBatch) entry.renderable).plane) {
                        String[] actions = def.actions;
                        if (actions != null) {
                            for (int actionIndex = actions.length - 1; actionIndex >= 0; --actionIndex) {
                                if (actions[actionIndex] != null) {
                                    int opcode = 0;
                                    int cursor = 1563391175 * client.defaultCursor;
                                    // Indexes 0..5 map to opcodes 3, 4, 5, 6, 1001 and 1002. Any
                                    // other index keeps 0.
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

                                    int overrideOffset = def.getActionCursor(actionIndex, -566962552);
                                    if (-1 != overrideOffset) {
                                        cursor = overrideOffset;
                                    }

                                    ColorTables.addMenuEntry(actions[actionIndex], ConfigSource.colorTag(65535, 1357006155) + def.name, cursor, opcode, -1, Position.packTag(loadable, tileX, tileY, -16777216), tileX, tileY, true, false, loadable.hashCode(), false, -1121049143);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
