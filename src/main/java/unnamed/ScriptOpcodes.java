/*
 * Implements opcode handlers for a script interpreter that all work on a shared ScriptStack. Most
 * of them look up an entry in IndexRange.entryTable by an id taken from the int stack, then push
 * one of its fields, an array length, an array element, or the result of a test against
 * ObjectNodePool.cacheRef, with booleans pushed as 1 or 0. Ints live in intStack and strings or
 * objects in objStack, and stackPtr and localPtr are held in scaled form, so each index is the
 * pointer multiplied by a constant, minus one for a push after the pointer moves. Handlers taking
 * two int operands write their result over the lower slot and then drop one slot, so callers must
 * push the entry id first and the argument second. The remaining methods start another script from
 * a popped id, set a component's text, push a component angle, draw and register an inventory slot
 * icon, and reset three timers.
 */
package unnamed;

public final class ScriptOpcodes {
   static ScriptListener[] scriptHandlers;
   static int frameCounter;

   // Pops a wrapper id and a param id, then pushes the param's string or int value.
   static void pushParamValue(ScriptStack state) {
      // Dropping 427178994, which is exactly twice the single-slot step of 213589497, moves back
      // two slots; classId then sits at the new index and recordId one above it, and both are read
      // in place.
      state.stackPtr -= 427178994;
      int classId = state.intStack[-638249911 * state.stackPtr];
      int recordId = state.intStack[-638249911 * state.stackPtr + 1];
      // The definition for recordId supplies both the branch taken and the default value; the
      // class entry is consulted only when classId is not -1.
      EntryMeta param = EntryRegistry.resourceCache.getDefinition(recordId, -1785162874);
      if(param.isKindSWithByte((byte)-26)) {
         String name = param.text;
         if(-1 == classId) {
            // With classId -1 the definition's own text is pushed unchanged onto the object stack.
            state.objStack[-1728759187 * (state.localPtr -= 169353371) - 1] = name;
         } else {
            // Otherwise getStringParam on the class entry receives the definition's text as its
            // default, and its return value is what gets pushed.
            state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getStringParam(recordId, name, 1025908743);
         }
      } else {
         // The int default is the definition's stored value multiplied by the constant before use.
         int intValue = param.value * -994175043;
         if(-1 == classId) {
            // Moving stackPtr up one slot after the two-slot drop means this branch takes two int
            // operands and pushes one back. The string branch instead leaves the int stack two
            // slots lower and grows objStack by one.
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = intValue;
         } else {
            state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getIntParam(recordId, intValue, (byte)113);
         }
      }

   }

   /**
    * Replaces the entry id on top of the int stack with that entry's requiredLevel times
    * 278606383, so the stack depth is unchanged.
    */
   static void pushFieldL2(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).requiredLevel * 278606383;
   }

   /**
    * Pops an entry id and pushes that entry's label, so intStack shrinks by one and objStack grows
    * by one.
    */
   static void pushFieldNameA(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[(state.stackPtr -= 213589497) * -638249911], (byte)2).label;
   }

   /**
    * Same pop-then-push of the entry label as pushFieldNameA, with the index product written in
    * the other operand order.
    */
   static void pushFieldNameB(ScriptStack state) {
      state.objStack[-1728759187 * (state.localPtr -= 169353371) - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2).label;
   }

   /**
    * Takes the entry id one below the top and the argument on top, and writes 1 or 0 from
    * matchesNode into the lower slot.
    */
   static void testEqualsFlag(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).matchesNode(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], -636676159)?1:0;
      // The drop must come after the write, because both operand reads and the write are addressed
      // from the unmoved pointer.
      state.stackPtr -= 213589497;
   }

   /**
    * Overwrites the top entry id in place with the entry's widthUnits times the constant.
    */
   static void pushOffsetA(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).widthUnits * -1490545519;
   }

   /**
    * Same in-place replacement with widthUnits as pushOffsetA.
    */
   static void pushOffsetB(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).widthUnits * -1490545519;
   }

   /**
    * Overwrites the top entry id in place with the entry's heightUnits times the constant.
    */
   static void pushCountU(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).heightUnits * 1219599681;
   }

   /**
    * Construction always fails: Error is not a RuntimeException, so the catch never runs and the
    * Error reaches the caller.
    */
   ScriptOpcodes() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.<init>(" + ')');
      }
   }

   /**
    * Despite the name, this pushes heightUnits, the same value as pushCountU.
    */
   static void pushWidthU(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).heightUnits * 1219599681;
   }

   /**
    * Replaces the top entry id with 1 if the entry is interactable, otherwise 0.
    */
   static void pushBoolN(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).interactable?1:0;
   }

   /**
    * Replaces the top entry id with the entry's amount times the constant.
    */
   static void pushIndexM(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).amount * -1678810839;
   }

   /**
    * Pops the entry id, then pushes into that same slot the length of dataA, or 0 when dataA is
    * null, so the net depth is unchanged.
    */
   static void pushArrayFLength(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = wrapper.dataA == null?0:wrapper.dataA.length;
   }

   /**
    * Like pushArrayFLength but measures entries; a null array gives 0.
    */
   static void pushArrayXLength(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = null == wrapper.entries?0:wrapper.entries.length;
   }

   /**
    * Same in-place replacement with amount as pushIndexM.
    */
   static void pushCountM(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).amount * -1678810839;
   }

   /**
    * Replaces the top entry id with 1 or 0 from the entry's matchesFlag test against cacheRef.
    */
   static void testNMatch(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).matchesFlag(ObjectNodePool.cacheRef, -1566134555)?1:0;
   }

   /**
    * Same in-place replacement with amount as pushIndexM.
    */
   static void pushScaleM(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).amount * -1678810839;
   }

   /**
    * Pops the id and pushes back the length of entries, or 0 if it is null.
    */
   static void pushListLength(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[(state.stackPtr -= 213589497) * -638249911], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = null == wrapper.entries?0:wrapper.entries.length;
   }

   /**
    * Takes the entry id below the top and a row index on top, writes column 0 of that
    * statRequirements row over the id, then drops the index. A row index outside the array throws
    * ArrayIndexOutOfBoundsException, which this method does not catch.
    */
   static void loadTable0(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).statRequirements[state.intStack[-638249911 * state.stackPtr - 1]][0];
      state.stackPtr -= 213589497;
   }

   /**
    * Writes entries[index] over the entry id, where the index is the top slot, then drops the
    * index slot.
    */
   static void loadArrayX(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).entries[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 213589497;
   }

   /**
    * Same element read from entries as loadArrayX.
    */
   static void loadArrayX2(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).entries[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 213589497;
   }

   /**
    * Reads the entry id and index from the two top slots without moving, pushes labels[index] onto
    * objStack, then drops both ints at once with the two-slot step.
    */
   static void loadObjectZ(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).labels[state.intStack[state.stackPtr * -638249911 - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Writes 1 or 0 from containsEntry over the entry id, with the top slot as argument, then drops
    * one slot.
    */
   static void testContainsX(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).containsEntry(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], -553681080)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Same element read from entries as loadArrayX.
    */
   static void loadArrayX3(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).entries[state.intStack[state.stackPtr * -638249911 - 1]];
      state.stackPtr -= 213589497;
   }

   /**
    * Replaces the top entry id with 1 or 0 from the entry's isSet test against cacheRef.
    */
   static void pushFlagN2(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).isSet(ObjectNodePool.cacheRef, (byte)-33)?1:0;
   }

   /**
    * Two-operand test using matchesTag: the result replaces the id and the argument slot is
    * dropped.
    */
   static void testContainsT2(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).matchesTag(ObjectNodePool.cacheRef, state.intStack[state.stackPtr * -638249911 - 1], (byte)-98)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Pops the id and pushes back the number of statRequirements rows, or 0 when it is null.
    */
   static void pushTLength(ScriptStack state) {
      ErrorWrapper errorWrapper = IndexRange.entryTable.getEntry(state.intStack[(state.stackPtr -= 213589497) * -638249911], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = errorWrapper.statRequirements == null?0:errorWrapper.statRequirements.length;
   }

   /**
    * Same column-0 read of statRequirements as loadTable0.
    */
   static void loadTableEntry0(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).statRequirements[state.intStack[-638249911 * state.stackPtr - 1]][0];
      state.stackPtr -= 213589497;
   }

   /**
    * Replaces the top entry id with 1 or 0 from isUnset against cacheRef.
    */
   static void testUMatch(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).isUnset(ObjectNodePool.cacheRef, -390051728)?1:0;
   }

   /**
    * Same column-0 read of statRequirements as loadTable0.
    */
   static void loadTableEntryB(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).statRequirements[state.intStack[state.stackPtr * -638249911 - 1]][0];
      state.stackPtr -= 213589497;
   }

   /**
    * Like loadTable0 but reads column 1 of the chosen row, so each row must have at least two
    * elements.
    */
   static void loadTableEntry1(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).statRequirements[state.intStack[-638249911 * state.stackPtr - 1]][1];
      state.stackPtr -= 213589497;
   }

   /**
    * Same column-1 read as loadTableEntry1.
    */
   static void loadTableEntryC(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).statRequirements[state.intStack[state.stackPtr * -638249911 - 1]][1];
      state.stackPtr -= 213589497;
   }

   /**
    * Same column-1 read as loadTableEntry1.
    */
   static void loadTableEntryD(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).statRequirements[state.intStack[state.stackPtr * -638249911 - 1]][1];
      state.stackPtr -= 213589497;
   }

   /**
    * Pops the id and pushes back the length of refs, or 0 if refs is null.
    */
   static void pushILength(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[(state.stackPtr -= 213589497) * -638249911], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = wrapper.refs == null?0:wrapper.refs.length;
   }

   /**
    * Same interactable flag as pushBoolN.
    */
   static void pushBoolN2(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).interactable?1:0;
   }

   /**
    * Same refs length as pushILength.
    */
   static void pushILength2(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = null == wrapper.refs?0:wrapper.refs.length;
   }

   /**
    * Same labels[index] read and two-slot drop as loadObjectZ.
    */
   static void loadZEntry(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).labels[state.intStack[state.stackPtr * -638249911 - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Same labels[index] read and two-slot drop as loadObjectZ.
    */
   static void loadZEntry2(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).labels[state.intStack[state.stackPtr * -638249911 - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Pushes heightUnits in place, not amount as in pushCountM.
    */
   static void pushCountM2(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).heightUnits * 1219599681;
   }

   /**
    * Same label pop-and-push as pushFieldNameA.
    */
   static void pushFieldL(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[(state.stackPtr -= 213589497) * -638249911], (byte)2).label;
   }

   /**
    * Same interactable flag as pushBoolN.
    */
   static void pushFlagN(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).interactable?1:0;
   }

   /**
    * Same interactable flag as pushBoolN.
    */
   static void pushFlagN3(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).interactable?1:0;
   }

   /**
    * Same matchesTag two-operand test as testContainsT2.
    */
   static void testContainsT(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).matchesTag(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], (byte)-74)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Follows the same flow and stack effect as pushParamValue; only the constants passed through
    * differ.
    */
   static void pushParamValue2(ScriptStack state) {
      state.stackPtr -= 427178994;
      int classId = state.intStack[-638249911 * state.stackPtr];
      int recordId = state.intStack[-638249911 * state.stackPtr + 1];
      EntryMeta paramValue = EntryRegistry.resourceCache.getDefinition(recordId, -1382054234);
      if(paramValue.isKindSWithByte((byte)-102)) {
         String stringValue = paramValue.text;
         if(-1 == classId) {
            state.objStack[-1728759187 * ((state.localPtr -= 169353371))- 1] = stringValue;
         } else {
            state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getStringParam(recordId, stringValue, 897243081);
         }
      } else {
         int intValue = paramValue.value * -994175043;
         if(-1 == classId) {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = intValue;
         } else {
            state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getIntParam(recordId, intValue, (byte)-52);
         }
      }

   }

   /**
    * Despite the name, measures dataA, not statRequirements.
    */
   static void pushTLength2(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = wrapper.dataA == null?0:wrapper.dataA.length;
   }

   /**
    * Same dataA length as pushArrayFLength.
    */
   static void pushFLength3(ScriptStack state) {
      ErrorWrapper wrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = wrapper.dataA == null?0:wrapper.dataA.length;
   }

   /**
    * Measures statRequirements rows, the same as pushTLength.
    */
   static void pushFLength2(ScriptStack state) {
      ErrorWrapper errorWrapper = IndexRange.entryTable.getEntry(state.intStack[-638249911 * (state.stackPtr -= 213589497)], (byte)2);
      state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = errorWrapper.statRequirements == null?0:errorWrapper.statRequirements.length;
   }

   /**
    * Reads entry id and index in place, pushes objects[index] onto objStack, then drops both int
    * slots.
    */
   static void loadCEntry(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).objects[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Same objects[index] read as loadCEntry.
    */
   static void loadCEntry2(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).objects[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Same objects[index] read as loadCEntry.
    */
   static void loadCEntry3(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).objects[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Two-operand matchesTag test, writing its result over the entry id and then dropping one slot.
    */
   static void testNMatch3(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).matchesTag(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], (byte)60)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Same matchesNode two-operand test as testEqualsFlag.
    */
   static void testEqualsL(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).matchesNode(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], 94585550)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Same matchesNode two-operand test as testEqualsFlag.
    */
   static void testEqualsL2(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 2], (byte)2).matchesNode(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], -33882636)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Same single-operand matchesFlag test as testNMatch.
    */
   static void testNMatch2(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).matchesFlag(ObjectNodePool.cacheRef, 403929883)?1:0;
   }

   /**
    * Same single-operand matchesFlag test as testNMatch.
    */
   static void testWMatch(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).matchesFlag(ObjectNodePool.cacheRef, -520394306)?1:0;
   }

   /**
    * Writes 1 or 0 from equalsAt, with the top slot as argument, over the entry id, then drops one
    * slot.
    */
   static void testFlagM(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 2] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).equalsAt(ObjectNodePool.cacheRef, state.intStack[-638249911 * state.stackPtr - 1], -902606998)?1:0;
      state.stackPtr -= 213589497;
   }

   /**
    * Same interactable flag as pushBoolN.
    */
   static void pushFlagN4(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).interactable?1:0;
   }

   /**
    * Replaces the top entry id with 1 or 0 from matchesOther against cacheRef.
    */
   static void testFlagU(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).matchesOther(ObjectNodePool.cacheRef, 1841020844)?1:0;
   }

   /**
    * Same matchesOther test as testFlagU.
    */
   static void testOMatch2(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).matchesOther(ObjectNodePool.cacheRef, 1029186164)?1:0;
   }

   /**
    * Same widthUnits value as pushOffsetA.
    */
   static void pushScaleU(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).widthUnits * -1490545519;
   }

   /**
    * Same isUnset test as testUMatch.
    */
   static void testUMatch2(ScriptStack state) {
      state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).isUnset(ObjectNodePool.cacheRef, -1824724338)?1:0;
   }

   /**
    * Same objects[index] read as loadCEntry.
    */
   static void loadCEntry4(ScriptStack state) {
      state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 2], (byte)2).objects[state.intStack[-638249911 * state.stackPtr - 1]];
      state.stackPtr -= 427178994;
   }

   /**
    * Same flow and stack effect as pushParamValue.
    */
   static void pushParamValue3(ScriptStack state) {
      state.stackPtr -= 427178994;
      int classId = state.intStack[-638249911 * state.stackPtr];
      int recordId = state.intStack[-638249911 * state.stackPtr + 1];
      EntryMeta paramValue = EntryRegistry.resourceCache.getDefinition(recordId, -593485119);
      if(paramValue.isKindSWithByte((byte)-49)) {
         String stringValue = paramValue.text;
         if(-1 == classId) {
            state.objStack[-1728759187 * ((state.localPtr -= 169353371))- 1] = stringValue;
         } else {
            state.objStack[(state.localPtr -= 169353371) * -1728759187 - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getStringParam(recordId, stringValue, 1082457039);
         }
      } else {
         int intValue = paramValue.value * -994175043;
         if(-1 == classId) {
            state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = intValue;
         } else {
            state.intStack[-638249911 * (state.stackPtr += 213589497) - 1] = IndexRange.entryTable.getEntry(classId, (byte)2).getIntParam(recordId, intValue, (byte)81);
         }
      }

   }

   /**
    * Same matchesOther test as testFlagU.
    */
   static void testOMatch3(ScriptStack state) {
      state.intStack[-638249911 * state.stackPtr - 1] = IndexRange.entryTable.getEntry(state.intStack[state.stackPtr * -638249911 - 1], (byte)2).matchesOther(ObjectNodePool.cacheRef, 1234936746)?1:0;
   }

   /**
    * Pops one int and runs the script found by Bits.lookup for it, passing the groupCache element
    * chosen by the int's upper bits. The int argument is not read.
    */
   final static void invokeNativeAt(ScriptStack state, int ignored) {
      try {
         int intValue = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         // The shift keeps only the bits above the low 16; for example 0x00050003 >> 16 selects
         // groupCache[5], while the full value goes to Bits.lookup.
         Interpreter.execute(Bits.lookup(intValue, -1339157195), Component.groupCache[intValue >> 16], state, 392705664);
      } catch (RuntimeException ex) {
         // Runtime failures are rethrown through ErrorWrapper.wrap with a short method tag, as in
         // each try block in this class.
         throw ErrorWrapper.wrap(ex, "wf.ln(" + ')');
      }
   }

   // Pops a string, drops its last character when a trailing marker is found, and stores the formatted text.
   final static void setPageFromStack(Component player, ScriptInstruction instruction, ScriptStack state, byte ignored) {
      try {
         // Applies the opposite pointer adjustment to the one used before stores and reads at the
         // adjusted index without the minus one, which takes the top string off objStack.
         String textValue = (String)state.objStack[(state.localPtr -= -169353371) * -1728759187];
         // A non-null result from findTrailingMarker cuts exactly one character, so a
         // six-character string is formatted as five.
         if(Context.findTrailingMarker(textValue, state, 909079923) != null) {
            textValue = textValue.substring(0, textValue.length() - 1);
         }

         // Formatting receives the stack as well, so it runs after the pop.
         player.displayText = StringFormat.format(textValue, state, 960146417);
         player.dirty = true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.op(" + ')');
      }
   }

   /**
    * Reads secondaryData when flagBool is true and primaryData otherwise, then pushes that
    * component's modelAngleY times the constant onto the int stack.
    */
   final static void pushWidgetCount(ScriptStack state, int ignored) {
      try {
         Component player = (state.flagBool?state.secondaryData:state.primaryData).component;
         state.intStack[(state.stackPtr += 213589497) * -638249911 - 1] = player.modelAngleY * 1966773345;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.qz(" + ')');
      }
   }

   /**
    * Draws the sprite for targetContext's sprite id at a grid position derived from slotIndex. It
    * outlines the sprite when the target is the source actor, then queues a DrawEvent holding the
    * target and screen bounds.
    */
   final static void layoutInventorySlot(Actor sourceContext, Actor targetContext, int slotIndex, int offsetX, int offsetY, int extraA, int extraB, int extraC, int extraD, short extraShort) {
      try {
         int spriteId = targetContext.getSpriteId((byte)40);
         // A sprite id of -1 means nothing is drawn and no event is queued.
         if(-1 == spriteId) {
            return;
         }

         Object unusedRef = null;
         // Sprites are cached by sprite id. On a miss the first loaded definition is turned into a
         // sprite and stored, so later calls skip loading; if loading yields null the method
         // returns without drawing.
         WidgetComponent component = (WidgetComponent)client.componentCache.findNode(spriteId);
         if(null == component) {
            StreamReader[] defs = ModelLoader2.loadAllByPair(Platform.spriteArchive, spriteId, 0);
            if(null == defs) {
               return;
            }

            component = MapTile.graphicsContext.createSprite(defs[0], true);
            client.componentCache.addNode(component, spriteId);
         }

         Bounds bounds = sourceContext.getTransform().bounds;
         // Prepares the transform from the source actor's plane, its bounds position truncated to
         // int, and 256 times its angle.
         Renderer2.prepareTransform(sourceContext.plane, (int)bounds.x, (int)bounds.y, 256 * sourceContext.getAngle((byte)1), 0, false, false, (short) -20421);
         int drawX = (int)((float)offsetX + client.screenOrigin[0] - 18.0F);
         // The base point is the offset plus the screen origin, moved 18 left and 70 up, then
         // truncated to int. For example offset (100, 200) with origin (0, 0) gives (82, 130).
         int drawY = (int)((float)offsetY + client.screenOrigin[1] - 16.0F - 54.0F);
         // Slots are laid out in columns of four, 18 pixels apart.
         drawX += slotIndex / 4 * 18;
         // Continuing the example, slotIndex 5 gives column 5 / 4 = 1 and row 5 % 4 = 1, adding 18
         // to both, so the sprite is drawn at (100, 148).
         drawY += slotIndex % 4 * 18;
         component.draw(drawX, drawY);
         if(targetContext == sourceContext) {
            // The 18-by-18 rectangle starts one pixel up and left of the draw point, and is drawn
            // only when both arguments are the same object.
            MapTile.graphicsContext.drawRect(drawX - 1, drawY - 1, 18, 18, -256, -40120659);
         }

         DrawEvent event = EventFactory.create(1088446617);
         event.target = targetContext;
         // The event stores the draw point and the point 16 pixels further right and down, each
         // multiplied by its own constant; adding it to client.drawEvents makes the slot findable
         // after drawing.
         event.x = -265650341 * drawX;
         event.y = 104038191 * drawY;
         event.width = -2033820933 * (16 + drawX);
         event.height = 1688256005 * (drawY + 16);
         client.drawEvents.add(event, -90203709);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.ju(" + ')');
      }
   }

   /**
    * Writes fixed constants into the three GameSettings timers. The int argument is not read.
    */
   public static final void resetTimers(int ignored) {
      try {
         GameSettings.firstTimer = -1865401532;
         GameSettings.secondTimer = 1583773022;
         GameSettings.thirdTimer = 1291327910;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.h(" + ')');
      }
   }

   /**
    * Pops one int, resolves it through Bits.lookup and hands the result to NodeIterator.execute
    * with the same stack, so the called script sees the stack one slot lower.
    */
   final static void invokeScriptAction(ScriptStack state, int ignored) {
      try {
         int intValue = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         NodeIterator.execute(Bits.lookup(intValue, 18995936), state, 1620953552);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "wf.jn(" + ')');
      }
   }
}
