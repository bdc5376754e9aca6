package unnamed;

public class Constants {

 public static boolean disabled;

 static int anchorX;

 static int pendingAction;

 public static int cooldown;

 static EntryRegistry entries;

 static NodeHashTable entityHashTable;

 static CircularList nodeList;

 static int anchorY;

 static Matrix2 outbound;

 public static int selectedIndex;

 static HashCache imageCache;

 static final int NONE = 0x0;

 static int menuY;

 static void  addChatMessage(Component component, int reserved1, int reserved2) {
  String text;
  if(client.targetModeActive) {
   // A meta only exists when selectedParam is not -1. Without one, the parameter check below does
   // not apply.
   EntryMeta meta = -1 != ConfigEntry.selectedParam * -1439079481 ? EntryRegistry.metaCache.lookup(ConfigEntry.selectedParam * -1439079481, -1466689961) : null;
   // The target entry is added only when all of these hold: the component is targetable, bit 0x20
   // of pendingCount is set, and either no meta exists or the component's parameter differs from
   // the meta value.
   if(client.getComponentSettings(component).isTargetable(1766219936) && (MessageLog.pendingCount * 1155936825 & 0x20) != 0 && (null == meta || component.getParamInt(-1439079481 * ConfigEntry.selectedParam, meta.value * -994175043, 1995363519) != meta.value * -994175043)) {
    ColorTables.insertMenuEntry(client.targetAction, client.targetName + " " + StringConstants.separator + " " + component.resourceName, TargetState.sourceId * -891488925, 58, component.menuIndex * 1195253761, 0L, component.itemSlot * 413723477, component.packedId * 987248831, true, false, 413723477 * component.itemSlot << 32 | component.packedId * 987248831, false, 723619693);
   }

  }
  // Options 9 to 5 go in before the display-name entry, and options 4 to 0 after it. This
  // insertion order decides where each entry sits relative to the others. Option numbers are
  // passed one-based (action + 1).
  for(int action = 9; action >= 5; --action) {
   text = ScriptOps3.getOptionLabel(component, action, -78412450);
   if(text != null) {
    // Menu types 58, 1007, 25, 57 and 30 used here are the same set isTargetInRange matches on.
    // Adding a type here without adding it there makes those entries invisible to that check.
    ColorTables.insertMenuEntry(text, component.resourceName, ScriptHandlers.lookupValue(component, action, (short)27598), 1007, 1195253761 * component.menuIndex, action + 1, 413723477 * component.itemSlot, 987248831 * component.packedId, true, false, 413723477 * component.itemSlot << 32 | 987248831 * component.packedId, false, -1409976172);
   }
  }

  text = ScriptConstants.getDisplayName(component, -1010990266);
  if(text != null) {
   ColorTables.insertMenuEntry(text, component.resourceName, -1261365797 * component.selectId, 25, 1195253761 * component.menuIndex, 0L, 413723477 * component.itemSlot, 987248831 * component.packedId, true, false, 413723477 * component.itemSlot << 32 | component.packedId * 987248831, false, 1670602224);
  }

  for(int action = 4; action >= 0; --action) {
   String label = ScriptOps3.getOptionLabel(component, action, 1906208810);
   if(null != label) {
    ColorTables.insertMenuEntry(label, component.resourceName, ScriptHandlers.lookupValue(component, action, (short)2438), 57, component.menuIndex * 1195253761, action + 1, 413723477 * component.itemSlot, 987248831 * component.packedId, true, false, 413723477 * component.itemSlot << 32 | 987248831 * component.packedId, false, 1697181916);
   }
  }

  if(client.getComponentSettings(component).hasDefaultOption(-1148145615)) {
   if(null != component.actionName) {
    ColorTables.insertMenuEntry(component.actionName, "", -1, 30, component.menuIndex * 1195253761, 0L, component.itemSlot * 413723477, 987248831 * component.packedId, true, false, component.itemSlot * 413723477 << 32 | component.packedId * 987248831, false, -941243642);
   } else {
    // With no actionName set, the label for the default option is resolved from textSource.
    text = FontType.textSource.resolve(Constants2.collator, -25515507);
    ColorTables.insertMenuEntry(text, "", -1, 30, 1195253761 * component.menuIndex, 0L, 413723477 * component.itemSlot, 987248831 * component.packedId, true, false, component.itemSlot * 413723477 << 32 | 987248831 * component.packedId, false, 385742511);
   }
  }

 }

 /**
  * Unlocked events are found by hashing their deadline. Locked events need a linear scan of
  * nodeList, comparing entries by identity. In both cases, releaseChecked returning true means the
  * whole queue is discarded.
  */
 static void removeMessage(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) -42);
  Constants.cooldown -= -1674846849;
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   // A chain entry only counts when its name equals the event title. Other queues under the same
   // key are stepped past.
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(-914545505);
   }
   if (queue != null && queue.releaseChecked(event, -1878184938)) {
    Interaction.discard(queue, -1109732624);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -26);
   while (null != queue) {
    // A queue with a matching name that does not hold this exact event does not end the search.
    // Only finding the event itself breaks out of both loops.
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -52);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, -365547102)) {
        Interaction.discard(queue, -2133975935);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) -47);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) -36);
   }
  }

 }

 /**
  * Same behaviour as removeMessage.
  */
 static void removeMessageEntry(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) -82);
  Constants.cooldown -= -1674846849;
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(1989838478);
   }
   if (queue != null && queue.releaseChecked(event, -765698976)) {
    Interaction.discard(queue, -932091241);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -109);
   while (null != queue) {
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -32);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, 1346755864)) {
        Interaction.discard(queue, -1386549020);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) -26);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) 50);
   }
  }

 }

 /**
  * Same behaviour as removeMessage.
  */
 static void removeMessageNode(NetEvent event) {
  if (disabled) {
   return;
  }
  event.markHandled((byte) 86);
  Constants.cooldown -= -1674846849;
  queue_search:
  if (!event.locked) {
   long key = 3762602883376521041L * event.deadline;
   ElementQueue queue = (ElementQueue) Constants.entityHashTable.findNode(key);
   while (null != queue && !queue.name.equals(event.title)) {
    queue = (ElementQueue) Constants.entityHashTable.removeNode(-65575845);
   }
   if (queue != null && queue.releaseChecked(event, -619299719)) {
    Interaction.discard(queue, -1364639772);
   }
  } else {
   ElementQueue queue = (ElementQueue) Constants.nodeList.getFirst((byte) -91);
   while (null != queue) {
    if (queue.name.equals(event.title)) {
     boolean found = false;
     NetEvent el = (NetEvent) queue.entries.getFirst((byte) -27);
     while (null != el) {
      if (el == event) {
       if (queue.releaseChecked(event, 1348407903)) {
        Interaction.discard(queue, -958833358);
       }
       found = true;
       break;
      }
      el = (NetEvent) queue.entries.cursorNext((byte) 50);
     }
     if (found) {
      break queue_search;
     }
    }
    queue = (ElementQueue) Constants.nodeList.cursorNext((byte) 39);
   }
  }

 }

 /**
  * The constructor always throws. Error is not a RuntimeException, so it passes straight through
  * the catch and no instance can be created.
  */
 Constants() throws Throwable {
  try {
   throw new Error();
  } catch (RuntimeException exception) {
   throw ExceptionWrapper.wrapException(exception, "l.<init>(" + ')');
  }
 }

 /**
  * Values of 1000 and above form a separate band. Whenever right is 1000 or more, the result is
  * true. Left at 1000 or more with right below 1000 gives false. When both are below 1000, the
  * result is false only when right is low priority and left is not.
  */
 static boolean shouldSwapOrder(int left, int right) {
  if(right >= 1000 && left < 1000) {
   return true;
  } else if(right < 1000 && left < 1000) {
   if(NetworkWriter.isLowPriority(left, 1222043343)) {
    return true;
   } else {
    return !NetworkWriter.isLowPriority(right, -1915352535);
   }
  } else {
   return right >= 1000 && left >= 1000;
  }
 }

 // Steps along the segment in tenths and returns the fraction at which it first dips below the terrain
 static float traceHeight(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
  // The loop runs to step < 1.1 rather than <= 1.0 because adding 0.1 ten times gives slightly
  // more than 1.0, and the endpoint must still be sampled. That makes 11 samples: 0.0, 0.1, ...,
  // about 1.0.
  float dx = x2 - x1;
  float dy = y2 - y1;
  float dz = z2 - z1;
  float prevX = 0.0F;
  float prevY = 0.0F;
  float prevZ = 0.0F;
  TerrainSet terrain = client.worldView.getTerrain(-1327551091);

  for(float step = 0.0F; step < 1.1F; step += 0.1F) {
   float x = x1 + dx * step;
   float y = y1 + dy * step;
   float z = z1 + dz * step;
   // Shifting right by 9 means 512 world units per tile, so x = 1536.0 falls in tile 3.
   int tileX = (int)x >> 9;
   int tileZ = (int)z >> 9;
   // Tile 0 on either axis and anything past the map size are not tested. If every sample lands
   // there, the result is -1.
   if(tileX > 0 && tileZ > 0 && tileX < client.worldView.getWidth(1515875121) && tileZ < client.worldView.getLength(-2115744579)) {
    int plane = ((PlayerEntity)LocalState.localPlayer).plane;
    // Below plane 3, a tile with bit 2 set in flags[1] is tested against the height map of the
    // plane above.
    if(plane < 3 && (client.worldView.getTileSettings((byte) -9).flags[1][tileX][tileZ] & 2) != 0) {
     ++plane;
    }

    if(terrain.heightMaps[plane].heightAt((int)x, (int)z, -335734553) < y) {
     if(depth >= 2) {
      // The hit lies between the previous sample and this one, so the refined fraction is scaled
      // into that last 0.1 interval. For example, a hit at step 0.5 with a refined value of 0.3
      // gives 0.4 + 0.03 = 0.43.
      return step - 0.1F + BitPacker.refineTrace(prevX, prevY, prevZ, x, y, z, depth - 1, (short) -18456) * 0.1F;
     }

     return step;
    }
   }

   prevX = x;
   prevY = y;
   prevZ = z;
  }

  // -1 means no in-map sample fell below the terrain.
  return -1.0F;
 }

 public static boolean isFriendHash(int hash) {
  for (NetEvent e = (NetEvent) Constants.entries
      .first(967343972);
      null != e;
      e = (NetEvent) Constants.entries.next(922212057)) {
   // timeValue is a long and the int hash is widened before the comparison.
   if (PlayMode.isPlayAction(642285985 * e.count, 1817795488) && e.timeValue * 308859166507067737L == hash) {
    return true;
   }
  }
  return false;
 }

 static void processPendingMessages() {
  for (NetEvent event = (NetEvent) Constants.entries.first
   (842101425); event != null; event = (NetEvent) Constants.entries.next
   (1089956480)) {
   if (PanelWidgets.isPanelAction(642285985 * event.count,
    -1728759187)) {
    CharMapper.handleEntry(
     event, (short) 25531);
   }
  }

 }

 static boolean hasCooldown() {
  return cooldown * -1832000897 > 0;
 }

 static void dispatchMessage(GraphicsContext context) {
  // While disabled, drawing goes through dispatchUi instead of the default path.
  if (disabled) {
   PacketWriter3.dispatchUi(context, -1226356401);
  } else {
   ConfigGlobals.dispatchDefault(context, (byte) -39);
  }
 }

 public static void clearCaches() {
  // Every cached reference is dropped, so the next read of any of these fields sees null.
  SortedList.defaultSprite = null;
  IndexEntry.sharedEntries = null;
  MapEntryOp.cachedTable = null;
  OrdinalValue.activeConfig = null;
  PathResult.sharedContext = null;
  SpriteE.sharedCodec = null;
  InterfaceUpdater.cachedState = null;
  Base64Alphabet.sharedAlphabet = null;
  ResourceCache3.sharedIndex = null;
  SpriteI.sharedBuffer = null;
 }

 public static void resetState() {
  // resetAll runs before disabled is cleared and the region is invalidated. Afterwards
  // getCurrentMessage returns null.
  ClientReset.resetAll(-597813108);
  disabled = false;
  RegionInvalidator.invalidate(WindowX.left * 1815632573, menuY * -518370845, MapTile.cacheSize * 71114361, WindowH.height * 81235759, (byte) -49);
  NodeIterator2.sharedCache = null;
  SizeKind.cache = null;
 }

 static void flushPendingAction(int x, int y) {
  // 1 runs the interaction with the stored textures and 2 runs a drop. Any other value does
  // nothing but is still cleared.
  if(1 == pendingAction * -1636695401) {
    FadeEffect.handleInteraction(ScriptCommand.textures, x, y, 1066332739);
  } else if(pendingAction * -1636695401 == 2) {
   DropTarget.handleDrop(x, y, 971748753);
  }

  // Clearing both fields after dispatch means a pending action fires at most once.
  pendingAction = 0;
  ScriptCommand.textures = null;
 }

 public static void clearBuffer() {
  ProgressElement.reset((byte) 0);
  ScriptDispatcher2.iconSprites = null;
 }

 public static void setImages(TypeDescriptor[] images) {
  // The icon arrays hold the supplied images plus ten spare slots, which buildIconString fills
  // from index iconCount upward. For example, 5 images give arrays of 15, and slots 5 to 14 get
  // width 12.
  Config.iconCount = images.length * 1820604679;
  ScriptDispatcher2.iconSprites = new TypeDescriptor[10 + Config.iconCount * -1467489097];
  MapTileFetcher.scratchInts = new int[-1467489097 * Config.iconCount + 10];
  System.arraycopy(images, 0, ScriptDispatcher2.iconSprites, 0, -1467489097 * Config.iconCount);

  int i;
  for(i = 0; i < -1467489097 * Config.iconCount; ++i) {
   MapTileFetcher.scratchInts[i] = ScriptDispatcher2.iconSprites[i].measure();
  }

  for(i = -1467489097 * Config.iconCount; i < ScriptDispatcher2.iconSprites.length; ++i) {
   MapTileFetcher.scratchInts[i] = 12;
  }

 }

 static boolean isDisplayed() {
  return DefinitionCache.isReady(PacketWriter4.active.state, -870667920);
 }

 static void setCursorPosition(int x, int y) {
  Constants.anchorX = -279620837 * x;
  Constants.anchorY = y * 1686329599;
 }

 static void resetCursorPosition(int x, int y) {
  Constants.anchorX = -279620837 * x;
  Constants.anchorY = y * 1686329599;
 }

 static String buildIconString(int[] ids) {
  StringBuilder builder = new StringBuilder();
  // Every call restarts at iconCount, so each call overwrites the same spare slots.
  int index = Config.iconCount * -1467489097;
  for (int i = 0; i < ids.length; i++) {
   ExceptionWrapper info = GroupRange.definitions.get(ids[i], (byte) 2);
   // Ids whose definition has -1 here, or whose sprite cannot be loaded, add no tag and use no
   // slot.
   if (-1 != info.respawnDelay * 218529993) {
    TypeDescriptor icon = (TypeDescriptor) imageCache
     .take(info.respawnDelay * 218529993);
    if (icon == null) {
     StreamReader reader = ModelLoader2.loadFirstByKey(Platform.spriteArchive,
      info.respawnDelay * 218529993, 0);
     if (null != reader) {
      // Decoded sprites are cached under the definition value, so later calls skip the archive
      // read.
      icon = MapTile.dcCache.decodeSprite(reader, true);
      imageCache
       .add(
        icon,
        info.respawnDelay * 218529993);
     }
    }
    if (icon != null) {
     ScriptDispatcher2.iconSprites[index] = icon;
     builder.append(" <img=").append(index).append(">");
     index++;
    }
   }
  }
  return builder.toString();
 }

 public static boolean isTargetInRange(int packedId, int slot) {
  // These checks only return true while disabled is set.
  if(!disabled) {
   return false;
  } else {
   // The high 16 bits are the group and the low 16 bits the child. For example, 0x00120005 is
   // group 18, child 5.
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].children[child] != null) {
    Component target = Component.groupCache[group].children[child];
    ListElement node;
    // Slot -1 on a category-0 component matches any listed entry whose component chain reaches the
    // target. Otherwise the entry's slot and component must both match exactly.
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-481445401); null != node; node = Constants.entries.next(688062921)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = ComponentLookup.find(551461245 * event.height, -1609191089); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.packedId >> 16], candidate, -419019274)) {
        if(987248831 * target.packedId == candidate.packedId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     for(node = Constants.entries.first(2021604229); null != node; node = Constants.entries.next(1221968009)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.packedId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 /**
  * Same behaviour as isTargetInRange.
  */
 public static boolean isTargetInRangeAlt(int packedId, int slot) {
  if(!disabled) {
   return false;
  } else {
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].children[child] != null) {
    Component target = Component.groupCache[group].children[child];
    ListElement node;
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-408393424); null != node; node = Constants.entries.next(2029899735)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = ComponentLookup.find(551461245 * event.height, 233465306); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.packedId >> 16], candidate, -230964119)) {
        if(987248831 * target.packedId == candidate.packedId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     for(node = Constants.entries.first(-2009029593); null != node; node = Constants.entries.next(396130836)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.packedId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 /**
  * Same behaviour as isTargetInRange.
  */
 public static boolean isTargetInRangeAltTwo(int packedId, int slot) {
  if(!disabled) {
   return false;
  } else {
   int group = packedId >> 16;
   int child = packedId & '\uffff';
   if(Component.groupCache[group] != null && Component.groupCache[group].children[child] != null) {
    Component target = Component.groupCache[group].children[child];
    ListElement node;
    if(slot == -1 && 0 == target.category * -1959794305) {
     for(node = Constants.entries.first(-889281823); null != node; node = Constants.entries.next(297755576)) {
      NetEvent event = (NetEvent)node;
      if(58 == event.count * 642285985 || event.count * 642285985 == 1007 || 25 == event.count * 642285985 || 57 == event.count * 642285985 || event.count * 642285985 == 30) {
       for(Component candidate = ComponentLookup.find(551461245 * event.height, -470778913); null != candidate; candidate = Scene.nextInGroup(Component.groupCache[987248831 * candidate.packedId >> 16], candidate, -988771060)) {
        if(987248831 * target.packedId == candidate.packedId * 987248831) {
         return true;
        }
       }
      }
     }
    } else {
     for(node = Constants.entries.first(2050260630); null != node; node = Constants.entries.next(425792756)) {
      NetEvent event = (NetEvent)node;
      if(-1466327625 * event.tag == slot && target.packedId * 987248831 == 551461245 * event.height && (event.count * 642285985 == 58 || 1007 == 642285985 * event.count || event.count * 642285985 == 25 || 57 == event.count * 642285985 || event.count * 642285985 == 30)) {
       return true;
      }
     }
    }

    return false;
   } else {
    return false;
   }
  }
 }

 public static NetEvent getCurrentMessage() {
  return NodeIterator2.sharedCache;
 }

 /**
  * Same sampling, plane rule and refinement as traceHeight.
  */
 static float traceHeightAlt(float x1, float y1, float z1, float x2, float y2, float z2, int depth) {
  float dx = x2 - x1;
  float dy = y2 - y1;
  float dz = z2 - z1;
  float prevX = 0.0F;
  float prevY = 0.0F;
  float prevZ = 0.0F;
  TerrainSet terrain = client.worldView.getTerrain(286450448);
  for(float step = 0.0F; step < 1.1F; step += 0.1F) {
   float x = x1 + dx * step;
   float y = y1 + dy * step;
   float z = z1 + dz * step;
   int tileX = (int)x >> 9;
   int tileZ = (int)z >> 9;
   if(tileX > 0 && tileZ > 0 && tileX < client.worldView.getWidth(1817071611) && tileZ < client.worldView.getLength(-1614405159)) {
    int plane = ((PlayerEntity)LocalState.localPlayer).plane;
    if(plane < 3 && (client.worldView.getTileSettings((byte) -76).flags[1][tileX][tileZ] & 2) != 0) {
     ++plane;
    }

    if(terrain.heightMaps[plane].heightAt((int)x, (int)z, -1275057469) < y) {
     if(depth >= 2) {
      return step - 0.1F + BitPacker.refineTrace(prevX, prevY, prevZ, x, y, z, depth - 1, (short) -6508) * 0.1F;
     }

     return step;
    }
   }
   prevX = x;
   prevY = y;
   prevZ = z;
  }

  return -1.0F;
 }

 static OutgoingPacket createMenuPacket(int x, int y, int mode) {
  OutgoingPacket packet = null;
  if (mode == 0) {
   packet = PacketBuilder.create(ActionType.moveStandard, client.connection.cipher, (byte) 67);
  }
  if (1 == mode) {
   packet = PacketBuilder.create(ActionType.moveAlternate, client.connection.cipher, (byte) 80);
  }
  InterfaceUpdater view = client.worldView.getBase(1483129142);
  // The write order (y plus baseY as a mixed short, then x plus baseX, then the modifier flag) is
  // the packet layout and must not be reordered.
  packet.buffer.putShortMixed(view.baseY * 195346945 + y, (byte) 1);
  packet.buffer.putShort(x + 1782707565 * view.baseX, -1087048696);
  packet.buffer.putByteMixed(ClientEvent.isModifierHeld((byte) 0) ? 1 : 0, (byte) -64);
  SceneRenderer.cameraX = x * 540018819;
  SceneRenderer.cameraY = -1453681537 * y;
  // The camera target is moved to the destination at the same time, with smoothing turned off.
  SceneRenderer.cameraSmoothing = false;
  LruIntCache.triggerEvent(1970481089);
  return packet;
 }

 static void sendOutbound(Matrix2 matrix) {
  outbound.append(matrix);
 }

 static String formatPrefixedName(ElementQueue queue) {
  // The colour argument is 0xFFFFFF.
  return queue.name
   + ConfigSource.colorTag(16777215, 1357006155) + " >";
 }

 public static String getMessageName(NetEvent event) {
  if (disabled) {
   return "";
  }
  if (null == event) {
   return "";
  }
  // title wins unless it is null or empty and label is non-empty. When title is null and label is
  // null or empty, the result is null.
  if (null != event.title && event.title.length() != 0 || null == event.label
      || event.label.length() <= 0) {
   return event.title;
  }
  return event.label;
 }

 static boolean hasCooldownAlt() {
  return cooldown * -1832000897 > 0;
 }

 public static String getMessageNameAlt(NetEvent event) {
  if (disabled) {
   return "";
  }
  if (null == event) {
   return "";
  }
  if (null != event.title && event.title.length() != 0 || null == event.label
      || event.label.length() <= 0) {
   return event.title;
  }
  return event.label;
 }

 public static int getMessageType(NetEvent event) {
  if (disabled) {
   return 6;
  }
  if (null == event) {
   return 0;
  }
  // The checks run in this order and the first match wins. The results are 0 for a null event, 6
  // while disabled, 8 for type 16 and 5 for anything else.
  int count = 642285985 * event.count;
  if (PanelWidgets.isPanelAction(count, -1728759187)) {
   return 1;
  }
  if (FlagTestB.isFlaggedAction(count, 1010518840)) {
   return 2;
  }
  if (FlagTestC.isCheckedAction(count, -1911515973)) {
   return 3;
  }
  if (PlayMode.isPlayAction(count, -510246994)) {
   return 4;
  }
  if (RenderConstants.isRenderAction(count, -141655911)) {
   return 7;
  }
  if (count == 16) {
   return 8;
  }
  return 5;
 }

 /**
  * Same mapping as getMessageType.
  */
 public static int getMessageTypeAlt(NetEvent event) {
  if (disabled) {
   return 6;
  }
  if (null == event) {
   return 0;
  }
  int count = 642285985 * event.count;
  if (PanelWidgets.isPanelAction(count, -1728759187)) {
   return 1;
  }
  if (FlagTestB.isFlaggedAction(count, -288778103)) {
   return 2;
  }
  if (FlagTestC.isCheckedAction(count, -1969279307)) {
   return 3;
  }
  if (PlayMode.isPlayAction(count, 995492054)) {
   return 4;
  }
  if (RenderConstants.isRenderAction(count, 2124171328)) {
   return 7;
  }
  if (count == 16) {
   return 8;
  }
  return 5;
 }
}
