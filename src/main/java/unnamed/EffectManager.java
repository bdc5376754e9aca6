/*
 * Drives the client's sounds and music. createEffect turns a cached or newly loaded model into a
 * controller, taken from a reusable slot in allEffects, and spawnEffect starts it; entities lists
 * the controllers this manager owns. One music track is selected at a time through activeKey and
 * current. Selecting another fades the old tracks out and can take over a track preloaded into
 * pending. An overlay from startSecondary suspends the track until updateEffects sees the overlay
 * finish. Levels form a tree of nodes whose values multiply up to ROOT. An initialize method must
 * run first, then updateEffects is called regularly to move the listener, evict models and end
 * finished effects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EffectManager {
   static final int FLAG_LOCAL = 8192;
   static final int FLAG_REMOTE = 8192;
   static final int FLAG_TRANSIENT = 4096;
   static final int FLAG_OVERLAY = 4096;
   static final int FLAG_STATIC = 16384;
   static final int FLAG_DYNAMIC = 16384;
   static final int FLAG_NONE = 0;
   /**
    * Every controller slot made by findOrCreateSlot and its variants. A slot whose state is FREE
    * is pointed at a new model instead of making another controller, and updateEffects updates
    * every slot here on each call, whoever owns it.
    */
   List allEffects;
   /**
    * Controllers handed out and registered through addEffect. The track searches, fades and group
    * stops walk this list, and release and updateEffects take finished controllers out of it while
    * their slots stay in allEffects.
    */
   List entities;
   /**
    * Primary-archive models by key. getOrLoadModel fills it after a load, lookupModel reads it
    * after the primary HashCache, and updateEffects removes the keys of queued models.
    */
   HashMap objectCache;
   /**
    * Secondary-archive models by key, used the same way as objectCache but chosen when secondary
    * is true. Tracks and overlays are created with secondary true, so their models land here.
    */
   HashMap spriteCache;
   /**
    * Models waiting to be evicted. On its next call updateEffects removes each one from
    * spriteCache or objectCache by its id and its isSecondary flag, then clears the list.
    */
   List pendingModels;
   /**
    * Group id to ObjectList of controllers. addToGroup makes a list on first use; the release,
    * prepare and fade helpers act on every member of one list, and a group that was never made is
    * skipped silently.
    */
   HashMap groups;
   /**
    * A track prepared ahead of time by setPendingEffect. selectEffect takes it over, instead of
    * creating a new controller, only when its model id equals the key asked for and its state is
    * READY.
    */
   ActionController pending;
   /**
    * Set once updateEffects has sent TRACK_STARTED for a READY pending track, so the packet goes
    * out once per pending track. Every path that replaces or takes pending clears it again.
    */
   boolean pendingFlag;
   /**
    * The four attenuation callbacks that createEffect gives positional effects, chosen by mode:
    * TYPE_DEFAULT uses ceilingFactory, TYPE_SHORT floorFactory, TYPE_HIGH wallFactory and TYPE_KEY
    * decorFactory.
    */
   Callback ceilingFactory;
   Callback floorFactory;
   Callback wallFactory;
   Callback decorFactory;
   /**
    * Checked with take before objectCache on every lookup. initialize creates it with cacheSize
    * and 100 and attaches an ItemRemover listener; getOrLoadModel does not put loaded models into
    * it.
    */
   HashCache primaryCache;
   /**
    * Checked before spriteCache on secondary lookups; initialize creates it with 10.
    */
   HashCache secondaryCache;
   /**
    * The listener's position. updateEffects copies the local player's x and z into it with y set
    * to 0. It stays null until a local player with a transform is seen, and createEffect measures
    * a positional effect's range from it.
    */
   Bounds offset;
   // The int fields below are stored in encoded form; reads multiply by the matching inverse constant.
   int activeKey;
   /**
    * Controller of the selected track, or null. fadeTrack changes its level and startSecondary
    * suspends it.
    */
   ActionController current;
   /**
    * True while an overlay started by startSecondary is playing. It blocks a second overlay, and
    * while it is set selectEffect only prepares a new track; updateEffects clears it when the
    * overlay finishes.
    */
   boolean active;
   /**
    * Key of the playing overlay, written as key * 1409374047 and read with 2004534431. The stored
    * -1409374047 reads back as -1, so no finished track matches it after the overlay ends.
    */
   int pendingId;
   /**
    * Passed to ModelLoader.load on every model load.
    */
   HashCache modelLoaderCache;
   /**
    * Set by the initialize methods as their last step. Most entry points return null or do nothing
    * while it is false, so calls made before initialization are dropped, not queued.
    */
   boolean ready;
   /**
    * The most slots findOrCreateSlot will create, written as n * -1509776983 and read with
    * -784100711.
    */
   int capacity;
   /**
    * Track key compared by the select methods: a track whose key equals it goes into the THEME
    * group instead of TYPE_FIVE. It is written with 280149351 and read with 1982467671.
    */
   int counter;

   /**
    * Selects track key at level subKey without a position, through selectEffect with immediate
    * false.
    */
   public void reselect(int key, int subKey) {
      this.selectEffect(key, subKey, false, 0, 0, 0, 0, 0, 1855561095);
   }

   /**
    * Returns the live list, not a copy, so anything added to it is evicted from the model maps on
    * the next updateEffects.
    */
   List getPendingModels(int unused) {
      try {
         return this.pendingModels;
      } catch (RuntimeException e) {
         // Wraps any runtime failure with a tag naming the method, then rethrows it. The other try
         // blocks in this class follow the same pattern.
         throw ErrorWrapper.wrap(e, "fd.s(" + ')');
      }
   }

   /**
    * Returns the live primary HashCache.
    */
   HashCache getPrimaryCache(byte unused) {
      try {
         return this.primaryCache;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.h(" + ')');
      }
   }

   /**
    * Returns the live secondary HashCache.
    */
   HashCache getSecondaryCache(int unused) {
      try {
         return this.secondaryCache;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.k(" + ')');
      }
   }

   public void setCounterChecked(int counter, int validate) {
      try {
         // Stores the key in its written form; getCounter multiplies by 1982467671 to read it
         // back.
         this.counter = counter * 280149351;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.aw(" + ')');
      }
   }

   /**
    * setCounterChecked under the name the one-value script op uses: the track key that plays in
    * the theme channel group (selectEffect compares keys with counter).
    */
   public void applySetting(int counter, int dummy) {
      // The dummy goes through as the second argument, and setCounterChecked does not read it.
      this.setCounterChecked(counter, dummy);
   }

   /**
    * Same store as setCounterChecked, without the wrapper.
    */
   public void setCounter(int counter) {
      this.counter = counter * 280149351;
   }

   /**
    * Selects music track key. It returns if not ready or if key is already selected, and adopts a
    * PLAYING track of that key. Otherwise it fades out all tracks, reuses a READY pending track or
    * creates one, starts or prepares it, and reports it to the server. With immediate, the track
    * is positional: param2 and param3 are x and z, param4 and param5 the inner and outer radius,
    * param1 the group.
    */
   public void selectEffect(int key, int subKey, boolean immediate, int param1, int param2, int param3, int param4, int param5, int unused) {
      try {
         if (!this.ready) {
            return;
         }

         // Already selected, so repeated calls with the same key neither restart nor re-report the
         // track.
         if (key == this.activeKey * -180357581) {
            return;
         }

         // A track of this key that is still PLAYING becomes current again, instead of a second
         // copy starting. Nothing is faded and no packet is sent on this path.
         ActionController existing = this.findActiveEntity(1705028126);
         if (existing != null && existing.getModel(685598839).getId(415051801) == key) {
            this.current = existing;
            this.activeKey = existing.getModel(685598839).getId(-310646538) * 853275899;
            return;
         }

         boolean hasExisting = false;
         // Only when some track was selected: every TRACK controller gets fadeOut(2000), and
         // hasExisting makes the new track start at level 0 and fade up to subKey, giving a
         // cross-fade instead of a jump.
         if (this.activeKey * -180357581 >= 0) {
            Iterator it = this.entities.iterator();

            while (it.hasNext()) {
               ActionController entity = (ActionController)it.next();
               if (entity.getKind((byte)8) == SpriteRenderer.TRACK) {
                  entity.fadeOut(2000, -1427741221);
                  hasExisting = true;
               }
            }
         }

         this.current = null;
         // Cleared before creating, so if creation fails no track is selected and activeKey reads
         // -1.
         this.activeKey = -853275899;
         ActionController newController = null;
         // The preloaded track is reused only for the same key and once fully READY. A pending
         // track for another key, or one still loading, stays in pending.
         if (this.pending != null && this.pending.getModel(685598839) != null && this.pending.getModel(685598839).getId(340385502) == key && this.pending.getState(-1019690303) == GameWindow.READY) {
            newController = this.pending;
            this.pending = null;
            this.pendingFlag = false;
         }

         if (null == newController) {
            if (immediate) {
               float adjustedParam1 = (float)param4;
               float adjustedParam2 = (float)param5;
               Bounds bounds = new Bounds((float)param2, 0.0F, (float)param3);
               // Positional track with TYPE_HIGH, so wallFactory attenuates it. It starts at 0
               // when cross-fading, and is placed in THEME when key equals counter, otherwise
               // TYPE_FIVE.
               newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, key == this.counter * 1982467671 ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(1353323441), EventFlags.TYPE_HIGH, adjustedParam1, adjustedParam2, bounds, param1, 255, true, 1989009819);
            } else {
               // Non-positional track with TYPE_DOUBLE, which also skips createEffect's range
               // check.
               newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, this.counter * 1982467671 == key ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(721463693), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 400285655);
            }
         }

         if (newController != null) {
            // With no overlay playing the track starts now. During an overlay it is only prepared,
            // if its state is still before READY, and updateEffects plays it when the overlay
            // ends.
            if (false == this.active) {
               if (hasExisting) {
                  // The target level is subKey / 255: 255 gives 1.0 and 128 about 0.502, reached
                  // over 2000 from the 0 it started at.
                  newController.fadeVolume(subKey / 255.0F, 2000, -1937563207);
               }

               newController.play((byte)2);
            } else if (newController.getState(-1181212622).order * 888503789 < GameWindow.READY.order * 888503789) {
               newController.prepare((byte)90);
            }

            // addEffect sets this as owner, which updateEffects needs before it will end the
            // track.
            this.addEffect(newController, -998734568);
            this.current = newController;
            this.activeKey = key * 853275899;
            // The start is reported only with a cipher and an in-game state; otherwise the track
            // still plays, unreported.
            if (null != client.serverConnection.cipher && WidgetContext.isInGame(1539617199 * client.gameState, (byte)-50)) {
               OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STARTED, client.serverConnection.cipher, (byte)85);
               packet.buffer.put(this.activeKey * -180357581, 1730997253);
               client.serverConnection.send(packet, -1903733573);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.al(" + ')');
      }
   }

   /**
    * Looks up a model without loading it: first the HashCache for that side, then the matching
    * map. Returns null when not ready or when neither has the key.
    */
   Path lookupCached(int key, boolean preferSecondary) {
      if (!this.ready) {
         return null;
      } else {
         Path result = (Path)(preferSecondary ? this.secondaryCache.take(key) : this.primaryCache.take(key));
         if (null == result) {
            if (preferSecondary) {
               result = (Path)this.spriteCache.get(key);
            } else {
               result = (Path)this.objectCache.get(key);
            }
         }

         return result;
      }
   }

   /**
    * Only calls SessionManager.closeActiveStream; this manager's lists and selection are left as
    * they are.
    */
   public void stopAllSounds(int unused) {
      try {
         SessionManager.closeActiveStream(-464503775);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.n(" + ')');
      }
   }

   /**
    * Plays each member of the group that has not started yet; started members and a missing group
    * are left alone.
    */
   public void releaseGroupPending(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (null != group) {
         Iterator it = group.getItems(-1856824666).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            if (!ctrl.isStarted(1450347813)) {
               ctrl.play((byte)2);
            }
         }

      }
   }

   /**
    * Same steps as releaseGroupPending.
    */
   public void releaseGroupActive(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (null != group) {
         Iterator it = group.getItems(-1271561977).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            if (!ctrl.isStarted(928129082)) {
               ctrl.play((byte)2);
            }
         }

      }
   }

   /**
    * Adds controller to group groupId, making the group on first use. A null controller is
    * ignored, and one already in the group is neither rescheduled nor listed twice. flags goes to
    * schedule with true; the release methods later play any member that has not started.
    */
   public void addToGroup(ActionController controller, int groupId, int flags, int unused) {
      try {
         if (null != controller) {
            ObjectList list = (ObjectList)this.groups.get(groupId);
            if (list == null) {
               list = new ObjectList(this);
               this.groups.put(groupId, list);
            }

            if (!list.contains(controller, (byte)52)) {
               controller.schedule(flags, true, (byte)0);
               list.add(controller, 749135667);
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.m(" + ')');
      }
   }

   /**
    * Preloads track key as pending without playing it; skipped when key is already selected. A
    * previous pending track gets fadeOut(0) and is added to entities with this as owner. The new
    * one is prepared, and pendingFlag is cleared so updateEffects reports it once it is READY.
    * When creation fails, pending stays null.
    */
   public void setPendingEffect(int key, int subKey) {
      if (key != -180357581 * this.activeKey) {
         if (null != this.pending) {
            this.pending.fadeOut(0, -1826432702);
            this.addEffect(this.pending, -378985183);
            this.pending = null;
         }

         // Non-positional TYPE_DOUBLE track in TYPE_FIVE at level subKey, played once, loaded from
         // the secondary archive.
         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(901841171), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 1129183504);
         if (newController != null) {
            newController.prepare((byte)18);
            this.pending = newController;
         }

         this.pendingFlag = false;
      }
   }

   /**
    * Builds the level tree. The five channel groups hang under ROOT with listeners, at 0.2 for
    * SOUND, 0.8 for AMBIENT and 1.0 for the others. TYPE_FIVE sits under MUSIC, TYPE_NINE under
    * SPEECH, TYPE_SIX under AMBIENT with TYPE_FOUR and TYPE_ONE under it, and the rest under
    * SOUND. A TYPE_ZERO effect's scale is therefore 1.0 × 0.2 × ROOT's value.
    */
   void registerEffectTypes(int unused) {
      try {
         ColorChannels colorChannels = new ColorChannels(this);
         ColorProvider colorProvider = new ColorProvider(this);
         ThemeListener alphaProvider = new ThemeListener(this);
         ColorComponents colorComponents = new ColorComponents(this);
         SpeechListener pollenHandler = new SpeechListener(this);
         TweenDriver.register(ChannelGroup.SOUND.getId(213285205), ChannelGroup.ROOT.getId(213285205), 0.2F, colorChannels, (byte)1);
         TweenDriver.register(ChannelGroup.MUSIC.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, colorProvider, (byte)-10);
         TweenDriver.register(ChannelGroup.THEME.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, alphaProvider, (byte)97);
         TweenDriver.register(ChannelGroup.AMBIENT.getId(213285205), ChannelGroup.ROOT.getId(213285205), 0.8F, colorComponents, (byte)-8);
         TweenDriver.register(ChannelGroup.SPEECH.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, pollenHandler, (byte)-110);
         TweenDriver.register(ComponentType.TYPE_FIVE.getId(194495097), ChannelGroup.MUSIC.getId(213285205), 1.0F, null, (byte)75);
         TweenDriver.register(ComponentType.TYPE_NINE.getId(-1096333937), ChannelGroup.SPEECH.getId(213285205), 1.0F, null, (byte)11);
         TweenDriver.register(ComponentType.TYPE_THREE.getId(-1232157056), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)-54);
         TweenDriver.register(ComponentType.TYPE_EIGHT.getId(-443257243), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)-16);
         TweenDriver.register(ComponentType.TYPE_ZERO.getId(1570681699), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)119);
         TweenDriver.register(ComponentType.TYPE_SEVEN.getId(531254607), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)26);
         TweenDriver.register(ComponentType.TYPE_TWO.getId(1803546997), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)-81);
         TweenDriver.register(ComponentType.TYPE_SIX.getId(1067606150), ChannelGroup.AMBIENT.getId(213285205), 1.0F, null, (byte)-69);
         TweenDriver.register(ComponentType.TYPE_FOUR.getId(1167824328), ComponentType.TYPE_SIX.getId(-532613066), 1.0F, null, (byte)-9);
         TweenDriver.register(ComponentType.TYPE_ONE.getId(-62749801), ComponentType.TYPE_SIX.getId(-1480320832), 1.0F, null, (byte)-29);
         // Relies on the TYPE_FIVE node registered just above; the result is used without a null
         // check.
         FloatTween musicVolumeTween = CircularListIterator.findLocation(ComponentType.TYPE_FIVE.getId(399563393), -954160085);
         // TYPE_FIVE's target level is then lowered to 0.75 from the 1.0 it was registered with.
         musicVolumeTween.setTargetValueTimed(0.75F, -35259106);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.l(" + ')');
      }
   }

   /**
    * Prepares each member of group key without playing it; a missing group is ignored.
    */
   public void playGroup(int key, int paramTween) {
      try {
         ObjectList list = (ObjectList)this.groups.get(key);
         if (list != null) {
            Iterator it = list.getItems(1656375308).iterator();

            while(it.hasNext()) {
               ActionController ctrl = (ActionController)it.next();
               ctrl.prepare((byte)-27);
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.t(" + ')');
      }
   }

   /** setLevelVolume under the name the two-value script op uses (the same dummy). */
   public void setTimer(int headKey, int value, int unused) {
      // headKey, value and unused go through unchanged.
      this.setLevelVolume(headKey, value, unused);
   }

   /** setLevelVolume under the name the other form of that script op uses. */
   public void invoke(int headKey, int value, int unused) {
      this.setLevelVolume(headKey, value, unused);
   }

   /**
    * Sets node headKey's target level to value * 1.5258789E-5, which is value / 65536: 65536 gives
    * 1.0 and 32768 gives 0.5. An unknown node is ignored, not created.
    */
   public void setLevelVolume(int headKey, int value, int unused) {
      try {
         FloatTween headTween = CircularListIterator.findLocation(headKey, 1460392584);
         if (null != headTween) {
            headTween.setTargetValueTimed((float)value * 1.5258789E-5F, -35259106);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.e(" + ')');
      }
   }

   /** setLevelVolume under the name the script op (FontSize.setBounds: node, level) calls. */
   public void resize(int headKey, int value, int unused) {
      this.setLevelVolume(headKey, value, unused);
   }

   /**
    * Same store as setCounter.
    */
   public void setCounterRaw(int counter) {
      this.counter = counter * 280149351;
   }

   /**
    * Fades out over 50 every entity whose category CategoryMatcher.matches against key. The
    * entities stay in the list here.
    */
   public void removeMatchingEntities(int key, int effect) {
      try {
         Iterator it = this.entities.iterator();

         while(it.hasNext()) {
            ActionController controller = (ActionController)it.next();
            if (CategoryMatcher.matches(controller.getCategory(853169288), key, -717010402)) {
               controller.fadeOut(50, -1644089350);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.z(" + ')');
      }
   }

   /**
    * Loads the primary model of each key through preload, which skips negative keys. A null array
    * or an uninitialized manager does nothing.
    */
   void queueAll(int[] keys, int unused) {
      try {
         if (!this.ready) {
            return;
         }

         if (keys == null) {
            return;
         }

         int[] keyArray = keys;

         // Keys load one after another on this thread, each through getOrLoadModel.
         for(int index = 0; index < keyArray.length; ++index) {
            int key = keyArray[index];
            this.preload(key, -1808444342);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.f(" + ')');
      }
   }

   /**
    * Same steps as setPendingEffect.
    */
   public void setPendingEffectAlt(int key, int subKey) {
      if (key != -180357581 * this.activeKey) {
         if (null != this.pending) {
            this.pending.fadeOut(0, 990224203);
            this.addEffect(this.pending, -201840783);
            this.pending = null;
         }

         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(-694728726), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 2053422558);
         if (newController != null) {
            newController.prepare((byte)-61);
            this.pending = newController;
         }

         this.pendingFlag = false;
      }
   }

   /**
    * Stops the music. Every TRACK in entities, up to and including the one of the selected key,
    * gets fadeOut(500), and TRACK_STOPPED is sent for that key. The loop then breaks, so tracks
    * after it in entities are not faded. The selection is cleared to -1 either way.
    */
   public void clearActiveEffect() {
      Iterator it = this.entities.iterator();

      while(it.hasNext()) {
         ActionController controller = (ActionController)it.next();
         if (controller.getKind((byte)8) == SpriteRenderer.TRACK) {
            controller.fadeOut(500, -25790771);
            if (controller.getModel(685598839).getId(-1514728983) == -180357581 * this.activeKey) {
               this.sendClearMessage(-180357581 * this.activeKey, 1945903062);
               break;
            }
         }
      }

      this.current = null;
      this.activeKey = -853275899;
   }

   /**
    * Returns the cached model, or loads it with ModelLoader.load from the secondary or primary
    * archive and stores it in spriteCache or objectCache, so the next call finds it there. Returns
    * null when not ready.
    */
   Path getOrLoadModel(int key, boolean secondary, int unused) {
      try {
         if (!this.ready) {
            return null;
         } else {
            Path cachedModel = this.lookupModel(key, secondary, 1489932472);
            if (cachedModel == null) {
               PacketWriter writer = new PacketWriter(this);
               cachedModel = ModelLoader.load(secondary ? SecondaryStore.archive : PrimaryStore.archive, key, writer, secondary, this.modelLoaderCache, 650058534);
               if (secondary) {
                  this.spriteCache.put(key, cachedModel);
               } else {
                  this.objectCache.put(key, cachedModel);
               }
            }

            return cachedModel;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.c(" + ')');
      }
   }

   /**
    * One-time setup; a later call returns at once because ready is already true. The caches and
    * level tree are built before ready is set, so no entry point can run against a half-built
    * manager.
    */
   public void initialize(int capacity, int cacheSize, int unused) {
      try {
         if (this.ready) {
            return;
         }

         // capacity is stored in its written form and read back with -784100711 by
         // findOrCreateSlot.
         this.capacity = capacity * -1509776983;
         this.primaryCache = new HashCache(cacheSize, 100);
         this.secondaryCache = new HashCache(10);
         this.primaryCache.setListener(new ItemRemover(this), (byte)1);
         TaskScheduler.submit(new LoaderTask(Strings.shared), (byte)-67);
         this.registerEffectTypes(-1257609133);
         // Starts with no track selected, so the first selectEffect does not cross-fade.
         this.activeKey = -853275899;
         this.ready = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.o(" + ')');
      }
   }

   /**
    * Stops the controller at once and drops it from its group and from the active effects, as
    * updateEffects does for an effect that has ended.
    */
   public void release(ActionController controller, int unused) {
      Iterator it = this.groups.values().iterator();

      while(it.hasNext()) {
         ObjectList group = (ObjectList)it.next();
         // Only the first group holding the controller is cleaned; the search stops there.
         if (group.getItems(-378438398).contains(controller)) {
            group.remove(controller, (byte)-128);
            break;
         }
      }

      controller.release(1732569487);
      this.entities.remove(controller);
   }

   /**
    * Sets this manager as owner, which updateEffects checks before ending a controller, and
    * appends it to entities. There is no duplicate check, so adding the same controller twice
    * lists it twice.
    */
   public void addEffect(ActionController controller, int unused) {
      try {
         controller.setOwner(this, (byte)-48);
         this.entities.add(controller);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.v(" + ')');
      }
   }

   /**
    * Effective level of node baseKey: the product of getOwnValue along the parent chain, or 1.0
    * for an unknown node. Values 0.75, 1.0 and 0.5 up the chain give 0.375.
    */
   float computeScale(int baseKey) {
      FloatTween tween = CircularListIterator.findLocation(baseKey, 275906102);

      float scale;
      for(scale = 1.0F; null != tween; tween = tween.getParentChain(1734049413)) {
         scale *= tween.getOwnValue(1993142323);
      }

      return scale;
   }

   /** The same as createEffect, under the name other callers use. */
   public ActionController create(SpriteRenderer kind, Object owner, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, boolean secondary, int unused) {
      return this.createEffect(kind, owner, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, secondary, unused);
   }

   /**
    * Builds a controller for model key without starting it. Returns null when not ready, owner is
    * null, a positional effect lies at or beyond outerRadius, or no slot is free. level and rate
    * become fractions of 255, so level 51 gives 0.2.
    */
   public ActionController createEffect(SpriteRenderer kind, Object owner, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, boolean secondary, int unused) {
      try {
         if (!this.ready) {
            return null;
         } else if (null == owner) {
            return null;
         } else {
            // Clamped to 0..255: 300 becomes 255 and -5 becomes 0.
            level = Math.max(0, Math.min(level, 255));
            rate = Math.max(0, rate);
            // positional effects outside their outer radius are not created
            if (mode == EventFlags.TYPE_DOUBLE || this.isWithinRange(this.offset, cull, outerRadius, 980218904)) {
               // A rate of 0 means the default 255; negative rates already became 0 above.
               if (rate <= 0) {
                  rate = 255;
               }

               float levelScale = (float)level / 255.0F;
               float rateScale = (float)rate / 255.0F;
               // The model is loaded or fetched before a slot is taken, even when no slot turns
               // out to be free.
               Path model = this.getOrLoadModel(key, secondary, 678558136);
               // Reuses a FREE slot or creates a new one while under capacity.
               ActionController controller = this.findOrCreateSlot(model, 781372303);
               if (null == controller) {
                  return null;
               } else {
                  controller.setOwner(owner, (byte)-29);
                  controller.setCategory(priority, -1501024930);
                  // Positional setup applies only to modes other than TYPE_DOUBLE. A mode with no
                  // attenuation callback turns positional back off, but its position and radii
                  // stay set.
                  if (EventFlags.TYPE_DOUBLE != mode) {
                     controller.setPositional(true, 1509188556);
                     controller.setPosition(cull, 816689620);
                     controller.setInnerRadius(innerRadius, 101275968);
                     controller.setOuterRadius(outerRadius, -43266706);
                     if (mode == EventFlags.TYPE_SHORT) {
                        controller.setAttenuation(this.floorFactory, 1032322119);
                     } else if (EventFlags.TYPE_KEY == mode) {
                        controller.setAttenuation(this.decorFactory, 36778743);
                     } else if (EventFlags.TYPE_DEFAULT == mode) {
                        controller.setAttenuation(this.ceilingFactory, 1445445157);
                     } else if (mode == EventFlags.TYPE_HIGH) {
                        controller.setAttenuation(this.wallFactory, -178471777);
                     } else {
                        controller.setPositional(false, 572940840);
                     }
                  }

                  controller.fadeVolume(levelScale, 0, -1630720119);
                  // volume is a loop count: 0 and 1 play once, 3 loops with 2 repeats, and a
                  // negative value sets looping with the value passed through unchanged.
                  controller.setLooping(volume > 1 || volume < 0, volume > 0 ? volume - 1 : volume, (byte)-96);
                  controller.setRate(rateScale, -211241586);
                  controller.setKind(kind, 2024003552);
                  return controller;
               }
            } else {
               return null;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.j(" + ')');
      }
   }

   /** updateEffects, under the name the script op that refreshes the sound system uses. */
   public void refresh(int unused) {
      this.updateEffects(unused);
   }

   /**
    * Per-update upkeep. It moves the listener and updates the cached models, then evicts queued
    * models and reports a READY pending track once. Finally it updates every slot and ends or
    * fades the finished controllers this manager owns. It returns at once until initialized.
    */
   public void updateEffects(int unused) {
      try {
         if (!this.ready) {
            return;
         }

         ComponentSpec.update((byte)-121);
         if (Globals.localPlayer != null && Globals.localPlayer.getTransform() != null) {
            // The position is created lazily and keeps its last value while there is no local
            // player or transform.
            if (null == this.offset) {
               this.offset = new Bounds();
            }

            this.offset.x = Globals.localPlayer.getTransform().position.x;
            // y is 0 here and in the positional bounds built in this class, so the range check
            // measures horizontal distance.
            this.offset.y = 0.0F;
            this.offset.z = Globals.localPlayer.getTransform().position.z;
         }

         Iterator modelIt;
         // Every model in both maps gets update on each call.
         for(modelIt = this.objectCache.values().iterator(); modelIt.hasNext(); ((Path)modelIt.next()).update((byte)-17)) {
         }

         for(modelIt = this.spriteCache.values().iterator(); modelIt.hasNext(); ((Path)modelIt.next()).update((byte)-63)) {
         }

         // Eviction runs after the model updates, so a queued model gets one last update before it
         // leaves its map.
         modelIt = this.pendingModels.iterator();

         while(modelIt.hasNext()) {
            Path model = (Path)modelIt.next();
            if (model.isSecondary(673357469)) {
               this.spriteCache.remove(model.getId(-1761746645));
            } else {
               this.objectCache.remove(model.getId(211076878));
            }
         }

         this.pendingModels.clear();
         // A pending track that reached READY is reported once; pendingFlag stops repeats on later
         // calls.
         if (this.pending != null && this.pending.getState(-374201355) == GameWindow.READY) {
            if (false == this.pendingFlag && client.serverConnection.cipher != null && WidgetContext.isInGame(1539617199 * client.gameState, (byte)-56)) {
               OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STARTED, client.serverConnection.cipher, (byte)84);
               packet.buffer.put(this.pending.getModel(685598839).getId(-977236163), 935170603);
               client.serverConnection.send(packet, -1903733573);
               this.pendingFlag = true;
            }
         }

         // Every slot is updated, but only those owned by this manager are ended or faded below.
         modelIt = this.allEffects.iterator();

         while(modelIt.hasNext()) {
            ActionController controller = (ActionController)modelIt.next();
            controller.update((byte)-43);
            controller.refresh((byte)24);
            GameWindow oldState = controller.getState(-866890);
            if (controller.getOwner(-1475496723) == this) {
               if (GameWindow.STOPPED != oldState && GameWindow.FINISHED != oldState) {
                  // A live TYPE_FIVE controller that is not already FADING gets fadeOut(150) when
                  // the TYPE_FIVE chain's scale is 0.0001 or less.
                  if (controller.getState(406967597) != GameWindow.FADING && controller.getCategory(1685933487) == ComponentType.TYPE_FIVE.getId(1440300653) && !(this.computeScaleChecked(ComponentType.TYPE_FIVE.getId(-391408901), (byte)0) > 1.0E-4F)) {
                     controller.fadeOut(150, -1775308540);
                  }
               } else if (controller.getKind((byte)8) != SpriteRenderer.TRACK && controller.getKind((byte)8) != SpriteRenderer.OVERLAY) {
                  Iterator it = this.groups.keySet().iterator();

                  while(it.hasNext()) {
                     int entKey = (Integer)it.next();
                     ObjectList group = (ObjectList)this.groups.get(entKey);
                     if (group.getItems(-378438398).contains(controller)) {
                        group.remove(controller, (byte)-128);
                        break;
                     }
                  }

                  controller.release(1732569487);
                  this.entities.remove(controller);
               } else {
                  // A finished pending track is dropped, and pending and pendingFlag are cleared.
                  if (controller == this.pending) {
                     this.pendingFlag = false;
                     this.pending = null;
                     controller.release(2029175218);
                     this.entities.remove(controller);
                     continue;
                  }

                  int ctrlKey = controller.getModel(685598839).getId(-454312667);
                  // isMoving is true when the TYPE_FIVE chain's scale is above zero, that is, when
                  // music is audible.
                  boolean isMoving = this.computeScaleChecked(ComponentType.TYPE_FIVE.getId(-988985840), (byte)0) > 0.0F;
                  // With music audible and no overlay, a finished track is released. If it was the
                  // selected one, TRACK_STOPPED is sent and the selection reads -1.
                  if (false == this.active && isMoving) {
                     if (ctrlKey == this.activeKey * -180357581) {
                        this.sendClearMessage(ctrlKey, 1945903062);
                        this.activeKey = -853275899;
                     }

                     controller.release(1694441039);
                     this.entities.remove(controller);
                     continue;
                  }

                  // The finished controller has the overlay's key. pendingId and active are
                  // cleared, it is released, and the interrupted track is started again.
                  if (2004534431 * this.pendingId == ctrlKey) {
                     this.pendingId = -1409374047;
                     this.active = false;
                     controller.release(1816507711);
                     this.entities.remove(controller);
                     Iterator ctrlIt = this.allEffects.iterator();

                     // resume the track that the overlay interrupted
                     while(ctrlIt.hasNext()) {
                        ActionController ctrl = (ActionController)ctrlIt.next();
                        // Matches a TRACK of the selected key that is STOPPED, or any TRACK in
                        // QUEUED, LOADING or READY state. A STOPPED one resumes and the others
                        // play; only the first match is started.
                        if (ctrl.getKind((byte)8) == SpriteRenderer.TRACK && (ctrl.getModel(685598839).getId(-374164626) == this.activeKey * -180357581 && ctrl.getState(-844220996) == GameWindow.STOPPED || ctrl.getState(-842568153) == GameWindow.QUEUED || ctrl.getState(-769669545) == GameWindow.LOADING || ctrl.getState(-1760158489) == GameWindow.READY)) {
                           if (ctrl.getState(-637222112) == GameWindow.STOPPED) {
                              ctrl.resume(-1403837653);
                           } else {
                              ctrl.play((byte)2);
                           }
                           break;
                        }
                     }
                     continue;
                  }

                  // Here an overlay is playing, since the case without one continued above, so
                  // with music audible only a finished track other than the selected one is
                  // released. When music is silent, finished tracks are left as they are.
                  if (isMoving) {
                     if (false == this.active || ctrlKey != this.activeKey * -180357581) {
                        controller.release(1242069841);
                        this.entities.remove(controller);
                     }

                     if (!this.active && -180357581 * this.activeKey == ctrlKey) {
                        this.activeKey = -853275899;
                        this.current = null;
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.u(" + ')');
      }
   }

   /**
    * Same steps as setPendingEffect.
    */
   public void setPendingEffectB(int key, int subKey) {
      if (key != -180357581 * this.activeKey) {
         if (null != this.pending) {
            this.pending.fadeOut(0, -672756902);
            this.addEffect(this.pending, 1839897062);
            this.pending = null;
         }

         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(-1307364788), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 2119054271);
         if (newController != null) {
            newController.prepare((byte)77);
            this.pending = newController;
         }

         this.pendingFlag = false;
      }
   }

   /**
    * Selected track key, or -1 when none is selected.
    */
   public int getActiveKey(int unused) {
      try {
         return this.activeKey * -180357581;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ap(" + ')');
      }
   }

   /**
    * The same as playLocal, under the name the server's volume-node packet (three unsigned
    * shorts: node, parent, level) uses.
    */
   public void crossfadeTrack(int headKey, int tailKey, int value, int unused) {
      this.playLocal(headKey, tailKey, value, (byte) unused);
   }

   /**
    * Registers node headKey under tailKey at level value / 65536, but only when headKey is not yet
    * registered and tailKey is ROOT or an existing node; 49152 gives 0.75. A node that already
    * exists keeps its level.
    */
   public void playLocal(int headKey, int tailKey, int value, byte unused) {
      try {
         int defaultTail = ChannelGroup.ROOT.getId(213285205);
         FloatTween headTween = CircularListIterator.findLocation(headKey, -186188146);
         if (null == headTween && (tailKey == defaultTail || CircularListIterator.findLocation(tailKey, -583202762) != null)) {
            // ROOT as the parent is passed to TweenDriver.register as -1.
            if (defaultTail == tailKey) {
               tailKey = -1;
            }

            TweenDriver.register(headKey, tailKey, (float)value * 1.5258789E-5F, null, (byte)-19);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.i(" + ')');
      }
   }

   /**
    * Reads counter back from its written form.
    */
   public int getCounter(int unused) {
      try {
         return this.counter * 1982467671;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.as(" + ')');
      }
   }

   /**
    * Sends TRACK_STOPPED with key when there is a cipher and the game state is in-game; otherwise
    * it does nothing.
    */
   void sendClearMessage(int key, int unused) {
      try {
         if (client.serverConnection.cipher != null && WidgetContext.isInGame(1539617199 * client.gameState, (byte)-8)) {
            OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STOPPED, client.serverConnection.cipher, (byte)95);
            packet.buffer.put(key, -786684449);
            client.serverConnection.send(packet, -1903733573);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.at(" + ')');
      }
   }

   /**
    * Selects track effect at level 255 through selectEffectChecked.
    */
   public void clearEffect(int effect, byte unused) {
      try {
         this.selectEffectChecked(effect, 255, -1891781894);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.av(" + ')');
      }
   }

   /**
    * Same call as clearEffect, without the wrapper.
    */
   public void clearEffectSimple(int effect) {
      this.selectEffectChecked(effect, 255, -1891781894);
   }

   /**
    * Same steps as removeMatchingEntities.
    */
   public void stopGroupMatching(int key) {
      Iterator it = this.entities.iterator();

      while(it.hasNext()) {
         ActionController controller = (ActionController)it.next();
         if (CategoryMatcher.matches(controller.getCategory(1504882856), key, -252262176)) {
            controller.fadeOut(50, 790946129);
         }
      }

   }

   /**
    * Selects track key at level subKey, non-positional.
    */
   public void selectEffectSimple(int key, int subKey) {
      this.selectEffect(key, subKey, false, 0, 0, 0, 0, 0, 1716152551);
   }

   /**
    * Same steps as clearActiveEffect, inside the wrapper; playTrack, stopTrack and reset reach the
    * music stop through here.
    */
   public void clearAllActive(int unused) {
      try {
         Iterator it = this.entities.iterator();

         while(it.hasNext()) {
            ActionController controller = (ActionController)it.next();
            if (controller.getKind((byte)8) == SpriteRenderer.TRACK) {
               controller.fadeOut(500, -1141675662);
               if (controller.getModel(685598839).getId(244690931) == this.activeKey * -180357581) {
                  this.sendClearMessage(-180357581 * this.activeKey, 1945903062);
                  break;
               }
            }
         }

         this.current = null;
         this.activeKey = -853275899;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ai(" + ')');
      }
   }

   /**
    * Plays overlay key at level volume over the music. It is ignored when not ready, while an
    * overlay plays, for level 0 or for key -1. The selected track is suspended before the overlay
    * is created; active and pendingId are set only when creation succeeds.
    */
   public void startSecondary(int key, int volume, int unused) {
      try {
         if (!this.ready) {
            return;
         }

         if (this.active) {
            return;
         }

         if (volume == 0 || -1 == key) {
            return;
         }

         if (!this.active && this.current != null) {
            this.current.suspend((byte)-22);
         }

         ActionController newController = this.createEffect(SpriteRenderer.OVERLAY, this, key, 0, volume, ComponentType.TYPE_FIVE.getId(-297772795), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 535152946);
         if (newController != null) {
            newController.play((byte)2);
            this.addEffect(newController, 580202931);
            this.active = true;
            // updateEffects compares each finished track's key with this to detect the overlay's
            // end.
            this.pendingId = 1409374047 * key;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.am(" + ')');
      }
   }

   /**
    * Plays entry index of soundSet for source; the arrays must exist, the index must be in range,
    * and source must be active on the local player's level. Radius 0 plays a LOCAL sound for the
    * local player only. Otherwise a POSITIONAL sound is placed on source's tile, skipped when the
    * matching volume setting is 0.
    */
   public void playHitEffect(SoundSet soundSet, int index, RenderBatch source, int unused) {
      try {
         if (soundSet != null && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
            if (Globals.localPlayer.level != source.level) {
               return;
            }

            if (!source.isActive(1798377474)) {
               return;
            }

            // packed entry: effect id above bit 8, loop count in bits 5-7, radius in bits 0-4
            int data = soundSet.sounds[index][0];
            // Example: data 1193125 gives effectId 4660, loop bits 5 and radius 5.
            int effectId = data >> 8;
            int layer = data >> 5 & 7;
            int i = data & 31;
            // With n entries a random index in 0..n-1 is drawn; 0 keeps the packed id, so each of
            // the n choices has chance 1/n.
            if (soundSet.sounds[index].length > 1) {
               int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
               if (override > 0) {
                  effectId = soundSet.sounds[index][override];
               }
            }

            // Rate defaults to 256. With ranges it is random in [min, max): min 200 and max 300
            // give 200 to 299.
            int alpha = 256;
            if (soundSet.minRates != null && soundSet.maxRates != null) {
               alpha = (int)(Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index])) + soundSet.minRates[index];
            }

            // The level comes from volumes, or 255 when there are none.
            int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
            if (0 == i) {
               if (source == Globals.localPlayer) {
                  this.spawnEffect(SpriteRenderer.LOCAL, effectId, layer, priority, ComponentType.TYPE_EIGHT.getId(1728532237), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, source.level, alpha, 0, -1020806919);
               }

            } else {
               // A zero setting skips the sound entirely instead of creating a silent one.
               if (Globals.localPlayer == source) {
                  if (PlayerData.interfaceManager.localSoundVolume.getValue(1305555816) == 0) {
                     return;
                  }
               } else if (PlayerData.interfaceManager.areaSoundVolume.getValue(513893285) == 0) {
                  return;
               }

               // remoteVolumePercent, read with 703955595 and -1 meaning none, scales the level of
               // sounds owned by anyone other than the local player and client.cameraZoom's index.
               // 255 at 40 percent gives 102, and the result is clamped to 0..255.
               if (-1 != 703955595 * soundSet.remoteVolumePercent) {
                  int ownerIndex = 0;
                  if (source instanceof PlayerEntity) {
                     ownerIndex = ((PlayerEntity)source).getIndex((short)-20175);
                  } else if (source instanceof AnimatedEntity) {
                     ownerIndex = ((AnimatedEntity)source).getOwnerIndex(84245561);
                  } else if (source instanceof OwnedEntity) {
                     ownerIndex = ((OwnedEntity)source).getOwnerIndex(691507923);
                  }

                  if (ownerIndex != 0 && ownerIndex != Globals.localPlayer.getIndex((short)-19107) && client.cameraZoom * 1821762015 != ownerIndex) {
                     priority = priority * (703955595 * soundSet.remoteVolumePercent) / 100;
                     if (priority < 0) {
                        priority = 0;
                     } else if (priority > 255) {
                        priority = 255;
                     }
                  }
               }

               Bounds position = source.getTransform().position;
               // Snaps to the tile: x 1500 gives (1244 >> 9) = 2, placed at 2 << 9 = 1024.
               int x = (int)position.x - 256 >> 9;
               int tileY = (int)position.z - 256 >> 9;
               Bounds bounds = new Bounds((float)(x << 9), 0.0F, (float)(tileY << 9));
               // The source's level goes into the top byte of the group key.
               int groupKey = source.level << 24;
               // Other players' sounds use TYPE_DEFAULT, so ceilingFactory attenuates them. The
               // local player's stays TYPE_DOUBLE and is not range-checked. outerRadius is the
               // radius bits times 512: 5 gives 2560.
               this.spawnEffect(SpriteRenderer.POSITIONAL, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(1947271172), Globals.localPlayer != source ? EventFlags.TYPE_DEFAULT : EventFlags.TYPE_DOUBLE, 0.0F, (float)(i << 9), bounds, groupKey, alpha, 0, -1129251982);
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ak(" + ')');
      }
   }

   /**
    * Non-positional EFFECT sound from a SoundSet entry, with playHitEffect's id, rate and level
    * rules, but without its level, activity or volume-setting checks.
    */
   public void playSimpleEffect(SoundSet soundSet, int index, byte unused) {
      try {
         if (null != soundSet && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
            int data = soundSet.sounds[index][0];
            int effectId = data >> 8;
            int layer = data >> 5 & 7;
            if (soundSet.sounds[index].length > 1) {
               int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
               if (override > 0) {
                  effectId = soundSet.sounds[index][override];
               }
            }

            int alpha = 256;
            if (soundSet.minRates != null && null != soundSet.maxRates) {
               alpha = (int)((double)soundSet.minRates[index] + Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index]));
            }

            int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
            this.spawnEffect(SpriteRenderer.EFFECT, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(1634629061), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, alpha, 0, -1472013893);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ab(" + ')');
      }
   }

   /**
    * Returns the live entities list.
    */
   List getEntities() {
      return this.entities;
   }

   List getEntitiesAlt() {
      return this.entities;
   }

   /**
    * Returns the live eviction queue.
    */
   List getPendingModelsAlt() {
      return this.pendingModels;
   }

   List getPendingModelsAlt2() {
      return this.pendingModels;
   }

   /**
    * Creates an effect owned by this manager from a primary-archive model and starts it: play for
    * delay 0, otherwise schedule(delay, false). Nothing happens when not ready or when
    * createEffect returns null.
    */
   public void spawnEffect(SpriteRenderer kind, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, int delay, int unused) {
      try {
         if (!this.ready) {
            return;
         }

         ActionController newEffect = this.createEffect(kind, this, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, false, 1024038691);
         if (null != newEffect) {
            if (0 == delay) {
               newEffect.play((byte)2);
            } else {
               newEffect.schedule(delay, false, (byte)0);
            }

            this.addEffect(newEffect, 1974420831);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.g(" + ')');
      }
   }

   /**
    * Returns the live primary HashCache.
    */
   HashCache getPrimaryCacheAlt() {
      return this.primaryCache;
   }

   HashCache getPrimaryCacheAlt2() {
      return this.primaryCache;
   }

   /**
    * Returns the live secondary HashCache.
    */
   HashCache getSecondaryCacheAlt() {
      return this.secondaryCache;
   }

   HashCache getSecondaryCacheAlt2() {
      return this.secondaryCache;
   }

   /**
    * Same setup as initialize, without the wrapper.
    */
   public void initializeA(int capacity, int param2) {
      if (!this.ready) {
         this.capacity = capacity * -1509776983;
         this.primaryCache = new HashCache(param2, 100);
         this.secondaryCache = new HashCache(10);
         this.primaryCache.setListener(new ItemRemover(this), (byte)1);
         TaskScheduler.submit(new LoaderTask(Strings.shared), (byte)25);
         this.registerEffectTypes(-401383061);
         this.activeKey = -853275899;
         this.ready = true;
      }
   }

   /**
    * Same setup as initialize, without the wrapper.
    */
   public void initializeB(int capacity, int param2) {
      if (!this.ready) {
         this.capacity = capacity * -1509776983;
         this.primaryCache = new HashCache(param2, 100);
         this.secondaryCache = new HashCache(10);
         this.primaryCache.setListener(new ItemRemover(this), (byte)1);
         TaskScheduler.submit(new LoaderTask(Strings.shared), (byte)-2);
         this.registerEffectTypes(-242611088);
         this.activeKey = -853275899;
         this.ready = true;
      }
   }

   /**
    * Same call as stopAllSounds.
    */
   public void stopSoundsA() {
      SessionManager.closeActiveStream(-1002914750);
   }

   public void stopSoundsB() {
      SessionManager.closeActiveStream(1793115445);
   }

   /**
    * Same steps as addToGroup, without the wrapper.
    */
   public void addToGroupAlt(ActionController controller, int groupId, int flags) {
      if (null != controller) {
         ObjectList list = (ObjectList)this.groups.get(groupId);
         if (list == null) {
            list = new ObjectList(this);
            this.groups.put(groupId, list);
         }

         if (!list.contains(controller, (byte)51)) {
            controller.schedule(flags, true, (byte)0);
            list.add(controller, -995905549);
         }

      }
   }

   /**
    * True when the distance from a to b is below range. Equal counts as out: distance 10 with
    * range 10 gives false.
    */
   boolean isWithinRange(Bounds a, Bounds b, float range, int unused) {
      try {
         return !(Bounds.subtract(b, a).length() >= range);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.b(" + ')');
      }
   }

   /**
    * Creates only the lists, maps and attenuation callbacks; the caches, the level tree and ready
    * come from initialize.
    */
   public EffectManager() {
      try {
         this.allEffects = new ArrayList();
         this.entities = new ArrayList();
         this.objectCache = new HashMap();
         this.spriteCache = new HashMap();
         this.pendingModels = new ArrayList();
         this.groups = new HashMap();
         this.pending = null;
         this.pendingFlag = false;
         this.ceilingFactory = new StereoPanner(this);
         this.floorFactory = new SteeringCalculator(this);
         this.wallFactory = new FadeEffect(this);
         this.decorFactory = new DecorCallback(this);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.<init>(" + ')');
      }
   }

   /**
    * Loads the primary model for key into objectCache, as preload does; nothing is played.
    */
   public void spawnIfValid(int key) {
      if (this.ready && key >= 0) {
         this.getOrLoadModel(key, false, 966678532);
      }

   }

   /**
    * Fades out every member of group groupId over 50.
    */
   public void applyGroupA(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (group != null) {
         Iterator it = group.getItems(-1070258375).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            ctrl.fadeOut(50, 1390564216);
         }

      }
   }

   /**
    * Prepares every member of group groupId without playing it.
    */
   public void applyGroupB(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (group != null) {
         Iterator it = group.getItems(-22251196).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            ctrl.prepare((byte)-9);
         }

      }
   }

   /**
    * Same steps as applyGroupB.
    */
   public void applyGroupC(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (group != null) {
         Iterator it = group.getItems(2102448190).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            ctrl.prepare((byte)5);
         }

      }
   }

   /**
    * Builds the same level tree as registerEffectTypes, ending with TYPE_FIVE set to 0.75.
    */
   void registerEffectTypesAlt() {
      ColorChannels colorChannels = new ColorChannels(this);
      ColorProvider colorProvider = new ColorProvider(this);
      ThemeListener themeListener = new ThemeListener(this);
      ColorComponents colorComponents = new ColorComponents(this);
      SpeechListener speechListener = new SpeechListener(this);
      TweenDriver.register(ChannelGroup.SOUND.getId(213285205), ChannelGroup.ROOT.getId(213285205), 0.2F, colorChannels, (byte)-56);
      TweenDriver.register(ChannelGroup.MUSIC.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, colorProvider, (byte)-83);
      TweenDriver.register(ChannelGroup.THEME.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, themeListener, (byte)-15);
      TweenDriver.register(ChannelGroup.AMBIENT.getId(213285205), ChannelGroup.ROOT.getId(213285205), 0.8F, colorComponents, (byte)19);
      TweenDriver.register(ChannelGroup.SPEECH.getId(213285205), ChannelGroup.ROOT.getId(213285205), 1.0F, speechListener, (byte)-55);
      TweenDriver.register(ComponentType.TYPE_FIVE.getId(436137541), ChannelGroup.MUSIC.getId(213285205), 1.0F, null, (byte)-107);
      TweenDriver.register(ComponentType.TYPE_NINE.getId(1313192804), ChannelGroup.SPEECH.getId(213285205), 1.0F, null, (byte)-80);
      TweenDriver.register(ComponentType.TYPE_THREE.getId(-1163264463), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)85);
      TweenDriver.register(ComponentType.TYPE_EIGHT.getId(-4812049), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)-54);
      TweenDriver.register(ComponentType.TYPE_ZERO.getId(1111860043), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)15);
      TweenDriver.register(ComponentType.TYPE_SEVEN.getId(346261142), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)-28);
      TweenDriver.register(ComponentType.TYPE_TWO.getId(-819980409), ChannelGroup.SOUND.getId(213285205), 1.0F, null, (byte)28);
      TweenDriver.register(ComponentType.TYPE_SIX.getId(868159852), ChannelGroup.AMBIENT.getId(213285205), 1.0F, null, (byte)64);
      TweenDriver.register(ComponentType.TYPE_FOUR.getId(1964626624), ComponentType.TYPE_SIX.getId(-1393489221), 1.0F, null, (byte)53);
      TweenDriver.register(ComponentType.TYPE_ONE.getId(313228905), ComponentType.TYPE_SIX.getId(-571422592), 1.0F, null, (byte)94);
      FloatTween musicVolume = CircularListIterator.findLocation(ComponentType.TYPE_FIVE.getId(1426024626), 348971956);
      musicVolume.setTargetValueTimed(0.75F, -35259106);
   }

   /**
    * Same steps as playLocal.
    */
   public void playLocalAlt(int headKey, int tailKey, int value) {
      int defaultTail = ChannelGroup.ROOT.getId(213285205);
      FloatTween headTween = CircularListIterator.findLocation(headKey, -292977953);
      if (null == headTween && (tailKey == defaultTail || CircularListIterator.findLocation(tailKey, 1653301831) != null)) {
         if (defaultTail == tailKey) {
            tailKey = -1;
         }

         TweenDriver.register(headKey, tailKey, (float)value * 1.5258789E-5F, null, (byte)-102);
      }
   }

   /**
    * Same steps as removeMatchingEntities.
    */
   public void removeMatchingEntitiesAlt(int key) {
      Iterator it = this.entities.iterator();

      while(it.hasNext()) {
         ActionController controller = (ActionController)it.next();
         if (CategoryMatcher.matches(controller.getCategory(509763294), key, 1314491168)) {
            controller.fadeOut(50, -1857624333);
         }
      }

   }

   /**
    * Same as setLevelVolume: volume / 65536 becomes node param1's target, and unknown nodes are
    * ignored.
    */
   public void setLevelVolumeA(int param1, int volume) {
      FloatTween node = CircularListIterator.findLocation(param1, 59717654);
      if (null != node) {
         node.setTargetValueTimed((float)volume * 1.5258789E-5F, -35259106);
      }

   }

   /**
    * Same as setLevelVolumeA.
    */
   public void setLevelVolumeB(int param1, int volume) {
      FloatTween node = CircularListIterator.findLocation(param1, -1212411281);
      if (null != node) {
         node.setTargetValueTimed((float)volume * 1.5258789E-5F, -35259106);
      }

   }

   /**
    * Same steps as startSecondary, without the wrapper.
    */
   public void startSecondaryAlt(int key, int volume) {
      if (!this.ready) {
         return;
      }

      if (this.active) {
         return;
      }

      if (volume == 0 || -1 == key) {
         return;
      }

      if (!this.active && this.current != null) {
         this.current.suspend((byte)-70);
      }

      ActionController newController = this.createEffect(SpriteRenderer.OVERLAY, this, key, 0, volume, ComponentType.TYPE_FIVE.getId(-447765951), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, -844470804);
      if (newController != null) {
         newController.play((byte)2);
         this.addEffect(newController, -983319774);
         this.active = true;
         this.pendingId = 1409374047 * key;
      }
   }

   /**
    * Same product as computeScale.
    */
   float computeScaleAlt(int baseKey) {
      FloatTween node = CircularListIterator.findLocation(baseKey, 1992391248);

      float scale;
      for(scale = 1.0F; null != node; node = node.getParentChain(-1453428966)) {
         scale *= node.getOwnValue(1697371398);
      }

      return scale;
   }

   /**
    * Same slot search as findOrCreateSlot.
    */
   ActionController findOrCreateEntity(Path model) {
      if (!this.ready) {
         return null;
      } else {
         int count = 0;
         Iterator it = this.allEffects.iterator();

         ActionController controller;
         do {
            if (!it.hasNext()) {
               if (count >= -784100711 * this.capacity) {
                  return null;
               } else {
                  controller = model.createController((byte)116);
                  this.allEffects.add(controller);
                  return controller;
               }
            }

            controller = (ActionController)it.next();
            ++count;
         } while(controller.getState(-1789419162) != GameWindow.FREE);

         controller.setPath(model, -1898647947);
         return controller;
      }
   }

   /**
    * Same lookup as lookupCached. getOrLoadModel calls this before deciding to load.
    */
   Path lookupModel(int key, boolean secondary, int unused) {
      try {
         if (!this.ready) {
            return null;
         } else {
            Path model = (Path)(secondary ? this.secondaryCache.take(key) : this.primaryCache.take(key));
            if (null == model) {
               if (secondary) {
                  model = (Path)this.spriteCache.get(key);
               } else {
                  model = (Path)this.objectCache.get(key);
               }
            }

            return model;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.a(" + ')');
      }
   }

   /**
    * Same as queueAll, without the wrapper.
    */
   void queueAllAlt(int[] keys) {
      if (this.ready) {
         if (keys != null) {
            int[] keyArray = keys;

            for(int index = 0; index < keyArray.length; ++index) {
               int key = keyArray[index];
               this.preload(key, -1820977953);
            }

         }
      }
   }

   /**
    * Same fade as applyGroupA.
    */
   public void applyGroupD(int groupId) {
      ObjectList group = (ObjectList)this.groups.get(groupId);
      if (group != null) {
         Iterator it = group.getItems(-1238857226).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            ctrl.fadeOut(50, -314787561);
         }

      }
   }

   /**
    * The first TRACK in entities whose state is PLAYING, or null. A fading or stopped track is
    * never returned.
    */
   ActionController findActiveEntity(int unused) {
      try {
         Iterator it = this.entities.iterator();

         ActionController controller;
         do {
            if (!it.hasNext()) {
               return null;
            }

            controller = (ActionController)it.next();
         } while(controller.getKind((byte)8) != SpriteRenderer.TRACK || controller.getState(-2068511353) != GameWindow.PLAYING);

         return controller;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.aj(" + ')');
      }
   }

   /**
    * Same read as getCounter.
    */
   public int getCounterAlt() {
      return this.counter * 1982467671;
   }

   List getEntitiesB(byte unused) {
      try {
         return this.entities;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.y(" + ')');
      }
   }

   /**
    * Scans allEffects for the first FREE slot and points it at model, counting the slots passed.
    * When none is FREE, a count at capacity returns null; otherwise model.createController makes a
    * slot and appends it. With capacity 32, 32 busy slots give null and 31 give a new 32nd.
    */
   ActionController findOrCreateSlot(Path model, int unused) {
      try {
         if (!this.ready) {
            return null;
         } else {
            int count = 0;
            Iterator it = this.allEffects.iterator();

            ActionController controller;
            do {
               if (!it.hasNext()) {
                  if (count >= -784100711 * this.capacity) {
                     return null;
                  } else {
                     controller = model.createController((byte)51);
                     this.allEffects.add(controller);
                     return controller;
                  }
               }

               controller = (ActionController)it.next();
               ++count;
            } while(controller.getState(-82000356) != GameWindow.FREE);

            controller.setPath(model, 307094139);
            return controller;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.p(" + ')');
      }
   }

   /**
    * Same slot search as findOrCreateSlot.
    */
   ActionController findOrCreateEntityAlt(Path model) {
      if (!this.ready) {
         return null;
      } else {
         int count = 0;
         Iterator it = this.allEffects.iterator();

         ActionController controller;
         do {
            if (!it.hasNext()) {
               if (count >= -784100711 * this.capacity) {
                  return null;
               } else {
                  controller = model.createController((byte)48);
                  this.allEffects.add(controller);
                  return controller;
               }
            }

            controller = (ActionController)it.next();
            ++count;
         } while(controller.getState(566770359) != GameWindow.FREE);

         controller.setPath(model, -1766666981);
         return controller;
      }
   }

   /**
    * Same as addEffect, without the wrapper.
    */
   public void addEffectA(ActionController controller) {
      controller.setOwner(this, (byte)1);
      this.entities.add(controller);
   }

   public void addEffectB(ActionController controller) {
      controller.setOwner(this, (byte)-29);
      this.entities.add(controller);
   }

   public void addEffectC(ActionController controller) {
      controller.setOwner(this, (byte)-64);
      this.entities.add(controller);
   }

   public void addEffectD(ActionController controller) {
      controller.setOwner(this, (byte)-22);
      this.entities.add(controller);
   }

   /**
    * Same test as isWithinRange.
    */
   boolean isWithinRangeAlt(Bounds a, Bounds b, float b1) {
      return !(Bounds.subtract(b, a).length() >= b1);
   }

   /**
    * Arguments pass to createEffect in the same positions, so layer is the loop count, priority
    * the level, volume the category and priority_spawn the inner radius. Otherwise the steps are
    * those of spawnEffect.
    */
   public void spawnEffectA(SpriteRenderer renderer, int key, int layer, int priority, int volume, EventFlags mode, float priority_spawn, float outerRadius, Bounds position, int group, int rate, int delay) {
      if (this.ready) {
         ActionController effect = this.createEffect(renderer, this, key, layer, priority, volume, mode, priority_spawn, outerRadius, position, group, rate, false, -1251028161);
         if (null != effect) {
            if (0 == delay) {
               effect.play((byte)2);
            } else {
               effect.schedule(delay, false, (byte)0);
            }

            this.addEffect(effect, 1848542731);
         }
      }
   }

   /**
    * Same steps as spawnEffectA.
    */
   public void spawnEffectB(SpriteRenderer renderer, int key, int layer, int priority, int volume, EventFlags mode, float priority_spawn, float outerRadius, Bounds position, int group, int rate, int delay) {
      if (this.ready) {
         ActionController effect = this.createEffect(renderer, this, key, layer, priority, volume, mode, priority_spawn, outerRadius, position, group, rate, false, -1948226162);
         if (null != effect) {
            if (0 == delay) {
               effect.play((byte)2);
            } else {
               effect.schedule(delay, false, (byte)0);
            }

            this.addEffect(effect, -684328042);
         }
      }
   }

   /**
    * Same steps as spawnEffectA.
    */
   public void spawnEffectC(SpriteRenderer renderer, int key, int layer, int priority, int volume, EventFlags mode, float priority_spawn, float outerRadius, Bounds position, int group, int rate, int delay) {
      if (this.ready) {
         ActionController effect = this.createEffect(renderer, this, key, layer, priority, volume, mode, priority_spawn, outerRadius, position, group, rate, false, 1860420949);
         if (null != effect) {
            if (0 == delay) {
               effect.play((byte)2);
            } else {
               effect.schedule(delay, false, (byte)0);
            }

            this.addEffect(effect, 874630689);
         }
      }
   }

   /**
    * Same steps as spawnEffectA.
    */
   public void spawnEffectD(SpriteRenderer renderer, int key, int layer, int priority, int volume, EventFlags mode, float priority_spawn, float outerRadius, Bounds position, int group, int rate, int delay) {
      if (this.ready) {
         ActionController effect = this.createEffect(renderer, this, key, layer, priority, volume, mode, priority_spawn, outerRadius, position, group, rate, false, -1959972638);
         if (null != effect) {
            if (0 == delay) {
               effect.play((byte)2);
            } else {
               effect.schedule(delay, false, (byte)0);
            }

            this.addEffect(effect, -1524550667);
         }
      }
   }

   /**
    * Loads primary model key when ready and key is not negative; nothing is played.
    */
   public void preload(int key, int unused) {
      try {
         if (!this.ready) {
            return;
         }

         if (key < 0) {
            return;
         }

         this.getOrLoadModel(key, false, 541152588);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.q(" + ')');
      }
   }

   /**
    * The chain product used by updateEffects to decide whether music is audible.
    */
   float computeScaleChecked(int baseKey, byte unused) {
      try {
         FloatTween node = CircularListIterator.findLocation(baseKey, 1040206000);

         float scale;
         for(scale = 1.0F; null != node; node = node.getParentChain(-2145630680)) {
            scale *= node.getOwnValue(1992662255);
         }

         return scale;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.r(" + ')');
      }
   }

   /**
    * Same steps as setPendingEffect.
    */
   public void setPendingEffectC(int key, int subKey) {
      if (key != -180357581 * this.activeKey) {
         if (null != this.pending) {
            this.pending.fadeOut(0, 708107739);
            this.addEffect(this.pending, 783463811);
            this.pending = null;
         }

         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(1198627476), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 830498700);
         if (newController != null) {
            newController.prepare((byte)77);
            this.pending = newController;
         }

         this.pendingFlag = false;
      }
   }

   /**
    * Same search as findActiveEntity.
    */
   ActionController getLocalPlayerEffect() {
      Iterator it = this.entities.iterator();

      ActionController controller;
      do {
         if (!it.hasNext()) {
            return null;
         }

         controller = (ActionController)it.next();
      } while(controller.getKind((byte)8) != SpriteRenderer.TRACK || controller.getState(277315369) != GameWindow.PLAYING);

      return controller;
   }

   /**
    * Same steps as setPendingEffect, inside the wrapper.
    */
   public void setPendingEffectD(int key, int subKey, int unused) {
      try {
         if (key == -180357581 * this.activeKey) {
            return;
         }

         if (null != this.pending) {
            this.pending.fadeOut(0, 957131414);
            this.addEffect(this.pending, -978404130);
            this.pending = null;
         }

         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(-927892656), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 327972347);
         if (newController != null) {
            newController.prepare((byte)19);
            this.pending = newController;
         }

         this.pendingFlag = false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.af(" + ')');
      }
   }

   /**
    * Same read as getActiveKey.
    */
   public int getActiveKeyAlt() {
      return this.activeKey * -180357581;
   }

   /**
    * Same steps as releaseGroupPending, inside the wrapper.
    */
   public void releaseGroup(int groupId, byte unused) {
      try {
         ObjectList group = (ObjectList)this.groups.get(groupId);
         if (null == group) {
            return;
         }

         Iterator it = group.getItems(1442524998).iterator();

         while(it.hasNext()) {
            ActionController ctrl = (ActionController)it.next();
            if (!ctrl.isStarted(-250773834)) {
               ctrl.play((byte)2);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.w(" + ')');
      }
   }

   /**
    * Same store as setCounter.
    */
   public void setCounterB(int counter) {
      this.counter = counter * 280149351;
   }

   /**
    * Same steps as getOrLoadModel, without the wrapper.
    */
   Path lookupModelAlt(int key, boolean secondary) {
      if (!this.ready) {
         return null;
      } else {
         Path model = this.lookupModel(key, secondary, 1489932472);
         if (model == null) {
            PacketWriter writer = new PacketWriter(this);
            model = ModelLoader.load(secondary ? SecondaryStore.archive : PrimaryStore.archive, key, writer, secondary, this.modelLoaderCache, 650058534);
            if (secondary) {
               this.spriteCache.put(key, model);
            } else {
               this.objectCache.put(key, model);
            }
         }

         return model;
      }
   }

   /**
    * Same steps as setPendingEffect.
    */
   public void setPendingEffectE(int key, int subKey) {
      if (key != -180357581 * this.activeKey) {
         if (null != this.pending) {
            this.pending.fadeOut(0, -1101380294);
            this.addEffect(this.pending, -636196299);
            this.pending = null;
         }

         ActionController newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, subKey, ComponentType.TYPE_FIVE.getId(-496339398), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, -637739684);
         if (newController != null) {
            newController.prepare((byte)56);
            this.pending = newController;
         }

         this.pendingFlag = false;
      }
   }

   /**
    * Same fade as applyGroupA, inside the wrapper.
    */
   public void applyGroupChecked(int groupId, int unused) {
      try {
         ObjectList group = (ObjectList)this.groups.get(groupId);
         if (group != null) {
            Iterator it = group.getItems(-1869589955).iterator();

            while(it.hasNext()) {
               ActionController ctrl = (ActionController)it.next();
               ctrl.fadeOut(50, 905688403);
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.x(" + ')');
      }
   }

   /**
    * Selects track key at level subKey, non-positional, inside the wrapper.
    */
   public void selectEffectChecked(int key, int subKey, int unused) {
      try {
         this.selectEffect(key, subKey, false, 0, 0, 0, 0, 0, -1875990291);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ac(" + ')');
      }
   }

   /**
    * Same packet as sendClearMessage.
    */
   void sendRemoveMessageA(int key) {
      if (client.serverConnection.cipher != null && WidgetContext.isInGame(1539617199 * client.gameState, (byte)-40)) {
         OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STOPPED, client.serverConnection.cipher, (byte)124);
         packet.buffer.put(key, 1711905224);
         client.serverConnection.send(packet, -1903733573);
      }
   }

   void sendRemoveMessageB(int key) {
      if (client.serverConnection.cipher != null && WidgetContext.isInGame(1539617199 * client.gameState, (byte)-15)) {
         OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STOPPED, client.serverConnection.cipher, (byte)56);
         packet.buffer.put(key, -462896355);
         client.serverConnection.send(packet, -1903733573);
      }
   }

   /**
    * Same as preload.
    */
   public void preloadAlt(int key) {
      if (this.ready && key >= 0) {
         this.getOrLoadModel(key, false, 1900660223);
      }

   }

   List getPendingModelsAlt3() {
      return this.pendingModels;
   }

   /**
    * Same call as selectEffectSimple.
    */
   public void selectEffectB(int key, int subKey) {
      this.selectEffect(key, subKey, false, 0, 0, 0, 0, 0, -2047458228);
   }

   ActionController findLocalPlayerEffectA() {
      Iterator it = this.entities.iterator();

      ActionController controller;
      do {
         if (!it.hasNext()) {
            return null;
         }

         controller = (ActionController)it.next();
      } while(controller.getKind((byte)8) != SpriteRenderer.TRACK || controller.getState(275476940) != GameWindow.PLAYING);

      return controller;
   }

   /**
    * Listener position; null until updateEffects first sees a local player with a transform.
    */
   Bounds getOffset(byte unused) {
      try {
         return this.offset;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.d(" + ')');
      }
   }

   /** The listener's position, as getOffset: where fades measure their distance from. */
   Bounds getPosition(int unused) {
      return this.offset;
   }

   /**
    * Same steps as selectEffect, without the wrapper.
    */
   public void selectEffectWithOffset(int key, int subKey, boolean immediate, int param1, int param2, int param3, int param4, int param5) {
      if (!this.ready) {
         return;
      }

      if (key == -180357581 * this.activeKey) {
         return;
      }

      ActionController existing = this.findActiveEntity(2032179829);
      if (existing != null && existing.getModel(685598839).getId(-825265919) == key) {
         this.current = existing;
         this.activeKey = existing.getModel(685598839).getId(-2055712734) * 853275899;
         return;
      }

      boolean hasExisting = false;
      if (this.activeKey * -180357581 >= 0) {
         Iterator it = this.entities.iterator();

         while(it.hasNext()) {
            ActionController entity = (ActionController)it.next();
            if (entity.getKind((byte)8) == SpriteRenderer.TRACK) {
               entity.fadeOut(2000, -626756659);
               hasExisting = true;
            }
         }
      }

      this.current = null;
      this.activeKey = -853275899;
      ActionController newController = null;
      if (this.pending != null && this.pending.getModel(685598839) != null && this.pending.getModel(685598839).getId(-23561912) == key && this.pending.getState(-685264286) == GameWindow.READY) {
         newController = this.pending;
         this.pending = null;
         this.pendingFlag = false;
      }

      if (null == newController) {
         if (immediate) {
            float adjustedParam1 = (float)param4;
            float adjustedParam2 = (float)param5;
            Bounds bounds = new Bounds((float)param2, 0.0F, (float)param3);
            newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, key == this.counter * 1982467671 ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(-410324111), EventFlags.TYPE_HIGH, adjustedParam1, adjustedParam2, bounds, param1, 255, true, 1940830880);
         } else {
            newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, this.counter * 1982467671 == key ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(1790651164), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, -463153824);
         }
      }

      if (newController != null) {
         if (false == this.active) {
            if (hasExisting) {
               newController.fadeVolume(subKey / 255.0F, 2000, -1042495560);
            }

            newController.play((byte)2);
         } else if (newController.getState(-1199608962).order * 888503789 < GameWindow.READY.order * 888503789) {
            newController.prepare((byte)-13);
         }

         this.addEffect(newController, -26060424);
         this.current = newController;
         this.activeKey = key * 853275899;
         if (null != client.serverConnection.cipher && WidgetContext.isInGame(client.gameState * 1539617199, (byte)-20)) {
            OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STARTED, client.serverConnection.cipher, (byte)92);
            packet.buffer.put(this.activeKey * -180357581, -612579838);
            client.serverConnection.send(packet, -1903733573);
         }
      }
   }

   public int getCounterB() {
      return this.counter * 1982467671;
   }

   /**
    * Same search as findActiveEntity.
    */
   ActionController findLocalPlayerEffectB() {
      Iterator it = this.entities.iterator();

      ActionController controller;
      do {
         if (!it.hasNext()) {
            return null;
         }

         controller = (ActionController)it.next();
      } while(controller.getKind((byte)8) != SpriteRenderer.TRACK || controller.getState(-1263801656) != GameWindow.PLAYING);

      return controller;
   }

   ActionController findLocalPlayerEffectC() {
      Iterator it = this.entities.iterator();

      ActionController controller;
      do {
         if (!it.hasNext()) {
            return null;
         }

         controller = (ActionController)it.next();
      } while(controller.getKind((byte)8) != SpriteRenderer.TRACK || controller.getState(-1304839676) != GameWindow.PLAYING);

      return controller;
   }

   /**
    * Same steps as playLocal.
    */
   public void playLocalB(int headKey, int tailKey, int value) {
      int defaultTail = ChannelGroup.ROOT.getId(213285205);
      FloatTween headTween = CircularListIterator.findLocation(headKey, 1815055207);
      if (null == headTween && (tailKey == defaultTail || CircularListIterator.findLocation(tailKey, -1083583471) != null)) {
         if (defaultTail == tailKey) {
            tailKey = -1;
         }

         TweenDriver.register(headKey, tailKey, (float)value * 1.5258789E-5F, null, (byte)124);
      }
   }

   /**
    * Same steps as clearActiveEffect.
    */
   public void clearActiveEffectB() {
      Iterator it = this.entities.iterator();

      while(it.hasNext()) {
         ActionController entity = (ActionController)it.next();
         if (entity.getKind((byte)8) == SpriteRenderer.TRACK) {
            entity.fadeOut(500, -345656528);
            if (entity.getModel(685598839).getId(-601779660) == this.activeKey * -180357581) {
               this.sendClearMessage(-180357581 * this.activeKey, 1945903062);
               break;
            }
         }
      }

      this.current = null;
      this.activeKey = -853275899;
   }

   /**
    * Same steps as clearActiveEffect.
    */
   public void clearActiveEffectC() {
      Iterator it = this.entities.iterator();

      while(it.hasNext()) {
         ActionController entity = (ActionController)it.next();
         if (entity.getKind((byte)8) == SpriteRenderer.TRACK) {
            entity.fadeOut(500, 1412474258);
            if (entity.getModel(685598839).getId(-1296557325) == this.activeKey * -180357581) {
               this.sendClearMessage(-180357581 * this.activeKey, 1945903062);
               break;
            }
         }
      }

      this.current = null;
      this.activeKey = -853275899;
   }

   /**
    * Same steps as selectEffect, without the wrapper.
    */
   public void selectEffectWithOffsetB(int key, int subKey, boolean immediate, int param1, int param2, int param3, int param4, int param5) {
      if (!this.ready) {
         return;
      }

      if (key == -180357581 * this.activeKey) {
         return;
      }

      ActionController existing = this.findActiveEntity(1771502581);
      if (existing != null && existing.getModel(685598839).getId(-389132035) == key) {
         this.current = existing;
         this.activeKey = existing.getModel(685598839).getId(-328504191) * 853275899;
         return;
      }

      boolean hasExisting = false;
      if (this.activeKey * -180357581 >= 0) {
         Iterator it = this.entities.iterator();

         while(it.hasNext()) {
            ActionController entity = (ActionController)it.next();
            if (entity.getKind((byte)8) == SpriteRenderer.TRACK) {
               entity.fadeOut(2000, -1657746982);
               hasExisting = true;
            }
         }
      }

      this.current = null;
      this.activeKey = -853275899;
      ActionController newController = null;
      if (this.pending != null && this.pending.getModel(685598839) != null && this.pending.getModel(685598839).getId(-1784500458) == key && this.pending.getState(231778244) == GameWindow.READY) {
         newController = this.pending;
         this.pending = null;
         this.pendingFlag = false;
      }

      if (null == newController) {
         if (immediate) {
            float adjustedParam1 = (float)param4;
            float adjustedParam2 = (float)param5;
            Bounds bounds = new Bounds((float)param2, 0.0F, (float)param3);
            newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, key == this.counter * 1982467671 ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(388403275), EventFlags.TYPE_HIGH, adjustedParam1, adjustedParam2, bounds, param1, 255, true, 1231643645);
         } else {
            newController = this.createEffect(SpriteRenderer.TRACK, this, key, 0, hasExisting ? 0 : subKey, this.counter * 1982467671 == key ? ChannelGroup.THEME.getId(213285205) : ComponentType.TYPE_FIVE.getId(-621021472), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 896900307);
         }
      }

      if (newController != null) {
         if (false == this.active) {
            if (hasExisting) {
               newController.fadeVolume(subKey / 255.0F, 2000, -740660817);
            }

            newController.play((byte)2);
         } else if (newController.getState(-284432500).order * 888503789 < GameWindow.READY.order * 888503789) {
            newController.prepare((byte)-112);
         }

         this.addEffect(newController, 52603875);
         this.current = newController;
         this.activeKey = key * 853275899;
         if (null != client.serverConnection.cipher && WidgetContext.isInGame(client.gameState * 1539617199, (byte)-128)) {
            OutgoingPacket packet = PacketBuilder.create(ActionType.TRACK_STARTED, client.serverConnection.cipher, (byte)126);
            packet.buffer.put(this.activeKey * -180357581, 776192418);
            client.serverConnection.send(packet, -1903733573);
         }
      }
   }

   /**
    * Same read as getActiveKey.
    */
   public int getActiveKeyB() {
      return this.activeKey * -180357581;
   }

   /**
    * Same steps as startSecondary.
    */
   public void startSecondaryB(int key, int volume) {
      if (!this.ready) {
         return;
      }

      if (this.active) {
         return;
      }

      if (volume == 0 || -1 == key) {
         return;
      }

      if (!this.active && this.current != null) {
         this.current.suspend((byte)-101);
      }

      ActionController newController = this.createEffect(SpriteRenderer.OVERLAY, this, key, 0, volume, ComponentType.TYPE_FIVE.getId(1764163916), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, 255, true, 1596080080);
      if (newController != null) {
         newController.play((byte)2);
         this.addEffect(newController, 1991183527);
         this.active = true;
         this.pendingId = 1409374047 * key;
      }
   }

   /**
    * Same steps as playHitEffect, without the wrapper.
    */
   public void playHitEffectB(SoundSet soundSet, int index, RenderBatch source) {
      if (soundSet != null && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
         if (Globals.localPlayer.level != source.level) {
            return;
         }

         if (!source.isActive(2053369523)) {
            return;
         }

         int data = soundSet.sounds[index][0];
         int effectId = data >> 8;
         int layer = data >> 5 & 7;
         int i = data & 31;
         if (soundSet.sounds[index].length > 1) {
            int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
            if (override > 0) {
               effectId = soundSet.sounds[index][override];
            }
         }

         int alpha = 256;
         if (soundSet.minRates != null && soundSet.maxRates != null) {
            alpha = (int)(Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index])) + soundSet.minRates[index];
         }

         int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
         if (0 == i) {
            if (source == Globals.localPlayer) {
               this.spawnEffect(SpriteRenderer.LOCAL, effectId, layer, priority, ComponentType.TYPE_EIGHT.getId(1129833467), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, source.level, alpha, 0, -1973784878);
            }

         } else {
            if (Globals.localPlayer == source) {
               if (PlayerData.interfaceManager.localSoundVolume.getValue(1975688235) == 0) {
                  return;
               }
            } else if (PlayerData.interfaceManager.areaSoundVolume.getValue(-34867416) == 0) {
               return;
            }

            if (-1 != 703955595 * soundSet.remoteVolumePercent) {
               int ownerIndex = 0;
               if (source instanceof PlayerEntity) {
                  ownerIndex = ((PlayerEntity)source).getIndex((short)-16513);
               } else if (source instanceof AnimatedEntity) {
                  ownerIndex = ((AnimatedEntity)source).getOwnerIndex(84245561);
               } else if (source instanceof OwnedEntity) {
                  ownerIndex = ((OwnedEntity)source).getOwnerIndex(-1391937391);
               }

               if (ownerIndex != 0 && ownerIndex != Globals.localPlayer.getIndex((short)-24309) && client.cameraZoom * 1821762015 != ownerIndex) {
                  priority = priority * (703955595 * soundSet.remoteVolumePercent) / 100;
                  if (priority < 0) {
                     priority = 0;
                  } else if (priority > 255) {
                     priority = 255;
                  }
               }
            }

            Bounds position = source.getTransform().position;
            int x = (int)position.x - 256 >> 9;
            int tileY = (int)position.z - 256 >> 9;
            Bounds bounds = new Bounds((float)(x << 9), 0.0F, (float)(tileY << 9));
            int groupKey = source.level << 24;
            this.spawnEffect(SpriteRenderer.POSITIONAL, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(-774351598), Globals.localPlayer != source ? EventFlags.TYPE_DEFAULT : EventFlags.TYPE_DOUBLE, 0.0F, (float)(i << 9), bounds, groupKey, alpha, 0, -1208213062);
         }
      }
   }

   /**
    * Same steps as playHitEffect, without the wrapper.
    */
   public void playHitEffectC(SoundSet soundSet, int index, RenderBatch source) {
      if (soundSet != null && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
         if (Globals.localPlayer.level != source.level) {
            return;
         }

         if (!source.isActive(1740317834)) {
            return;
         }

         int data = soundSet.sounds[index][0];
         int effectId = data >> 8;
         int layer = data >> 5 & 7;
         int i = data & 31;
         if (soundSet.sounds[index].length > 1) {
            int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
            if (override > 0) {
               effectId = soundSet.sounds[index][override];
            }
         }

         int alpha = 256;
         if (soundSet.minRates != null && soundSet.maxRates != null) {
            alpha = (int)(Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index])) + soundSet.minRates[index];
         }

         int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
         if (0 == i) {
            if (source == Globals.localPlayer) {
               this.spawnEffect(SpriteRenderer.LOCAL, effectId, layer, priority, ComponentType.TYPE_EIGHT.getId(440335202), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, source.level, alpha, 0, -1894823833);
            }

         } else {
            if (Globals.localPlayer == source) {
               if (PlayerData.interfaceManager.localSoundVolume.getValue(-473395016) == 0) {
                  return;
               }
            } else if (PlayerData.interfaceManager.areaSoundVolume.getValue(718609009) == 0) {
               return;
            }

            if (-1 != 703955595 * soundSet.remoteVolumePercent) {
               int ownerIndex = 0;
               if (source instanceof PlayerEntity) {
                  ownerIndex = ((PlayerEntity)source).getIndex((short)-26274);
               } else if (source instanceof AnimatedEntity) {
                  ownerIndex = ((AnimatedEntity)source).getOwnerIndex(84245561);
               } else if (source instanceof OwnedEntity) {
                  ownerIndex = ((OwnedEntity)source).getOwnerIndex(-167950123);
               }

               if (ownerIndex != 0 && ownerIndex != Globals.localPlayer.getIndex((short)-20576) && client.cameraZoom * 1821762015 != ownerIndex) {
                  priority = priority * (703955595 * soundSet.remoteVolumePercent) / 100;
                  if (priority < 0) {
                     priority = 0;
                  } else if (priority > 255) {
                     priority = 255;
                  }
               }
            }

            Bounds position = source.getTransform().position;
            int x = (int)position.x - 256 >> 9;
            int tileY = (int)position.z - 256 >> 9;
            Bounds bounds = new Bounds((float)(x << 9), 0.0F, (float)(tileY << 9));
            int groupKey = source.level << 24;
            this.spawnEffect(SpriteRenderer.POSITIONAL, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(-1272875387), Globals.localPlayer != source ? EventFlags.TYPE_DEFAULT : EventFlags.TYPE_DOUBLE, 0.0F, (float)(i << 9), bounds, groupKey, alpha, 0, -16063989);
         }
      }
   }

   /**
    * Same steps as playSimpleEffect.
    */
   public void playSimpleEffectB(SoundSet soundSet, int index) {
      if (null != soundSet && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
         int data = soundSet.sounds[index][0];
         int effectId = data >> 8;
         int layer = data >> 5 & 7;
         if (soundSet.sounds[index].length > 1) {
            int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
            if (override > 0) {
               effectId = soundSet.sounds[index][override];
            }
         }

         int alpha = 256;
         if (soundSet.minRates != null && null != soundSet.maxRates) {
            alpha = (int)((double)soundSet.minRates[index] + Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index]));
         }

         int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
         this.spawnEffect(SpriteRenderer.EFFECT, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(-670951764), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, alpha, 0, -2115423789);
      }
   }

   /**
    * Same steps as playSimpleEffect.
    */
   public void playSimpleEffectC(SoundSet soundSet, int index) {
      if (null != soundSet && null != soundSet.sounds && index < soundSet.sounds.length && soundSet.sounds[index] != null) {
         int data = soundSet.sounds[index][0];
         int effectId = data >> 8;
         int layer = data >> 5 & 7;
         if (soundSet.sounds[index].length > 1) {
            int override = (int)(Math.random() * (double)soundSet.sounds[index].length);
            if (override > 0) {
               effectId = soundSet.sounds[index][override];
            }
         }

         int alpha = 256;
         if (soundSet.minRates != null && null != soundSet.maxRates) {
            alpha = (int)((double)soundSet.minRates[index] + Math.random() * (double)(soundSet.maxRates[index] - soundSet.minRates[index]));
         }

         int priority = null == soundSet.volumes ? 255 : soundSet.volumes[index];
         this.spawnEffect(SpriteRenderer.EFFECT, effectId, layer, priority, ComponentType.TYPE_ZERO.getId(-671640667), EventFlags.TYPE_DOUBLE, 0.0F, 0.0F, (Bounds)null, 0, alpha, 0, 6766508);
      }
   }

   /**
    * Returns a new array of seven Opcode values on each call.
    */
   static Opcode[] getTypes(short unused) {
      try {
         return new Opcode[]{Opcode.FIRST, Opcode.SECOND, Opcode.THIRD, Opcode.FOURTH, Opcode.FIFTH, Opcode.SIXTH, Opcode.SEVENTH};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.y(" + ')');
      }
   }

   /**
    * Pops an id from the int stack and pushes, into the same slot, the id of Task.sharedCache's
    * entry for it.
    */
   static final void stackOpA(ScriptStack stack, byte unused) {
      try {
         int id = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = Task.sharedCache.get(id, (byte)-15).getId(1116239889);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.zt(" + ')');
      }
   }

   /**
    * Pops a packed coordinate and makes it a tile offset from the scene base, clamped to the
    * scene: below 0 becomes 0, and at or above the width or height becomes that size. The camera
    * target is the tile's centre, so tile 3 gives 3 * 512 + 256 = 1792.
    */
   static final void setMapTarget(ScriptStack script, int unused) {
      try {
         int target = script.intStack[(script.stackPtr -= 213589497) * -638249911];
         // packed coordinate: x in bits 14-27, y in bits 0-13
         int worldMapX = target >> 14 & 16383;
         int worldMapY = target & 16383;
         InterfaceUpdater currentMap = client.scene.getBase(1483129142);
         int desiredX = worldMapX - currentMap.tileX * 1782707565;
         if (desiredX < 0) {
            desiredX = 0;
         } else if (desiredX >= client.scene.getWidth(1065751274)) {
            desiredX = client.scene.getWidth(1445044641);
         }

         int desiredY = worldMapY - 195346945 * currentMap.tileY;
         if (desiredY < 0) {
            desiredY = 0;
         } else if (desiredY >= client.scene.getHeight(-1978472321)) {
            desiredY = client.scene.getHeight(-2129413539);
         }

         client.cameraTargetX = (desiredX * 512 + 256) * -1805111483;
         client.cameraTargetY = (desiredY * 512 + 256) * 704073045;
         CameraSettings.cameraType = -1470751724;
         CameraStateB.targetY = 2067634949;
         CameraState.targetX = 2121564999;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.akn(" + ')');
      }
   }

   /**
    * Pops a slot number and a string. Slots 1 to 10 set the component's action at index 0 to 9;
    * any other number just drops the string, so both stacks stay balanced.
    */
   static final void stackOpB(Component component, ComponentSpec spec, ScriptStack stack, int unused) {
      try {
         int index = stack.intStack[(stack.stackPtr -= 213589497) * -638249911] - 1;
         if (index >= 0 && index <= 9) {
            component.setActionAt(index, (String)stack.objStack[(stack.localPtr -= -169353371) * -1728759187], 1124521559);
         } else {
            stack.localPtr -= -169353371;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fd.ih(" + ')');
      }
   }

   /**
    * Plays music track id (-1 stops the music) at the given level, 0 to 255, cross-fading from
    * the track playing now.
    */
   public void playTrack(int id, int level, int unused) {
      // A negative id stops the music through clearAllActive instead of selecting a track.
      if (id < 0) {
         this.clearAllActive(0);
      } else {
         this.selectEffect(id, level, false, 0, 0, 0, 0, 0, unused);
      }
   }

   /** The same as playTrack, under the name some callers use. */
   public void playTrackAt(int id, int level, int unused) {
      // id, level and unused go through unchanged.
      this.playTrack(id, level, unused);
   }

   /** Loads music track id at the given level, to start when it is next selected. */
   public void queueTrack(int id, int level, int unused) {
      // Skipped when id is already the selected track.
      this.setPendingEffect(id, level);
   }

   /** Plays jingle id at full level over the music, which is suspended until the jingle ends. */
   public void playJingle(int id, int unused) {
      // Level 255 means the overlay plays at full level.
      this.startSecondary(id, 255, unused);
   }

   /** The same as selectEffect, under the name the positioned-sound callers use. */
   public void playPositionedSound(int key, int level, boolean positioned, int group, int x, int z, int innerRadius, int outerRadius, int unused) {
      // positioned becomes immediate, and x, z, innerRadius and outerRadius become param2 to
      // param5.
      this.selectEffect(key, level, positioned, group, x, z, innerRadius, outerRadius, unused);
   }

   /**
    * Starts an effect made by createEffect: at once when startDelay is 0, otherwise after it; delay
    * is the gap between its repeats. updateEffects manages it from then on.
    */
   public void startEffect(ActionController effect, int startDelay, int delay, int unused) {
      // Nothing happens before initialization, and the effect is not added to entities.
      if (!this.ready) {
         return;
      }
      // The looping flag is kept and its repeat value becomes delay.
      effect.setLooping(effect.looping, delay);
      if (startDelay == 0) {
         effect.play((byte)2);
      } else {
         effect.schedule(startDelay, false, (byte)0);
      }
      // addEffect makes this the owner, so updateEffects ends the effect when it finishes.
      this.addEffect(effect, unused);
   }

   /** Stops every playing sound effect of the given id at once. */
   public void stopEffect(int id, int unused) {
      // Walks entities, so only effects that were added through addEffect are found.
      Iterator it = this.entities.iterator();
      while (it.hasNext()) {
         ActionController controller = (ActionController)it.next();
         // Tracks are left to stopTrack, and controllers without a model are skipped.
         if (controller.getKind((byte)8) != SpriteRenderer.TRACK && controller.getModel(685598839) != null && controller.getModel(685598839).getId(415051801) == id) {
            controller.fadeOut(0, unused);
         }
      }
   }

   /** Fades music track id out; when it is the selected track, the music stops as clearAllActive does. */
   public void stopTrack(int id, int unused) {
      // The selected track goes through clearAllActive, so TRACK_STOPPED is sent and the selection
      // cleared.
      if (id == this.activeKey * -180357581) {
         this.clearAllActive(unused);
         return;
      }
      Iterator it = this.entities.iterator();
      while (it.hasNext()) {
         ActionController controller = (ActionController)it.next();
         // Another track of that id gets fadeOut(500); no packet is sent and the selection is
         // kept.
         if (controller.getKind((byte)8) == SpriteRenderer.TRACK && controller.getModel(685598839) != null && controller.getModel(685598839).getId(415051801) == id) {
            controller.fadeOut(500, unused);
         }
      }
   }

   /**
    * setTrackVolume under the name of the script op that pops one value (OpDispatcher.popAndInvoke,
    * beside the music op MusicPlayer's): of the one-int sound calls, the one no script op names.
    */
   public void handle(int level, int unused) {
      // level passes straight to setTrackVolume.
      this.setTrackVolume(level, unused);
   }

   /** Sets the level (0 to 255) of the track playing now, at once. */
   public void setTrackVolume(int level, int unused) {
      // A duration of 0 makes the change immediate.
      this.fadeTrack(level, 0, unused);
   }

   /** Fades the track playing now to the level (0 to 255) over duration. */
   public void fadeTrack(int level, int duration, int unused) {
      // Without a selected track nothing changes. Level 128 fades to about 0.502 over duration.
      if (this.current != null) {
         this.current.fadeVolume(level / 255.0F, duration, unused);
      }
   }

   /** Stops all sounds at once: the music as clearAllActive does, and every other playing sound. */
   public void reset(int unused) {
      // clearAllActive runs first, so the selected track gets its 500 fade and TRACK_STOPPED. The
      // loop then cuts every entity, tracks included, with fadeOut(0).
      this.clearAllActive(unused);
      Iterator it = this.entities.iterator();
      while (it.hasNext()) {
         ((ActionController)it.next()).fadeOut(0, unused);
      }
   }

   /** Plays music track id at full level, as playTrack does; the cutscene tasks' name for it. */
   public void resetSlot(int id, int unused) {
      // Full level 255, non-positional.
      this.selectEffectChecked(id, 255, unused);
   }

   /** Loads music track id at the given level ahead of playing it, as queueTrack does. */
   public void setSlotFlag(int id, int level, int unused) {
      // Same call as queueTrack.
      this.setPendingEffect(id, level);
   }

   /** Plays music track id at the given level, as playTrack does. */
   public void setSlotOffset(int id, int level, int unused) {
      // Non-positional, at the given level.
      this.selectEffectChecked(id, level, unused);
   }

   /** The same as spawnEffect, under the name some callers use. */
   public void playEffect(SpriteRenderer kind, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, int delay, int unused) {
      // All arguments go through unchanged.
      this.spawnEffect(kind, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, delay, unused);
   }

   /** The same as createEffect, under the name the scene's model sound action uses. */
   public ActionController createModel(SpriteRenderer kind, Object owner, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, boolean secondary, int unused) {
      // All arguments go through unchanged.
      return this.createEffect(kind, owner, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, secondary, unused);
   }

   /** The same as spawnEffect, under the name the sound script op uses. */
   public void render(SpriteRenderer kind, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, int delay, int unused) {
      // All arguments go through unchanged.
      this.spawnEffect(kind, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, delay, unused);
   }

   /** The same as spawnEffect, under the name the area sound packet uses. */
   public void playAt(SpriteRenderer kind, int key, int volume, int level, int priority, EventFlags mode, float innerRadius, float outerRadius, Bounds cull, int group, int rate, int delay, int unused) {
      // All arguments go through unchanged.
      this.spawnEffect(kind, key, volume, level, priority, mode, innerRadius, outerRadius, cull, group, rate, delay, unused);
   }

   /** Takes the effect out of the sound system, as release does. */
   public void removeEffect(ActionController effect, int unused) {
      // effect and unused go through unchanged.
      this.release(effect, unused);
   }

   /**
    * Fades out every sound of the category (an EmType channel; the server sound-mode packet names
    * AMBIENT): removeMatchingEntities under the name the packet and the config decoder use.
    */
   public void setMode(int category, int dummy) {
      // Each match is faded over 50 by removeMatchingEntities and stays in entities.
      this.removeMatchingEntities(category, dummy);
   }
}
