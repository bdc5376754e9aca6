/*
 * Static helpers for a game client. A shared pending queue of Task2 events is drained under its
 * own lock, either by releasing every entry or by filtering pointer events against the canvas into
 * an outgoing queue. Tasks are routed to a position sender only while the game is in a playing
 * state; otherwise they are released. The helpers also include a parallel key/value quicksort, two
 * script-stack operations, an overlay draw call and an enciphered string packet send.
 */
package unnamed;

import java.awt.Point;
import java.util.LinkedList;
import java.util.Queue;

public class ArraySorter4 {

   static final PositionSender positionSender;
   /**
    * Every drain method locks on this queue. The static block creates it as a LinkedList, so
    * polling an empty queue returns null, and that ends each drain loop.
    */
   static Queue pending;
   static long stamp;
   static int tickCount;
   static boolean ready;
   static final OutgoingQueue outgoingQueue;

   /**
    * Construction always ends in an Error, which the RuntimeException handler does not catch, so
    * no instance is ever produced.
    */
   ArraySorter4() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.<init>(" + ')');
      }
   }

   public static void runDeferred() {
      if(EntityConfig.isEnabled(1949669792)) {
         GameRuntime.submit(new ScriptRunner3(), (byte)-91);
      }

   }

   /**
    * drainPending, flushPending and drainAll differ only in the byte passed to release, and each
    * empties the queue completely before returning.
    */
   public static void drainPending() {
      synchronized(pending) {
         while(true) {
            Task2 task = (Task2)pending.poll();
            if(null == task) {
               return;
            }

            task.release((byte)-106);
         }
      }
   }

   public static void flushTracker() {
      ConnectionState2.flush((byte)0);
   }

   public static void flushTrackerAgain() {
      ConnectionState2.flush((byte)0);
   }

   /**
    * Puts stamp and ready back to the same values the static initializer gives them, after
    * resetting both senders.
    */
   public static void resetState() {
      positionSender.reset(-36248001);
      outgoingQueue.reset(-36248001);
      stamp = -934924434218507465L;
      ready = true;
   }

   /**
    * When the check against client.gameState fails, the task is released here instead of queued,
    * so the caller must not reuse it afterwards.
    */
   public static void submitChecked(Task2 state) {
      if(!NodePainter.isPlayingState(client.gameState * 1539617199, (byte)-82)) {
         state.release((byte)48);
      } else {
         positionSender.add(state, 1400600801);
      }

   }

   public static void flushPending() {
      synchronized(pending) {
         while(true) {
            Task2 task = (Task2)pending.poll();
            if(null == task) {
               return;
            }

            task.release((byte)-17);
         }
      }
   }

   /**
    * The screen location is read once before the loop, so every task in this drain is translated
    * by the same offset.
    */
   static void processPointerQueue() {
      synchronized(pending) {
         Point screenLocation;
         if(GameWindow.canvas.isShowing()) {
            screenLocation = GameWindow.canvas.getLocationOnScreen();
         } else {
            screenLocation = null;
         }

         while(true) {
            Task2 task = (Task2)pending.poll();
            if(null == task) {
               return;
            }

            // Tasks fall through to release only when the location is missing, the canvas has
            // stopped showing, or input is disabled.
            if(screenLocation != null && GameWindow.canvas.isShowing() && InputState.enabled) {
               task.translate(screenLocation, 691779417);
               // Keeps only unconsumed tasks whose coordinates lie in the range from 0 up to, but
               // not including, the display width and height bounds.
               if(!task.isConsumed(1539617199) && task.getX(-1700434653) < Display.width * -685449975 && task.getY((byte)26) < ScreenMetrics.height * 626229573 && task.getX(-1700434653) >= 0 && task.getY((byte)109) >= 0) {
                  int code = task.getCode(1822769646);
                  // A code of -1 is added directly; any other code is pushed only if
                  // FrameTransform accepts it, and rejected ones are neither queued nor released.
                  if(task.getCode(2117251254) == -1) {
                     outgoingQueue.add(task, -1624798945);
                  } else if(FrameTransform.accepts(code, 983034990)) {
                     outgoingQueue.push(task, (byte)77);
                  }
               }
               // events outside the canvas are dropped without being released
               continue;
            }

            task.release((byte)69);
         }
      }
   }

   public static void flushTrackerLast() {
      ConnectionState2.flush((byte)0);
   }

   public static void submitGuarded(Task2 state) {
      if(!NodePainter.isPlayingState(client.gameState * 1539617199, (byte)-112)) {
         state.release((byte)22);
      } else {
         positionSender.add(state, -1084143583);
      }

   }

   public static void drainAll() {
      synchronized(pending) {
         while(true) {
            Task2 task = (Task2)pending.poll();
            if(null == task) {
               return;
            }

            task.release((byte)54);
         }
      }
   }

   static {
      stamp = -934924434218507465L;
      ready = true;
      positionSender = new PositionSender();
      outgoingQueue = new OutgoingQueue();
      pending = new LinkedList();
      tickCount = 0;
   }

   /**
    * Sorts keys ascending over the inclusive range low..high and applies every swap to values too,
    * so each value stays paired with its key. An empty or single-element range returns at once.
    */
   static void quickSort(long[] keys, Object[] values, int low, int high, int dummy) {
      try {
         if(low < high) {
            int mid = (low + high) / 2;
            int store = low;
            // The middle key becomes the pivot and is parked at high for the partition; e.g. keys
            // [3,1,2] become [3,2,1] with pivot 1.
            long pivot = keys[mid];
            keys[mid] = keys[high];
            keys[high] = pivot;
            Object pivotValue = values[mid];
            values[mid] = values[high];
            values[high] = pivotValue;
            // keys equal to the pivot go left or right by index parity, except when pivot + 1 would overflow
            int tieBreak;
            if(pivot == Long.MAX_VALUE) {
               tieBreak = 0;
            } else {
               tieBreak = 1;
            }

            int index = low;

            while(true) {
               int next;
               // Once the scan reaches high, the pivot moves into slot store and both sides are
               // sorted recursively; in the example no key qualified, so store stays 0, giving
               // [1,2,3] and recursion on (0,-1) and (1,2).
               if(index >= high) {
                  keys[high] = keys[store];
                  keys[store] = pivot;
                  values[high] = values[store];
                  values[store] = pivotValue;
                  next = store - 1 | 0;
                  quickSort(keys, values, low, next, 1501979064);
                  next = store + 1;
                  quickSort(keys, values, next, high, -1893332437);
                  break;
               }

               // Keys that pass this test are swapped down to store, which then advances, so slots
               // low..store-1 hold the left side.
               if(keys[index] < pivot + (long)(index & tieBreak)) {
                  long key = keys[index];
                  keys[index] = keys[store];
                  keys[store] = key;
                  Object value = values[index];
                  values[index] = values[store];
                  values[store++] = value;
               }

               index += 1;
            }
         }

      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.i(" + ')');
      }
   }

   /**
    * Reads the top int and writes value >> 28 at the slot just below the restored pointer; the
    * shift keeps the sign, so 0x70000000 gives 7 and -1 stays -1.
    */
   static final void shiftStackRight28(ScriptStack stack, byte dummy) {
      try {
         int value = stack.intStack[-638249911 * (stack.stackPtr -= 213589497)];
         stack.intStack[-638249911 * (stack.stackPtr += 213589497) - 1] = value >> 28;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.ud(" + ')');
      }
   }

   /**
    * Only moves the pointer, so whatever values are dropped remain in the array.
    */
   static final void popStack(ScriptStack stack, byte dummy) {
      try {
         stack.stackPtr -= 427178994;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.ajc(" + ')');
      }
   }

   static void drawSprite(Overlay overlay, int x, int y, int z, AnimSequence sequence, int dummy) {
      try {
         // A null sequence means nothing is drawn.
         if(sequence == null) {
            return;
         }

         overlay.render(x, y, z, sequence.getTranslateX(), sequence.getTranslateY(), sequence.getTranslateZ(), sequence.getRotateX(), sequence.getRotateY(), sequence.getRotateZ(), sequence.getScale());
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.ge(" + ')');
      }
   }

   public static void sendStringMessage(String message, byte dummy) {
      try {
         // Sends only when 1539617199 * client.gameState equals 14; in any other state the message
         // is dropped silently.
         if(14 != 1539617199 * client.gameState) {
            return;
         }

         OutgoingPacket packet = PacketBuilder.create(ActionType.STRING_MESSAGE, client.connection.cipher, (byte)63);
         // placeholder for the length, filled in once the payload is enciphered
         packet.buffer.writeByte(0, -1087048696);
         int start = -633134039 * packet.buffer.position;
         packet.buffer.writeString(message, (byte)-72);
         packet.buffer.position += 1917913263;
         // Only the bytes from start to the current position are enciphered, and writeLength then
         // records that same span.
         packet.buffer.encipher(SessionManager.packetBuffer, start, -633134039 * packet.buffer.position, 2010204264);
         packet.buffer.writeLength(-633134039 * packet.buffer.position - start, 1108827485);
         client.connection.send(packet, -1903733573);
         // Setting the world state to pending happens only after the packet has been handed to the
         // connection.
         SessionManager.worldState = AuthState.PENDING;
      } catch (RuntimeException exception) {
         throw ExceptionWrapper.wrapException(exception, "vr.k(" + ')');
      }
   }
}
