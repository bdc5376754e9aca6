/*
 * Drives the client's per-tick work and holds a few script helpers that run against a shared
 * ScriptStack. processFrame is the main path: a closed connection triggers a reconnect; otherwise
 * up to 100 packets are read, and only in game state 6 does it go on to send queued events and
 * stats, move the camera, run scene loading, reset hover and click state, drain the three script
 * queues, and end by flushing the connection. runQueuedScripts drains the same three queues on its
 * own. The smaller methods pool ScriptStack objects, measure edit distance, pop operands for
 * widget and byte-table operations, and build a fixed EntityType table. State lives in static
 * fields of other classes such as client and BufferPool.
 */
package unnamed;

import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;

public class ClientLoop {
   /**
    * Java runs static field initializers and static blocks in textual order, so defaultInstance is
    * created first, then secondaryInstance, then primaryInstance.
    */
   final static ClientLoop primaryInstance;
   final static ClientLoop secondaryInstance;
   public static final ClientLoop defaultInstance = new ClientLoop();
   public static int tickCount;
   /**
    * Days since the account's recovery questions were set, from the login reply; read as
    * daysSinceRecovery * 1025330193.
    */
   public static int daysSinceRecovery;

   static {
      secondaryInstance = new ClientLoop();
      primaryInstance = new ClientLoop();
   }

   /**
    * Package-private, so code outside this package cannot create further instances.
    */
   ClientLoop() {
   }

   /**
    * Returns the ScriptStack at BufferPool's current index, appending a new one first when the
    * list is exactly one short. After the stack is taken, the stored index is updated and
    * syncActiveCount runs.
    */
   final static ScriptStack acquireBuffer(int i) {
      try {
         // When the index equals the list size, no stack exists at that position yet, so one is
         // appended and the get below stays in range. An index beyond the size fails in get, and
         // the error is wrapped below.
         if (BufferPool.index * -1061326439 == BufferPool.states.size()) {
            BufferPool.states.add(new ScriptStack());
         }

         ScriptStack s = (ScriptStack) BufferPool.states.get(-1061326439 * BufferPool.index);
         BufferPool.index -= 1156230487;
         BufferPool.syncActiveCount();
         return s;
      } catch (RuntimeException e) {
         // Every method here rethrows a RuntimeException through ErrorWrapper.wrap with a fixed
         // tag, so callers always receive the wrapped form.
         throw ErrorWrapper.wrap(e, "qe.y(" + ')');
      }
   }

   // Levenshtein distance computed with two rolling rows.
   public static int editDistance(CharSequence a, CharSequence b, int i) {
      try {
         int aLen = a.length();
         int bLen = b.length();
         // An empty string costs one insertion per character of the other. For example, "" against
         // "abc" returns 3 without allocating rows.
         if (aLen == 0) {
            return bLen;
         } else if (0 == bLen) {
            return aLen;
         } else {
            // Rows are sized by a's length only, so memory grows with a while time grows with a's
            // length times b's length.
            int[] prev = new int[aLen + 1];
            int[] curr = new int[aLen + 1];

            // Row zero is the cost of turning each prefix of a into the empty prefix of b: j
            // deletions for j characters.
            for (int i2 = 0; i2 <= aLen; ++i2) {
               prev[i2] = i2;
            }

            for (int i2 = 1; i2 <= bLen; ++i2) {
               // Column zero of row i2 is i2, the cost of matching the first i2 characters of b
               // against an empty prefix of a.
               curr[0] = i2;
               char bChar = b.charAt(i2 - 1);

               for (int j = 1; j <= aLen; ++j) {
                  int cost = a.charAt(j - 1) == bChar ? 0 : 1;
                  // Takes the cheapest of insert (left + 1), delete (above + 1) and substitute or
                  // match (diagonal + cost). Worked example: a = "ab", b = "b" gives prev =
                  // [0,1,2]; then j=1 yields min(2,2,1) = 1 and j=2 yields min(2,3,1) = 1, so the
                  // result is 1.
                  curr[j] = Math.min(Math.min(1 + curr[j - 1], prev[j] + 1), prev[j - 1] + cost);
               }

               // Swapping reuses both arrays instead of allocating a row per character of b; the
               // old prev is overwritten on the next pass.
               int[] swap = prev;
               prev = curr;
               curr = swap;
            }

            // After the final swap, prev holds the completed last row, and its last cell is the
            // full distance.
            return prev[aLen];
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qe.l(" + ')');
      }
   }

   /**
    * Adjusts the script stack pointer, reads the int at the new position, and sets widget.flag
    * true only when that value is exactly 1; 0, 2 or -1 all give false. The widget is then passed
    * to SceneHelper.invalidate.
    */
   final static void decodeBooleanFlag(Component widget, ScriptInstruction next, ScriptStack state, int dummy) {
      try {
         state.stackPtr -= 213589497;
         int f = state.intStack[-638249911 * state.stackPtr];
         widget.flag = f == 1;
         SceneHelper.invalidate(widget, -2134490650);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qe.et(" + ')');
      }
   }

   static void copyBytesFromBuffer(ScriptStack s, int dummy) {
      try {
         // The three operands lie just below the pointer, in the order count, source table,
         // destination table, with the destination on top.
         int i = s.intStack[-638249911 * s.stackPtr - 3];
         int src = s.intStack[-638249911 * s.stackPtr - 2];
         int dst = s.intStack[-638249911 * s.stackPtr - 1];
         // The pointer moves before validation, so a rejected call has still consumed its
         // operands.
         s.stackPtr -= 640768491;
         // The count may not exceed the depth recorded for either table; for example,
         // depthArr[src] = 10 with a count of 12 throws. The bare exceptions are caught and
         // wrapped below.
         if (i > s.depthArr[src]) {
            throw new RuntimeException();
         } else if (i > s.depthArr[dst]) {
            throw new RuntimeException();
         } else if (dst == src) {
            throw new RuntimeException();
         } else {
            ArrayUtil.copy(s.tableArr[src], s.tableArr[dst], 0, i - 1, (byte) 108);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qe.awe(" + ')');
      }
   }

   /**
    * Allocates a new 34-element array on each call, with FIRST at index 0 through THIRTY_FOURTH at
    * index 33, so a caller can change its copy without affecting other callers.
    */
   static EntityType[] buildTypeTable(int dummy) {
      try {
         return new EntityType[]{EntityType.FIRST, EntityType.SECOND, EntityType.THIRD, EntityType.FOURTH, EntityType.FIFTH, EntityType.SIXTH, EntityType.SEVENTH, EntityType.EIGHTH, EntityType.NINTH, EntityType.TENTH, EntityType.ELEVENTH, EntityType.TWELFTH, EntityType.THIRTEENTH, EntityType.FOURTEENTH, EntityType.FIFTEENTH, EntityType.SIXTEENTH, EntityType.SEVENTEENTH, EntityType.EIGHTEENTH, EntityType.NINETEENTH, EntityType.TWENTIETH, EntityType.TWENTY_FIRST, EntityType.TWENTY_SECOND, EntityType.TWENTY_THIRD, EntityType.TWENTY_FOURTH, EntityType.TWENTY_FIFTH, EntityType.TWENTY_SIXTH, EntityType.TWENTY_SEVENTH, EntityType.TWENTY_EIGHTH, EntityType.TWENTY_NINTH, EntityType.THIRTIETH, EntityType.THIRTY_FIRST, EntityType.THIRTY_SECOND, EntityType.THIRTY_THIRD, EntityType.THIRTY_FOURTH};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qe.y(" + ')');
      }
   }

   /**
    * The title screen's and the lobby's tick (game states 9 and 16): runs the scripts the open
    * interfaces queued, high priority first, then normal, then low, as processFrame does in game;
    * an event whose component has left its parent's child slot is dropped, as there.
    */
   static void runQueuedScripts() {
      // Each pass polls high first, reaches normal only when high is empty, and reaches low only
      // when both are empty, so a high-priority script queued by a dispatched event runs before
      // the remaining normal ones. The method returns once all three queues are empty.
      while (true) {
         CacheNode high = (CacheNode) client.highPriorityScripts.poll(44753553);
         ComponentEvent event = high != null ? null : (ComponentEvent) client.normalScripts.poll(44753553);
         if (high == null && event == null) {
            event = (ComponentEvent) client.lowPriorityScripts.poll(44753553);
            if (event == null) {
               return;
            }
         }
         // High-priority nodes carry the component in value, while the other two queues carry it
         // in event.component.
         Component widget = high != null ? (Component) high.value : event.component;
         // A non-negative slot read from shapeKey means the widget must still occupy that index in
         // the children of the parent looked up through ambientLight. The event is skipped if the
         // parent is null, has no children array, is too short, or holds another component at that
         // index.
         if (413723477 * widget.shapeKey >= 0) {
            Component parent = Component.getDef(128386099 * widget.ambientLight);
            if (parent == null || parent.children == null || widget.shapeKey * 413723477 >= parent.children.length || parent.children[413723477 * widget.shapeKey] != widget) {
               continue;
            }
         }
         // High nodes go to WidgetProfileTable.run, and events from the other queues go to
         // dispatch.
         if (high != null) {
            WidgetProfileTable.run(high, (byte) 0);
         } else {
            WidgetProfileTable.dispatch(event, 0);
         }
      }
   }

   static final void processFrame(int i) {
      try {
         if (2038145019 * client.scriptSetting > 1) {
            client.scriptSetting -= -51997901;
            client.statsCycle = client.frameTime * -313243129;
         }

         // The flag is cleared before reconnecting, and the else branch means nothing else runs on
         // this tick.
         if (client.connection.closed) {
            client.connection.closed = false;
            ClientReset.reconnect(-455581674);
         } else {
            if (!Constants.ready) {
               LoginScreen.update(-115456237);
            }

            // At most 100 packets are handled per tick, and reading stops early once readPacket
            // returns false; the rest wait for later ticks.
            for (int n = 0; n < 100; ++n) {
               if (!InputHandler.readPacket(client.connection, -259111606)) {
                  break;
               }
            }

            // In any state other than 6, the tick ends after reading packets.
            if (6 != client.gameState * 1539617199) {
               return;
            } else {
               OutgoingPacket packet;
               // Each queued event gets its own packet. The zero byte is written before start is
               // marked, so the length passed to writeLengthByte counts only what encode wrote; a
               // 7-byte body passes 7.
               while (PacketQueue.hasNext(1794647444)) {
                  packet = PacketBuilder.create(ActionType.QUEUED_EVENT, client.connection.cipher, (byte) 94);
                  packet.buffer.writeByte(0, 1164072667);
                  int start = packet.buffer.position * -633134039;
                  PacketEncoder.encode(packet.buffer, -1577186417);
                  packet.buffer.writeLengthByte(-633134039 * packet.buffer.position - start, (byte) 10);
                  client.connection.send(packet, -1903733573);
               }

               // A stats packet is sent only for a request whose pingMs is not -1. After sending,
               // the request is cleared and the deadline moves 30000 ms ahead, and a new request
               // is made only once Clock.now reaches that deadline.
               if (ConnectionState.request != null) {
                  if (-1 != ConnectionState.request.pingMs * 1735796845) {
                     packet = PacketBuilder.create(ActionType.PERFORMANCE_STATS, client.connection.cipher, (byte) 68);
                     // Rescans the collectors when none is held or the held one has become
                     // invalid. The last valid bean in iteration order wins, and any Throwable
                     // from the management API is ignored, leaving gcPercent at -1 when no bean is
                     // found.
                     if (null == GcMonitor.bean || !GcMonitor.bean.isValid()) {
                        try {
                           for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
                              if (bean.isValid()) {
                                 GcMonitor.bean = bean;
                                 client.gcSampleTime = 7751614132039126955L;
                                 client.gcCollectionTime = -3250756284173186343L;
                              }
                           }
                        } catch (Throwable ignored) {
                        }
                     }

                     long now = Clock.now((byte) 66);
                     // Share of elapsed time spent in garbage collection, in percent; -1 when unknown.
                     int gcPercent = -1;
                     if (GcMonitor.bean != null) {
                        long collectionTime = GcMonitor.bean.getCollectionTime();
                        // A percentage needs a previous sample and a nonzero time gap. For
                        // example, 50 ms of collection over 1000 ms gives 5.
                        if (-1L != client.gcCollectionTime * -3306904930294486377L) {
                           long gcDelta = collectionTime - -3306904930294486377L * client.gcCollectionTime;
                           long timeDelta = now - client.gcSampleTime * 8975028906183396605L;
                           if (timeDelta != 0L) {
                              gcPercent = (int) (gcDelta * 100L / timeDelta);
                           }
                        }

                        // The current readings are stored even when no percentage was computed, so
                        // the next call has a baseline.
                        client.gcCollectionTime = collectionTime * 3250756284173186343L;
                        client.gcSampleTime = now * -7751614132039126955L;
                     }

                     // The payload is frame rate as a short, pingMs as a little-endian int, and
                     // gcPercent as a short, which stays -1 when unknown.
                     packet.buffer.writeShort(-904794163 * client.frameRate, 1877136658);
                     packet.buffer.writeIntLE(ConnectionState.request.pingMs * 1735796845, -1087048696);
                     packet.buffer.writeShort(gcPercent, 909638926);
                     client.connection.send(packet, -1903733573);
                     ConnectionState.request = null;
                     NextReconnectTime.deadline = -5727972110000398771L * (30000L + now);
                  }
               } else if (Clock.now((byte) -59) >= 3401085680118368901L * NextReconnectTime.deadline) {
                  ConnectionState.request = client.requestFactory.create(FileUtil.sceneCache.text, -1199781856);
               }

               UiRefresher.refresh(-1836948067);
               InterfaceUpdater.update((short) 20399);
               // Peeks without removing; the event is only used later by the skip check in
               // canInteract.
               Task2 event = (Task2) client.stateQueue.peek(-1597346641);
               // Camera input runs only while the scene has a focus. Types 2 and 3 both read
               // input, type 1 uses updateCamera, and other types do nothing here.
               if (client.scene.getFocus(1459953871) != null) {
                  if (CameraSettings.cameraType * -1264898611 == 2) {
                     InterfaceUpdater.updateInput(1565934424);
                  } else if (1 == CameraSettings.cameraType * -1264898611) {
                     CacheFileProvider.updateCamera((byte) 53);
                  } else if (3 == CameraSettings.cameraType * -1264898611) {
                     // The camera that follows the player: the arrow keys turn it, and its focus
                     // glides after the player (a tick is 20 ms).
                     InterfaceUpdater.updateInput(1565934424);
                     ColorChannels.smoothCamera(20L);
                  }
               }

               // Drag velocity is kept on a tick that was dragged and halved on each tick that was
               // not, so 8 becomes 4, then 2, then 1.
               if (client.horizontalDragged) {
                  client.horizontalDragged = false;
               } else {
                  client.horizontalVelocity /= 2.0F;
               }

               if (client.verticalDragged) {
                  client.verticalDragged = false;
               } else {
                  client.verticalVelocity /= 2.0F;
               }

               if (ModelPart.isBusy((short) 9657)) {
                  FrameHelper.render((byte) 81);
               } else if (5 == CameraSettings.cameraType * -1264898611) {
                  InterfaceUpdater base = client.scene.getBase(1483129142);
                  // Tile coordinates are shifted left by 9, that is multiplied by 512, so tile 3
                  // becomes 1536.
                  int baseX = base.tileX * 1782707565 << 9;
                  int baseY = 195346945 * base.tileY << 9;
                  // On first use the clock starts at now, so the first frame does not replay a
                  // huge elapsed span.
                  if (UiTimer.lastTime * 761348737806630701L <= 0L) {
                     UiTimer.lastTime = Clock.now((byte) -11) * -7685902370555844443L;
                  }

                  float remaining = (float) (Clock.now((byte) -65) - UiTimer.lastTime * 761348737806630701L);

                  // Advance in fixed steps until the elapsed time is used up.
                  for (int stepMillis = (int) (1000 / ActionPacketSender.getRate(-1571984686) * 1.25); remaining > 0.0F; remaining -= (float) stepMillis) {
                     float delta = Math.min(remaining, stepMillis);
                     GameContext.camera.update(delta / 1000.0F, client.scene.getTargetModel(1426275270).height, client.scene.getTargetHeight((byte) -110), baseX, baseY, 1849367178);
                  }

                  // The reference time is reset after stepping, so the next frame measures only
                  // its own elapsed time.
                  UiTimer.lastTime = Clock.now((byte) 110) * -7685902370555844443L;
               }

               Camera.update(-689071283);
               // The state is checked again because the calls above can change gameState.
               if (6 != 1539617199 * client.gameState) {
                  return;
               }

               client.scene.getController(-1904914845).update(client.scene, -1510703774);
               ChildPanel.update((byte) 95);
               if (client.ticksSinceReceive * -1532139835 > 10) {
                  client.connection.pendingBytes -= 1344899397;
               }

               // Once pendingBytes' scaled value passes 2250, the client reconnects and the rest
               // of the tick is skipped.
               if (3169907 * client.connection.pendingBytes > 2250) {
                  ClientReset.reconnect(48394288);
                  return;
               }

               // A varSource of 4 closes loading, a passing skip binding hides the scene, and
               // otherwise the loading sequence below advances.
               if (client.varSource * 826262731 == 4) {
                  LoadingScreen.close(1896792729);
                  LoadingCleanup.run(-201532995);
               } else if (OrdinalValue.canInteract(StatTable.bindings.skipScene, event, (byte) 4)) {
                  AnimatedSceneEntity.setVisible(false, -1308590582);
               } else {
                  if (826262731 * client.varSource == 0 && ArchiveStatus.isLoaded(1421885645 * client.regionId, (byte) -92)) {
                     client.scene.addTask(new Task(TaskKind.CLEAR, null), -1471929628);
                     client.varSource = 1184563654;
                  }

                  if (2 == client.varSource * 826262731) {
                     // The loader starts only outside game state 7. It resets entryIndex, the
                     // start cycle and loadFinished so playback begins from entry zero.
                     if (7 != 1539617199 * client.gameState) {
                        ArchiveLoader.current.start(-267001779);
                        client.varSource = -1555201821;
                        client.loadStartCycle = -214038385 * client.cycle;
                        client.entryIndex = 0;
                        client.loadFinished = false;
                        AbstractTimerOverlay.reset((byte) 4);
                     }
                  }

                  if (826262731 * client.varSource == 1) {
                     int elapsed = client.cycle - client.loadStartCycle * 1505891951;
                     // Run every entry whose start time has been reached.
                     if (2131862765 * client.entryIndex < ArchiveLoader.entries.length) {
                        do {
                           SceneEntry childInfo = ArchiveLoader.entries[2131862765 * client.entryIndex];
                           if (-1093734789 * childInfo.time > elapsed) {
                              break;
                           }

                           childInfo.run(-1572011069);
                        } while (1 == 826262731 * client.varSource && (client.entryIndex += 1541298405) * 2131862765 < ArchiveLoader.entries.length);
                     }

                     // While still at varSource 1, every visible spawn is opened again on each
                     // tick.
                     if (1 == 826262731 * client.varSource) {
                        for (int j = 0; j < RenderConstants.spawns.length; ++j) {
                           NpcSpawn childLoader = RenderConstants.spawns[j];
                           if (childLoader.visible) {
                              InterfaceHelper.open(childLoader.getActor((byte) -13), true, -1352235446);
                           }
                        }
                     }
                  }
               }

               ProgressElement.update(765735804);
               WindowState.update((short) -75);
               SceneHelper.tick(-924209134);
               ImageElement.update(false, 1709446745);
               InterfaceHelper.refresh(WidgetManager.root, DisplayMode.current, (byte) 12);
               client.updateCount += 1529209399;
               // A nonzero click marker ages each tick and is cleared when clickCycle's scaled
               // value reaches 400.
               if (0 != -1193500175 * client.clickType) {
                  client.clickCycle += 1611132020;
                  if (1906514953 * client.clickCycle >= 400) {
                     client.clickType = 0;
                  }
               }

               // The clicked widget is held until clickTicks reaches 15, then invalidated and
               // released.
               if (ClickState.widget != null) {
                  client.clickTicks -= 1098486007;
                  if (-146682055 * client.clickTicks >= 15) {
                     SceneHelper.invalidate(ClickState.widget, -2133847455);
                     ClickState.widget = null;
                  }
               }

               // Hover state is cleared before the script queues run, so only handlers from this
               // tick can set it; the check on HoverState.widget after the queues depends on this
               // order.
               client.hoveredWidget = null;
               client.hoverActive = false;
               client.clickActive = false;
               HoverState.widget = null;
               Constants2.setHover(null, -1, -1, 265003921);
               if (!client.menuOpen) {
                  client.menuSelection = -1036665979;
               }

               InterfaceUpdater.updateLayout(670258911);
               client.frameTime -= 1794249437;
               if (client.positionDirty) {
                  packet = PacketBuilder.create(ActionType.POSITION_UPDATE, client.connection.cipher, (byte) 117);
                  // Packs plane into bits 28 and up, x into bits 14 to 27, and y into the low 14
                  // bits. For example, plane 1, x 3200, y 3200 gives 320867456; x or y above 16383
                  // would spill into the next field.
                  packet.buffer.writeInt(MapState.plane * 1163033025 << 28 | MapPosition.x * -142545757 << 14 | -367492803 * EntitySyncManager.y, 680978755);
                  client.connection.send(packet, -1903733573);
                  client.positionDirty = false;
               }

               // Drain the three script queues in order, skipping events whose widget is no longer
               // attached to its parent.
               while (true) {
                  // Unlike runQueuedScripts, the nested loops never go back to an earlier queue.
                  // Once high is empty this tick, scripts queued into it during normal or low
                  // dispatch wait for the next tick.
                  CacheNode highNode = (CacheNode) client.highPriorityScripts.poll(44753553);
                  if (highNode == null) {
                     while (true) {
                        ComponentEvent normalNode = (ComponentEvent) client.normalScripts.poll(44753553);
                        if (normalNode == null) {
                           while (true) {
                              ComponentEvent lowNode = (ComponentEvent) client.lowPriorityScripts.poll(44753553);
                              if (lowNode == null) {
                                 if (HoverState.widget == null) {
                                    client.hoverTicks = 0;
                                 }

                                 if (client.dragItem != null) {
                                    InterfaceUpdater.updateDrag((byte) 3);
                                 }

                                 InputPoller.poll(-1271361793);
                                 // Requires a staff level, both keys held and a nonzero
                                 // levelOffset. The target plane is clamped to 0..3, so plane 2
                                 // with offset 3 gives 0, at the player's first path point in
                                 // world tiles.
                                 if (client.staffLevel * 1612811801 > 0 && KeyHandler.keyboard.isKeyDown(82, 1290764446) && KeyHandler.keyboard.isKeyDown(81, 2141068185) && 0 != client.levelOffset * -1471562315) {
                                    int level = Globals.localPlayer.plane - client.levelOffset * -1471562315;
                                    if (level < 0) {
                                       level = 0;
                                    } else if (level > 3) {
                                       level = 3;
                                    }

                                    InterfaceUpdater base = client.scene.getBase(1483129142);
                                    DebugCommands.teleport(level, base.tileX * 1782707565 + Globals.localPlayer.pathX[0], Globals.localPlayer.pathY[0] + base.tileY * 195346945, 1090118276);
                                 }

                                 // Each of the five timers advances by one per tick.
                                 for (int t = 0; t < 5; ++t) {
                                    ++client.timers[t];
                                 }

                                 // A status is sent when the sync is flagged and its timestamp is
                                 // more than 60000 ms old; pending changes are sent on every tick
                                 // regardless.
                                 if (WidgetDef.slotSync.flagged && 6697579119845425337L * WidgetDef.slotSync.timestamp < Clock.now((byte) 88) - 60000L) {
                                    GameFlow.sendStatusA();
                                 }

                                 WidgetDef.slotSync.sendPendingChanges(-702655745);

                                 for (TimedName notice = (TimedName) client.notices.first(1861850591);
                                    null != notice;
                                    notice = (TimedName) client.notices.next((short) -19372)
                                 ) {
                                    // Timestamps are compared in seconds, so a notice older than 5
                                    // s is reported and removed. A world above 0 uses the active
                                    // text, world 0 uses the inactive text, and a negative world
                                    // is removed without a message.
                                    if (notice.timestamp * 356702649 < Clock.now((byte) 17) / 1000L - 5L) {
                                       if (notice.world > 0) {
                                          ChatLog.addMessage(5, 0, "", "", "", notice.name + Strings.noticeActive.get(Constants2.collator, -25515507), (byte) 4);
                                       }

                                       if (0 == notice.world) {
                                          ChatLog.addMessage(5, 0, "", "", "", notice.name + Strings.noticeInactive.get(Constants2.collator, -25515507), (byte) 4);
                                       }

                                       notice.remove(1589352429);
                                    }
                                 }

                                 int roll;
                                 // When the timer passes 505, a roll of 0..7 chooses the axes to
                                 // move bit by bit; for example, 5 moves X and Z.
                                 client.cameraWanderTimer -= 1030133711;
                                 if (client.cameraWanderTimer * 1330966737 > 505) {
                                    client.cameraWanderTimer = 0;
                                    roll = (int) (Math.random() * 8.0);
                                    if (1 == (roll & 1)) {
                                       client.cameraOffsetX += 80854895 * client.cameraStepX;
                                    }

                                    if (2 == (roll & 2)) {
                                       client.cameraOffsetY += client.cameraStepY * 2065789445;
                                    }

                                    if ((roll & 4) == 4) {
                                       client.cameraOffsetZ += 1813054601 * client.cameraStepZ;
                                    }
                                 }

                                 // Each offset bounds pair sets opposite-signed steps, so an
                                 // offset that crosses one limit is then moved back toward the
                                 // other.
                                 if (389031739 * client.cameraOffsetX < -55) {
                                    client.cameraStepX = -1847322758;
                                 }

                                 if (client.cameraOffsetX * 389031739 > 56) {
                                    client.cameraStepX = 1847322758;
                                 }

                                 if (client.cameraOffsetY * -146176727 < -59) {
                                    client.cameraStepY = 1321669130;
                                 }

                                 if (-146176727 * client.cameraOffsetY > 56) {
                                    client.cameraStepY = -1321669130;
                                 }

                                 if (client.cameraOffsetZ * 1578816399 < -43) {
                                    client.cameraStepZ = -996220361;
                                 }

                                 if (client.cameraOffsetZ * 1578816399 > 44) {
                                    client.cameraStepZ = 996220361;
                                 }

                                 // Works like the offset wander with a limit of 500, but only bits
                                 // 1 and 2 of the roll are used.
                                 client.angleWanderTimer -= 1447090333;
                                 if (client.angleWanderTimer * 170103371 > 500) {
                                    client.angleWanderTimer = 0;
                                    roll = (int) (Math.random() * 8.0);
                                    if ((roll & 1) == 1) {
                                       client.cameraYawOffset += -1233542493 * client.pitchStep;
                                    }

                                    if (2 == (roll & 2)) {
                                       client.minimapZoom += 1621331151 * client.yawStep;
                                    }
                                 }

                                 if (client.cameraYawOffset * 648025595 < -60) {
                                    client.pitchStep = -1495922590;
                                 }

                                 if (client.cameraYawOffset * 648025595 > 65) {
                                    client.pitchStep = 1495922590;
                                 }

                                 if (1104569181 * client.minimapZoom < -22) {
                                    client.yawStep = 1205200635;
                                 }

                                 if (client.minimapZoom * 1104569181 > 10) {
                                    client.yawStep = -1205200635;
                                 }

                                 client.connection.state -= 587539667;
                                 // A keep-alive packet is sent on any tick where state's scaled
                                 // value exceeds 50.
                                 if (-1973867355 * client.connection.state > 50) {
                                    packet = PacketBuilder.create(ActionType.KEEP_ALIVE, client.connection.cipher, (byte) 67);
                                    client.connection.send(packet, -1903733573);
                                 }

                                 // The save runs once per request because the flag is cleared
                                 // right after.
                                 if (client.saveRequested) {
                                    SessionManager.save(1155058518);
                                    client.saveRequested = false;
                                 }

                                 // Flushing ends the tick either way; an IOException leads to a
                                 // reconnect instead of propagating.
                                 try {
                                    client.connection.flush(-1089189162);
                                    return;
                                 } catch (IOException ioe) {
                                    ClientReset.reconnect(404515232);
                                    return;
                                 }
                              }

                              Component widget = lowNode.component;
                              // This is the same attachment check as for high nodes, so detached
                              // widgets' low-priority events are dropped.
                              if (413723477 * widget.shapeKey >= 0) {
                                 Component parent = Component.getDef(128386099 * widget.ambientLight);
                                 if (parent == null || null == parent.children || widget.shapeKey * 413723477 >= parent.children.length || parent.children[413723477 * widget.shapeKey] != widget) {
                                    continue;
                                 }
                              }

                              WidgetProfileTable.dispatch(lowNode, 0);
                           }
                        }

                        Component widget = normalNode.component;
                        if (413723477 * widget.shapeKey >= 0) {
                           Component parent = Component.getDef(128386099 * widget.ambientLight);
                           if (parent == null || parent.children == null || widget.shapeKey * 413723477 >= parent.children.length || widget != parent.children[widget.shapeKey * 413723477]) {
                              continue;
                           }
                        }

                        WidgetProfileTable.dispatch(normalNode, 0);
                     }
                  }

                  Component widget = (Component) highNode.value;
                  if (413723477 * widget.shapeKey >= 0) {
                     Component parent = Component.getDef(widget.ambientLight * 128386099);
                     if (parent == null || parent.children == null || widget.shapeKey * 413723477 >= parent.children.length || widget != parent.children[413723477 * widget.shapeKey]) {
                        continue;
                     }
                  }

                  WidgetProfileTable.run(highNode, (byte) 0);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "qe.gp(" + ')');
      }
   }
}
