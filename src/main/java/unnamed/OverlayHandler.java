/*
 * Holds one cache entry that is filled in two ways. A whole byte array comes from ResourceCache2
 * through the load methods, and a list of Buffer fragments is kept in a shared HashCache under the
 * entry's key. The constructor moves the state from STATE_NEW to STATE_LOADING, and a load moves
 * it to STATE_LOADED once the loader returns data; until then it stays loading, so a later call
 * tries again. Fragment methods lock the store and fetch or lazily create the list. Append methods
 * re-insert the list with its running size and stop fragment caching for the entry once that size
 * passes the store's capacity limit. The listener hears data reads, fragment fetches, appends,
 * completion changes and finished loads; two static helpers build component arguments from a
 * ScriptStack string and run a cached item-name search.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OverlayHandler implements Path {
  /**
   * Shared fragment cache whose monitor guards the fragment lists; when it is null, every fragment
   * method returns at once and reports nothing stored.
   */
  HashCache store;
  /**
   * Current load state, compared by identity against the PathResult constants.
   */
  PathResult state;
  /**
   * True while fragments may be cached in store; it starts as store != null and is cleared for
   * good when a size check fails, after which getFragmentList returns null.
   */
  boolean loaded;
  ResourceCache2 loader;
  LoadListener listener;
  World context;
  /**
   * Set through the setComplete methods; while it is true appends throw, and the isEmpty checks
   * reset it to false when no fragments are stored.
   */
  boolean complete;
  /**
   * Running value built from appended buffer lengths; it is reset to 0 when the size check fails.
   */
  int byteSize;
  /**
   * Holds the constructor id times a constant; every use multiplies it by -986589905, and that
   * product is the one key given to the loader, the store and the listener.
   */
  int entryId;
  /**
   * Whole-file bytes from the loader; null until a load succeeds, which the size getters report as
   * 0.
   */
  byte[] data;
  static long lastAccessTime;

  @Override
  public PathResult getState() {
    return state;
  }

  @Override
  public void loadData(byte ignored) {
    try {
      // Only an entry that is still loading fetches; once it is loaded, further calls do nothing.
      if(PathResult.STATE_LOADING == state) {
        byte[] fileData = loader.getSingleFileData(-986589905 * entryId, (short)4002);
        // A null result leaves the state at STATE_LOADING, so the next call asks the loader again.
        if(fileData != null) {
          data = fileData;
          markTouched(2141871685);
          state = PathResult.STATE_LOADED;
          if(null != listener) {
            // The listener is told only after data and state are both set, and it gets the byte
            // count and the entry key.
            listener.onLoaded(this, fileData.length, entryId * -986589905, false, -1416119170);
          }
        }
      }
    } catch (RuntimeException e) {
      // Any RuntimeException is rethrown through ExceptionWrapper with a label naming the method;
      // the other try blocks in the file do the same.
      throw ExceptionWrapper.wrapException(e, "ut.y(" + ')');
    }
  }

  @Override
  public ActionController newRequest(byte ignored) {
    try {
      // Each call builds a fresh ActionController bound to this handler as its path; nothing is
      // reused between calls.
      ActionController request = new ActionController(context);
      request.setPath(this, 273320148);
      return request;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.s(" + ')');
    }
  }

  @Override
  public PathResult getStateCopy(byte ignored) {
    try {
      return state;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.h(" + ')');
    }
  }

  @Override
  public boolean isPending(int ignored) {
    try {
      return false;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.k(" + ')');
    }
  }

  void markTouched(int ignored) {
    try {
      ;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.d(" + ')');
    }
  }

  @Override
  public byte[] getDataTouched(int ignored) {
    // Notifies the listener, then returns the data array itself, which is still null before a load
    // succeeds.
    if(null != listener) {
      listener.onAccess(this, -216280203);
    }

    return data;
  }

  @Override
  public int getDataLength(int ignored) {
    try {
      return null != data?data.length:0;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.u(" + ')');
    }
  }

  @Override
  public Priority2 getPriority(int ignored) {
    try {
      return Priority2.DEFAULT;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.n(" + ')');
    }
  }
  /**
   * Same lookup and lazy creation as getFragmentList, without the exception wrapping.
   */
  List getFragmentListSync() {
    if(store == null || !loaded) return null;
    synchronized(store) {
      List fragments = (List)store.take(entryId * -986589905);
      if(fragments == null && loaded) {
        fragments = new ArrayList();
        store.insert(fragments, -986589905 * entryId, 0, -325200730);
      }
      return fragments;
    }
  }

  @Override
  public int getDataSize() {
    return null != data?data.length:0;
  }

  /**
   * Returns null when caching is off or the index is at or beyond the list size; a negative index
   * reaches List.get, whose exception is wrapped.
   */
  @Override
  public Buffer getFragmentAt(int index, int ignored) {
    try {
      if(store == null) {
        return null;
      } else {
        Buffer fragment = null;
        if(null != listener) {
          listener.onAccess(this, -216280203);
        }

        // The lock is held while reading so an append cannot change the list mid-read;
        // getFragmentList takes the same monitor again, which Java allows.
        synchronized(store) {
          List fragments = getFragmentList((byte) -80);
          if(null != fragments && fragments.size() > index) {
            fragment = (Buffer)fragments.get(index);
          }

          return fragment;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.x(" + ')');
    }
  }

  @Override
  public boolean hasFragmentAt(int index, int ignored) {
    try {
      if(store == null) {
        return false;
      } else {
        // True only when the slot exists and holds a non-null buffer.
        boolean present = false;
        synchronized(store) {
          List fragments = getFragmentList((byte) -31);
          if(null != fragments && fragments.size() > index) {
            present = fragments.get(index) != null;
          }
          return present;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.t(" + ')');
    }
  }
  /**
   * Same steps as trimFragments, differing only in the constant passed to insert.
   */
  void restoreFragments(List fragments, int size) {
    if(store == null || fragments == null || size < 0) return;
    synchronized(store) {
      store.removeKey(-986589905 * entryId);
      if(size <= store.getCapacityLimit(-794624256)) {
        store.insert(fragments, -986589905 * entryId, size, 1275163488);
      } else {
        loaded = false;
        complete = false;
        byteSize = 0;
      }
    }
  }

  @Override
  public int getFragmentCount(int ignored) {
    try {
      if(null == store) {
        return 0;
      } else {
        // A null list, meaning caching is off, counts as 0.
        int count = 0;
        synchronized(store) {
          List fragments = getFragmentList((byte) 61);
          if(fragments != null) {
            count = fragments.size();
          }
          return count;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.i(" + ')');
    }
  }

  @Override
  public boolean hasFragmentIndex(int index) {
    if(store == null) {
      return false;
    } else {
      boolean present = false;
      synchronized(store) {
        List fragments = getFragmentList((byte) -44);
        if(null != fragments && fragments.size() > index) {
          present = fragments.get(index) != null;
        }

        return present;
      }
    }
  }

  /**
   * Reports the complete flag but first clears it when no fragments are stored; for example,
   * setComplete(true) with no appends makes this return false and leaves complete false
   * afterwards.
   */
  @Override
  public boolean isEmptyComplete(int ignored) {
    try {
      if(store == null) {
        return false;
      } else {
        List fragments = getFragmentList((byte) 50);
        if(fragments == null || fragments.size() <= 0) {
          complete = false;
        }
        return complete;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.r(" + ')');
    }
  }
  /**
   * Puts the fragment list back under the entry key with its new size; the old mapping is removed
   * first so the key is inserted fresh.
   */
  void trimFragments(List fragments, int size, short ignored) {
    try {
      // Negative sizes and null lists are ignored and the store is left untouched.
      if(store == null || fragments == null || size < 0) return;
      synchronized(store) {
        store.removeKey(-986589905 * entryId);
        // Sizes up to the store's capacity limit are kept; with a limit of 1000, a size of 1000 is
        // reinserted and 1001 is not, leaving the list out of the store.
        if(size <= store.getCapacityLimit(-794624256)) {
          store.insert(fragments, -986589905 * entryId, size, -1242452483);
        } else {
          // too large for the store: stop caching fragments for this entry
          loaded = false;
          complete = false;
          byteSize = 0;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.z(" + ')');
    }
  }
  /**
   * Central fragment lookup used by the read, count and append methods.
   */
  List getFragmentList(byte ignored) {
    try {
      // With no store, or once caching is disabled, callers get null and treat the entry as having
      // no fragments.
      if(store == null || !loaded) return null;
      synchronized(store) {
        List fragments = (List)store.take(entryId * -986589905);
        // On a miss an empty list is created and inserted with size 0, so while caching is on
        // callers always get a non-null list.
        if(fragments == null && loaded) {
          fragments = new ArrayList();
          store.insert(fragments, -986589905 * entryId, 0, -1362915188);
        }
        return fragments;
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.f(" + ')');
    }
  }

  @Override
  public void reloadData() {
    // Same steps as loadData; only the constants passed to the loader and the listener differ.
    if(PathResult.STATE_LOADING == state) {
      byte[] fileData = loader.getSingleFileData(-986589905 * entryId, (short)11472);
      if(fileData != null) {
        data = fileData;
        markTouched(2141871685);
        state = PathResult.STATE_LOADED;
        if(null != listener) {
          listener.onLoaded(this, fileData.length, entryId * -986589905, false, -779579293);
        }
      }
    }
  }

  /**
   * Same as getFragmentCount, without the exception wrapping.
   */
  @Override
  public int countFragments() {
    if(null == store) {
      return 0;
    } else {
      int count = 0;
      synchronized(store) {
        List fragments = getFragmentList((byte) -6);
        if(fragments != null) {
          count = fragments.size();
        }
        return count;
      }
    }
  }

  @Override
  public void reloadDataAlt() {
    // Same steps as loadData, with different constants.
    if(PathResult.STATE_LOADING == state) {
      byte[] fileData = loader.getSingleFileData(-986589905 * entryId, (short)-12636);
      if(fileData != null) {
        data = fileData;
        markTouched(2141871685);
        state = PathResult.STATE_LOADED;
        if(null != listener) {
          listener.onLoaded(this, fileData.length, entryId * -986589905, false, -128147092);
        }
      }
    }
  }

  @Override
  public ActionController newRequestP() {
    // Same as newRequest: a new controller per call.
    ActionController request = new ActionController(context);
    request.setPath(this, -1171896);
    return request;
  }

  @Override
  public ActionController newRequestV() {
    ActionController request = new ActionController(context);
    request.setPath(this, -398093496);
    return request;
  }

  @Override
  public ActionController newRequestB() {
    ActionController request = new ActionController(context);
    request.setPath(this, -911467046);
    return request;
  }

  @Override
  public void appendFragment(Buffer fragment, byte ignored) {
    try {
      if(store == null) {
        return;
      } else {
        if(null != listener) {
          listener.onAccess(this, -216280203);
        }
        // Appending after the entry is marked complete fails; the empty-message exception is
        // wrapped like any other.
        if(complete) {
          throw new RuntimeException("");
        }
        synchronized(store) {
          List fragments = getFragmentList((byte) -85);
          // A null list means caching is off, so the fragment is dropped without error.
          if(fragments != null) {
            fragments.add(fragment);
            // byteSize grows from the buffer's data length; the rescaled total is the size
            // trimFragments checks against the store limit, and going over disables caching and
            // leaves the list out of the store.
            byteSize += fragment.data.length * 1685488741;
            trimFragments(fragments, byteSize * 1397132653, (short) 5944);
          }
          return;
        }
      }
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.w(" + ')');
    }
  }

  public OverlayHandler(ResourceCache2 loader, int id, World context, LoadListener listener, HashCache store) {
    try {
      // The state passes through STATE_NEW and ends at STATE_LOADING, so the first load call
      // fetches.
      state = PathResult.STATE_NEW;
      this.loader = loader;
      entryId = id * -652504625;
      this.context = context;
      this.listener = listener;
      this.store = store;
      // Fragment caching starts enabled only when a store is given.
      loaded = this.store != null;
      state = PathResult.STATE_LOADING;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.<init>(" + ')');
    }
  }

  @Override
  public PathResult getStateAf() {
    return state;
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public PathResult getStateJ() {
    return state;
  }

  void clearOnEvict() {
  }

  void clearOnReset() {
  }

  @Override
  public void setComplete(boolean complete, int ignored) {
    try {
      // The listener is notified before the flag changes, for true and false alike.
      if(listener != null) {
        listener.onAccess(this, -216280203);
      }
      this.complete = complete;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.e(" + ')');
    }
  }

  @Override
  public int getDataSizeAl() {
    return null != data?data.length:0;
  }

  @Override
  public int getEntryId(int ignored) {
    try {
      // Returns the same key used for the loader and store lookups.
      return -986589905 * entryId;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.m(" + ')');
    }
  }

  @Override
  public Priority2 getPriorityAj() {
    return Priority2.DEFAULT;
  }

  @Override
  public boolean isStored(int ignored) {
    try {
      // True while a store exists and caching has not been disabled by an oversize list.
      return null != store && loaded;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.l(" + ')');
    }
  }

  @Override
  public byte[] getDataOnRead(int ignoredInt, byte ignoredByte) {
    try {
      if(null != listener) {
        listener.onAccess(this, -216280203);
      }

      return data;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ut.o(" + ')');
    }
  }

  @Override
  public int getEntryIdAk() {
    return -986589905 * entryId;
  }

  @Override
  public void reloadIfNeeded() {
    if(PathResult.STATE_LOADING == state) {
      // Same steps as loadData, with different constants.
      byte[] fileData = loader.getSingleFileData(-986589905 * entryId, (short)-16328);
      if(fileData != null) {
        data = fileData;
        markTouched(2141871685);
        state = PathResult.STATE_LOADED;
        if(null != listener) {
          listener.onLoaded(this, fileData.length, entryId * -986589905, false, -246592246);
        }
      }
    }
  }

  @Override
  public Priority2 getPriorityAi() {
    return Priority2.DEFAULT;
  }

  /**
   * Same as getFragmentAt, without the exception wrapping.
   */
  @Override
  public Buffer getFragmentAx(int index) {
    if(store == null) {
      return null;
    } else {
      Buffer fragment = null;
      if(null != listener) {
        listener.onAccess(this, -216280203);
      }

      synchronized(store) {
        List fragments = getFragmentList((byte) -119);
        if(null != fragments && fragments.size() > index) {
          fragment = (Buffer)fragments.get(index);
        }
        return fragment;
      }
    }
  }

  @Override
  public boolean hasStore() {
    return null != store && loaded;
  }

  @Override
  public boolean hasStoreAe() {
    return null != store && loaded;
  }

  @Override
  public boolean hasStoreAo() {
    return null != store && loaded;
  }

  /**
   * Returns the fragment count, as getFragmentCount does, not a byte size.
   */
  @Override
  public int getDataSizeAlt() {
    if(null == store) {
      return 0;
    } else {
      int count = 0;
      synchronized(store) {
        List fragments = getFragmentList((byte) -66);
        if(fragments != null) {
          count = fragments.size();
        }
        return count;
      }
    }
  }

  @Override
  public void setCompleteAa(boolean complete) {
    // Same as setComplete, without the wrapping.
    if(listener != null) {
      listener.onAccess(this, -216280203);
    }
    this.complete = complete;
  }

  @Override
  public void setCompleteAg(boolean complete) {
    if(listener != null) {
      listener.onAccess(this, -216280203);
    }
    this.complete = complete;
  }

  /**
   * Same as appendFragment without the wrapping; the size is still checked by trimFragments under
   * the store lock.
   */
  @Override
  public void addFragment(Buffer fragment) {
    if(store == null) {
      return;
    } else {
      if(null != listener) {
        listener.onAccess(this, -216280203);
      }
      if(complete) {
        throw new RuntimeException("");
      }
      synchronized(store) {
        List fragments = getFragmentList((byte) -53);
        if(fragments != null) {
          fragments.add(fragment);
          byteSize += fragment.data.length * 1685488741;
          trimFragments(fragments, byteSize * 1397132653, (short) 5184);
        }
      }
    }
  }

  /**
   * Same check as isEmptyComplete, which also clears complete when nothing is stored.
   */
  @Override
  public boolean isEmptyAr() {
    if(store == null) {
      return false;
    } else {
      List fragments = getFragmentList((byte) -52);
      if(fragments == null || fragments.size() <= 0) {
        complete = false;
      }
      return complete;
    }
  }

  @Override
  public boolean isEmptyAn() {
    if(store == null) {
      return false;
    } else {
      List fragments = getFragmentList((byte) 68);
      if(fragments == null || fragments.size() <= 0) {
        complete = false;
      }
      return complete;
    }
  }

  @Override
  public boolean isEmptyAu() {
    if(store == null) {
      return false;
    } else {
      List fragments = getFragmentList((byte) 30);
      if(fragments == null || fragments.size() <= 0) {
        complete = false;
      }
      return complete;
    }
  }

  void clearOnClose() {
  }
  /**
   * Same steps as trimFragments, with a different insert constant.
   */
  void storeFragments(List fragments, int size) {
    if(store == null || fragments == null || size < 0) return;
    synchronized(store) {
      store.removeKey(-986589905 * entryId);
      if(size <= store.getCapacityLimit(-794624256)) {
        store.insert(fragments, -986589905 * entryId, size, 1089542020);
      } else {
        loaded = false;
        complete = false;
        byteSize = 0;
      }
    }
  }

  /**
   * Same as appendFragment, without the wrapping.
   */
  @Override
  public void appendFragmentAd(Buffer fragment) {
    if(store == null) {
      return;
    } else {
      if(null != listener) {
        listener.onAccess(this, -216280203);
      }
      if(complete) {
        throw new RuntimeException("");
      }
      synchronized(store) {
        List fragments = getFragmentList((byte) -73);
        if(fragments != null) {
          fragments.add(fragment);
          byteSize += fragment.data.length * 1685488741;
          trimFragments(fragments, byteSize * 1397132653, (short) 31849);
        }
      }
    }
  }

  /**
   * Same as hasFragmentAt, without the wrapping.
   */
  @Override
  public boolean hasFragmentBu(int index) {
    if(store == null) {
      return false;
    } else {
      boolean present = false;
      synchronized(store) {
        List fragments = getFragmentList((byte) -91);
        if(null != fragments && fragments.size() > index) {
          present = fragments.get(index) != null;
        }

        return present;
      }
    }
  }

  @Override
  public boolean hasFragmentBf(int index) {
    if(store == null) {
      return false;
    } else {
      boolean present = false;
      synchronized(store) {
        List fragments = getFragmentList((byte)30);
        if(null != fragments && fragments.size() > index) {
          present = fragments.get(index) != null;
        }

        return present;
      }
    }
  }

  @Override
  public int getEntryIdAm() {
    return -986589905 * entryId;
  }

   /**
    * Pops one string from the object stack by moving localPtr back, then builds the component's
    * cached argument array from it.
    */
   static final void apply(Component component, ComponentSpec spec, ScriptStack stack, byte ignored) {
      try {
         String text = (String)stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
         // When readIntArray returns non-null for the text, the last character is removed before
         // the arguments are built; for example, "abcd" becomes "abc".
         if(ElementQueue.readIntArray(text, stack, 909079923) != null) {
            text = text.substring(0, text.length() - 1);
         }

         component.cachedArguments = GameConstants.buildArgumentArray(text, stack, 2066260929);
         // parsed records that cachedArguments now comes from the popped text.
         component.parsed = true;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "ut.ov(" + ')');
      }
   }

  /**
   * Finds item definitions whose display name contains the needle and publishes their sorted
   * indices in ObjectArrayIterator.tileColors, with the count in ColorChannels.instanceCount.
   */
  public static void searchItemsByName(String needle, boolean requireShadow, int ignored) {
    try
    {
      // Matching ignores case: both the needle and each display name are lowercased.
      String lowerNeedle = needle.toLowerCase();
      // This counter is zeroed on every call, even when the repeat check below returns early.
      ObjectDefinition6.instanceCount = 0;

      // same search as last time: keep the previous results
      if (client.lastSearchCycle * -1673833979 == client.cycle * 119527389
              && (client.lastSearchRequireShadow == requireShadow) && (lowerNeedle.equals(LocationDefinition.sourceLabel)))
      {
        return;
      }

      // The needle, cycle and flag are remembered so that the same search within the same cycle is
      // skipped.
      LocationDefinition.sourceLabel = lowerNeedle;
      client.lastSearchCycle = client.cycle * 1235262969;
      client.lastSearchRequireShadow = requireShadow;
      // The array starts with 16 slots and doubles when full (16, 32, 64, 128, 256), so the cap of
      // 250 matches fits without a further grow.
      short[] matches = new short[16];
      int matchCount = 0;

      for (int index = 0; index < DefinitionCache.itemDefinitions.count * 468240707; ++index)
      {
        ComponentDef definition = DefinitionCache.itemDefinitions.get(index, 243600035);
        // A definition matches when shadow is not required or it casts one, all three transform
        // values are -1, mapIconIndex is 0, and its lowercased name contains the needle.
        if ((!requireShadow || definition.castsShadow) && ((-1452733115 * definition.transformVarpA == -1) && (-1 == definition.transformVarpB * 346712627) && (-1 == definition.transformVarpC * 68356841) && (0 == 1313019349 * definition.mapIconIndex) && (definition.displayName.toLowerCase().indexOf(lowerNeedle) != -1)))
        {
          // too many matches: flag the overflow and drop the results
          if (matchCount >= 250)
          {
            ColorChannels.instanceCount = 1460552891;
            ObjectArrayIterator.tileColors = null;
            return;
          }

          if (matchCount >= matches.length)
          {
            short[] grown = new short[matches.length * 2];

            for (int i = 0; i < matchCount; ++i)
            {
              grown[i] = matches[i];
            }

            matches = grown;
          }

          // Indices are stored as short values.
          matches[matchCount++] = (short)index;
        }
      }

      // The published array can be longer than matchCount; only the first matchCount entries are
      // filled.
      ObjectArrayIterator.tileColors = matches;
      ColorChannels.instanceCount = -1460552891 * matchCount;
      // names holds each match's display name at the same position as its index in tileColors, and
      // both arrays go to sortByKey.
      String[] names = new String[ColorChannels.instanceCount * 1142726541];

      for (int i = 0; i < ColorChannels.instanceCount * 1142726541; ++i)
      {
        names[i] = DefinitionCache.itemDefinitions.get(matches[i], 360143328).displayName;
      }

      TextUtil.sortByKey(names, ObjectArrayIterator.tileColors, -2035298418);

    }
    catch (RuntimeException e)
    {
      throw ExceptionWrapper.wrapException(e, "ut.ni(" + ')');
    }
  }


}
