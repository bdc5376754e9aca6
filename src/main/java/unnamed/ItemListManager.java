/*
 * Keeps a static array of ConfigEntry3 entries that can be sorted, walked one at a time and filled
 * in with ping results, plus several TooltipData slots. The sortAll methods run a quicksort over
 * the whole items array, then reset resolveIndex and pendingLookup so the lookup walk starts again
 * from the beginning. resetAndFetchFirst or resetAndFetchHead set the cursor to 0 and take the
 * first entry; popItem or popNextItem go on from there until they return null. The resolve methods
 * set an entry's sequence from a ping lookup, one entry per finished lookup, spread over many
 * calls. The tooltip setters create their TooltipData on first use and derive its index and two
 * hash fields from the given index.
 */
package unnamed;

public class ItemListManager {
   public static int spareCount;
   /** A count byte of the login response, kept encoded (written as count * -1559074461). */
   public static int worldCount;
   /**
    * Read by flushActiveTooltip, which needs it set: a null value throws NullPointerException
    * there.
    */
   public static TooltipData activeTooltip;
   public static TooltipData currentServer;
   /** The server the player was on when the kick packet came (FileUtil.sceneCache then). */
   public static TooltipData lastWorld;
   /** The lobby server the game server named (LobbyServer.server), whose id the login request sends. */
   static final LobbyServer fallbackServer = LobbyServer.server;
   public static TooltipData hoverTooltip;
   public static TooltipData nextTooltip;
   /**
    * Slot filled by setTooltip, setTooltipText, assignTooltip, putTooltip and updateTooltip, and
    * created by whichever of them runs first.
    */
   public static TooltipData tooltip;
   /**
    * Starts empty, so a sort on it does nothing and the first pop returns null.
    */
   static ConfigEntry3[] items = new ConfigEntry3[0];
   /**
    * Cursor into items for popItem and popNextItem; the resetAndFetch methods set it to 0 before
    * their first pop.
    */
   static int stackPointer = -1320365377;
   /**
    * Next entry id the resolve walk looks at; reset to 0 by the sortAll methods.
    */
   static int resolveIndex = 0;
   /**
    * The lookup in flight for the entry at resolveIndex, kept across calls; null when none has
    * started.
    */
   static PingRequest pendingLookup = null;
   /**
    * While false, both resolve methods return at once and change nothing.
    */
   public static boolean resolvingEnabled = false;
   public static boolean refreshRequested = false;
   static Buffer reader;

   /**
    * Compares two entries on one key chosen by type; a positive result puts a after b, and the
    * caller decides how to use reversed.
    */
   static int compareByType(ConfigEntry3 a, ConfigEntry3 b, int type, boolean reversed) {
      if (1 == type) {
         int va = a.rank * -721759321;
         int vb = b.rank * -721759321;
         if (!reversed) {
            // With reversed false, a rank of -1 becomes 2001 and sorts after every rank up to
            // 2000. Example: ranks -1 and 5 give 2001 - 5 = 1996, so the unranked entry comes
            // second. With reversed true, -1 stays the smallest value.
            if (va == -1) {
               va = 2001;
            }

            if (vb == -1) {
               vb = 2001;
            }
         }

         return va - vb;
      } else if (2 == type) {
         return ScriptHelper.compareCollated(a.getName(1000013024), b.getName(-529835128), Constants2.collator, -1945157692);
      } else if (type == 3) {
         // "-" marks an empty summary and is sorted to one end
         if (a.summary.equals("-")) {
            return b.summary.equals("-") ? 0 : (reversed ? -1 : 1);
         } else {
            return b.summary.equals("-") ? (reversed ? 1 : -1) : ScriptHelper.compareCollated(a.summary, b.summary, Constants2.collator, -943095594);
         }
      } else if (4 == type) {
         // Types 4 to 7 each test one flag; an entry that has the flag sorts after one that lacks
         // it, and two entries that agree on it are equal.
         return a.isFlagEight((byte) -19) ? (b.isFlagEight((byte) 35) ? 0 : 1) : (b.isFlagEight((byte) -83) ? -1 : 0);
      } else if (type == 5) {
         return a.isFlagOne(2146329642) ? (b.isFlagOne(2147196186) ? 0 : 1) : (b.isFlagOne(2143914592) ? -1 : 0);
      } else if (type == 6) {
         return a.isFlagFour((short) -29755) ? (b.isFlagFour((short) -2688) ? 0 : 1) : (b.isFlagFour((short) -9299) ? -1 : 0);
      } else if (7 == type) {
         return a.isFlagTwo(-97210276) ? (b.isFlagTwo(-1393693131) ? 0 : 1) : (b.isFlagTwo(-746286906) ? -1 : 0);
      } else if (type == 8) {
         int va = a.sequence * -1998197489;
         int vb = b.sequence * -1998197489;
         // Type 8 compares sequence, which the resolve methods fill from a ping. With reversed
         // false, -1 becomes 1000 and sorts last: -1 against 40 gives 1000 - 40 = 960. With
         // reversed true, 1000 becomes -1 instead.
         if (reversed) {
            if (va == 1000) {
               va = -1;
            }

            if (1000 == vb) {
               vb = -1;
            }
         } else {
            if (-1 == va) {
               va = 1000;
            }

            if (vb == -1) {
               vb = 1000;
            }
         }

         return va - vb;
      } else {
         // Any other type falls back to comparing the entries' scaled index values.
         return 1889721983 * a.index - 1889721983 * b.index;
      }
   }

   /**
    * Same as setTooltipText but also sets Worlds.current.id from index; hashA and hashB come from
    * the index just stored, so the index line must run before them.
    */
   public static void setTooltip(String text, int index) {
      if (ItemListManager.tooltip == null) {
         ItemListManager.tooltip = new TooltipData();
      }

      ItemListManager.tooltip.text = text;
      ItemListManager.tooltip.index = -1513916635 * (index + 1099);
      ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
      ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
      Worlds.current.id = index * 2034433471;
   }

   public static void setTooltipText(String text, int index) {
      if (ItemListManager.tooltip == null) {
         ItemListManager.tooltip = new TooltipData();
      }

      ItemListManager.tooltip.text = text;
      ItemListManager.tooltip.index = -1513916635 * (index + 1099);
      ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
      ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
   }

   /**
    * Walks entries from resolveIndex up to CircularListIterator.instances (the last id, included). For each entry whose
    * sequence is -1 it runs one lookup and stores the ping there. It returns while a lookup is
    * still running, so no call blocks. resolveIndex and pendingLookup carry the progress from one
    * call to the next.
    */
   public static void resolveItemNames() {
      if (resolvingEnabled) {
         if (89755731 * resolveIndex < 767146693 * SceneDatabase.baseIndex) {
            resolveIndex = -1543567993 * SceneDatabase.baseIndex;
         }

         while(89755731 * resolveIndex <= 1853120777 * CircularListIterator.instances) {
            ConfigEntry3 e = SizeKind.getCachedEntry(resolveIndex * 89755731, (byte)55);
            if (null == e || -1998197489 * e.sequence != -1) {
               resolveIndex += 951792603;
            } else {
               if (pendingLookup == null) {
                  pendingLookup = client.lookupService.lookup(e.label, -1199781856);
               }

               // -1 means the lookup has not finished yet; resume on the next call
               int pingMs = pendingLookup.pingMs * 1735796845;
               if (pingMs == -1) {
                  return;
               }

               e.sequence = -1356111377 * pingMs;
               resolveIndex += 951792603;
               pendingLookup = null;
            }
         }
      }

   }

   /**
    * Same steps as the tooltip setters, applied to SceneOps.fontCache, with a different constant
    * added for hashB.
    */
   public static void setFontCache(String text, int index) {
      if (SceneOps.fontCache == null) {
         SceneOps.fontCache = new TooltipData();
      }

      SceneOps.fontCache.text = text;
      SceneOps.fontCache.index = -1513916635 * (index + 1099);
      SceneOps.fontCache.hashA = 789448000 + SceneOps.fontCache.index * 2104753089;
      SceneOps.fontCache.hashB = 762377360 + SceneOps.fontCache.index * 1089464225;
   }

   public static void setFontCacheText(String text, int index) {
      if (SceneOps.fontCache == null) {
         SceneOps.fontCache = new TooltipData();
      }

      SceneOps.fontCache.text = text;
      SceneOps.fontCache.index = -1513916635 * (index + 1099);
      SceneOps.fontCache.hashA = 789448000 + SceneOps.fontCache.index * 2104753089;
      SceneOps.fontCache.hashB = 762377360 + SceneOps.fontCache.index * 1089464225;
   }

   /**
    * Quicksort step: the middle entry is the pivot and is swapped to high; every entry that
    * compares at most equal to it moves to the front part, and the pivot then lands at
    * partitionIndex. Each side is then sorted through SceneSetup.sortEntries. A range with low >=
    * high, one entry or none, is left as is. Example: low 0, high 2 picks items[1] as pivot.
    */
   static void sortRange(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1793412561) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   /**
    * With items empty, the check in popItem fails at once (0 < 0 is false) and the result is null.
    */
   public static ConfigEntry3 resetAndFetchFirst() {
      stackPointer = 0;
      return popItem();
   }

   public static void assignTooltip(String text, int index) {
      if (ItemListManager.tooltip == null) {
         ItemListManager.tooltip = new TooltipData();
      }

      ItemListManager.tooltip.text = text;
      ItemListManager.tooltip.index = -1513916635 * (index + 1099);
      ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
      ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
   }

   public static void putTooltip(String text, int index) {
      if (ItemListManager.tooltip == null) {
         ItemListManager.tooltip = new TooltipData();
      }

      ItemListManager.tooltip.text = text;
      ItemListManager.tooltip.index = -1513916635 * (index + 1099);
      ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
      ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
   }

   // Not meant to be instantiated.
   ItemListManager() throws Throwable {
      try {
         // Error is not a RuntimeException, so the catch does not wrap it and every constructor
         // call ends in that Error.
         throw new Error();
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yx.<init>(" + ')');
      }
   }

   /**
    * The scaled index -1 means nothing to draw; any other value is passed to TooltipRenderer.draw
    * with the text.
    */
   public static void flushActiveTooltip() {
      if (-1 != activeTooltip.index * -1511273299) {
         TooltipRenderer.draw(-1511273299 * activeTooltip.index, activeTooltip.text, 847802628);
      }

   }

   public static void flushActiveTooltipAlt() {
      if (-1 != activeTooltip.index * -1511273299) {
         TooltipRenderer.draw(-1511273299 * activeTooltip.index, activeTooltip.text, 1629352794);
      }

   }

   public static ConfigEntry3 resetAndFetchHead() {
      stackPointer = 0;
      return popItem();
   }

   /**
    * The primary field decides unless it ties. asc1 true negates the result, so 3 becomes -3. On a
    * tie, an m2 of -1 means no second key and gives 0; otherwise the second field is compared,
    * negated when asc2 is true.
    */
   static int compareWithIndex(ConfigEntry3 a, ConfigEntry3 b, int m1, boolean asc1, int m2, boolean asc2) {
      int cmpVal = InterfaceRenderer.compareField(a, b, m1, asc1, 1682511607);
      if (0 != cmpVal) {
         return asc1 ? -cmpVal : cmpVal;
      } else if (-1 == m2) {
         return 0;
      } else {
         cmpVal = InterfaceRenderer.compareField(a, b, m2, asc2, 1682511607);
         return asc2 ? -cmpVal : cmpVal;
      }
   }

   static int compareWithIndexAlt(ConfigEntry3 a, ConfigEntry3 b, int t1, boolean asc1, int t2, boolean asc2) {
      int cmpVal = InterfaceRenderer.compareField(a, b, t1, asc1, 1682511607);
      if (0 != cmpVal) {
         return asc1 ? -cmpVal : cmpVal;
      } else if (-1 == t2) {
         return 0;
      } else {
         cmpVal = InterfaceRenderer.compareField(a, b, t2, asc2, 1682511607);
         return asc2 ? -cmpVal : cmpVal;
      }
   }

   /**
    * Returns null once the scaled cursor reaches items.length; otherwise it moves the cursor and
    * returns the entry just before its new scaled value.
    */
   public static ConfigEntry3 popItem() {
      return stackPointer * -1333161983 < items.length ? items[(stackPointer -= 1065979903) * -1333161983 - 1] : null;
   }

   public static ConfigEntry3 getSelectedItem() {
      // Looks the entry up by the index of FileUtil.sceneCache, which must not be null here.
      return SizeKind.getCachedEntry(FileUtil.sceneCache.index * -1511273299, (byte)-120);
   }

   /**
    * Sorting changes the order of the entries, so the lookup walk restarts at 0 and any lookup in
    * flight is dropped rather than stored.
    */
   public static void sortAllItems(int primarySort, boolean primaryDesc, int secondarySort, boolean secondaryDesc) {
      SceneSetup.sortEntries(0, items.length - 1, primarySort, primaryDesc, secondarySort, secondaryDesc, -17630751);
      resolveIndex = 0;
      pendingLookup = null;
   }

   public static void sortAllByKey(int primarySort, boolean primaryDesc, int secondarySort, boolean secondaryDesc) {
      SceneSetup.sortEntries(0, items.length - 1, primarySort, primaryDesc, secondarySort, secondaryDesc, -17630751);
      resolveIndex = 0;
      pendingLookup = null;
   }

   public static void updateTooltip(String text, int index) {
      if (ItemListManager.tooltip == null) {
         ItemListManager.tooltip = new TooltipData();
      }

      ItemListManager.tooltip.text = text;
      ItemListManager.tooltip.index = -1513916635 * (index + 1099);
      ItemListManager.tooltip.hashA = 789448000 + ItemListManager.tooltip.index * 2104753089;
      ItemListManager.tooltip.hashB = -1535016352 + ItemListManager.tooltip.index * 1089464225;
   }

   static void sortRangeByKey(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1500623705) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   static void sortRangeByName(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1095738314) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   static void sortRangeByLevel(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1132536883) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   static void sortRangeByTime(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1170546602) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   static void sortRangeByOrder(int low, int high, int direction1, boolean asc1, int direction2, boolean asc2) {
      if (low < high) {
         int mid = (high + low) / 2;
         int partitionIndex = low;
         ConfigEntry3 pivot = items[mid];
         items[mid] = items[high];
         items[high] = pivot;

         for(int i = low; i < high; ++i) {
            if (ObjectTypeFilter.compareScores(items[i], pivot, direction1, asc1, direction2, asc2, 1266717305) <= 0) {
               ConfigEntry3 temp = items[i];
               items[i] = items[partitionIndex];
               items[partitionIndex++] = temp;
            }
         }

         items[high] = items[partitionIndex];
         items[partitionIndex] = pivot;
         SceneSetup.sortEntries(low, partitionIndex - 1, direction1, asc1, direction2, asc2, -17630751);
         SceneSetup.sortEntries(partitionIndex + 1, high, direction1, asc1, direction2, asc2, -17630751);
      }

   }

   public static ConfigEntry3 popNextItem() {
      return stackPointer * -1333161983 < items.length ? items[(stackPointer -= 1065979903) * -1333161983 - 1] : null;
   }

   public static void updateFontCache(String text, int index) {
      if (SceneOps.fontCache == null) {
         SceneOps.fontCache = new TooltipData();
      }

      SceneOps.fontCache.text = text;
      SceneOps.fontCache.index = -1513916635 * (index + 1099);
      SceneOps.fontCache.hashA = 789448000 + SceneOps.fontCache.index * 2104753089;
      SceneOps.fontCache.hashB = 762377360 + SceneOps.fontCache.index * 1089464225;
   }

   /**
    * Runs the same walk as resolveItemNames; it also returns while a lookup is pending instead of
    * waiting for it.
    */
   public static void resolveItemNamesNow() {
      if (resolvingEnabled) {
         // Ids below SceneDatabase.baseIndex are skipped by jumping the walk forward to the base.
         if (89755731 * resolveIndex < 767146693 * SceneDatabase.baseIndex) {
            resolveIndex = -1543567993 * SceneDatabase.baseIndex;
         }

         while(89755731 * resolveIndex <= 1853120777 * CircularListIterator.instances) {
            ConfigEntry3 e = SizeKind.getCachedEntry(resolveIndex * 89755731, (byte)-99);
            // Missing entries and entries whose sequence is already set are passed over; only -1
            // needs a lookup.
            if (null == e || -1998197489 * e.sequence != -1) {
               resolveIndex += 951792603;
            } else {
               // A lookup is started only when none is pending, so at most one is in flight and a
               // later call picks up the same one.
               if (pendingLookup == null) {
                  pendingLookup = client.lookupService.lookup(e.label, -1199781856);
               }

               int pingMs = pendingLookup.pingMs * 1735796845;
               if (pingMs == -1) {
                  return;
               }

               // Stores the ping and clears pendingLookup, so the next entry with -1 starts a
               // fresh lookup.
               e.sequence = -1356111377 * pingMs;
               resolveIndex += 951792603;
               pendingLookup = null;
            }
         }
      }

   }

   /**
    * Same rules, type for type, as compareByType.
    */
   static int compareByTypeAlt(ConfigEntry3 a, ConfigEntry3 b, int type, boolean reversed) {
      if (1 == type) {
         int va = a.rank * -721759321;
         int vb = b.rank * -721759321;
         if (!reversed) {
            if (va == -1) {
               va = 2001;
            }

            if (vb == -1) {
               vb = 2001;
            }
         }

         return va - vb;
      } else if (2 == type) {
         return ScriptHelper.compareCollated(a.getName(1288866076), b.getName(1089757032), Constants2.collator, -1402535734);
      } else if (type == 3) {
         if (a.summary.equals("-")) {
            return b.summary.equals("-") ? 0 : (reversed ? -1 : 1);
         } else {
            return b.summary.equals("-") ? (reversed ? 1 : -1) : ScriptHelper.compareCollated(a.summary, b.summary, Constants2.collator, -1564833617);
         }
      } else if (4 == type) {
         return a.isFlagEight((byte)5) ? (b.isFlagEight((byte)51) ? 0 : 1) : (b.isFlagEight((byte)55) ? -1 : 0);
      } else if (type == 5) {
         return a.isFlagOne(2144135258) ? (b.isFlagOne(2146651096) ? 0 : 1) : (b.isFlagOne(2144348073) ? -1 : 0);
      } else if (type == 6) {
         return a.isFlagFour((short)5) ? (b.isFlagFour((short)(-1806)) ? 0 : 1) : (b.isFlagFour((short)(-6721)) ? -1 : 0);
      } else if (7 == type) {
         return a.isFlagTwo(-1403751037) ? (b.isFlagTwo(-651906245) ? 0 : 1) : (b.isFlagTwo(-183341594) ? -1 : 0);
      } else if (type == 8) {
         int va = a.sequence * -1998197489;
         int vb = b.sequence * -1998197489;
         if (reversed) {
            if (va == 1000) {
               va = -1;
            }

            if (1000 == vb) {
               vb = -1;
            }
         } else {
            if (-1 == va) {
               va = 1000;
            }

            if (vb == -1) {
               vb = 1000;
            }
         }

         return va - vb;
      } else {
         return 1889721983 * a.index - 1889721983 * b.index;
      }
   }

   public static int getSettingValue(int index) {
      try {
         // Looks up one fixed key in Strings.table; a RuntimeException there is passed to
         // WrapperUtil.invoke and its result is thrown.
         return Strings.table.lookup((short)-8913);
      } catch (RuntimeException e) {
         throw WrapperUtil.invoke(e, "yx.o(" + ')');
      }
   }
}
