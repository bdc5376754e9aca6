/*
 * Holds two phase constants with lookups by number, plus static routines for script stack ops,
 * per-frame actor updates and a staged world-map loader. updateLoadState is meant to be called
 * repeatedly: each call does at most one step chosen by FlagSet.loadStage and returns, so the
 * shared FlagSet fields carry progress from one call to the next. updateViewport picks the actor's
 * movement frame from its force ticks and pulls back actors that stray near the scene edge. It
 * then runs the facing, animation, movement and orientation steps in a fixed order.
 */
package unnamed;

public class LoadPhase {
   /**
    * Stored multiplied by a constant in the constructor; the lookups compare an id against it
    * after multiplying by another constant.
    */
   int value;
   public static final LoadPhase LOW = new LoadPhase(0);
   public static final LoadPhase HIGH = new LoadPhase(1);
   public static int count;

   /**
    * Tests id against LOW first, then HIGH, and returns null for any other id; byCode and byId run
    * the identical test.
    */
   public static LoadPhase byValue(int id) {
      if (-440566891 * LOW.value == id) {
         return LOW;
      } else {
         return id == -440566891 * HIGH.value ? HIGH : null;
      }
   }

   public static LoadPhase byCode(int id) {
      if (-440566891 * LOW.value == id) {
         return LOW;
      } else {
         return id == -440566891 * HIGH.value ? HIGH : null;
      }
   }

   public static LoadPhase byId(int id) {
      if (-440566891 * LOW.value == id) {
         return LOW;
      } else {
         return id == -440566891 * HIGH.value ? HIGH : null;
      }
   }

   LoadPhase(int value) {
      try {
         this.value = value * 497285053;
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ExceptionWrapper with a short label for the
         // method; the other methods in both classes follow the same pattern.
         throw ExceptionWrapper.wrapException(e, "if.<init>(" + ')');
      }
   }

   static final void opPushClientValue(ScriptStack stack, int dummy) {
      try {
         // Advances stackPtr and writes the rescaled client.sessionValue into the slot just below
         // the new pointer, the push pattern the other stack ops share.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -1062639347 * client.sessionValue;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "if.wd(" + ')');
      }
   }

   static final void updateViewport(Actor actor, boolean active, int dummy) {
      try {
         int frame = StanceTable.standard.frame;
         int frameOffset = 0;
         // Three cases by game cycle: before forceStartTick the pending move is applied, up to and
         // including forceEndTick the active one, and after that the actor idles, with frame and
         // offset taken from the idle values instead of the standard stance.
         if (actor.forceStartTick * 1516892283 > client.gameCycle) {
            ConfigSource.applyPending(actor, (byte) 32);
         } else if (1843251043 * actor.forceEndTick >= client.gameCycle) {
            ViewportTracker.applyActive(actor, -2070084581);
         } else {
            Registry2.applyIdle(actor, active, 1245922156);
            frame = ScriptDispatcher.idleFrame * 1873649885;
            frameOffset = ObjectNodePool.idleFrameOffset * 1618695135;
         }

         Bounds bounds = actor.getTransform().position;
         // snap back to the first waypoint when outside the loaded map
         if ((int)bounds.x < 512 || (int)bounds.y < 512 || (int)bounds.x >= 512 * (client.sceneMap.getSizeX(1381599597) - 1) || (int)bounds.y >= 512 * (client.sceneMap.getSizeY(-1768069987) - 1)) {
            // Positions use 512 units per tile, so the test above trips when the actor lies in the
            // outermost tile ring of the loaded scene; the path handler and every anim slot's
            // animator are then given play(-1), and each slot gets a fixed seqId.
            actor.pathHandler.play(-1, -1377491645);

            for(int i = 0; i < actor.animSlots.length; ++i) {
               actor.animSlots[i].seqId = -725087185;
               actor.animSlots[i].animator.play(-1, -1712968128);
            }

            // Route and both force ticks are zeroed, so while gameCycle is positive later calls
            // take the idle branch; the frame values go back to the standard stance for the rest
            // of this call.
            actor.pendingRoute = null;
            actor.forceStartTick = 0;
            actor.forceEndTick = 0;
            frame = StanceTable.standard.frame;
            frameOffset = 0;
            // Snaps to the first waypoint at tile times 512 plus radius times 256, e.g. pathX[0]
            // of 10 and radius 1 give 5376; the middle argument keeps the current bounds.y.
            actor.setPosition(512 * actor.pathX[0] + actor.getRadius((byte) 1) * 256, bounds.y, 512 * actor.pathY[0] + actor.getRadius((byte) 1) * 256);
            actor.resetMovement((byte) 18);
         }

         // The local player gets a wider margin: 6144 is 12 tiles of 512, so it is reset by the
         // same steps when within 12 tiles of any scene edge.
         if (actor == Globals.localPlayer && ((int)bounds.x < 6144 || (int)bounds.y < 6144 || (int)bounds.x >= 512 * (client.sceneMap.getSizeX(1273672902) - 12) || (int)bounds.y >= 512 * (client.sceneMap.getSizeY(-1703341014) - 12))) {
            actor.pathHandler.play(-1, -1145380224);

            for(int i = 0; i < actor.animSlots.length; ++i) {
               actor.animSlots[i].seqId = -725087185;
               actor.animSlots[i].animator.play(-1, -1546846346);
            }

            actor.pendingRoute = null;
            actor.forceStartTick = 0;
            actor.forceEndTick = 0;
            frame = StanceTable.standard.frame;
            frameOffset = 0;
            actor.setPosition(512 * actor.pathX[0] + actor.getRadius((byte) 1) * 256, bounds.y, 512 * actor.pathY[0] + actor.getRadius((byte) 1) * 256);
            actor.resetMovement((byte) 60);
         }

         // Facing is computed before animation and then passed, with the frame values chosen
         // above, into the movement update.
         int facing = FileUtil.updateFacing(actor, (byte) -72);
         ActorAnimator.animate(actor, (byte) -34);
         EntityCache.updateMovement(actor, frame, frameOffset, facing, -201447624);
         TerrainData2.applyFrame(actor, frame, -1140399413);
         ActorEffects.update(actor, 490113792);
         // The rotation is built from the three turner angles converted to radians; the pooled
         // matrix is released only after setOrientation has used it.
         Matrix4 rotation = Matrix4.obtain();
         rotation.setEuler(ScaleConverter.toRadians(actor.moveTurner.getAngle(1738652570)), ScaleConverter.toRadians(actor.turnX.getAngle(1724812003)), ScaleConverter.toRadians(actor.rotationX.getAngle(1821665000)));
         actor.setOrientation(rotation);
         rotation.release();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "if.hp(" + ')');
      }
   }

   /**
    * Does nothing when no current area is set or the stage reads 100. A branch that is still
    * waiting on data returns without changing the stage, so the same step runs again on the next
    * call.
    */
   static final void updateLoadState(GraphicsContext context, Cache2 cache, byte dummy) {
      try {
         if (100 != 1856473399 * FlagSet.loadStage && null != FlagSet.currentArea) {
            Clock.currentTimeAdjusted((byte) 76);
            Clock.currentTimeAdjusted((byte) 51);
            int i;
            int j;
            // Below 10 the stage tracks download progress. Sprite and icon requests are issued for
            // each font name over the cachedSprites dimensions, so fontNames must be at least that
            // large.
            if (FlagSet.loadStage * 1856473399 < 10) {
               for(i = 0; i < FlagSet.cachedSprites.length; ++i) {
                  for(j = 0; j < FlagSet.cachedSprites[i].length; ++j) {
                     Platform.spriteArchive.request(MapSettings.fontNames[i][j], -1439079481);
                     StanceTable.iconArchive.request(MapSettings.fontNames[i][j], -1439079481);
                  }
               }

               if (!FlagSet.archive.isGroupReady(FlagSet.currentArea.name, -1480154464)) {
                  // While the area's group is not ready, the stage holds the group's progress
                  // divided by 10 using integer division (57 gives 5), stored through the stage
                  // multiplier.
                  FlagSet.loadStage = 1381006471 * (FlagSet.archive.getGroupProgress(FlagSet.currentArea.name, (short) 24089) / 10);
                  return;
               }

               FlagSet.loadStage = 925162822;
            }

            if (10 == 1856473399 * FlagSet.loadStage) {
               // The shift pair rounds each rescaled bound down to a multiple of 64. With left
               // 3217 and right 3300, the region starts at 3200 and spans 3264 - 3200 + 64 = 128.
               FlagSet.regionX = FlagSet.currentArea.boundsLeft * 622490223 >> 6 << 6;
               FlagSet.regionY = -571720939 * FlagSet.currentArea.boundsTop >> 6 << 6;
               FlagSet.regionWidth = 64 + ((FlagSet.currentArea.boundsRight * -1584372189 >> 6 << 6) - FlagSet.regionX);
               FlagSet.regionHeight = 64 + ((1064617539 * FlagSet.currentArea.boundsBottom >> 6 << 6) - FlagSet.regionY);
               int[] coords = new int[3];
               // i and j stay -1 unless the player's tile maps into the area, which makes the
               // in-area test below fail.
               i = -1;
               j = -1;
               Bounds position = Globals.localPlayer.getTransform().position;
               InterfaceUpdater base = client.sceneMap.getBase(1483129142);
               // Position is shifted right by 9, dividing by 512, to get a tile, then offset by
               // the scene's base tile to give world coordinates.
               if (FlagSet.currentArea.forEachHit(Globals.localPlayer.plane, ((int)position.x >> 9) + 1782707565 * base.tileX, ((int)position.z >> 9) + base.tileY * 195346945, coords, (byte) 33)) {
                  i = coords[1] - FlagSet.regionX;
                  j = coords[2] - FlagSet.regionY;
               }

               // centre on the player when inside the area, else on a requested target, else on the map's origin
               if (!FlagSet.targetPending && i >= 0 && i < FlagSet.regionWidth && j >= 0 && j < FlagSet.regionHeight) {
                  // Adds a random offset from -5 to 4 on each axis around the player's spot.
                  int jitterX = i + ((int)(Math.random() * 10.0) - 5);
                  int jitterY = j + ((int)(Math.random() * 10.0) - 5);
                  MapViewX.centerX = -2039009759 * jitterX;
                  MapViewY.centerY = -414383687 * jitterY;
               } else if (1260423697 * FlagSet.targetX != -1 && 737653819 * FlagSet.targetY != -1) {
                  FlagSet.currentArea.forEachHit(1260423697 * FlagSet.targetX, 737653819 * FlagSet.targetY, coords, -1065078919);
                  if (coords != null) {
                     MapViewX.centerX = -2039009759 * (coords[1] - FlagSet.regionX);
                     MapViewY.centerY = -414383687 * (coords[2] - FlagSet.regionY);
                  }

                  // The target fields are overwritten and targetPending is set false, so a
                  // requested target is used for one load only.
                  FlagSet.targetY = -691864819;
                  FlagSet.targetX = 1603819791;
                  FlagSet.targetPending = false;
               } else {
                  // originX packs two 14-bit fields: the bits above 14 give the first coordinate
                  // and the low 14 bits the second, e.g. 3200 << 14 | 3300 yields 3200 and 3300.
                  FlagSet.currentArea.forEachHit(FlagSet.currentArea.originX * 187392201 >> 14 & 16383, 16383 & FlagSet.currentArea.originX * 187392201, coords, -428621966);
                  MapViewX.centerX = -2039009759 * (coords[1] - FlagSet.regionX);
                  MapViewY.centerY = -414383687 * (coords[2] - FlagSet.regionY);
               }

               // Area frame values 25, 37, 50, 75, 100 and 200 map to zoom 2, 3, 4, 6, 8 and 16;
               // any other value falls back to 8.
               if (25 == FlagSet.currentArea.frame * -485489025) {
                  FlagSet.zoom = 2.0F;
                  FlagSet.targetZoom = 2.0F;
               } else if (FlagSet.currentArea.frame * -485489025 == 37) {
                  FlagSet.zoom = 3.0F;
                  FlagSet.targetZoom = 3.0F;
               } else if (50 == FlagSet.currentArea.frame * -485489025) {
                  FlagSet.zoom = 4.0F;
                  FlagSet.targetZoom = 4.0F;
               } else if (-485489025 * FlagSet.currentArea.frame == 75) {
                  FlagSet.zoom = 6.0F;
                  FlagSet.targetZoom = 6.0F;
               } else if (100 == FlagSet.currentArea.frame * -485489025) {
                  FlagSet.zoom = 8.0F;
                  FlagSet.targetZoom = 8.0F;
               } else if (200 == -485489025 * FlagSet.currentArea.frame) {
                  FlagSet.zoom = 16.0F;
                  FlagSet.targetZoom = 16.0F;
               } else {
                  FlagSet.zoom = 8.0F;
                  FlagSet.targetZoom = 8.0F;
               }

               // zoomLevel is the truncated target zoom halved, e.g. 6.0 gives 3 and 3.0 gives 1.
               FlagSet.zoomLevel = (int)FlagSet.targetZoom >> 1;
               FlagSet.zoomTable = ZoomTables.forLevel(FlagSet.zoomLevel, 1497269355);
               RenderFlags.clearFlags((byte) -80);
               FlagSet.resetState();
               MapOverlay.hitBoxes = new EntryRegistry();
               // Each rebuild moves colourJitter by -2 to 2 and clamps it to -8..8. lightJitter
               // below does the same within -16..16, so the tint drifts slightly from one load to
               // the next.
               FlagSet.colourJitter += (int)(Math.random() * 5.0) - 2;
               if (FlagSet.colourJitter < -8) {
                  FlagSet.colourJitter = -8;
               }

               if (FlagSet.colourJitter > 8) {
                  FlagSet.colourJitter = 8;
               }

               FlagSet.lightJitter += (int)(Math.random() * 5.0) - 2;
               if (FlagSet.lightJitter < -16) {
                  FlagSet.lightJitter = -16;
               }

               if (FlagSet.lightJitter > 16) {
                  FlagSet.lightJitter = 16;
               }

               // colourJitter >> 2 << 10 turns -8..8 into -2048..2048 in steps of 1024 (7 gives
               // 1024, -8 gives -2048); lightJitter is halved to -8..8.
               FlagSet.applyColourOffsets(cache, FlagSet.colourJitter >> 2 << 10, FlagSet.lightJitter >> 1);
               FlagSet.tileCache.resize(1024, 256, 1093467063);
               FlagSet.overlayCache.resize(256, 256, -851390525);
               FlagSet.labelCache.setCapacity(4096, 1437806575);
               CalendarHolder.spriteCache.setSize(256, 1445032074);
               FlagSet.loadStage = 1850325644;
               return;
            }

            if (1856473399 * FlagSet.loadStage == 20) {
               // With reloadPending set, the tile build is retried on each call until buildTiles
               // returns true. Otherwise it runs once with its result ignored, outgoing data is
               // flushed before and after, and the login screen is redrawn.
               if (FlagSet.reloadPending) {
                  if (FlagSet.buildTiles(context, FlagSet.colourJitter, FlagSet.lightJitter, FlagSet.reloadPending)) {
                     FlagSet.loadStage = 1256009636;
                  }
               } else {
                  PlayerSettings.flushOutgoing(true, 946904449);
                  FlagSet.buildTiles(context, FlagSet.colourJitter, FlagSet.lightJitter, FlagSet.reloadPending);
                  FlagSet.loadStage = 1256009636;
                  PlayerSettings.flushOutgoing(true, 354255274);
                  LoginScreen.redraw(1537319878);
               }

               return;
            }

            if (60 == 1856473399 * FlagSet.loadStage) {
               // Static elements come from a group named after the area. If the archive has the
               // group but it is still loading, the call returns to retry; if the group is absent,
               // an empty table is used.
               if (FlagSet.archive.containsGroup(FlagSet.currentArea.name + "_staticelements", (byte) 61)) {
                  if (!FlagSet.archive.isGroupReady(FlagSet.currentArea.name + "_staticelements", -1480154464)) {
                     return;
                  }

                  FlagSet.staticElements = StaticElementsLoader.load(FlagSet.archive, FlagSet.currentArea.name + "_staticelements", client.fullAccess, -2003122349);
               } else {
                  FlagSet.staticElements = new ArchiveTable(0);
               }

               FlagSet.buildStaticElements();
               FlagSet.loadStage = -2113794838;
               PlayerSettings.flushOutgoing(true, 1204051301);
               LoginScreen.redraw(214921279);
               return;
            }

            if (1856473399 * FlagSet.loadStage >= 70) {
               // Fills the 3 by 5 grid of sprites and layouts. Slots already holding both are
               // skipped, and the call returns at the first slot whose load yields null, so that
               // slot is retried on the next call.
               for(i = 0; i < 3; ++i) {
                  for(j = 0; j < 5; ++j) {
                     if (null == FlagSet.cachedSprites[i][j] || FlagSet.cachedLayouts[i][j] == null) {
                        FlagSet.cachedSprites[i][j] = ScriptOpcodes2.spriteLoader.loadSprite(client.toolkit, MapSettings.fontNames[i][j], true, true, -1301036896);
                        FlagSet.cachedLayouts[i][j] = CameraMode.loadArchive(StanceTable.iconArchive, MapSettings.fontNames[i][j], (byte) 1);
                        if (FlagSet.cachedSprites[i][j] == null || FlagSet.cachedLayouts[i][j] == null) {
                           return;
                        }

                        FlagSet.loadStage -= 1532954354;
                     }
                  }
               }

               FlagSet.loadStage = 661693628;
               // A garbage collection is requested right after the final stage value is stored.
               System.gc();
            }

            return;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "if.do(" + ')');
      }
   }

   static final void opCallWithArg(ScriptStack stack, int dummy) {
      try {
         // Pops a component id, whose upper 16 bits choose the group cache entry; e.g. 0x00050003
         // selects group 5.
         int componentId = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         InputHandler2.execute(Component.getDef(componentId), Component.groupCache[componentId >> 16], stack, 1665574562);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "if.mn(" + ')');
      }
   }
}
