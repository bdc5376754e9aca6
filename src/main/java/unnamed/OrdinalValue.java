/*
 * Defines fourteen fixed instances, each pairing a code with a value, and exposes that value
 * through the Ordered accessors getValue, getId, getIndex and getValueFor, which all return the
 * stored value times the same constant. allValues, copyValues and cloneValues each build a new
 * array of the fourteen instances in code order. Alongside these are static helpers that unpack
 * groups of four ints from a ByteSource into IntQuad records, hand out ScriptRunner instances from
 * a shared pool, pop a runner off a script stack, and remove a clan entry by name while queuing a
 * removal packet. Most methods rethrow a RuntimeException through ExceptionWrapper with a short
 * tag.
 */
package unnamed;

public class OrdinalValue implements Ordered {

   static final OrdinalValue SIXTH;
   static final OrdinalValue ELEVENTH;
   static final OrdinalValue FIFTH;
   static final OrdinalValue TWELFTH;
   public static WidgetComponent activeConfig;
   final int code;
   /**
    * Kept multiplied by the constructor's constant, and every accessor multiplies it by another
    * constant before returning it, so read it only through those accessors.
    */
   final int value;
   static final OrdinalValue TENTH;
   /**
    * Instances created in declarations are built before the static block runs, because Java runs
    * static initializers in textual order; none of them reads another, so this order does not
    * change any value.
    */
   static final OrdinalValue THIRTEENTH = new OrdinalValue(13, 8);
   static final OrdinalValue SEVENTH;
   static final OrdinalValue FIRST;
   static final OrdinalValue FOURTH;
   static final OrdinalValue NINTH = new OrdinalValue(9, 12);
   static final OrdinalValue DEFAULT;
   static final OrdinalValue EIGHTH = new OrdinalValue(8, 9);
   static final OrdinalValue THIRD = new OrdinalValue(3, 3);
   static final OrdinalValue SECOND = new OrdinalValue(2, 4);


   static {
      FIRST = new OrdinalValue(1, 10);
      DEFAULT = new OrdinalValue(0, 11);
      FOURTH = new OrdinalValue(4, 6);
      FIFTH = new OrdinalValue(5, 1);
      SIXTH = new OrdinalValue(6, 2);
      SEVENTH = new OrdinalValue(7, 14);
      TENTH = new OrdinalValue(10, 13);
      TWELFTH = new OrdinalValue(12, 7);
      ELEVENTH = new OrdinalValue(11, 5);
   }

   @Override
   public int getValue() {
      return this.value * -1485839545;
   }

   OrdinalValue(int code, int value) {
      try {
         this.code = code * -1770762787;
         this.value = value * -989800841;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.<init>(" + ')');
      }
   }

   @Override
   public int getValueFor(int dummy) {
      try {
         return this.value * -1485839545;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.s(" + ')');
      }
   }

   static OrdinalValue[] allValues(byte dummy) {
      try {
         // A new array is built on each call, so a caller may change it without affecting other
         // callers; entries are ordered by code 0 to 13, not by value, so index 0 is DEFAULT,
         // whose value is 11.
         return new OrdinalValue[]{DEFAULT, FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH, THIRTEENTH};
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.y(" + ')');
      }
   }

   @Override
   public int getId() {
      return this.value * -1485839545;
   }

   @Override
   public int getIndex() {
      return this.value * -1485839545;
   }

   static OrdinalValue[] copyValues() {
      return new OrdinalValue[]{DEFAULT, FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH, THIRTEENTH};
   }

   static OrdinalValue[] cloneValues() {
      return new OrdinalValue[]{DEFAULT, FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH, ELEVENTH, TWELFTH, THIRTEENTH};
   }

   public static IntQuad[] readQuads(ByteSource source, byte dummy) {
      try {
         int[] values = source.toIntArray((byte)1);
         // The shift drops any trailing one to three ints: with 10 ints, two quads are built from
         // indexes 0 to 7 and values 8 and 9 are ignored.
         IntQuad[] quads = new IntQuad[values.length >> 2];

         // Every four consecutive ints form one entry
         for(int i = 0; i < quads.length; ++i) {
            IntQuad quad = new IntQuad();
            quads[i] = quad;
            // i << 2 is the first index of entry i, so for i = 2 the four fields come from
            // values[8] through values[11]; each field is stored scaled by its own constant.
            quad.width = 1432246977 * values[i << 2];
            quad.height = values[1 + (i << 2)] * -1711142983;
            quad.bits = values[2 + (i << 2)] * -1572836823;
            quad.refreshRate = values[3 + (i << 2)] * -1468392021;
         }

         return quads;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.y(" + ')');
      }
   }

   static boolean canInteract(InteractionChecker checker, Task2 state, byte dummy) {
      try {
         // A null checker gives false without any call; otherwise the result is whatever check
         // returns for the shared interaction context, the input flags and the default descriptor.
         return checker != null && checker.check(state, client.interactionContext, client.inputFlags * 1768137983, Descriptor.defaultDescriptor, (byte)4);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.d(" + ')');
      }
   }

   /** obtain under the name the npcs use for their world position. */
   public static ScriptRunner of(int first, int second, int third, int fourth, byte dummy) {
      return obtain(first, second, third, fourth, dummy);
   }

   public static ScriptRunner obtain(int first, int second, int third, int fourth, byte dummy) {
      try {
         // Reuse a pooled instance when one is available
         synchronized(ScriptRunner.pool) {
            // With an empty pool a new runner is built from the four arguments; otherwise
            // poolCount is lowered first and the slot at the new count is refilled with setFields
            // and returned, so the pool acts as a stack and the lock keeps two threads from taking
            // the same slot.
            if(0 == ScriptRunner.poolCount * 91272075) {
               return new ScriptRunner(first, second, third, fourth);
            } else {
               ScriptRunner.pool[(ScriptRunner.poolCount -= 1868880931) * 91272075].setFields(first, second, third, fourth, 2125326180);
               return ScriptRunner.pool[ScriptRunner.poolCount * 91272075];
            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.m(" + ')');
      }
   }

   static final void pushPooledOffset(ScriptStack stack, int dummy) {
      try {
         // The object popped from objStack must be a ScriptRunner; any other type raises a
         // ClassCastException, which is wrapped like the other failures.
         ScriptRunner runner = (ScriptRunner)stack.objStack[(stack.localPtr -= -169353371) * -1728759187];
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = -475943147 * runner.level;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.vb(" + ')');
      }
   }

   public static final void removeByName(String name, int dummy) {
      try {
         // A null name, or one that sanitizes to null, removes nothing and sends nothing.
         if(null == name) {
            return;
         }

         String sanitized = SequenceDefinition.sanitizeName(name, Charsets.defaultFormat, 13327566);
         if(null == sanitized) {
            return;
         }

         for(int i = 0; i < -1023281093 * client.clanCount; ++i) {
            String friendName = client.clanEntries[i].name;
            // Both the raw and sanitized forms of each side go to namesMatch; the break after a
            // match means at most one entry is removed per call.
            if(CommandHandler.namesMatch(name, sanitized, friendName, SequenceDefinition.sanitizeName(friendName, Charsets.defaultFormat, -241266477), 2132442634)) {
               // The count is lowered before the shift so the loop copies slot j + 1 into slot j
               // only up to the new count, closing the gap left by the removed entry.
               client.clanCount -= -357687053;

               for(int j = i; j < -1023281093 * client.clanCount; ++j) {
                  client.clanEntries[j] = client.clanEntries[1 + j];
               }

               client.socialCycle = 1828982723 * client.cycle;
               Connection2 writer = GameStateHandler.getActiveTarget(370255165);
               OutgoingPacket packet = PacketBuilder.create(ActionType.removeFriend, writer.cipher, (byte)58);
               // The packet body is a length byte from textLength followed by the name, queued on
               // the active connection.
               packet.buffer.writeByte(ResourceCache2.textLength(name, (short)128), -342034586);
               packet.buffer.writeString(name, (byte)48);
               writer.queueChecked(packet, -1903733573);
               break;
            }
         }

      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "fy.mv(" + ')');
      }
   }

   /** The id (Identifiable), as getValueFor gives it. */
   @Override
   public int getId(int dummy) {
      return getValueFor(dummy);
   }
}
