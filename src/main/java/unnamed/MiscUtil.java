/*
 * Holds small static helpers: a lookup from a character to its Base64Alphabet index, a mapping
 * from the session's authentication state to a PacketReader status, three script-stack
 * instructions, and a cached list of display modes. The display modes are filtered, kept one per
 * size and ordered by area. Each helper catches RuntimeException and rethrows it through
 * ExceptionWrapper.wrapException with a short tag.
 */
package unnamed;

public class MiscUtil {

   String label;
   public String name;
   public String text;
   public int count;
   public String desc;
   public byte flags;

   MiscUtil() {
   }

   /**
    * Characters at or past the end of Base64Alphabet.indexTable give -1 rather than throwing, so
    * callers must treat a negative result as outside the alphabet.
    */
   static int charToIndex(char c, byte unused) {
      try {
         return c >= 0 && c < Base64Alphabet.indexTable.length ? Base64Alphabet.indexTable[c] : -1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.y(" + ')');
      }
   }

   /**
    * The account request's state as the script op pushes it: none (CLOSED, -2), waiting for the
    * reply (OPEN, -3) or answered with a status text (LOGIN, 2).
    */
   public static PacketReader getCurrentSlot(int unused) {
      try {
         AuthState state = SessionManager.authState;
         // The tests run in order: null or CLOSED first, then PENDING, so every other state
         // reports LOGIN.
         return null == state || state == ModeType.CLOSED ? PacketReader.CLOSED : state == AuthState.PENDING ? PacketReader.OPEN : PacketReader.LOGIN;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.l(" + ')');
      }
   }

   static final void pushSlotValue(ScriptStack state, int unused) {
      try {
         int slot = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         // The world type is pushed only when selectedMode is 2 and the slot is below clanCount;
         // otherwise 0 is pushed, so a slot at or past clanCount never indexes client.slots. A
         // negative slot passes this test, the array read throws, and the catch rethrows it
         // wrapped.
         if(client.selectedMode * 2096110063 == 2 && slot < client.clanCount * -1023281093) {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -855612109 * client.slots[slot].worldType;
         } else {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = 0;
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.xd(" + ')');
      }

   }

   static final void invokeStringBool(ScriptStack state, int unused) {
      try {
         String value = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
         // Only an int of exactly 1 counts as true; 0, 2 or -1 all pass false.
         boolean enabled = state.intStack[(state.stackPtr -= 213589497) * -638249911] == 1;
         ResourceCache3.setPendingString(value, enabled, 1346085196);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.amm(" + ')');
      }
   }

   static final void sendEvent(ScriptStack state, byte unused) {
      try {
         state.stackPtr -= 640768491;
         // Three ints are read from the lowered pointer. The first is shifted into the top 16 bits
         // and ORed with the second, so 5 and 3 give 327683. The third is passed separately, with
         // action 7 and an empty string. A second value of 65536 or more would overlap the first's
         // bits.
         ActionType.dispatch(7, state.intStack[-638249911 * state.stackPtr] << 16 | state.intStack[1 + state.stackPtr * -638249911], state.intStack[2 + -638249911 * state.stackPtr], "", (byte) 44);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.are(" + ')');
      }
   }

   public static IntQuad[] getSupportedDisplayModes(int unused) {
      try {
         // The list is built only on the first call. Later calls return the same array, so a later
         // layout change does not refilter it, and any caller that edits the array changes every
         // later result.
         if(OpcodeLookup.scriptTables == null) {
            IntQuad[] modes = OrdinalValue.readQuads(Scene.quadSource, (byte) 28);
            IntQuad[] filtered = new IntQuad[modes.length];
            int count = 0;
            int layoutMode = PlayerData.interfaceManager.layout.getLayoutMode(734349050);

            int j;
            for(int i = 0; i < modes.length; ++i) {
               IntQuad mode = modes[i];
               // A mode is kept when its bit depth is 0 or less, or at least 24, and it is at
               // least 800 by 600. Layout mode 2 also caps it at 800 by 600, and layout mode 1 at
               // 1024 by 768. So 1024 by 768 at 32 bits passes in mode 1 but not in mode 2.
               if((mode.bits * 530633241 <= 0 || 530633241 * mode.bits >= 24) && -813615807 * mode.width >= 800 && mode.height * -338964855 >= 600 && (layoutMode != 2 || -813615807 * mode.width <= 800 && mode.height * -338964855 <= 600) && (layoutMode != 1 || -813615807 * mode.width <= 1024 && mode.height * -338964855 <= 768)) {
                  // Keep one entry per resolution, preferring the higher bit depth
                  for(j = 0; j < count; ++j) {
                     IntQuad existing = filtered[j];
                     if(mode.width * -813615807 == existing.width * -813615807 && mode.height * -338964855 == existing.height * -338964855) {
                        if(mode.bits * 530633241 > existing.bits * 530633241) {
                           filtered[j] = mode;
                        }
                        break;
                     }
                  }

                  // j reaches count only when no kept mode has the same size, so the mode is
                  // appended.
                  if(j == count) {
                     filtered[count++] = mode;
                  }
               }
            }

            OpcodeLookup.scriptTables = new IntQuad[count];
            System.arraycopy(filtered, 0, OpcodeLookup.scriptTables, 0, count);
            int[] areas = new int[OpcodeLookup.scriptTables.length];

            for(j = 0; j < OpcodeLookup.scriptTables.length; ++j) {
               IntQuad mode = OpcodeLookup.scriptTables[j];
               // The pixel area is the value handed with the modes to sortIndexed; 1024 by 768
               // gives 786432.
               areas[j] = -813615807 * mode.width * (mode.height * -338964855);
            }

            SceneNode2.sortIndexed(areas, OpcodeLookup.scriptTables, 494778853);
         }

         return OpcodeLookup.scriptTables;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ai.hz(" + ')');
      }
   }

}
