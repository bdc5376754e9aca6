package unnamed;

public class Constants {
    public static boolean disabled;

    static ElementQueue menuTarget;

    static boolean inMenuMode;

    static int pendingAction;

    public static int cooldown;

    static EntryRegistry entries;

    static final int groundLayerId = 5;

    public static final int iconGap = 7;

    static CircularList nodeList;

    static int columnGap = -888780720;

    public static int pendingInputCount;

    static int randomOffset;

    static HashCache imageCache;

    static float[] projectedPoint;

    static int menuY;

    static void drawSpriteFrame(GraphicsContext canvas, int x, int y, int width, int height, int inset) {
        // Load the border sprites once all three archive files are available.
        if ((SpriteE.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.leftCap)
                && Platform.archive.ensureFileLoaded(AppletHost.counter * -419577151, -1439079481)
                && Platform.archive.ensureFileLoaded(DefinitionCache2.sharedCounter * 1923814259, -1439079481)
                && Platform.archive.ensureFileLoaded(SortOrder.counter * 771914047, -1439079481)) {
            // The first file holds two sprites read back to back with a flush between them, and
            // the third file does the same for the two caps. Each pair is assigned in one block,
            // so the draw check below does not test SpriteD.sharedContext or SpriteG.rightCap.
            StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 1923814259 * DefinitionCache2.sharedCounter, 0);
            OrdinalValue.activeConfig = canvas.loadSprite(reader, true);
            reader.flush();
            SpriteD.sharedContext = canvas.loadSprite(reader, true);
            SpriteE.sharedCodec = canvas.loadSprite(ModelLoader2.loadFirstByKey(Platform.archive, AppletHost.counter * -419577151, 0), true);
            StreamReader reader2 = ModelLoader2.loadFirstByKey(Platform.archive, 771914047 * SortOrder.counter, 0);
            InterfaceUpdater.leftCap = canvas.loadSprite(reader2, true);
            reader2.flush();
            SpriteG.rightCap = canvas.loadSprite(reader2, true);
        }
        if (SpriteE.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.leftCap) {
            // Bottom tiles fill the space between the caps. Example: width 200, cap width 10 and
            // tile width 30 give (200 - 20) / 30 = 6 tiles, and any remainder stays unfilled.
            int columns = (width - InterfaceUpdater.leftCap.getWidth() * 2) / SpriteE.sharedCodec.getWidth();
            for (int col = 0; col < columns; col++) {
                SpriteE.sharedCodec.draw(x + InterfaceUpdater.leftCap.getWidth() + col * SpriteE.sharedCodec.getWidth(),
                        height + y - SpriteE.sharedCodec.getHeight());
            }
            // Side tiles stack down from inset to the bottom cap. Both sides step by
            // activeConfig's height.
            int rows = (height - inset - InterfaceUpdater.leftCap.getHeight()) / OrdinalValue.activeConfig.getHeight();
            for (int row = 0; row < rows; row++) {
                OrdinalValue.activeConfig.draw(x, y + inset + row * OrdinalValue.activeConfig.getHeight());
                SpriteD.sharedContext.draw(x + width - SpriteD.sharedContext.getWidth(),
                        inset + y + row * OrdinalValue.activeConfig.getHeight());
            }
            InterfaceUpdater.leftCap.draw(x, height + y - InterfaceUpdater.leftCap.getHeight());
            // The right cap is offset by the left cap's width and height, so both caps must share
            // one size.
            SpriteG.rightCap.draw(width + x - InterfaceUpdater.leftCap.getWidth(),
                    height + y - InterfaceUpdater.leftCap.getHeight());
        }
    }

    static void drawSpriteBorder(GraphicsContext graphics, int x, int y, int width, int height, int inset) {
        // This uses the same loading and layout as drawSpriteFrame; keep the two in step.
        if ((SpriteE.sharedCodec == null || OrdinalValue.activeConfig == null || null == InterfaceUpdater.leftCap)
                && Platform.archive.ensureFileLoaded(AppletHost.counter * -419577151, -1439079481)
                && Platform.archive.ensureFileLoaded(DefinitionCache2.sharedCounter * 1923814259, -1439079481)
                && Platform.archive.ensureFileLoaded(SortOrder.counter * 771914047, -1439079481)) {
            StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 1923814259 * DefinitionCache2.sharedCounter, 0);
            OrdinalValue.activeConfig = graphics.loadSprite(reader, true);
            reader.flush();
            SpriteD.sharedContext = graphics.loadSprite(reader, true);
            SpriteE.sharedCodec = graphics.loadSprite(ModelLoader2.loadFirstByKey(Platform.archive, AppletHost.counter * -419577151, 0), true);
            StreamReader reader2 = ModelLoader2.loadFirstByKey(Platform.archive, 771914047 * SortOrder.counter, 0);
            InterfaceUpdater.leftCap = graphics.loadSprite(reader2, true);
            reader2.flush();
            SpriteG.rightCap = graphics.loadSprite(reader2, true);
        }
        if (SpriteE.sharedCodec != null && OrdinalValue.activeConfig != null && null != InterfaceUpdater.leftCap) {
            int columns = (width - InterfaceUpdater.leftCap.getWidth() * 2) / SpriteE.sharedCodec.getWidth();
            for (int col = 0; col < columns; col++) {
                SpriteE.sharedCodec.draw(x + InterfaceUpdater.leftCap.getWidth() + col * SpriteE.sharedCodec.getWidth(),
                        height + y - SpriteE.sharedCodec.getHeight());
            }
            int rows = (height - inset - InterfaceUpdater.leftCap.getHeight()) / OrdinalValue.activeConfig.getHeight();
            for (int row = 0; row < rows; row++) {
                OrdinalValue.activeConfig.draw(x, y + inset + row * OrdinalValue.activeConfig.getHeight());
                SpriteD.sharedContext.draw(x + width - SpriteD.sharedContext.getWidth(),
                        inset + y + row * OrdinalValue.activeConfig.getHeight());
            }
            InterfaceUpdater.leftCap.draw(x, height + y - InterfaceUpdater.leftCap.getHeight());
            SpriteG.rightCap.draw(width + x - InterfaceUpdater.leftCap.getWidth(),
                    height + y - InterfaceUpdater.leftCap.getHeight());
        }
    }

    static boolean isFilterOn() {
        return DefinitionCache.checkEntry(PacketWriter4.writerState.filterOnFlag, -1436366607);
    }

    static String buildEntryLabel(ElementQueue node) {
        return node.name + ConfigSource.wrapColor(16777215, 1357006155) + " >";
    }

    static void drawMenu(GraphicsContext canvas) {
        int left = 1815632573 * WindowX.left;
        int top = -518370845 * menuY;
        int width = 71114361 * MapTile.cacheSize;
        int height = 81235759 * WindowH.height - 3;
        int fontHeight = 20;
        // Fonts load lazily. On the call where both fonts first load, the menu is only
        // repositioned and nothing is drawn until the next call.
        if (ResourceCache3.sharedIndex == null || null == SpriteI.sharedBuffer) {
            ResourceCache3.sharedIndex = (SpriteDrawer) ScriptOpcodes2.fontLoader.loadFont(client.fontArchive,
                    TextUtil.sharedCount * -70558467, true, true, 1119928701);
            SpriteI.sharedBuffer = ScriptOpcodes2.fontLoader.loadFontPlain(client.fontArchive, -70558467 * TextUtil.sharedCount, 1929214611);
            if (ResourceCache3.sharedIndex != null && null != SpriteI.sharedBuffer) {
                DefinitionRegistry.refreshRegistry(1615852305);
                int centerX = left + width / 2;
                // Clamp so the span from centerX to centerX + width stays on the display. Example:
                // display 765, width 200 and left 700 give centerX 800, clamped to 565. A menu
                // wider than the display ends at 0.
                if (centerX + width > Display.width * -685449975) {
                    centerX = Display.width * -685449975 - width;
                }
                if (centerX < 0) {
                    centerX = 0;
                }
                MenuPanel.setPosition(centerX, -518370845 * menuY, 1018980110);
                return;
            }
        }
        SpriteDrawer font;
        // If either font is still missing, the default font is used.
        if (null != ResourceCache3.sharedIndex && null != SpriteI.sharedBuffer) {
            font = ResourceCache3.sharedIndex;
        } else {
            font = FontDefaults.defaultFont;
        }
        ByteBufferReader metrics = DataBlock.resolveCache(-993526937);
        ActionType.drawMenuBox(canvas, 1815632573 * WindowX.left, menuY * -518370845, 71114361 * MapTile.cacheSize, WindowH.height * 81235759,
                fontHeight, font, metrics, FontType.menuTitleText.localize(Constants2.collator, -25515507), -1473908372);
        // Highlight opacity drops by both values and is clamped at 0, so alpha << 24 yields a
        // valid top byte.
        int alpha = 255 - NodePainter.menuAlpha * 986026907 - 1131967329 * randomOffset;
        if (alpha < 0) {
            alpha = 0;
        }
        int mouseX = TileSprite.sharedCache.readMouseX((byte) 0);
        int mouseY = TileSprite.sharedCache.readMouseY(-814385839);
        // Highlight the row under the mouse.
        if (!inMenuMode) {
            int index = 0;
            for (NetEvent message = (NetEvent) entries.first(-1543655115); message != null; message = (NetEvent) entries.next(1307352362)) {
                // Rows are laid out bottom-up: entry 0 goes in row cooldown - 1. With cooldown 3,
                // entries 0, 1 and 2 land in rows 2, 1 and 0. The baseline is top + fontHeight +
                // ascent + 1 plus row times columnGap, and the highlight starts ascent above it.
                int rowY = -1987578803 * columnGap * (-1832000897 * cooldown - 1 - index) + (metrics.ascent * 678879801 + (fontHeight + top) + 1);
                // The comparisons are strict: the pointer must lie inside the menu's span, not on
                // its edge, and the entry must be visible.
                if (mouseX > 1815632573 * WindowX.left && mouseX < 71114361 * MapTile.cacheSize + 1815632573 * WindowX.left
                        && mouseY > rowY - 678879801 * metrics.ascent - 1
                        && mouseY < rowY + -1240352399 * metrics.lineHeight && message.visible) {
                    canvas.fillRect(1815632573 * WindowX.left, rowY - 678879801 * metrics.ascent, 71114361 * MapTile.cacheSize,
                            -1987578803 * columnGap, alpha << 24 | -1015530003 * MenuTheme.backgroundColor, 1);
                }
                index++;
            }
        } else {
            int index = 0;
            for (ElementQueue element = (ElementQueue) nodeList
                    .getFirst((byte) -99); element != null; element = (ElementQueue) nodeList.cursorNext((byte) -34)) {
                int rowY = -1987578803 * columnGap * index + (678879801 * metrics.ascent + (fontHeight + top) + 1);
                if (mouseX > WindowX.left * 1815632573 && mouseX < 1815632573 * WindowX.left + MapTile.cacheSize * 71114361
                        && mouseY > rowY - metrics.ascent * 678879801 - 1
                        && mouseY < rowY + -1240352399 * metrics.lineHeight
                        && (1023182265 * element.size > 1 || ((NetEvent) ((Resource) element.entries.sentinel).payload).visible)) {
                    canvas.fillRect(WindowX.left * 1815632573, rowY - metrics.ascent * 678879801, 71114361 * MapTile.cacheSize,
                            columnGap * -1987578803, alpha << 24 | MenuTheme.backgroundColor * -1015530003, 1);
                }
                index++;
            }
            // The submenu gets its own box, position and size, and is shown only while a group is
            // targeted.
            if (null != menuTarget) {
                ActionType.drawMenuBox(canvas, 1078180067 * OpenFileStore.openCount, Renderer2.offsetX * -2027854215, -1142460285 * SubmenuLayout.width,
                        522876303 * SubmenuBounds.height, fontHeight, font, metrics, menuTarget.name, -1473908372);
                int rowIndex = 0;
                for (NetEvent message = (NetEvent) menuTarget.entries
                        .getFirst((byte) -104); message != null; message = (NetEvent) menuTarget.entries.cursorNext((byte) 17)) {
                    int rowY2 = 1 + (fontHeight + -2027854215 * Renderer2.offsetX + metrics.ascent * 678879801) + rowIndex * (-1987578803 * columnGap);
                    if (mouseX > 1078180067 * OpenFileStore.openCount
                            && mouseX < -1142460285 * SubmenuLayout.width + 1078180067 * OpenFileStore.openCount
                            && mouseY > rowY2 - 678879801 * metrics.ascent - 1
                            && mouseY < rowY2 + -1240352399 * metrics.lineHeight && message.visible) {
                        canvas.fillRect(1078180067 * OpenFileStore.openCount, rowY2 - metrics.ascent * 678879801, SubmenuLayout.width * -1142460285,
                                -1987578803 * columnGap, alpha << 24 | -1015530003 * MenuTheme.backgroundColor, 1);
                    }
                    rowIndex++;
                }
                Renderer.drawBackdrop(canvas, OpenFileStore.openCount * 1078180067, Renderer2.offsetX * -2027854215,
                        SubmenuLayout.width * -1142460285, 522876303 * SubmenuBounds.height, fontHeight, (byte) 16);
            }
        }
        // Order matters: highlights first, then the main backdrop, then the texts.
        Renderer.drawBackdrop(canvas, 1815632573 * WindowX.left, -518370845 * menuY, 71114361 * MapTile.cacheSize, WindowH.height * 81235759, fontHeight,
                (byte) 16);
        // Draw the entry texts.
        if (!inMenuMode) {
            int index = 0;
            NetEvent messagex;
            for (messagex = (NetEvent) entries.first(1765006800); null != messagex; messagex = (NetEvent) entries.next(2086438915)) {
                // This must use the same bottom-up row formula as the highlight loop, or
                // highlights and texts drift apart. OR-ing 0xFF000000 forces both text colours
                // fully opaque.
                ItemPainter.paintItem(mouseX, mouseY, left, top, width, height,
                        1 + (fontHeight + top + metrics.ascent * 678879801) + (-1832000897 * cooldown - 1 - index) * (-1987578803 * columnGap),
                        messagex, font, metrics, PacketWriter2.bytesTotal * -1695501425 | 0xFF000000, -958743957 * pendingInputCount | 0xFF000000,
                        (byte) -83);
                index++;
            }
        } else {
            int index = 0;
            for (ElementQueue element = (ElementQueue) nodeList
                    .getFirst((byte) -52); element != null; element = (ElementQueue) nodeList.cursorNext((byte) 11)) {
                int rowY = 1 + (fontHeight + -518370845 * menuY + metrics.ascent * 678879801) + columnGap * -1987578803 * index;
                // A single-entry group paints as a plain item. Larger groups go through
                // drawSpecialEntry.
                if (1 == element.size * 1023182265) {
                    ItemPainter.paintItem(mouseX, mouseY, 1815632573 * WindowX.left, menuY * -518370845, MapTile.cacheSize * 71114361,
                            WindowH.height * 81235759, rowY, (NetEvent) ((Resource) element.entries.sentinel).payload, font, metrics,
                            PacketWriter2.bytesTotal * -1695501425 | 0xFF000000, pendingInputCount * -958743957 | 0xFF000000, (byte) -63);
                } else {
                    NodePainter.drawSpecialEntry(mouseX, mouseY, 1815632573 * WindowX.left, -518370845 * menuY,
                            MapTile.cacheSize * 71114361, WindowH.height * 81235759, rowY, element, font, metrics,
                            -1695501425 * PacketWriter2.bytesTotal | 0xFF000000, -958743957 * pendingInputCount | 0xFF000000, (short) -21480);
                }
                index++;
            }
            if (null != menuTarget) {
                int rowIndex = 0;
                for (NetEvent message = (NetEvent) menuTarget.entries
                        .getFirst((byte) -122); null != message; message = (NetEvent) menuTarget.entries.cursorNext((byte) -83)) {
                    int rowY2 = rowIndex * (-1987578803 * columnGap)
                            + (fontHeight + -2027854215 * Renderer2.offsetX + metrics.ascent * 678879801 + 1);
                    ItemPainter.paintItem(mouseX, mouseY, OpenFileStore.openCount * 1078180067, Renderer2.offsetX * -2027854215,
                            -1142460285 * SubmenuLayout.width, SubmenuBounds.height * 522876303, rowY2, message, font, metrics,
                            PacketWriter2.bytesTotal * -1695501425 | 0xFF000000, pendingInputCount * -958743957 | 0xFF000000, (byte) -79);
                    rowIndex++;
                }
            }
        }
    }

    static String buildEntryTitle(ElementQueue node) {
        return node.name + ConfigSource.wrapColor(16777215, 1357006155) + " >";
    }

    static int measureEntryWidth(ElementQueue node, ByteBufferReader font) {
        return font.measure(LocationObject.describe(node, -656452686), ScriptDispatcher2.iconSprites, -1214986264);
    }

    static boolean isFilterOff() {
        return DefinitionCache.checkEntry(PacketWriter4.writerState.filterOffFlag, -583265005);
    }

    public static int getMessageType2(NetEvent message) {
        // Checks run in order and the first match wins. Disabled answers 6 even for null, null
        // answers 0, and code 16 gives 8 only if no earlier key test accepts it. Anything else
        // gives 5.
        if (disabled) {
            return 6;
        }
        if (null == message) {
            return 0;
        }
        int code = message.count * 642285985;
        if (ClientEvent.isMenuKey(code, -1728759187)) {
            return 1;
        }
        if (TargetKeys.isTargetKey(code, -85564583)) {
            return 2;
        }
        if (SpecialKeys.isSpecialKey(code, -1778097129)) {
            return 3;
        }
        if (MessageKinds.isMessageType(code, 1584676325)) {
            return 4;
        }
        if (PrivateKeys.isPrivateKey(code, 317514465)) {
            return 7;
        }
        if (code == 16) {
            return 8;
        }
        return 5;
    }

    static boolean isFilterHidden() {
        return DefinitionCache.checkEntry(PacketWriter4.writerState.filterOffFlag, -1772227409);
    }

    static String formatIconList(int[] spriteIds) {
        StringBuilder builder = new StringBuilder();
        // Slots start at the same base on every call, so each call overwrites the iconSprites
        // slots from the previous one. The array must hold base plus the number of ids. Example:
        // three ids where the middle one is -1 give " <img=b> <img=b+1>".
        int iconIndex = Config.iconBase * -1467489097;
        for (int i = 0; i < spriteIds.length; i++) {
            ErrorWrapper wrapper = IndexRange.definitions.getEntry(spriteIds[i], (byte) 2);
            // -1 means no icon: the id adds nothing and takes no slot.
            if (-1 != 218529993 * wrapper.respawnDelay) {
                TypeDescriptor icon = (TypeDescriptor) imageCache.take(wrapper.respawnDelay * 218529993);
                if (icon == null) {
                    StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 218529993 * wrapper.respawnDelay, 0);
                    // A missing reader caches nothing, so the load is retried on the next call.
                    // The id is skipped without using a slot.
                    if (null != reader) {
                        icon = MapTile.graphics.loadSprite(reader, true);
                        imageCache.add(icon, wrapper.respawnDelay * 218529993);
                    }
                }
                if (icon != null) {
                    ScriptDispatcher2.iconSprites[iconIndex] = icon;
                    builder.append(" <img=").append(iconIndex).append(">");
                    iconIndex++;
                }
            }
        }
        return builder.toString();
    }

    public static String getDisplayName3(NetEvent message) {
        if (disabled || null == message) {
            return "";
        }
        if (null != message.title && message.title.length() != 0) {
            return message.title;
        }
        if (null != message.label && message.label.length() > 0) {
            return message.label;
        }
        // This is reached when neither title nor label has text, so the result may be null or
        // empty.
        return message.title;
    }

    static String formatIconText(int[] spriteIds) {
        StringBuilder builder = new StringBuilder();
        // This works the same as formatIconList; keep the two in step.
        int iconIndex = Config.iconBase * -1467489097;
        for (int i = 0; i < spriteIds.length; i++) {
            ErrorWrapper wrapper = IndexRange.definitions.getEntry(spriteIds[i], (byte) 2);
            if (-1 != 218529993 * wrapper.respawnDelay) {
                TypeDescriptor icon = (TypeDescriptor) imageCache.take(wrapper.respawnDelay * 218529993);
                if (icon == null) {
                    StreamReader reader = ModelLoader2.loadFirstByKey(Platform.archive, 218529993 * wrapper.respawnDelay, 0);
                    if (null != reader) {
                        icon = MapTile.graphics.loadSprite(reader, true);
                        imageCache.add(icon, wrapper.respawnDelay * 218529993);
                    }
                }
                if (icon != null) {
                    ScriptDispatcher2.iconSprites[iconIndex] = icon;
                    builder.append(" <img=").append(iconIndex).append(">");
                    iconIndex++;
                }
            }
        }
        return builder.toString();
    }

    public static NetEvent getDefaultEntry() {
        return DefaultEntryHolder.placeholder;
    }

    /**
     * This tests the same set, 17 to 22 and 1004, as isGroupChatType.
     */
    static boolean isTradeChatType(int type) {
        return 18 == type || 19 == type || 20 == type || 21 == type || type == 22 || 1004 == type
                || type == 17;
    }

    // Packs tile coordinates, object data and flags into a single key.
    static long packInteractionKey(Loadable loadable, int tileX, int tileY) {
        // Bit 22 is set only when the definition's shadowFlag is 1.
        long shadowBit = 4194304L;
        // Bit 63 is set only when solidity is 0, which makes the whole key negative.
        long blockBit = Long.MIN_VALUE;
        LocDefinition def = client.definitions.getSection(721905473).get(loadable.getSize((byte) -113), (byte) -65);
        // Layout: tileX from bit 0, tileY from bit 7, lookup from bit 14, index from bit 20, and
        // bit 30 always set. Size goes in bits 32 and up. Example: tileX 5 and tileY 3 give 5 |
        // 384 = 389 before the higher fields. Fields stay separate only while each value fits its
        // width, e.g. tileX and tileY below 128.
        long packed = tileX | tileY << 7 | loadable.lookup(-2016159468) << 14 | loadable.getIndex((byte) -37) << 20 | 1073741824;
        if (1775580225 * def.solidity == 0) {
            packed |= blockBit;
        }
        if (1665297811 * def.shadowFlag == 1) {
            packed |= shadowBit;
        }
        // The cast to long happens before the shift, so size lands above bit 31 instead of
        // wrapping inside an int.
        return packed | (long) loadable.getSize((byte) -16) << 32;
    }

    static boolean isGroupChatType(int type) {
        return 18 == type || 19 == type || 20 == type || 21 == type || type == 22 || 1004 == type
                || type == 17;
    }

    /**
     * Types 8 to 13 and 1003 are the ones addPlayerMenuEntries2 assigns, not counting the 2000
     * offset.
     */
    static boolean isSpecialMenuType(int type) {
        return 9 == type || 10 == type || 11 == type || 12 == type || type == 13 || 1003 == type
                || type == 8;
    }

    static OutgoingPacket createTargetedRequest(int localX, int localY, int side) {
        OutgoingPacket packet = null;
        // Only side 0 or 1 builds a packet. Any other value leaves packet null, and the first
        // write throws a NullPointerException.
        if (side == 0) {
            packet = PacketBuilder.build(ActionType.packetTypeA, client.net.session, (byte) 113);
        }
        if (1 == side) {
            packet = PacketBuilder.build(ActionType.packetTypeB, client.net.session, (byte) 124);
        }
        InterfaceUpdater iface = client.definitions.getInterface(1483129142);
        // Writes happen in this order: localY plus baseIndex as a byte, localX plus offset as an
        // int, then the active flag.
        packet.buffer.writeByte(iface.baseIndex * 195346945 + localY, (byte) 1);
        packet.buffer.writeInt(localX + 1782707565 * iface.offset, -1087048696);
        packet.buffer.writeBoolean(ActivityState.isActive((byte) 0) ? 1 : 0, (byte) -121);
        // Building the request also moves the camera to the target and turns off camera smoothing.
        SceneRenderer.cameraX = localX * 540018819;
        SceneRenderer.cameraY = -1453681537 * localY;
        SceneRenderer.cameraSmoothing = false;
        LruIntCache.triggerEvent(1925870622);
        return packet;
    }

    static boolean isDialogueType(int type) {
        return type == 44 || type == 45 || type == 46 || 47 == type || 48 == type || 49 == type
                || type == 50 || type == 51 || 52 == type || type == 53 || 15 == type;
    }

    /**
     * This tests the same set as isSecondaryOptionType.
     */
    static boolean isOptionType(int type) {
        return 3 == type || type == 4 || 5 == type || type == 6 || 1001 == type || type == 1002
                || 2 == type;
    }

    static boolean isSecondaryOptionType(int type) {
        return 3 == type || type == 4 || 5 == type || type == 6 || 1001 == type || type == 1002
                || 2 == type;
    }

    static void addPlayerMenuEntries2(Npc npc, boolean strictMode) {
        // No entries are added once the count reaches 404.
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        EntityConfig config = npc.definition;
        String entityName = npc.name;
        if (null != config.overrideRef) {
            config = config.resolveOverride(OverrideContext.cacheRef, OverrideContext.cacheRef, 750419422);
            // An override that resolves to null adds no entries. A resolved override also replaces
            // the displayed name.
            if (null == config) {
                return;
            }
            entityName = config.displayName;
        }
        if (!config.visibleInMenu) {
            return;
        }
        // The level text is appended only for a nonzero seqId. Which label is used depends on
        // whether the two modes match.
        if (0 != 1649475805 * npc.seqId) {
            String label = ObjectNodePool.currentMode == client.currentMode
                    ? FontType.levelText.localize(Constants2.collator, -25515507)
                    : FontType.alternateLevelText.localize(Constants2.collator, -25515507);
            entityName = entityName + CharMapper.formatLevel(npc.seqId * 1649475805, Globals.localPlayer.seqId * 1229925087, (byte) 112)
                    + StringConstants.openTag + label + npc.seqId * 1649475805 + StringConstants.closeTag;
        }
        if (client.debugMode && !strictMode) {
            ConfigEntry entry = -1 != -1439079481 * SelectedConfig.configId
                    ? EntryRegistry.entryTable.find(SelectedConfig.configId * -1439079481, -395261387)
                    : null;
            // The debug entry of type 8 is added only when bit value 2 of the pending count is
            // set, and the selected config has no entry or holds a different value.
            if (0 != (TaskLoop.pendingCount * 1155936825 & 2) && (null == entry
                    || config.getConfigValue(SelectedConfig.configId * -1439079481, entry.value * -994175043,
                    -1490307617) != entry.value * -994175043)) {
                ColorTables.addMessage(client.chatType, client.chatPrefix + " " + StringConstants.nameSeparator + " "
                                + ConfigSource.wrapColor(16776960, 1357006155) + entityName,
                        MessageLog.pendingCount * -891488925, 8, -1, 2141871685 * npc.hashId, 0, 0, true,
                        false, npc.hashId * 2141871685, false, -293103169);
            }
        }
        if (!strictMode) {
            String[] options = config.options;
            if (client.filterEnabled) {
                options = ConstantsHolder.filterNames(options, -2059495758);
            }
            if (options != null) {
                // Options are added in reverse, so index 0 is added last. Indexes 0 to 5 map to
                // types 9 to 13 and 1003; a higher index keeps type 0. When optionMode is nonzero,
                // both combat options are left out here.
                for (int i = options.length - 1; i >= 0; i--) {
                    if (null != options[i] && (0 == config.optionMode || !options[i].equalsIgnoreCase(FontType.combatOptionText
                            .localize(Constants2.collator,
                                    -25515507)) && !options[i].equalsIgnoreCase(FontType.secondaryCombatText.localize(Constants2.collator, -25515507)))) {
                        int menuType = 0;
                        int color = client.defaultColor * 1563391175;
                        if (i == 0) {
                            menuType = 9;
                        }
                        if (1 == i) {
                            menuType = 10;
                        }
                        if (2 == i) {
                            menuType = 11;
                        }
                        if (i == 3) {
                            menuType = 12;
                        }
                        if (i == 4) {
                            menuType = 13;
                        }
                        if (i == 5) {
                            menuType = 1003;
                        }
                        // A priority of -1 keeps the default colour. Only the main combat option
                        // uses combatColor; the secondary one does not.
                        int priorityOverride = config.getOptionPriority(i, -869493507);
                        if (-1 != priorityOverride) {
                            color = priorityOverride;
                        }
                        ColorTables.addMessage(options[i], ConfigSource.wrapColor(16776960, 1357006155) + entityName,
                                options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                        ? 1378976843 * config.combatColor : color,
                                menuType, -1, npc.hashId * 2141871685, 0, 0, true, false, npc.hashId * 2141871685,
                                false, -1117322881);
                    }
                }
                // Combat options are added back only when optionMode is 1, in forward order. Any
                // other nonzero mode drops them.
                if (config.optionMode == 1) {
                    for (int i = 0; i < options.length; i++) {
                        if (options[i] != null && (options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                || options[i].equalsIgnoreCase(FontType.secondaryCombatText.localize(Constants2.collator, -25515507)))) {
                            int bonus = 0;
                            // 2000 is added to the type when the npc's seqId exceeds the local
                            // player's, so 9 becomes 2009. A typeCode of 0 stays 0, and the
                            // largest result, 3003, fits in a short.
                            if (1649475805 * npc.seqId > 1229925087 * Globals.localPlayer.seqId) {
                                bonus = 2000;
                            }
                            short typeCode = 0;
                            int color = 1563391175 * client.defaultColor;
                            if (0 == i) {
                                typeCode = 9;
                            }
                            if (1 == i) {
                                typeCode = 10;
                            }
                            if (i == 2) {
                                typeCode = 11;
                            }
                            if (3 == i) {
                                typeCode = 12;
                            }
                            if (i == 4) {
                                typeCode = 13;
                            }
                            if (i == 5) {
                                typeCode = 1003;
                            }
                            if (0 != typeCode) {
                                typeCode += bonus;
                            }
                            int priorityOverride = config.getOptionPriority(i, -822579705);
                            if (-1 != priorityOverride) {
                                color = priorityOverride;
                            }
                            ColorTables.addMessage(options[i], ConfigSource.wrapColor(16776960, 1357006155) + entityName,
                                    options[i].equalsIgnoreCase(FontType.combatOptionText.localize(Constants2.collator, -25515507))
                                            ? 1378976843 * config.combatColor : color,
                                    typeCode, -1, npc.hashId * 2141871685, 0, 0, true, false,
                                    2141871685 * npc.hashId, false, 862897602);
                        }
                    }
                }
            }
        }
    }
}
