/*
 * Loads LoadoutSet records by id from primaryStore's settings group, decodes each one once, and
 * reuses it from softCache until it is expired, trimmed or cleared. loadIndexEntry, fetchEntry and
 * getEntry follow the same cache-then-store path. evictEntry, removeEntry and removeEntryChecked
 * all expire a single id. The static methods are unrelated script-stack instructions and a
 * graphics preset applied to the shared interface manager.
 */
package unnamed;

/**
 * Caches LoadoutSets decoded from primaryStore in a 64-entry HashCache. softCache and
 * primaryStore are each locked only around their own access.
 */
public class ResourceLoader implements SelectedModel {
   final ResourceCache2 secondaryStore;
   final ResourceCache2 primaryStore;
   final HashCache softCache;

   public void evictEntry(int id) {
      synchronized(this.softCache) {
         // Drops only this id; the next load of it decodes it again from primaryStore.
         this.softCache.expire(id, -1411003428);
      }
   }

   public LoadoutSet loadIndexEntry(int id, byte guard) {
      try {
         LoadoutSet entry;
         synchronized(this.softCache) {
            // A hit returns the cached object itself, so callers share one instance per id.
            entry = (LoadoutSet)this.softCache.take(id);
         }

         if(null != entry) {
            return entry;
         } else {
            byte[] data;
            synchronized(this.primaryStore) {
               // The group comes from the current settings code, and the id selects the file
               // within it.
               data = this.primaryStore.getFileDataFor(StringFormat.settings.code * 1870690309, id, (byte)-41);
            }

            entry = new LoadoutSet();
            // Each set keeps a back-reference to this loader.
            entry.cache = this;
            // Missing data still yields an empty LoadoutSet, and that empty set is cached like any
            // other.
            if(null != data) {
               entry.readStream(new Buffer(data), -1540907763);
            }

            synchronized(this.softCache) {
               // The store read and the decode run outside both locks; only the cache add is
               // guarded here.
               this.softCache.add(entry, id);
               return entry;
            }
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.y(" + ')');
      }
   }

   public void clearCache(int guard) {
      try {
         synchronized(this.softCache) {
            this.softCache.clear(-620487018);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.s(" + ')');
      }
   }

   public void removeEntry(int id) {
      synchronized(this.softCache) {
         this.softCache.expire(id, -1411003428);
      }
   }

   public void flushCache(int guard) {
      try {
         synchronized(this.softCache) {
            // trim and clear are different HashCache operations; clearCache is the one that
            // empties the cache.
            this.softCache.trim(293500740);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.k(" + ')');
      }
   }

   public LoadoutSet fetchEntry(int id) {
      LoadoutSet entry;
      synchronized(this.softCache) {
         entry = (LoadoutSet)this.softCache.take(id);
      }

      if(null != entry) {
         return entry;
      } else {
         byte[] data;
         synchronized(this.primaryStore) {
            data = this.primaryStore.getFileDataFor(StringFormat.settings.code * 1870690309, id, (byte)-13);
         }

         entry = new LoadoutSet();
         entry.cache = this;
         if(null != data) {
            entry.readStream(new Buffer(data), -996233570);
         }

         synchronized(this.softCache) {
            this.softCache.add(entry, id);
            return entry;
         }
      }
   }

   public ResourceLoader(Bits bits, ArchiveSource archive, ResourceCache2 primaryStore, ResourceCache2 secondaryStore) {
      try {
         // Holds at most 64 decoded sets.
         this.softCache = new HashCache(64);
         this.primaryStore = primaryStore;
         this.secondaryStore = secondaryStore;
         // Queries the settings group's file count at construction; the returned count is not
         // kept.
         this.primaryStore.getFileCountOf(StringFormat.settings.code * 1870690309, 68183519);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.<init>(" + ')');
      }
   }

   public LoadoutSet getEntry(int id) {
      LoadoutSet entry;
      synchronized(this.softCache) {
         entry = (LoadoutSet)this.softCache.take(id);
      }

      if(null != entry) {
         return entry;
      } else {
         byte[] data;
         synchronized(this.primaryStore) {
            data = this.primaryStore.getFileDataFor(StringFormat.settings.code * 1870690309, id, (byte)-28);
         }

         entry = new LoadoutSet();
         entry.cache = this;
         if(null != data) {
            entry.readStream(new Buffer(data), -1788002447);
         }

         synchronized(this.softCache) {
            this.softCache.add(entry, id);
            return entry;
         }
      }
   }

   public void removeEntryChecked(int id, int guard) {
      try {
         synchronized(this.softCache) {
            this.softCache.expire(id, -1411003428);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.h(" + ')');
      }
   }

   public void purgeCache() {
      synchronized(this.softCache) {
         this.softCache.trim(452890709);
      }
   }

   static final void renderFrame(ScriptStack state, int guard) {
      try {
         // Same frame choice as drawMinimap in MessageHistory: secondaryData when flagBool is set,
         // otherwise primaryData.
         StackFrame frame = state.flagBool?state.secondaryData:state.primaryData;
         StringFormat.applySlot(frame.component, frame.spec, state, -1674327913);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.go(" + ')');
      }
   }

   static final void setPosition(Component component, ComponentSpec spec, ScriptStack state, int guard) {
      try {
         // Pops two ints: the one pushed first goes to geValue and the one pushed second to
         // giValue.
         state.stackPtr -= 427178994;
         component.geValue = state.intStack[state.stackPtr * -638249911] * -1770857757;
         component.giValue = -1094940059 * state.intStack[1 + -638249911 * state.stackPtr];
         // The component is refreshed after both values are set, so it sees the new pair together.
         SceneHelper.refresh(component, -2146016758);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.hx(" + ')');
      }
   }

   static final void pushHasEntry(ScriptStack state, int guard) {
      try {
         state.stackPtr -= 427178994;
         int id = state.intStack[state.stackPtr * -638249911];
         int expectedKey = state.intStack[1 + -638249911 * state.stackPtr];
         // Pushes 1 only when a node exists for the first popped value and its scaled id equals
         // the second; a missing node gives 0.
         LinkedNode node = (LinkedNode)client.nodeTable.findNode(id);
         if(node != null && expectedKey == 213285205 * node.id) {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 1;
         } else {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.sr(" + ')');
      }
   }

   public static void initSettings(boolean enabled, byte guard) {
      try {
         // The preset keeps brightness, light detail and shadow quality at 1, CPU usage at 2 and
         // the inventory mirror at the scaled AUTO ordinal; every other option listed here is set
         // to 0.
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.brightness, 1, -969852614);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.lightDetail, 1, 801262149);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.groundDecoration, 0, -326961339);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.textures, 0, 1739916677);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.lighting, 0, -81847576);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.flickeringEffects, 0, 217304338);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.groundBlending, 0, -1113674626);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.characterShadows, 0, 1547470868);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.sceneryShadows, 0, 151193313);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.skybox, 0, 632290971);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.antiAliasing, 0, 772071036);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.textureDetail, 0, -1417519312);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.bloom, 0, -1968002725);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.orthographicMode, 0, -771453593);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.flickering, 0, 1364424762);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.inventoryMirror, 1175003523 * MinimapMode.AUTO.ordinal, 891930987);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.particles, 0, -1429974886);
         // The && order avoids dereferencing a null graphicsContext. Refresh runs only for a cache that is
         // valid and loaded.
         if(MapTile.graphicsContext != null && MapTile.graphicsContext.isValid() && MapTile.graphicsContext.isLoaded()) {
            MapTile.graphicsContext.refresh();
         }

         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.ambientOcclusion, 0, -329891696);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.depthOfField, 0, -1915283514);
         // The render mode is selected after ambient occlusion and depth of field have been
         // lowered.
         InputHandler.selectRenderMode(1508139281);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.cpuUsage, 2, -75753756);
         PlayerData.interfaceManager.setValue(PlayerData.interfaceManager.shadowQuality, 1, 479928049);
         ThreadedStreamBuffer.applyInputModifiers(162282664);
         client.scene.getView(-2059602985).refresh(1583773022);
         // Set after the view refresh, marking client state as changed.
         client.dirty = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "ia.w(" + ')');
      }
   }

   /** Ends the scripted scene with the session: its file and decoded parts go (ArchiveLoader.reset). */
   static void reset(int dummy) {
      ArchiveLoader.reset();
   }
}
