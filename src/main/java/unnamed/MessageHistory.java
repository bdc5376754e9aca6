/*
 * Keeps a newest-first history of up to 100 Script entries, and also holds static script-stack
 * instructions and a client error reporter. The three add methods share one algorithm. They shift
 * every stored entry one slot toward the end, place a new or recycled entry at slot 0, and grow
 * count until it reaches CAPACITY. The four lookup methods check the index against the current
 * size and return null outside it. The static instructions read and write the ScriptStack passed
 * to them. reportClientError logs a failure and, when an applet is present, sends it to the server
 * as a query string.
 */
package unnamed;

import java.io.DataInputStream;
import java.net.URL;

public class MessageHistory {
   /**
    * Must match the array length created in the constructor and the fixed last-slot index 99 read
    * by the add methods.
    */
   static final int CAPACITY = 100;
   Script[] entries;
   /**
    * Held scaled: every read multiplies it by 1795045017, and growth subtracts 1120420439, so
    * never use the raw field as a size.
    */
   int count;
   static int lastId;

   // the newest entry goes first; when full, the oldest entry object is reused
   Script addEntry(int kind, int id, String name, String displayName, String title, String text, String extra, int value) {
      // Read before the shift, because a full history overwrites slot 99 during the loop; it stays
      // null until the history has held 100 entries.
      Script entry = this.entries[99];

      // Copies from the top down so that no entry is overwritten before it has been moved; with 3
      // entries, slot 3 gets 2, slot 2 gets 1 and slot 1 gets 0, which leaves slot 0 free.
      for(int slot = 1795045017 * this.count; slot > 0; --slot) {
         // At full size slot 100 lies past the array end, so it is skipped and the old slot 99
         // object survives only as the entry saved above.
         if(slot != CAPACITY) {
            this.entries[slot] = this.entries[slot - 1];
         }
      }

      if(entry == null) {
         entry = new Script(kind, id, name, displayName, title, extra, value, text);
      } else {
         // A recycled entry is reset, cleared and refilled with the new fields instead of
         // allocating another Script.
         entry.reset((byte)-39);
         entry.clearState(1881316153);
         entry.update(kind, id, name, displayName, title, extra, value, text, 997278425);
      }

      this.entries[0] = entry;
      // Growth stops at CAPACITY, so a full history keeps 100 entries and later adds keep skipping
      // slot 100 in the loop.
      if(1795045017 * this.count < CAPACITY) {
         this.count -= 1120420439;
      }

      return entry;
   }

   MessageHistory() {
      try {
         this.entries = new Script[CAPACITY];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.<init>(" + ')');
      }
   }

   Script getEntry(int index, short guard) {
      try {
         // Valid indexes run from 0, the newest, to size minus one.
         return index >= 0 && index < this.count * 1795045017?this.entries[index]:null;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.s(" + ')');
      }
   }

   int size(byte guard) {
      try {
         return this.count * 1795045017;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.h(" + ')');
      }
   }

   Script getEntryOrNull(int index) {
      return index >= 0 && index < this.count * 1795045017?this.entries[index]:null;
   }

   Script insertEntry(int kind, int id, String name, String displayName, String title, String text, String extra, int value) {
      Script entry = this.entries[99];

      for(int slot = 1795045017 * this.count; slot > 0; --slot) {
         if(slot != CAPACITY) {
            this.entries[slot] = this.entries[slot - 1];
         }
      }

      if(entry == null) {
         entry = new Script(kind, id, name, displayName, title, extra, value, text);
      } else {
         entry.reset((byte)11);
         entry.clearState(2001593172);
         entry.update(kind, id, name, displayName, title, extra, value, text, 997278425);
      }

      this.entries[0] = entry;
      if(1795045017 * this.count < CAPACITY) {
         this.count -= 1120420439;
      }

      return entry;
   }

   Script peekEntry(int index) {
      return index >= 0 && index < this.count * 1795045017?this.entries[index]:null;
   }

   int entryCount() {
      return this.count * 1795045017;
   }

   Script findEntry(int index) {
      return index >= 0 && index < this.count * 1795045017?this.entries[index]:null;
   }

   Script addEntryChecked(int kind, int id, String name, String displayName, String title, String text, String extra, int value, int guard) {
      try {
         Script entry = this.entries[99];

         for(int slot = 1795045017 * this.count; slot > 0; --slot) {
            if(slot != CAPACITY) {
               this.entries[slot] = this.entries[slot - 1];
            }
         }

         if(entry == null) {
            entry = new Script(kind, id, name, displayName, title, extra, value, text);
         } else {
            entry.reset((byte)48);
            entry.clearState(2126581844);
            entry.update(kind, id, name, displayName, title, extra, value, text, 997278425);
         }

         this.entries[0] = entry;
         if(1795045017 * this.count < CAPACITY) {
            this.count -= 1120420439;
         }

         return entry;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.y(" + ')');
      }
   }

   static final void drawMinimap(ScriptStack state, byte guard) {
      try {
         // Uses secondaryData when flagBool is set, otherwise primaryData, and passes that frame's
         // component and spec on.
         StackFrame frame = state.flagBool?state.secondaryData:state.primaryData;
         StreamFlusher.applyStackFlag(frame.component, frame.spec, state, -1758934252);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.ea(" + ')');
      }
   }

   static final void pushSkillLevel(ScriptStack state, int guard) {
      try {
         // Pushes the level shifted right by three, so 99 becomes 12.
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = Globals.localPlayer.skills.getLevel(1727184221) >> 3;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.wo(" + ')');
      }
   }

   static final void pushFlagOf(ScriptStack state, int guard) {
      try {
         // Pops an item id and pushes 1 if that item's definition is interactable, otherwise 0.
         int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = DefinitionCache.itemDefinitions.get(id, 2010021182).interactable?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.adq(" + ')');
      }
   }

   static final void pushStringFromId(ScriptStack state, int guard) {
      try {
         int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         // The string goes onto the object stack, which has its own pointer localPtr, separate
         // from the int stack.
         state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = ArchiveSource.lookupString(id, 1357006155);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.aci(" + ')');
      }
   }

   static final void storeStringLocal(ScriptStack state, int guard) {
      try {
         // Pops the top object into the local whose slot number is the operand at
         // auxIntStack[frameSeed], the same operand array that jumpIfEqual uses for jump offsets.
         state.objectLocals[state.auxIntStack[state.frameSeed * 373923557]] = state.objStack[(state.localPtr -= -169353371) * -1728759187];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.am(" + ')');
      }
   }

   public static void reportClientError(String message, Throwable throwable, byte guard) {
      try {
         try {
            // With both inputs the report reads as the stack trace, then " | ", then the message;
            // with only one of them there is no separator.
            String report = "";
            if(throwable != null) {
               report = ShadeParams.formatStackTrace(throwable, (byte)-48);
            }

            if(message != null) {
               if(null != throwable) {
                  report = report + " | ";
               }

               report = report + message;
            }

            // Logged locally before the applet check, so the report is kept even when it cannot be
            // sent.
            ByteBuffer2.log(report, -1143022975);
            String encoded = StringUtil.urlEncode(report, 1254919146);
            // Without an applet there is no code base to resolve the report URL against.
            if(null == CharUtil3.mainApplet) {
               return;
            }

            String vendor = "Unknown";
            String version = "1.1";
            try {
               vendor = System.getProperty("java.vendor");
               version = System.getProperty("java.version");
            } catch (Exception ignored) {
               // keeps whatever could be read before the failure
            }

            // The query carries the revision, the frame tick count, the user text (URL-encoded) or
            // the user number when that text is null, the JVM vendor and version, and the encoded
            // report.
            URL url = new URL(CharUtil3.mainApplet.getCodeBase(), "clienterror.ws?c=" + NullInputStream.revision * 384403085 + "&cs=" + 539293077 * ColorComponents.frameTicks + "&u=" + (WrappedException.text != null?StringUtil.urlEncode(WrappedException.text, 2094017479):"" + -3686676291170866847L * WrappedException.number) + "&v1=" + StringUtil.urlEncode(vendor, 14778013) + "&v2=" + StringUtil.urlEncode(version, 1005182455) + "&e=" + encoded);
            // Opening the stream sends the request; the single byte read is discarded.
            DataInputStream stream = new DataInputStream(url.openStream());
            stream.read();
            stream.close();
         } catch (Exception reportFailure) {
            reportFailure.printStackTrace();
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hz.y(" + ')');
      }
   }
}
