/*
 * Runs a frame loop, either as a Runnable's run or through pump on the calling thread, that
 * redraws the current Screen about every 20 units of Clock time. After a screen switch it
 * cross-fades from the previous screen for the length that screen's getBufferedCount reports.
 * Screen switches record the switch time, redraw requests set the ended flag, and a volatile flag
 * ends the loop. Drawing and switching share the object's lock, so a switch waits for any frame in
 * progress to finish. The class also keeps progress data (name, status alias, position and a stage
 * config) that the getters and computeValue variants read, plus static script stack ops.
 */
package unnamed;

public class TickRunnable implements Runnable {
   /**
    * Stored scaled by init; the stage-start getters read it back through a multiplier.
    */
   long baseTime;
   /**
    * volatile so a stop set from another thread is seen at the loop's next check; the frame in
    * progress still finishes.
    */
   volatile boolean stopRequested;
   /**
    * Holds the old screen from a switch until its fade ends, after which it is set to null.
    */
   Screen previousNode;
   String name;
   public static ModelCache3 compositeCache;
   String alias;
   Spell config;
   /**
    * Time of the last screen switch; the fade's elapsed time and the readiness checks are measured
    * from it.
    */
   long timestamp;
   Screen currentNode;
   /**
    * Adjusted by a fixed constant every frame; getCounter reads it back through a multiplier.
    */
   int counter;
   public static ResourceCache2 fontBank;
   public static ResourceCache2 archive;
   /**
    * Full-redraw request; it is set false after every frame, so one request covers one frame.
    */
   boolean ended;
   int position;

   /**
    * Returns the name given to init; getLabel, getDescription and getLabelText return the same
    * field.
    */
   public String getName() {
      return this.name;
   }

   int getCounter(short dummy) {
      try {
         return 2140205601 * this.counter;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.y(" + ')');
      }
   }

   synchronized void end(short dummy) {
      try {
         this.ended = true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.s(" + ')');
      }
   }

   /**
    * Asks the current screen whether it is ready relative to the last switch time; isReady and
    * isReadyCheck do the same.
    */
   synchronized boolean isCurrentReady(byte dummy) {
      try {
         return this.currentNode.isSampleReady(this.timestamp * 4432944123839484253L);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.h(" + ')');
      }
   }

   /**
    * The old screen becomes previousNode, which starts a fade on the next frame. A second switch
    * before the fade ends replaces previousNode, so only the latest old screen is faded; setNode
    * and setNodeAndPrev behave the same way.
    */
   synchronized void swapNode(Screen screen, byte dummy) {
      try {
         this.previousNode = this.currentNode;
         this.currentNode = screen;
         this.timestamp = Clock.currentTimeAdjusted((byte) 61) * -9176456421981730059L;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.k(" + ')');
      }
   }

   /**
    * Values are stored scaled and read back by the getters; initialize stores the same fields
    * without the exception wrapping.
    */
   synchronized void init(long time, String name, String alias, int position, Spell config, byte dummy) {
      try {
         this.baseTime = time * -4108483413660803045L;
         this.name = name;
         this.alias = alias;
         this.position = position * 649429279;
         this.config = config;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.d(" + ')');
      }
   }

   /**
    * Position read back through its multiplier; getIndex returns the same value.
    */
   public int getPercent(byte dummy) {
      return 829209311 * this.position;
   }

   /**
    * Returns the stage config; getSequence and getSequenceAlt return the same field.
    */
   public Spell getDetail(int dummy) {
      try {
         return this.config;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.t(" + ')');
      }
   }

   /**
    * Runs the same frame loop as run on the caller's thread, without run's outer exception
    * wrapping.
    */
   public void pump() {
      while(!this.stopRequested) {
         long startTime = Clock.currentTimeAdjusted((byte) -13);

         synchronized(this) {
            try {
               this.counter -= 1901653535;
               // A LoadingScreen draws itself with just the ended flag, with no fade and no buffer
               // swap.
               if (this.currentNode instanceof LoadingScreen) {
                  this.currentNode.setPlaybackState(this.ended, 1620458010);
               } else {
                  long now = Clock.currentTimeAdjusted((byte) 13);
                  // cross-fade from the previous screen to the current one while the transition runs
                  if (null != MapTile.graphicsContext && null != this.previousNode && 0 != this.previousNode.getBufferedCount(-1948439592) && this.timestamp * 4432944123839484253L >= now - this.previousNode.getBufferedCount(-1606569026)) {
                     // progress scales elapsed time to 0..255 of the fade length, e.g. 250 into a
                     // fade of 500 gives 127, so remaining is 128. Each value is placed in the
                     // alpha byte over white, making fadeInColor 0x7FFFFFFF.
                     int progress = (int)((now - 4432944123839484253L * this.timestamp) * 255L / (long)this.previousNode.getBufferedCount(-1700807269));
                     int remaining = 255 - progress;
                     int fadeInColor = progress << 24 | 16777215;
                     int fadeOutColor = remaining << 24 | 16777215;
                     SceneOps.drawLetterbox((short) -23927);
                     MapTile.graphicsContext.setMode(1, 0);
                     // Each screen is drawn into an off-screen surface the size of the display and
                     // then blitted with its alpha: the old screen goes first at the fading-out
                     // alpha, and the new one is drawn over it at the fading-in alpha.
                     WidgetComponent surface = MapTile.graphicsContext.createSurface(Display.width * -685449975, 626229573 * ScreenMetrics.height, true, -65535);
                     RenderBuffer buffer = MapTile.graphicsContext.createRenderBuffer();
                     buffer.attach(0, surface.getTarget());
                     MapTile.graphicsContext.bindRenderBuffer(buffer, -1521673137);
                     this.previousNode.setPlaybackState(true, -574249304);
                     MapTile.graphicsContext.unbindRenderBuffer(buffer, (byte) 26);
                     surface.blit(0, 0, 0, fadeOutColor, 1);
                     MapTile.graphicsContext.bindRenderBuffer(buffer, 347647267);
                     MapTile.graphicsContext.setMode(1, 0);
                     this.currentNode.setPlaybackState(true, 1949816001);
                     MapTile.graphicsContext.unbindRenderBuffer(buffer, (byte) -46);
                     surface.blit(0, 0, 0, fadeInColor, 1);
                  } else {
                     // The transition is over, or cannot run without graphicsContext, so the old screen is
                     // released once. Setting ended forces a full redraw of the current screen
                     // this frame.
                     if (null != this.previousNode) {
                        this.ended = true;
                        this.previousNode.setSeekPosition(-1704235227);
                        this.previousNode = null;
                     }

                     if (this.ended) {
                        SceneOps.drawLetterbox((short) -9213);
                        if (null != MapTile.graphicsContext) {
                           MapTile.graphicsContext.setMode(1, 0);
                        }
                     }

                     // Redraws when ended is set or when graphicsContext reports it needs a redraw.
                     this.currentNode.setPlaybackState(this.ended || null != MapTile.graphicsContext && MapTile.graphicsContext.needsRedraw(), -1270518699);
                  }

                  try {
                     // Buffers are swapped only for non-loading screens when a context exists. A
                     // WindowX thrown by the swap is reported with the owner's description and
                     // passed to handleFailure, and the loop goes on.
                     if (null != MapTile.graphicsContext && !(this.currentNode instanceof LoadingScreen)) {
                        MapTile.graphicsContext.swapBuffers(-1300194414);
                     }
                  } catch (WindowX error) {
                     MessageHistory.reportClientError(error.getMessage() + Tile.owner.describe(-947514125), error, (byte) 72);
                     DialogManager.handleFailure(0, true, (byte) 37);
                  }
               }

               // Cleared after each frame, including loading-screen frames, so a redraw request
               // set during a frame is only seen by the next one.
               this.ended = false;
               // When the stage config's id is below Spell.minimum's, handleOutdated runs; this
               // check repeats every frame while the condition holds.
               if (null != MapTile.graphicsContext && !(this.currentNode instanceof LoadingScreen) && this.config.id * 987981499 < Spell.minimum.id * 987981499) {
                  ConfigCheck.handleOutdated(2108929070);
               }
            } catch (Exception e) {
               // A failed frame is skipped; the frame wait below still runs.
            }
         }

         // wait out the rest of the 20 ms frame
         int delay = (int)(20L - (Clock.currentTimeAdjusted((byte) 2) - startTime));
         // A frame that used 20 or more skips the sleep, e.g. 25 elapsed gives a delay of -5.
         if (delay > 0) {
            ColorTables.sleep(delay);
         }
      }

   }

   public String getLabel(byte dummy) {
      try {
         return this.name;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.m(" + ')');
      }
   }

   /**
    * The percent the current stage ends at; the progress shown is extrapolated toward it.
    */
   public int getTargetPercent(byte dummy) {
      return this.config.endPercent * -2075408477;
   }

   /**
    * The status line given to init, shown under the progress bar.
    */
   public String getStatus(int dummy) {
      return this.alias;
   }

   /**
    * baseTime read back through a multiplier; getTimeOffsetBase, getElapsed, getStartTime and
    * getTimestamp return the same value.
    */
   public long getStageStart(int dummy) {
      try {
         return -7201599134292313581L * this.baseTime;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.w(" + ')');
      }
   }

   /**
    * Same effect as stop: the loop exits at its next check.
    */
   void requestStop(byte dummy) {
      try {
         this.stopRequested = true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.l(" + ')');
      }
   }

   synchronized void setNode(Screen screen) {
      this.previousNode = this.currentNode;
      this.currentNode = screen;
      this.timestamp = -9176456421981730059L * Clock.currentTimeAdjusted((byte) 27);
   }

   /**
    * The loop body matches pump; the inner catch skips a failed frame, and the outer try wraps any
    * RuntimeException that escapes the loop itself.
    */
   @Override
   public void run() {
      try {
         while(!this.stopRequested) {
            long startTime = Clock.currentTimeAdjusted((byte) -84);

            synchronized(this) {
               try {
                  this.counter -= 1901653535;
                  if (this.currentNode instanceof LoadingScreen) {
                     this.currentNode.setPlaybackState(this.ended, 1964047611);
                  } else {
                     long now = Clock.currentTimeAdjusted((byte) -21);
                     // cross-fade from the previous screen to the current one while the transition runs
                     if (null != MapTile.graphicsContext && null != this.previousNode && 0 != this.previousNode.getBufferedCount(-1704662445) && this.timestamp * 4432944123839484253L >= now - this.previousNode.getBufferedCount(-1589030813)) {
                        int progress = (int)((now - 4432944123839484253L * this.timestamp) * 255L / (long)this.previousNode.getBufferedCount(-1334813093));
                        int remaining = 255 - progress;
                        int fadeInColor = progress << 24 | 16777215;
                        int fadeOutColor = remaining << 24 | 16777215;
                        SceneOps.drawLetterbox((short) 13296);
                        MapTile.graphicsContext.setMode(1, 0);
                        WidgetComponent surface = MapTile.graphicsContext.createSurface(Display.width * -685449975, 626229573 * ScreenMetrics.height, true, -65535);
                        RenderBuffer buffer = MapTile.graphicsContext.createRenderBuffer();
                        buffer.attach(0, surface.getTarget());
                        MapTile.graphicsContext.bindRenderBuffer(buffer, -1325734133);
                        this.previousNode.setPlaybackState(true, -862924632);
                        MapTile.graphicsContext.unbindRenderBuffer(buffer, (byte) -40);
                        surface.blit(0, 0, 0, fadeOutColor, 1);
                        MapTile.graphicsContext.bindRenderBuffer(buffer, -1574483652);
                        MapTile.graphicsContext.setMode(1, 0);
                        this.currentNode.setPlaybackState(true, -1797543334);
                        MapTile.graphicsContext.unbindRenderBuffer(buffer, (byte) 23);
                        surface.blit(0, 0, 0, fadeInColor, 1);
                     } else {
                        if (null != this.previousNode) {
                           this.ended = true;
                           this.previousNode.setSeekPosition(-1334176851);
                           this.previousNode = null;
                        }

                        if (this.ended) {
                           SceneOps.drawLetterbox((short) -1406);
                           if (null != MapTile.graphicsContext) {
                              MapTile.graphicsContext.setMode(1, 0);
                           }
                        }

                        this.currentNode.setPlaybackState(this.ended || null != MapTile.graphicsContext && MapTile.graphicsContext.needsRedraw(), -822625733);
                     }

                     try {
                        if (null != MapTile.graphicsContext && !(this.currentNode instanceof LoadingScreen)) {
                           MapTile.graphicsContext.swapBuffers(-1281137389);
                        }
                     } catch (WindowX error) {
                        MessageHistory.reportClientError(error.getMessage() + Tile.owner.describe(1140699309), error, (byte) -20);
                        DialogManager.handleFailure(0, true, (byte) -12);
                     }
                  }

                  this.ended = false;
                  if (null != MapTile.graphicsContext && !(this.currentNode instanceof LoadingScreen) && this.config.id * 987981499 < Spell.minimum.id * 987981499) {
                     ConfigCheck.handleOutdated(1958107222);
                  }
               } catch (Exception e) {
                  // A failed frame is skipped; the frame wait below still runs.
               }
            }

            // wait out the rest of the 20 ms frame
            int delay = (int)(20L - (Clock.currentTimeAdjusted((byte) -87) - startTime));
            if (delay > 0) {
               ColorTables.sleep(delay);
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.run(" + ')');
      }
   }

   public Spell getSequence() {
      return this.config;
   }

   /** end under the name the settings code uses: the current screen is redrawn in full. */
   void refresh(short dummy) {
      this.end(dummy);
   }

   /**
    * Same effect as end; setEndedFlag does the same under the lock.
    */
   synchronized void setEnded() {
      this.ended = true;
   }

   synchronized void setEndedFlag() {
      this.ended = true;
   }

   synchronized boolean isReady() {
      return this.currentNode.isSampleReady(4432944123839484253L * this.timestamp);
   }

   synchronized boolean isReadyCheck() {
      return this.currentNode.isSampleReady(this.timestamp * 4432944123839484253L);
   }

   /**
    * Same switch as swapNode and setNode: the current screen becomes previousNode and the switch
    * time is recorded.
    */
   synchronized void setNodeAndPrev(Screen screen) {
      this.previousNode = this.currentNode;
      this.currentNode = screen;
      this.timestamp = Clock.currentTimeAdjusted((byte) -37) * -9176456421981730059L;
   }

   /**
    * Starts on a LoadingScreen with no previous screen, so early frames draw it directly and no
    * fade runs.
    */
   TickRunnable() {
      try {
         this.currentNode = new LoadingScreen();
         this.previousNode = null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.<init>(" + ')');
      }
   }

   public long getTimeOffsetBase() {
      return -7201599134292313581L * this.baseTime;
   }

   /**
    * Returns position + 1 when flagJ is set and position is below endPercent. Otherwise, for an id in
    * 0..stages.length-2, it returns endPercent when position equals startPercent and startPercent in any other
    * case. Any other id gives 100, and a null config gives 0.
    */
   public int computeValue() {
      if (null == this.config) {
         return 0;
      } else {
         int id = this.config.id * 987981499;
         if (this.config.flagJ && 829209311 * this.position < this.config.endPercent * -2075408477) {
            return this.position * 829209311 + 1;
         } else {
            return id >= 0 && id < GameFlow.stages.length - 1 ? (829209311 * this.position == this.config.startPercent * 1383683395 ? this.config.endPercent * -2075408477 : this.config.startPercent * 1383683395) : 100;
         }
      }
   }

   public int computeValueAlt() {
      if (null == this.config) {
         return 0;
      } else {
         int id = this.config.id * 987981499;
         if (this.config.flagJ && 829209311 * this.position < this.config.endPercent * -2075408477) {
            return this.position * 829209311 + 1;
         } else {
            return id >= 0 && id < GameFlow.stages.length - 1 ? (829209311 * this.position == this.config.startPercent * 1383683395 ? this.config.endPercent * -2075408477 : this.config.startPercent * 1383683395) : 100;
         }
      }
   }

   public int getIndex(byte dummy) {
      try {
         return 829209311 * this.position;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.u(" + ')');
      }
   }

   /**
    * Same logic as computeValue. For an id in range with startPercent 40 and endPercent 60:
    * position 40 with flagJ false gives 60, position 50 gives 40, and flagJ true with position 40
    * gives 41.
    */
   public int computeLimit(byte dummy) {
      try {
         if (null == this.config) {
            return 0;
         } else {
            int id = this.config.id * 987981499;
            if (this.config.flagJ && 829209311 * this.position < this.config.endPercent * -2075408477) {
               return this.position * 829209311 + 1;
            } else {
               return id >= 0 && id < GameFlow.stages.length - 1 ? (829209311 * this.position == this.config.startPercent * 1383683395 ? this.config.endPercent * -2075408477 : this.config.startPercent * 1383683395) : 100;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.o(" + ')');
      }
   }

   synchronized void initialize(long time, String name, String alias, int position, Spell config) {
      this.baseTime = time * -4108483413660803045L;
      this.name = name;
      this.alias = alias;
      this.position = position * 649429279;
      this.config = config;
   }

   public String getDescription() {
      return this.name;
   }

   public long getElapsed() {
      return this.baseTime * -7201599134292313581L;
   }

   public long getStartTime() {
      return this.baseTime * -7201599134292313581L;
   }

   public String getLabelText() {
      return this.name;
   }

   public long getTimestamp() {
      return -7201599134292313581L * this.baseTime;
   }

   void stop() {
      this.stopRequested = true;
   }

   public Spell getSequenceAlt() {
      return this.config;
   }

   public String getAlias(int dummy) {
      try {
         return this.alias;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.n(" + ')');
      }
   }

   /**
    * Pops an index and pushes frameData.intValues at that index; an index outside the array
    * throws, and the error is wrapped.
    */
   static final void opLoadArrayValue(ScriptStack stack, int dummy) {
      try {
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = stack.frameData.intValues[index];
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.aab(" + ')');
      }
   }

   static final void opLoadItemField(ScriptStack stack, byte dummy) {
      try {
         int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Pops an item id and pushes that definition's extraValue, read through its multiplier.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 1671229777 * DefinitionCache.itemDefinitions.get(id, -1335697641).extraValue;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.adz(" + ')');
      }
   }

   static final void opPushZero(ScriptStack stack, byte dummy) {
      try {
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = 0;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.aqu(" + ')');
      }
   }

   static void checkMusicState(int dummy) {
      try {
         // Skips the music update while the runtime mode is the none value, compared by reference.
         if (RuntimeMode.current == NodePainter.none) {
            return;
         }

         MusicPlayer.instance.update(311856986);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.ny(" + ')');
      }
   }

   public static String getText(Buffer buffer, int dummy) {
      try {
         // Reads a string from the buffer, passing 32767 as readString's limit argument.
         return Position.readString(buffer, 32767, (byte) 93);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.h(" + ')');
      }
   }

   static final void opPushBoolean(ScriptStack stack, int dummy) {
      try {
         // Pushes 1 when the settings mode is 1 and 0 otherwise.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = PlayerData.interfaceManager.settings.getMode(1522103241) == 1 ? 1 : 0;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.apc(" + ')');
      }
   }

   static final void opCallConfig(ScriptStack stack, short dummy) {
      try {
         // Leaves the script stack untouched; it only runs Spell.checkActive.
         Spell.checkActive((byte) 9);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ie.amo(" + ')');
      }
   }
}
