package unnamed;

import jaclib.ping.Ping;

public abstract class ScriptHelper {

    ScriptHelper() {
        try {
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.<init>(" + ')');
        }
    }

    abstract void setIndex(int index);

    abstract byte[] readGroup(int id, byte dummy);

    abstract void requestGroup(int first, int second);

    abstract int getProgress(int first, int second);

    abstract ArchiveIndex2 loadIndex(int dummy);

    abstract ArchiveIndex2 getSecondary();

    abstract ArchiveIndex2 getTertiary();

    abstract ArchiveIndex2 getQuaternary();

    abstract byte[] getBytesAt(int index);

    abstract ArchiveIndex2 getEntry(int index);

    abstract int getCount(int dummy);

    abstract void requestFile(int count);

    abstract byte[] getRawBytes(int dummy);

    static final void applyCount(Component player, ScriptInstruction instruction, ScriptStack state, int dummy) {
        try {
            int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            int slot = state.intStack[(state.stackPtr -= 213589497) * -638249911];
            if(slot >= 1 && slot <= 10) {
                player.setOpAt(slot - 1, value, 1614357387);
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.ja(" + ')');
        }
    }

    public static int computeLoadPercent(int dummy) {
        try {
            // stage 0: native support library and ping
            if(GameContext.stage * 141037253 == 0) {
                Widget2.SMALL.setParent(new NativeLibrary("jaclib"), -1704180945);
                if(Widget2.SMALL.getParent(-638249911).getProgress(-608473824) != 100) {
                    return 1;
                }

                if(!((NativeLibrary)Widget2.SMALL.getParent(-638249911)).isSkipped(-2091832276) && !Overlay.shouldSkipInit(-1059115942)) {
                    try {
                        Tile.owner.prepare(-638249911);
                        ErrorEvent.setup((byte)3);
                        Ping.init();
                    } catch (NativeLoadException exception) {
                        ErrorReporter.report(BinaryFlag.ONE, exception.detail, exception.errorCode * 1698184995, exception.getCause(), 1860254380);
                    } catch (Throwable ignored) {
                    }
                }

                GameContext.stage = -1018281971;
            }

            // stage 1: register all remaining load steps and record what is already loaded
            if(1 == GameContext.stage * 141037253) {
                GameContext.widgets = Widget2.valuesShort((short)-14041);
                Widget2.ROOT.setParent(new ComponentOwnerAdapter(RootArchive.archive), -1704180945);
                Widget2.HEADER.setParent(new NativeLibrary("jaggl"), -1704180945);
                NativeLibrary directX = new NativeLibrary("jagdx");
                if(!SystemInfo.osName.startsWith("win")) {
                    directX.skip((short)4381);
                }

                Widget2.KEY.setParent(directX, -1704180945);
                Widget2.DIALOG.setParent(new NativeLibrary("sw3d"), -1704180945);
                Widget2.OVERLAY.setParent(new NativeLibrary("hw3d"), -1704180945);
                Widget2.UNDER.setParent(new ComponentOwnerAdapter(IdHolder.sharedCache), -1704180945);
                Widget2.NAV.setParent(new ComponentOwnerAdapter(NavArchive.archive), -1704180945);
                Widget2.MENU.setParent(new ComponentOwnerAdapter(ObjectDefinition5.definitionArchive), -1704180945);
                Widget2.WINDOW.setParent(new ComponentOwnerAdapter(NullDescriptor.mapArchive), -1704180945);
                Widget2.EXTRA.setParent(new ComponentOwnerAdapter(ResourceCache.defaultArchive), -1704180945);
                Widget2.TOOLTIP.setParent(new ComponentOwnerAdapter(StringEntry.textArchive), -1704180945);
                Widget2.LABEL.setParent(new ComponentOwnerAdapter(LocationDefinition.archive), -1704180945);
                Widget2.ICON.setParent(new ComponentOwnerAdapter(PacketBuilder.sequenceArchive), -1704180945);
                Widget2.EDGE.setParent(new ComponentOwnerAdapter(ScoreComparator.sharedFont), -1704180945);
                Widget2.RECT.setParent(new ComponentOwnerAdapter(SceneDatabase.archive), -1704180945);
                Widget2.ZONE.setParent(new ComponentOwnerAdapter(WindowH.archive), -1704180945);
                Widget2.FRAME.setParent(new ComponentOwnerAdapter(EventTag.fontCache), -1704180945);
                Widget2.QUEUE.setParent(new ComponentOwnerAdapter(ConfigSource.archive), -1704180945);
                Widget2.ANCHOR.setParent(new ComponentOwnerAdapter(AnchorArchive.archive), -1704180945);
                Widget2.CENTER.setParent(new NamedGroupLoader(CacheArchives.binaryArchive, "huffman"), -1704180945);
                Widget2.PANEL.setParent(new ComponentOwnerAdapter(SpriteG.archive), -1704180945);
                Widget2.VIEW.setParent(new ComponentOwnerAdapter(Strings.archive), -1704180945);
                Widget2.BORDER.setParent(new ComponentOwnerAdapter(Constants3.archive), -1704180945);
                Widget2.JUMP.setParent(new NamedEntryLoader(SpriteDecoder.gameFont, "details"), -1704180945);

                for(int index = 0; index < GameContext.widgets.length; ++index) {
                    if(GameContext.widgets[index].getParent(-638249911) == null) {
                        throw new RuntimeException();
                    }
                }

                int loadedWeight = 0;
                Widget2[] steps = GameContext.widgets;

                for(int index = 0; index < steps.length; ++index) {
                    Widget2 step = steps[index];
                    loadedWeight += step.getIndex((byte)16) * step.getParent(-638249911).getProgress(1087694704) / 100;
                }

                GameContext.baseWeight = -1357901553 * loadedWeight;
                GameContext.stage = -2036563942;
            }

            if(null == GameContext.widgets) {
                return 100;
            } else {
                int totalWeight = 0;
                int doneWeight = 0;
                boolean complete = true;
                Widget2[] steps = GameContext.widgets;

                for(int index = 0; index < steps.length; ++index) {
                    Widget2 step = steps[index];
                    int weight = step.getIndex((byte)16);
                    int progress = step.getParent(-638249911).getProgress(-271616727);
                    if(progress < 100) {
                        complete = false;
                    }

                    totalWeight += weight;
                    doneWeight += weight * progress / 100;
                }

                if(complete) {
                    GameContext.widgets = null;
                }

                int done = doneWeight - GameContext.baseWeight * 1176026607;
                int total = totalWeight - 1176026607 * GameContext.baseWeight;
                int percent;
                if(total > 0) {
                    percent = done * 100 / total;
                } else {
                    percent = 100;
                }

                if(!complete && percent > 99) {
                    percent = 99;
                }

                return percent;
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.y(" + ')');
        }
    }

    static void drawItemList(GraphicsContext context, byte dummy) {
        try {
            int color = -10660793;
            BoxRenderer.drawBox(context, WindowX.menuX * 1815632573, Constants.menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, color, -16777216, (byte)1);
            Canvas2.renderer.drawText(FontSet.titleText.get(Constants2.collator, -25515507), WindowX.menuX * 1815632573 + 3, 14 + Constants.menuY * -518370845, color, -1, (byte)-93);
            int mouseX = TileSprite.sharedCache.getMouseX((byte)0);
            int mouseY = TileSprite.sharedCache.getMouseY(-871536916);
            if(!Constants.inMenuMode) {
                int row = 0;
                for(NetEvent entry = (NetEvent)Constants.entries.first(-85154); null != entry; entry = (NetEvent)Constants.entries.next(1125515405)) {
                    int entryY = -1987578803 * Constants.columnGap * (-1832000897 * Constants.cooldown - 1 - row) + (-518370845 * Constants.menuY + Constants.MENU_TOP_OFFSET);
                    ItemPainter.drawEntry(mouseX, mouseY, WindowX.menuX * 1815632573, -518370845 * Constants.menuY, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, entryY, entry, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte)-45);
                    ++row;
                }
            } else {
                int row = 0;
                for(ElementQueue group = (ElementQueue)Constants.nodeList.getFirst((byte)-11); null != group; group = (ElementQueue)Constants.nodeList.getNext((byte)62)) {
                    int entryY = Constants.menuY * -518370845 + Constants.MENU_TOP_OFFSET + row * (-1987578803 * Constants.columnGap);
                    if(1023182265 * group.size == 1) {
                        ItemPainter.drawEntry(mouseX, mouseY, WindowX.menuX * 1815632573, Constants.menuY * -518370845, 71114361 * MapTile.cacheSize, 81235759 * WindowH.height, entryY, (NetEvent)(group.entries.head).next, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte)-41);
                    } else {
                        WallEdgeRenderer.drawGroup(mouseX, mouseY, WindowX.menuX * 1815632573, Constants.menuY * -518370845, MapTile.cacheSize * 71114361, WindowH.height * 81235759, entryY, group, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (short)-6416);
                    }

                    ++row;
                }

                if(null != Constants.menuTarget) {
                    BoxRenderer.drawBox(context, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, color, -16777216, (byte)1);
                    Canvas2.renderer.drawText(Constants.menuTarget.name, FileHandle.openCount * 1078180067 + 3, -2027854215 * SubMenuBounds.top + 14, color, -1, (byte)-27);

                    int subRow = 0;
                    for(NetEvent entry = (NetEvent)Constants.menuTarget.entries.getFirst((byte)-16); null != entry; entry = (NetEvent)Constants.menuTarget.entries.getNext((byte)13)) {
                        int entryY = Constants.columnGap * -1987578803 * subRow + (SubMenuBounds.top * -2027854215 + Constants.MENU_TOP_OFFSET);
                        ItemPainter.drawEntry(mouseX, mouseY, 1078180067 * FileHandle.openCount, SubMenuBounds.top * -2027854215, -1142460285 * SceneNode2.nextId, 522876303 * Priority.instanceCounter, entryY, entry, Canvas2.renderer, ScriptCommand.sprites, -1, -256, (byte)-98);
                        ++subRow;
                    }
                }
            }

        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.au(" + ')');
        }
    }

    public static int compareCollated(CharSequence first, CharSequence second, ConfigSource language, int dummy) {
        try {
            int firstLength = first.length();
            int secondLength = second.length();
            int firstIndex = 0;
            int secondIndex = 0;
            char firstPending = 0;
            char secondPending = 0;

            while(firstIndex - firstPending < firstLength || secondIndex - secondPending < secondLength) {
                if(firstIndex - firstPending >= firstLength) {
                    return -1;
                }

                if(secondIndex - secondPending >= secondLength) {
                    return 1;
                }

                char firstChar;
                if('\u0000' != firstPending) {
                    firstChar = firstPending;
                } else {
                    firstChar = first.charAt(firstIndex++);
                }

                char secondChar;
                if(secondPending != 0) {
                    secondChar = secondPending;
                } else {
                    secondChar = second.charAt(secondIndex++);
                }

                firstPending = Mode.foldLatinChar(firstChar, (byte)-18);
                secondPending = Mode.foldLatinChar(secondChar, (byte)-36);
                char firstNormal = TooltipData.normalize(firstChar, language, -1522165954);
                char secondNormal = TooltipData.normalize(secondChar, language, 445913668);
                if(secondNormal != firstNormal && Character.toUpperCase(firstNormal) != Character.toUpperCase(secondNormal)) {
                    char firstLower = Character.toLowerCase(firstNormal);
                    char secondLower = Character.toLowerCase(secondNormal);
                    if(firstLower != secondLower) {
                        return SpriteRenderer.lowerCaseIndex(firstLower, language, -1105012203) - SpriteRenderer.lowerCaseIndex(secondLower, language, -1105012203);
                    }
                }
            }

            int minLength = Math.min(firstLength, secondLength);

            for(int index = 0; index < minLength; ++index) {
                int firstPos;
                int secondPos;
                // this language compares from the end of the strings
                if(language == ConfigSource.REVERSE_ORDER) {
                    firstPos = firstLength - 1 - index;
                    secondPos = secondLength - 1 - index;
                } else {
                    secondPos = index;
                    firstPos = index;
                }

                char firstChar = first.charAt(firstPos);
                char secondChar = second.charAt(secondPos);
                if(secondChar != firstChar && Character.toUpperCase(firstChar) != Character.toUpperCase(secondChar)) {
                    char firstLower = Character.toLowerCase(firstChar);
                    char secondLower = Character.toLowerCase(secondChar);
                    if(firstLower != secondLower) {
                        return SpriteRenderer.lowerCaseIndex(firstLower, language, -1105012203) - SpriteRenderer.lowerCaseIndex(secondLower, language, -1105012203);
                    }
                }
            }

            int lengthDiff = firstLength - secondLength;
            if(0 != lengthDiff) {
                return lengthDiff;
            }

            for(int index = 0; index < minLength; ++index) {
                char firstChar = first.charAt(index);
                char secondChar = second.charAt(index);
                if(secondChar != firstChar) {
                    return SpriteRenderer.lowerCaseIndex(firstChar, language, -1105012203) - SpriteRenderer.lowerCaseIndex(secondChar, language, -1105012203);
                }
            }

            return 0;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.y(" + ')');
        }
    }

    static final void pushSelectedOption(ScriptStack state, int dummy) {
        try {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = WallEdgeRenderer.lastLoginAddress * 1699839215;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrapException(exception, "ol.ast(" + ')');
        }
    }

    /** The clip-flag op's setter under its other form's name: MovementUtils.opSetFlag (sc.bw, byte dummies, beside gd.ch). */
    static void invoke(Component component, ComponentSpec spec, ScriptStack stack, int dummy) {
        MovementUtils.opSetFlag(component, spec, stack, (byte) dummy);
    }
}
