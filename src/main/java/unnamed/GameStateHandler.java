/*
 * An abstract base for a state handler that exposes mode, size, offsets, counters and lifecycle
 * calls, bundled with static helpers that act on shared client globals. Several helpers are script
 * operations: each pushes one or more ints onto ScriptStack.intStack, and pushSum first pops one.
 * changeState moves client.gameState to a new value and runs the side effects tied to leaving or
 * entering particular states, and getActiveTarget picks a writer from that same state. drawLabel
 * draws a text box, using a framed sprite style once OpDispatcher assets are loaded and a plain
 * box before that. Every body rethrows a RuntimeException through ErrorReporter.wrap, tagged with
 * a short method label.
 */
package unnamed;

/**
 * Subclasses supply every query and the reset, pause, resume and advance calls; the
 * package-private constructor keeps subclassing within this package.
 */
public abstract class GameStateHandler {

   public abstract int getMode();

   public abstract int getHeight();

   public abstract int getWidth();

   public abstract void reset();

   abstract boolean isReady();

   abstract boolean isActive();

   GameStateHandler() {
      try {
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.<init>(").append(')').toString());
      }
   }

   public abstract int getOffsetX();

   public abstract int getOffsetY();

   public abstract void pause();

   public abstract int getCount();

   public abstract int getIndex();

   abstract boolean isVisible();

   abstract boolean isLocked();

   public abstract void advance();

   abstract boolean isDirty();

   public abstract void resume();

   public static boolean hasInstance(int guard) {
      try {
         // True only while GlobalHolder.instance is set; the guard argument plays no part in the
         // result.
         return null != GlobalHolder.instance;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.h(").append(')').toString());
      }
   }

   static final void pushSum(ScriptStack stack, int guard) {
      try {
         // Pops the top int and uses it as the lookup key, so the stack must hold at least one
         // value.
         int key = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Pushes the looked-up entry's id back into the slot the key came from, so the stack
         // depth is unchanged.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.get(key, (byte)-28).getId(-1774623172);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.zn(").append(')').toString());
      }
   }

   static final void pushScreenSize(ScriptStack stack, int guard) {
      try {
         // Any camera mode other than DisplayMode.ON throws, and the catch below wraps that
         // failure like any other.
         if(GameContext.camera.getMode((byte)82) != DisplayMode.ON) {
            throw new RuntimeException();
         } else {
            // The cast assumes that in the ON mode the controller is an OrbitCamera; any other
            // controller raises ClassCastException, which is wrapped too.
            OrbitCamera camera = (OrbitCamera)GameContext.camera.getController(870965977);
            // radians scaled to the 14-bit angle range
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int)(camera.getYaw(1390946033) * 2607.5945876176133D) & 16383;
            // Pitch is pushed after yaw, so a script pops pitch first; the mask wraps a negative
            // or overlarge angle into 0..16383.
            stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = (int)(camera.getPitch((byte)113) * 2607.5945876176133D) & 16383;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.alh(").append(')').toString());
      }
   }

   static final void pushSceneValue(ScriptStack stack, int guard) {
      try {
         // The value depends on stack.clientRef being a RenderBatch; anything else fails the cast
         // and is reported through the wrap.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ((RenderBatch)stack.clientRef).getSize((short)-6674);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.avn(").append(')').toString());
      }
   }

   public static void changeState(int state, int guard) {
      try {
         // A request for the current state does nothing, not even the stateCycle reset.
         if(state != client.gameState * 1539617199) {
            client.stateCycle = 0;
            // Entering state 3 or 0 starts asset loading, and the result of the call is not
            // checked here.
            if(state == 3 || state == 0) {
               AssetLoader.load((byte)126);
            }

            // Moving to any state other than 3 closes the active widget profile table and drops
            // the reference, so a later check sees null.
            if(3 != state && WidgetProfileTable.active != null) {
               WidgetProfileTable.active.close(-1488728911);
               WidgetProfileTable.active = null;
            }

            if(state == 9) {
               // The reset flag is true when leaving state 14 or 5, or when the hook's frameSpeed
               // differs from rootInterfaceId.
               StackOps.resetClientState(client.gameState * 1539617199 == 14 || 5 == client.gameState * 1539617199 || SlotSynchronizer.sharedHook.frameSpeed * 2068497989 != client.rootInterfaceId * -321158605, (byte)-8);
            }

            if(state == 16) {
               boolean reconnect;
               // With no rotationSpeed set (-1), reconnect depends on coming from state 12 or 1;
               // otherwise it is true whenever rootInterfaceId differs from that speed.
               if(-1551148437 * SlotSynchronizer.sharedHook.rotationSpeed == -1) {
                  reconnect = 1539617199 * client.gameState == 12 || 1 == 1539617199 * client.gameState;
               } else {
                  reconnect = -321158605 * client.rootInterfaceId != -1551148437 * SlotSynchronizer.sharedHook.rotationSpeed;
               }

               ScriptOps2.resetSession(reconnect, -1159739592);
            }

            // States 12 and 1 need WidgetCallbacks loaded, and states 18 and 15 need AssetLoader
            // to report success. State 15 skips that check only when coming from 10, so 10→15 goes
            // through while 4→15 can stop. An early return leaves gameState unchanged, but
            // stateCycle is already 0 and the steps above have already run.
            if(12 != state && state != 1) {
               if(state != 18 && (state != 15 || 10 == client.gameState * 1539617199)) {
                  if(state == 5) {
                     Console.refresh((byte)2);
                  }
               } else if(!AssetLoader.load((byte)96)) {
                  return;
               }
            } else if(!WidgetCallbacks.isLoaded(571880293)) {
               return;
            }

            if(GzipInflater.isFlagged(state, 1369905003)) {
               client.audioPlayer.stop(-2135798196);
            }

            if(7 == state || state == 9) {
               TickRunnable.checkMusicState(2114841641);
            }

            // Groups state 11, the special ids and combat types together, and the timer is
            // switched only when the change crosses into or out of that group. It is turned off
            // inside the group and back on outside it.
            boolean newFlag = 11 == state || DefaultDefinitionSource.isSpecialId(state, 1648309987) || ObjectTypeFilter.isCombatType(state, -1838939151);
            boolean oldFlag = 11 == 1539617199 * client.gameState || DefaultDefinitionSource.isSpecialId(client.gameState * 1539617199, 1648309987) || ObjectTypeFilter.isCombatType(1539617199 * client.gameState, -1345138528);
            if(oldFlag != newFlag) {
               UpdateTask.timer.setEnabled(!newFlag, (short)29369);
            }

            // Flagged states, and states 3 and 0, clear the shared graphics context before the new
            // state is stored.
            if(GzipInflater.isFlagged(state, 1875391286) || 3 == state || state == 0) {
               MapTile.graphicsContext.clear();
            }

            // The new state is stored only at the end, so every check above compares against the
            // state being left.
            client.gameState = state * -479771313;
            Session.state = SessionState.of(state);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.fi(").append(')').toString());
      }
   }

   public static Connection2 getActiveTarget(int guard) {
      try {
         // Combat-type states and state 14 use loginWriter; all other states use mainWriter.
         return !ObjectTypeFilter.isCombatType(client.gameState * 1539617199, -1492459770) && client.gameState * 1539617199 != 14?client.mainWriter:client.loginWriter;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.fc(").append(')').toString());
      }
   }

   static final void pushFrameWidth(ScriptStack stack, int guard) {
      try {
         // Pushes the width of stack.frameData and pops nothing.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = stack.frameData.width;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.zd(").append(')').toString());
      }
   }

   public static void drawLabel(String text, boolean flush, GraphicsContext graphics, SpriteDrawer drawer, ByteBufferReader font, int guard) {
      try {
         // With assets loaded but CharTest.check false, the method returns at once, so neither
         // style is drawn and no flush happens.
         boolean hidden = OpDispatcher.assetsLoaded && !CharTest.check((byte)8);
         if(hidden) {
            return;
         }

         if(OpDispatcher.assetsLoaded && !hidden) {
            ByteBufferReader frameFont = OpDispatcher.frameSprite;
            SpriteDrawer frameDrawer = graphics.createFont(frameFont, ScriptOpcodes.scriptHandlers, true);
            // Both measurements wrap at 250 pixels. For example, textWidth 100 with an edge sprite
            // 8 wide gives padding 12 and a box width of 124, before the minimum clamps below.
            int textWidth = frameFont.measureWidth(text, 250, null, -979424);
            int textHeight = frameFont.measureHeight(text, 250, -1681884785 * frameFont.lineSpacing, null, 273845190);
            int edge = ServerUtil.edgeSprite.getWidth();
            int padding = edge + 4;
            int width = textWidth + padding * 2;
            int height = textHeight + 2 * padding;
            if(width < -1608993349 * OpDispatcher.minFrameWidth) {
               width = OpDispatcher.minFrameWidth * -1608993349;
            }

            if(height < ConfigHolder.counter * -331189531) {
               height = ConfigHolder.counter * -331189531;
            }

            // The box is placed from its size and the client dimensions, then shifted by the
            // configured offsets.
            int x = OpDispatcher.renderContext.computeOffsetWithFlag(width, -236519795 * client.clientWidth, (short)24062) + 265981949 * OpDispatcher.offsetX;
            int y = OpDispatcher.renderFont.align(height, 1623403015 * client.clientHeight, -2125840752) + 344150125 * FrameLayout.offsetY;
            // The background is scaled to fill the area inside the corner pieces, so corners and
            // edges drawn afterwards overlap its border.
            graphics.createSprite(SceneLocAction.sharedBuffer, false).drawScaled(x + SpriteRenderer.texturePool.getWidth(), y + SpriteRenderer.texturePool.getHeight(), width - SpriteRenderer.texturePool.getWidth() * 2, height - SpriteRenderer.texturePool.getHeight() * 2, 1, -1, 0);
            graphics.createSprite(SpriteRenderer.texturePool, true).draw(x, y);
            // The corner sprite is flipped horizontally, then vertically, then horizontally, then
            // vertically, once between each pair of corner draws. The four flips cancel out, so
            // the shared texturePool sprite ends in the orientation it started with.
            SpriteRenderer.texturePool.flipHorizontal();
            graphics.createSprite(SpriteRenderer.texturePool, true).draw(x + width - edge, y);
            SpriteRenderer.texturePool.flipVertical();
            graphics.createSprite(SpriteRenderer.texturePool, true).draw(width + x - edge, height + y - edge);
            SpriteRenderer.texturePool.flipHorizontal();
            graphics.createSprite(SpriteRenderer.texturePool, true).draw(x, height + y - edge);
            SpriteRenderer.texturePool.flipVertical();
            graphics.bindSprite(ServerUtil.edgeSprite, true).drawTiled(x, y + SpriteRenderer.texturePool.getHeight(), edge, height - SpriteRenderer.texturePool.getHeight() * 2);
            // edgeSprite is rotated once after each of the four side strips, and each strip is
            // tiled along one side between the corners.
            ServerUtil.edgeSprite.rotate();
            graphics.bindSprite(ServerUtil.edgeSprite, true).drawTiled(x + SpriteRenderer.texturePool.getWidth(), y, width - SpriteRenderer.texturePool.getWidth() * 2, edge);
            ServerUtil.edgeSprite.rotate();
            graphics.bindSprite(ServerUtil.edgeSprite, true).drawTiled(x + width - edge, y + SpriteRenderer.texturePool.getHeight(), edge, height - SpriteRenderer.texturePool.getHeight() * 2);
            ServerUtil.edgeSprite.rotate();
            graphics.bindSprite(ServerUtil.edgeSprite, true).drawTiled(x + SpriteRenderer.texturePool.getWidth(), height + y - edge, width - SpriteRenderer.texturePool.getWidth() * 2, edge);
            ServerUtil.edgeSprite.rotate();
            // The text area is the box minus padding on every side, and the colour is forced fully
            // opaque by OR-ing in the alpha byte.
            frameDrawer.drawText(text, x + padding, padding + y, width - 2 * padding, height - padding * 2, -2088430879 * OpDispatcher.frameColor | 0xff000000, -1, 1, 1, 0, null, null, null, 0, 0, -1828084592);
            DirtyRegions.mark(x, y, width, height, (byte)-124);
         } else {
            int textWidth = font.measureWidth(text, 250, null, -979424);
            // The fallback path sizes the text at a fixed 13 pixels per line, with no frame
            // sprites.
            int textHeight = font.countLines(text, 250, null, 1162301554) * 13;
            int border = 4;
            int left = border + 6;
            int top = border + 6;
            // The box sits at 6,6 with a 4-pixel border around the text. It is filled first and
            // outlined second, so the outline stays visible.
            graphics.fillRect(left - border, top - border, border + (border + textWidth), border + (textHeight + border), -16777216, 0);
            graphics.drawRect(left - border, top - border, border + (textWidth + border), border + (textHeight + border), -1, 0);
            drawer.drawText(text, left, top, textWidth, textHeight, -1, -1, 1, 1, 0, null, null, null, 0, 0, -2092180121);
            DirtyRegions.mark(left - border, top - border, border + textWidth + border, textHeight + border + border, (byte)-59);
         }

         if(flush) {
            try {
               // A WindowX thrown while flushing or presenting is swallowed, so the label is still
               // drawn but may not reach the screen that frame.
               graphics.flush();
               graphics.present(-1028808278);
            } catch (WindowX ignored) {
            }
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.h(").append(')').toString());
      }
   }

   static final void pushFlag(ScriptStack stack, byte guard) {
      try {
         // Pushes the ClientFlags.enabled boolean as 1 or 0.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = ClientFlags.enabled?1:0;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dj.wg(").append(')').toString());
      }
   }
}
