/*
 * Holds one definition decoded from an opcode stream. readAllFields reads unsigned-short opcodes
 * until it reaches 0 and applies each one through readFieldChecked. Opcode 1 sets modelId, 2 sets
 * hidden, 3 reads three colour bytes, 4 reads a scale short, 5 a smart value for offsetMode, 6 a
 * three-byte priority and 7 three offset bytes; any other opcode reads nothing. readField,
 * readFieldAlt and readFieldBackup map the same opcodes the same way.
 */
package unnamed;

public class ScriptOpHandler {
   public int red;
   public int scale;
   public int offsetMode;
   public int priority;
   public int offsetZ;
   public int green;
   public int modelId;
   public int blue;
   public int offsetX;
   public int offsetY;
   public boolean hidden;

   /**
    * Each field is stored through its own multiplier, and readers must apply the matching one to
    * get the decoded value.
    */
   void readField(Buffer buffer, int opcode) {
      if(1 == opcode) {
         this.modelId = buffer.readInt(991331926) * -1671864919;
      } else if(opcode == 2) {
         this.hidden = true;
      } else if(opcode == 3) {
         this.red = buffer.readUnsignedByte((byte)-17) * 626306615;
         this.green = buffer.readUnsignedByte((byte)-38) * -1024751195;
         this.blue = buffer.readUnsignedByte((byte)-97) * -498853659;
      } else if(4 == opcode) {
         this.scale = buffer.readUnsignedShort(275397242) * 1996209687;
      } else if(opcode == 5) {
         this.offsetMode = buffer.readSmart((byte)-13) * -1841767371;
      } else if(opcode == 6) {
         this.priority = buffer.readUnsignedMedium(1449038620) * 663036485;
      } else if(opcode == 7) {
         this.offsetX = buffer.readUnsignedByte((byte)-26) * -1676839351;
         this.offsetY = buffer.readUnsignedByte((byte)-82) * 2005091931;
         this.offsetZ = buffer.readUnsignedByte((byte)-21) * -857981485;
      }

   }

   /**
    * Opcodes are two bytes wide. For example, the bytes 00 04 01 00 00 00 set scale from 0x0100
    * and then stop at the zero opcode.
    */
   void readAllFields(Buffer buffer, int guard) {
      try {
         // opcode 0 ends the definition
         while(true) {
            int opcode = buffer.readUnsignedShort(275397242);
            if(0 == opcode) {
               return;
            }

            // An unknown opcode consumes no payload, so the next two bytes are read as another
            // opcode.
            this.readFieldChecked(buffer, opcode, (byte)-12);
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.y(" + ')');
      }
   }

   void readFieldChecked(Buffer buffer, int opcode, byte guard) {
      try {
         if(1 == opcode) {
            this.modelId = buffer.readInt(1722564088) * -1671864919;
         } else if(opcode == 2) {
            this.hidden = true;
         } else if(opcode == 3) {
            this.red = buffer.readUnsignedByte((byte)-35) * 626306615;
            this.green = buffer.readUnsignedByte((byte)-64) * -1024751195;
            this.blue = buffer.readUnsignedByte((byte)-15) * -498853659;
         } else if(4 == opcode) {
            this.scale = buffer.readUnsignedShort(275397242) * 1996209687;
         } else if(opcode == 5) {
            this.offsetMode = buffer.readSmart((byte)-124) * -1841767371;
         } else if(opcode == 6) {
            this.priority = buffer.readUnsignedMedium(-1521146440) * 663036485;
         } else if(opcode == 7) {
            this.offsetX = buffer.readUnsignedByte((byte)-57) * -1676839351;
            this.offsetY = buffer.readUnsignedByte((byte)-71) * 2005091931;
            this.offsetZ = buffer.readUnsignedByte((byte)-101) * -857981485;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.s(" + ')');
      }
   }

   /**
    * modelId and priority are given starting values in their stored form; the other fields keep
    * Java defaults of 0 and false until an opcode sets them.
    */
   ScriptOpHandler() {
      try {
         this.modelId = -490017464;
         this.priority = 494591419;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.<init>(" + ')');
      }
   }

   /**
    * Same opcode mapping as readField, with no exception wrapping.
    */
   void readFieldAlt(Buffer buffer, int opcode) {
      if(1 == opcode) {
         this.modelId = buffer.readInt(-189337538) * -1671864919;
      } else if(opcode == 2) {
         this.hidden = true;
      } else if(opcode == 3) {
         this.red = buffer.readUnsignedByte((byte)-84) * 626306615;
         this.green = buffer.readUnsignedByte((byte)-97) * -1024751195;
         this.blue = buffer.readUnsignedByte((byte)-41) * -498853659;
      } else if(4 == opcode) {
         this.scale = buffer.readUnsignedShort(275397242) * 1996209687;
      } else if(opcode == 5) {
         this.offsetMode = buffer.readSmart((byte)-107) * -1841767371;
      } else if(opcode == 6) {
         this.priority = buffer.readUnsignedMedium(740359568) * 663036485;
      } else if(opcode == 7) {
         this.offsetX = buffer.readUnsignedByte((byte)-37) * -1676839351;
         this.offsetY = buffer.readUnsignedByte((byte)-85) * 2005091931;
         this.offsetZ = buffer.readUnsignedByte((byte)-99) * -857981485;
      }

   }

   /**
    * Same opcode mapping as readField, with no exception wrapping.
    */
   void readFieldBackup(Buffer buffer, int opcode) {
      if(1 == opcode) {
         this.modelId = buffer.readInt(1143907826) * -1671864919;
      } else if(opcode == 2) {
         this.hidden = true;
      } else if(opcode == 3) {
         this.red = buffer.readUnsignedByte((byte)-27) * 626306615;
         this.green = buffer.readUnsignedByte((byte)-26) * -1024751195;
         this.blue = buffer.readUnsignedByte((byte)-15) * -498853659;
      } else if(4 == opcode) {
         this.scale = buffer.readUnsignedShort(275397242) * 1996209687;
      } else if(opcode == 5) {
         this.offsetMode = buffer.readSmart((byte)-19) * -1841767371;
      } else if(opcode == 6) {
         this.priority = buffer.readUnsignedMedium(1417986095) * 663036485;
      } else if(opcode == 7) {
         this.offsetX = buffer.readUnsignedByte((byte)-93) * -1676839351;
         this.offsetY = buffer.readUnsignedByte((byte)-65) * 2005091931;
         this.offsetZ = buffer.readUnsignedByte((byte)-23) * -857981485;
      }

   }

   /**
    * Pushes the int at auxIntStack[frameSeed] and leaves frameSeed unchanged.
    */
   static final void pushLocalVar(ScriptStack state, byte guard) {
      try {
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = state.auxIntStack[state.frameSeed * 373923557];
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.a(" + ')');
      }
   }

   /**
    * Pushes client.featureEnabled as 1 or 0.
    */
   static final void pushClientFlag(ScriptStack state, int guard) {
      try {
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = client.featureEnabled?1:0;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.aji(" + ')');
      }
   }

   /**
    * owner is cleared whether or not the event is pooled. The event goes back to the pool only
    * while poolSize reads below 20; past that it is not kept.
    */
   static void resetSlot(DrawEvent event, byte guard) {
      try {
         event.owner = null;
         if(DrawEvent.poolSize * -1776934251 < 20) {
            DrawEvent.pool.release(event, -90203709);
            DrawEvent.poolSize -= 1331652419;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.k(" + ')');
      }
   }

   /**
    * Pops one value, looks it up in Bits, and passes the result together with the stack to
    * pushTilePoint, which does the pushing.
    */
   static final void invokeWithValue(ScriptStack state, int guard) {
      try {
         int value = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         SceneObjectKind.pushTilePoint(Bits.lookup(value, -1986796595), state, (byte)23);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.rk(" + ')');
      }
   }

   static final void callStringFunction(ScriptStack state, short guard) {
      try {
         // The cast requires a String on top; any other object throws ClassCastException, which is
         // wrapped by the catch below.
         String text = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
         DefaultPanelLayout.invokeString(text, false, -227003062);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "hy.xu(" + ')');
      }
   }
}
