/*
 * Abstract action whose constructor reads two shorts and a byte from a buffer; only the first is
 * used here, to look up a sequence definition. isReady, isLoaded, canExecute and isPrepared each
 * return true only when that definition's model is loaded and its animation entry in
 * Actor.sequenceStore is ready. The static resolveTileFlag samples terrain height at a fine
 * position, and invokeScriptCall pops three script ints and passes them to
 * ScriptHost.current.update.
 */
package unnamed;

public abstract class TileBlockCheck extends InitTasks {

   // Planes below 3 move up one level where flag 2 is set on plane 1; on a tile edge
   // whose neighbours differ, the flag of the given tile decides.
   final static int resolveTileFlag(int x, int z, int tileX, int tileZ, int plane, int dummy) {
      try {
         // Without terrain loaded, every height is 0.
         if(client.collisions.getTerrain(585747395) == null) {
            return 0;
         } else if(plane < 3) {
            CollisionMap map = client.collisions.getPlaneMap((byte)-5);
            // Positions use 512 units per tile, so x >> 9 is the tile column; for example, x =
            // 1536 is tile 3 and lies on its edge because x & 0x1ff is 0.
            int cellX = x >> 9;
            int cellZ = z >> 9;
            // The given tile must lie inside the map. The position's tile must keep a one-tile
            // margin at the low end, because the edge checks read the tile before it. Otherwise
            // the height is 0.
            if(tileX < 0 || tileZ < 0 || tileX > client.collisions.getWidth(983123665) - 1 || tileZ > client.collisions.getHeight(-1787614406) - 1) {
               return 0;
            } else if(cellX >= 1 && cellZ >= 1 && cellX <= client.collisions.getWidth(1761415820) - 1 && cellZ <= client.collisions.getHeight(-1701140642) - 1) {
               boolean flagged = 0 != (map.flags[1][x >> 9][z >> 9] & 2);
               // Exactly on a tile line, the two tiles meeting there may disagree, and then tileX,
               // tileZ breaks the tie. The Z check runs after the X check and can overwrite its
               // result.
               if(0 == (x & 0x1ff)) {
                  boolean prevFlagged = 0 != (map.flags[1][cellX - 1][z >> 9] & 2);
                  boolean curFlagged = 0 != (map.flags[1][cellX][z >> 9] & 2);
                  if(curFlagged != prevFlagged) {
                     flagged = 0 != (map.flags[1][tileX][tileZ] & 2);
                  }
               }

               if(0 == (z & 0x1ff)) {
                  boolean prevFlagged = 0 != (map.flags[1][x >> 9][cellZ - 1] & 2);
                  boolean curFlagged = 0 != (map.flags[1][x >> 9][cellZ] & 2);
                  if(curFlagged != prevFlagged) {
                     flagged = 0 != (map.flags[1][tileX][tileZ] & 2);
                  }
               }

               if(flagged) {
                  // The height is then sampled from the map one level up.
                  ++plane;
               }

               return client.collisions.getTerrain(-180130634).heightMaps[plane].sampleBilinear(x, z, -1947589017);
            } else {
               return 0;
            }
         } else {
            // Plane 3 and above use the given plane directly, with no bounds or flag checks.
            return client.collisions.getTerrain(-180130634).heightMaps[plane].sampleBilinear(x, z, -1947589017);
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adf.jq(" + ')');
      }
   }

   final static void invokeScriptCall(ScriptStack stack, int dummy) throws ActionException {
      try {
         stack.stackPtr -= 640768491;
         // The three popped ints are passed in stack order, lowest slot first.
         ScriptHost.current.update(stack.intStack[stack.stackPtr * -638249911], stack.intStack[stack.stackPtr * -638249911 + 1], stack.intStack[stack.stackPtr * -638249911 + 2], 352958315);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adf.amk(" + ')');
      }
   }

   TileBlockCheck(Buffer b) {
      super(b);
      try {
         this.primaryIndex = b.readUnsignedShort(1486031218) * -861424719;
         this.secondaryIndex = b.readUnsignedShort(1078985878) * 604341359;
         this.tertiaryIndex = b.readUnsignedByte(275397242) * 912172725;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adf.<init>(" + ')');
      }
   }

   @Override boolean isReady(int dummy) {
      try {
         SequenceDefinition rig = DefinitionRegistry.sequences.get(-400247471 * this.primaryIndex, 2108913502);
         // The non-short-circuit & evaluates both sides, so the sequence store lookup and its
         // isReady run even when the model is not loaded.
         return rig.isModelLoadedAt(1922710442) & Actor.sequenceStore.get(808300199 * rig.animationId, 190312427).isReady(822499198);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "adf.k(" + ')');
      }
   }

   @Override boolean isLoaded() {
      SequenceDefinition rig = DefinitionRegistry.sequences.get(-400247471 * this.primaryIndex, 2122013809);
      return rig.isModelLoadedAt(-986099273) & Actor.sequenceStore.get(808300199 * rig.animationId, -448226339).isReady(822499198);
   }

   @Override boolean canExecute() {
      SequenceDefinition rig = DefinitionRegistry.sequences.get(-400247471 * this.primaryIndex, 2123790680);
      return rig.isModelLoadedAt(-756808668) & Actor.sequenceStore.get(808300199 * rig.animationId, -1692268261).isReady(822499198);
   }

   @Override boolean isPrepared() {
      SequenceDefinition rig = DefinitionRegistry.sequences.get(-400247471 * this.primaryIndex, 2104464992);
      return rig.isModelLoadedAt(-1411573133) & Actor.sequenceStore.get(808300199 * rig.animationId, -1859885728).isReady(822499198);
   }

   final int primaryIndex;
   final int secondaryIndex;
   final int tertiaryIndex;
   public static int sharedCounter;
}
