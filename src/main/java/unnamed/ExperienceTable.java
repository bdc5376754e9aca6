/*
 * Converts between experience amounts and levels using a shared table of cumulative thresholds,
 * which the static initializer builds once. Each instance pairs a level with its threshold. Level
 * lookups walk the table from the start until the experience falls short of a threshold, capped by
 * the instance's maximum level. Threshold lookups clamp the level and index the table directly.
 * Experience outside the table is ten times the table units: going out, thresholds are multiplied
 * by ten, and coming in, experience is divided by ten. The file also provides a fixed ordered
 * array of format types and a script-stack push of a frame's data count.
 */
package unnamed;

public class ExperienceTable {
  final int baseValue;
   final int maxLevel;
   final int currentExperience;
   final int nextExperience;
   boolean enabled;
   /**
    * Entry i is the threshold for reaching level i + 2. Level 1 needs no experience, so the table
    * has no entry for it.
    */
   static final int[] levelTable = new int[120];

   ExperienceTable(int base, int levels, boolean enabled, boolean unusedFlag, int level) {
      try {
         this.baseValue = -1551803899 * base;
         // This must be set before the threshold lookup in the enabled branch, because
         // getExperienceAtLevel clamps the level against it.
         this.maxLevel = -511917231 * levels;
         this.enabled = enabled;
         if(enabled) {
            // Holds the level argument, not an experience amount, whatever the field name says.
            this.currentExperience = level * 248705897;
            // Example: level 3 reads table entry 1, which is 174, and the scaling makes it 1740
            // before it is stored.
            this.nextExperience = this.getExperienceForLevel(level, 1877058867) * -1375700215;
         } else {
            this.currentExperience = -248705897;
            this.nextExperience = 1375700215;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.<init>(" + ')');
      }
   }

   int getBaseValue(int ignored) {
      try {
         return this.baseValue * -1439604019;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.y(" + ')');
      }
   }

   int getBaseLevel() {
      return this.baseValue * -1439604019;
   }

   public int getCurrentLevelQ() {
      return this.currentExperience * -596063015;
   }

   /**
    * Divides by ten first. For example, 1000 becomes 100 in table units and resolves to level 2,
    * because 83 ≤ 100 < 174.
    */
   public int getLevelForExperience(int experience, int ignored) {
      try {
         return this.getLevelFromExperience(experience / 10, 430852251);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.u(" + ')');
      }
   }

   public int getCurrentExperience(int ignored) {
      try {
         return this.currentExperience * -596063015;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.k(" + ')');
      }
   }

   public boolean hasNextExperience(int ignored) {
      try {
         return this.nextExperience * -197688519 != -1;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.d(" + ')');
      }
   }

   int getBaseValueX() {
      return this.baseValue * -1439604019;
   }

   public int getNextExperience() {
      return this.nextExperience * -197688519;
   }

   /**
    * Same walk as getLevelFromExperience, but without exception wrapping. The argument is in table
    * units, not scaled by ten.
    */
   public int getLevelFromXpP(int experience) {
      int level = 1;
      int limit = 1296983473 * this.maxLevel - 1;

      for(int i = 0; i < limit && experience >= levelTable[i]; ++i) {
         level = 2 + i;
      }

      return level;
   }

   /**
    * Scales the table value by ten into the outside experience unit, the inverse of the division
    * in getLevelForExperience.
    */
   int getExperienceForLevel(int level, int ignored) {
      try {
         return this.getExperienceAtLevel(level, -461704985) * 10;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.m(" + ')');
      }
   }

   int getBaseValueW() {
      return this.baseValue * -1439604019;
   }

   /**
    * Starts at level 1 and raises the level for each consecutive threshold the experience meets.
    * It stops at the first threshold missed, or after maximum − 1 entries, so the result never
    * exceeds the maximum level. Example: 100 meets entry 0 (83), so the level becomes 2; it then
    * misses entry 1 (174) and returns 2. Zero or a negative value returns 1.
    */
   public int getLevelFromExperience(int experience, int ignored) {
      try {
         int level = 1;
         int limit = 1296983473 * this.maxLevel - 1;

         for(int i = 0; i < limit && experience >= levelTable[i]; ++i) {
            level = 2 + i;
         }

         return level;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.o(" + ')');
      }
   }

   int getBaseValueT() {
      return this.baseValue * -1439604019;
   }

   public int getNextExperienceH(int ignored) {
      try {
         return this.nextExperience * -197688519;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.h(" + ')');
      }
   }

   public int getNextExperienceI() {
      return this.nextExperience * -197688519;
   }

   int getExperienceForLevelAp(int level) {
      return this.getExperienceAtLevel(level, -461704985) * 10;
   }

   public int getCurrentLevelR() {
      return this.currentExperience * -596063015;
   }

   public int getCurrentLevelZ() {
      return this.currentExperience * -596063015;
   }

   public int getCurrentLevelF() {
      return this.currentExperience * -596063015;
   }

   /**
    * Negative levels clamp to 0 and levels above the maximum clamp down to it. Levels 0 and 1 need
    * no experience, so they return 0 without touching the table. Example: level 3 returns entry 1,
    * which is 174.
    */
   int getExperienceAtLevel(int level, int ignored) {
      try {
         if(level < 0) {
            level = 0;
         }

         if(level > 1296983473 * this.maxLevel) {
            level = 1296983473 * this.maxLevel;
         }

         if(level < 2) {
            return 0;
         } else {
            return levelTable[level - 2];
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.n(" + ')');
      }
   }

   public boolean hasNextLevel() {
      return this.nextExperience * -197688519 != -1;
   }

   public int getLevelFromXpC(int experience) {
      int level = 1;
      int limit = 1296983473 * this.maxLevel - 1;

      for(int i = 0; i < limit && experience >= levelTable[i]; ++i) {
         level = 2 + i;
      }

      return level;
   }

   /**
    * Same clamp and lookup as getExperienceAtLevel, but without exception wrapping.
    */
   int getExperienceAtLevelB(int level) {
      if(level < 0) {
         level = 0;
      }

      if(level > 1296983473 * this.maxLevel) {
         level = 1296983473 * this.maxLevel;
      }

      if(level < 2) {
         return 0;
      } else {
         return levelTable[level - 2];
      }
   }

   public int getLevelScaled(int experience) {
      return this.getLevelFromExperience(experience / 10, 1693753755);
   }

   public boolean isEnabled(int ignored) {
      try {
         return this.enabled;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.s(" + ')');
      }
   }

   int getExperienceAtLevelJ(int level) {
      if(level < 0) {
         level = 0;
      }

      if(level > 1296983473 * this.maxLevel) {
         level = 1296983473 * this.maxLevel;
      }

      if(level < 2) {
         return 0;
      } else {
         return levelTable[level - 2];
      }
   }

   int getExperienceForLevelG(int level) {
      return this.getExperienceAtLevel(level, -461704985) * 10;
   }

   int getExperienceForLevelAf(int level) {
      return this.getExperienceAtLevel(level, -461704985) * 10;
   }

   /**
    * Builds a new fourteen-element array on every call, always in the same order.
    */
   static FormatType[] getSkills(int ignored) {
      try {
         return new FormatType[]{FormatType.TYPE_8, FormatType.TYPE_14, FormatType.TYPE_10, FormatType.TYPE_7, FormatType.TYPE_0, FormatType.TYPE_6, FormatType.TYPE_13,
                           FormatType.TYPE_15, FormatType.TYPE_11, FormatType.TYPE_4, FormatType.TYPE_2, FormatType.TYPE_12, FormatType.TYPE_9, FormatType.TYPE_1};
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.y(" + ')');
      }
   }

   static final void pushCurrentExperience(ScriptStack stack, byte ignored) {
      try {

         // Advances the stack pointer first, then writes the frame's data count into the slot just
         // below the new pointer, which is the new top of the integer stack.
         stack.intStack[(stack.stackPtr += 213589497) * -638249911 - 1] = stack.frameData.dataCount * 415768549;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "uv.aao(" + ')');
      }
   }

   // cumulative thresholds for levels 2 and up
   static {
     int total = 0;

      for(int i = 0; i < 120; ++i) {
         int level = 1 + i;
         // Growth doubles every seven levels. The sum accumulates before it is quartered, so the
         // floor division applies to the running total rather than to each level. Example: level 1
         // adds (int)(1 + 331.2) = 332, giving entry 83; level 2 adds 367 for a total of 699,
         // giving entry 174.
         double growth = 300.0D * Math.pow(2.0D, (double)level / 7.0D);
         total += (int)((double)level + growth);
         levelTable[i] = total / 4;
      }
   }
}
