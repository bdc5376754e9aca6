/*
 * Holds a definition record read from an opcode-tagged buffer. Each loop method reads an
 * unsigned-byte opcode, returns on 0, and otherwise passes the opcode to readFieldSafe, which
 * reads that opcode's payload into one field. readField and readFieldAlt read the same opcode
 * table without the exception wrapper. Integer fields are stored multiplied by per-field
 * constants. packState and repackState shift the ambient value left 8 bits and OR state into it,
 * and pushArrayLength is a script handler that pushes the length of an enum value list.
 */
package unnamed;

public class EntityDefinition {
   public int name;
   int state;
   public int colour;
   public int modelIndex;
   public boolean solid;
   public int description;
   public int scale;
   public int height;
   public int opacity;
   public boolean lit;
   public int label;
   public boolean castsShadow;
   static final int MAGIC_MARKER = 1190717;
   public int ambient;
   public int priority;
   public int width;
   static BrowserLauncher sharedCache;

   /**
    * Only the input 16711935 maps to -1 without calling ErrorEvent.convertColour; every other
    * value goes through convertColour.
    */
   static int decodeColour(int rgb) {
      if (rgb == 16711935) {
         return -1;
      } else {
         return ErrorEvent.convertColour(rgb, 1344350502);
      }
   }

   /**
    * Opcodes 5, 10 and 12 only set a flag and 8 does nothing, so none of them consume bytes.
    * Unlisted opcodes such as 4, 6 or 15 also read nothing and leave the buffer position
    * unchanged.
    */
   void readField(Buffer buffer, int opcode) {
      if (1 == opcode) {
         // The name comes from a medium value passed through BufferConstants.transparentToIndex
         // before scaling; opcode 7 builds description the same way.
         this.name = BufferConstants.transparentToIndex(buffer.readMedium(1353034213), (byte)-55) * 559074017;
      } else if (2 == opcode) {
         this.modelIndex = buffer.readUnsignedByte(275397242) * -1288978149;
      } else if (3 == opcode) {
         // Opcode 2 reads the model index from a byte and opcode 3 from an unsigned short. An
         // opcode 3 value of 65535 is replaced by the same stored value the constructor assigns.
         this.modelIndex = buffer.readUnsignedShort(1779405636) * -1288978149;
         if (this.modelIndex * -1165512429 == 65535) {
            this.modelIndex = 1288978149;
         }
      } else if (opcode == 5) {
         this.solid = false;
      } else if (opcode == 7) {
         this.description = BufferConstants.transparentToIndex(buffer.readMedium(-410885727), (byte)-20) * 1392953733;
      } else if (8 == opcode) {
         ;
      } else if (opcode == 9) {
         // The short is shifted left by 2, multiplying it by 4 (100 becomes 400) before scaling.
         // Opcode 14 does the same to a byte for colour (255 becomes 1020).
         this.scale = (buffer.readUnsignedShort(298065888) << 2) * -430867887;
      } else if (10 == opcode) {
         this.castsShadow = false;
      } else if (11 == opcode) {
         this.ambient = buffer.readUnsignedByte(275397242) * -994789649;
      } else if (opcode == 12) {
         this.lit = true;
      } else if (13 == opcode) {
         this.label = buffer.readMedium(1918036418) * -981586545;
      } else if (14 == opcode) {
         this.colour = (buffer.readUnsignedByte(275397242) << 2) * 625449129;
      } else if (16 == opcode) {
         this.width = buffer.readUnsignedByte(275397242) * 16520579;
      } else if (20 == opcode) {
         this.height = buffer.readUnsignedShort(1823875085) * -1297756459;
      } else if (opcode == 21) {
         this.priority = buffer.readUnsignedByte(275397242) * 1561293563;
      } else if (opcode == 22) {
         this.opacity = buffer.readUnsignedShort(-294356771) * -1718124719;
      }

   }

   /**
    * Same opcode table and payload sizes as readField, with any RuntimeException rethrown through
    * ExceptionWrapper under a tag; every loop in this class reads through this method.
    */
   void readFieldSafe(Buffer buffer, int opcode, int unused) {
      try {
         if (1 == opcode) {
            this.name = BufferConstants.transparentToIndex(buffer.readMedium(-140579050), (byte)-88) * 559074017;
         } else if (2 == opcode) {
            this.modelIndex = buffer.readUnsignedByte(275397242) * -1288978149;
         } else if (3 == opcode) {
            this.modelIndex = buffer.readUnsignedShort(-226829543) * -1288978149;
            if (this.modelIndex * -1165512429 == 65535) {
               this.modelIndex = 1288978149;
            }
         } else if (opcode == 5) {
            this.solid = false;
         } else if (opcode == 7) {
            this.description = BufferConstants.transparentToIndex(buffer.readMedium(1844072756), (byte)-14) * 1392953733;
         } else if (8 == opcode) {
            ;
         } else if (opcode == 9) {
            this.scale = (buffer.readUnsignedShort(697863240) << 2) * -430867887;
         } else if (10 == opcode) {
            this.castsShadow = false;
         } else if (11 == opcode) {
            this.ambient = buffer.readUnsignedByte(275397242) * -994789649;
         } else if (opcode == 12) {
            this.lit = true;
         } else if (13 == opcode) {
            this.label = buffer.readMedium(561729635) * -981586545;
         } else if (14 == opcode) {
            this.colour = (buffer.readUnsignedByte(275397242) << 2) * 625449129;
         } else if (16 == opcode) {
            this.width = buffer.readUnsignedByte(275397242) * 16520579;
         } else if (20 == opcode) {
            this.height = buffer.readUnsignedShort(581377755) * -1297756459;
         } else if (opcode == 21) {
            this.priority = buffer.readUnsignedByte(275397242) * 1561293563;
         } else if (opcode == 22) {
            this.opacity = buffer.readUnsignedShort(1376884872) * -1718124719;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "vc.s(" + ')');
      }
   }

   void packState(int unused) {
      try {
         // The ambient value, multiplied by 1022048271, is shifted left 8 bits and ORed with state
         // multiplied by -1103176621, and the result is stored scaled again. For example, values 3
         // and 5 combine to 3<<8|5 = 773. A state value above 255 would overlap the shifted
         // ambient bits.
         this.ambient = (1022048271 * this.ambient << 8 | -1103176621 * this.state) * -994789649;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "vc.h(" + ')');
      }
   }

   // Reads opcode-tagged fields until a zero opcode is reached.
   void readAllFirst(Buffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if (0 == opcode) {
            return;
         }

         this.readFieldSafe(buffer, opcode, 2058456398);
      }
   }

   void readAllSecond(Buffer buffer) {
      // Same loop as readAllFirst: it ends only on a zero opcode, so the block being read must
      // finish with a 0 byte.
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if (0 == opcode) {
            return;
         }

         this.readFieldSafe(buffer, opcode, -229203062);
      }
   }

   void readAllThird(Buffer buffer) {
      // Identical to readAllSecond apart from the constant handed to readFieldSafe.
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if (0 == opcode) {
            return;
         }

         this.readFieldSafe(buffer, opcode, 1632544609);
      }
   }

   void repackState() {
      // Same packing as packState, without the ExceptionWrapper rethrow.
      this.ambient = (1022048271 * this.ambient << 8 | -1103176621 * this.state) * -994789649;
   }

   /**
    * Reads the same opcode table as readField; only the constant arguments to the buffer reads
    * differ.
    */
   void readFieldAlt(Buffer buffer, int opcode) {
      if (1 == opcode) {
         this.name = BufferConstants.transparentToIndex(buffer.readMedium(-1661999435), (byte)-71) * 559074017;
      } else if (2 == opcode) {
         this.modelIndex = buffer.readUnsignedByte(275397242) * -1288978149;
      } else if (3 == opcode) {
         this.modelIndex = buffer.readUnsignedShort(707110140) * -1288978149;
         if (this.modelIndex * -1165512429 == 65535) {
            this.modelIndex = 1288978149;
         }
      } else if (opcode == 5) {
         this.solid = false;
      } else if (opcode == 7) {
         this.description = BufferConstants.transparentToIndex(buffer.readMedium(1781013194), (byte)-44) * 1392953733;
      } else if (8 == opcode) {
         ;
      } else if (opcode == 9) {
         this.scale = (buffer.readUnsignedShort(1137568757) << 2) * -430867887;
      } else if (10 == opcode) {
         this.castsShadow = false;
      } else if (11 == opcode) {
         this.ambient = buffer.readUnsignedByte(275397242) * -994789649;
      } else if (opcode == 12) {
         this.lit = true;
      } else if (13 == opcode) {
         this.label = buffer.readMedium(-2009868611) * -981586545;
      } else if (14 == opcode) {
         this.colour = (buffer.readUnsignedByte(275397242) << 2) * 625449129;
      } else if (16 == opcode) {
         this.width = buffer.readUnsignedByte(275397242) * 16520579;
      } else if (20 == opcode) {
         this.height = buffer.readUnsignedShort(1717665065) * -1297756459;
      } else if (opcode == 21) {
         this.priority = buffer.readUnsignedByte(275397242) * 1561293563;
      } else if (opcode == 22) {
         this.opacity = buffer.readUnsignedShort(1517352608) * -1718124719;
      }

   }

   EntityDefinition() {
      try {
         this.name = 0;
         this.modelIndex = 1288978149;
         // solid and castsShadow start true and lit starts false, so opcodes 5 and 10 can only
         // turn their flags off and opcode 12 can only turn lit on.
         this.solid = true;
         this.description = -1392953733;
         this.scale = -1561026048;
         this.castsShadow = true;
         this.ambient = 631617400;
         this.lit = false;
         this.label = 1959125011;
         this.colour = 1374038592;
         this.width = -82219651;
         this.height = -154278293;
         this.priority = 0;
         this.opacity = 1709167680;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "vc.<init>(" + ')');
      }
   }

   void readLoopSafe(Buffer buffer, int unused) {
      try {
         // Same loop as readAllFirst, but a RuntimeException raised while reading is wrapped again
         // under this method's own tag.
         while(true) {
            int opcode = buffer.readUnsignedByte(275397242);
            if (0 == opcode) {
               return;
            }

            this.readFieldSafe(buffer, opcode, 2027994951);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "vc.y(" + ')');
      }
   }

   void readBody(Buffer buffer) {
      // Another copy of the zero-terminated opcode loop, with no wrapping.
      while(true) {
         int opcode = buffer.readUnsignedByte(275397242);
         if (0 == opcode) {
            return;
         }

         this.readFieldSafe(buffer, opcode, 647392658);
      }
   }

   /**
    * Same mapping as decodeColour, differing only in the constant passed to convertColour.
    */
   static int decodeColourCopy(int rgb) {
      if (rgb == 16711935) {
         return -1;
      } else {
         return ErrorEvent.convertColour(rgb, 500480176);
      }
   }

   static final void pushArrayLength(ScriptStack stack, int unused) {
      try {
         // Moves the int stack pointer down by three single steps at once (3 × 213589497 =
         // 640768491), then reads the type, id and key from three consecutive slots.
         stack.stackPtr -= 640768491;
         int expectedType = stack.intStack[stack.stackPtr * -638249911];
         int id = stack.intStack[stack.stackPtr * -638249911 + 1];
         int key = stack.intStack[stack.stackPtr * -638249911 + 2];
         // An id of -1, or a definition whose typeId differs from the expected type, both end in a
         // RuntimeException that is rethrown wrapped below.
         if (-1 == id) {
            throw new RuntimeException();
         } else {
            EnumDefinition data = Registry.definitions.get(id, -142936634);
            if (data.typeId != expectedType) {
               throw new RuntimeException();
            } else {
               int[] values = data.getValues(key, 1663621021);
               // A key with no value list yields length 0 rather than an error; a list of 4 values
               // pushes 4.
               int length = 0;
               if (null != values) {
                  length = values.length;
               }

               stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = length;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "vc.xf(" + ')');
      }
   }
}
