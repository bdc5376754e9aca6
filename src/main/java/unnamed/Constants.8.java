package unnamed;

public class Constants {
    static int pendingAction;
    public static int cooldown;
    static EntryRegistry entries;

    static void addPlayerMenuEntries(Npc player, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        EntityConfig playerKey = player.definition;
        String playerName = player.name;
        // If a transform is defined, the resolved config replaces the base one for every later
        // check, and its name replaces the entity's name. When it resolves to null, no entries are
        // added.
        if (null != playerKey.transforms) {
            playerKey = playerKey
                    .transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 249418912);
            if (null == playerKey) {
                return;
            }
            playerName = playerKey.name;
        }
        if (!playerKey.interactable) {
            return;
        }
        // The level suffix is added only for a nonzero level. The tag colour compares this level
        // with the local player's combat level.
        if (0 != 1649475805 * player.seqId) {
            String levelDiff;
            if (ComponentLookup.compactMode == client.attackOptionMode) {
                levelDiff = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelDiff = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            playerName += CharMapper.levelColorTag(player.seqId * 1649475805,
                    Globals.localPlayer.combatLevel * 1229925087, (byte) 104) + StringConstants.levelOpen + levelDiff
                    + player.seqId * 1649475805 + StringConstants.levelClose;
        }
        if (client.spellSelected && !isCtrlDown) {
            EntryMeta paramInfo = -1 != -1439079481 * ConfigEntry.selectedSpellParam ? EntryRegistry.paramDefinitions
                    .get(ConfigEntry.selectedSpellParam * -1439079481, -1257439091) : null;
            // Flag bit 2 allows the spell on this kind of target. When a param is selected, the
            // entry appears only if the config's value differs from the param's default, because
            // that default is also the fallback passed to getIntParam.
            if (0 != (TaskLoop.selectedSpellFlags * 1155936825 & 2)
                    && (null == paramInfo || playerKey.getIntParam(
                    ConfigEntry.selectedSpellParam * -1439079481, paramInfo.value * -994175043, -1116300036)
                    != paramInfo.value * -994175043)) {
                ColorTables.insertMenuEntry(client.selectedSpellAction,
                        client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource
                                .colorTag(16776960, 1357006155) + playerName,
                        MessageLog.pendingCount * -891488925, 8, -1,
                        2141871685 * player.index, 0, 0, true, false, player.index * 2141871685,
                        false, 614067429);
            }
        }
        if (!isCtrlDown) {
            String[] actions = playerKey.actions;
            if (client.actionFilterEnabled) {
                actions = ConstantsHolder.filterActions(actions, -846639151);
            }
            // This check covers both null actions and a null result from the filter.
            if (actions != null) {
                // Runs from the last action down to index 0, so index 0 is inserted last.
                // Insertion order decides the order of the entries.
                for (int n = actions.length - 1; n >= 0; --n) {
                    // When attackPriorityMode is nonzero, the primary and secondary combat actions
                    // are skipped here and added by the second loop below. With a mode other than
                    // 0 and 1, they are not added at all.
                    if (null != actions[n] &&
                            (0 == playerKey.attackPriorityMode || !actions[n].equalsIgnoreCase(
                                    FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                            && !actions[n].equalsIgnoreCase(
                                    FontType.secondaryCombatAction.get(Constants2.collator, -25515507))
                    )) {
                        // Action slots 0 to 5 map to types 9, 10, 11, 12, 13 and 1003. Any later
                        // slot keeps type 0.
                        int actCat = 0;
                        int dispColor = client.defaultDisplayColor * 1563391175;
                        if (n == 0) {
                            actCat = 9;
                        }
                        if (1 == n) {
                            actCat = 10;
                        }
                        if (2 == n) {
                            actCat = 11;
                        }
                        if (n == 3) {
                            actCat = 12;
                        }
                        if (n == 4) {
                            actCat = 13;
                        }
                        if (n == 5) {
                            actCat = 1003;
                        }
                        // A display value of -1 means the default colour is kept. The primary
                        // combat action always uses primaryActionDisplay instead.
                        int dispType = playerKey.getActionDisplay(n, -678056423);
                        if (-1 != dispType) {
                            dispColor = dispType;
                        }
                        ColorTables.insertMenuEntry(actions[n],
                                ConfigSource.colorTag(16776960, 1357006155) + playerName,
                                actions[n].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        ? 1378976843 * playerKey.primaryActionDisplay
                                        : dispColor, actCat, -1, player.index * 2141871685, 0, 0,
                                true, false, player.index * 2141871685, false, 1091712746);
                    }
                }
                if (playerKey.attackPriorityMode == 1) {
                    // Unlike the loop above, this one walks forward from index 0, and it only
                    // handles the two combat actions.
                    for (int n = 0; n < actions.length; ++n) {
                        if (actions[n] != null && (
                                actions[n].equalsIgnoreCase(
                                        FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        || actions[n].equalsIgnoreCase(
                                        FontType.secondaryCombatAction.get(Constants2.collator, -25515507)))) {
                            // Entries against stronger targets are pushed down the menu
                            int isPlayer = 0;
                            if (1649475805 * player.seqId > 1229925087 * Globals.localPlayer.combatLevel) {
                                isPlayer = 2000;
                            }
                            short actCat = 0;
                            int dispColor = 1563391175 * client.defaultDisplayColor;
                            if (0 == n) {
                                actCat = 9;
                            }
                            if (1 == n) {
                                actCat = 10;
                            }
                            if (n == 2) {
                                actCat = 11;
                            }
                            if (3 == n) {
                                actCat = 12;
                            }
                            if (n == 4) {
                                actCat = 13;
                            }
                            if (n == 5) {
                                actCat = 1003;
                            }
                            // A slot with type 0 gets no offset. For example, slot 2 against a
                            // stronger target becomes 11 + 2000 = 2011, and slot 5 becomes 3003,
                            // which still fits in a short.
                            if (0 != actCat) {
                                actCat += isPlayer;
                            }

                            int dispType = playerKey.getActionDisplay(n, -2121244936);
                            if (-1 != dispType) {
                                dispColor = dispType;
                            }
                            ColorTables.insertMenuEntry(actions[n],
                                    ConfigSource.colorTag(16776960, 1357006155) + playerName,
                                    actions[n].equalsIgnoreCase(
                                            FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                            ? 1378976843 * playerKey.primaryActionDisplay
                                            : dispColor, actCat, -1, player.index * 2141871685, 0,
                                    0, true, false, 2141871685 * player.index, false, -604537301);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same steps as addPlayerMenuEntries: transform resolution, level suffix, spell entry,
     * ordinary actions, then the combat actions under attack priority mode 1.
     */
    static void addPlayerMenuActions(Npc player, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        EntityConfig playerKey = player.definition;
        String playerName = player.name;
        if (null != playerKey.transforms) {
            playerKey = playerKey
                    .transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, 509575996);
            if (null == playerKey) {
                return;
            }
            playerName = playerKey.name;
        }
        if (!playerKey.interactable) {
            return;
        }
        if (0 != 1649475805 * player.seqId) {
            String levelDiff;
            if (ComponentLookup.compactMode == client.attackOptionMode) {
                levelDiff = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelDiff = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            playerName += CharMapper.levelColorTag(player.seqId * 1649475805,
                    Globals.localPlayer.combatLevel * 1229925087, (byte) 59) + StringConstants.levelOpen + levelDiff
                    + player.seqId * 1649475805 + StringConstants.levelClose;
        }
        if (client.spellSelected && !isCtrlDown) {
            EntryMeta paramInfo = -1 != -1439079481 * ConfigEntry.selectedSpellParam ? EntryRegistry.paramDefinitions
                    .get(ConfigEntry.selectedSpellParam * -1439079481, -652386980) : null;
            if (0 != (TaskLoop.selectedSpellFlags * 1155936825 & 2)
                    && (null == paramInfo || playerKey.getIntParam(
                    ConfigEntry.selectedSpellParam * -1439079481, paramInfo.value * -994175043, 1596539081)
                    != paramInfo.value * -994175043)) {
                ColorTables.insertMenuEntry(client.selectedSpellAction,
                        client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource
                                .colorTag(16776960, 1357006155) + playerName,
                        MessageLog.pendingCount * -891488925, 8, -1,
                        2141871685 * player.index, 0, 0, true, false, player.index * 2141871685,
                        false, -35349457);
            }
        }
        if (!isCtrlDown) {
            String[] actions = playerKey.actions;
            if (client.actionFilterEnabled) {
                actions = ConstantsHolder.filterActions(actions, -723773698);
            }
            if (actions != null) {
                // Runs from the last action down to index 0, so index 0 is inserted last. With a
                // nonzero attackPriorityMode, the combat actions are left to the loop below.
                for (int n = actions.length - 1; n >= 0; --n) {
                    if (null != actions[n] &&
                            (0 == playerKey.attackPriorityMode || !actions[n].equalsIgnoreCase(
                                    FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                            && !actions[n].equalsIgnoreCase(
                                    FontType.secondaryCombatAction.get(Constants2.collator, -25515507))
                    )) {
                        int actCat = 0;
                        int dispColor = client.defaultDisplayColor * 1563391175;
                        if (n == 0) {
                            actCat = 9;
                        }
                        if (1 == n) {
                            actCat = 10;
                        }
                        if (2 == n) {
                            actCat = 11;
                        }
                        if (n == 3) {
                            actCat = 12;
                        }
                        if (n == 4) {
                            actCat = 13;
                        }
                        if (n == 5) {
                            actCat = 1003;
                        }
                        int dispType = playerKey.getActionDisplay(n, -288247084);
                        if (-1 != dispType) {
                            dispColor = dispType;
                        }
                        ColorTables.insertMenuEntry(actions[n],
                                ConfigSource.colorTag(16776960, 1357006155) + playerName,
                                actions[n].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        ? 1378976843 * playerKey.primaryActionDisplay
                                        : dispColor, actCat, -1, player.index * 2141871685, 0, 0,
                                true, false, player.index * 2141871685, false, 998739979);
                    }
                }
                if (playerKey.attackPriorityMode == 1) {
                    for (int n = 0; n < actions.length; ++n) {
                        if (actions[n] != null && (
                                actions[n].equalsIgnoreCase(
                                        FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                        || actions[n].equalsIgnoreCase(
                                        FontType.secondaryCombatAction.get(Constants2.collator, -25515507)))) {
                            // Entries against stronger targets are pushed down the menu
                            int isPlayer = 0;
                            if (1649475805 * player.seqId > 1229925087 * Globals.localPlayer.combatLevel) {
                                isPlayer = 2000;
                            }
                            short actCat = 0;
                            int dispColor = 1563391175 * client.defaultDisplayColor;
                            if (0 == n) {
                                actCat = 9;
                            }
                            if (1 == n) {
                                actCat = 10;
                            }
                            if (n == 2) {
                                actCat = 11;
                            }
                            if (3 == n) {
                                actCat = 12;
                            }
                            if (n == 4) {
                                actCat = 13;
                            }
                            if (n == 5) {
                                actCat = 1003;
                            }
                            // A slot with type 0 stays 0. Otherwise, against a stronger target,
                            // 2000 is added; for example slot 0 becomes 2009.
                            if (0 != actCat) {
                                actCat += isPlayer;
                            }

                            int dispType = playerKey.getActionDisplay(n, -513959693);
                            if (-1 != dispType) {
                                dispColor = dispType;
                            }
                            ColorTables.insertMenuEntry(actions[n],
                                    ConfigSource.colorTag(16776960, 1357006155) + playerName,
                                    actions[n].equalsIgnoreCase(
                                            FontType.primaryCombatAction.get(Constants2.collator, -25515507))
                                            ? 1378976843 * playerKey.primaryActionDisplay
                                            : dispColor, actCat, -1, player.index * 2141871685, 0,
                                    0, true, false, 2141871685 * player.index, false, 331306113);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the menu entries for another player: spell target, the eight player action slots, or
     * with ctrl held a single name entry.
     */
    static void buildActorMenu(Npc2 target, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        // The local player gets only a self-targeted spell entry, and only when spell flag bit 16
        // is set. No player actions are added.
        if (Globals.localPlayer == target) {
            if (client.spellSelected && (TaskLoop.selectedSpellFlags * 1155936825 & 16) != 0) {
                ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource.colorTag(16777215, 1357006155) + FontType.selfLabel.get(Constants2.collator, -25515507), MessageLog.pendingCount * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * target.index, false, -34155912);
            }

            return;
        }

        String displayName;
        // A skillTotal of 0 shows the combat level, -1 shows the name alone, and any other value
        // shows the skill total.
        if (target.skillTotal * 1956497167 == 0) {
            boolean inLevelRange = true;
            // The range check applies only when neither player has range -1. The tighter of the
            // two ranges is used against the absolute level gap. For example, levels 100 and 90
            // with ranges 15 and 8 give a gap of 10 > 8, so the level is not range-coloured.
            if (-1 != Globals.localPlayer.attackRange * 938212315 && -1 != target.attackRange * 938212315) {
                int range = Globals.localPlayer.attackRange * 938212315 < 938212315 * target.attackRange ? Globals.localPlayer.attackRange * 938212315 : target.attackRange * 938212315;
                int levelGap = Globals.localPlayer.combatLevel * 1229925087 - target.combatLevel * 1229925087;
                if (levelGap < 0) {
                    levelGap = -levelGap;
                }

                if (levelGap > range) {
                    inLevelRange = false;
                }
            }

            String levelLabel;
            if (ComponentLookup.compactMode == client.attackOptionMode) {
                levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            // When combatLevel is below maxLevel, the remainder is shown after a plus. For
            // example, level 90 with max 95 reads as 90+5.
            if (target.combatLevel * 1229925087 >= target.maxLevel * 1913543377) {
                displayName = target.getDisplayName(true, 617277175) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)54):ConfigSource.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + StringConstants.levelClose;
            } else {
                displayName = target.getDisplayName(true, 1411721720) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)80):ConfigSource.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + "+" + (1913543377 * target.maxLevel - target.combatLevel * 1229925087) + StringConstants.levelClose;
            }
        } else if (target.skillTotal * 1956497167 == -1) {
            displayName = target.getDisplayName(true, -1277441836);
        } else {
            displayName = target.getDisplayName(true, -1282912988) + StringConstants.levelOpen + FontType.skillLabel.get(Constants2.collator, -25515507) + target.skillTotal * 1956497167 + StringConstants.levelClose;
        }

        boolean isTransformed = false;
        // A transform whose config has replacesPlayer set swaps in the config's name and its own
        // level. It also turns off the ctrl name entry and the label update below.
        if (-1 != -680289991 * target.appearance.transformId) {
            EntityConfig transformConfig = ProgressElement.npcDefinitions.get(target.appearance.transformId * -680289991, 678989926);
            if (transformConfig.replacesPlayer) {
                isTransformed = true;
                displayName = ProgressElement.npcDefinitions.get(-680289991 * target.appearance.transformId, 1026366393).name;
                if (0 != transformConfig.combatLevel * 2085079741) {
                    String levelLabel;
                    if (client.attackOptionMode == ComponentLookup.compactMode) {
                        levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
                    } else {
                        levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
                    }

                    displayName = displayName + CharMapper.levelColorTag(2085079741 * transformConfig.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte)34) + StringConstants.levelOpen + levelLabel + transformConfig.combatLevel * 2085079741 + StringConstants.levelClose;
                }
            }
        }

        // Flag bit 8 allows the spell on other players. It is separate from the bit 16 used for
        // self-targeting.
        if (client.spellSelected && !isCtrlDown && 0 != (1155936825 * TaskLoop.selectedSpellFlags & 8)) {
            ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource.colorTag(16777215, 1357006155) + displayName, -891488925 * MessageLog.pendingCount, 15, -1, 2141871685 * target.index, 0, 0, true, false, target.index * 2141871685, false, -2115540333);
        }

        if (!isCtrlDown) {
            // The eight player action slots are inserted from slot 7 down to slot 0.
            for (int i = 7; i >= 0; --i) {
                if (client.playerActions[i] != null) {
                    // Entries with an offset of 2000 are pushed down the menu
                    int priorityOffset = 0;
                    // In level-dependent mode the primary combat action takes its offset only from
                    // level, team and clan; playerActionPriority is consulted only for the other
                    // actions.
                    if (client.attackOptionMode == ComponentLookup.levelDependentMode && client.playerActions[i].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))) {
                        if (client.deprioritizeHigherLevels && 1229925087 * target.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
                            priorityOffset = 2000;
                        }

                        // When both players have a nonzero team, the team test decides on its own:
                        // the same team gives 2000 and a different team gives 0, which overrides
                        // the offset the level check may have just set. The clan check is used
                        // only when either team is 0.
                        if (Globals.localPlayer.team * 430022023 != 0 && 430022023 * target.team != 0) {
                            if (430022023 * Globals.localPlayer.team == target.team * 430022023) {
                                priorityOffset = 2000;
                            } else {
                                priorityOffset = 0;
                            }
                        } else if (target.isClanMember) {
                            priorityOffset = 2000;
                        }
                    } else if (client.playerActionPriority[i]) {
                        priorityOffset = 2000;
                    }

                    String action = client.playerActions[i];
                    // The offset is added to the action's base type, for example base type 44
                    // becomes 2044. The sum is cast to short.
                    short menuType = (short) (client.playerActionTypes[i] + priorityOffset);
                    int displayColor;
                    // A display value of -1 falls back to the default colour.
                    if (client.playerActionDisplays[i] != -1) {
                        displayColor = client.playerActionDisplays[i];
                    } else {
                        displayColor = client.defaultDisplayColor * 1563391175;
                    }

                    int nameColor = 16777215;
                    // Transformed targets get the same name colour used for the entity entries
                    // above.
                    if (isTransformed) {
                        nameColor = 16776960;
                    }

                    ColorTables.insertMenuEntry(action, ConfigSource.colorTag(nameColor, 1357006155) + displayName, displayColor, menuType, -1, target.index * 2141871685, 0, 0, true, false, 2141871685 * target.index, false, -1776373733);
                }
            }
        } else if (!isTransformed) {
            // With ctrl held, only this entry is added: the coloured name, an empty second text,
            // and type -1. Transformed targets get nothing.
            ColorTables.insertMenuEntry(ConfigSource.colorTag(13421772, 1357006155) + displayName, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * target.index, false, 1739636071);
        }

        if (!isCtrlDown && !isTransformed) {
            NetEvent entry;
            // Only the first entry with count 23 is relabelled with this target's name.
            for (entry = (NetEvent) entries.first(-499111627); entry != null; entry = (NetEvent) entries.next(665355800)) {
                if (642285985 * entry.count == 23) {
                    entry.label = ConfigSource.colorTag(16777215, 1357006155) + displayName;
                    break;
                }
            }
        }

    }

    /**
     * Builds a walk packet for local tile x, y. Type 0 selects the primary walk packet and type 1
     * the secondary.
     */
    static OutgoingPacket buildSelectPacket(int x, int y, int type) {
        OutgoingPacket packet = null;
        if (type == 0) {
            packet = PacketBuilder.create(ActionType.walkPrimary, client.packetWriter.cipher, (byte)102);
        }

        if (1 == type) {
            packet = PacketBuilder.create(ActionType.walkSecondary, client.packetWriter.cipher, (byte)122);
        }

        TaskNode base = client.worldView.getBase(1483129142);
        // Coordinates are written as absolute values (local plus the world view base), y before x.
        // The receiver reads them in this order and with these encodings.
        packet.buffer.writeShortA(y + base.baseY * 195346945, (byte)1);
        packet.buffer.writeShort(x + 1782707565 * base.baseX, -1087048696);
        // A trailing byte of 1 or 0 carries whether the modifier is held.
        packet.buffer.writeByteC(ClientEvent.isModifierDown((byte)0)?1:0, (byte)-35);
        // The destination is stored in local coordinates, without the base, and is marked as not
        // yet reached.
        SceneRenderer.destinationX = x * 540018819;
        SceneRenderer.destinationY = -1453681537 * y;
        SceneRenderer.destinationReached = false;
        LruIntCache.clearSelection(2055223024);
        return packet;
    }

    /**
     * Same steps as buildActorMenu, in the same order.
     */
    static void buildActorMenuAlt(Npc2 target, boolean isCtrlDown) {
        if (cooldown * -1832000897 >= 404) {
            return;
        }
        if (Globals.localPlayer == target) {
            if (client.spellSelected && (TaskLoop.selectedSpellFlags * 1155936825 & 16) != 0) {
                ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource.colorTag(16777215, 1357006155) + FontType.selfLabel.get(Constants2.collator, -25515507), MessageLog.pendingCount * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * target.index, false, -553870292);
            }

            return;
        }

        String displayName;
        if (target.skillTotal * 1956497167 == 0) {
            // Range colouring applies only when both ranges are set. The smaller range is compared
            // with the absolute level gap.
            boolean inLevelRange = true;
            if (-1 != Globals.localPlayer.attackRange * 938212315 && -1 != target.attackRange * 938212315) {
                int range = Globals.localPlayer.attackRange * 938212315 < 938212315 * target.attackRange ? Globals.localPlayer.attackRange * 938212315 : target.attackRange * 938212315;
                int levelGap = Globals.localPlayer.combatLevel * 1229925087 - target.combatLevel * 1229925087;
                if (levelGap < 0) {
                    levelGap = -levelGap;
                }

                if (levelGap > range) {
                    inLevelRange = false;
                }
            }

            String levelLabel;
            if (ComponentLookup.compactMode == client.attackOptionMode) {
                levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
            } else {
                levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
            }

            // Below maxLevel the label gains a plus and the remaining levels. For example, level
            // 60 with max 64 reads as 60+4.
            if (target.combatLevel * 1229925087 >= target.maxLevel * 1913543377) {
                displayName = target.getDisplayName(true, -2119237377) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)117):ConfigSource.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + StringConstants.levelClose;
            } else {
                displayName = target.getDisplayName(true, 1063181638) + (inLevelRange?CharMapper.levelColorTag(target.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)125):ConfigSource.colorTag(16777215, 1357006155)) + StringConstants.levelOpen + levelLabel + target.combatLevel * 1229925087 + "+" + (1913543377 * target.maxLevel - target.combatLevel * 1229925087) + StringConstants.levelClose;
            }
        } else if (target.skillTotal * 1956497167 == -1) {
            displayName = target.getDisplayName(true, 1595459649);
        } else {
            displayName = target.getDisplayName(true, 1122078767) + StringConstants.levelOpen + FontType.skillLabel.get(Constants2.collator, -25515507) + target.skillTotal * 1956497167 + StringConstants.levelClose;
        }

        boolean isTransformed = false;
        // A replacing transform changes the name and level, switches the name colour, and
        // suppresses both the ctrl entry and the label update.
        if (-1 != -680289991 * target.appearance.transformId) {
            EntityConfig transformConfig = ProgressElement.npcDefinitions.get(target.appearance.transformId * -680289991, 817513276);
            if (transformConfig.replacesPlayer) {
                isTransformed = true;
                displayName = ProgressElement.npcDefinitions.get(-680289991 * target.appearance.transformId, 1883090601).name;
                if (0 != transformConfig.combatLevel * 2085079741) {
                    String levelLabel;
                    if (client.attackOptionMode == ComponentLookup.compactMode) {
                        levelLabel = FontType.levelLabel.get(Constants2.collator, -25515507);
                    } else {
                        levelLabel = FontType.combatLevelLabel.get(Constants2.collator, -25515507);
                    }

                    displayName = displayName + CharMapper.levelColorTag(2085079741 * transformConfig.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte)63) + StringConstants.levelOpen + levelLabel + transformConfig.combatLevel * 2085079741 + StringConstants.levelClose;
                }
            }
        }

        if (client.spellSelected && !isCtrlDown && 0 != (1155936825 * TaskLoop.selectedSpellFlags & 8)) {
            ColorTables.insertMenuEntry(client.selectedSpellAction, client.selectedSpellName + " " + StringConstants.separator + " " + ConfigSource.colorTag(16777215, 1357006155) + displayName, -891488925 * MessageLog.pendingCount, 15, -1, 2141871685 * target.index, 0, 0, true, false, target.index * 2141871685, false, 1574006364);
        }

        if (!isCtrlDown) {
            for (int i = 7; i >= 0; --i) {
                if (client.playerActions[i] != null) {
                    // Entries with an offset of 2000 are pushed down the menu
                    int priorityOffset = 0;
                    // In level-dependent mode a team match overrides the level-based offset, and
                    // the clan flag is checked only without two nonzero teams.
                    if (client.attackOptionMode == ComponentLookup.levelDependentMode && client.playerActions[i].equalsIgnoreCase(FontType.primaryCombatAction.get(Constants2.collator, -25515507))) {
                        if (client.deprioritizeHigherLevels && 1229925087 * target.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
                            priorityOffset = 2000;
                        }

                        if (Globals.localPlayer.team * 430022023 != 0 && 430022023 * target.team != 0) {
                            if (430022023 * Globals.localPlayer.team == target.team * 430022023) {
                                priorityOffset = 2000;
                            } else {
                                priorityOffset = 0;
                            }
                        } else if (target.isClanMember) {
                            priorityOffset = 2000;
                        }
                    } else if (client.playerActionPriority[i]) {
                        priorityOffset = 2000;
                    }

                    String action = client.playerActions[i];
                    short menuType = (short) (client.playerActionTypes[i] + priorityOffset);
                    int displayColor;
                    if (client.playerActionDisplays[i] != -1) {
                        displayColor = client.playerActionDisplays[i];
                    } else {
                        displayColor = client.defaultDisplayColor * 1563391175;
                    }

                    int nameColor = 16777215;
                    if (isTransformed) {
                        nameColor = 16776960;
                    }

                    ColorTables.insertMenuEntry(action, ConfigSource.colorTag(nameColor, 1357006155) + displayName, displayColor, menuType, -1, target.index * 2141871685, 0, 0, true, false, 2141871685 * target.index, false, -2022549230);
                }
            }
        } else if (!isTransformed) {
            // The single entry added with ctrl held. It is skipped for transformed targets.
            ColorTables.insertMenuEntry(ConfigSource.colorTag(13421772, 1357006155) + displayName, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * target.index, false, -2055135526);
        }

        if (!isCtrlDown && !isTransformed) {
            NetEvent entry;
            for (entry = (NetEvent) entries.first(331678526); entry != null; entry = (NetEvent) entries.next(739481175)) {
                if (642285985 * entry.count == 23) {
                    entry.label = ConfigSource.colorTag(16777215, 1357006155) + displayName;
                    break;
                }
            }
        }

    }

    /**
     * Returns null when the action is disabled and cachedFr is null. Otherwise it returns the
     * action name if one exists at this index and is not blank after trimming. Failing that, it
     * returns "Hidden-" plus the index when hidden actions are shown, or null.
     */
    static String getWidgetOptionText(Component widget, int index) {
        return (!client.getWidgetConfig(widget).isActionEnabled(index, -855345763) && null == widget.cachedFr) ? null:
               (null != widget.actionNames && widget.actionNames.length > index && null != widget.actionNames[index] && widget.actionNames[index].trim().length() != 0
                ? widget.actionNames[index]
                : (client.showHiddenActions ? "Hidden-" + index: null));
    }
}
