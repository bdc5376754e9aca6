/*
 * Holds a level and an x, y, z coordinate. The coordinate can be set from values, copied, unpacked
 * from one packed int, read from or written to a Buffer as a byte and three shorts, and formatted
 * as text. Each static obtain method locks the shared pool and reuses the entry poolCount selects,
 * or builds a new instance when the count is 0. Fields are kept scaled: writers multiply by one
 * constant and readers by another, so new code must use the same pair as the existing accessors
 * for each field. The class also holds the script loop run, component op-slot helpers and one
 * script instruction.
 */
package unnamed;

public class ScriptRunner extends LinkedNode2 implements Encodable {

   /**
    * Every obtain method uses this array as its lock, so poolCount and the entry it picks change
    * together.
    */
   static ScriptRunner[] pool = new ScriptRunner[0];
   static int poolCount;
   public int level;
   public int x;
   public int y;
   public int z;
   static ResourceCache2 template;

    public ScriptRunner() {
      try {
         // This is the same stored level that the packed constructor and decodePacked give for -1;
         // x, y and z keep their default of 0.
         this.level = 98162627;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.<init>(" + ')');
      }
   }

    ScriptRunner(ScriptRunner other) {
      try {
         // Copies the stored values directly; multiplying by 1 leaves them unchanged, so no
         // conversion is needed.
         this.level = 1 * other.level;
         this.x = other.x * 1;
         this.y = 1 * other.y;
         this.z = 1 * other.z;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.<init>(" + ')');
      }
   }

    // Unpacks level (bits 28-29), x (bits 14-27) and z (bits 0-13); -1 leaves only the level marker.
    ScriptRunner(int packed, boolean center) {
      try {
         // -1 sets only the level; x, y and z stay at their defaults of 0 in a new instance.
         if(packed == -1) {
            this.level = 98162627;
         } else {
            this.level = (packed >> 28 & 3) * -98162627;
            // Each coordinate is a 14-bit field (0 to 16383) shifted left by 9, so a field of 3200
            // gives x = 1638400. y is always 0 for a packed value.
            this.x = ((packed >> 14 & 16383) << 9) * -2003116045;
            this.y = 0;
            this.z = ((packed & 16383) << 9) * 1792134737;
            // center moves x and z by fixed amounts, subtracted directly from the stored values.
            if(center) {
               this.x -= 1696599296;
               this.z -= 775008000;
            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.<init>(" + ')');
      }

   }

    public ScriptRunner(int level, int x, int y, int z) {
      try {
         // The arguments are plain values, and each is scaled into its stored form here.
         this.level = -98162627 * level;
         this.x = x * -2003116045;
         this.y = y * -1643990741;
         this.z = z * 1792134737;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.<init>(" + ')');
      }
   }

    @Override
    public String toString() {
      try {
         // The split gives x>>15 and z>>15, then bits 9 to 14 of each, then the low 9 bits of
         // each. For x = 1639000 these are 50, 1 and 88. toCoordString, toCoordText and
         // toCoordLabel build the same text.
         return "Level: " + -475943147 * this.level + " Coord: " + this.x * 1172558139 + "," + 1773962627 * this.y + "," + this.z * 1385314993 + " Coord Split: " + (1172558139 * this.x >> 15) + "," + (this.z * 1385314993 >> 15) + "," + (1172558139 * this.x >> 9 & 63) + "," + (this.z * 1385314993 >> 9 & 63) + "," + (1172558139 * this.x & 511) + "," + (this.z * 1385314993 & 511);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.toString(" + ')');
      }
   }

    public static ScriptRunner obtainPacked(int packed, boolean center) {
      // Lowering poolCount first claims an entry, which decodePacked then overwrites. The array
      // slot still holds the reference afterwards; only the count changes.
      synchronized(pool) {
         if(91272075 * poolCount == 0) {
            return new ScriptRunner(packed, center);
         } else {
            pool[(poolCount -= 1868880931) * 91272075].decodePacked(packed, center, (byte) 100);
            return pool[91272075 * poolCount];
         }
      }
   }

    /**
     * Behaves like obtainPacked; only the byte passed to decodePacked differs.
     */
    public static ScriptRunner obtainPackedAlt(int packed, boolean center) {
      synchronized(pool) {
         if(91272075 * poolCount == 0) {
            return new ScriptRunner(packed, center);
         } else {
            pool[(poolCount -= 1868880931) * 91272075].decodePacked(packed, center, (byte) 20);
            return pool[91272075 * poolCount];
         }
      }
   }

    /**
     * Does the same as the four-value constructor and setCoords, for reusing a pooled instance.
     */
    void setFields(int level, int x, int y, int z, int unused) {
      try {
         this.level = -98162627 * level;
         this.x = x * -2003116045;
         this.y = y * -1643990741;
         this.z = z * 1792134737;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.t(" + ')');
      }
   }

    void decodePacked(int packed, boolean center, byte unused) {
      try {
         // Unlike the packed constructor, on -1 a reused instance keeps its previous x, y and z;
         // only the level is reset.
         if(packed == -1) {
            this.level = 98162627;
         } else {
            this.level = (packed >> 28 & 3) * -98162627;
            this.x = ((packed >> 14 & 16383) << 9) * -2003116045;
            this.y = 0;
            this.z = ((packed & 16383) << 9) * 1792134737;
            if(center) {
               this.x -= 1696599296;
               this.z -= 775008000;
            }
         }
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.i(" + ')');
      }

   }

    @Override
    public void writeTo(Buffer buffer, int unused) {
      try {
         // Writes the same bytes as encode, writeOut and writeBody.
         this.encode(buffer, 1449326438);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.s(" + ')');
      }
   }

    public static ScriptRunner obtainPackedIndexed(int packed, boolean center) {
      synchronized(pool) {
         if(91272075 * poolCount == 0) {
            return new ScriptRunner(packed, center);
         } else {
            pool[(poolCount -= 1868880931) * 91272075].decodePacked(packed, center, (byte) 103);
            return pool[91272075 * poolCount];
         }
      }
   }

    void setCoords(int level, int x, int y, int z) {
      this.level = level * -98162627;
      this.x = x * -2003116045;
      this.y = y * -1643990741;
      this.z = z * 1792134737;
   }

    /** The name the actor model's world point code uses for toPoint. */
    public Bounds resolve(int unused) {
      return this.toPoint(unused);
    }

    public Bounds toPoint(int unused) {
      try {
         // Only the three coordinates go into Bounds; the level is not carried.
         return new Bounds(1172558139 * this.x, 1773962627 * this.y, 1385314993 * this.z);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.e(" + ')');
      }
   }

    void encodeCoords(Buffer buffer) {
      // Uses the same layout as encode: the level as a byte, then x, y and z as shorts.
      buffer.writeByte(-475943147 * this.level, 198697704);
      buffer.writeShort(1172558139 * this.x, -214284531);
      buffer.writeShort(this.y * 1773962627, -863398467);
      buffer.writeShort(1385314993 * this.z, 1595448813);
   }

    public String toCoordString() {
      return "Level: " + -475943147 * this.level + " Coord: " + 1172558139 * this.x + "," + this.y * 1773962627 + "," + 1385314993 * this.z + " Coord Split: " + (1172558139 * this.x >> 15) + "," + (this.z * 1385314993 >> 15) + "," + (this.x * 1172558139 >> 9 & 63) + "," + (this.z * 1385314993 >> 9 & 63) + "," + (this.x * 1172558139 & 511) + "," + (1385314993 * this.z & 511);
   }

    public String toCoordText() {
      return "Level: " + -475943147 * this.level + " Coord: " + 1172558139 * this.x + "," + this.y * 1773962627 + "," + 1385314993 * this.z + " Coord Split: " + (1172558139 * this.x >> 15) + "," + (this.z * 1385314993 >> 15) + "," + (this.x * 1172558139 >> 9 & 63) + "," + (this.z * 1385314993 >> 9 & 63) + "," + (this.x * 1172558139 & 511) + "," + (1385314993 * this.z & 511);
   }

    void encode(Buffer buffer, int unused) {
      try {
         // readHeader and readFields read the fields back in this order. So encode followed by
         // either one restores all four fields, as long as each fits its byte or short.
         buffer.writeByte(-475943147 * this.level, 1851861458);
         buffer.writeShort(1172558139 * this.x, 942885459);
         buffer.writeShort(1773962627 * this.y, 344174466);
         buffer.writeShort(this.z * 1385314993, -279589779);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.r(" + ')');
      }
   }

    public String toCoordLabel() {
      return "Level: " + this.level * -475943147 + " Coord: " + this.x * 1172558139 + "," + this.y * 1773962627 + "," + this.z * 1385314993 + " Coord Split: " + (this.x * 1172558139 >> 15) + "," + (this.z * 1385314993 >> 15) + "," + (this.x * 1172558139 >> 9 & 63) + "," + (this.z * 1385314993 >> 9 & 63) + "," + (this.x * 1172558139 & 511) + "," + (this.z * 1385314993 & 511);
   }

    void copyFrom(ScriptRunner other, int unused) {
      try {
         // Copies the stored values as they are; other is only read.
         this.level = other.level * 1;
         this.x = 1 * other.x;
         this.y = other.y * 1;
         this.z = other.z * 1;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.l(" + ')');
      }
   }

    @Override
    public int getTypeId(byte unused) {
      try {
         // getTypeId, getClassId and getSlotCount all return IdHolder.getDefaultTypeId, each with
         // a different byte argument.
         return IdHolder.getDefaultTypeId((byte) 84);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.y(" + ')');
      }
   }

    static int getHeaderSize() {
      return 13;
   }

    static int getHeaderLength() {
      return 13;
   }

    @Override
    public void readHeader(Buffer buffer, byte unused) {
      try {
         // Fields are read in the order encode writes them: the level byte, then the x, y and z
         // shorts.
         this.level = buffer.readUnsignedByte(275397242) * -98162627;
         this.x = buffer.readUnsignedShort((short) 255) * -2003116045;
         this.y = buffer.readUnsignedShort((short) 255) * -1643990741;
         this.z = buffer.readUnsignedShort((short) 255) * 1792134737;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.h(" + ')');
      }
   }

    public static void showWidget(int id, byte unused) {
      try {
         // The object comes from CacheLocation.getCached with 6 and the id. If that returns null,
         // sync throws and the catch rethrows the error wrapped.
         CachedObject widget = CacheLocation.getCached(6, id);
         widget.sync((byte) 21);
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.w(" + ')');
      }
   }

    public static ScriptRunner obtainClone(ScriptRunner other) {
      synchronized(pool) {
         if(91272075 * poolCount == 0) {
            // An empty pool gives a fresh copy; otherwise a pooled instance is overwritten with
            // other's fields. obtainCopy does the same.
            return new ScriptRunner(other);
         } else {
            pool[(poolCount -= 1868880931) * 91272075].copyFrom(other, 2126081611);
            return pool[91272075 * poolCount];
         }
      }
   }

    public static ScriptRunner obtainCopy(ScriptRunner other) {
      synchronized(pool) {
         if(91272075 * poolCount == 0) {
            return new ScriptRunner(other);
         } else {
            pool[(poolCount -= 1868880931) * 91272075].copyFrom(other, 2120560550);
            return pool[91272075 * poolCount];
         }
      }
   }

    public static ScriptRunner obtainAt(int level, int x, int y, int z) {
      synchronized(pool) {
         if(0 == 91272075 * poolCount) {
            return new ScriptRunner(level, x, y, z);
         } else {
            // setFields takes plain values and scales them, as the four-value constructor does.
            pool[(poolCount -= 1868880931) * 91272075].setFields(level, x, y, z, 2036331054);
            return pool[poolCount * 91272075];
         }
      }
   }

    @Override
    public void readFields(Buffer buffer) {
      this.level = buffer.readUnsignedByte(275397242) * -98162627;
      this.x = buffer.readUnsignedShort((short) 255) * -2003116045;
      this.y = buffer.readUnsignedShort((short) 255) * -1643990741;
      this.z = buffer.readUnsignedShort((short) 255) * 1792134737;
   }

    @Override
    public void writeOut(Buffer buffer) {
      this.encode(buffer, 1449326438);
   }

    @Override
    public void writeBody(Buffer buffer) {
      this.encode(buffer, 1449326438);
   }

    @Override
    public int getClassId() {
      return IdHolder.getDefaultTypeId((byte) 34);
   }

    @Override
    public int getSlotCount() {
      return IdHolder.getDefaultTypeId((byte) 22);
   }

   static final void pushFieldValue(ScriptStack state, int unused) {
      try {
         // flagBool picks secondaryData over primaryData. If the chosen frame has no component,
         // the read below throws and the catch rethrows it wrapped.
         StackFrame record = state.flagBool?state.secondaryData:state.primaryData;
         Component component = record.component;
         // The component's primaryExtent is read through its multiplier and written as the new top
         // int.
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = -1573842821 * component.primaryExtent;
      } catch (RuntimeException ex) {
         throw ExceptionWrapper.wrapException(ex, "ahx.ph(" + ')');
      }
   }


   /**
    * Runs a script on a frame from ClientLoop.acquireBuffer whose int and object locals the caller
    * has filled with the arguments, and hands the frame back to the pool when it stops. The frame
    * steps frameSeed (read * 373923557) one instruction at a time from -1; each instruction's
    * operand is auxIntStack or the script's valueObjects at that index, and branches move frameSeed
    * themselves. A return (KIND_553) with no saved frame ends the script; one inside a call is
    * SoundMixer2.popFrameState. A script that runs more than maxOps instructions, or whose
    * instruction fails, is stopped and reported; a camera change refused in the current state
    * (LogoutException) or a failed host call (ActionException) just stops it.
    */
   static void run(ScriptOwner script, int maxOps, ScriptStack frame, int dummy) {
      frame.streamRef = script;
      frame.blockStack = script.typeTable;
      frame.auxIntStack = script.valueInts;
      frame.frameSeed = -1790177005;
      frame.stackPtr = 0;
      frame.localPtr = 0;
      frame.subDepth = 0;
      frame.callDepth = 0;
      // Counts fetched instructions for the maxOps limit. The counter is local, so the limit
      // applies to one call of run, including any nested calls it steps through.
      int ops = 0;
      try {
         while(true) {
            // The check comes before each fetch, so maxOps of 0 stops before the first instruction
            // and maxOps of 5 lets five run. The exception goes to the RuntimeException handler,
            // which reports it.
            if(++ops > maxOps) {
               throw new RuntimeException("script ran past " + maxOps + " instructions");
            }

            frame.frameSeed += 1790177005;
            ObjectKind command = frame.blockStack[373923557 * frame.frameSeed];
            // A return at callDepth 0 leaves the loop without being executed. At a deeper depth it
            // goes to Definitions.execute like any other instruction.
            if(command == ObjectKind.KIND_553 && -171049251 * frame.callDepth == 0) {
               return;
            }

            Definitions.execute(command, frame, (byte)0);
         }
      } catch (LogoutException | ActionException stopped) {
         // The instruction was refused; the script ends here.
      } catch (RuntimeException e) {
         ErrorReporter.report("script " + script.regionName + " at " + 373923557 * frame.frameSeed, e, 0);
      } finally {
         // Runs on every exit, including the normal return inside the loop and both catches.
         ComponentSpec.adjustActiveCount(0);
      }
   }

   /** Runs the script for a trigger and its key (DefinitionCache2.prepareScriptCall). */
   static void execute(PlayerData trigger, int primaryArg, int secondaryArg, ScriptStack stack, int dummy) {
      DefinitionCache2.prepareScriptCall(trigger, primaryArg, secondaryArg, stack, dummy);
   }

   /**
    * The component op whose body is ErrorWrapper.runScriptOp (the uncalled (component, stack)
    * helper whose tag sits by the op's): sets the value of the component's eleventh op slot (CharMapper.applyOp).
    */
   static void run(Component component, ScriptStack stack, int dummy) {
      ErrorWrapper.runScriptOp(component, stack, dummy);
   }

   /** run under the name the popped-id form of the op uses (LinkedNode4.invokeScript). */
   static void execute(Component component, ScriptStack stack, int dummy) {
      run(component, stack, dummy);
   }

   /**
    * Sets the keys of a component's op slot (0 to 9): keys and modifiers are the key codes and
    * the modifier flags of each, as the component decoder keeps them (byteGroups and
    * secondaryBytes), null for none. hasLayer then tells whether any slot has keys or a count, as
    * OpHandler.apply keeps it.
    */
   static void runHandler(Component component, int slot, byte[] keys, byte[] modifiers, ScriptStack stack, int dummy) {
      // Returns early only when there are no keys to set and no slot arrays exist, so clearing a
      // slot never creates the arrays.
      if (keys == null && component.byteGroups == null) {
         return;
      }
      // A component that never had keys may lack the arrays, and the loop below also reads
      // slotValues, so all five are made first.
      ensureSlots(component);
      // Arrays made by ensureSlots have 11 entries, so a slot above 10 throws here.
      component.byteGroups[slot] = keys;
      component.secondaryBytes[slot] = modifiers;
      // hasLayer is recomputed from every slot. Clearing the only keyed slot while all slotValues
      // are 0 turns it off; a keyed slot or a count above 0 anywhere keeps it on.
      component.hasLayer = false;
      // The bound is byteGroups.length, but the loop also indexes slotValues, so slotValues must
      // be at least as long.
      for (int index = 0; index < component.byteGroups.length; index++) {
         if (component.byteGroups[index] != null || component.slotValues[index] > 0) {
            component.hasLayer = true;
            break;
         }
      }
   }

   /** Makes the eleven op slot arrays of component that it lacks (OpHandler.apply's five). */
   static void ensureSlots(Component component) {
      // Each array is made only when it is null, so existing keys and values are kept.
      if (component.byteGroups == null)
         component.byteGroups = new byte[11][];
      if (component.secondaryBytes == null)
         component.secondaryBytes = new byte[11][];
      if (component.layerIndex == null)
         component.layerIndex = new int[11];
      if (component.shapeData == null)
         component.shapeData = new int[11];
      if (component.slotValues == null)
         component.slotValues = new int[11];
   }
}
