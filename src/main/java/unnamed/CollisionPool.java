/*
 * Keeps a synchronized stack of spare CollisionPool objects and tests points against a collision
 * map's regions. acquire, obtainInstance and borrowInstance all pop a spare or create one, then
 * set flag; releaseToPool and recycleToPool clear collisionMap and push the object back while
 * fewer than 200 are held. A caller must assign collisionMap and position before any hit test,
 * since the tests dereference both.
 */
package unnamed;

import java.util.Stack;

public class CollisionPool {
   boolean flag;
   public RenderBatch collisionMap;
   SortedList position;
   static Stack pool = new Stack();

   public static CollisionPool acquire(boolean flag) {
      synchronized(pool) {
         CollisionPool instance;
         // Only flag is set here: a reused instance arrives with collisionMap null and its
         // previous position, so callers assign both before use.
         if(pool.isEmpty()) {
            instance = new CollisionPool();
         } else {
            instance = (CollisionPool)pool.pop();
         }

         instance.flag = flag;
         return instance;
      }
   }

   public boolean isBlockedAt(GraphicsContext context, int x, int y, int check) {
      try {
         // Shift 2, for example, turns radius 10 into 40 for the test and back into 10. Each
         // region is tested with x and y offset by position, while hitTest gets the raw point; the
         // first region passing both checks returns true, and a null or empty regions array gives
         // false.
         int shift = this.collisionMap.scaleShift(-1325677666);
         if(null != this.collisionMap.regions) {
               // regions are scaled up for the test and restored afterwards
               for (int index = 0; index < this.collisionMap.regions.length; ++index) {
                   this.collisionMap.regions[index].radius <<= shift;
                   if (this.collisionMap.regions[index].contains(x + this.position.x * 1701636697, this.position.y * 571570575 + y) && this.collisionMap.hitTest(context, x, y, (byte) -97)) {
                       this.collisionMap.regions[index].radius >>= shift;
                       return true;
                   }

                   this.collisionMap.regions[index].radius >>= shift;
               }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sf.k(" + ')');
      }
   }

   public boolean canMoveTo(GraphicsContext context, int x, int y) {
      // Same test as isBlockedAt; only the byte passed to hitTest differs.
      int shift = this.collisionMap.scaleShift(-1325677666);
      if(null != this.collisionMap.regions) {
            for (int index = 0; index < this.collisionMap.regions.length; ++index) {
                this.collisionMap.regions[index].radius <<= shift;
                if (this.collisionMap.regions[index].contains(x + this.position.x * 1701636697, this.position.y * 571570575 + y) && this.collisionMap.hitTest(context, x, y, (byte) -109)) {
                    this.collisionMap.regions[index].radius >>= shift;
                    return true;
                }

                this.collisionMap.regions[index].radius >>= shift;
            }
      }

      return false;
   }

   public boolean canStepTo(GraphicsContext context, int x, int y) {
      // Also matches isBlockedAt step for step, again differing only in the hitTest byte.
      int shift = this.collisionMap.scaleShift(-1325677666);
      if(null != this.collisionMap.regions) {
            for (int index = 0; index < this.collisionMap.regions.length; ++index) {
                this.collisionMap.regions[index].radius <<= shift;
                if (this.collisionMap.regions[index].contains(x + this.position.x * 1701636697, this.position.y * 571570575 + y) && this.collisionMap.hitTest(context, x, y, (byte) -79)) {
                    this.collisionMap.regions[index].radius >>= shift;
                    return true;
                }

                this.collisionMap.regions[index].radius >>= shift;
            }
      }

      return false;
   }

   public static CollisionPool obtainInstance(boolean flag) {
      synchronized(pool) {
         CollisionPool instance;
         if(pool.isEmpty()) {
            instance = new CollisionPool();
         } else {
            instance = (CollisionPool)pool.pop();
         }

         instance.flag = flag;
         return instance;
      }
   }

   static void releaseToPool(CollisionPool instance) {
      // collisionMap is dropped before pooling so a spare does not keep its map reachable.
      instance.collisionMap = null;
      synchronized(pool) {
         // Caps the spare stack at 200; an instance released past that is not kept and is left to
         // garbage collection.
         if(pool.size() < 200) {
            pool.push(instance);
         }

      }
   }

   static void recycleToPool(CollisionPool instance) {
      instance.collisionMap = null;
      synchronized(pool) {
         if(pool.size() < 200) {
            pool.push(instance);
         }

      }
   }

   public static void clearPool() {
      synchronized(pool) {
         // Replaces the stack rather than emptying it; spares in the old stack are no longer
         // reachable through pool.
         pool = new Stack();
      }
   }

   public static CollisionPool borrowInstance(boolean flag) {
      synchronized(pool) {
         CollisionPool instance;
         if(pool.isEmpty()) {
            instance = new CollisionPool();
         } else {
            instance = (CollisionPool)pool.pop();
         }

         instance.flag = flag;
         return instance;
      }
   }

   CollisionPool() {
      try {
         ;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sf.<init>(" + ')');
      }
   }

   static final void scriptSetMembership(ScriptStack stack, int check) {
      try {
         int value = stack.intStack[(stack.stackPtr -= 213589497) * -638249911];
         // Pops one int and passes it on together with whether the stack's handlerData is the
         // guest channel.
         Projectile.sendNamedRequest(stack.handlerData == ClanChannels.guestChannel, value, (byte)60);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sf.aap(" + ')');
      }
   }

   public static void queueWidgetEvent(int widgetId, int check) {
      try {
         CachedObject.invokeKind9(widgetId);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "sf.l(" + ')');
      }
   }
}
