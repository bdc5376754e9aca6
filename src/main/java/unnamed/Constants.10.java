package unnamed;

public class Constants {

	static ElementQueue menuTarget;
	static int pendingAction;
	static GameDefs entries;

	// Runs the chosen menu action: builds and sends the packet that matches its action code.
	static void dispatchAction(NetEvent event, int x, int y) {
		// A null event or the ignoredEvent sentinel does nothing at all, including the cleanup
		// steps at the end.
		if (null != event && event != entries.ignoredEvent) {
			int tag = event.primaryArg * -1466327625;
			int height = event.secondaryArg * 551461245;
			int code = event.actionCode * 642285985;
			// timeInt keeps only the low 32 bits of the product. Packets that use timeLong send
			// its high 32 bits with the top bit masked off, so that field is never negative.
			int timeInt = (int) (308859166507067737L * event.targetId);
			long timeLong = event.targetId * 308859166507067737L;
			// Codes from 2000 up are the same actions shifted by 2000
			if (code >= 2000) {
				code -= 2000;
			}
			PlayerType npcType = client.regionInfo.getBase(1483129142);
			// These codes do not return. No later branch matches them, so only the target cancel
			// and the spareBuffer step at the end run after handleAction.
			if (code == 1008 || code == 1009 || 1010 == code
					|| 1011 == code || code == 1012) {
				ConfigStore.handleAction(code, timeInt, tag, -1560098453);
			}

			PacketType action1 = null;
			if (code == 3) {
				action1 = PacketType.ACTION_3;
			} else if (code == 4) {
				action1 = PacketType.ACTION_4;
			} else if (5 == code) {
				action1 = PacketType.ACTION_5;
			} else if (code == 6) {
				action1 = PacketType.ACTION_6;
			} else if (code == 1001) {
				action1 = PacketType.ACTION_1001;
			} else if (code == 1002) {
				action1 = PacketType.ACTION_1002;
			}

			// Tile fields are the region base from getBase plus the local tag or height offset.
			// The packet reads the world tile, not the scene-local one.
			if (action1 != null) {
				client.clickX = 443624699 * x;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder
						.create(action1, client.connection.cipher, (byte) 98);
				// Field order and byte encodings differ per packet type and are read in this exact
				// order on the other end. Reordering a write or swapping LE/Add/Neg variants
				// changes the wire format.
				packet.buffer.writeIntLE((int) (timeLong >>> 32) & 0x7fffffff, 65535);
				packet.buffer.writeShortAdd(npcType.baseY * 195346945 + height, (byte) 1);
				packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -144683341);
				packet.buffer.writeShortAdd(1782707565 * npcType.baseX + tag, (byte) 1);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -620847029);
			}
			// Action 25 returns early, so it skips the post-action target cancel and the
			// spareBuffer invalidation.
			if (code == 25) {
				Component component = ComponentLookup.get(height, tag, (byte) -103);
				if (null != component) {
					TargetMode.cancel(-1290291377);
					ComponentConfig info = client.getConfig(component);
					ArraySorter2.beginTargeting(component, info.getOpMask((byte) -29),
							-1548104869 * info.opParam, -1888722514);
					client.selectedName = ScriptConstants.getSelectedName(component, -307369753);
					// getSelectedName can yield null. The literal keeps selectedName printable.
					if (client.selectedName == null) {
						client.selectedName = "Null";
					}
					client.selectedText = component.label
							+ ConfigSource.colorTag(16777215, 1357006155);
				}
				return;
			}
			PacketType action2 = null;
			if (44 == code) {
				action2 = PacketType.ACTION_44;
			} else if (code == 45) {
				action2 = PacketType.ACTION_45;
			} else if (code == 46) {
				action2 = PacketType.ACTION_46;
			} else if (code == 47) {
				action2 = PacketType.ACTION_47;
			} else if (code == 48) {
				action2 = PacketType.ACTION_48;
			} else if (code == 49) {
				action2 = PacketType.ACTION_49;
			} else if (50 == code) {
				action2 = PacketType.ACTION_50;
			} else if (code == 51) {
				action2 = PacketType.ACTION_51;
			} else if (code == 52) {
				action2 = PacketType.ACTION_52;
			} else if (code == 53) {
				action2 = PacketType.ACTION_53;
			}

			if (null != action2) {
				// timeInt is used directly as an index into npc2List, so it must be in range. An
				// empty slot sends nothing and leaves the click fields untouched.
				PlayerEntity npc2 = client.npc2List[timeInt];
				if (npc2 != null) {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder
							.create(action2, client.connection.cipher, (byte) 112);
					packet.buffer.writeShortAdd(timeInt, (byte) 1);
					packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, 177561028);
					client.connection.send(packet, -1903733573);
					// The entity's current path head is reported, not the clicked tile.
					Header.onActionSent(npc2.pathX[0], npc2.pathY[0], -192451450);
				}
			}
			PacketType action3 = null;
			if (code == 9) {
				action3 = PacketType.ACTION_9;
			} else if (10 == code) {
				action3 = PacketType.ACTION_10;
			} else if (11 == code) {
				action3 = PacketType.ACTION_11;
			} else if (code == 12) {
				action3 = PacketType.ACTION_12;
			} else if (code == 13) {
				action3 = PacketType.ACTION_13;
			} else if (code == 1003) {
				action3 = PacketType.ACTION_1003;
			}
			if (action3 != null) {
				// These actions need the entity to be present in npcTable under timeInt. A missing
				// entry sends nothing.
				CacheNode cacheNode = (CacheNode) client.npcTable
						.get(timeInt);
				if (null != cacheNode) {
					Npc cl = (Npc) cacheNode.value;
					client.clickX = 443624699 * x;
					client.clickY = -301363015 * y;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder
							.create(action3, client.connection.cipher, (byte) 126);
					packet.buffer.writeShort(timeInt, -1087048696);
					packet.buffer.writeByte(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, 772741616);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(cl.pathX[0], cl.pathY[0], -255249704);
				}
			}
			if (code == 8) {
				CacheNode cacheNode = (CacheNode) client.npcTable
						.get(timeInt);
				if (cacheNode != null) {
					Npc cl = (Npc) cacheNode.value;
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_8,
							client.connection.cipher, (byte) 59);
					packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -95);
					packet.buffer.writeShortLE(timeInt, -638249911);
					// Item-on-entity packets carry the selected slot, widget and item id, so they
					// depend on the selection state set before the menu action.
					packet.buffer.writeShortLE(client.selectedSlot * -221281681, -638249911);
					packet.buffer.writeIntLE(783069049 * InventoryState.selectedWidget, 65535);
					packet.buffer.writeShortLEAdd(1714577121 * client.selectedItemId, -2126905459);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(cl.pathX[0], cl.pathY[0], -1199506601);
				}
			}
			if (code == 2) {
				client.clickX = x * 443624699;
				client.clickY = -301363015 * y;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_2,
						client.connection.cipher, (byte) 95);
				packet.buffer.writeShort(-221281681 * client.selectedSlot, -1087048696);
				packet.buffer.writeIntMiddle(783069049 * InventoryState.selectedWidget, -247901189);
				packet.buffer.writeShortLE(tag + npcType.baseX * 1782707565, -638249911);
				packet.buffer.writeInt((int) (timeLong >>> 32) & 0x7fffffff, 1120251162);
				packet.buffer.writeShortAdd(height + 195346945 * npcType.baseY, (byte) 1);
				packet.buffer.writeShortAdd(client.selectedItemId * 1714577121, (byte) 1);
				packet.buffer.writeByteNeg(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -1078502689);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -1088444978);
			}
			if (58 == code) {
				Component component = ComponentLookup.get(height, tag, (byte) -98);
				if (component != null) {
					KindType.activate(component, -36046623);
				}
			}
			PacketType action4 = null;
			if (18 == code) {
				action4 = PacketType.ACTION_18;
			} else if (19 == code) {
				action4 = PacketType.ACTION_19;
			} else if (20 == code) {
				action4 = PacketType.ACTION_20;
			} else if (code == 21) {
				action4 = PacketType.ACTION_21;
			} else if (22 == code) {
				action4 = PacketType.ACTION_22;
			} else if (code == 1004) {
				action4 = PacketType.ACTION_1004;
			}
			if (null != action4) {
				client.clickX = x * 443624699;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder
						.create(action4, client.connection.cipher, (byte) 80);
				packet.buffer.writeByteNeg(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -1465994716);
				packet.buffer.writeShortLEAdd(timeInt, -2099410373);
				packet.buffer.writeShortLE(height + npcType.baseY * 195346945, -638249911);
				packet.buffer.writeShortLEAdd(npcType.baseX * 1782707565 + tag, -2116618953);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -479944060);
			}
			if (60 == code) {
				// With a positive targetCount and an active GcMonitor, the client walks locally
				// and sends no packet.
				if (1612811801 * client.targetCount > 0
						&& GcMonitor.isActive((byte) -102)) {
					Pathfinder.walkTo(
							((PlayerEntity) Globals.localPlayer).playerId,
							tag + 1782707565 * npcType.baseX, npcType.baseY
									* 195346945 + height, 1090118276);
				} else {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					// Actions 60, 23 and 59 set this clickType rather than the one used by the
					// other actions.
					client.clickType = -1283576047;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_60,
							client.connection.cipher, (byte) 72);
					packet.buffer.writeShortLE(height + 195346945 * npcType.baseY, -638249911);
					packet.buffer.writeShortAdd(npcType.baseX * 1782707565 + tag, (byte) 1);
					client.connection.send(packet, -1903733573);
				}
			}
			// A press is only recorded while no component is already pressed. A second press
			// before release is ignored.
			if (code == 30 && client.pressedComponent == null) {
				EntityMover.setHover(height, tag, 203801215);
				client.pressedComponent = ComponentLookup.get(height, tag, (byte) -95);
				if (null != client.pressedComponent) {
					NetworkWriter.invalidate(client.pressedComponent, -2136656922);
				}
			}
			if (23 == code) {
				if (1612811801 * client.targetCount > 0
						&& GcMonitor.isActive((byte) -40)) {
					Pathfinder.walkTo(
							((PlayerEntity) Globals.localPlayer).playerId,
							tag + npcType.baseX * 1782707565, height
									+ 195346945 * npcType.baseY, 1090118276);
				} else {
					OutgoingPacket packet = ToneSynth.buildMove(tag, height,
							timeInt, -523105382);
					// With timeInt 1, the move packet gets extra trailing fields and the click
					// marker is not set. The other move path sets it instead.
					if (timeInt == 1) {
						packet.buffer.writeByte(-1, 1899244618);
						packet.buffer.writeByte(-1, -140228455);
						packet.buffer.writeShort((int) client.clickTime, -1087048696);
						packet.buffer.writeByte(57, 1616121501);
						packet.buffer.writeByte(648025595 * client.lastMouseX, 1372315050);
						packet.buffer.writeByte(1104569181 * client.lastMouseY, 109460798);
						packet.buffer.writeByte(89, 1669859399);
						// The local player's bounds position is truncated to int and written as
						// shorts.
						Bounds bounds = Globals.localPlayer.getTransform().bounds;
						packet.buffer.writeShort((int) bounds.posX, -1087048696);
						packet.buffer.writeShort((int) bounds.posY, -1087048696);
						packet.buffer.writeByte(63, -34003752);
					} else {
						client.clickX = x * 443624699;
						client.clickY = y * -301363015;
						client.clickType = -1283576047;
						client.clickCycle = 0;
					}
					client.connection.send(packet, -1903733573);
					Header.onActionSent(tag, height, 167643361);
				}
			}
			if (17 == code) {
				client.clickX = x * 443624699;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_17,
						client.connection.cipher, (byte) 89);
				packet.buffer.writeShort(tag + npcType.baseX * 1782707565, -1087048696);
				packet.buffer.writeInt(InventoryState.selectedWidget * 783069049, 88716555);
				packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
				packet.buffer.writeShortLE(height + 195346945 * npcType.baseY, -638249911);
				packet.buffer.writeShortAdd(timeInt, (byte) 1);
				packet.buffer.writeShortLE(client.selectedItemId * 1714577121, -638249911);
				packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -1708351773);
			}
			if (code == 59) {
				client.clickX = x * 443624699;
				client.clickY = -301363015 * y;
				client.clickType = -1283576047;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_59,
						client.connection.cipher, (byte) 123);
				packet.buffer.writeInt(783069049 * InventoryState.selectedWidget, 824304048);
				packet.buffer.writeShortLEAdd(height + npcType.baseY * 195346945, -2140357392);
				packet.buffer.writeShortLEAdd(client.selectedItemId * 1714577121, -2133636863);
				packet.buffer.writeShort(1782707565 * npcType.baseX + tag, -1087048696);
				packet.buffer.writeShortLE(client.selectedSlot * -221281681, -638249911);
				client.connection.send(packet, -1903733573);
				Header.onActionSent(tag, height, -387062171);
			}
			if (code == 15) {
				PlayerEntity npc2 = client.npc2List[timeInt];
				if (null != npc2) {
					client.clickX = x * 443624699;
					client.clickY = y * -301363015;
					client.clickType = 1727815202;
					client.clickCycle = 0;
					OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_15,
							client.connection.cipher, (byte) 86);
					packet.buffer.writeIntLE(783069049 * InventoryState.selectedWidget, 65535);
					packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
					packet.buffer.writeShort(timeInt, -1087048696);
					packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
					packet.buffer.writeShort(client.selectedItemId * 1714577121, -1087048696);
					client.connection.send(packet, -1903733573);
					Header.onActionSent(npc2.pathX[0], npc2.pathY[0], -91549384);
				}
			}
			// These codes pass the menu title along, so the handler acts on the displayed text as
			// well as the arguments.
			if (57 == code || code == 1007) {
				PacketType.performCustomAction(timeInt, height, tag, event.title,
						(byte) 2);
			}
			// Same packet as action 15, aimed at the local player
			if (code == 16) {
				client.clickX = 443624699 * x;
				client.clickY = y * -301363015;
				client.clickType = 1727815202;
				client.clickCycle = 0;
				OutgoingPacket packet = PacketBuilder.create(PacketType.ACTION_15,
						client.connection.cipher, (byte) 84);
				packet.buffer.writeIntLE(783069049 * InventoryState.selectedWidget, 65535);
				packet.buffer.writeShort(client.selectedSlot * -221281681, -1087048696);
				packet.buffer.writeShort(2141871685
						* Globals.localPlayer.index,
						-1087048696);
				packet.buffer.writeByteSub(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, -2027854215);
				packet.buffer.writeShort(1714577121 * client.selectedItemId, -1087048696);
				client.connection.send(packet, -1903733573);
			}
			// This runs after every action except 25, which has already returned.
			if (client.cancelTargetAfterAction) {
				TargetMode.cancel(-1719671318);
			}
			// spareBuffer is only invalidated while clickState decodes to zero.
			if (null != BinaryFlag.spareBuffer && client.clickState * -146682055 == 0) {
				NetworkWriter.invalidate(BinaryFlag.spareBuffer, -2121544700);
			}
		}
	}

	// Builds a move packet for mode 0 or 1; any other mode leaves the packet null
	static OutgoingPacket createMoveRequest(int x, int y, int mode) {
		OutgoingPacket packet = null;
		if (mode == 0) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST, client.connection.cipher, (byte) 66);
		}
		if (1 == mode) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST_ALT, client.connection.cipher, (byte) 98);
		}
		// The packet carries world coordinates (region base plus local x/y), but the camera fields
		// below take the local x and y.
		PlayerType npcType = client.regionInfo.getBase(1483129142);
		packet.buffer.writeShortAdd(npcType.baseY * 195346945 + y, (byte) 1);
		packet.buffer.writeShort(x + 1782707565 * npcType.baseX, -1087048696);
		packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -125);
		SceneRenderer.cameraX = x * 540018819;
		SceneRenderer.cameraY = -1453681537 * y;
		// Smoothing is cleared after the destination is stored, and the event fires after the
		// packet is built. The caller still has to send the packet.
		SceneRenderer.cameraSmoothing = false;
		LruIntCache.triggerEvent(1718647595);

		return packet;
	}

	/**
	 * Builds the same fields in the same order as createMoveRequest. Only the arguments passed to
	 * create, writeByteAdd and triggerEvent differ. Mode 0 or 1 selects the packet type.
	 */
	static OutgoingPacket createMoveRequestAlt(int x, int y, int mode) {
		OutgoingPacket packet = null;
		if (mode == 0) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST, client.connection.cipher, (byte) 95);
		}
		if (1 == mode) {
			packet = PacketBuilder.create(PacketType.MOVE_REQUEST_ALT, client.connection.cipher, (byte) 107);
		}
		PlayerType npcType = client.regionInfo.getBase(1483129142);
		packet.buffer.writeShortAdd(npcType.baseY * 195346945 + y, (byte) 1);
		packet.buffer.writeShort(x + 1782707565 * npcType.baseX, -1087048696);
		packet.buffer.writeByteAdd(ClientEvent.isModifierDown((byte) 0) ? 1 : 0, (byte) -69);
		SceneRenderer.cameraX = x * 540018819;
		SceneRenderer.cameraY = -1453681537 * y;
		SceneRenderer.cameraSmoothing = false;
		LruIntCache.triggerEvent(2107591543);

		return packet;
	}

	// Colour tag from red (target far above) through yellow (equal) to green (far below)
	static String levelDiffColor(int from, int to) {
		// diff is positive when `to` exceeds `from`. For example, from 50 and to 45 gives -5,
		// which falls in the third band.
		int diff = to - from;
		// The bands are: below -9, -9 to -7, -6 to -4, -3 to -1, exactly 0, 1 to 3, 4 to 6, 7 to
		// 9, and above 9. Checks go from most extreme inward, so the order matters.
		if (diff < -9) {
			return ConfigSource.colorTag(16711680, 1357006155);
		}
		if (diff < -6) {
			return ConfigSource.colorTag(16723968, 1357006155);
		}
		if (diff < -3) {
			return ConfigSource.colorTag(16740352, 1357006155);
		}
		if (diff < 0) {
			return ConfigSource.colorTag(16756736, 1357006155);
		}

		if (diff > 9) {
			return ConfigSource.colorTag(65280, 1357006155);
		}
		if (diff > 6) {
			return ConfigSource.colorTag(4259584, 1357006155);
		}
		if (diff > 3) {
			return ConfigSource.colorTag(8453888, 1357006155);
		}
		if (diff > 0) {
			return ConfigSource.colorTag(12648192, 1357006155);
		}

		// Reached only when diff is exactly 0.
		return ConfigSource.colorTag(16776960, 1357006155);
	}

	static void clearPendingRequest() {
		// Clearing an already-null target returns without redrawing, so repeated calls redraw once
		// at most.
		if (null == menuTarget) {
			return;
		}
		menuTarget = null;
		MenuRenderer.redraw(1078180067 * RandomAccessStore.openCount, -2027854215 * SlotY.offset, SceneNode2.nextId * -1142460285, 522876303 * Priority.instanceCounter, (byte) -50);
	}
}
