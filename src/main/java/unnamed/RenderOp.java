/*
 * Reads one slot index from a buffer and, from each of its four run hooks, calls run on that entry
 * of RenderConstants.slots with a different byte argument. Three static helpers sit alongside. One
 * copies a single route flag into a four-entry array before handing it to MapEntryOp. One maps a
 * coordinate under a quarter-turn rotation. One pops six script values to set the client's slot
 * cursors and camera fields.
 */
package unnamed;

import java.util.Arrays;

public class RenderOp extends InitTasks {
   
   final int slotIndex;

   @Override public void perform() {
      RenderConstants.slots[slotIndex * -1078551331].run((byte)-87);
   }

   @Override public void execute(int dummy) {
      try {
         RenderConstants.slots[slotIndex * -1078551331].run((byte)-119);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "add.s(" + ')');
      }
   }

   @Override public void trigger() {
      RenderConstants.slots[slotIndex * -1078551331].run((byte)-12);
   }

   RenderOp(Buffer b) {
      super(b);
      try {
         // Only one unsigned short is read; the stored value is scaled by a constant and
         // multiplied by another constant at each use.
         this.slotIndex = b.readUnsignedShort(752222278) * 260774773;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "add.<init>(" + ')');
      }
   }

   @Override public void activate() {
      RenderConstants.slots[slotIndex * -1078551331].run((byte)-65);
   }

   public static void fillAndSubmit(PlayerEntity npc, int routeFlags, int moveSpeed, int dummy) {
      try {
         // All four entries get the same routeFlags value, so routeFlags 3 yields {3,3,3,3}.
         int[] routes = new int[4];
         Arrays.fill(routes, 0, routes.length, routeFlags);
         MapEntryOp.applyRouteOp(npc, routes, moveSpeed, false, 2067665448);
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "add.ij(" + ')');
      }
   }

   public static int rotateCoord(int x, int y, int rotation, int width, int height, int mode, int dummy) {
      try {
         // When bit 0 of mode is set, width and height trade places before the result is worked
         // out.
         if((mode & 1) == 1) {
            int tmp = width;
            width = height;
            height = tmp;
         }

         // Masking keeps rotation in 0..3, so 5 acts as 1 and -1 as 3.
         rotation &= 3;
         if(rotation == 0) {
            return y;
         } else if(1 == rotation) {
            // For example, x 2 with width 3 gives 7 - 2 - 2 = 3. Rotations 0 and 3 ignore the size
            // and return y or x unchanged.
            return 7 - x - (width - 1);
         } else if(2 == rotation) {
            return 7 - y - (height - 1);
         } else {
            return x;
         }
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "add.o(" + ')');
      }
   }

   final static void applyMapState(ScriptStack stack, int dummy) {
      try {
         // Dropping stackPtr once by this constant exposes six arguments read upward from the new
         // base: slot, offset, x, y, group and group offset.
         stack.stackPtr -= 1281536982;
         final int slot = stack.intStack[stack.stackPtr * -638249911];
         if(slot >= 2) {
            throw new RuntimeException();
         }
         // activeSlot is stored before the offset check because that check finds its buffer
         // through client.activeSlot, so a failing check leaves activeSlot already changed.
         client.activeSlot = 1994127307 * slot;
         final int offset = stack.intStack[stack.stackPtr * -638249911 + 1];
         // Offsets are bounded by half the buffer length: with a length of 10, offset may be at
         // most 3.
         if(offset + 1 >= client.slotBuffers[client.activeSlot * 1588262371].length >> 1) {
            throw new RuntimeException();
         }
         client.slotCursor = 935047607 * offset;
         // slotStep restarts at zero for every new cursor.
         client.slotStep = 0;
         client.slotX = stack.intStack[stack.stackPtr * -638249911 + 2] * 1842385583;
         client.slotY = stack.intStack[stack.stackPtr * -638249911 + 3] * -1175401017;
         final int groupId = stack.intStack[stack.stackPtr * -638249911 + 4];
         if(groupId >= 2) {
            throw new RuntimeException();
         }
         client.groupIndex = groupId * -1721202003;
         final int groupOffset = stack.intStack[stack.stackPtr * -638249911 + 5];
         if(groupOffset + 1 >= client.slotBuffers[client.groupIndex * 1517250853].length >> 1) {
            throw new RuntimeException();
         }
         client.groupCursor = 301092559 * groupOffset;
         // The camera fields are set to fixed values only after every check has passed. Any
         // RuntimeException thrown earlier is wrapped with this method's tag instead.
         CameraSettings.cameraType = 1779795717;
         CameraStateB.targetY = 2067634949;
         CameraState.threadPriority = 2121564999;
      } catch (RuntimeException re) {
         throw ExceptionWrapper.wrapException(re, "add.ajd(" + ')');
      }
   }
}
