/*
 * Turns the distance between a source object and the owning EffectManager's position into a linear
 * gain, and holds static client routines that run a chosen menu entry, a script stack operation
 * and two state resets. Both Callback methods read the source's position and its fade start and
 * end radii, measure the gap to the manager's position, and write one gain into the first two
 * slots of the gains array. handleInteraction decodes a menu entry, picks branches by its action
 * type, records the click in shared client fields, then builds and sends a packet or calls a local
 * handler, and at the end closes any open menu. resetSession empties many shared caches and queues
 * unless told to keep them, while clearGameState drops map images, counts and layers and resizes
 * the caches that exist.
 */
package unnamed;

/**
 * Callback whose two methods differ only in error handling: onUpdate rewraps a RuntimeException
 * with a tag, while applyFade lets it propagate unchanged.
 */
class FadeEffect implements Callback {
    /**
     * The enclosing manager; its position is the point from which every source distance is
     * measured.
     */
    final EffectManager this$0;
    static ResourceCache2 fadeTargets;

    /**
     * Holds the manager so later callbacks can read its current position rather than one captured
     * at construction.
     */
    FadeEffect(EffectManager manager) {
        this.this$0 = manager;
    }

    /**
     * Computes a gain from the source's distance and stores it in gains[0] and gains[1]; source
     * must be an ActionController or the cast throws, and gains needs at least two slots.
     */
    @Override
    public void onUpdate(Object source, float[] gains, Object[] state, int dummy) {
        try {
            ActionController controller = (ActionController) source;
            Bounds position = controller.getPosition(((byte) (-40)));
            float x = controller.getFadeStart((-1548104869));
            float y = controller.getFadeEnd((1156679595));
            // Subtracting the manager's position from the source's gives the offset vector, whose
            // length is the straight-line distance used below.
            Bounds offset = Bounds.subtract(position, this.this$0.getPosition(((byte) (66))));
            float fad = 0.0F;
            float distance = offset.length();
            if (distance >= y) {
                float ignored = 0.0F;
            }

            float transparency;
            // Anything at or inside the start radius plays at full gain, including a distance
            // exactly equal to it.
            if (distance <= x) {
                transparency = 1.0F;
            } else {
                // Linear falloff from 1 at the start radius to 0 at the end radius; with start 2,
                // end 10 and distance 6 the gain is 1 - 4 * (1 / 8) = 0.5.
                transparency = 1.0F - (distance - x) * (1.0F / (y - x));
                // Past the end radius the formula goes negative (distance 12 with start 2 and end
                // 10 gives 1 - 10 / 8 = -0.25), so it is clamped into 0 to 1; equal radii give an
                // infinite slope and clamp to 0 as well.
                if ((double) transparency < 0.0 || (double) transparency > 1.0) {
                    transparency = Math.min(Math.max(transparency, 0.0F), 1.0F);
                }
            }

            // Both channels get the same value, so distance changes the level but never the
            // balance between them.
            gains[0] = transparency;
            gains[1] = transparency;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("en.y(").append(')').toString());
        }
    }

    /**
     * Same distance-to-gain rule as onUpdate, with start 2, end 10 and distance 6 again giving
     * 0.5, but a failing cast or call here is not rewrapped.
     */
    @Override
    public void applyFade(Object source, float[] gains, Object[] state) {
        ActionController controller = (ActionController) source;
        Bounds position = controller.getPosition(((byte) (-20)));
        float startDist = controller.getFadeStart((-1548104869));
        float maxDist = controller.getFadeEnd((1882711389));
        Bounds offset = Bounds.subtract(position, this.this$0.getPosition(((byte) (127))));
        float fad = 0.0F;
        float distance = offset.length();
        if (distance >= maxDist) {
            float ignored = 0.0F;
        }

        float transparency;
        if (distance <= startDist) {
            transparency = 1.0F;
        } else {
            transparency = 1.0F - (distance - startDist) * (1.0F / (maxDist - startDist));
            if ((double) transparency < 0.0 || (double) transparency > 1.0) {
                transparency = Math.min(Math.max(transparency, 0.0F), 1.0F);
            }
        }

        gains[0] = transparency;
        gains[1] = transparency;
    }

    /**
     * Runs the menu entry the user picked, with mouseX and mouseY being where the click happened;
     * a null entry or the list's sentinel does nothing at all.
     */
    static void handleInteraction(NetEvent event, int mouseX, int mouseY, int dummy) {
        try {
            if (event != null && event != Constants.entries.sentinel) {
                // The entry's fields hold local x, local y, action type and a packed value; the
                // identifier is the low 32 bits of that packed value.
                int interactX = -1466327625 * event.tag;
                int interactY = 551461245 * event.height;
                int interactType = event.count * 642285985;
                int interactIdentifier = (int) (308859166507067737L * event.timeValue);
                // The high 32 bits of the same value are read later with the sign bit masked off,
                // so a high half of -1 becomes 2147483647.
                long packedCoords = event.timeValue * 308859166507067737L;
                // opcodes may be shifted up by 2000; normalise them
                if (interactType >= 2000) {
                    interactType -= 2000;
                }

                // Supplies the base tile that is added to the entry's local x and y to form the
                // absolute coordinates written into packets.
                InterfaceUpdater interfaceUpdater = client.scene.getInterfaceUpdater(1483129142);
                // Examine types call the handler and then fall through; no later branch matches
                // them, but the menu close at the end still runs.
                if (interactType == 1008 || interactType == 1009 || 1010 == interactType || 1011 == interactType || interactType == 1012) {
                    ExamineHandler.examine(interactType, interactIdentifier, interactX, -814119244);
                }

                PacketType actionType = null;
                // Object option types, including the two numbered above 1000, share one packet
                // layout and differ only in the packet type chosen.
                if (interactType == 3) {
                    actionType = ActionType.OBJECT_FIRST_OPTION;
                } else if (interactType == 4) {
                    actionType = ActionType.OBJECT_SECOND_OPTION;
                } else if (5 == interactType) {
                    actionType = ActionType.OBJECT_THIRD_OPTION;
                } else if (interactType == 6) {
                    actionType = ActionType.OBJECT_FOURTH_OPTION;
                } else if (interactType == 1001) {
                    actionType = ActionType.OBJECT_FIFTH_OPTION;
                } else if (interactType == 1002) {
                    actionType = ActionType.OBJECT_SIXTH_OPTION;
                }

                OutgoingPacket packetBuffer;
                // Every packet-sending branch first stores the click position and a click type and
                // zeroes clickCycle, so the click is drawn from the same place.
                if (actionType != null) {
                    client.clickX = 443624699 * mouseX;
                    client.clickY = mouseY * -301363015;
                    client.clickType = 1727815202;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(actionType, client.connection.cipher, ((byte) (93)));
                    // Object packets carry the masked high half of the packed value next to the
                    // absolute tile coordinates and a flag for whether the modifier key is held.
                    packetBuffer.buffer.writeIntLittleEndian(((int) (packedCoords >>> 32)) & 2147483647, 65535);
                    packetBuffer.buffer.writeShortAdded(interactY + 195346945 * interfaceUpdater.tileY, ((byte) (1)));
                    packetBuffer.buffer.writeByte(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, (-404190328));
                    packetBuffer.buffer.writeShortAdded(interactX + 1782707565 * interfaceUpdater.tileX, ((byte) (1)));
                    client.connection.send(packetBuffer, (-1903733573));
                    // The map marker gets the local x and y, not the base-added coordinates sent
                    // to the server.
                    MapMarker.set(interactX, interactY, -703750617);
                }

                // Starts targeting mode for the component at local y and x; on a missing component
                // nothing is set, and either way the method returns here.
                if (interactType == 25) {
                    Component player = Component.getChild(interactY, interactX);
                    if (null != player) {
                        TargetMode.cancel(-1890341599);
                        ComponentEvents playerAppearance = client.getComponentSettings(player);
                        ArraySorter2.beginTargeting(player, playerAppearance.getOpMask((byte) -99), -1548104869 * playerAppearance.secondary, -307548218);
                        client.selectedActionText = ScriptConstants.getSelectedName(player, -2011739409);
                        if (client.selectedActionText == null) {
                            client.selectedActionText = "Null";
                        }

                        client.selectedTargetText = player.label + TextFormat.colorTag(16777215, 1357006155);
                        // The use entries read the option and the selected item's name under these names.
                        client.targetVerb = client.targetAction = client.selectedSpellAction = client.selectedActionText;
                        client.targetName = client.selectedSpellName = client.selectedTargetText;
                    }

                    // Returning early skips every later branch, the menu close and the widget
                    // refresh at the end of this method.
                    return;
                }

                actionType = null;
                // Player option types look up the player by the identifier, so an id outside the
                // players array throws and is rewrapped.
                if (44 == interactType) {
                    actionType = ActionType.PLAYER_FIRST_OPTION;
                } else if (interactType == 45) {
                    actionType = ActionType.PLAYER_SECOND_OPTION;
                } else if (interactType == 46) {
                    actionType = ActionType.PLAYER_THIRD_OPTION;
                } else if (interactType == 47) {
                    actionType = ActionType.PLAYER_FOURTH_OPTION;
                } else if (interactType == 48) {
                    actionType = ActionType.PLAYER_FIFTH_OPTION;
                } else if (interactType == 49) {
                    actionType = ActionType.PLAYER_SIXTH_OPTION;
                } else if (50 == interactType) {
                    actionType = ActionType.PLAYER_SEVENTH_OPTION;
                } else if (interactType == 51) {
                    actionType = ActionType.PLAYER_EIGHTH_OPTION;
                } else if (interactType == 52) {
                    actionType = ActionType.PLAYER_NINTH_OPTION;
                } else if (interactType == 53) {
                    actionType = ActionType.PLAYER_TENTH_OPTION;
                }

                if (null != actionType) {
                    // A player slot that is empty sends nothing and records no click.
                    PlayerEntity playerInstance = client.players[interactIdentifier];
                    if (playerInstance != null) {
                        client.clickX = mouseX * 443624699;
                        client.clickY = mouseY * -301363015;
                        client.clickType = 1727815202;
                        client.clickCycle = 0;
                        packetBuffer = PacketBuilder.create(actionType, client.connection.cipher, ((byte) (61)));
                        packetBuffer.buffer.writeShortAdded(interactIdentifier, ((byte) (1)));
                        packetBuffer.buffer.writeByte(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, (-284469116));
                        client.connection.send(packetBuffer, (-1903733573));
                        // Players and NPCs are marked on the map at the first entry of their path
                        // arrays rather than at the entry's x and y.
                        MapMarker.set(playerInstance.pathX[0], playerInstance.pathY[0], -1259342752);
                    }
                }

                actionType = null;
                if (interactType == 9) {
                    actionType = ActionType.NPC_FIRST_OPTION;
                } else if (10 == interactType) {
                    actionType = ActionType.NPC_SECOND_OPTION;
                } else if (11 == interactType) {
                    actionType = ActionType.NPC_THIRD_OPTION;
                } else if (interactType == 12) {
                    actionType = ActionType.NPC_FOURTH_OPTION;
                } else if (interactType == 13) {
                    actionType = ActionType.NPC_FIFTH_OPTION;
                } else if (interactType == 1003) {
                    actionType = ActionType.NPC_SIXTH_OPTION;
                }

                if (actionType != null) {
                    // NPCs are found by key in the NPC table; a missing node means no packet and
                    // no click state change.
                    CacheNode worldEntity = (CacheNode) client.npcTable.findNode(interactIdentifier);
                    if (null != worldEntity) {
                        Npc configType = (Npc) worldEntity.value;
                        client.clickX = 443624699 * mouseX;
                        client.clickY = -301363015 * mouseY;
                        client.clickType = 1727815202;
                        client.clickCycle = 0;
                        OutgoingPacket packetBuffer1 = PacketBuilder.create(actionType, client.connection.cipher, (byte) 82);
                        packetBuffer1.buffer.writeShort(interactIdentifier, -1087048696);
                        packetBuffer1.buffer.writeByte(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, 1162767662);
                        client.connection.send(packetBuffer1, (-1903733573));
                        MapMarker.set(configType.pathX[0], configType.pathY[0], 195641310);
                    }
                }

                // Using the selected item on an NPC sends the item's slot, id and owning component
                // along with the NPC identifier.
                if (interactType == 8) {
                    CacheNode worldEntity = (CacheNode) client.npcTable.findNode(interactIdentifier);
                    if (worldEntity != null) {
                        Npc configType = (Npc) worldEntity.value;
                        client.clickX = mouseX * 443624699;
                        client.clickY = mouseY * -301363015;
                        client.clickType = 1727815202;
                        client.clickCycle = 0;
                        packetBuffer = PacketBuilder.create(ActionType.NPC_USE_SELECTED, client.connection.cipher, ((byte) (115)));
                        packetBuffer.buffer.writeByteNegated(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, ((byte) (-27)));
                        packetBuffer.buffer.writeShortLittleEndian(interactIdentifier, -638249911);
                        packetBuffer.buffer.writeShortLittleEndian(client.selectedSlot * -221281681, -638249911);
                        packetBuffer.buffer.writeIntLittleEndian(783069049 * SelectionState.selectedComponent, 65535);
                        packetBuffer.buffer.writeShortLittleEndianAdded(1714577121 * client.selectedItemId, -2132312865);
                        client.connection.send(packetBuffer, (-1903733573));
                        MapMarker.set(configType.pathX[0], configType.pathY[0], -1719533026);
                    }
                }

                // Using the selected item on an object combines the selection state with the
                // object's absolute tile and masked high half of the packed value.
                if (interactType == 2) {
                    client.clickX = mouseX * 443624699;
                    client.clickY = mouseY * -301363015;
                    client.clickType = 1727815202;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(ActionType.OBJECT_USE_SELECTED, client.connection.cipher, ((byte) (118)));
                    packetBuffer.buffer.writeShort(-221281681 * client.selectedSlot, -1087048696);
                    packetBuffer.buffer.writeIntInverseMiddleEndian(783069049 * SelectionState.selectedComponent, 2044935484);
                    packetBuffer.buffer.writeShortLittleEndian(interactX + interfaceUpdater.tileX * 1782707565, -638249911);
                    packetBuffer.buffer.writeIntMiddleEndian(((int) (packedCoords >>> 32)) & 2147483647, -895475144);
                    packetBuffer.buffer.writeShortAdded(interactY + 195346945 * interfaceUpdater.tileY, ((byte) (1)));
                    packetBuffer.buffer.writeShortAdded(client.selectedItemId * 1714577121, ((byte) (1)));
                    packetBuffer.buffer.writeByteAdded(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, (-984006991));
                    client.connection.send(packetBuffer, (-1903733573));
                    MapMarker.set(interactX, interactY, 254916096);
                }

                // Calls the entity update for the component at local y and x, sending nothing from
                // here.
                if (58 == interactType) {
                    Component playerInstance = Component.getChild(interactY, interactX);
                    if (playerInstance != null) {
                        KindType.sendEntityUpdate(playerInstance, (-2040607304));
                    }
                }

                actionType = null;
                // Ground item option types send the identifier and the absolute tile coordinates.
                if (18 == interactType) {
                    actionType = ActionType.GROUND_ITEM_FIRST_OPTION;
                } else if (19 == interactType) {
                    actionType = ActionType.GROUND_ITEM_SECOND_OPTION;
                } else if (20 == interactType) {
                    actionType = ActionType.GROUND_ITEM_THIRD_OPTION;
                } else if (interactType == 21) {
                    actionType = ActionType.GROUND_ITEM_FOURTH_OPTION;
                } else if (22 == interactType) {
                    actionType = ActionType.GROUND_ITEM_FIFTH_OPTION;
                } else if (interactType == 1004) {
                    actionType = ActionType.GROUND_ITEM_SIXTH_OPTION;
                }

                if (null != actionType) {
                    client.clickX = mouseX * 443624699;
                    client.clickY = mouseY * -301363015;
                    client.clickType = 1727815202;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(actionType, client.connection.cipher, ((byte) (106)));
                    packetBuffer.buffer.writeByteAdded(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, (1498680593));
                    packetBuffer.buffer.writeShortLittleEndianAdded(interactIdentifier, -2119872414);
                    packetBuffer.buffer.writeShortLittleEndian(interactY + interfaceUpdater.tileY * 195346945, -638249911);
                    packetBuffer.buffer.writeShortLittleEndianAdded(interfaceUpdater.tileX * 1782707565 + interactX, -2125158005);
                    client.connection.send(packetBuffer, (-1903733573));
                    MapMarker.set(interactX, interactY, 378895062);
                }

                if (60 == interactType) {
                    // Staff with the monitor enabled teleport straight to the absolute tile
                    // instead of sending a tile action.
                    if (1612811801 * client.staffLevel > 0 && GcMonitor.isEnabled(((byte) (-123)))) {
                        DebugCommands.teleport(Globals.localPlayer.index, interactX + 1782707565 * interfaceUpdater.tileX, 195346945 * interfaceUpdater.tileY + interactY, 1090118276);
                    } else {
                        client.clickX = mouseX * 443624699;
                        client.clickY = mouseY * -301363015;
                        // Tile actions record a different click type from the entity and object
                        // branches.
                        client.clickType = -1283576047;
                        client.clickCycle = 0;
                        packetBuffer = PacketBuilder.create(ActionType.TILE_ACTION, client.connection.cipher, ((byte) (63)));
                        packetBuffer.buffer.writeShortLittleEndian(interactY + 195346945 * interfaceUpdater.tileY, -638249911);
                        packetBuffer.buffer.writeShortAdded(interfaceUpdater.tileX * 1782707565 + interactX, ((byte) (1)));
                        client.connection.send(packetBuffer, (-1903733573));
                    }
                }

                // Runs only when no player is selected yet, so a second choice of this type while
                // one is held does nothing.
                if (interactType == 30 && client.selectedPlayer == null) {
                    EntityMover.select(interactY, interactX, -127853361);
                    client.selectedPlayer = Component.getChild(interactY, interactX);
                    if (null != client.selectedPlayer) {
                        SceneHelper.refresh(client.selectedPlayer, -2121201596);
                    }
                }

                if (23 == interactType) {
                    // Same staff teleport shortcut as the tile action branch, using the base-added
                    // coordinates.
                    if (1612811801 * client.staffLevel > 0 && GcMonitor.isEnabled(((byte) (-4)))) {
                        DebugCommands.teleport(Globals.localPlayer.index, interactX + interfaceUpdater.tileX * 1782707565, interactY + 195346945 * interfaceUpdater.tileY, 1090118276);
                    } else {
                        packetBuffer = Constants.createMoveRequest(interactX, interactY, interactIdentifier);
                        // An identifier of 1 extends the move request with camera yaw, yaw offset,
                        // zoom and the local player's position, written between fixed bytes, and
                        // records no click.
                        if (interactIdentifier == 1) {
                            packetBuffer.buffer.writeByte(-1, -112004890);
                            packetBuffer.buffer.writeByte(-1, 1901670967);
                            packetBuffer.buffer.writeShort(client.cameraYaw, -1087048696);
                            packetBuffer.buffer.writeByte(57, 300281177);
                            packetBuffer.buffer.writeByte(648025595 * client.cameraYawOffset, 704590885);
                            packetBuffer.buffer.writeByte(1104569181 * client.minimapZoom, 1858181725);
                            packetBuffer.buffer.writeByte(89, 705063453);
                            Bounds box = Globals.localPlayer.getTransform().position;
                            packetBuffer.buffer.writeShort((int) box.x, -1087048696);
                            packetBuffer.buffer.writeShort((int) box.y, -1087048696);
                            packetBuffer.buffer.writeByte(63, -434557265);
                        } else {
                            // Any other identifier records the click with the tile click type and
                            // sends the move request unchanged.
                            client.clickX = mouseX * 443624699;
                            client.clickY = mouseY * -301363015;
                            client.clickType = -1283576047;
                            client.clickCycle = 0;
                        }

                        client.connection.send(packetBuffer, (-1903733573));
                        // Both forms of the move request mark the local destination on the map
                        // after sending.
                        MapMarker.set(interactX, interactY, -986022278);
                    }
                }

                // Using the selected item on a ground item sends the absolute tile, the ground
                // item id and the selection's component, id and slot.
                if (17 == interactType) {
                    client.clickX = mouseX * 443624699;
                    client.clickY = mouseY * -301363015;
                    client.clickType = 1727815202;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(ActionType.GROUND_ITEM_USE_SELECTED, client.connection.cipher, ((byte) (104)));
                    packetBuffer.buffer.writeShort(interactX + interfaceUpdater.tileX * 1782707565, -1087048696);
                    packetBuffer.buffer.writeIntMiddleEndian(SelectionState.selectedComponent * 783069049, 2092383571);
                    packetBuffer.buffer.writeByteSubtracted(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, -2027854215);
                    packetBuffer.buffer.writeShortLittleEndian(interactY + 195346945 * interfaceUpdater.tileY, -638249911);
                    packetBuffer.buffer.writeShortAdded(interactIdentifier, ((byte) (1)));
                    packetBuffer.buffer.writeShortLittleEndian(client.selectedItemId * 1714577121, -638249911);
                    packetBuffer.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
                    client.connection.send(packetBuffer, (-1903733573));
                    MapMarker.set(interactX, interactY, -1765514898);
                }

                // Using the selected item on a tile sends the selection with the absolute tile
                // coordinates.
                if (interactType == 59) {
                    client.clickX = mouseX * 443624699;
                    client.clickY = mouseY * -301363015;
                    client.clickType = -1283576047;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(ActionType.TILE_USE_SELECTED, client.connection.cipher, ((byte) (102)));
                    packetBuffer.buffer.writeIntMiddleEndian(783069049 * SelectionState.selectedComponent, 295081434);
                    packetBuffer.buffer.writeShortLittleEndianAdded(interactY + interfaceUpdater.tileY * 195346945, -2146130927);
                    packetBuffer.buffer.writeShortLittleEndianAdded(client.selectedItemId * 1714577121, -2116519673);
                    packetBuffer.buffer.writeShort(1782707565 * interfaceUpdater.tileX + interactX, -1087048696);
                    packetBuffer.buffer.writeShortLittleEndian(client.selectedSlot * -221281681, -638249911);
                    client.connection.send(packetBuffer, (-1903733573));
                    MapMarker.set(interactX, interactY, -1230501560);
                }

                // Using the selected item on another player requires that player to exist in the
                // players array.
                if (interactType == 15) {
                    PlayerEntity playerInstance = client.players[interactIdentifier];
                    if (null != playerInstance) {
                        client.clickX = mouseX * 443624699;
                        client.clickY = mouseY * -301363015;
                        client.clickType = 1727815202;
                        client.clickCycle = 0;
                        packetBuffer = PacketBuilder.create(ActionType.PLAYER_USE_SELECTED, client.connection.cipher, ((byte) (87)));
                        packetBuffer.buffer.writeIntLittleEndian(783069049 * SelectionState.selectedComponent, 65535);
                        packetBuffer.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
                        packetBuffer.buffer.writeShort(interactIdentifier, -1087048696);
                        packetBuffer.buffer.writeByteSubtracted(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, -2027854215);
                        packetBuffer.buffer.writeShort(client.selectedItemId * 1714577121, -1087048696);
                        client.connection.send(packetBuffer, (-1903733573));
                        MapMarker.set(playerInstance.pathX[0], playerInstance.pathY[0], -291080116);
                    }
                }

                // Widget actions pass the entry's title text on with the identifier and
                // coordinates.
                if (57 == interactType || interactType == 1007) {
                    ActionType.performWidgetAction(interactIdentifier, interactY, interactX, event.title, ((byte) (-102)));
                }

                // Sends the same packet type as the branch above but with the local player's
                // index, needing no lookup and placing no map marker.
                if (interactType == 16) {
                    client.clickX = 443624699 * mouseX;
                    client.clickY = mouseY * -301363015;
                    client.clickType = 1727815202;
                    client.clickCycle = 0;
                    packetBuffer = PacketBuilder.create(ActionType.PLAYER_USE_SELECTED, client.connection.cipher, ((byte) (102)));
                    packetBuffer.buffer.writeIntLittleEndian(783069049 * SelectionState.selectedComponent, 65535);
                    packetBuffer.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
                    packetBuffer.buffer.writeShort(2141871685 * Globals.localPlayer.index, -1087048696);
                    packetBuffer.buffer.writeByteSubtracted(ClientEvent.isModifierDown(((byte) (0))) ? 1 : 0, -2027854215);
                    packetBuffer.buffer.writeShort(1714577121 * client.selectedItemId, -1087048696);
                    client.connection.send(packetBuffer, (-1903733573));
                }

                // Closing here runs after whichever branch matched, except for the early return
                // above.
                if (client.menuOpen) {
                    MenuState.close(-1766439579);
                }

                // The clicked widget is refreshed only once the click tick counter reads zero.
                if (null != ClickState.widget && client.clickTicks * -146682055 == 0) {
                    SceneHelper.refresh(ClickState.widget, -2137020067);
                }

            }
        } catch (RuntimeException ex) {
            // Any RuntimeException, such as an out-of-range player index, is rethrown wrapped with
            // this method's tag.
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("en.by(").append(')').toString());
        }
    }

    /**
     * Script operation that replaces an array id on the int stack with half that array's length.
     */
    static final void pushArrayLength(ScriptStack state, short dummy) {
        try {
            // The shift halves and truncates, so a length of 10 gives 5 and a length of 7 gives 3.
            int length = client.scriptArrays[state.intStack[(state.stackPtr -= 213589497) * -638249911]]
                    .length >> 1;
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = length;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("en.aid(").append(')').toString());
        }
    }

    /** The same as resetSession, under the name the toolkit release uses. */
    public static final void reset(boolean keepCaches, int dummy) {
        resetSession(keepCaches, dummy);
    }

    /**
     * Clears shared caches, pools and queues when keepCaches is false; the loader reset and
     * animation cache release at the end run in both cases.
     */
    public static final void resetSession(boolean keepCaches, int dummy) {
        try {
            // With keepCaches true the whole block is skipped and the stored definitions and
            // queued spawns, removals, updates and effects survive.
            if (!keepCaches) {
                DrawCommand.sharedCache.clear(-2140077143);
                LocationCache.sharedRegistry.clear(((short) (-29014)));
                SettingHolderC.settingsCache.reset(-1556617974);
                client.scene.getModelStore(721905473)
                        .discard(((byte) (-106)));
                ProgressElement.npcDefinitions.release(((byte) (-48)));
                WidgetRegistry.cache.clearAll(1517486393);
                Actor.sequenceStore.clearEntries();
                DefinitionRegistry.sequences.resetEntries(-61);
                Codecs.EntryCodec.flush(((byte) (25)));
                EnumDefinitions.cache.flush(1633211932);
                ConfigDecoder.sharedCache.flush(((byte) (48)));
                InterfaceUpdater.cache.flush(((byte) (84)));
                ObjectDefinition5.scaledStore.flush(((byte) (22)));
                ColorProvider.sharedInstance.flush(((byte) (-65)));
                DefinitionLoader.renderProvider.clear(967395507);
                WideIntCounter.sharedTable.resetEntries(-1645096601);
                ArchiveTable.cache.reset(1277410223);
                EntryRegistry.resourceCache.clearAll();
                TickRunnable.compositeCache.clear(((byte) (119)));
                NameMatcher.cache.reset(-1187171996);
                Registry.cache.clear(((byte) (-55)));
                Clock.cachedWorld.clear(((byte) (-115)));
                ExpiringIntCache.sharedStore.reset(1);
                NodeCache.sharedRef.clear(((byte) (0)));
                FontCache.clearCache(((byte) (16)));
                Scheduler.reset(21);
                ScriptOpcodes2.cache.clearPool(-105);
                PingQueue.shutdown(((byte) (4)));
                // The image slots and their count are cleared only outside the loading state, so
                // images loaded during loading are kept.
                if (Session.state != SessionState.LOADING) {
                    for (int i = 0; i < ImageCache.images.length; ++i) {
                        ImageCache.images[i] = null;
                    }

                    client.imageCount = 0;
                }

                client.scene.getTextureStore(-1939384046)
                        .drop(((byte) (-111)));
                WidgetCache.clearCache(1385687173);
                AudioCache.clearCache(((byte) (-110)));
                TextureCache.clearCache(((byte) (30)));
                MapCache.clearCache(((byte) (95)));
                BufferPool.shared.removeAll(-55732950);
                // Emptying the pending lists drops queued spawns, removals, updates and effects
                // that have not been applied yet.
                client.pendingSpawns.removeAll(1158042845);
                client.pendingRemovals.removeAll(-1308105679);
                Constants.pendingUpdates.removeAll(-1083896712);
                client.pendingEffects.removeAll(-731486393);
            }

            // These two resets run even when caches are kept.
            ResourceLoader.reset(((byte) (-74)));
            AnimationArchive.releaseCache(1306906030);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("en.ga(").append(')').toString());
        }
    }

    /**
     * Drops the title background, progress image, map sprite and static elements, zeroes the
     * loaded and total counts, clears the areas, entities and both layers, then resizes the
     * caches.
     */
    static void clearGameState(byte dummy) {
        try {
            TitleAssets.background = null;
            FlagSet.loadedCount = 0;
            FlagSet.totalCount = 0;
            LoadingScreen.progressImage = null;
            FlagSet.clearAreas();
            FlagSet.entities.clear((byte) 2);
            FlagSet.staticElements = null;
            FlagSet.mainLayer.clearLayer(-1856733585);
            FlagSet.overviewLayer.clearLayer(353182830);
            OverviewCache.sprite = null;
            // The target x and y are set to fixed values as written, not derived from any other
            // state.
            FlagSet.targetX = -1237868897;
            FlagSet.targetY = 55646673;
            // Each optional cache is reset or resized only when it exists, so a null cache here is
            // skipped rather than failing.
            if (FlagSet.textureCache != null) {
                FlagSet.textureCache.reset(1277410223);
                FlagSet.textureCache.resize(128, 64, 1093467063);
            }

            if (FlagSet.spriteCache != null) {
                FlagSet.spriteCache.resize(64, 64, -851390525);
            }

            if (FlagSet.modelCache != null) {
                FlagSet.modelCache.setCapacity(256, -787289544);
            }

            // The model limit is applied without a null check, so this cache must exist before
            // this method runs.
            SceneCache.models.setLimit(64, -1264347607);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, (new StringBuilder()).append("en.dn(").append(')').toString());
        }
    }
}
