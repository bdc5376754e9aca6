/*
 * Runs the client's staged startup and draws its 3D game view. GameState.mouseHandlerHolder holds
 * the current stage. updateLoading, whose steps refreshLoading repeats, polls progress and turns
 * it into a caption and percentage for a loading screen that runs on its own thread. It also swaps
 * that screen's animation screens in turn. processStage does the work of whichever stage is
 * current: it returns a progress figure while it waits, and otherwise opens archives, builds
 * definition caches, applies graphics settings and frees the loading resources. renderFrame places
 * and shakes the camera for one frame, draws the scene and overlays, and then puts the camera
 * back.
 */
package unnamed;

public class GameFlow {

   /**
    * Loading sprite archive, legacy or current as chosen at spellDefY. processStage takes the
    * frame counter from its capacity, builds config and loaders on it, and drops it at spellDefZ.
    */
   static ResourceCache2 indexFile;
   /**
    * Stage list from Spell.values. The next stage is found by indexing this array with the current
    * stage's id, so each stage's position here must equal its id. Null means loading has not
    * started or was reset, and the next updateLoading starts again at stages[0].
    */
   static Spell[] stages;
   /**
    * One screen per loading animation frame, built at spellDefS and swapped onto the loading
    * screen in turn. It is set to null when a screen fails to start and again when loading
    * finishes.
    */
   static Screen[] loaders;
   // Weight of each archive in the overall loading percentage
   static final int[] progressWeights = new int[]
  {
         6, 4, 1, 2, 0
      , 4, 0, 50, 2, 2
      , 2, 0, 2, 1, 5
      , 0, 2, 1, 1, 1
      , 1, 1, 0, 1, 1
      , 1, 1, 1, 1, 1
      , 1, 1, 0, 0, 0
      , 0, 0, 0, 0, 0
      , 3
   };
   /**
    * Scaled position of the animation screen now on show. updateLoading reads it through
    * -1820784495 and moves it on by subtracting 264521615.
    */
   static int currentLoaderIndex;
   /**
    * Capacity of the loading animation archive, set at spellDefS and returned by getCycleTime and
    * getCycleTimeRaw.
    */
   static int cycleTime;
   /**
    * Overall loading percentage handed to the loading screen, worked out from the current stage's
    * startPercent and endPercent.
    */
   static int progressPercent;
   static final String loadingBarText = " - ";
   /**
    * Set by reset and used up once: when loading reaches spellDefF, the label dialog opens with
    * the restored labels and the flag is cleared first.
    */
   static boolean pendingSave;
   /**
    * Baseline for the spellDefU percentage. It records the weighted total at the point that stage
    * began waiting, so its bar runs from 0 there rather than counting archives already done.
    */
   static int cachedRemaining;

   static {
      // The weights sum to 100; the spellDefU stage waits until the weighted total is the sum of
      // the weights of the archives opened. Lite builds move the weights at 14 and 40 onto index 0,
      // which keeps that sum at 100.
      if(BuildFlags.lite) {
         // Example: index 0 weight 6 plus index 14 weight 5 leaves 11 at index 0.
         progressWeights[0] += progressWeights[14];
         progressWeights[14] = 0;
         // Adding index 40's weight of 3 brings index 0 to 14, and the total stays at 100.
         progressWeights[0] += progressWeights[40];
         progressWeights[40] = 0;
      }

      // Starting value of the loader position; when the cycle ends and the animation does not
      // loop, updateLoading stores this same value again.
      currentLoaderIndex = 264521615;
      pendingSave = false;
      // Starting baseline; spellDefU replaces it with its current weighted total whenever the
      // scaled reading is negative.
      cachedRemaining = 1181030069;
   }

   /**
    * Returns the animation archive capacity stored at spellDefS; this reads 0 while the field
    * still holds its default.
    */
   public static int getCycleTime() {
      return cycleTime * 721302227;
   }

   /**
    * Sends the client back to the start of loading. pendingSave queues the label dialog for the
    * end of the next pass, and the two labels return to their defaults for that dialog. Clearing
    * stages makes updateLoading restart at stages[0], and clearing Settings.cameraState makes
    * spellDefY build a new CameraState.
    */
   public static void reset() {
      pendingSave = true;
      EntitySyncManager.debugLabel = ClientFlags.defaultDebugLabel;
      DefinitionData.label = ClientFlags.defaultLabel;
      MapUpdater.logout(false, -2046347183);
      LoadingCleanup.reset(336825937);
      stages = null;
      Settings.cameraState = null;
      // The state change comes last, after the stage list and camera state are already cleared for
      // the new pass.
      GameStateHandler.changeState(2, -1522772188);
   }

   /**
    * Reads the flag reset sets; it stays true until updateLoading or refreshLoading reaches
    * spellDefF and opens the dialog.
    */
   public static boolean isPendingSave() {
      return pendingSave;
   }

   /**
    * Construction always fails. The Error thrown is not a RuntimeException, so the catch does not
    * take it, and it leaves the constructor unwrapped.
    */
   GameFlow() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "ip.<init>(" + ')');
      }
   }

   /**
    * Same result as isPendingSave.
    */
   public static boolean hasPendingSave() {
      return pendingSave;
   }

   /**
    * Called repeatedly while loading. The first call fixes the stage list and the start time, and
    * each call makes sure an update thread is asked for while no loading screen exists. It then
    * polls progress and compares the stage before and after the poll to choose one of three cases:
    * same stage, arrived at spellDefF, or moved to another stage. Finally it hands the caption and
    * percentage to the loading screen and may swap in the next animation screen.
    */
   public static void updateLoading() {
      if(null == stages) {
         // The first stage becomes current, and the adjusted clock gives the start time that the
         // loading screen receives on each poll.
         stages = Spell.values((byte)82);
         GameState.mouseHandlerHolder = stages[0];
         OverlayHandler.lastAccessTime = Clock.currentTimeAdjusted((byte)27) * 8984306301956978531L;
      }

      // With no loading screen, FloatTween.startUpdateThread is called again on every poll until
      // one exists, including after spellDefF drops it.
      if(null == Strings.loadingScreen) {
         FloatTween.startUpdateThread(1573686000);
      }

      Spell previousStage = null;
      // Snapshot taken before polling. If pollProgress moves to another stage, the snapshot no
      // longer matches and one of the transition branches below runs instead.
      if(null != GameState.mouseHandlerHolder) {
         previousStage = GameState.mouseHandlerHolder;
      }

      // Progress inside the current stage, which the linear formula below treats as a share of
      // 100.
      int stageProgress = FontType.pollProgress(-1713077956);
      if(GameState.mouseHandlerHolder == previousStage) {
         // Caption from the stage's type, translated with the shared collator. pendingName starts
         // as the same text and may get the percentage appended.
         Interpreter3.stageText = GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507);
         EventFlags.pendingName = Interpreter3.stageText;
         // Progress runs linearly from startPercent at stageProgress 0 to endPercent at 100. For example,
         // startPercent 20, endPercent 40 and stageProgress 50 give 20 + 50 * 20 / 100 = 30.
         if(GameState.mouseHandlerHolder.flagJ) {
            progressPercent = (stageProgress * (-2075408477 * GameState.mouseHandlerHolder.endPercent - 1383683395 * GameState.mouseHandlerHolder.startPercent) / 100 + 1383683395 * GameState.mouseHandlerHolder.startPercent) * 1875437337;
         }

         // For members stages, the percentage follows the caption after " - ", for example caption
         // " - 30%".
         if(GameState.mouseHandlerHolder.members) {
            EventFlags.pendingName = EventFlags.pendingName + " - " + -432306903 * progressPercent + "%";
         }
      } else if(GameState.mouseHandlerHolder == Spell.spellDefF) {
         Strings.loadingScreen = null;
         GameStateHandler.changeState(9, -2073719640);
         if(pendingSave) {
            pendingSave = false;
            LabelDialog.open(EntitySyncManager.debugLabel, DefinitionData.label, "", false, -1822353874);
         }
      } else {
         // The stage changed during this poll. The text shows where the previous stage ended, and
         // the percentage jumps to that stage's final value, endPercent.
         Interpreter3.stageText = previousStage.targetType.translate(Constants2.collator, -25515507);
         EventFlags.pendingName = Interpreter3.stageText;
         if(GameState.mouseHandlerHolder.members) {
            // Here the number follows the caption with no " - " between them, unlike the in-stage
            // case above.
            EventFlags.pendingName = EventFlags.pendingName + previousStage.endPercent * -2075408477 + "%";
         }

         // Example: a previous stage with endPercent 40 leaves the bar at 40 until a later poll
         // runs the new stage's own formula.
         progressPercent = previousStage.endPercent * -253586453;
         // The start time restarts when either side of the change is a flagJ stage, so that timing
         // begins at the new stage.
         if(GameState.mouseHandlerHolder.flagJ || previousStage.flagJ) {
            OverlayHandler.lastAccessTime = Clock.currentTimeAdjusted((byte)112) * 8984306301956978531L;
         }
      }

      if(null != Strings.loadingScreen) {
         // Each poll hands over the start time, both captions, the percentage and the current
         // stage.
         Strings.loadingScreen.init(7752843018707550795L * OverlayHandler.lastAccessTime, Interpreter3.stageText, EventFlags.pendingName, -432306903 * progressPercent, GameState.mouseHandlerHolder, (byte)111);
         if(loaders != null) {
            // Only the screen right after the current one can be swapped in, because of the index
            // - 1 test. It needs a track length of at least 100, a game state that does not read
            // 2, and the loading screen reporting its current item as ready.
            for(int index = -1820784495 * currentLoaderIndex + 1; index < loaders.length; ++index) {
               if(loaders[index].getTrackLength(-200146960) >= 100 && index - 1 == -1820784495 * currentLoaderIndex && 2 != client.gameState * 1539617199 && Strings.loadingScreen.isCurrentReady((byte)-98)) {
                  try {
                     // If the next screen fails to start, all animation screens are given up for
                     // the rest of loading and this poll ends here.
                     loaders[index].setVolumeLevel(139838989);
                  } catch (Exception e) {
                     loaders = null;
                     return;
                  }

                  Strings.loadingScreen.swapNode(loaders[index], (byte)98);
                  // Moves the position to the screen just swapped in. If the following screen is
                  // also ready, the loop's next index can swap it in during the same poll.
                  currentLoaderIndex -= 264521615;
                  // At the last screen, with more than one screen, the position wraps. A looping
                  // animation stores 0, so the next swap takes loaders[1]; otherwise the static
                  // block's value returns.
                  if(currentLoaderIndex * -1820784495 >= loaders.length - 1 && loaders.length > 1) {
                     currentLoaderIndex = (Base64Alphabet.loadingAnimations.isLooping((byte)-69)?0:-1) * -264521615;
                  }
               }
            }
         }
      }

   }

   /**
    * Creates the loading screen for the current stage, with the stage's type text as both captions
    * and its startPercent as the bar value. It runs the screen on a new thread kept in
    * HashCache.cleanerThread, which the stop and join methods and spellDefZ later end. Nothing
    * happens before a stage is chosen.
    */
   static void startLoadThread() {
      if(null != GameState.mouseHandlerHolder) {
         Strings.loadingScreen = new TickRunnable();
         Strings.loadingScreen.init(7752843018707550795L * OverlayHandler.lastAccessTime, GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507), GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507), 1383683395 * GameState.mouseHandlerHolder.startPercent, GameState.mouseHandlerHolder, (byte)81);
         HashCache.cleanerThread = new Thread(Strings.loadingScreen, "");
         HashCache.cleanerThread.start();
      }
   }

   /**
    * Calls setVolumeLevel on every loader. The array reference is copied to a local first, so
    * loaders being set to null during the walk does not cut it short.
    */
   public static void initLoaders() {
      if(loaders != null) {
         Screen[] current = loaders;

         for(int i = 0; i < current.length; ++i) {
            Screen loader = current[i];
            loader.setVolumeLevel(231340918);
         }
      }

   }

   /**
    * Returns the count stored at spellDefS from indexFile's capacity.
    */
   public static int getFrameCount() {
      return ColorComponents.sceneCounter * -675317073;
   }

   /**
    * Opens the preferences file named "2" for the current game and writes the slot state to it.
    * This relies on WidgetDef.slotSync, which processStage assigns at spellDefI.
    */
   static void sendStatusA() {
      FileHandle file = ObjectOp.openPreferencesFile("2", client.game.name, false, -168112747);
      WidgetDef.slotSync.writeTo(file, -1283218323);
   }

   /**
    * Moves to the stage after the current one by id and always returns 100. Example: with 20
    * stages, id 4 moves to stages[5], while at id 19 the stage stays, so the last stage is never
    * passed.
    */
   static int nextStage() {
      int index = 987981499 * GameState.mouseHandlerHolder.id;
      if(index < stages.length - 1) {
         GameState.mouseHandlerHolder = stages[index + 1];
      }

      return 100;
   }

   /**
    * Same steps as nextStage.
    */
   static int skipToNextStage() {
      int index = 987981499 * GameState.mouseHandlerHolder.id;
      if(index < stages.length - 1) {
         GameState.mouseHandlerHolder = stages[index + 1];
      }

      return 100;
   }

   /**
    * Same walk as initLoaders, with a different argument to setVolumeLevel.
    */
   public static void resumeLoaders() {
      if(loaders != null) {
         Screen[] current = loaders;

         for(int i = 0; i < current.length; ++i) {
            Screen loader = current[i];
            loader.setVolumeLevel(204273051);
         }
      }

   }

   /**
    * Does the work for the current stage. Each block compares GameState.mouseHandlerHolder with
    * one stage, and none of the shown code in them reassigns it. An early return gives that
    * stage's progress figure, so the stage can run again on a later call. A completed stage falls
    * through to ObjectNodePool.advanceSelection, whose result is returned. Archives, loaders and
    * caches made by earlier stages are read by later ones, so the stage order in Spell decides the
    * order these blocks take effect.
    */
   static int processStage() {
      // This scan runs only while launchSetting is 0. The first key typed this frame that is 's' or
      // 'S' switches on safe mode for this launch, and the scan stops there.
      if(PlayerData.interfaceManager.achievementTable.getValue(1320764406) == 0) {
         int argIndex = 0;

         // keyEventCount gives how many entries of keyEvents are filled for this frame.
         while(argIndex < -1364073721 * client.keyEventCount) {
            if(client.keyEvents[argIndex].readCharAt(1480960724) == 's' || client.keyEvents[argIndex].readCharAt(-1884988513) == 'S') {
               PlayerData.interfaceManager.set(PlayerData.interfaceManager.achievementTable, 1, 1480701214);
               client.safeModeArg = true;
               // safeModeArg records that safe mode came from the key press, so spellDefZ does not
               // queue a second safe-mode request.
               WallEdgeRenderer.enqueueRequest(RequestData.ARG_SAFE_MODE, (byte)4);
               break;
            }

            ++argIndex;
         }
      }

      int count;
      if(Spell.spellDefY == GameState.mouseHandlerHolder) {
         // Made once; reset clears it so a new pass builds a fresh one. While loadIndex returns
         // false the stage returns 0 and is tried again.
         if(null == Settings.cameraState) {
            Settings.cameraState = new CameraState(UpdateTask.timer, ObjectDefinition4.fontCache, ReflectionRegistry.hookState, LaunchConfig.hostName, LaunchConfig.port);
         }

         if(!Settings.cameraState.loadIndex((byte)-37)) {
            return 0;
         }

         // The world worker is started only when no world exists yet, so a later pass keeps the
         // same world.
         if (client.world == null) SceneHost.startWorker();
         AnimationFrame.loadWorld(0, null, true, -1752338915);
         // legacyMode chooses the legacy loading sprite archive when a browser cannot be opened.
         // spellDefS reads the same flag to find that archive's loader.
         PacketWriter3.legacyMode = !Mode.canOpenBrowser((byte)-49);
         indexFile = ScriptHandlers.openArchive(PacketWriter3.legacyMode?EntityType.LOADING_SPRITES_LEGACY:EntityType.LOADING_SPRITES, false, 1, true, true, (byte)-30);
         FadeEffect.fadeTargets = ScriptHandlers.openArchive(EntityType.LOADING_ANIMATIONS, false, 1, true, true, (byte)-20);
         // One font archive is stored under every field that later stages and drawing code read it
         // by.
         client.fontArchive = client.toolkit = client.fontSprites = client.fontCache = client.sessionKey = client.gameBuffer = StanceTable.fontArchive = ScriptHandlers.openArchive(EntityType.LOADING_FONTS, false, 1, true, true, (byte)-68);
         ObjectList.archive = FadeEffect.fadeTargets;
         StanceTable.defaultSet = StanceTable.fontArchive;
         // The font archive under the names the text drawing (OpDispatcher) and the loading step
         // that waits for the whole archive (Widget2.BORDER) read it by.
         Constants3.fontArchive = Constants3.archive = StanceTable.fontArchive;
         CutsceneStore.archive = client.fontArchive;
      }

      if(Spell.spellDefS == GameState.mouseHandlerHolder) {
         boolean complete = FadeEffect.fadeTargets.isComplete(552500085);
         // Four parts, each up to 100: the loaders of the animation, sprite and font archives,
         // plus the animation archive's own percent (100 once complete). Example: 100 + 100 + 60 +
         // 40 = 300 reports 75, and only exactly 400 lets the stage go on.
         count = ConfigTable.archiveLoaders[EntityType.LOADING_ANIMATIONS.getIndex(-883103055)].getProgress((short)-3654) + ConfigTable.archiveLoaders[PacketWriter3.legacyMode?EntityType.LOADING_SPRITES_LEGACY.getIndex(-74041859):EntityType.LOADING_SPRITES.getIndex(1561959580)].getProgress((short)-30679) + ConfigTable.archiveLoaders[EntityType.LOADING_FONTS.getIndex(1877731201)].getProgress((short)-15426) + (complete?100:FadeEffect.fadeTargets.getPercent((byte)9));
         if(400 != count) {
            return count / 4;
         }

         ColorComponents.sceneCounter = indexFile.getCapacity((short)4546) * -1797120945;
         cycleTime = FadeEffect.fadeTargets.getCapacity((short)-4627) * 721483099;
         WorldObject.loadConfig(indexFile, 1731938311);
         // The animation group comes from minigameTable. A group with no frames falls back to
         // group 0, and if that is empty too, loaders is left as it was.
         int group = PlayerData.interfaceManager.minigameTable.getValue(16711935);
         Base64Alphabet.loadingAnimations = new AnimationArchive(client.game, Constants2.collator, FadeEffect.fadeTargets);
         AnimationFrame[] frames = Base64Alphabet.loadingAnimations.getShuffledFrames(group, 748674111);
         if(0 == frames.length) {
            frames = Base64Alphabet.loadingAnimations.getShuffledFrames(0, 1740218298);
         }

         // One factory over the loading sprites and the font archive is shared by every animation
         // screen.
         ComponentFactory factory = new ComponentFactory(indexFile, StanceTable.fontArchive);
         if(frames.length > 0) {
            loaders = new Screen[frames.length];

            for(int frameIndex = 0; frameIndex < loaders.length; ++frameIndex) {
               // Each screen plays its frame's animation from its start for its length.
               loaders[frameIndex] = new SpriteScreen(Base64Alphabet.loadingAnimations.loadAnimation(1598703047 * frames[frameIndex].animationId, (byte)82), frames[frameIndex].start * 1058646793, frames[frameIndex].length * -2089812645, factory);
            }
         }
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefH) {
         // First sprite loader, on the loading archives; spellDefU replaces it with one on the
         // full sprite archive.
         ScriptOpcodes2.spriteLoader = new FontLoader(indexFile, StanceTable.fontArchive, ObjectStore.createDefault(-1929696153));
      }

      if(Spell.spellDefK == GameState.mouseHandlerHolder) {
         count = ScriptOpcodes2.spriteLoader.readyCount((byte)-101);
         int total = ScriptOpcodes2.spriteLoader.totalCount(-1238600812);
         if(count < total) {
            // Example: 3 of 12 ready reports 25. A total of 0 never divides, because count < total
            // is then false.
            return 100 * count / total;
         }
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefA) {
         if(loaders != null && loaders.length > 0) {
            // The first animation screen must reach a track length of 100 before the loading view
            // starts. With a looping animation the second screen must reach it too.
            if(loaders[0].getTrackLength(1521313401) < 100) {
               return 0;
            }

            if(loaders.length > 1 && Base64Alphabet.loadingAnimations.isLooping((byte)-80) && loaders[1].getTrackLength(988591295) < 100) {
               return 0;
            }
         }

         // The sprite loader and toolkit are applied to the graphics context before the state
         // changes to 8.
         ScriptOpcodes2.spriteLoader.apply(MapTile.graphicsContext, (byte)73);
         ToolkitSetup.refresh(MapTile.graphicsContext, (byte)-4);
         GameStateHandler.changeState(8, -1176361349);
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefO) {
         // The sprite archive is kept under four names read by different parts of the client.
         Platform.spriteArchive = StanceTable.spriteArchive = StanceTable.iconArchive = Archives.fontArchive = ScriptHandlers.openArchive(EntityType.SPRITES, false, 1, false, true, (byte)-113);
         TickRunnable.fontBank = ScriptHandlers.openArchive(EntityType.FONT_BANK, false, 1, false, true, (byte)-24);
         ModeType.fontAtlas = ScriptHandlers.openArchive(EntityType.FONT_ATLAS, false, 1, false, true, (byte)-103);
         ObjectDefinition5.definitionArchive = ScriptHandlers.openArchive(EntityType.DEFINITIONS, false, 1, true, true, (byte)-121);
         Base64Alphabet.interfaceArchive = ScriptHandlers.openArchive(EntityType.INTERFACES, false, 1, true, true, (byte)-60);
         CacheArchives.frameArchive = ScriptHandlers.openArchive(EntityType.FRAMES, true, 1, false, true, (byte)-22);
         client.modelArchive = ScriptHandlers.openArchive(EntityType.MODELS, false, 1, false, true, (byte)-91);
         MaterialArchives.archive = ScriptHandlers.openArchive(EntityType.MATERIALS, true, 1, false, true, (byte)-78);
         StringArchives.archive = ScriptHandlers.openArchive(EntityType.STRINGS, true, 1, false, true, (byte)-108);
         CacheArchives.binaryArchive = ScriptHandlers.openArchive(EntityType.BINARY, false, 1, false, true, (byte)-64);
         Strings.archive = ScriptHandlers.openArchive(EntityType.MISC, false, 1, true, true, (byte)-41);
         // Lite builds open neither the sound nor the file-store archive, and leave the three
         // stores that share them unset.
         if(!BuildFlags.lite) {
            CameraTilt.soundArchive = ScriptHandlers.openArchive(EntityType.SOUNDS, true, 1, false, false, (byte)-3);
            ObjectDefinition4.fileStore = ScriptHandlers.openArchive(EntityType.FILE_STORE, true, 1, false, false, (byte)-42);
            PrimaryStore.archive = CameraTilt.soundArchive;
            SecondaryStore.archive = ObjectDefinition4.fileStore;
            NativeStore.archive = ObjectDefinition4.fileStore;
         }

         NullDescriptor.mapArchive = ScriptHandlers.openArchive(EntityType.MAPS, false, 1, true, true, (byte)-37);
         ResourceCache.defaultArchive = ScriptHandlers.openArchive(EntityType.DEFAULT_ARCHIVE, false, 1, true, true, (byte)-91);
         StringEntry.textArchive = ScriptHandlers.openArchive(EntityType.TEXTS, false, 1, true, true, (byte)-120);
         LocationDefinition.archive = ScriptHandlers.openArchive(EntityType.LOCATIONS, false, 1, true, true, (byte)-119);
         PacketBuilder.sequenceArchive = ScriptHandlers.openArchive(EntityType.SEQUENCES, false, 1, true, true, (byte)-125);
         ScoreComparator.sharedFont = ScriptHandlers.openArchive(EntityType.SHARED_FONT, false, 1, true, true, (byte)-93);
         SceneDatabase.archive = ScriptHandlers.openArchive(EntityType.SCENE_DATABASE, false, 1, true, true, (byte)-9);
         SpriteDecoder.gameFont = ScriptHandlers.openArchive(EntityType.GAME_FONT, true, 1, false, true, (byte)-64);
         TextArchives.archive = ScriptHandlers.openArchive(EntityType.TEXT_DATA, false, 1, true, true, (byte)-7);
         EventTag.fontCache = ScriptHandlers.openArchive(EntityType.FONT_CACHE, false, 1, true, true, (byte)-14);
         LaunchConfig.particleArchive = ScriptHandlers.openArchive(EntityType.PARTICLES, true, 1, true, true, (byte)-58);
         ConfigSource.archive = ScriptHandlers.openArchive(EntityType.CONFIG_SOURCE, false, 1, true, true, (byte)-86);
         ConfigArchive.store = ScriptHandlers.openArchive(EntityType.CONFIG, true, 1, true, true, (byte)-35);
         CacheHolder.extraArchive = ScriptHandlers.openArchive(EntityType.EXTRA, false, 1, true, true, (byte)-127);
         ExtraArchives.store = ScriptHandlers.openArchive(EntityType.EXTRA_DATA, true, 1, false, true, (byte)-85);
         RequestArchive.store = ScriptHandlers.openArchive(EntityType.REQUESTS, true, 1, false, true, (byte)-113);
         IdHolder.sharedCache = ScriptHandlers.openArchive(EntityType.SHARED_CACHE, true, 1, true, true, (byte)-27);
         // The archives the loading steps follow under the steps' names (ScriptHelper), by load order.
         RootArchive.archive = Base64Alphabet.interfaceArchive;
         NavArchive.archive = LaunchConfig.particleArchive;
         WindowH.archive = TextArchives.archive;
         AnchorArchive.archive = ConfigArchive.store;
         SpriteG.archive = CacheHolder.extraArchive;
      }

      if(Spell.spellDefU == GameState.mouseHandlerHolder) {
         count = 0;
         // The weights of the archives opened: of the 41 weights, the client has archives 0 to 33
         // and opens one of the two loading sprite archives (0 and 1). Each opened archive weighs
         // at least 1, so the stage waits for every index: under EntityType's ids the sprite
         // archive (4), whose index loadSettings reads below, falls on a weight of 0.
         int opened = 0;

         for(int archiveIndex = 0; archiveIndex < ConfigTable.archiveLoaders.length; ++archiveIndex) {
            if(null != ConfigTable.archiveLoaders[archiveIndex]) {
               // Example: an archive at 50% with weight 1 adds 50 * 1 / 100 = 0, so light archives
               // count only when complete. Weight 50 at 50% adds 25.
               int weight = Math.max(1, progressWeights[archiveIndex]);
               count += ConfigTable.archiveLoaders[archiveIndex].getProgress((short)-7759) * weight / 100;
               opened += weight;
            }
         }

         if(count != opened) {
            // The baseline is taken only while its scaled reading is negative, and later calls
            // keep it, so the bar is measured from where this stage found the archives.
            if(cachedRemaining * 1358059619 < 0) {
               cachedRemaining = -1181030069 * count;
            }

            // Example: a baseline of 40 and a total of 70 of 100 give (70 - 40) * 100 / 60 = 50. A
            // complete total never reaches this line, so the divisor is only zero if the baseline was.
            return (count - 1358059619 * cachedRemaining) * 100 / (opened - 1358059619 * cachedRemaining);
         }

         // Once every archive is done, settings load from the sprite archive and the sprite loader
         // is rebuilt on it in place of the loading archive.
         MinimapMode.loadSettings(Platform.spriteArchive, -410424379);
         ScriptOpcodes2.spriteLoader = new FontLoader(Platform.spriteArchive, StanceTable.fontArchive, ObjectStore.createDefault(-1281339981));
      }

      byte[] settingsData;
      if(Spell.spellDefN == GameState.mouseHandlerHolder) {
         // Startup data file from the config store. Null means it has not arrived yet, so the
         // stage returns 0 and tries again.
         settingsData = ConfigArchive.store.getFile(1168737199 * ArchiveIndices.startupData.fileId, (short)28054);
         if(null == settingsData) {
            return 0;
         }

         // Services.videoDriver and Services.primary share one EffectManager, and lite builds skip
         // its initialize call.
         Services.videoDriver = new EffectManager();
         Services.primary = Services.videoDriver;
         if(!BuildFlags.lite) {
            Services.videoDriver.initialize(50, 7340032, 1554149333);
         }

         // The startup data is applied before the game state changes to 11.
         ScriptOps.applyBuffer(settingsData, 933908388);
         GameStateHandler.changeState(11, -831335272);
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefM) {
         // Built once and registered as Component's provider; a later pass reuses it.
         if(null == ClientCommandSender.cachedRequest) {
            ClientCommandSender.cachedRequest = new RequestCache(RequestArchive.store);
            Component.setProvider(ClientCommandSender.cachedRequest, 1337910511);
         }
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefW) {
         // Waits until ScriptHelper's combined percentage reaches 100.
         count = ScriptHelper.computeLoadPercent(-1696629824);
         if(count < 100) {
            return count;
         }

         FileHandle.parseHeader(ConfigArchive.store.getFile(1168737199 * ArchiveIndices.defaults.fileId, (short)-27659), -935448251);
         // One LocationDefinition serves as both sharedHook and GameSettings.preferences. Later
         // stages read its modelIndex at spellDefX and its frameSpeed at spellDefE.
         SlotSynchronizer.sharedHook = GameSettings.preferences = new LocationDefinition(ConfigArchive.store);
         TextureTables.texturePairs = SlotSynchronizer.sharedHook.frameIds;
         ColorTables.recolorTable = SlotSynchronizer.sharedHook.animationFrames;
         // The load animation is set only when both start and duration are present, meaning
         // neither reads -1.
         if(SlotSynchronizer.sharedHook.animationStart * 19860123 != -1 && 324707031 * SlotSynchronizer.sharedHook.animationDuration != -1) {
            client.loadAnimStart = 1994561479 * SlotSynchronizer.sharedHook.animationStart;
            client.loadAnimDuration = SlotSynchronizer.sharedHook.animationDuration * -1167340367;
         }

         EntityCache.sceneCache = new Registry2(ConfigArchive.store);
         ModeFlags.configTable = ModeFlags.source = new SkillConfig(ConfigArchive.store);
         StringArchives.stringTable = new StringUtil2(ConfigArchive.store);
         TypeTag.ubCache = new TypeTable(ConfigArchive.store);
         ClientConfig.npcKinds = new NpcKind(ConfigArchive.store);
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefX) {
         // When the defaults name a model that is not loaded yet, the stage reports 99, so it
         // stays current without showing as done. A value of -1 needs no model.
         if(-1 != SlotSynchronizer.sharedHook.modelIndex * 1125630081 && !client.modelArchive.isLoaded(1125630081 * SlotSynchronizer.sharedHook.modelIndex, 0, (byte)24)) {
            return 99;
         }

         ThreadReleaser.particleStore = new Cache2(LaunchConfig.particleArchive);
         EventFlags.menuHandler = new SpriteDecoder(MaterialArchives.archive, StringArchives.archive);
         EntryRegistry.resourceCache = new ResourceCache(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         // Chained assignments give several fields the same object; here one RenderProvider serves
         // as renderProvider, definitions and objectDefs.
         DefinitionLoader.renderProvider = DefinitionLoader.definitions = DefinitionLoader.objectDefs = new RenderProvider(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, EntityCache.sceneCache);
         Clock.cachedWorld = new GameState2(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, Platform.spriteArchive);
         Registry.defaults = new DefaultDefinitions(client.game, Constants2.collator, ResourceCache.defaultArchive);
         DrawCommand.sharedCache = new DrawDefinitions(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         LocationCache.sharedRegistry = new DefinitionCache(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         ExpiringIntCache.sharedStore = new ObjectDefinitionLoader(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, Platform.spriteArchive);
         NodeCache.sharedRef = new NodeDefinitions(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, Platform.spriteArchive);
         CameraControl.iconDefinitions = new IconDefinitions(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, client.modelArchive);
         SettingHolderC.settingsCache = CameraControl.iconDefinitions;
         FriendWriter.sharedTable = new ModelCache(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         Registry.groups = new GroupDefinitions(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         Registry.objectDefs = new ObjectDefLoader(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         Registry.cache = Registry.objectDefs;
         Registry.lookups = Registry.enums = Registry.definitions = Registry.models = EnumDefinitions.cache = new EnumDefinitions(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         TextDefinitions.instance = new ParamTypes(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         MapStores.primary = TileDefinitions.loader = new CacheStore2(client.game, Constants2.collator, true, NullDescriptor.mapArchive, client.modelArchive);
         client.world.setMapStore(MapStores.primary, -320649273);
         // The world's map store and the global state's store are two separate CacheStore2 objects
         // built over the same archives.
         PlayerSettings.globalState.setStore(new CacheStore2(client.game, Constants2.collator, true, NullDescriptor.mapArchive, client.modelArchive), (short)6828);
         ArchiveTable.cache = new Cache3(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, Platform.spriteArchive);
         WideIntCounter.sharedTable = MapSceneTypes.list = new DefinitionLoader(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, Platform.spriteArchive);
         ProgressElement.npcDefinitions = new TextDefinitions(client.game, Constants2.collator, true, StringEntry.textArchive, client.modelArchive);
         // The stores the interface's npc and player models are built with (Component.buildModel).
         ProgressElement.animationStore = ProgressElement.npcDefinitions;
         DefinitionLoader.modelStore = EntityCache.kitStore = new RenderSource(client.modelArchive);
         DataTable.npcDefinitions = ProgressElement.npcDefinitions;
         DefinitionLoaders.npcDefinitions = ProgressElement.npcDefinitions;
         WidgetRegistry.rootWidget = ProgressElement.table = ProgressElement.entries = ProgressElement.npcDefinitions;
         WidgetRegistry.widgetMap = ProgressElement.npcDefinitions;
         DefinitionCache.itemDefinitions = new ModelDefinitions(client.game, Constants2.collator, true, EntryRegistry.resourceCache, LocationDefinition.archive, client.modelArchive);
         WidgetRegistry.cache = DefinitionCache.itemDefinitions;
         XlDefs.interfaceConfigs = DefinitionCache.itemDefinitions;
         ProgressElement.flagListener = ProgressElement.stateSink = DefinitionCache.itemDefinitions;
         IndexRange.entryTable = new EntryTable(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, true);
         OpDispatcher.providers = IndexRange.entryTable;
         ResourceCache3.sharedState = new ArchiveCache2(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         Actor.sequenceStore = new DefinitionCache2(client.game, Constants2.collator, PacketBuilder.sequenceArchive, TickRunnable.fontBank, ModeType.fontAtlas, ResourceCache3.sharedState);
         TickRunnable.compositeCache = new ModelCache3(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         NameMatcher.cache = new ResourceCache3(client.game, Constants2.collator, ObjectDefinition5.definitionArchive);
         NameMatcher.modelContext = NameMatcher.spriteArchive = NameMatcher.cache;
         DefinitionRegistry.sequences = new IndexedCache(client.game, Constants2.collator, ScoreComparator.sharedFont, client.modelArchive);
         DefinitionRegistry.effects = DefinitionRegistry.definitionSink = DefinitionRegistry.sequences;
         OpDispatcher.opDefinitions = new OpDefinitions(client.game, Constants2.collator, SceneDatabase.archive, true);
         Codecs.EntryCodec = new CacheStore(client.game, EventTag.RESIZABLE, Constants2.collator, ObjectDefinition5.definitionArchive);
         Services.uiStateHolder = Services.variableTypes = Services.variables = new UiStateHolder(client.game, EventTag.DEFAULT, Constants2.collator, ObjectDefinition5.definitionArchive);
         ConfigDecoder.sharedCache = new CacheStore(client.game, EventTag.FULLSCREEN, Constants2.collator, ObjectDefinition5.definitionArchive);
         InterfaceUpdater.cache = new CacheStore(client.game, EventTag.BORDERLESS, Constants2.collator, ObjectDefinition5.definitionArchive);
         ObjectDefinition5.scaledStore = new CacheStore(client.game, EventTag.SCALED, Constants2.collator, ObjectDefinition5.definitionArchive);
         ColorProvider.sharedInstance = new CacheStore(client.game, EventTag.CENTERED, Constants2.collator, ObjectDefinition5.definitionArchive);
         // ModeType.cache indexes the six CacheStore objects built just above by name, and the
         // location cache built next reads that index.
         ModeType.cache = ScriptCommands.indexByName(new ModeStore[]{
                 Codecs.EntryCodec, Services.uiStateHolder, ConfigDecoder.sharedCache, InterfaceUpdater.cache, ObjectDefinition5.scaledStore, ColorProvider.sharedInstance}, 940353867);
         CalendarHolder.locationCache = new LocationCache(client.game, Constants2.collator, ObjectDefinition5.definitionArchive, ModeType.cache);
         SpriteDrawer.fileProvider = SpriteDrawer.defaultLayout = SpriteDrawer.instance = new CacheFileProvider();
         ScriptOps2.initClient(Base64Alphabet.interfaceArchive, client.modelArchive, Platform.spriteArchive, StanceTable.fontArchive, -2078905689);
         ExtraLoader.init(CacheHolder.extraArchive, 398005649);
         InputHandler3.handlerInstance = new CharIndexCache(Constants2.collator, TextArchives.archive, EventTag.fontCache);
         Registry.characters = InputHandler3.handlerInstance;
         StackFrame.archiveManager = new ArchiveManager(Constants2.collator, TextArchives.archive, EventTag.fontCache, new WidgetOpHandler());
         ObjectNodePool.cacheRef = new CacheReference(Services.uiStateHolder, CalendarHolder.locationCache, ModeFlags.configTable.getEntries(-1514749262));
         ScriptConstants.varProvider = ScriptConstants.defaultVars = ScriptConstants.cacheRef = ScriptConstants.registry = ObjectNodePool.cacheRef;
         ThreadedStreamBuffer.applyInputModifiers(-69358957);
         Mode.setActiveSource(Actor.sequenceStore, (byte)96);
         ComponentLookup2.resetClientState(ConfigSource.archive, (byte)1);
         Services.installRenderers(client.modelArchive, ThreadReleaser.particleStore, EventFlags.menuHandler, -1428871343);
         // The Huffman table is read from the binary archive file named huffman.
         ScriptOps.setHandler(new Huffman(CacheArchives.binaryArchive.getFileByName("huffman", "", (byte)43)), -1233413368);
         RenderProvider.backend = DisplayMode.createBackend(1685997356);
         SystemInfo.specs = new SystemSpecs(true);
      }

      if(Spell.spellDefT == GameState.mouseHandlerHolder) {
         // Counts sprites loaded in the sprite archive plus sprites ready in the loader, against
         // both totals. Example: 30 + 10 loaded of 80 reports 50.
         count = SpriteCounter.countLoaded(Platform.spriteArchive, -257158261) + ScriptOpcodes2.spriteLoader.countLoaded(true, 1988636665);
         int total = SpriteCounter.countTotal(-877131987) + ScriptOpcodes2.spriteLoader.totalCount(-961822947);
         if(count < total) {
            return count * 100 / total;
         }
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefL) {
         ClientConfig.init(SpriteDecoder.gameFont, DrawCommand.sharedCache, LocationCache.sharedRegistry, client.world.getLoader(721905473), ArchiveTable.cache, WideIntCounter.sharedTable, ObjectNodePool.cacheRef, ObjectNodePool.cacheRef);
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefI) {
         // The slot state is created here; sendStatusA to sendStatusE write it to the preferences
         // file.
         WidgetDef.slotSync = new SlotSynchronizer(Codecs.EntryCodec);
         ScriptUtils.resetInterfaceState((short)-27043);
         DrawState.drawer = SpriteDrawer.create((byte)53);
         // The frame archive gets false as its first discard flag, while the sprite, font and
         // binary archives get true.
         CacheArchives.frameArchive.setDiscard(false, true, 1622254644);
         Platform.spriteArchive.setDiscard(true, true, 1508631560);
         StanceTable.fontArchive.setDiscard(true, true, 1004957903);
         CacheArchives.binaryArchive.setDiscard(true, true, 1338594029);
         client.ds = true;
      }

      // Skipped entirely when the defaults give no interface (-1). Otherwise it waits for the
      // interface to load and for the sprite-archive texture of every category 5 component; the
      // scan keeps going past the first one missing.
      if(Spell.spellDefE == GameState.mouseHandlerHolder && -1 != 2068497989 * SlotSynchronizer.sharedHook.frameSpeed) {
         if(!InterfaceRenderer.loadInterface(2068497989 * SlotSynchronizer.sharedHook.frameSpeed, null, (byte)89)) {
            return 0;
         }

         boolean ready = true;

         for(int componentIndex = 0; componentIndex < Component.groupCache[2068497989 * SlotSynchronizer.sharedHook.frameSpeed].items.length; ++componentIndex) {
            Component component = Component.groupCache[2068497989 * SlotSynchronizer.sharedHook.frameSpeed].items[componentIndex];
            if(-1959794305 * component.category == 5 && -1 != -1563503003 * component.textureId && !Platform.spriteArchive.isLoaded(component.textureId * -1563503003, 0, (byte)107)) {
               ready = false;
            }
         }

         if(!ready) {
            return 0;
         }
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefR) {
         StackOps.resetClientState(true, (byte)42);
      }

      if(GameState.mouseHandlerHolder == Spell.spellDefZ) {
         // Stops the loading screen and waits for its thread. If interrupted, the stage returns 0,
         // and the whole step, stop request included, runs again.
         Strings.loadingScreen.requestStop((byte)82);

         try {
            HashCache.cleanerThread.join();
         } catch (InterruptedException e) {
            return 0;
         }

         // Drops the loading screen, its thread, both loading archives, the animation archive and
         // the screens, so nothing from the loading view stays referenced here.
         Strings.loadingScreen = null;
         HashCache.cleanerThread = null;
         indexFile = null;
         FadeEffect.fadeTargets = null;
         Base64Alphabet.loadingAnimations = null;
         loaders = null;
         LoadingFinisher.finish(-1121466215);
         // safeMode is read before the value is overwritten with 1. The key scan at the top of
         // this method runs only while the value is 0, so it stops running from here on.
         client.safeMode = PlayerData.interfaceManager.achievementTable.getValue(1320764406) == 1;
         PlayerData.interfaceManager.set(PlayerData.interfaceManager.achievementTable, 1, 1575124238);
         // Safe mode forces graphicsSetting to 0. Otherwise a changed setting is also forced to 0
         // when memoryMb is below 512, unless it reads 0.
         if(client.safeMode) {
            PlayerData.interfaceManager.set(PlayerData.interfaceManager.graphicsSetting, 0, -774653163);
         } else if(PlayerData.interfaceManager.graphicsSetting.changed && SystemInfo.specs.memoryMb * 339511229 < 512 && 339511229 * SystemInfo.specs.memoryMb != 0) {
            PlayerData.interfaceManager.set(PlayerData.interfaceManager.graphicsSetting, 0, 59433178);
         }

         TransformMode.sendRequest(1264260378);
         // Safe mode applies graphics level 0 and queues SAFE_MODE only when the key press did not
         // already queue ARG_SAFE_MODE. Otherwise the selected level is applied, and MIN_GRAPHICS
         // is queued when that level is 0.
         if(client.safeMode) {
            GraphicsMode.apply(0, false, (byte)61);
            if(!client.safeModeArg) {
               WallEdgeRenderer.enqueueRequest(RequestData.SAFE_MODE, (byte)4);
            }
         } else {
            GraphicsMode.apply(PlayerData.interfaceManager.graphicsSetting.getSelected(641568518), false, (byte)-24);
            if(PlayerData.interfaceManager.graphicsSetting.getSelected(346335124) == 0) {
               WallEdgeRenderer.enqueueRequest(RequestData.MIN_GRAPHICS, (byte)4);
            }
         }

         // Window mode, sprite loader, toolkit and sprites are applied to the graphics context
         // after the graphics level is chosen.
         WindowMode.set(PlayerData.interfaceManager.windowSetting.getValue(1445682207), -1, -1, false, -1751248015);
         ScriptOpcodes2.spriteLoader.apply(MapTile.graphicsContext, (byte)118);
         ToolkitSetup.refresh(MapTile.graphicsContext, (byte)-21);
         SpriteSetup.load(MapTile.graphicsContext, Platform.spriteArchive, -1890794358);
         Tile.setSprites(SortedEntityList.templates, 1457331026);
      }

      return ObjectNodePool.advanceSelection(1826309178);
   }

   /**
    * Reads opcodes until it meets 0. Opcode 1 is followed by one value, which is stored in
    * IntParser.initialCacheId, and any other non-zero opcode reads nothing more. Example: opcode
    * 1, a value, then 0 sets the id and returns.
    */
   static void parseSettings(byte[] data) {
      Buffer buffer = new Buffer(data);

      while(true) {
         int opcode = buffer.readOpcode(275397242);
         if(opcode == 0) {
            return;
         }

         if(1 == opcode) {
            IntParser.initialCacheId = buffer.readValue(1849738333) * 41838737;
         }
      }
   }

   /**
    * Same steps as nextStage.
    */
   static int advanceNextStage() {
      int index = 987981499 * GameState.mouseHandlerHolder.id;
      if(index < stages.length - 1) {
         GameState.mouseHandlerHolder = stages[index + 1];
      }

      return 100;
   }

   /**
    * Same steps as sendStatusA.
    */
   static void sendStatusB() {
      FileHandle file = ObjectOp.openPreferencesFile("2", client.game.name, false, -1491795525);
      WidgetDef.slotSync.writeTo(file, -1357642563);
   }

   /**
    * Same steps as sendStatusA.
    */
   static void sendStatusC() {
      FileHandle file = ObjectOp.openPreferencesFile("2", client.game.name, false, 1863173560);
      WidgetDef.slotSync.writeTo(file, -1599208469);
   }

   /**
    * Same steps as updateLoading, with different arguments to the helper calls.
    */
   public static void refreshLoading() {
      if(null == stages) {
         stages = Spell.values((byte)-8);
         GameState.mouseHandlerHolder = stages[0];
         OverlayHandler.lastAccessTime = Clock.currentTimeAdjusted((byte) -69) * 8984306301956978531L;
      }

      if(null == Strings.loadingScreen) {
         FloatTween.startUpdateThread(2059786310);
      }

      Spell previousStage = null;
      if(null != GameState.mouseHandlerHolder) {
         previousStage = GameState.mouseHandlerHolder;
      }

      int stageProgress = FontType.pollProgress(-2031149819);
      if(GameState.mouseHandlerHolder == previousStage) {
         Interpreter3.stageText = GameState.mouseHandlerHolder.type.translate(Constants2.collator, -25515507);
         EventFlags.pendingName = Interpreter3.stageText;
         if(GameState.mouseHandlerHolder.flagJ) {
            progressPercent = (stageProgress * (-2075408477 * GameState.mouseHandlerHolder.endPercent - 1383683395 * GameState.mouseHandlerHolder.startPercent) / 100 + 1383683395 * GameState.mouseHandlerHolder.startPercent) * 1875437337;
         }

         if(GameState.mouseHandlerHolder.members) {
            EventFlags.pendingName = EventFlags.pendingName + " - " + -432306903 * progressPercent + "%";
         }
      } else if(GameState.mouseHandlerHolder == Spell.spellDefF) {
         Strings.loadingScreen = null;
         GameStateHandler.changeState(9, -933167541);
         if(pendingSave) {
            pendingSave = false;
            LabelDialog.open(EntitySyncManager.debugLabel, DefinitionData.label, "", false, -1176523778);
         }
      } else {
         Interpreter3.stageText = previousStage.targetType.translate(Constants2.collator, -25515507);
         EventFlags.pendingName = Interpreter3.stageText;
         if(GameState.mouseHandlerHolder.members) {
            EventFlags.pendingName = EventFlags.pendingName + previousStage.endPercent * -2075408477 + "%";
         }

         progressPercent = previousStage.endPercent * -253586453;
         if(GameState.mouseHandlerHolder.flagJ || previousStage.flagJ) {
            OverlayHandler.lastAccessTime = Clock.currentTimeAdjusted((byte) -45) * 8984306301956978531L;
         }
      }

      if(null != Strings.loadingScreen) {
         Strings.loadingScreen.init(7752843018707550795L * OverlayHandler.lastAccessTime, Interpreter3.stageText, EventFlags.pendingName, -432306903 * progressPercent, GameState.mouseHandlerHolder, (byte) 63);
         if(loaders != null) {
            for(int index = -1820784495 * currentLoaderIndex + 1; index < loaders.length; ++index) {
               if(loaders[index].getTrackLength(608324182) >= 100 && index - 1 == -1820784495 * currentLoaderIndex && 2 != client.gameState * 1539617199 && Strings.loadingScreen.isCurrentReady((byte) -23)) {
                  try {
                     loaders[index].setVolumeLevel(-830532452);
                  } catch (Exception e) {
                     loaders = null;
                     return;
                  }

                  Strings.loadingScreen.swapNode(loaders[index], (byte)103);
                  currentLoaderIndex -= 264521615;
                  if(currentLoaderIndex * -1820784495 >= loaders.length - 1 && loaders.length > 1) {
                     currentLoaderIndex = (Base64Alphabet.loadingAnimations.isLooping((byte) -104)?0:-1) * -264521615;
                  }
               }
            }
         }
      }

   }

   /**
    * Same steps as sendStatusA.
    */
   static void sendStatusD() {
      FileHandle file = ObjectOp.openPreferencesFile("2", client.game.name, false, -42197229);
      WidgetDef.slotSync.writeTo(file, -1363773815);
   }

   /**
    * Same result as getCycleTime.
    */
   public static int getCycleTimeRaw() {
      return cycleTime * 721302227;
   }

   /**
    * Same steps as sendStatusA.
    */
   static void sendStatusE() {
      FileHandle file = ObjectOp.openPreferencesFile("2", client.game.name, false, 417118535);
      WidgetDef.slotSync.writeTo(file, -1930118394);
   }

   /**
    * Asks the loading screen to stop, then joins its thread, retrying after each interrupt, so it
    * returns only once the thread has ended. Unlike spellDefZ, it leaves the fields set.
    */
   public static void stopLoadThread() {
      if(null != Strings.loadingScreen) {
         Strings.loadingScreen.requestStop((byte)82);
      }

      if(null != HashCache.cleanerThread) {
         while(true) {
            try {
               HashCache.cleanerThread.join();
               break;
            } catch (InterruptedException e) {
               ;
            }
         }
      }

   }

   /**
    * Same walk as initLoaders, with a different argument to setVolumeLevel.
    */
   public static void pauseLoaders() {
      if(loaders != null) {
         Screen[] current = loaders;

         for(int i = 0; i < current.length; ++i) {
            Screen loader = current[i];
            loader.setVolumeLevel(-794801015);
         }
      }

   }

   /**
    * Same steps as stopLoadThread.
    */
   public static void joinLoadThread() {
      if(null != Strings.loadingScreen) {
         Strings.loadingScreen.requestStop((byte)82);
      }

      if(null != HashCache.cleanerThread) {
         while(true) {
            try {
               HashCache.cleanerThread.join();
               break;
            } catch (InterruptedException e) {
               ;
            }
         }
      }

   }

   /**
    * Same steps as stopLoadThread.
    */
   public static void waitLoadThread() {
      if(null != Strings.loadingScreen) {
         Strings.loadingScreen.requestStop((byte)82);
      }

      if(null != HashCache.cleanerThread) {
         while(true) {
            try {
               HashCache.cleanerThread.join();
               break;
            } catch (InterruptedException e) {
               ;
            }
         }
      }

   }

   /**
    * Draws one frame of the 3D view into the given rectangle of MapTile.graphicsContext. When
    * there is no scene or the view is hidden, it fills the rectangle and returns. Otherwise it
    * sets the camera for the camera type, adds shake, clamps the camera to the scene, and renders
    * the environment model or clears. It then draws the scene, overlays and any loading message,
    * and restores the unshaken camera. The last argument is not read.
    */
   static final void renderFrame(int x, int y, int width, int height, boolean skipEntityUpdate, int ignored) {
      try {
         if(client.world.getScene(-1774263473) == null) {
            MapTile.graphicsContext.fillRect(x, y, width, height, -16777216, 1214618939);
            return;
         }

         Placement playerState = Globals.localPlayer.getState();
         Bounds position = playerState.bounds;
         boolean hidden = false;
         // Outside varSource 4 the view waits for sceneLoaded. With 4 the player must be inside
         // the world at 512 units per tile, so a width of 104 allows x below 53248; camera type 5
         // also needs a ready script.
         if(client.varSource * 826262731 != 4) {
            if(!client.sceneLoaded) {
               hidden = true;
            }
         } else {
            if((int)position.x < 0 || (int)position.x >= client.world.getWidth(2066858896) * 512 || (int)position.y < 0 || (int)position.y >= client.world.getLength(-1858021678) * 512) {
               hidden = true;
            }

            if(CameraSettings.cameraType * -1264898611 == 5 && !CameraScript.active.isReady((byte)-39)) {
               hidden = true;
            }
         }

         if(hidden) {
            MapTile.graphicsContext.fillRect(x, y, width, height, -16777216, 714960971);
            return;
         }

         client.loopCycle -= 401337729;
         // The player's position is brought to its base tile by subtracting (size - 1) * 256 and
         // shifting right by 9; size 2 at x 1280 gives (1280 - 256) >> 9 = 2. When that tile
         // matches the stored camera tile, the tile is reset and an event is triggered.
         if(null != Globals.localPlayer && ((int)position.x - (Globals.localPlayer.getSize((byte)1) - 1) * 256) >> 9 == 1098810923 * SceneRenderer.cameraX && ((int)position.y - (Globals.localPlayer.getSize((byte)1) - 1) * 256) >> 9 == SceneRenderer.cameraY * -10409089) {
            SceneRenderer.cameraX = -540018819;
            SceneRenderer.cameraY = 1453681537;
            LruIntCache.triggerEvent(1956257348);
         }

         DefinitionRegistry.processPending((byte)-46);
         SceneHost.addActors(); // the players and npcs on the map for this frame's drawing
         // skipEntityUpdate leaves entity updates out of this frame, but actors are still added.
         if(!skipEntityUpdate) {
            GzipInflater.updateEntities(2116991088);
         }

         SceneNode2.flushPending(307178089);

         for(int hookIndex = 0; hookIndex < client.sceneHooks.length; ++hookIndex) {
            // A hook applies only when it is present, not disabled, and accepts the current
            // graphics context.
            if(client.sceneHooks[hookIndex] != null && !client.sceneHooks[hookIndex].isDisabled(1174480299) && client.sceneHooks[hookIndex].accepts(MapTile.graphicsContext, (byte)54)) {
               client.sceneHooks[hookIndex].apply(client.world.getScene(196140412), 6752591);
            }
         }

         ViewportSetup.prepare(x, y, width, height, true, -1111284171);
         int viewX = client.viewportX * -514017137;
         int viewY = -1144430277 * client.viewportY;
         int viewWidth = 481549637 * client.viewportWidth;
         int viewHeight = client.viewportHeight * 1159813013;
         ViewportOrigin.set(viewX, viewY, (byte)-41);
         int pitch;
         // Type 3 takes ground height at the player and type 4 at cameraTargetX/Y. Both keep pitch
         // at least minPitch >> 8, and with axis-4 shake at least 128 plus its amplitude. Distance
         // is (600 + (pitch >> 3) * 3) << 2, so pitch 256 gives (600 + 96) * 4 = 2784.
         if(3 == -1264898611 * CameraSettings.cameraType) {
            pitch = (int)client.cameraPitch;
            if(42430027 * client.minPitch >> 8 > pitch) {
               pitch = client.minPitch * 42430027 >> 8;
            }

            if(client.shakeEnabled[4] && 128 + client.shakeAmplitude[4] > pitch) {
               pitch = 128 + client.shakeAmplitude[4];
            }

            // Type 3 adds yawOffset, and & 0x3fff wraps the yaw into 0 to 16383, so 16400 becomes
            // 16.
            int yaw = client.cameraYaw + 1578816399 * client.yawOffset & 0x3fff;
            CameraControl.updateCamera(982734573 * CameraFocus.focusX, ComponentFactory.getTileHeight((int)position.x, (int)position.y, ModeKind.nextId * -1675388377, (byte)-1) - client.cameraHeightOffset * 1435438329, 407922475 * CameraTarget.focusY, pitch, yaw, 600 + (pitch >> 3) * 3 << 2, viewHeight, -1054321619);
         } else if(4 == CameraSettings.cameraType * -1264898611) {
            pitch = (int)client.cameraPitch;
            if(42430027 * client.minPitch >> 8 > pitch) {
               pitch = client.minPitch * 42430027 >> 8;
            }

            if(client.shakeEnabled[4] && 128 + client.shakeAmplitude[4] > pitch) {
               pitch = 128 + client.shakeAmplitude[4];
            }

            int yaw = client.cameraYaw & 0x3fff;
            CameraControl.updateCamera(982734573 * CameraFocus.focusX, ComponentFactory.getTileHeight(client.cameraTargetX * -325186675, client.cameraTargetY * -544323587, ModeKind.nextId * -1675388377, (byte)-89) - client.cameraHeightOffset * 1435438329, 407922475 * CameraTarget.focusY, pitch, yaw, 3 * (pitch >> 3) + 600 << 2, viewHeight, 1320235491);
         } else if(CameraSettings.cameraType * -1264898611 == 6) {
            ScriptedCamera.update(viewHeight, 844393015);
         }

         // Camera values are saved before shake and restored at the end of the frame, so shake
         // never builds up across frames.
         int savedX = -1806483267 * MenuOps.cameraX;
         int savedY = ConstantsHolder.cameraY * -397364137;
         int savedZ = Position.cameraZ * -651686583;
         int savedPitch = CameraAngles.pitch * 375889507;
         int savedYaw = -170634171 * CameraState.yaw;

         // Apply camera shake on each of the five axes
         for(int axis = 0; axis < 5; ++axis) {
            if(client.shakeEnabled[axis]) {
               // The random part lies between -jitter and jitter + 1; a sine wave with the axis's
               // amplitude, at phase shakeCycle * shakeSpeed / 100, is added to it.
               int offset = (int)(Math.random() * (double)(2 * client.shakeJitter[axis] + 1) - (double)client.shakeJitter[axis] + Math.sin((double)client.shakeCycle[axis] * ((double)client.shakeSpeed[axis] / 100.0)) * (double)client.shakeAmplitude[axis]);
               if(0 == axis) {
                  // Position axes 0 to 2 move by the offset times 4.
                  MenuOps.cameraX += (offset << 2) * -2052408683;
               }

               if(1 == axis) {
                  ConstantsHolder.cameraY += -1308264601 * (offset << 2);
               }

               if(axis == 2) {
                  Position.cameraZ += (offset << 2) * 1339454713;
               }

               if(3 == axis) {
                  // Yaw shake wraps into 0 to 16383.
                  CameraState.yaw = 101686925 * (-170634171 * CameraState.yaw + offset & 0x3fff);
               }

               if(axis == 4) {
                  CameraAngles.pitch += -95169717 * offset;
                  // A pitch reading below 1024 or above 3072 is replaced by a fixed stored value.
                  if(375889507 * CameraAngles.pitch < 1024) {
                     CameraAngles.pitch = 1330457600;
                  } else if(CameraAngles.pitch * 375889507 > 3072) {
                     CameraAngles.pitch = -303594496;
                  }
               }
            }
         }

         // Clamps x and z to the scene, 0 to width * 512 - 1; a width of 104 allows up to 53247.
         // Height y is not clamped.
         if(-1806483267 * MenuOps.cameraX < 0) {
            MenuOps.cameraX = 0;
         }

         if(-1806483267 * MenuOps.cameraX > (client.world.getScene(-1776093991).width * 1692769175 << 9) - 1) {
            MenuOps.cameraX = ((client.world.getScene(236273185).width * 1692769175 << 9) - 1) * -2052408683;
         }

         if(-651686583 * Position.cameraZ < 0) {
            Position.cameraZ = 0;
         }

         if(-651686583 * Position.cameraZ > (client.world.getScene(-1661778474).length * -198710709 << 9) - 1) {
            Position.cameraZ = ((client.world.getScene(-51350189).length * -198710709 << 9) - 1) * 1339454713;
         }

         FrameSetup.begin(2120739808);
         MapTile.graphicsContext.setViewport(viewX, viewY, viewWidth, viewHeight);
         MapTile.graphicsContext.setBuffered(true);
         MapTile.graphicsContext.setClip(viewX, viewY, viewX + viewWidth, viewHeight + viewY);
         // Brightness comes from the environment's primary tile, and that tile's model, if any, is
         // drawn before the scene.
         AnimationFrame frame = client.world.getEnvironment(-1915649570).getPrimaryTile((short)25047);
         int brightness = frame.getBrightness((byte)8);
         MiscUtils cameraPosition = new MiscUtils();
         InterfaceUpdater base = client.world.getBase(1483129142);
         // The camera matrix is set one of three ways: by SceneSetup.loader when ModelPart is
         // enabled, by the camera script for type 5, or from the stored values. That last path
         // negates each value and turns by yaw about Y, pitch about X and roll about Z, with each
         // angle masked to 0..16383.
         if(ModelPart.isEnabled((short)23071)) {
            SceneSetup.loader.applyCamera(cameraPosition, client.cameraMatrix, client.projection, base.tileX * 1782707565 << 9, base.tileY * 195346945 << 9, 996745857);
         } else if(5 == -1264898611 * CameraSettings.cameraType) {
            CameraScript.active.applyCamera(cameraPosition, client.cameraMatrix, client.projection, base.tileX * 1782707565 << 9, base.tileY * 195346945 << 9, -1159611042);
         } else {
            client.cameraMatrix.setPosition(-(-1806483267 * MenuOps.cameraX), -(-397364137 * ConstantsHolder.cameraY), -(-651686583 * Position.cameraZ));
            client.cameraMatrix.rotate(0.0F, -1.0F, 0.0F, ScaleConverter.toRadians(-(-170634171 * CameraState.yaw) & 0x3fff));
            client.cameraMatrix.rotate(-1.0F, 0.0F, 0.0F, ScaleConverter.toRadians(-(CameraAngles.pitch * 375889507) & 0x3fff));
            client.cameraMatrix.rotate(0.0F, 0.0F, -1.0F, ScaleConverter.toRadians(-(1388244025 * CameraTilt.roll) & 0x3fff));
            MovementUtils.drawTextArea(client.projection, true, viewWidth / 2, viewHeight / 2, 2 * (804720967 * client.zoom), 2 * (804720967 * client.zoom), viewWidth, viewHeight, 83051143);
         }

         MapTile.graphicsContext.setCamera(client.cameraMatrix);
         MapTile.graphicsContext.setProjection(client.projection);
         if(frame.getModel(857501633) != null) {
            MapTile.graphicsContext.setBrightness(1.0F);
            MapTile.graphicsContext.setLight(16777215, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
            if(CameraSettings.cameraType * -1264898611 == 5) {
               int scriptPitch = (int)(CameraScript.active.getPitch(-1161339683) * 2607.5945876176133);
               int scriptYaw = (int)(CameraScript.active.getYaw((byte)91) * 2607.5945876176133);
               frame.getModel(857501633).renderNode(MapTile.graphicsContext, TerrainData2.lastZoneId * -9540701 << 3, viewX, viewY, viewWidth, viewHeight, scriptPitch, scriptYaw, 0, brightness, true, false, 1745198855);
            } else {
               frame.getModel(857501633).renderNode(MapTile.graphicsContext, TerrainData2.lastZoneId * -9540701 << 3, viewX, viewY, viewWidth, viewHeight, 375889507 * CameraAngles.pitch, CameraState.yaw * -170634171, CameraTilt.roll * 1388244025, brightness, true, false, 2016266171);
            }

            MapTile.graphicsContext.endLighting();
         } else {
            MapTile.graphicsContext.clear(3, brightness);
         }

         MapTile.graphicsContext.setBuffered(false);
         EventKind.updateProjection(client.cameraMatrix, client.projection, viewWidth, viewHeight, -2063083687);
         client.world.getEnvironment(-1916763350).updateScene(client.world, -1245863999);
         // At detail level 2 the draw flag is the low byte of the scaled loop cycle; otherwise it
         // is 1.
         byte drawFlag = (byte)(PlayerData.interfaceManager.detailSetting.getLevel((byte)0) == 2?client.loopCycle * 1727376767:1);
         // The scene is drawn from cameraPosition when a loader or script set the matrix, and from
         // the stored camera fields otherwise. Plane, fog and player tile are the same in both
         // cases.
         if(ModelPart.isEnabled((short)5213) || 5 == -1264898611 * CameraSettings.cameraType) {
            client.world.getScene(13658637).draw(client.drawList, cameraPosition.yCoord * 376054225, cameraPosition.xCoord * -1676504385, cameraPosition.zCoord * -1091685637, client.world.getPlane((byte)-33), client.drawDistance, client.fogStart, client.fogEnd, client.fogColor, client.ambient, 1 + Globals.localPlayer.plane, drawFlag, (int)position.x >> 9, (int)position.y >> 9, PlayerData.interfaceManager.sceneFlagSetting.getValue(-36853564) == 0, true, 0, true);
         } else {
            client.world.getScene(-261421680).draw(client.drawList, -1806483267 * MenuOps.cameraX, -397364137 * ConstantsHolder.cameraY, Position.cameraZ * -651686583, client.world.getPlane((byte)59), client.drawDistance, client.fogStart, client.fogEnd, client.fogColor, client.ambient, 1 + Globals.localPlayer.plane, drawFlag, (int)position.x >> 9, (int)position.y >> 9, PlayerData.interfaceManager.sceneFlagSetting.getValue(1654261009) == 0, true, 0, true);
         }

         client.ticksSinceReceive -= 2000214003;
         // Overlays are drawn only when the context is not detached and the game state reads 6.
         if(!MapTile.graphicsContext.isDetached() && 6 == client.gameState * 1539617199) {
            OverlayRenderer.draw(x, y, width, height, -758503171);
         }

         client.world.getScene(-1796805156).endDraw(-1256851616);
         // Puts back the pre-shake camera values saved before the shake loop.
         MenuOps.cameraX = -2052408683 * savedX;
         ConstantsHolder.cameraY = savedY * -1308264601;
         Position.cameraZ = 1339454713 * savedZ;
         CameraAngles.pitch = savedPitch * -95169717;
         CameraState.yaw = 101686925 * savedYaw;
         // The loading message is dropped once the update timer has nothing pending; while it
         // shows, it covers the viewport.
         if(client.showLoadingMessage && UpdateTask.timer.pending((short)9312) == 0) {
            client.showLoadingMessage = false;
         }

         if(client.showLoadingMessage) {
            MapTile.graphicsContext.fillRect(viewX, viewY, viewWidth, viewHeight, -16777216, 1541647703);
            GameStateHandler.drawLabel(FontType.loadingMessage.translate(Constants2.collator, -25515507), false, MapTile.graphicsContext, ScriptOps.handler, Config.labelFont, -495844743);
         }

         // Resets the projection for 2D drawing, now centred in the viewport rather than at its
         // origin, at twice the zoom.
         int zoomSize = client.zoom * 804720967 << 1;
         MovementUtils.drawTextArea(client.projection, false, viewWidth / 2 + viewX, viewHeight / 2 + viewY, zoomSize, zoomSize, viewWidth, viewHeight, 260671752);
         MapTile.graphicsContext.setProjection(client.projection);
         Globals.applyProjection(client.projection, 2092908564);
      } catch (RuntimeException e) {
         // Runtime failures are rethrown wrapped with this method's label.
         throw ErrorWrapper.wrapException(e, "ip.im(" + ')');
      }
   }

   /**
    * Builds a random transform: a random turn about Y, a move along x of 0 up to but not including
    * 128, and a second random turn. Example: a random value of 0.5 gives (0.5 + 0.25) * 256 - 128
    * = 64. The argument is not read.
    */
   public static Matrix createRandomTransform(int ignored) {
      try {
         Matrix transform = new Matrix();
         transform.setRotation(0.0F, 1.0F, 0.0F, (float)(Math.random() * 3.141592653589793D * 2.0D));
         transform.translate((float)(0.5D + 0.5D * Math.random()) * 256.0F - 128.0F, 0.0F, 0.0F);
         transform.rotate(0.0F, 1.0F, 0.0F, (float)(Math.random() * 3.141592653589793D * 2.0D));
         return transform;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "ip.s(" + ')');
      }
   }
}
