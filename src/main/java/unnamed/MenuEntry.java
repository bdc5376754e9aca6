/*
 * Holds the fixed fields of one menu entry, and in static helpers builds the right-click entries
 * for an entity and runs two script-stack operations. appendEntries reads client settings and the
 * local player, and builds a header from one of three sources: the entity's name with its level or
 * skill total, or the name of an NPC definition the entity is transformed into. It passes that
 * header with each option to ColorTables.addMenuEntry. pushFieldValue and handleStackInvoke take
 * their arguments from a ScriptStack, then either write a value back or change a component param.
 */
package unnamed;

public class MenuEntry {
   final int sequenceNumber;
   final short slotWidth;
   final short slotHeight;
   final int ticks;
   final byte layer;
   final byte priority;
   final boolean interactive;
   final short depth;


   /**
    * The narrowing casts keep only the low bits of each value, so values out of range wrap rather
    * than fail. For example, a priority of 200 is stored as the byte -56, and a depth of 40000 as
    * a negative short.
    */
   MenuEntry(int ticks, int tickMode, int x, int height, int slotWidth, int slotHeight, int depth, int priority, int layer, boolean interactive, int sequence) {
      this.ticks = -1679770119 * ticks;
      this.slotWidth = (short)slotWidth;
      this.slotHeight = (short)slotHeight;
      this.depth = (short)depth;
      this.priority = (byte)priority;
      this.layer = (byte)layer;
      this.interactive = interactive;
      this.sequenceNumber = 1686950235 * sequence;
   }

   /**
    * Adds the right-click entries for an entity. Nothing is added once the value read from
    * Constants.cooldown reaches 404. For the local player, only the target-mode entry is added, and
    * only when bit 16 of pendingCount is set.
    */
   static void appendEntries(PlayerEntity entity, boolean isPlayer, int states) {
      try {
         if(Constants.cooldown * -1832000897 < 404) {
            if(Globals.localPlayer == entity) {
               // Both the target-mode flag and the 16 flag of pendingCount must hold. The entry
               // uses opcode 16 and names the self label as its target.
               if(client.targetModeActive && 0 != (TaskLoop.pendingCount * 1155936825 & 16)) {
                  ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.targetSeparator + " " + StreamBuffer.colorTag(16777215, 1357006155) + FontSet.selfLabel.get(Constants2.collator, -25515507), MessageLog.targetCursor * -891488925, 16, -1, 0L, 0, 0, true, false, 2141871685 * entity.index, false, -1678130968);
               }

            } else {
               String header;
               // A skillTotal of 0 selects a combat-level header, -1 selects the bare name, and
               // any other value selects the skill label followed by the total.
               if(entity.skillTotal * 1956497167 == 0) {
                  boolean inRange = true;
                  // The range check runs only when neither combatRange is -1. The limit is the
                  // smaller of the two ranges. For example, ranges 10 and 15 with levels 90 and 75
                  // give a limit of 10 and a distance of 15, so inRange becomes false.
                  if(-1 != Globals.localPlayer.combatRange * 938212315 && -1 != entity.combatRange * 938212315) {
                     int elevDelta = Globals.localPlayer.combatRange * 938212315 < 938212315 * entity.combatRange?Globals.localPlayer.combatRange * 938212315:entity.combatRange * 938212315;
                     int elevDist = Globals.localPlayer.combatLevel * 1229925087 - entity.combatLevel * 1229925087;
                     if(elevDist < 0) {
                        elevDist = -elevDist;
                     }

                     if(elevDist > elevDelta) {
                        inRange = false;
                     }
                  }

                  String levelString = Bits.levelLabelMode == client.gameMode?FontSet.modeLevelLabel.get(Constants2.collator, -25515507):FontSet.levelLabel.get(Constants2.collator, -25515507);
                  String levelDiffStr;
                  // Below maxCombatLevel the header shows the level plus the gap. For example, a
                  // level of 80 with a max of 95 reads 80+15 inside the level brackets.
                  if(entity.combatLevel * 1229925087 >= entity.maxCombatLevel * 1913543377) {
                     // When the entity is out of range, the level colour from levelColorTag is
                     // replaced by a fixed colorTag.
                     levelDiffStr = inRange?CharMapper.levelColorTag(entity.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)106):StreamBuffer.colorTag(16777215, 1357006155);
                     header = entity.getDisplayName(true, -1560813112) + levelDiffStr + StringConstants.levelOpen + levelString + entity.combatLevel * 1229925087 + StringConstants.levelClose;
                  } else {
                     levelDiffStr = inRange?CharMapper.levelColorTag(entity.combatLevel * 1229925087, 1229925087 * Globals.localPlayer.combatLevel, (byte)49):StreamBuffer.colorTag(16777215, 1357006155);
                     header = entity.getDisplayName(true, -1864100685) + levelDiffStr + StringConstants.levelOpen + levelString + entity.combatLevel * 1229925087 + "+" + (1913543377 * entity.maxCombatLevel - entity.combatLevel * 1229925087) + StringConstants.levelClose;
                  }
               } else if(entity.skillTotal * 1956497167 == -1) {
                  header = entity.getDisplayName(true, 280091870);
               } else {
                  header = entity.getDisplayName(true, 741935742) + StringConstants.levelOpen + FontSet.skillLabel.get(Constants2.collator, -25515507) + entity.skillTotal * 1956497167 + StringConstants.levelClose;
               }

               boolean previewDrawn = false;
               // A transformId other than -1 links the entity to an NPC definition. When that
               // definition has replacesPlayer set, its name replaces the whole header, and
               // previewDrawn then changes which entries follow.
               if(-1 != -680289991 * entity.appearance.transformId) {
                  EntityConfig def = ProgressElement.npcDefinitions.get(entity.appearance.transformId * -680289991, 1584875984);
                  if(def.replacesPlayer) {
                     previewDrawn = true;
                     header = ProgressElement.npcDefinitions.get(-680289991 * entity.appearance.transformId, 614103689).name;
                     // The definition's own level is appended only when it is not 0. It is
                     // coloured against the local player's level, and no range check applies here.
                     if(0 != def.combatLevel * 2085079741) {
                        String levelDiffStr1 = client.gameMode == Bits.levelLabelMode?FontSet.modeLevelLabel.get(Constants2.collator, -25515507):FontSet.levelLabel.get(Constants2.collator, -25515507);
                        header = header + CharMapper.levelColorTag(2085079741 * def.combatLevel, Globals.localPlayer.combatLevel * 1229925087, (byte)13) + StringConstants.levelOpen + levelDiffStr1 + def.combatLevel * 2085079741 + StringConstants.levelClose;
                     }
                  }
               }

               // Target mode for other entities needs the 8 flag rather than 16, uses opcode 15,
               // and carries the entity index as well.
               if(client.targetModeActive && !isPlayer && 0 != (1155936825 * TaskLoop.pendingCount & 8)) {
                  ColorTables.addMenuEntry(client.targetVerb, client.targetName + " " + StringConstants.targetSeparator + " " + StreamBuffer.colorTag(16777215, 1357006155) + header, -891488925 * MessageLog.targetCursor, 15, -1, 2141871685 * entity.index, 0, 0, true, false, entity.index * 2141871685, false, -1137908725);
               }

               if(!isPlayer) {
                  // The options are walked from slot 7 down to 0, so the higher slots are added
                  // first, and empty slots are skipped.
                  for(int previewColor = 7; previewColor >= 0; --previewColor) {
                     if(client.playerOptions[previewColor] != null) {
                        int priority = 0;
                        // The attack option is treated specially only in combatDependentMode.
                        // Every other option can still be offset through lowPriorityOptions.
                        if(client.gameMode == Bits.combatDependentMode && client.playerOptions[previewColor].equalsIgnoreCase(FontSet.attackOption.get(Constants2.collator, -25515507))) {
                           if(client.deprioritizeStrongerTargets && 1229925087 * entity.combatLevel > Globals.localPlayer.combatLevel * 1229925087) {
                              priority = 2000;
                           }

                           // When both teams are nonzero, the team test decides alone and
                           // overrides the stronger-target offset. Same team gives 2000, a
                           // different team resets it to 0. Only when either team is 0 does the
                           // deprioritized flag count.
                           if(Globals.localPlayer.team * 430022023 != 0 && 430022023 * entity.team != 0) {
                              if(430022023 * Globals.localPlayer.team == entity.team * 430022023) {
                                 priority = 2000;
                              } else {
                                 priority = 0;
                              }
                           } else if(entity.deprioritized) {
                              priority = 2000;
                           }
                        } else if(client.lowPriorityOptions[previewColor]) {
                           priority = 2000;
                        }

                        // The offset is added to the option's opcode and cast to a short. For
                        // example, opcode 44 with offset 2000 gives 2044.
                        short priority1 = (short)(priority + client.playerOptionOpcodes[previewColor]);
                        // textColor takes the cursor set for this option slot. When that cursor is
                        // -1, it falls back to the client's defaultCursor.
                        int textColor = -1 != client.playerOptionCursors[previewColor]?client.playerOptionCursors[previewColor]:client.defaultCursor * 1563391175;
                        int previewTextColor = previewDrawn?16776960:16777215;
                        ColorTables.addMenuEntry(client.playerOptions[previewColor], StreamBuffer.colorTag(previewTextColor, 1357006155) + header, textColor, priority1, -1, entity.index * 2141871685, 0, 0, true, false, 2141871685 * entity.index, false, 1531776220);
                     }
                  }
               } else if(!previewDrawn) {
                  // For an entity passed with isPlayer set, a single entry is added instead, with
                  // the header as its verb and an empty target. It is skipped when a definition
                  // name took over the header.
                  ColorTables.addMenuEntry(StreamBuffer.colorTag(13421772, 1357006155) + header, "", -1, -1, 0, 0L, 0, 0, false, true, 2141871685 * entity.index, false, 1202550743);
               }

               if(!isPlayer && !previewDrawn) {
                  // The loop relabels only the first entry in Constants.entries whose count is 23,
                  // then stops. If no entry matches, nothing changes.
                  for(NetEvent entry = (NetEvent)Constants.entries.first(-865265604); entry != null; entry = (NetEvent)Constants.entries.next(1610649252)) {
                     if(642285985 * entry.count == 23) {
                        entry.label = StreamBuffer.colorTag(16777215, 1357006155) + header;
                        break;
                     }
                  }
               }

            }
         }
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorReporter.wrap with a tag for this method.
         throw ErrorReporter.wrap(e, "au.bc()");
      }
   }

   /** The same as appendEntries. */
   static void addPlayerEntries(PlayerEntity entity, boolean isPlayer, int states) {
      appendEntries(entity, isPlayer, states);
   }

   /** The same as appendEntries. */
   static void buildMenuEntries(PlayerEntity entity, boolean isPlayer, int states) {
      appendEntries(entity, isPlayer, states);
   }

   static void pushFieldValue(ScriptStack scriptState, int dummy) {
      try {
         // The field id comes from the int stack, and the field's value is then written into the
         // object stack.
         int fieldId = scriptState.intStack[(scriptState.stackPtr -= 213589497) * -638249911];
         RawField field = Registries.fieldTable.get(fieldId, (byte)2);
         scriptState.objStack[(scriptState.localPtr -= 169353371) * -1728759187 - 1] = field.value;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "au.s()");
      }
   }

   static final void handleStackInvoke(ScriptStack scriptState, byte dummy) {
      try {
         // flagBool chooses whether the component comes from secondaryData or from primaryData.
         Component player = (scriptState.flagBool?scriptState.secondaryData:scriptState.primaryData).component;
         // Two ints are taken together: param1 from the lower slot and param2 from the slot just
         // above it.
         int param1 = scriptState.intStack[(scriptState.stackPtr -= 427178994) * -638249911];
         int param2 = scriptState.intStack[-638249911 * scriptState.stackPtr + 1];
         // A param equal to the value held by its definition is cleared rather than set. As a
         // result, only values that differ from it stay stored on the component.
         if(-994175043 * EntryRegistry.resourceCache.getDefinition(param1, -2071121830).value != param2) {
            player.setParamInt(param1, param2, -755175417);
         } else {
            player.clearParam(param1, (byte)71);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "au.gl()");
      }

   }
}
