/*
 * An immutable four-part position (x, y, level, plane) whose fields are kept in scaled form and
 * decoded on read, plus static helpers in the same package. The helpers unpack a script-popped
 * coordinate, set hash values for the current runtime mode, and build Projectile entries that are
 * filed into one of three shared collections by their source. spawnObject fills a Projectile from
 * a definition, an npc or a player, in that order of preference, and preloads the sounds it names
 * through Services.videoDriver.
 */
package unnamed;

public class Location {

   public final int plane;
   public final int y;
   public final int x;
   final int level;
   /** The component whose screen position the event scripts measure from; null for none (offsets 0). */
   public static Component current;


   /**
    * Builds a fresh Location from this one's decoded x, level and plane with only y replaced.
    * withXY below does the same.
    */
   Location withY(int newY) {
      return new Location(this.x * -641907449, newY, -1599193649 * this.level, -62433665 * this.plane);
   }

   Location withXY(int newY, int guard) {
      try {
         return new Location(this.x * -641907449, newY, -1599193649 * this.level, -62433665 * this.plane);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dk.y(").append(')').toString());
      }
   }

   /**
    * Arguments are decoded values. Each field stores its value scaled by its own constant, so
    * reads elsewhere must apply the matching decode factor.
    */
   Location(int x, int y, int level, int plane) {
      try {
         this.x = 2133661879 * x;
         this.y = y * 1555102341;
         this.level = level * 1035708719;
         this.plane = plane * 1826515327;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dk.<init>(").append(')').toString());
      }
   }

   static final void applyHover(ScriptStack stack, int guard) {
      try {
         // Pops one packed int and splits it: bits 28–29 give a 0..3 value, bits 14–27 and bits
         // 0–13 give two 14-bit values. For example (1<<28)|(3200<<14)|3100 unpacks to 1, 3200 and
         // 3100.
         int packed = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         SceneNode section = ResourceCache.getStaticMeta(1382646919);
         // The origin changes only when static metadata exists and the lookup succeeds, taking
         // entries 1 and 2 of the shared BufferPool.coords array that the lookup fills.
         if(section != null && section.applyAtWithDepth(packed >> 28 & 3, packed >> 14 & 16383, packed & 16383, BufferPool.coords, (byte)33)) {
            ActionController.setOrigin(BufferPool.coords[1], BufferPool.coords[2], -1979529660);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dk.ahq(").append(')').toString());
      }
   }

   static void updateCameraShake(byte guard) {
      try {
         // FIXED is tested first, so it wins even if it would also match the default mode. It sets
         // only the tooltip hashes, to constants.
         if(RuntimeMode.current == NodePainter.FIXED) {
            ItemListManager.tooltip.hashA = 1592512327;
            ItemListManager.tooltip.hashB = -1098291824;
         } else if(RuntimeMode.current.matches(ClientReset.defaultMode, (byte)78)) {
            SceneOps.fontCache.hashA = 2104753089 * SceneOps.fontCache.index + 789448000;
            SceneOps.fontCache.hashB = 762377360 + SceneOps.fontCache.index * 1089464225;
            ItemListManager.tooltip.hashA = 789448000 + 2104753089 * ItemListManager.tooltip.index;
            ItemListManager.tooltip.hashB = -1535016352 + 1089464225 * ItemListManager.tooltip.index;
         } else if(NodePainter.RESIZABLE == RuntimeMode.current) {
            SceneOps.fontCache.hashA = 2104753089 * SceneOps.fontCache.index + 789448000;
            SceneOps.fontCache.hashB = 1089464225 * SceneOps.fontCache.index + 762377360;
            ItemListManager.tooltip.hashA = ItemListManager.tooltip.index * 2104753089 + 789448000;
            ItemListManager.tooltip.hashB = ItemListManager.tooltip.index * 1089464225 - 1535016352;
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dk.fd(").append(')').toString());
      }
   }

   /** Starts an ambient sound emitter: the same as spawnObject. */
   public static void spawn(int plane, int x, int y, int locAngle, LocDefinition definition, Npc npc, PlayerEntity player, int locIdx) {
      spawnObject(plane, x, y, locAngle, definition, npc, player, locIdx);
   }

   /**
    * When definition, npc and player are all null, the Projectile is built but never stored.
    */
   public static void spawnObject(int plane, int x, int y, int locAngle, LocDefinition definition, Npc npc, PlayerEntity player, int locIdx) {
      try {
         Projectile projectile = new Projectile();
         projectile.plane = plane * -1829608805;
         // Shifting by 9 multiplies a tile coordinate by 512, so start and end positions share the
         // same finer unit.
         projectile.startX = (x << 9) * -680276101;
         projectile.startY = -269714299 * (y << 9);
         if(null != definition) {
            projectile.definition = definition;
            int sizeX = 1487040055 * definition.width;
            int sizeY = definition.length * 1623952341;
            // Angles 1 and 3 swap width and length. For example, width 2 and length 3 at angle 1
            // give sizeX 3, so x = 10 ends at (13 << 9) = 6656 before scaling.
            if(locAngle == 1 || locAngle == 3) {
               sizeX = 1623952341 * definition.length;
               sizeY = definition.width * 1487040055;
            }

            projectile.endX = (x + sizeX << 9) * 1446275831;
            projectile.endY = (y + sizeY << 9) * 459865451;
            projectile.animationId = definition.animationId * -281681507;
            projectile.startHeight = (-425465321 * definition.startHeight << 9) * 903464183;
            projectile.ticksLeft = -754210859 * definition.tickCount;
            projectile.minLaunchDelay = definition.minLaunchDelay * 1327468243;
            projectile.maxLaunchDelay = definition.maxLaunchDelay * -1167244241;
            projectile.spawnIndexes = definition.spawnIndexes;
            projectile.volumeMax = 1121585783 * definition.volumeMax;
            projectile.volumeMin = 1217194525 * definition.volumeMin;
            projectile.height = (definition.height * -1894555761 << 9) * -818442479;
            if(null != definition.transformIds) {
               // Definitions with transform ids are flagged for refresh and have their target info
               // resolved straight away.
               projectile.needsRefresh = true;
               projectile.updateTargetInfo((byte)-108);
            }

            if(null != projectile.spawnIndexes) {
               // The first countdown is drawn uniformly from [min, max). It is set only when there
               // are spawn indexes to launch.
               projectile.launchCountdown = (-54492763 * projectile.minLaunchDelay + (int)(Math.random() * (double)(-464482583 * projectile.maxLaunchDelay - -54492763 * projectile.minLaunchDelay))) * -727083267;
            }

            Projectile.npcProjectiles.add(projectile, (byte)22);
            Services.videoDriver.preload(915359261 * projectile.animationId, -1845610460);
            Services.videoDriver.queueAll(projectile.spawnIndexes, -242105158);
         } else if(null != npc) {
            projectile.targetNpc = npc;
            EntityConfig config = npc.definition;
            if(null != config.transforms) {
               projectile.needsRefresh = true;
               // The transform may resolve to null; the projectile is then filed with only its
               // target npc set and no extents or sounds.
               config = config.transform(ObjectNodePool.cacheRef, ObjectNodePool.cacheRef, -229518123);
            }

            if(null != config) {
               projectile.endX = (x + config.size * 385169769 << 9) * 1446275831;
               projectile.endY = (y + config.size * 385169769 << 9) * 459865451;
               projectile.animationId = ThreadedStreamBuffer.pickCursorIndex(npc, 341269525) * 355970101;
               projectile.startHeight = (config.soundDistance * -636808839 << 9) * 903464183;
               projectile.ticksLeft = 1332920633 * config.retain;
               projectile.volumeMax = 1577184403 * config.volumeMax;
               projectile.volumeMin = -811238319 * config.volumeMin;
               projectile.height = (config.fadeDistance * 991396017 << 9) * -818442479;
               Services.videoDriver.preload(config.idleSound * 901410897, -1956710278);
               Services.videoDriver.preload(config.walkSound * -1270424669, -2116463075);
               Services.videoDriver.preload(config.runSound * -947490405, -1805840039);
               Services.videoDriver.preload(config.crawlSound * 457435557, -2119103069);
            }

            Projectile.playerProjectiles.add(projectile, (byte)-26);
         } else if(null != player) {
            projectile.targetPlayer = player;
            projectile.endX = (x + player.getSize((byte)1) << 9) * 1446275831;
            projectile.endY = (y + player.getSize((byte)1) << 9) * 459865451;
            projectile.animationId = QuestListManager.getAmbientSound(player, (byte)20) * 355970101;
            projectile.startHeight = (1316783367 * player.soundDistance << 9) * 903464183;
            projectile.ticksLeft = player.retain * 435191301;
            // Players get fixed volume limits and zero height instead of values read from a
            // definition.
            projectile.volumeMax = 1822298880;
            projectile.volumeMin = -313075968;
            projectile.height = 0;
            // Player projectiles are keyed by player index, so a later spawn for the same index
            // goes to the same key.
            Projectile.projectilesById.put(projectile, 2141871685 * player.index);
            Services.videoDriver.preload(1771636937 * player.idleSound, -1812938714);
            Services.videoDriver.preload(player.walkSound * -1221747931, -1824375716);
            Services.videoDriver.preload(player.runSound * 622030269, -1874198432);
            Services.videoDriver.preload(-1680566403 * player.crawlSound, -2115918121);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, new StringBuilder().append("dk.k(").append(')').toString());
      }
   }
}
