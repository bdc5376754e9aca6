/*
 * Answers every TileFlagCheck question with one test: whether the object is an Interactive that
 * reports isOpen. It also holds unrelated static helpers: script-stack instructions, a two-key
 * comparator, a type test and a cached-object updater.
 */
package unnamed;

final class ObjectTypeFilter implements TileFlagCheck {
   static long timestamp;

   @Override
   public boolean isRoofed(SceneObject object) {
      return object instanceof Interactive && ((Interactive)object).isOpen((byte)-92);
   }

   @Override
   public boolean canTraverseTo(SceneObject object, int guard) {
      try {
         return object instanceof Interactive && ((Interactive)object).isOpen((byte)-45);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.y(" + ')');
      }
   }

   public static ModeKind[] values(int guard) {
      try {
         // The order is fixed here and is not alphabetical or numeric by name: FOUR, FIVE, TWO,
         // THREE, ZERO, ONE.
         return new ModeKind[]{ModeKind.FOUR, ModeKind.FIVE, ModeKind.TWO, ModeKind.THREE, ModeKind.ZERO, ModeKind.ONE};
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.y(" + ')');
      }
   }

   static void pushGroupId(ScriptStack state, int guard) {
      try {
         // Replaces the top int-stack value in place, without moving stackPtr, with the scaled
         // requiredLevel of the entry it names.
         state.intStack[state.stackPtr * -638249911 - 1] = IndexRange.entryTable.getEntry(state.intStack[-638249911 * state.stackPtr - 1], (byte)2).requiredLevel * 278606383;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.w(" + ')');
      }
   }

   static final void jumpIfEqual(ScriptStack state, int guard) {
      try {
         // Pops the top two long values.
         state.subDepth -= -115486534;
         if(state.longValues[0 + state.subDepth * 1069820917] == state.longValues[1 + 1069820917 * state.subDepth]) {
            // On equality, frameSeed advances by the operand stored at its current position, which
            // makes this a relative jump.
            state.frameSeed += state.auxIntStack[373923557 * state.frameSeed] * 1790177005;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.au(" + ')');
      }
   }

   static int compareScores(ConfigEntry3 left, ConfigEntry3 right, int primaryColumn, boolean primaryDescending, int secondaryColumn, boolean secondaryDescending, int guard) {
      try {
         int result = InterfaceRenderer.compare(left, right, primaryColumn, primaryDescending, 1682511607);
         if(0 != result) {
            // A non-zero primary result decides the order and is negated when descending, so 3
            // becomes -3.
            return primaryDescending?-result:result;
         } else if(-1 == secondaryColumn) {
            return 0;
         } else {
            int secondaryResult = InterfaceRenderer.compare(left, right, secondaryColumn, secondaryDescending, 1682511607);
            return secondaryDescending?-secondaryResult:secondaryResult;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.t(" + ')');
      }
   }

   static final void pushAdjusted(ScriptStack state, int guard) {
      try {
         int id = state.intStack[(state.stackPtr -= 213589497) * -638249911];
         // The upper 16 bits of the popped id choose the component group, so 0x00050003 uses group
         // 5.
         GameWindow.setTrimmedText(Bits.lookup(id, -839300333), Component.groupCache[id >> 16], state, 1428389847);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.nn(" + ')');
      }
   }

   public static boolean isCombatType(int type, int guard) {
      try {
         // True only for 4, 10, 15 and 16.
         return type == 16 || 4 == type || type == 15 || 10 == type;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.fp(" + ')');
      }
   }

   /** setObjectFields under the name the server's component object packet uses. */
   static void setComponentItem(int low, int high, int amount, int level, int guard) {
      setObjectFields(low, high, amount, level, guard);
   }

   static void setObjectFields(int low, int high, int amount, int level, int guard) {
      try {
         // Masking low keeps it unsigned in the 64-bit key; without it low = -1 would sign-extend
         // and wipe out high.
         CachedObject cached = CacheLocation.getCached(20, (long)high << 32 | (low & 0xFFFFFFFFL));
         // State is reset before amount and level are written, so only the new values remain.
         cached.resetState(672322448);
         cached.amount = amount * 1859161137;
         cached.level = 807777803 * level;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrapException(ex, "i.au(" + ')');
      }
   }

   @Override
   public boolean isWalkable(SceneObject object) {
      return object instanceof Interactive && ((Interactive)object).isOpen((byte)-33);
   }

   @Override
   public boolean isBlocked(SceneObject object) {
      return object instanceof Interactive && ((Interactive)object).isOpen((byte)-50);
   }

   @Override
   public boolean isDoorway(SceneObject object) {
      return object instanceof Interactive && ((Interactive)object).isOpen((byte)-44);
   }
}
